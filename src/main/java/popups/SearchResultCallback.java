/*
 * Handles the suggestion-search reply for one query and updates the views held by its
 * SearchTextWatcher. A result with records fills the RecyclerView with an
 * OrganizationInstitutionAdapter. An error code or a zero count shows the no-result block with
 * text for the search type. Most visibility changes require the keyword the request was made for
 * to have at least three characters. Parse and view errors are caught and printed, and the error
 * callback does nothing.
 */
package popups;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.BmAppstate;
import com.seldenor.OrganizationInstitutionAdapter;
import com.seldenor.R;

import java.io.IOException;
import java.util.ArrayList;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.SearchResponse2;

import retrofit2.Response;

public class SearchResultCallback implements ResponseListener {
    public final SearchTextWatcher watcher;
    public final CharSequence keyword;

    public SearchResultCallback(SearchTextWatcher searchTextWatcher, CharSequence keywordText) {
        watcher = searchTextWatcher;
        keyword = keywordText;
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String methodName) {
        try {
            SearchResponse2 searchResult = ApiClient.getInstance().parseResponse(response, SearchResponse2.class);
            // TOTALNOOFREC arrives as a string. A non-numeric value throws, lands in the catch,
            // and leaves the views unchanged.
            if (searchResult.ERRCODE == 0 && Integer.parseInt(searchResult.TOTALNOOFREC) != 0) {
                if (keyword.length() >=3) {
                    watcher.suggestList.setVisibility(View.VISIBLE);
                    watcher.noResultLayout.setVisibility(View.GONE);
                }
                ArrayList suggestions = searchResult.SEARCHRESULT;
                // Example: two hits and keyword "abc" keep the list visible and also show the
                // no-result block. Its message and spelling hint are hidden, and the still line's
                // margins are reset to zero.
                if (suggestions.size() <= 3 && keyword.length() >= 3) {
                    watcher.noResultText.setVisibility(View.GONE);
                    watcher.incorrectSpellText.setVisibility(View.GONE);
                    watcher.noResultLayout.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams stillTxtParams = (LinearLayout.LayoutParams) watcher.stillText.getLayoutParams();
                    stillTxtParams.setMargins(0, 0, 0, 0);
                    watcher.stillText.setLayoutParams(stillTxtParams);
                }
                // A new adapter and layout manager are set on every reply. SuggestItemClick gets
                // the same list, so tapped positions map to these items.
                OrganizationInstitutionAdapter ia = new OrganizationInstitutionAdapter(BmAppstate.getInstance().getContext(), suggestions, new SuggestItemClick(this, suggestions));
                LinearLayoutManager layoutManager = new LinearLayoutManager(BmAppstate.getInstance().getContext());
                watcher.suggestList.setLayoutManager(layoutManager);
                watcher.suggestList.setAdapter(ia);
            } else if (keyword.length() >= 3) {
                watcher.suggestList.setVisibility(View.GONE);
                watcher.noResultLayout.setVisibility(View.VISIBLE);
                watcher.noResultText.setVisibility(View.VISIBLE);
                watcher.incorrectSpellText.setVisibility(View.VISIBLE);
                watcher.noResultText.setText(watcher.searchType == 0 ? BmAppstate.getInstance().getContext().getString(R.string.no_organ_name_found) : BmAppstate.getInstance().getString(R.string.no_college_name_found));
                LinearLayout.LayoutParams stillTxtParams = (LinearLayout.LayoutParams) watcher.stillText.getLayoutParams();
                stillTxtParams.setMargins(0, (int) watcher.context.getResources().getDimension(R.dimen._27sdp), 0, 0);
                watcher.stillText.setLayoutParams(stillTxtParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request failures are ignored, so the views keep whatever the last handled reply set.
     */
    @Override
    public void onReceiveError(int requestCode, String methodName) {

    }
}
