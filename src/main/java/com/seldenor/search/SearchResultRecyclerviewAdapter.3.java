package com.seldenor.search;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Process;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import app.model.ProfileSummary;
import app.util.UiHelper;

/**
 * Adapter for search result rows. It binds the accepted and pending promo banners from lists held
 * in AppState, and binds the action buttons on each profile card.
 */
public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final boolean displayType;
    public Fragment fragment;
    public int ReqType;
    public int mail_to_message;
    public String membertype = "";

    /**
     * Index into AppState.Acceptedpromolist (and, below, Pendingpromolist) for the banner being
     * shown. Click listeners read it when tapped, not when bound, so changing it later changes
     * which entry a banner click uses.
     */
    public int acceptpromoshowedcount;
    public int pendingpromoshowedcount;

    /**
     * Fills the accepted-promo banner from the Acceptedpromolist entry at acceptpromoshowedcount.
     * Any exception, such as an index past the end of the list, is caught and printed, which can
     * leave the banner visible but only partly filled.
     */
    private void setEIBanner(ViewHolderListEIpromo viewHolderListEIpromo, int position){
        try{

            membertype = AppState.getInstance().getMemberType();
            viewHolderListEIpromo.eipromo.setVisibility(View.VISIBLE);
            // Names longer than 12 characters keep the first 12 plus "..". A 15-character name
            // shows as 14 characters. Only the shortened form goes through fromAppHtml.
            if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME.length() > 12){
                viewHolderListEIpromo.eipromo_name.setText(Constants.fromAppHtml(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME.subSequence(0, 12).toString() + ".."));
            }else{
                viewHolderListEIpromo.eipromo_name.setText(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME);
            }
            // Only genders "M" and "F" set the texts. Any other value leaves whatever a recycled
            // holder already shows.
            if (AppState.getInstance().getMemberGender().equals("M")) {
                // COMTYPE "13" means the member accepted the other profile, and "14" means the
                // other profile accepted the member. Any other code leaves both texts unchanged.
                if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("13")) {
                    viewHolderListEIpromo.eipromotext_view.setText(activity.getResources().getString(R.string.you_accepted_her));
                    viewHolderListEIpromo.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact her on<br>"
                            + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO+ "</b>"));
                }else if(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("14")){
                    viewHolderListEIpromo.eipromotext_view.setText(activity.getResources().getString(R.string.she_accepted_you));
                    viewHolderListEIpromo.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact her on<br>"
                            + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO+ "</b>"));
                }
            }else if(AppState.getInstance().getMemberGender().equals("F")) {
                if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("13")) {
                    viewHolderListEIpromo.eipromotext_view.setText(activity.getResources().getString(R.string.you_accepted_him));
                    viewHolderListEIpromo.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact him on<br>"
                            + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO+ "</b>"));
                }else if(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("14")){
                    viewHolderListEIpromo.eipromotext_view.setText(activity.getResources().getString(R.string.he_accepted_you));
                    viewHolderListEIpromo.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact him on<br>"
                            + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO+ "</b>"));
                }
            }
            // A non-empty PHOTO is loaded. An empty one gets the opposite-gender placeholder, so
            // "M" members get the _f avatar.
            if ((AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO != null)&& (!AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equals(""))) {
                Constants.loadGlideImage(activity.getApplicationContext(),AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO,viewHolderListEIpromo.eipromoimg,-1,-1, 1);
            }
            else if((AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equalsIgnoreCase(""))&& AppState.getInstance().getMemberGender().equals("M")){
                viewHolderListEIpromo.eipromoimg.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.add_photo_f_75x75_avatar));
            }
            else if((AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equalsIgnoreCase(""))&& AppState.getInstance().getMemberGender().equals("F")){
                viewHolderListEIpromo.eipromoimg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_photo_m_75x75_avatar));
            }


            viewHolderListEIpromo.call_now.setText(activity.getResources().getString(R.string.call_nowtxt));

            // membertype is reassigned on every bind and read at click time, so the check below
            // sees the value from the latest bind, not necessarily this banner's.
            viewHolderListEIpromo.eipromo.setOnClickListener(new SearchAdapterClick(position) {
                @Override
                public void onClick(View view) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                            // Only member type "F" reacts to a banner tap. Taps are also ignored
                            // while SearchResultFragment's long-press flag is set.
                            if (membertype.equals("F")) {
                                if(!SearchResultFragment.IsLongPressListener) {
                                    ((SearchResultFragment) fragment).AcceptPromo(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME, AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO, 1);
                                }
                            }
                        }
                    });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same flow as setEIBanner, but it uses Pendingpromolist and pendingpromoshowedcount, skips
     * the long-press check, and passes 2 to AcceptPromo.
     */
    private void setEIpendingBanner(ViewHolderListpendingtpromo viewHolderListpendingtpromo, int position) {
        try{

            membertype = AppState.getInstance().getMemberType();
            viewHolderListpendingtpromo.eipendingpromo.setVisibility(View.VISIBLE);
            // Same 12-character cut as the accepted banner: first 12 characters plus "..".
            if (AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME.length() > 12) {
                viewHolderListpendingtpromo.eipendingpromo_name.setText(Constants.fromAppHtml(AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME.subSequence(0, 12).toString() + ".."));
            }else{
                viewHolderListpendingtpromo.eipendingpromo_name.setText(AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME);
            }
            if (AppState.getInstance().getMemberGender().equals("M")) {
                viewHolderListpendingtpromo.eipendingpromotext_view.setText(activity.getResources().getString(R.string.why_wait_for_her_reply));
                viewHolderListpendingtpromo.eipendingpromotext_view2.setText(Constants.fromAppHtml("<b> Contact her directly on<br>"
                        + AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHONENO+ "</b>"));
            }else if(AppState.getInstance().getMemberGender().equals("F")) {
                viewHolderListpendingtpromo.eipendingpromotext_view.setText(activity.getResources().getString(R.string.why_wait_for_him_reply));
                viewHolderListpendingtpromo.eipendingpromotext_view2.setText(Constants.fromAppHtml("<b> Contact him directly on<br>"
                        + AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHONENO+ "</b>"));
            }
            if ((AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO != null)&& (!AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equals(""))) {
                Constants.loadGlideImage(activity.getApplicationContext(),AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO,viewHolderListpendingtpromo.eipendingpromoimg,-1,-1, 1);
            }
            else if((AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equalsIgnoreCase(""))&& AppState.getInstance().getMemberGender().equals("M")){
                viewHolderListpendingtpromo.eipendingpromoimg.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.add_photo_f_75x75_avatar));
            }
            else if((AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equalsIgnoreCase(""))&& AppState.getInstance().getMemberGender().equals("F")){
                viewHolderListpendingtpromo.eipendingpromoimg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_photo_m_75x75_avatar));
            }


            viewHolderListpendingtpromo.pending_view_phone_num.setText(activity.getResources().getString(R.string.view_phno_small));
            viewHolderListpendingtpromo.eipendingpromo.setOnClickListener(new SearchAdapterClick(position) {
                @Override
                public void onClick(View view) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                            if (membertype.equals("F")) {
                                ((SearchResultFragment) fragment).AcceptPromo(AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME, AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO, 2);
                            }
                        }
                    });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds the profile card's ID, name and action buttons. Every branch sets icon, tint and
     * label, because holders are recycled and would otherwise keep another profile's state.
     */
    private void setListViewAction(final ProfileSummary item, ViewHolderCardView viewHolderCardView, final int position) {

        // The action row is shown in both display modes. Only ReqType 1311 hides it, further down.
        if (!displayType) {
            viewHolderCardView.srch_basicview_action_linear.setVisibility(View.VISIBLE);
        }

        if (displayType) {
            viewHolderCardView.srch_basicview_action_linear.setVisibility(View.VISIBLE);
        }

        // The ID is shown bare in one mode and wrapped in parentheses, e.g. "(ID)", in the other.
        if (!displayType)
            viewHolderCardView.MatriID.setText(Constants.fromAppHtml(item.MATRIID));

        else {
            UiHelper.appendAndSetHtml(UiHelper.newStringBuilder("("), item.MATRIID, ")", viewHolderCardView.MatriID);
        }

        viewHolderCardView.IDName.setText(Constants.fromAppHtml(item.NAME));

        // Names longer than 20 characters keep 19 plus "...". A 25-character name becomes 22
        // characters, while a 20-character name is left whole. This overwrites the text set just
        // above.
        if (item.NAME.length() > 20){
            viewHolderCardView.IDName.setText(Constants.fromAppHtml(item.NAME.subSequence(0, 19).toString() + "..."));
        }

        viewHolderCardView.Name.setText(Constants.fromAppHtml(item.BasicDetails));

        viewHolderCardView.Online.setOnClickListener(new SearchAdapterClick(position, item,viewHolderCardView.image));

        // A null ONLINESTATUS counts as offline, which shows LASTLOGIN in place of the chat label.
        if ((item.ONLINESTATUS != null) && item.ONLINESTATUS.equals("Y")) {

            viewHolderCardView.Online.setColorFilter(null);
            viewHolderCardView.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
            viewHolderCardView.Online.setColorFilter(ContextCompat.getColor(activity, R.color.bm_green), PorterDuff.Mode.SRC_ATOP);
            UiHelper.setTextFromActivityResource(activity, R.string.chat_now, viewHolderCardView.Online_txt);
        } else {
            viewHolderCardView.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
            viewHolderCardView.Online.setColorFilter(ContextCompat.getColor(activity, R.color.mat_text_field_bg), PorterDuff.Mode.SRC_ATOP);
            viewHolderCardView.Online_txt.setText(item.LASTLOGIN);
        }

        if (item.PROFILESHORTLISTED.equals("Y")) {
            viewHolderCardView.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
            viewHolderCardView.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.bm_orange), PorterDuff.Mode.SRC_ATOP);
            viewHolderCardView.shrt_txt.setText(R.string.srch_basic_shortlisted);
        } else {
            viewHolderCardView.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
            viewHolderCardView.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.grey), PorterDuff.Mode.SRC_ATOP);
            viewHolderCardView.shrt_txt.setText(R.string.srch_basic_shortlist);
        }
        viewHolderCardView.shrt.setOnClickListener(new SearchAdapterClick(position,viewHolderCardView.image, 0));


        // Precedence matters here. ReqType 1263 and 1311 win over any EIPMDET value, and the
        // states 2, 3, 5 and 6 win over the member-type checks. If nothing matches, exp keeps the
        // recycled holder's previous look and listener.
        if (ReqType == 1263) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.icn_unlock), null, null, null);
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            viewHolderCardView.exp.setText(R.string.srch_basic_blocked);
            viewHolderCardView.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BlockListActivity) activity).callAPIUnblock(item.MATRIID, item.NAME, position);
                }
            });
        } else if (ReqType == 1311)
            viewHolderCardView.srch_basicview_action_linear.setVisibility(View.GONE);
        else if (item.EIPMDET == 2) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.interest_sent), null, null, null);
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            viewHolderCardView.exp.setText(R.string.interestSent);
            viewHolderCardView.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position,0);
                }
            });
        } else if (item.EIPMDET == 3) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.interest_recd), null, null, null);
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            viewHolderCardView.exp.setText(R.string.interestrecv);
            viewHolderCardView.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position,0);
                }
            });
        } else if (item.EIPMDET == 5) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.mail_sent), null, null, null);
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            // mail_to_message == 1 swaps the mail labels for message labels. The same switch is
            // used in the received-mail and send-mail branches.
            if(mail_to_message == 1){
                viewHolderCardView.exp.setText(R.string.mail_to_message_text_sent);
            }else {
                viewHolderCardView.exp.setText(R.string.srch_basic_mail_sent);
            }
            viewHolderCardView.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position,0);
                }
            });
        } else if (item.EIPMDET == 6) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.mail_recd), null, null, null);
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            if(mail_to_message == 1){
                viewHolderCardView.exp.setText(R.string.srch_basic_message_recv);
            }else {
                viewHolderCardView.exp.setText(R.string.srch_basic_mail_recv);
            }
            viewHolderCardView.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position,0);
                }
            });
        } else if ((item.EIPMDET == 1) || UiHelper.isMemberType((Object) "F")) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_interest), null, null, null);
            viewHolderCardView.exp.setText(R.string.interest);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_subtitle));
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawable);
            viewHolderCardView.exp.setOnClickListener(new SearchAdapterClick(position,viewHolderCardView.image));
        } else if ((item.EIPMDET == 4) || UiHelper.isMemberType((Object) "P")) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_mail), null, null, null);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_subtitle));
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawable);
            if(mail_to_message == 1){
                viewHolderCardView.exp.setText(R.string.mail_to_message_text);
            }else {
                viewHolderCardView.exp.setText(R.string.srch_basic_mail);
            }
            viewHolderCardView.exp.setOnClickListener(new SearchAdapterClick(position,viewHolderCardView.image));
        }
    }
}
