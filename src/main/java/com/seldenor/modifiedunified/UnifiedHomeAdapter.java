/*
 * Binds a list of communication records, plus header rows and an optional trailing load-more row,
 * into a RecyclerView. getItemViewType places headers at the positions listed in headerPosition
 * and the footer at index DataSet.size() + headerPosition.size(). getItemCount includes that
 * footer only while the loaded record count differs from the fragment's totalRecCount.
 * onCreateViewHolder picks a header layout from adapterfor and stored preferences.
 * onBindViewHolder maps adapter positions back to DataSet indices, fills each row and attaches
 * listeners that send action ids through PrimarySecondaryAction to the host fragment, always cast
 * to Unified_frag_for_list. selectedArray drives the selection overlays, and several static fields
 * expose the last fragment and the last accepted item to other code.
 */
package com.seldenor.modifiedunified;

import de.hdodenhof.circleimageview.CircleImageView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.MailboxUtil;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.editprof.ProfileAnalyzer;
import com.seldenor.search.ViewUtil;
import com.seldenor.upgrade.UpgradeMain;

import app.api.ApiClient;

import app.model.SearchResults;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;

import app.prefs.PreferenceStore;

import java.util.ArrayList;

public class UnifiedHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A single Communication instance serves every row; it opens the paid-promo dialog for action
     * 18 and the chat screen when the online badge is tapped.
     */
    final Communication communication = new Communication();
    private Fragment fragment;
    private Activity activity;
    ViewUtil mViewUtil;
    /**
     * The list passed to the constructor is kept by reference. An item row's index into it is its
     * adapter position minus the header in front of it.
     */
    ArrayList<SearchResults.CommunicationRecord> DataSet;
    private String adapterfor;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * getItemViewType never returns any other value.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Header content is read by index. The upgrade banner uses entries 0 to 3, the add-photo
     * header uses 0 and 1, and the pending header only checks whether entry 0 is empty.
     */
    ArrayList<String> headerlist;
    public static final int TYPE_FOOTER = 2;
    /**
     * Adapter positions that render as header rows. The index remapping in onBindViewHolder only
     * handles the case of exactly one entry.
     */
    ArrayList<Integer> headerPosition;
    public static GestureDetectorCompat mDetector;
    /**
     * Static so that code outside this adapter can read them. Action 40 fills mItem, mPos and
     * mActionType just before asking the fragment for a first-time accept.
     */
    public static SearchResults.CommunicationRecord mItem;
    public static int mPos;
    public static int mActionType ;
    /**
     * Overwritten by each new adapter, so it always holds the fragment of the adapter constructed
     * most recently.
     */
    public static Fragment frgment;
    /**
     * Scratch values filled by Confirm_EI_popup_PhotoURL and read immediately afterwards by
     * openConfirmEIpoup; they carry nothing between clicks.
     */
    private String memPhotoUrl, blur_value;
    /**
     * lastPosition only grows, to the highest DataSet index bound so far. footer_position is
     * written as a side effect whenever getItemViewType recognises the footer position.
     */
    int lastPosition = 0, footer_position = 0;
    /**
     * Per-profile preference flags. They are re-read on every onCreateViewHolder call and decide
     * which decline-promo header gets built.
     */
    private int profileanalyzer_init, assist_decline_init;
    /**
     * Holds the selected values as Integer objects. Binding compares them against the row's
     * DataSet index, so callers must pass DataSet indices, not adapter positions.
     */
    ArrayList<Integer> selectedArray = new ArrayList<>();
    /**
     * Receives any exception caught while binding, so a failing row is logged instead of crashing
     * the list.
     */
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Stores the caller's lists without copying them. Headers and the footer are positioned from
     * headerPosition and DataSet, so changes the caller makes to those lists show up after the
     * next notify call.
     */
    public UnifiedHomeAdapter(ArrayList<SearchResults.CommunicationRecord> mList, Fragment fragment, Activity activity, String adapterfor, ArrayList<String> headerlist, ArrayList<Integer> headerPosition) {
        this.fragment = fragment;
        this.activity = activity;
        mViewUtil = new ViewUtil(fragment);
        this.DataSet = mList;
        this.adapterfor = adapterfor;
        this.headerlist = headerlist;
        this.headerPosition = headerPosition;
        frgment = fragment;
    }

    /**
     * Holder for a normal record row. It looks up every child view once, and only the outer
     * profile layout gets its click routed through ViewHolderClicks; the other clickable views
     * receive listeners during binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout basic_thread_view_singlet, Unified_SingleProfile_Thread;
        public ImageView unified_action_image_receive, unified_photo, more_options;
        public TextView unified_name, unified_matriId, unified_sent_rec_txt, unifieddivider, unifieddivider1, messge_rec_text,
                unified_blur_text, unified_action_tag, unified_primary_action, unified_secondary_action, unified_sr_time, percenttxt, unified_pending_action_txt, unified_online, score_text, tv_unified_readmsg;
        public RelativeLayout unified_below_name_matriId;
        public FrameLayout primary_secondary_action_layout;
        public LinearLayout singleLayout, secondLinearLyt;
        public FrameLayout score_parent;
        public ProgressBar score_progressbar;
        public ViewHolderClicks mListener;
        public View overlaylayout, overlaylayout_action;

        public ViewHolder(View itemView, ViewHolderClicks listener) {
            super(itemView);
            mListener = listener;
            score_progressbar = (ProgressBar) itemView.findViewById(R.id.score_progressbar);
            score_parent = (FrameLayout) itemView.findViewById(R.id.score_parent);
            score_text = (TextView) itemView.findViewById(R.id.score_text);
            unified_name = (TextView) itemView.findViewById(R.id.unified_name);
            percenttxt = (TextView) itemView.findViewById(R.id.percenttxt);
            unified_matriId = (TextView) itemView.findViewById(R.id.unified_matriId);
            unified_online = (TextView) itemView.findViewById(R.id.unified_online);
            unified_action_tag = (TextView) itemView.findViewById(R.id.unified_action_tag);
            unified_sr_time = (TextView) itemView.findViewById(R.id.unified_sr_time);
            unified_sent_rec_txt = (TextView) itemView.findViewById(R.id.unified_sent_rec_txt);
            tv_unified_readmsg = (TextView) itemView.findViewById(R.id.tv_unified_readmsg);
            unified_pending_action_txt = (TextView) itemView.findViewById(R.id.unified_pending_action_txt);
            unified_secondary_action = (TextView) itemView.findViewById(R.id.unified_secondary_action);
            unified_primary_action = (TextView) itemView.findViewById(R.id.unified_primary_action);
            unified_blur_text = (TextView) itemView.findViewById(R.id.unified_blur_text);
            unifieddivider1 = (TextView) itemView.findViewById(R.id.unifieddivider1);
            messge_rec_text = (TextView) itemView.findViewById(R.id.messge_rec_text);
            unified_photo = (ImageView) itemView.findViewById(R.id.unified_photo);
            more_options = (ImageView) itemView.findViewById(R.id.more_options);
            unifieddivider = (TextView) itemView.findViewById(R.id.unifieddivider);
            unified_below_name_matriId = (RelativeLayout) itemView.findViewById(R.id.unified_below_name_matriId);
            primary_secondary_action_layout = (FrameLayout) itemView.findViewById(R.id.primary_secondary_action_layout);
            singleLayout = (LinearLayout) itemView.findViewById(R.id.Unified_SingleProfile);
            secondLinearLyt = (LinearLayout) itemView.findViewById(R.id.secondLinearLyt);
            overlaylayout = itemView.findViewById(R.id.overlaylayout);
            overlaylayout_action = itemView.findViewById(R.id.overlaylayout_action);
            // Only this view uses the holder itself as its listener. The action buttons get
            // setOnClickAction instances during each bind instead.
            singleLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.Unified_SingleProfile:
                    // getAdapterPosition is the raw adapter position, header rows included, and it
                    // is passed on unadjusted. RecyclerView returns NO_POSITION (-1) while the
                    // holder is being removed or rebound.
                    mListener.profileClick(singleLayout, getAdapterPosition());
                    break;
            }
        }

        /**
         * Callback supplied by onCreateViewHolder that forwards profile taps to the fragment's
         * InvokeViewProfileCall.
         */
        interface ViewHolderClicks {

            public void profileClick(View caller, int position);
        }
    }

    @SuppressLint("UseSparseArrays")
    public void clearSelection() {
        // Emptying the list and then rebinding every row hides all the selection overlays at once.
        selectedArray.clear();
        notifyDataSetChanged();
    }

    private boolean isPositionHeader(int position) {
        // A linear lookup on each call. It is cheap only because the header list stays short.
        return headerPosition.contains(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so a position listed as a header can never be treated as
        // the footer. Example with one header at 0 and 5 records: position 0 is a header, 1 to 5
        // are items and 6 is the footer slot.
        if (this.isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (DataSet.size() + this.headerPosition.size() == position) {
            footer_position = position;
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Turns the action bar into an unblock prompt. It removes the pending-thread click, shows a
     * green "unblock" primary button, disables both layouts and fades secondLinearLyt to 20%
     * opacity. The caller then replaces the primary button's listener with the unblock handler.
     */
    private void blockLayoutChange(ViewHolder holder) {
        holder.unified_pending_action_txt.setOnClickListener(null);
        holder.primary_secondary_action_layout.setVisibility(View.VISIBLE);
        holder.primary_secondary_action_layout.setBackgroundColor(Color.WHITE);
        holder.unified_primary_action.setText(Constants.fromAppHtml(activity.getResources().getString(R.string.unblock)));
        holder.unified_primary_action.setTextColor(ContextCompat.getColor(activity, R.color.white));
        holder.unified_primary_action.setBackground(ContextCompat.getDrawable( activity.getApplicationContext(), R.drawable.interest_drawablegreen));
        holder.unified_primary_action.setVisibility(View.VISIBLE);
        holder.secondLinearLyt.setBackgroundColor(Color.WHITE);
        // Disabling the layout stops row taps on a blocked profile. The normal path in
        // onBindViewHolder re-enables it when the holder is reused for an unblocked profile.
        holder.singleLayout.setEnabled(false);
        holder.secondLinearLyt.setEnabled(false);
        holder.secondLinearLyt.setAlpha((float) 0.20);
        holder.unified_below_name_matriId.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int posit) {
       int position = posit;
        try {
            if (holder instanceof ViewHolder) {

                final ViewHolder holderListItem = (ViewHolder) holder;
                // Holders are recycled, so each bind resets the visibility and overlay state it
                // depends on before applying the current record.
                holderListItem.singleLayout.setVisibility(View.VISIBLE);
                // With exactly one header, every position at or after it moves down by one.
                // Example: header at 0 and adapter position 3 read DataSet index 2. With two or
                // more headers no shift is applied.
                if (headerPosition.size() == 1 && position >= headerPosition.get(0)) {
                    position = position - 1;
                }

                // Final copies of the index are needed by the anonymous listeners created below.
                final int listposition = position;
                final SearchResults.CommunicationRecord item = DataSet.get(position);
                holderListItem.overlaylayout.setVisibility(View.GONE);
                holderListItem.overlaylayout_action.setVisibility(View.GONE);
                // A selected row shows both overlays and keeps its previous backgrounds.
                // Otherwise, in list "00", an unread record (COMSTATUS 1) gets the unread colour
                // and everything else is painted white. setImage may repaint these colours later
                // for lists "01" and "02".
                if(selectedArray.contains(position)){
                    holderListItem.overlaylayout.setVisibility(View.VISIBLE);
                    holderListItem.overlaylayout_action.setVisibility(View.VISIBLE);
                }else if (adapterfor.equalsIgnoreCase("00") && item.COMSTATUS == 1) {
                    holderListItem.primary_secondary_action_layout.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.mailbox_unread));
                    holderListItem.secondLinearLyt.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.mailbox_unread));
                } else {
                    holderListItem.primary_secondary_action_layout.setBackgroundColor(Color.WHITE);
                    holderListItem.secondLinearLyt.setBackgroundColor(Color.WHITE);
                }
                // BLOCKED may be null. Most checks below read only the value "Y" (any case) as
                // blocked.
                final String blocked = item.PROFILE.BLOCKED;
                int comtotalcount = item.COMTOTALACTION;
                // The count of extra actions beyond the one shown on the row. Example:
                // COMTOTALACTION 3 gives +2 with the plural string, 2 gives +1 with the singular
                // string, and 1 or 0 hides the thread link.
                int plusvaluecount = comtotalcount - 1;
                // Only list "00" touches the match-score label. The other lists leave it as
                // inflated.
                if (adapterfor.equals("00")) {
                    if (item.MATCHSCORE > 0) {
                        holderListItem.percenttxt.setVisibility(View.VISIBLE);
                        holderListItem.percenttxt.setText(Constants.fromAppHtml(item.MATCHSCORE + "% match"));
                    } else {
                        holderListItem.percenttxt.setVisibility(View.GONE);
                    }
                }
                if (plusvaluecount > 0) {
                    holderListItem.unifieddivider.setVisibility(View.INVISIBLE);
                    holderListItem.unified_pending_action_txt.setVisibility(View.VISIBLE);
                    holderListItem.tv_unified_readmsg.setVisibility(View.GONE);
                    // The thread link is clickable only when BLOCKED is present and not "Y". A
                    // null BLOCKED leaves the link visible with no listener.
                    if (blocked != null && !blocked.equalsIgnoreCase("Y")) {
                        // setOnClickAction dispatches on the clicked view's id, so this listener
                        // opens the threaded view whatever primary action id it carries.
                        holderListItem.unified_pending_action_txt.setOnClickListener(new setOnClickAction(position, item.COMMUNICATIONACTION.PRIMARYACTION.ID, item, holderListItem.unified_photo));
                    } else {
                        holderListItem.unified_pending_action_txt.setOnClickListener(null);
                    }
                    if (plusvaluecount == 1) {
                        holderListItem.unified_pending_action_txt.setText(Constants.fromAppHtml("+" + plusvaluecount + " " + activity.getResources().getString(R.string.more_conversation)));
                    } else {
                        holderListItem.unified_pending_action_txt.setText(Constants.fromAppHtml("+" + plusvaluecount + " " + activity.getResources().getString(R.string.more_conversations)));
                    }
                } else {
                    holderListItem.unifieddivider.setVisibility(View.GONE);
                    holderListItem.unified_pending_action_txt.setVisibility(View.GONE);
                    // Single-action rows show a read-message link only for this exact tag. A null
                    // COMACTIONTAG throws here and falls to the outer catch.
                    if (item.COMACTIONTAG.equals("Personalised Message")) {
                        holderListItem.tv_unified_readmsg.setVisibility(View.VISIBLE);
                        // The action id 2 is ignored on this path. The read-message branch of
                        // setOnClickAction just shows the full content in a dialog.
                        holderListItem.tv_unified_readmsg.setOnClickListener(new setOnClickAction(position, 2, item, holderListItem.unified_photo));
                    } else {
                        holderListItem.tv_unified_readmsg.setVisibility(View.GONE);
                    }
                }

                final String ignored = item.PROFILE.IGNORED;
                final String phoneverified = item.PROFILE.PHONEVERIFIED;
                // Visibility is reset here because setName, called next, hides the member id and
                // divider again for deleted and temporarily deleted profiles.
                holderListItem.unified_matriId.setVisibility(View.VISIBLE);
                holderListItem.unifieddivider1.setVisibility(View.VISIBLE);
                holderListItem.unified_matriId.setText(Constants.fromAppHtml("(" + item.PROFILE.MATRIID.trim() + ")"));
                setName(item, holderListItem);
                // setName must run before setImage, because setImage can repaint the row
                // backgrounds chosen above.
                setImage(item, holderListItem, position);
                holderListItem.unified_sent_rec_txt.setText(Constants.fromAppHtml(item.COMACTIONHEADING.trim()));

                // COMTYPE is a string. A non-numeric value throws NumberFormatException, which the
                // outer catch logs.
                final int type = Integer.valueOf(item.COMTYPE);
                // Writes the heading into the shared record so that the JSON built next carries
                // it. The record itself stays changed after the bind.
                item.COMMUNICATIONACTION.ACTIONHEADING = item.COMACTIONHEADING;
                // Serialized once per bind and captured by the message click listener, which hands
                // it to the reply screen.
                final String jsonInString = ApiClient.getInstance().getGson().toJson(item.COMMUNICATIONACTION);
                // Only these communication types show a message preview. Every other type hides
                // it.
                if (type == 1 || type == 2 || type == 167 || type == 168 || type == 4 || type == 3 || type == 5 || type == 6 || type == 15 || type == 16) {
                    if (item.COMACTIONCONTENT != null && !item.COMACTIONCONTENT.isEmpty()) {
                        holderListItem.messge_rec_text.setVisibility(View.VISIBLE);
                        String value = item.COMACTIONCONTENT;
                        // Line breaks and <br> tags are removed before truncating, so the preview
                        // stays on one line.
                        if (value.contains("\n") || value.contains("<br>")) {
                            value = value.replaceAll("\n", "").replaceAll("<br>", "");
                        }
                        // Long messages show an opening quote, the first 30 characters and the
                        // "read more" string, with no closing quote. Example: a 45-character
                        // message shows 30 characters. Messages of 30 characters or fewer are
                        // shown whole between two quotes.
                        if (value.length() > 30) {
                            String substringStr = "\"" + value.substring(0, 30);
                            holderListItem.messge_rec_text.setText(Constants.fromAppHtml(substringStr + activity.getResources().getString(R.string.inbox_more_read)));
                        } else {
                            holderListItem.messge_rec_text.setText(Constants.fromAppHtml("\"" + value + "\""));
                        }
                        // This reads the same record as item. The listener keeps this reference
                        // and reads it again when tapped.
                        final SearchResults.CommunicationRecord profile = DataSet.get(position);
                        holderListItem.messge_rec_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps are ignored while the fragment's static long-press flag is
                                // set.
                                if (!Unified_frag_for_list.IsLongPressListener) {
                                    // For primary action 2 or 40 the reply screen opens with the
                                    // record's JSON in a nested bundle. Any other case, including
                                    // a missing primary action, shows the full message in a
                                    // dialog.
                                    if (profile.COMMUNICATIONACTION.PRIMARYACTION != null && (profile.COMMUNICATIONACTION.PRIMARYACTION.ID == 2 || profile.COMMUNICATIONACTION.PRIMARYACTION.ID == 40)) {
                                        Intent replyIntent = new Intent(BmAppstate.getInstance().getContext(), ReplyView.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("BUNDLEDATA", jsonInString);
                                        replyIntent.putExtra("MEMBERNAME", profile.PROFILE.NAME);
                                        replyIntent.putExtra("MEMBERID", profile.PROFILE.MATRIID);
                                        replyIntent.putExtra("BUNDLESTRING", bundle);
                                        replyIntent.putExtra("MEMBERMESSAGE", profile.COMACTIONCONTENT);
                                        replyIntent.putExtra("PHOTOPROTECTED_STATUS", String.valueOf(profile.SKIPPRIVPWDSENT));
                                        replyIntent.putExtra("MEMBERPHOTO", profile.PROFILE.THUMBNAME);
                                        ((Unified_frag_for_list) fragment).list_update_position = listposition;
                                        // Started from the fragment, so the result with request
                                        // code 100 goes to the fragment's onActivityResult.
                                        // list_update_position, set just before, tells it which
                                        // row to refresh.
                                        fragment.startActivityForResult(replyIntent, 100);
                                        activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                                    } else {
                                        AlertDialog.Builder mBuilder;
                                        // The translucent dialog theme is used only when a primary
                                        // action exists.
                                        if (profile.COMMUNICATIONACTION.PRIMARYACTION == null) {
                                            mBuilder = new AlertDialog.Builder(activity);
                                        } else {
                                            mBuilder = new AlertDialog.Builder(activity, R.style.TransAlertTheme);
                                        }
                                        mBuilder.setMessage(Constants.fromAppHtml(profile.COMACTIONCONTENT));
                                        mBuilder.setPositiveButton("OK", null);
                                        // show() must come first, because the dialog's message
                                        // view exists only once the dialog has been created.
                                        TextView msgText = (TextView) mBuilder.show().findViewById(android.R.id.message);
                                        // On Android O and later the message text becomes
                                        // selectable. On older versions phone numbers are turned
                                        // into tappable links instead.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            msgText.setTextIsSelectable(true); // now user can select and copy dialog text
                                        } else {
                                            msgText.setMovementMethod(LinkMovementMethod.getInstance());
                                            Linkify.addLinks(msgText, Linkify.PHONE_NUMBERS);
                                        }
                                    }
                                    // The read-more analytics screen view is sent only when the
                                    // record has a primary action.
                                    if (profile.COMMUNICATIONACTION.PRIMARYACTION != null) {
                                        AnalyticsManager.sendScreenViewFA(activity, GAVariables.EVENT_ACTION_MOD_UNIFIED + "/ReadMore");
                                    }
                                }
                            }
                        });
                    } else {
                        holderListItem.messge_rec_text.setVisibility(View.GONE);
                    }
                } else {
                    holderListItem.messge_rec_text.setVisibility(View.GONE);
                }

                // The date string is cut at its first comma. Example: "A, B" displays as "A". A
                // string without a comma is shown whole.
                String timeDiffStr = Config.getInstance().InbroundOfDate(DataSet.get(listposition).COMDATE);
                if (timeDiffStr.contains(",")) {
                    timeDiffStr = timeDiffStr.substring(0, timeDiffStr.indexOf(","));
                }
                holderListItem.unified_sr_time.setText(Constants.fromAppHtml(timeDiffStr));

                if (item.PROFILE.ONLINESTATUS.equals("Y")) {
                    // The online badge shows only for profile status 0 or below, 3 or 6, with
                    // PHONEVERIFIED not "N" and the profile not blocked. Null values for
                    // PHONEVERIFIED and BLOCKED pass this test.
                    if ((item.PROFILE.PROFILESTATUS <= 0 || item.PROFILE.PROFILESTATUS == 6 || item.PROFILE.PROFILESTATUS == 3) && (phoneverified == null || !phoneverified.equals("N")) && (blocked == null || !blocked.equalsIgnoreCase("Y"))) {
                        holderListItem.unified_online.setVisibility(View.VISIBLE);
                    } else {
                        holderListItem.unified_online.setVisibility(View.GONE);
                    }
                    // The chat listener is attached whenever ONLINESTATUS is "Y", even if the
                    // badge was hidden just above.
                    holderListItem.unified_online.setOnClickListener(new setOnClickAction(listposition, 2, item, holderListItem.unified_photo));
                } else {
                    holderListItem.unified_online.setVisibility(View.GONE);
                }


                // The same status test as in setImage. Status above 0 other than 3 and 6, or
                // PHONEVERIFIED "N" on a profile with a non-null BLOCKED that is not "Y", hides
                // the whole action bar.
                if ((item.PROFILE.PROFILESTATUS > 0 && item.PROFILE.PROFILESTATUS != 6 && item.PROFILE.PROFILESTATUS != 3) || (phoneverified != null && phoneverified.equals("N") && (blocked != null && !blocked.equalsIgnoreCase("Y")))) {
                    holderListItem.primary_secondary_action_layout.setVisibility(View.GONE);
                } else if (item.COMMUNICATIONACTION != null && (item.COMMUNICATIONACTION.PRIMARYACTION != null || item.COMMUNICATIONACTION.SECONDARYACTION != null)) {
                    if (blocked == null || !blocked.equalsIgnoreCase("Y")) {
                        // Full opacity and enabled state are restored here because a recycled
                        // holder may still carry blockLayoutChange's dimming from a blocked
                        // profile.
                        holderListItem.singleLayout.setAlpha(1.0f);
                        holderListItem.secondLinearLyt.setAlpha(1.0f);
                        holderListItem.singleLayout.setEnabled(true);
                        holderListItem.secondLinearLyt.setEnabled(true);
                        holderListItem.primary_secondary_action_layout.setVisibility(View.VISIBLE);
                    }
                    // A primary action id of 0 or below hides the primary button.
                    if (item.COMMUNICATIONACTION.PRIMARYACTION != null && item.COMMUNICATIONACTION.PRIMARYACTION.ID > 0) {
                        holderListItem.unified_primary_action.setVisibility(View.VISIBLE);
                        if (blocked == null || !blocked.equalsIgnoreCase("Y")) {
                            holderListItem.singleLayout.setAlpha(1.0f);
                            holderListItem.secondLinearLyt.setAlpha(1.0f);
                            holderListItem.singleLayout.setEnabled(true);
                            holderListItem.secondLinearLyt.setEnabled(true);
                            holderListItem.singleLayout.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
                            holderListItem.primary_secondary_action_layout.setVisibility(View.VISIBLE);
                            holderListItem.unified_primary_action.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.theme_orange));
                            holderListItem.unified_primary_action.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
                            holderListItem.unified_primary_action.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.state_active_drawable));
                            // A null LABEL throws here. setPrimarySecondaryView, called next, may
                            // still hide the button if the id has no icon mapping.
                            holderListItem.unified_primary_action.setText(Constants.fromAppHtml(item.COMMUNICATIONACTION.PRIMARYACTION.LABEL.trim()));
                            setPrimarySecondaryView(item.COMMUNICATIONACTION.PRIMARYACTION.ID, item.COMMUNICATIONACTION.PRIMARYACTION.LABEL, holderListItem.unified_primary_action, 1);
                            holderListItem.unified_primary_action.setOnClickListener(new setOnClickAction(listposition, item.COMMUNICATIONACTION.PRIMARYACTION.ID, item, holderListItem.unified_photo));
                        } else if (blocked.equalsIgnoreCase("Y")) {
                            blockLayoutChange(holderListItem);
                        }
                    } else {
                        holderListItem.unified_primary_action.setVisibility(View.GONE);
                    }
                    // This runs after the primary-action branch. For blocked profiles it replaces
                    // any listener set there, so the primary button always triggers unblock. From
                    // this point on, a null blocked counts as not blocked.
                    if ("Y".equalsIgnoreCase(blocked)) {
                        final SearchResults.CommunicationRecord profile = DataSet.get(position);
                        holderListItem.unified_primary_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Unified_frag_for_list) fragment).unblockProfile(profile.PROFILE.MATRIID, profile.PROFILE.NAME);
                            }
                        });
                    }

                    // The secondary button is reset before the loop, so a record with no secondary
                    // actions ends up hidden and without a listener.
                    holderListItem.unified_secondary_action.setVisibility(View.GONE);
                    holderListItem.unified_secondary_action.setOnClickListener(null);
                    // Each pass overwrites the visibility, so the last entry decides it. A single
                    // entry sets the label, icon and listener. Several entries clear the text and
                    // show the "more" icon, and no listener is attached because it was cleared
                    // above. Blocked profiles hide the button.
                    for (int j = 0; item.COMMUNICATIONACTION.SECONDARYACTION != null && j < item.COMMUNICATIONACTION.SECONDARYACTION.size(); j++) {
                        // An entry with an empty label hides the button; a null label throws.
                        if (item.COMMUNICATIONACTION.SECONDARYACTION != null && item.COMMUNICATIONACTION.SECONDARYACTION.get(j).LABEL.length() > 0) {
                            holderListItem.unified_secondary_action.setVisibility(View.VISIBLE);
                            if (item.COMMUNICATIONACTION.SECONDARYACTION.size() == 1) {
                                // This reads the record's BLOCKED field directly, which holds the
                                // same value as the local blocked.
                                if (!"Y".equalsIgnoreCase(item.PROFILE.BLOCKED)) {
                                    holderListItem.unified_secondary_action.setText(Constants.fromAppHtml(String.valueOf(item.COMMUNICATIONACTION.SECONDARYACTION.get(j).LABEL.trim())));
                                    setPrimarySecondaryView(item.COMMUNICATIONACTION.SECONDARYACTION.get(j).ID, item.COMMUNICATIONACTION.SECONDARYACTION.get(j).LABEL, holderListItem.unified_secondary_action, 2);
                                    holderListItem.unified_secondary_action.setOnClickListener(new setOnClickAction(listposition, item.COMMUNICATIONACTION.SECONDARYACTION.get(j).ID, item, holderListItem.unified_photo));
                                } else {
                                    holderListItem.unified_secondary_action.setVisibility(View.GONE);
                                }
                            } else {
                                if (!"Y".equalsIgnoreCase(blocked)) {
                                    holderListItem.unified_secondary_action.setText("");
                                    holderListItem.unified_secondary_action.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.unified_more), null, null, null);
                                } else {
                                    holderListItem.unified_secondary_action.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            holderListItem.unified_secondary_action.setVisibility(View.GONE);
                        }
                    }
                    // A third action adds the overflow menu. Without one the menu icon is hidden.
                    if (item.COMMUNICATIONACTION.THIRDACTION != null) {
                        holderListItem.more_options.setVisibility(View.VISIBLE);
                        final SearchResults.CommunicationRecord profile = DataSet.get(position);
                        holderListItem.more_options.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Unified_frag_for_list.IsLongPressListener) {
                                    // A new popup is built on every tap. It anchors to the menu
                                    // icon of the holder captured when the row was bound.
                                    PopupMenu popup = new PopupMenu(activity, holderListItem.more_options, Gravity.NO_GRAVITY);
                                    popup.getMenuInflater().inflate(R.menu.unified_inbox_menu,
                                            popup.getMenu());
                                    MenuItem filter_bt = popup.getMenu().findItem(R.id.unified_filter_menu);
                                    MenuItem search_bt = popup.getMenu().findItem(R.id.unified_search_menu);
                                    // The search entry is always hidden. The filter entry is
                                    // renamed to the interest string for member type "F" and to
                                    // the third action's label for every other member type.
                                    search_bt.setVisible(false);
                                    if (AppState.getInstance().getMemberType().equals("F")) {
                                        filter_bt.setTitle(activity.getResources().getString(R.string.interest));
                                    } else {
                                        filter_bt.setTitle(Constants.fromAppHtml(profile.COMMUNICATIONACTION.THIRDACTION.LABEL));
                                    }

                                    // Any menu item click runs the send-interest flow. A confirm
                                    // flag of 1 or a photo-protected value of "Y" opens the
                                    // confirm popup; otherwise the interest is sent at once.
                                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {

                                            // The key must match exactly the name under which
                                            // other code stores the flag. If it differs, the
                                            // default 0 applies.
                                            int confirm_ei_flag = (Integer) new PreferenceStore().get("confirm_EI_falg", 0);
                                            String mem_photo_protected = (String) new PreferenceStore("RememberPassword").get("Mem_Photo_protected", null);
                                            if (confirm_ei_flag == 1 || (mem_photo_protected != null && mem_photo_protected.equals("Y"))) {
                                                Unified_frag_for_list mFrag = ((Unified_frag_for_list) fragment);
                                                mFrag.EIACCEPT_NAME = profile.PROFILE.NAME;
                                                mFrag.EIACCEPT_MATRIID = profile.PROFILE.MATRIID;
                                                mFrag.EIACCEPT_IMAGE = holderListItem.unified_photo;
                                                String details = Constants.Confirm_EI_popup_BasicDetails(profile.PROFILE.COUNTRY, profile.PROFILE.STATE, profile.PROFILE.CITY, profile.PROFILE.HEIGHT, profile.PROFILE.AGE);
                                                // Must run before openConfirmEIpoup, because it
                                                // fills memPhotoUrl and blur_value, which that call
                                                // reads.
                                                Confirm_EI_popup_PhotoURL(profile.PROFILE);
                                                Constants.openConfirmEIpoup(null, fragment, profile.PROFILE.MATRIID, profile.PROFILE.NAME, details, memPhotoUrl, blur_value);
                                            } else {
                                                MailboxUtil.getInstance().callExpressSendMail(activity, fragment, profile.PROFILE.NAME, profile.PROFILE.MATRIID, holderListItem.unified_photo);
                                            }
                                            return true;
                                        }
                                    });
                                    popup.show();
                                }
                            }
                        });
                    } else {
                        holderListItem.more_options.setVisibility(View.GONE);
                    }
                } else {
                    // Reached when the record has no primary and no secondary action.
                    holderListItem.primary_secondary_action_layout.setVisibility(View.GONE);
                }

                // The high-water mark only moves forward and ignores negative indices.
                if (listposition > lastPosition && listposition >= 0) {
                    lastPosition = listposition;
                }

            } else if (holder instanceof VHItem) {
                VHItem vhItem = (VHItem) holder;
                // The upgrade banner expects at least four header entries: banner text, upgrade
                // text, banner image at index 2 and button image at index 3. An empty first entry
                // leaves the banner text as inflated, and a shorter list throws into the catch.
                if (!headerlist.get(0).isEmpty()) {
                    vhItem.bannertext.setText(Constants.fromAppHtml(headerlist.get(0)));
                    vhItem.bannertext.setVisibility(View.VISIBLE);
                }
                vhItem.upgradetxt.setText(Constants.fromAppHtml(headerlist.get(1)));
                vhItem.upgradetxt.setTypeface(null, Typeface.BOLD_ITALIC);
                vhItem.upgradetxt.setTypeface(null, Typeface.BOLD);
                Constants.loadGlideImage(activity.getApplicationContext(), headerlist.get(3), vhItem.upgrade_button, -1,-1,1);
                Constants.loadGlideImage(activity.getApplicationContext(), headerlist.get(2), vhItem.bannerimg, -1,-1,1);

            } else if (holder instanceof PendingHeader) {
                PendingHeader header = (PendingHeader) holder;
                // The pending header changes only when the first header entry is non-empty.
                if (!headerlist.get(0).isEmpty()) {
                    // The stored count picks the layout. Above 10 uses the new highlight with its
                    // own string, 1 to 10 uses the original highlight, and 0 or below hides both.
                    // Example: 12 shows the new layout and 4 shows the original.
                    int count = (Integer) PreferenceStore.getInstance().get("PENDINGHIGHLIGHT_CNT", 0);
                    if (count > 10) {
                        header.pendinghighlight.setVisibility(View.GONE);
                        header.pendinghighlightnew.setVisibility(View.VISIBLE);
                        header.headerContent1.setText(Constants.fromAppHtml(String.format(activity.getResources().getString(R.string.pending_header_new_txt), "" + count)));
                    } else if (count > 0) {
                        header.pendinghighlight.setVisibility(View.VISIBLE);
                        header.pendinghighlightnew.setVisibility(View.GONE);
                        header.headerContent.setText(Constants.fromAppHtml(String.format(activity.getResources().getString(R.string.pending_header), "" + count)));
                    } else {
                        header.pendinghighlight.setVisibility(View.GONE);
                        header.pendinghighlightnew.setVisibility(View.GONE);
                    }

                }
            } else if (holder instanceof ViewHolderProgressBar) {
                ViewHolderProgressBar viewHolderProgressBar = (ViewHolderProgressBar) holder;
                // The footer only needs its text made visible. Loading more is not triggered from
                // here.
                viewHolderProgressBar.load_more_tab_view.setVisibility(View.VISIBLE);
            } else if (holder instanceof AWPhoto) {
                AWPhoto photo = (AWPhoto) holder;
                // The add-photo header uses entry 0 as text and entry 1 as an image URL. An empty
                // URL falls back to an avatar chosen by member gender, the same way setImage
                // handles a missing photo.
                photo.promo_txt1.setText(Constants.fromAppHtml(headerlist.get(0)));
                if(!headerlist.get(1).equalsIgnoreCase("")){
                    Constants.loadGlideImage(activity.getApplicationContext(), headerlist.get(1), photo.mem_image_photo, -1,-1,1);
                }else {
                    int gender = AppState.getInstance().getMemberGender().equals("M")? R.drawable.add_photo_f_75x75_avatar:R.drawable.add_photo_m_75x75_avatar;
                    photo.mem_image_photo.setImageDrawable(ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), gender));
                }
            }
        } catch (Exception e) {
            // Logged and swallowed. The holder keeps whatever was already applied before the
            // exception.
            exe_track.TrackLog(e);
        }
    }

    /**
     * Works out the photo URL and blur flag for the confirm popup. Example: PHOTOAVAILABLE "Y", a
     * thumbnail and PHOTOPROTECTED "N" give the thumbnail with "0". "Y" or "C" protection gives
     * the thumbnail with "1". Every other case gives an empty URL with "0".
     */
    private void Confirm_EI_popup_PhotoURL(SearchResults.ProfileSummary memdetail) {
        // Reset first, so no value from an earlier popup can leak into this one.
        memPhotoUrl = "";
        blur_value = null;
        if (memdetail.PHOTOAVAILABLE.equals("Y") && memdetail.THUMBNAME != null && memdetail.PHOTOPROTECTED.equalsIgnoreCase("N")) {
            memPhotoUrl = memdetail.THUMBNAME;
        } else if (memdetail.PHOTOAVAILABLE.equals("N")) {
            memPhotoUrl = "";
        }
        // This runs after the first test, so a protected photo ends up with its thumbnail and blur
        // "1".
        if (memdetail.PHOTOAVAILABLE.equals("Y") && memdetail.THUMBNAME != null && (memdetail.PHOTOPROTECTED.equalsIgnoreCase("Y") || memdetail.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
            memPhotoUrl = memdetail.THUMBNAME;
            blur_value = "1";
        }
        // Blur defaults to "0" unless the protected branch set it.
        if (blur_value == null) {
            blur_value = "0";
        }
    }

    /**
     * Routes an action id to the fragment or MailboxUtil. Ids not listed fall to default and do
     * nothing. The source string is used only by actions 13 and 18. list_update_position is the
     * DataSet index captured when the row was bound.
     */
    private void PrimarySecondaryAction(int list_update_position, int actionId, SearchResults.CommunicationRecord mItem, ImageView view, String source) {
        switch (actionId) {
            case 1:
            case 4:
            case 7:
            case 11:
            case 22:
            case 25:
            case 32:
            case 33:
                // Paid members ("P") have the target name, id and photo view stored on the
                // fragment before the dialog opens.
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("P")) {
                    Unified_frag_for_list mFrag = (Unified_frag_for_list) fragment;
                    mFrag.EIACCEPT_NAME = mItem.PROFILE.NAME;
                    mFrag.EIACCEPT_MATRIID = mItem.PROFILE.MATRIID;
                    mFrag.EIACCEPT_IMAGE = view;
                }
                ((Unified_frag_for_list) fragment).viewCommunicationDialogActivity(list_update_position, mItem, actionId, view, 0, "");
                // Reminder analytics are sent only for action 1 and only in lists "10" and "11".
                if (actionId == 1) {
                    if (adapterfor.equals("10")) {
                        AnalyticsManager.sendEvent("PM Reminder", "SentAll", "Reminder Sent");
                    } else if (adapterfor.equals("11")) {
                        AnalyticsManager.sendEvent("PM Reminder", "SentAwaitingReply", "Reminder Sent");
                    }
                }
                break;
            case 2:
            case 10:
                // Actions 2 and 10 both open the reply screen for this record.
                MailboxUtil.getInstance().callReplyActivity(1, activity, fragment, mItem, actionId, mItem.PROFILE.MATRIID, mItem.PROFILE.NAME, view);
                break;
            case 5:
            case 35:
                ((Unified_frag_for_list) fragment).ViewMatchingProfiles();
                break;
            // Action 6 follows the same path as the first group but passes "57" as the final
            // dialog argument.
            case 6:
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("P")) {
                    Unified_frag_for_list mFrag = (Unified_frag_for_list) fragment;
                    mFrag.EIACCEPT_NAME = mItem.PROFILE.NAME;
                    mFrag.EIACCEPT_MATRIID = mItem.PROFILE.MATRIID;
                    mFrag.EIACCEPT_IMAGE = view;
                }
                ((Unified_frag_for_list) fragment).viewCommunicationDialogActivity(list_update_position, mItem, actionId, view, 0, "57");
                break;
            case 13:
                // Member type "F" gets the call-display prompt and sets the static paidPromo flag.
                // Every other member type opens the profile view instead.
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                    MailboxUtil.getInstance().viewCallDisplay(activity, fragment, mItem.PROFILE.NAME, view, source);
                    Unified_frag_for_list.paidPromo = 1;
                } else {
                    MailboxUtil.getInstance().ViewProfileCall(activity, fragment, mItem.PROFILE.MATRIID, mItem.PROFILE.NAME);
                }
                break;
            case 17: {
                // The same decision as the overflow menu. The interest is sent directly only when
                // the confirm flag is not 1 and photo protection is not "Y"; otherwise the confirm
                // popup opens.
                int confirm_ei_flag = (Integer) new PreferenceStore().get("confirm_EI_falg", 0);
                String mem_photo_protected = (String) new PreferenceStore("RememberPassword").get("Mem_Photo_protected", null);
                if (confirm_ei_flag != 1 && (mem_photo_protected == null || !mem_photo_protected.equals("Y"))) {
                    MailboxUtil.getInstance().callExpressSendMail(activity, fragment, mItem.PROFILE.NAME, mItem.PROFILE.MATRIID, view);
                } else {
                    Unified_frag_for_list mFrag = (Unified_frag_for_list) fragment;
                    mFrag.EIACCEPT_NAME = mItem.PROFILE.NAME;
                    mFrag.EIACCEPT_MATRIID = mItem.PROFILE.MATRIID;
                    mFrag.EIACCEPT_IMAGE = view;
                    String details = Constants.Confirm_EI_popup_BasicDetails(mItem.PROFILE.COUNTRY, mItem.PROFILE.STATE, mItem.PROFILE.CITY, mItem.PROFILE.HEIGHT, mItem.PROFILE.AGE);
                    Confirm_EI_popup_PhotoURL(mItem.PROFILE);
                    Constants.openConfirmEIpoup(null, fragment, mItem.PROFILE.MATRIID, mItem.PROFILE.NAME, details, memPhotoUrl, blur_value);
                }
                break;
            }
            case 18:
                communication.InvokePaidPromoDialog("", view, source);
                // The static flag is set after the promo dialog is invoked and is left for other
                // code to read.
                Unified_frag_for_list.paidPromo = 1;
                break;
            case 20:
                MailboxUtil.getInstance().AddPhotoDialog(activity, mItem.PROFILE.MATRIID);
                break;
            case 21:
            case 37:
                // Marks an unread record as read in memory before opening the profile. Later
                // rebinds then drop its unread colouring and delivered icon.
                if (mItem.COMSTATUS == 1) {
                    mItem.COMSTATUS = 2;
                }
                MailboxUtil.getInstance().ViewProfileCall(activity, fragment, mItem.PROFILE.MATRIID, mItem.PROFILE.NAME);
                break;
            case 23:
                // The target id is read from DataSet at the captured index rather than from mItem;
                // both are the same record while the list keeps its order.
                MailboxUtil.getInstance().callEditProfile(fragment, activity, DataSet.get(list_update_position).PROFILE.MATRIID, 2);
                AnalyticsManager.sendEvent("Horoscope Request", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click");
                break;
            case 24:
                ((Unified_frag_for_list) fragment).callViewHoroscope(mItem, view);
                break;
            case 29:
                ((Unified_frag_for_list) fragment).ViewMatchingProfiles();
                break;
            case 30:
                // Changes the record itself, so a profile without a photo carries an empty
                // thumbnail into the send-mail screen.
                if (mItem.PROFILE.PHOTOAVAILABLE.equals("N")) {
                    mItem.PROFILE.THUMBNAME = "";
                }
                MailboxUtil.getInstance().callSendmailActivity(1, activity, fragment, mItem, actionId, mItem.PROFILE.MATRIID, mItem.PROFILE.NAME, mItem.PROFILE.THUMBNAME);
                break;
            case 36:
                // Stores the type and id in the AppState singleton and the row index on the
                // fragment before particularfrag runs. COMTYPE is parsed again and throws on
                // non-numeric text.
                AppState.getInstance().UNIFIED_COMTYPE_ADD = DataSet.get(list_update_position).COMTYPE;
                AppState.getInstance().UNIFIED_ADD_INFO_MATRIID = DataSet.get(list_update_position).PROFILE.MATRIID;
                if (fragment != null) {
                    ((Unified_frag_for_list) fragment).list_update_position = list_update_position;
                }
                MailboxUtil.getInstance().particularfrag(fragment, activity, Integer.valueOf(DataSet.get(list_update_position).COMTYPE), DataSet.get(list_update_position).PROFILE.MATRIID, true);
                break;
            case 40:
                // Fills the static fields so that code outside this adapter can finish the accept
                // after firstTimePMAccept.
                mPos = list_update_position;
                UnifiedHomeAdapter.mItem = mItem;
                mActionType = 2;
                ((Unified_frag_for_list) fragment).firstTimePMAccept(mItem.PROFILE.MATRIID);
                break;
            case 41:
            case 42:
            case 43:
            // This group passes 1 as the fifth dialog argument; ids 58 and 60 to 76 below pass 0.
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 59:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
                ((Unified_frag_for_list) fragment).viewCommunicationDialogActivity(list_update_position, mItem, actionId, view, 1, "");
                break;
            case 58:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
                ((Unified_frag_for_list) fragment).viewCommunicationDialogActivity(list_update_position, mItem, actionId, view, 0, "");
                break;
            // Ids without a case, such as 3, 12 or 100, do nothing when clicked.
            default:
                break;
        }
    }

    /**
     * One listener class serves several views and chooses its behaviour by the clicked view's id.
     * actiontype matters only for the primary and secondary buttons. position and item are fixed
     * when the row is bound.
     */
    class setOnClickAction implements View.OnClickListener {
        private final int position, actiontype;
        private final View image;
        private final SearchResults.CommunicationRecord item;

        setOnClickAction(int position, int type, SearchResults.CommunicationRecord item, View imageView) {
            this.position = position;
            this.item = item;
            this.image = imageView;
            this.actiontype = type;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.unified_pending_action_txt:
                    // Opening the thread marks an unread record as read in memory.
                    if (item.COMSTATUS == 1) {
                        item.COMSTATUS = 2;
                    }
                    // Sets the other profile's gender to the opposite of the signed-in member's
                    // before the threaded view opens.
                    if (AppState.getInstance().getMemberGender().equals("M")) {
                        item.PROFILE.GENDER = "F";
                    } else {
                        item.PROFILE.GENDER = "M";
                    }
                    Unified_frag_for_list mtemp = ((Unified_frag_for_list) fragment);
                    mtemp.InvokeThreadedView(position, item.PROFILE.MATRIID, item.PROFILE.NAME, item.PROFILE.PHOTOAVAILABLE.equals("Y"), item.PROFILE.PHOTOPROTECTED, (ImageView) image, item);
                    // Tabs 1 to 5 each log their own threaded-view screen name. Any other tab
                    // value logs nothing.
                    switch (UnifiedHomeFragment.tracktabselect) {
                        case 1:
                            AnalyticsManager.sendScreenViewFA(activity, "InboxPending/ThreadedView");
                            break;
                        case 2:
                            AnalyticsManager.sendScreenViewFA(activity, "InboxAccepted/ThreadedView");
                            break;
                        case 3:
                            AnalyticsManager.sendScreenViewFA(activity, "InboxDeclined/ThreadedView");
                            break;
                        case 4:
                            AnalyticsManager.sendScreenViewFA(activity, "SentAll/ThreadedView");
                            break;
                        case 5:
                            AnalyticsManager.sendScreenViewFA(activity, "SentAwaitingReply/ThreadedView");
                            break;

                    }
                    break;
                case R.id.unified_primary_action:
                    // Also ignored while the long-press flag is set. The fragment gets the row
                    // index with secondaryactiontaken set to false, and two static flags are
                    // raised. The action itself runs only with a network connection; the flags are
                    // set even when offline.
                    if (!Unified_frag_for_list.IsLongPressListener) {
                        ((Unified_frag_for_list) fragment).list_update_position = position;
                        ((Unified_frag_for_list) fragment).secondaryactiontaken = false;
                        Unified_frag_for_list.pri_sec_actiontaken = true;
                        Unified_frag_for_list.makeacceptedcallfrompending = true;
                        if (Config.getInstance().isNetworkAvailable()) {
                            // The source code depends on the tab: "55" for tabs 4 and 5, "53" for
                            // tab 2, and empty otherwise.
                            switch (UnifiedHomeFragment.tracktabselect) {
                                case 5:
                                case 4:
                                    PrimarySecondaryAction(position, actiontype, item, (ImageView) image, "55");
                                    break;
                                case 2:
                                    PrimarySecondaryAction(position, actiontype, item, (ImageView) image, "53");
                                    break;
                                default:
                                    PrimarySecondaryAction(position, actiontype, item, (ImageView) image, "");
                                    break;
                            }
                        }
                    }
                    break;

                case R.id.unified_secondary_action:
                    // Mirrors the primary branch but sets secondaryactiontaken to true, uses
                    // sources "56" and "52", and leaves the static flags untouched.
                    if (!Unified_frag_for_list.IsLongPressListener) {
                        ((Unified_frag_for_list) fragment).list_update_position = position;
                        ((Unified_frag_for_list) fragment).secondaryactiontaken = true;
                        if (Config.getInstance().isNetworkAvailable()) {
                            switch (UnifiedHomeFragment.tracktabselect) {
                                case 5:
                                case 4:
                                    PrimarySecondaryAction(position, actiontype, item, (ImageView) image, "56");
                                    break;
                                case 2:
                                    PrimarySecondaryAction(position, actiontype, item, (ImageView) image, "52");
                                    break;
                                default:
                                    PrimarySecondaryAction(position, actiontype, item, (ImageView) image, "");
                                    break;
                            }
                        }
                    }
                    break;
                case R.id.tv_unified_readmsg:
                    // Shows the complete message text in a plain dialog with only an OK button.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setMessage(Constants.fromAppHtml(item.COMACTIONCONTENT));
                    alertDialogBuilder.setPositiveButton("OK", null);
                    alertDialogBuilder.show();
                    break;
                case R.id.unified_online:
                    // Passes the profile's photo, block and ignore values through so the chat
                    // entry point can decide what to show.
                    communication.Invokechat((ImageView) image, item.PROFILE.MATRIID, item.PROFILE.NAME, item.PROFILE.PHOTOAVAILABLE, item.PROFILE.PHOTOPROTECTED, item.PROFILE.THUMBNAME, item.PROFILE.BLOCKED, item.PROFILE.IGNORED);
                    break;
            }
        }
    }

    /**
     * Sets the action-tag and time icons for the list type and direction, then the tag text, then
     * the photo. Lists "10" and "11" form one branch; lists other than "00", "01" and "02" form a
     * second; those three form the last.
     */
    private void setImage(final SearchResults.CommunicationRecord item, final ViewHolder holderListItem, int position) {
        String blocked = item.PROFILE.BLOCKED;
        String ignored = item.PROFILE.IGNORED;
        String phoneverified = item.PROFILE.PHONEVERIFIED;
        // In lists "10" and "11" the tag shows a delivered icon for COMSTATUS 1 and a read icon
        // otherwise. The time icon depends on COMACTIONTYPE being 1, 2 or anything else.
        if (adapterfor.equalsIgnoreCase("10") || adapterfor.equalsIgnoreCase("11")) {
            if (item.COMSTATUS == 1) {
                holderListItem.unified_action_tag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.icn_delivered), null, null, null);
                holderListItem.unified_action_tag.setCompoundDrawablePadding(5);
            } else {
                holderListItem.unified_action_tag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.icn_read), null, null, null);
                holderListItem.unified_action_tag.setCompoundDrawablePadding(5);
            }
            int drawable = 0;
            if (item.COMACTIONTYPE == 1) {
                drawable = R.drawable.in;
            } else if (item.COMACTIONTYPE == 2) {
                drawable = R.drawable.up_arrow_green;
            } else {
                drawable = R.drawable.up_arrow_red;
            }
            holderListItem.unified_sr_time.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, drawable), null, null, null);
            holderListItem.unified_sr_time.setCompoundDrawablePadding(5);
        } else {
            // Lists outside all of the named values show only an in or out arrow on the tag,
            // chosen by COMACTIONTYPE 1 or not.
            if (!adapterfor.equalsIgnoreCase("01") && !adapterfor.equalsIgnoreCase("02") && !adapterfor.equalsIgnoreCase("00")) {
                if (item.COMACTIONTYPE == 1) {
                    holderListItem.unified_action_tag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.in), null, null, null);
                    holderListItem.unified_action_tag.setCompoundDrawablePadding(5);

                } else {
                    holderListItem.unified_action_tag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.out), null, null, null);
                    holderListItem.unified_action_tag.setCompoundDrawablePadding(5);
                }
            } else {
                int drawable = 0;
                // Lists "00" and "01" use green arrows, and list "02" uses red ones. Incoming
                // (COMACTIONTYPE 1) points one way and every other type the other.
                if (adapterfor.equalsIgnoreCase("01") || adapterfor.equalsIgnoreCase("00")) {
                    if (item.COMACTIONTYPE == 1) {
                        drawable = R.drawable.in;
                    } else {
                        drawable = R.drawable.up_arrow_green;
                    }
                } else {
                    if (item.COMACTIONTYPE == 1) {
                        drawable = R.drawable.down_arrow_red;
                    } else {
                        drawable = R.drawable.up_arrow_red;
                    }
                }
                holderListItem.unified_sr_time.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, drawable), null, null, null);
                holderListItem.unified_sr_time.setCompoundDrawablePadding(5);


                // Record types listed in AppState's COMTYPE get the delivered or read tag icon.
                if (AppState.getInstance().COMTYPE.contains(item.COMTYPE)) {
                    if (item.COMSTATUS == 1) {
                        holderListItem.unified_action_tag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.icn_delivered), null, null, null);
                        holderListItem.unified_action_tag.setCompoundDrawablePadding(5);

                    } else {
                        holderListItem.unified_action_tag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.icn_read), null, null, null);
                        holderListItem.unified_action_tag.setCompoundDrawablePadding(5);
                    }
                } else {
                    // In lists "01" and "02", an unread row that is not selected loses its tag
                    // icon and gets a tinted background that overrides the colours set in
                    // onBindViewHolder. Selected or read rows only lose the tag icon.
                    if ((adapterfor.equalsIgnoreCase("01") || adapterfor.equalsIgnoreCase("02")) && item.COMSTATUS == 1 && !selectedArray.contains(position)) {
                        holderListItem.unified_action_tag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        holderListItem.primary_secondary_action_layout.setBackgroundColor(Color.rgb(234, 252, 251));
                        holderListItem.secondLinearLyt.setBackgroundColor(Color.rgb(234, 252, 251));
                    } else if (adapterfor.equalsIgnoreCase("02") || adapterfor.equalsIgnoreCase("01")) {
                        holderListItem.unified_action_tag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
            }

        }

        // An empty tag hides the label. A null tag throws before this point or here.
        if (!item.COMACTIONTAG.equals("")) {
            holderListItem.unified_action_tag.setVisibility(View.VISIBLE);
            // Upper-cased only when the device locale reports "en". Other locales keep the
            // original case.
            String value = Constants.getcurrentlocaleofdevice(1).equals("en") ? item.COMACTIONTAG.trim().toUpperCase() : item.COMACTIONTAG.trim();
            holderListItem.unified_action_tag.setText(Constants.fromAppHtml(value));
            // Incoming rows in list "00" show a "new" badge on the right when SHOWBUBBLE is "1".
            // Otherwise every compound icon is cleared, including any left icon set above.
            if (adapterfor.equalsIgnoreCase("00") && item.COMACTIONTYPE == 1) {
                String isnew = item.SHOWBUBBLE;
                if (isnew != null && isnew.equals("1")) {
                    holderListItem.unified_action_tag.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.img_new), null);
                    holderListItem.unified_action_tag.setCompoundDrawablePadding(5);
                } else {
                    holderListItem.unified_action_tag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        } else {
            holderListItem.unified_action_tag.setVisibility(View.GONE);
        }
        holderListItem.unified_blur_text.setVisibility(View.GONE);
        // The same status test as in onBindViewHolder. Deleted or unverified profiles get a
        // deleted placeholder of the gender opposite to the member's.
        if ((item.PROFILE.PROFILESTATUS > 0 && item.PROFILE.PROFILESTATUS != 6 && item.PROFILE.PROFILESTATUS != 3) || (phoneverified != null && phoneverified.equals("N") && (blocked != null && !blocked.equalsIgnoreCase("Y")))) {

            if (AppState.getInstance().getMemberGender().equals("M")) {
                holderListItem.unified_photo.setImageDrawable(ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), R.drawable.female_profile_deleted));

            } else {
                holderListItem.unified_photo.setImageDrawable(ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), R.drawable.male_profile_deleted));

            }

        } else if (item.PROFILE.PHOTOAVAILABLE.equals("Y")) {
            // Switching on a null PHOTOPROTECTED throws. "Y" and "C" go through ViewUtil with
            // modes 1 and 3, and both gender branches make the same call. Any other value loads
            // the thumbnail directly when it is not null.
            switch (item.PROFILE.PHOTOPROTECTED) {
                case "Y":
                    if (AppState.getInstance().getMemberGender().equals("M")) {
                        mViewUtil.setMemberImage(holderListItem.unified_photo, item.PROFILE.THUMBNAME, holderListItem.unified_blur_text, 1);
                    } else {
                        mViewUtil.setMemberImage(holderListItem.unified_photo, item.PROFILE.THUMBNAME, holderListItem.unified_blur_text, 1);
                    }
                    break;
                case "C":
                    if (AppState.getInstance().getMemberGender().equals("M")) {
                        mViewUtil.setMemberImage(holderListItem.unified_photo, item.PROFILE.THUMBNAME, holderListItem.unified_blur_text, 3);
                    } else {
                        mViewUtil.setMemberImage(holderListItem.unified_photo, item.PROFILE.THUMBNAME, holderListItem.unified_blur_text, 3);
                    }
                    break;
                default:
                    if(item.PROFILE.THUMBNAME != null){
                        Constants.loadGlideImage(activity.getApplicationContext(),item.PROFILE.THUMBNAME,holderListItem.unified_photo, -1, -1,1);
                    }
                    break;
            }
        } else {

            // Profiles without a photo get the add-photo avatar of the gender opposite to the
            // member's.
            if (AppState.getInstance().getMemberGender().equals("M")) {
                holderListItem.unified_photo.setImageDrawable(ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), R.drawable.add_photo_f_75x75_avatar));
            } else {
                holderListItem.unified_photo.setImageDrawable(ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), R.drawable.add_photo_m_75x75_avatar));
            }
        }
        // Hidden again after the image call, so the blur label never stays visible after a bind.
        holderListItem.unified_blur_text.setVisibility(View.GONE);
    }

    /**
     * Chooses the display name. A blocked profile shows its real name; PHONEVERIFIED "N" and other
     * inactive statuses show a deleted label built around the member id, with the id row hidden. A
     * null NAME leaves the name empty.
     */
    private void setName(final SearchResults.CommunicationRecord item, final ViewHolder holderListItem) {
        String blocked = item.PROFILE.BLOCKED;
        String ignored = item.PROFILE.IGNORED;
        String phoneverified = item.PROFILE.PHONEVERIFIED;
        if (item.PROFILE.NAME != null) {
            String memberName = "";
            // This test also counts a blocked profile. Blocked is checked first in the inner
            // branches, so it wins over the other two cases.
            if ((item.PROFILE.PROFILESTATUS > 0 && item.PROFILE.PROFILESTATUS != 6 && item.PROFILE.PROFILESTATUS != 3) || (blocked != null && blocked.equalsIgnoreCase("Y")) || (phoneverified != null && phoneverified.equals("N"))) {
                holderListItem.unified_below_name_matriId.setVisibility(View.GONE);
                if (blocked != null && blocked.equalsIgnoreCase("Y")) {
                    holderListItem.unified_below_name_matriId.setVisibility(View.VISIBLE);
                    holderListItem.unified_name.setVisibility(View.VISIBLE);
                    memberName = item.PROFILE.NAME.trim();
                } else if (phoneverified != null && phoneverified.equals("N")) {
                    holderListItem.unified_matriId.setVisibility(View.GONE);
                    holderListItem.unifieddivider1.setVisibility(View.GONE);
                    memberName = activity.getResources().getString(R.string.mailbox_del_profile) + " (" + item.PROFILE.MATRIID + ") " + activity.getResources().getString(R.string.mailbox_temp_deleted_profile);
                } else {
                    holderListItem.unified_matriId.setVisibility(View.GONE);
                    holderListItem.unifieddivider1.setVisibility(View.GONE);
                    memberName = activity.getResources().getString(R.string.mailbox_del_profile) + " (" + item.PROFILE.MATRIID + ") " + activity.getResources().getString(R.string.mailbox_deleted_profile);
                }


            } else {
                holderListItem.unified_below_name_matriId.setVisibility(View.VISIBLE);
                holderListItem.unified_name.setVisibility(View.VISIBLE);
                memberName = item.PROFILE.NAME.trim();
            }
            // The name is wrapped in markup, converted with fromAppHtml and back to a String,
            // trimmed, and then converted again for display.
            memberName = Constants.fromAppHtml("<br><I>" + memberName + "</I></br>").toString();
            memberName = memberName.trim();
            holderListItem.unified_name.setText(Constants.fromAppHtml(memberName));
        } else {

            holderListItem.unified_name.setText("");
        }
    }

    /**
     * Toggles one value and rebinds every row. The parameter is an Integer, so remove takes the
     * object overload and removes by value, not by index. Example: selection [2, 5] with 5 toggled
     * becomes [2] and returns 1.
     */
    public int setNewSelection(Integer position) {
        if (selectedArray.contains(position)) {
            selectedArray.remove(position);
        } else {
            selectedArray.add(position);
        }
        notifyDataSetChanged();
        return selectedArray.size();
    }

    /**
     * Removes by value because of the Integer parameter. A value that is not present leaves the
     * selection unchanged, but every row is still rebound.
     */
    public void removeSelection(Integer position) {
        selectedArray.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so changes the caller makes go straight into the adapter's
     * selection without a rebind.
     */
    public ArrayList getSelection() {
        return selectedArray;
    }

    @Override
    public int getItemCount() {
        // Example: 8 records and 1 header with totalRecCount 20 give 10 rows (9 plus the footer).
        // Once all 20 are loaded the count is 21, with no footer.
        int itemcount = DataSet.size();
        int totalCount = itemcount + this.headerPosition.size();
        if (itemcount == ((Unified_frag_for_list) fragment).totalRecCount) {
            return totalCount;
        } else {
            return totalCount + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder = null;
        // Both promo flags are re-read from the per-profile store every time a holder is created,
        // including plain item rows.
        profileanalyzer_init = (int) new PreferenceStore("RememberPassword").get(AppState.getInstance().GETPROFILEID + "_Profile_Analyzer", 0);
        assist_decline_init = (int) new PreferenceStore("RememberPassword").get(AppState.getInstance().GETPROFILEID + "_Assist_decline_promo", 0);
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unified_listview, parent, false);
            // The listener forwards the raw adapter position, headers included, to the fragment's
            // profile view call.
            mViewHolder = new ViewHolder(view, new ViewHolder.ViewHolderClicks() {
                @Override
                public void profileClick(View caller, int position) {
                    ((Unified_frag_for_list) fragment).InvokeViewProfileCall(position);
                }

            });
        } else if (viewType == TYPE_HEADER) {
            // The horoscope flag and star value feed the decline-promo test below. An empty star
            // or "0" counts as missing.
            int turadavailable = (int) new PreferenceStore("RememberPassword").get("Horoscope_available", 0);
            String star = (String) new PreferenceStore("RememberPassword").get("Star", "");
            // List "00" always gets the pending-count header, whose content is filled during
            // binding.
            if (adapterfor.equalsIgnoreCase("00")) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_pending_highlight_header, parent, false);
                mViewHolder = new PendingHeader(view);
            } else if (adapterfor.equalsIgnoreCase("02")) {
                // the decline promo is shown while the profile analyzer was not opened and the profile misses a photo, horoscope or star
                boolean showDeclinePromo = profileanalyzer_init == 0 && ((AppState.getInstance().getMemberStats() != null && !((String) AppState.getInstance().getMemberStats().get("PHOTOAVAILABLE")).equals("Y")) || turadavailable == 0 || star.equals("") || star.equals("0"));
                // The two decline promos alternate by visit parity. Even visits prefer the profile
                // promo and then the assist promo, while odd visits prefer the assist promo first.
                // When neither applies, an empty placeholder holder is created.
                if (AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0) {
                    if (showDeclinePromo) {
                        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_declined_promo, parent, false);
                        mViewHolder = new DeclineHeader(view);
                    } else if (assist_decline_init == 0) {
                        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_declined_assist_promo, parent, false);
                        mViewHolder = new DeclineAssistHeader(view);
                    }
                } else {
                    if (assist_decline_init == 0) {

                        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_declined_assist_promo, parent, false);
                        mViewHolder = new DeclineAssistHeader(view);

                    } else if (showDeclinePromo) {

                        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_declined_promo, parent, false);
                        mViewHolder = new DeclineHeader(view);

                    }
                }
                // Neither promo applies, so an empty plain view fills the header slot; it avoids
                // returning a null holder for a header.
                if (mViewHolder == null) {
                    mViewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                    };
                }

            } else if (adapterfor.equalsIgnoreCase("11") && AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0
                    && AppState.getInstance().getMemberStats().get("PHOTOTHUMB") == null) {
                // Only list "11", on even visit counts, when the member has no photo thumbnail,
                // gets the add-photo header.
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.awreply_addphoto, parent, false);
                mViewHolder = new AWPhoto(view);
            } else {
                // Every other header falls back to the upgrade banner, which is bound from
                // headerlist entries 0 to 3.
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_list_item, parent, false);
                mViewHolder = new VHItem(view);
            }

        } else if (viewType == TYPE_FOOTER) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footer, parent, false);
            mViewHolder = new ViewHolderProgressBar(view);
        }
        // A view type other than the three constants would return null, but getItemViewType
        // produces only those three.
        return mViewHolder;
    }

    /**
     * Footer holder. Binding only makes its text visible; the container and progress bar are
     * looked up but not used here.
     */
    private class ViewHolderProgressBar extends RecyclerView.ViewHolder {
        LinearLayout search_footer_container;
        ProgressBar load_more_progressBar;
        public TextView load_more_tab_view;

        ViewHolderProgressBar(View view) {
            super(view);
            load_more_tab_view = (TextView) view.findViewById(R.id.load_more_tab_view);
            search_footer_container = (LinearLayout) view.findViewById(R.id.search_footer_container);
            load_more_progressBar = (ProgressBar) view.findViewById(R.id.load_more_progressBar);
        }
    }

    @SuppressWarnings("ResourceType")
    private void setPrimarySecondaryView(final int id, String label, TextView textView, int mType) {
        // Made visible first, so only the default branch can leave it hidden.
        textView.setVisibility(View.VISIBLE);
        switch (id) {
            case 1:
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.reminder_orange), null, null, null);
                break;
            case 2:
                if (mType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.reply_inbox), null, null, null);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.reply_orange), null, null, null);
                }
                break;
            case 5:
            case 35:
                if (mType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.matches_inbox), null, null, null);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.matches_orange), null, null, null);
                }
                break;
            case 6:
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.reminder_inbox), null, null, null);
                break;
            case 7:
            case 40:
            case 58:
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                break;
            case 4:
            case 11:
            case 32:
            case 33:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 59:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 13:
                // For this id and several below, an mType other than 1 or 2 leaves whatever icon
                // the view already had.
                if (mType == 1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.phone_inbox), null, null, null);
                } else if (mType == 2) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.phone_orange), null, null, null);
                }
                break;
            case 17:
                if (mType == 1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_interest_inbox), null, null, null);
                } else if (mType == 2) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_interest_orange), null, null, null);
                }
                break;
            case 18:
                if (mType == 1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_paid_inbox), null, null, null);
                } else if (mType == 2) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_paid_orange), null, null, null);
                }
                break;
            case 20:
                if (mType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.add_photo_inbox), null, null, null);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.add_photo_orange), null, null, null);
                }
                break;
            case 22:
                if (mType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.photo_password_inbox), null, null, null);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.photo_password), null, null, null);
                }
                break;
            case 23:
                if (mType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.add_horoscope_inbox), null, null, null);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.accept_horoscope_orange), null, null, null);
                }
                break;
            case 24:
                if (mType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.horoscope_vp_inbox), null, null, null);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.horoscope_vp), null, null, null);
                }
                break;
            case 25:
                if (mType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.approve_horoscope_inbox), null, null, null);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.approve_horoscope_green), null, null, null);
                }
                break;
            case 29:
                if (mType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.view_reference_inbox), null, null, null);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.view_reference_orange), null, null, null);
                }
                break;
            case 30:
                if (mType == 1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_mail_inbox), null, null, null);

                } else if (mType == 2) {

                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_orange), null, null, null);
                }
                break;
            case 31:
            case 34:
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_mail_inbox), null, null, null);
                break;
            case 36:
            case 37:
                if (mType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_editrequst_inbox), null, null, null);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_editrequst), null, null, null);
                }
                break;
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
                if (mType == 1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.unified_inbox_tick), null, null, null);
                } else if (mType == 2) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.accepted_orange), null, null, null);
                }
                break;
            case 100:
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.icn_unlock), null, null, null);
                break;
            // Unknown ids hide the button, even though onBindViewHolder had just made it visible
            // and set its text.
            default:
                textView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Decline promo that leads to the profile analyzer. The "Opened" event fires each time a
     * holder is created, not on each bind.
     */
    class DeclineHeader extends RecyclerView.ViewHolder {
        public TextView promo_btn_photo;

        DeclineHeader(View view) {
            super(view);
            promo_btn_photo = (TextView) view.findViewById(R.id.promo_btn_photo);
            AnalyticsManager.sendEvent("AddPhoto" , "InboxDeclined" ,"Opened");
            promo_btn_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ProfileAnalyzer.class);
                    activity.startActivity(intent);
                    // Storing 1 under the profile-scoped key makes later onCreateViewHolder calls
                    // read profileanalyzer_init as 1, which turns this promo off.
                    new PreferenceStore("RememberPassword").put(AppState.getInstance().GETPROFILEID + "_Profile_Analyzer", 1);
                    AnalyticsManager.sendEvent("Profile-Analyzer-" + activity.getResources().getString(R.string.app_name), "decline" , "click");
                }
            });
        }
    }

    /**
     * Add-photo header for list "11". The event fires when the holder is created, and the button
     * opens the add-photo dialog with an empty member id.
     */
    class AWPhoto extends RecyclerView.ViewHolder {
        public TextView promo_txt1;
        public TextView promo_photo_btn;
        public CircleImageView mem_image_photo;

        AWPhoto(View view) {
            super(view);
            promo_photo_btn = (TextView) view.findViewById(R.id.promo_photo_btn);
            promo_txt1 = (TextView) view.findViewById(R.id.promo_txt1);
            mem_image_photo = (CircleImageView) view.findViewById(R.id.mem_image_photo);
            AnalyticsManager.sendEvent("AddPhoto" , "SentAwaitingReply" ,"Opened");
            promo_photo_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MailboxUtil.getInstance().AddPhotoDialog(activity, "");
                }
            });
        }
    }

    /**
     * Assist promo for the declined list. The contact number is read once, when the holder is
     * created, and fills the call-to-action text.
     */
    class DeclineAssistHeader extends RecyclerView.ViewHolder {
        public TextView consultation;
        public LinearLayout inbox_dec_assist_lay;

        DeclineAssistHeader(View view) {
            super(view);
            consultation = (TextView) view.findViewById(R.id.consultation);
            inbox_dec_assist_lay = (LinearLayout) view.findViewById(R.id.inbox_dec_assist_lay);
            final String assistContactno = (String) new PreferenceStore().get("AssistContactno", "");
            consultation.setText(activity.getResources().getString(R.string.assist_decline_cta_txt, assistContactno));
            inbox_dec_assist_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored before anything else, so later holder creation skips this
                    // promo even if the dial step does nothing.
                    new PreferenceStore("RememberPassword").put(AppState.getInstance().GETPROFILEID + "_Assist_decline_promo", 1);
                    ((Unified_frag_for_list) fragment).callassistservice();

                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call. An empty number skips it.
                    if (assistContactno != null && !assistContactno.equals("")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + assistContactno.trim()));
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Pending-count header. Tapping anywhere on it opens the fragment's highlight popup; the text
     * and layouts are filled during binding.
     */
    class PendingHeader extends RecyclerView.ViewHolder {
        LinearLayout pendinghighlight, pendinghighlightnew;
        private TextView headerContent, headerContent1;

        PendingHeader(View view) {
            super(view);
            headerContent = (TextView) view.findViewById(R.id.headerContent);
            headerContent1 = view.findViewById(R.id.headerContent1);
            pendinghighlight = (LinearLayout) view.findViewById(R.id.pendingcount);
            pendinghighlightnew = (LinearLayout) view.findViewById(R.id.pendingcountnew);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Unified_frag_for_list) fragment).openPopupHighLight();

                }
            });
        }
    }

    /**
     * Upgrade banner header. Only the upgrade button is clickable; its text and images come from
     * headerlist during binding.
     */
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView bannertext, upgradetxt;
        public ImageView bannerimg, upgrade_button;
        RelativeLayout header_list_item;

        VHItem(View view) {
            super(view);
            header_list_item = (RelativeLayout) view.findViewById(R.id.header_list_item);
            bannertext = (TextView) view.findViewById(R.id.bannertext);
            upgradetxt = (TextView) view.findViewById(R.id.upgradetxt);
            bannerimg = (ImageView) view.findViewById(R.id.bannerimg);
            upgrade_button = (ImageView) view.findViewById(R.id.upgrade_button);
            upgrade_button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Logs the click, then opens the upgrade screen.
            AnalyticsManager.sendEvent("UpgradePromoBanner" ,GAVariables.EVENT_ACTION_MOD_UNIFIED ,"Clicked");
            Intent intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
            // A source extra is added only for tab 2 ("51") or tab 5 ("54"). Other tabs start the
            // screen with no source.
            if(UnifiedHomeFragment.tracktabselect == 2)
            intent.putExtra("source","51");
            else if( UnifiedHomeFragment.tracktabselect == 5)
                intent.putExtra("source","54");
            activity.startActivity(intent);
        }

    }

}
