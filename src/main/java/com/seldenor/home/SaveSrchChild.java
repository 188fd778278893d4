package com.seldenor.home;

/**
 * One row of the saved-search list: the search's name, its id (sent to delete it) and its index
 * in the SAVEDSEARCH.ITEMS of the loaded response (to run it after rows above it were deleted).
 */
public class SaveSrchChild {
    public String childMenuName;
    public String searchId;
    public int position;

    public SaveSrchChild(String childMenuName, int searchId, int position) {
        this.childMenuName = childMenuName;
        this.searchId = String.valueOf(searchId);
        this.position = position;
    }
}
