/*
 * Holds a buddy-list reply: a count, an error message and a list of nested BuddyEntry records,
 * each only public fields.
 */
package app.model;

import java.util.ArrayList;

/**
 * List of buddies response model.
 */
public class BuddyListResponse extends BaseResponse {
    /**
     * BUDDY_COUNT is a separate value, and nothing here ties it to the size of BUDDY_LISTS.
     */
    public int BUDDY_COUNT;
    public ArrayList<BuddyEntry> BUDDY_LISTS;
    public String ERRMSG;

    public static class BuddyEntry {
        public String M;
        public String N;
        public String S;
        public int GR;
        public String ID;
        public String A;
        public int MU;
        public String AL;

        public String BASICVIEW;
    }
}
