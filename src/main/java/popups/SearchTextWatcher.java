/*
 * Watches the organization search field. Once the trimmed text has at least three characters, it
 * sends a suggestion query on every change. Each reply goes to a new SearchResultCallback, which
 * reads this watcher's public view and listener fields. Shorter text hides both the suggestion
 * list and the no-result block without sending a request.
 */
package popups;

import app.api.ApiClient;
import app.collection.ParamMap;
import app.model.SearchResponse2;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import RetrofitBase.BmApiInterface;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import retrofit2.Call;

public class SearchTextWatcher implements TextWatcher {
    public final PopupManager dialogs;
    /**
     * 0 selects organization search (SEARCHTYPE ORG); any other value selects education (EDU).
     */
    public final int searchType;
    public final BmApiInterface apiService;
    public final RecyclerView suggestList;
    public final LinearLayout noResultLayout;
    public final TextView noResultText;
    public final TextView incorrectSpellText;
    public final TextView stillText;
    public final PopupManager.OrganizationSelectListener selectionListener;
    public final Context context;
    /**
     * The request most recently sent, replaced on every query that is sent.
     */
    private Call<SearchResponse2> pendingCall;

    public SearchTextWatcher(PopupManager popupManager, int type, BmApiInterface bai, RecyclerView recyclerView, LinearLayout layout, TextView noResult, TextView incorrect, TextView still, PopupManager.OrganizationSelectListener listener, Context ctx) {
        dialogs = popupManager;
        searchType = type;
        apiService = bai;
        suggestList = recyclerView;
        noResultLayout = layout;
        noResultText = noResult;
        incorrectSpellText = incorrect;
        stillText = still;
        selectionListener = listener;
        context = ctx;
    }

    /**
     * All work happens in onTextChanged, so this callback and beforeTextChanged are left empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // Example: "ab " trims to two characters and hides the views. " abc" trims to three, so
        // KEYSEARCH is sent as " abc", untrimmed.
        if (String.valueOf(cs).trim().length() >= 3) {
            ParamMap<String, String> params = new ParamMap<>();
            params.put("ID", AppState.getInstance().getMemberMatriID());
            params.put("TOKENID", AppState.getInstance().getMemberTokenID());
            params.put("APPTYPE", String.valueOf(Constants.APPTYPE));
            params.put("APPVERSION", String.valueOf(Constants.APPVERSIONCODE));
            // The member id is sent both plain and through ApiUrlBuilder.encryptId.
            params.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
            params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
            params.put("SEARCHTYPE", searchType == 0 ? "ORG" : "EDU");
            params.put("KEYSEARCH", String.valueOf(cs));
            // The path argument is the builder filled by UiHelper.appendMatriIdThenString with a
            // tilde, followed by the app version code.
            StringBuilder urlBuilder = new StringBuilder();
            UiHelper.appendMatriIdThenString(urlBuilder, "~");
            Call<SearchResponse2> orgInst = apiService.getOrgInst(urlBuilder.append(Constants.APPVERSIONCODE).toString(), params);
            // An earlier request still in flight is cancelled, so only the latest reply sets the
            // list.
            if (pendingCall != null) {
                pendingCall.cancel();
            }
            pendingCall = orgInst;
            // Request code 1 is passed through to the callback's onReceiveResult, and the callback
            // keeps the text that triggered this query.
            ApiClient.getInstance().enqueue(orgInst, new SearchResultCallback(this, cs), 1);
        } else {
            suggestList.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
        }
    }
}
