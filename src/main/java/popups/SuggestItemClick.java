/*
 * Handles a tap on a suggestion row by reporting that item's DOCID and NAME to the selection
 * listener the popup was opened with. It then dismisses the organization dialog.
 */
package popups;

import com.seldenor.OrganizationInstitutionAdapter;

import java.util.ArrayList;

import app.model.SearchResponse2;

public class SuggestItemClick implements OrganizationInstitutionAdapter.ItemClickListener {
    public final SearchResultCallback resultCallback;
    public final ArrayList items;

    public SuggestItemClick(SearchResultCallback searchResultCallback, ArrayList itemList) {
        resultCallback = searchResultCallback;
        this.items = itemList;
    }
    
    @Override
    public void onItemClick(int position) {
        // Items are cast to SearchResultItem, and position must index the list the adapter was
        // built with.
        resultCallback.watcher.selectionListener.getSelectedValue(((SearchResponse2.SearchResultItem) items.get(position)).DOCID, ((SearchResponse2.SearchResultItem) items.get(position)).NAME);
        PopupManager.getOrganizationDialog(resultCallback.watcher.dialogs).dismiss();
    }
}
