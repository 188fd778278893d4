/*
 * Holds a points balance, a list of RewardItem entries and a list of AvailedOffer entries, plus
 * message strings. Both entry types embed the same RewardOffer class.
 */
package app.model;

import java.util.ArrayList;

public class RewardsResponse extends BaseResponse {
    /**
     * Points and ids are strings here, so any arithmetic on them needs parsing first.
     */
    public String REWARDSPOINTS;
    public String REWARDID;
    public String MESSAGE;
    public ArrayList<RewardItem> REWARDS;
    public ArrayList<AvailedOffer> AVAILEDOFFERS;

    public String ERRMSG;

    public static class RewardItem {
        public String REWARDID;
        public String REWARDNAME;
        public String REWARDOFFERPOINTS;
        public String REWARDOFFERCONTENT;
        public RewardOffer REWARDOFFER;
    }

    /**
     * Shared by RewardItem and AvailedOffer, so a field added here appears in both. All its
     * prices, points and discounts are strings.
     */
    public static class RewardOffer {
        public String CURRENCYTYPE;
        public String UPSELID;
        public String REWARDBENEFITPKGLIST;
        public String REWARDBENEFITS;
        public String REWARDBENEFITPRICE;
        public String REWARDDISPOINTS;
        public String REWARDDISCOUNT;
        public String REWARDOFFERTITLE1;
        public String REWARDOFFERTITLE2;
        public String ALREADYPAID;
        public String OFFERPRICE;
        public String ACTUALPRICE;
        public String REWARDOVERALLBENEFIT;
        public String OFFEREXPIRESIN;
    }

    public static class AvailedOffer {
        public String REWARDID;
        public String COUPONCODE;
        public String TOLLFREENO;
        public String AVAILEDDATE;
        public String REWARDDISPOINTS;
        public String AVAILEDCONTENT;
        public RewardOffer REWARDOFFER;
    }
}
