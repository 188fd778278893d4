/*
 * Keeps the search keyword bound to the layout and sends a mailbox search when the trimmed keyword
 * is longer than two characters and the network is up. The response is parsed into profilesList,
 * the list the adapter shows, and the outcome goes to the UnifiedSearchCallback. The callback is
 * used without a null check, so setUnifiedSearchCallback must be called first. Both response
 * handlers act only on the request code 1503 that this class passes to enqueue.
 */
package com.seldenor.modifiedunified;

import RetrofitBase.BmApiInterface;

import com.seldenor.AppState;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import app.api.ResponseListener;
import app.api.ApiClient;

import androidx.databinding.ObservableField;

import app.util.UiHelper;

import app.params.ApiUrlBuilder;

import java.util.ArrayList;

import app.model.SearchResults;

import retrofit2.Call;
import retrofit2.Response;

public class UnifiedSearchViewModel implements ResponseListener {

    public UnifiedSearchActivity activity;

    public UnifiedSearchCallback callback;

    public BmApiInterface retroApiCall = UiHelper.createService(BmApiInterface.class);

    public ObservableField<String> searchKeyword = new ObservableField<>("");

    public ObservableField<String> noResultMsg = new ObservableField<>("");

    public ArrayList<SearchResults.CommunicationRecord> profilesList = new ArrayList<>();

    public UnifiedSearchViewModel(UnifiedSearchActivity activity) {
        this.activity = activity;
    }

    public void onCloseClick() {
        callback.onCloseClick();
    }

    public void onSearchClick() {

        // A keyword such as "ab" or "  a " is dropped silently, and no callback fires.
        if (searchKeyword.get() != null && searchKeyword.get().trim().length() > 2) {

            Config.getInstance().hideSoftKeyboard(activity);

            // While offline nothing happens and the loader is never shown.
            if (Config.getInstance().isNetworkAvailable()) {
                // The callback fires before the request is queued, so the loader is visible while
                // the request is pending.
                callback.onSearchClick();

                // The untrimmed keyword is appended to the "^SEARCHKEY=" prefix.
                String searchKey = "^SEARCHKEY=" + searchKeyword.get();

                Call<SearchResults> getMailservice = retroApiCall.mailboxSearch(
                        AppState.getInstance().getMemberMatriID(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MAIL_BOX_SEARCH", new String[]{searchKey}))
                );

                ApiClient.getInstance().enqueue(getMailservice, this, 1503);
            }
        }
    }

    @Override
    public void onReceiveResult(int apiCode, Response response, String responseString) {

        if (apiCode == 1503) {
            try {
                SearchResults results = ApiClient.getInstance().parseResponse(response, SearchResults.class);

                // Clearing first means an error response leaves the list empty, so the activity
                // shows its no-result state.
                profilesList.clear();

                // Records are taken only when ERRCODE is 0 and RESPONSECODE is 1. Any other pair
                // stores ERRMSG in noResultMsg.
                if (results.ERRCODE == 0 && results.RESPONSECODE == 1) {
                    profilesList.addAll(results.RECORDLIST);
                } else {
                    noResultMsg.set(results.ERRMSG);
                }

                callback.onSearchResult();

            } catch (Exception e) {
                // Any exception while parsing or filling the list is reported as a search error,
                // not as a result.
                callback.onSearchError();
            }
        }
    }



    @Override
    public void onReceiveError(int apiCode, String errorMsg) {

        if (apiCode == 1503) {
            callback.onSearchError();
        }
    }


    public void setUnifiedSearchCallback(UnifiedSearchCallback callback) {
        this.callback = callback;
    }

    public interface UnifiedSearchCallback {
        void onSearchClick();
        void onSearchResult();
        void onSearchError();

        void onCloseClick();
    }
}
