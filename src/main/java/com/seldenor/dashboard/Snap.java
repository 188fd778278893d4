/*
 * Describes one dashboard section: its title text, slot name, gravity, padding, list type, request
 * type, result totals and the items shown in its row. The constructor takes an untyped list and,
 * from the list type, stores it in at most one of seven typed fields, and only the matching getter
 * returns it. SnapAdapter reads these values through the getters each time it binds a row, so
 * fields changed later only show after that row is rebound.
 */
package com.seldenor.dashboard;

import java.util.List;

import app.model.ContactInfo2;
import app.model.ProfileSearchItem;
import app.model.ProfileSummary;
import app.model.SearchResults;
import app.model.SimilarProfilesResponse;

public class Snap {


    public int getGravity() {
        return mGravity;
    }

    /**
     * Read by SnapAdapter both to pick the view type and to pass START and CENTER flags to the row
     * adapter.
     */
    public int mGravity;
    public String mText,mslot;
    public int mListType;
    public boolean isTitleClickable;
    public int mRequestType;
    /**
     * The constructor never sets this, so it stays 0 until setNewProfileCount is called;
     * SnapAdapter shows its badge only when the value is above 0.
     */
    public int newProfileCount;
    /**
     * Request type constants share the int space of the request types defined elsewhere;
     * SnapAdapter compares against REQUEST_TYPE_PCS to find the row whose adapter it animates on
     * scroll.
     */
    public static final int REQUEST_TYPE_NONE = -1;
    public static final int REQUEST_TYPE_PCS = -5;

    public int getPadding() {
        return mPadding;
    }

    public int mPadding;

    public List<ProfileSummary> getMatchesList() {
        return matchesList;
    }

    public List<ProfileSummary> matchesList;

    public List<App> mApps;

    public List<SearchResults.CommunicationRecord> awaitingresponseList;
    public List<ContactInfo2> promoList;

    public List<ProfileSearchItem> dailyRecomList;

    public List<SimilarProfilesResponse.SimilarProfile> eisuggestmatches;

    public List<Integer> countList;
    /**
     * Passed unchanged to the row adapter at bind time.
     */
    public int totalResults;

    /**
     * The type parameter lets callers pass a list of any element type; the list type argument must
     * match that element type, because the cast below is not checked at run time.
     */
    public <T> Snap(int gravity, String text, List<T> matchesList,String slot,int listType, boolean isClickable, int requestType, int totalResults,int... padding) {
        mGravity = gravity;
        mText = text;
        mslot = slot;
        mListType = listType;
        isTitleClickable = isClickable;
        mRequestType = requestType;
        this.totalResults = totalResults;

        // Only the first padding value is used and any others are ignored; with no padding values,
        // mPadding is 0.
        if(padding.length>0) {
            mPadding = padding[0];
        }else
            mPadding = 0;

        // The list is stored in the field that matches its list type
        switch (mListType) {
            // A list type outside 1 to 7 matches no case, which leaves every list field null.
            case Snap.LIST_TYPE_MATCHES:
                this.matchesList = (List<ProfileSummary>) matchesList;
                break;
            case Snap.LIST_TYPE_APPS:
                mApps = (List<App>) matchesList;
                break;
            case Snap.LIST_TYPE_MAILBOX:
                awaitingresponseList = (List<SearchResults.CommunicationRecord>) matchesList;
                break;
            case Snap.LIST_TYPE_DAILY_RECOMMENDS:
                dailyRecomList = (List<ProfileSearchItem>) matchesList;
                break;
            case Snap.LIST_TYPE_SUGGEST_MATCHES:
                eisuggestmatches = (List<SimilarProfilesResponse.SimilarProfile>) matchesList;
                break;
            case Snap.LIST_TYPE_PROMOTIONS:
                promoList = (List<ContactInfo2>) matchesList;
                break;
            case Snap.LIST_TYPE_MATCH_COUNT:
                countList = (List<Integer>) matchesList;
                break;
        }
    }

    /**
     * These values select both the field the constructor fills and the getter SnapAdapter calls,
     * so a new type needs a case in both switches.
     */
    public static final int LIST_TYPE_MATCHES = 1;
    public static final int LIST_TYPE_APPS = 2;
    public static final int LIST_TYPE_MAILBOX = 3;
    public static final int LIST_TYPE_DAILY_RECOMMENDS = 4;
    public static final int LIST_TYPE_SUGGEST_MATCHES = 5;
    public static final int LIST_TYPE_PROMOTIONS = 6;
    public static final int LIST_TYPE_MATCH_COUNT = 7;
    public List<Integer> getMatchCountList() {
        return countList;
    }

    public List<App> getApps() {
        return mApps;
    }

    public List<ProfileSearchItem> getDailyRecomList() {
        return dailyRecomList;
    }

    public List<SearchResults.CommunicationRecord> getMailboxList() {
        return awaitingresponseList;
    }
    public List<ContactInfo2> getPromoList() {
        return promoList;
    }

    public String getText() {
        return mText;
    }

    public String getSlot() { return mslot; }

    public int getListType() {
        return mListType;
    }

    public boolean isTitleClickable() {
        return isTitleClickable;
    }

    public int getRequestType() {
        return mRequestType;
    }

    public int getTotalResults() {
        return totalResults;
    }

    /**
     * The new total reaches the row adapter only when the row is bound again, for example through
     * SnapAdapter.setSnap.
     */
    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public int getNewProfileCount() {
        return newProfileCount;
    }

    public void setNewProfileCount(int newProfileCount) {
        this.newProfileCount = newProfileCount;
    }

    public List<SimilarProfilesResponse.SimilarProfile> getsuggestmatchesList() {
        return eisuggestmatches;
    }
}
