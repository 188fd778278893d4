/*
 * Holds one section's settings until the outer rewards list renders it. These are gravity, title
 * text, slot, list type and one list. The list type decides which list field is set: rewards for
 * LIST_TYPE_REWARDS, availed for LIST_TYPE_AVAILED. The other list field stays null, and an
 * unknown type leaves both null. RewardsAdapter reads everything through the getters when it binds
 * the section.
 */
package com.seldenor.rewards;

import java.util.List;

import app.model.RewardsResponse;

/**
 * Holds the data till recyclerview render
 */

public class SnapHelp {

    /**
     * "SLOT_EMPTY" (any case) selects the empty view in RewardsAdapter; "SLOT1" and "SLOT2" select
     * the row layouts in RewardsRowAdapter.
     */
    public String mSlot;
    public int mGravity, mListType;
    public String mText;

    public List<RewardsResponse.RewardItem> rewardslist;
    public List<RewardsResponse.AvailedOffer> availedlist;

    public static final int LIST_TYPE_REWARDS = 1;
    public static final int LIST_TYPE_AVAILED = 2;

    /**
     * The list is cast unchecked, so its element type must match listType or reading an element
     * later fails.
     */
    public <T> SnapHelp(int gravity, String text, String slot, List<T> list, int listType) {
        this.mGravity = gravity;
        this.mText = text;
        this.mListType = listType;
        this.mSlot = slot;
        switch (mListType) {
            case LIST_TYPE_REWARDS:
                this.rewardslist = (List<RewardsResponse.RewardItem>) list;
                break;
            case LIST_TYPE_AVAILED:
                this.availedlist = (List<RewardsResponse.AvailedOffer>) list;
                break;

        }
    }

    public String getText() {
        return mText;
    }

    public int getGravity() {
        return mGravity;
    }

    public int getListType() {
        return mListType;
    }

    public String getSlot() {
        return mSlot;
    }

    public List<RewardsResponse.RewardItem> getRewardslist() {
        return rewardslist;
    }

    public List<RewardsResponse.AvailedOffer> getAvailedlist() {
        return availedlist;
    }
}
