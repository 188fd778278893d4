package com.seldenor.search;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.home.HomeScreen;
import app.util.UiHelper;

public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final boolean displayType;
    /**
     * After isbannertrue sets them, the two showed counts are indexes in 0 to count-1 of the
     * matching promo list.
     */
    public int ReqType,pendingpromoshowedcount,acceptpromoshowedcount;

    /**
     * Sets the BANNER_SIX, BANNER_SIXTEEN and BANNER_TWENTYSIX flags in AppState; this method only
     * ever sets them to 1.
     */
    public void isbannertrue(int timerPosition) {

        //BANNER CALLS FOR SIXTH POSITION (request types 1263 and 1311 never get banners)
        if (!displayType && ((AppState.getInstance().HEADER_FOR_MATCHES != 0 && AppState.getInstance().Basiclist.size() > 4) || AppState.getInstance().Basiclist.size() > 5) && ReqType != 1263 && ReqType != 1311) {
            // The two clauses reduce to Acceptedpromolistcount >= 2, whatever the pending count
            // is.
            if (((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2) || (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2))
                    && UiHelper.isMemberTypeIgnoreCase("F")) {
                // The index moves on every 60 timer units and wraps. With timerPosition 150 and 2
                // accepted promos, 150 / 60 = 2, which wraps to 2 % 2 = 0. The divisor is at least
                // 2 here.
                acceptpromoshowedcount = timerPosition / 60;
                if (acceptpromoshowedcount > (AppState.getInstance().Acceptedpromolistcount - 1))
                    acceptpromoshowedcount = (acceptpromoshowedcount % AppState.getInstance().Acceptedpromolistcount);
                AppState.getInstance().BANNER_SIX = 1;
            } else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2
                    && !displayType && UiHelper.isMemberTypeIgnoreCase("F")) {
                // Same rotation over the pending list, whose count is at least 2 here.
                pendingpromoshowedcount = timerPosition / 60;
                if (pendingpromoshowedcount > (AppState.getInstance().Pendingpromolistcount - 1)) {
                    pendingpromoshowedcount = (pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount);
                }
                AppState.getInstance().BANNER_SIX = 1;
            } else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount <= 2) {
                if (UiHelper.isMemberTypeIgnoreCase("F")) {
                    if (!displayType) {
                        if (AppState.getInstance().paymentmatchespromo != null &&
                                ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                            AppState.getInstance().BANNER_SIX = 1;
                        }
                    } else {
                        if (AppState.getInstance().paymentmatchespromocard != null &&
                                ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                            AppState.getInstance().BANNER_SIX = 1;
                        }
                    }

                } else if (UiHelper.isMemberTypeIgnoreCase("P")) {
                    // Paid members get the banner only when HEADER_FOR_MATCHES is 0 and at least
                    // one of the two banner strings is non-empty.
                    if ((AppState.getInstance().HEADER_FOR_MATCHES == 0 && !displayType) && ((AppState.getInstance().WVMPPAIDBANNER != null
                            && !AppState.getInstance().WVMPPAIDBANNER.equals("")) || (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals("")))
                            && ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                        AppState.getInstance().BANNER_SIX = 1;
                    }
                }
            }
        }
        //BANNER CALLS FOR SIXTEENTH POSITION
        if (((AppState.getInstance().HEADER_FOR_MATCHES != 0 && AppState.getInstance().Basiclist.size() > 14) || AppState.getInstance().Basiclist.size() > 15) && ReqType != 1263 && ReqType != 1311
                && ((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2)
                || (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2)
                || (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2))) {
            // The count clauses above reduce to at least one of the two promo counts being 2 or
            // more.
            if (UiHelper.isMemberTypeIgnoreCase("F")) {
                if (!displayType) {
                    if (AppState.getInstance().paymentmatchespromo != null &&
                            ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                        AppState.getInstance().BANNER_SIXTEEN = 1;
                    }
                } else {
                    if (AppState.getInstance().paymentmatchespromocard != null &&
                            ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                        AppState.getInstance().BANNER_SIXTEEN = 1;
                    }
                }
            } else if (UiHelper.isMemberTypeIgnoreCase("P")) {
                if ((AppState.getInstance().HEADER_FOR_MATCHES == 0 && !displayType) && ((AppState.getInstance().WVMPPAIDBANNER != null
                        && !AppState.getInstance().WVMPPAIDBANNER.equals("")) || (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals("")))
                        && ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                    AppState.getInstance().BANNER_SIXTEEN = 1;
                }
            }
        }
        //BANNER CALLS FOR TWENTYSIXTH POSITION
        if (!AppState.getInstance().ViewType) {
            if (((AppState.getInstance().HEADER_FOR_MATCHES != 0 && AppState.getInstance().Basiclist.size() > 24) || AppState.getInstance().Basiclist.size() > 25) && ReqType != 1263 && ReqType != 1311
                    && (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2)
                    && UiHelper.isMemberTypeIgnoreCase("F")) {
                // This overwrites any pendingpromoshowedcount set for the sixth position, using
                // the same rotation.
                pendingpromoshowedcount = timerPosition / 60;
                if (pendingpromoshowedcount > (AppState.getInstance().Pendingpromolistcount - 1))
                    pendingpromoshowedcount = (pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount);
                AppState.getInstance().BANNER_TWENTYSIX = 1;
            }
        }
    }

}
