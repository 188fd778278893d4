/*
 * Builds and shows modal popups on one shared instance: call patching, voice call, message,
 * organization search and trust badge. Each dialog it builds is kept in its own field, so listener
 * classes in this package can reach and dismiss it. Each show method first dismisses the previous
 * dialog of its kind and falls back to the BmAppstate context when given null. It then builds an
 * untitled, transparent dialog through createDialog, sizes its window, fills its views and
 * attaches listener objects that hold this manager. Finally it makes the dialog cancelable and
 * shows it. Exceptions thrown by show or dismiss are caught and dropped.
 */
package popups;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.model.CallDetailsResponse;
import app.prefs.PreferenceStore;
import app.util.UiHelper;

import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.trustbadge.DismissCallBackInterface;
import com.google.android.material.textfield.TextInputLayout;

public class PopupManager {
    /**
     * Eager singleton: every caller of getInstance shares one set of dialog fields, so opening a
     * popup of one kind replaces any popup of that kind opened elsewhere.
     */
    public static final PopupManager instance = new PopupManager();
    public Dialog callPatchingDialog;
    public Dialog voiceCallDialog;
    public Dialog messageDialog;
    public Dialog connectDialog;
    public Dialog organizationDialog;
    public Dialog trustBadgeDialog;
    public Dialog confirmDialog;
    /** A one-off popup a screen builds with createDialog (e.g. the permission-denied info). */
    public Dialog dialog;

    /**
     * These static accessors let listener classes read a dialog field through the manager they
     * were given. Each returns whatever the field holds, which is null before it is assigned.
     */
    public static Dialog getCallPatchingDialog(PopupManager popupManager) {
        return popupManager.callPatchingDialog;
    }

    public static Dialog getVoiceCallDialog(PopupManager popupManager) {
        return popupManager.voiceCallDialog;
    }

    public static Dialog getMessageDialog(PopupManager popupManager) {
        return popupManager.messageDialog;
    }

    public static Dialog getConnectDialog(PopupManager popupManager) {
        return popupManager.connectDialog;
    }

    public static Dialog getOrganizationDialog(PopupManager popupManager) {
        return popupManager.organizationDialog;
    }

    public static Dialog getTrustBadgeDialog(PopupManager popupManager) {
        return popupManager.trustBadgeDialog;
    }

    public static Dialog getConfirmDialog(PopupManager popupManager) {
        return popupManager.confirmDialog;
    }

    /**
     * Receives an id and a display name for the chosen organization or institution.
     * SuggestItemClick calls it when a suggestion row is tapped, and AddNameClickListener is also
     * handed it.
     */
    public interface OrganizationSelectListener {
        void getSelectedValue(String id, String name);
    }

    public static PopupManager getInstance() {
        return instance;
    }

    /**
     * Returns a new, unshown dialog with no title, the keyboard kept hidden, a centered
     * transparent window and the given layout. It starts non-cancelable, so callers that want
     * back-press or outside-tap dismissal must enable it, as every show method here does. A null
     * context falls back to the BmAppstate context.
     */
    public final Dialog createDialog(Context context, int layoutResId) {
        Context dialogContext = context != null ? context : BmAppstate.getInstance().getContext();
        Dialog dialog = new Dialog(dialogContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view and window styling are applied only when the dialog has a window, so
        // findViewById on the result depends on that.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setContentView(layoutResId);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows the call-patching popup for a member. callStatus chooses between the first-call and
     * second-call texts and analytics events. callStatus and userPhoto must be non-null, and
     * callStatus must parse as an int, or parseInt throws before anything is shown.
     */
    public void showCallPatchingDialog(Context context, String userName, String userPhoto, String callDuration, String remainingCount, String callStatus, String phoneNumber, VoiceCallCallback view_callback) {
        // Closes any earlier call-patching popup before the field is overwritten, so this manager
        // keeps at most one of them on screen.
        dismissDialog(this.callPatchingDialog);
        boolean whether_webrtc = false;
        if (context == null) {
            context = BmAppstate.getInstance().getContext();
        }
        Context ctx = context;
                // The VOIPTM label is always read from the BmAppstate context, even when ctx is an
                // activity.
                String whether_webrtc_str = BmAppstate.getInstance().getContext().getString(R.string.VOIPTM);
        // Read from the RememberPassword preference store with default 0. A value of exactly 1
        // sets whether_webrtc, while the callStatus branch below tests voip_tm for any non-zero
        // value.
        int voip_tm = (int) new PreferenceStore("RememberPassword").get("VOIP_TM", 0);
        if (voip_tm == 1) {
            whether_webrtc = true;
        }
        this.callPatchingDialog = createDialog(ctx, R.layout.popup_callpatching);

        // Copies the window's current attributes, then sets full width, wrapped height, centering
        // and the dialog animation. This is skipped when the dialog has no window.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = this.callPatchingDialog.getWindow();
        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.CENTER;
            wmlp.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(wmlp);
        }

        CircleImageView userImg = this.callPatchingDialog.findViewById(R.id.user_img);
        TextView userNameTxt = this.callPatchingDialog.findViewById(R.id.user_name_txt);
        TextView instructionTxt = this.callPatchingDialog.findViewById(R.id.instruction_txt);
        TextView firstInst = this.callPatchingDialog.findViewById(R.id.first_inst);
        TextView secondInst = this.callPatchingDialog.findViewById(R.id.second_inst);
        TextView thirdInst = this.callPatchingDialog.findViewById(R.id.third_inst);
        Button connectBtn = this.callPatchingDialog.findViewById(R.id.connect_her_btn);
        TextView phoneNumTxt = this.callPatchingDialog.findViewById(R.id.phone_num_txt);
        TextView noteTxt = this.callPatchingDialog.findViewById(R.id.note_txt);
        TextView secureTxt = this.callPatchingDialog.findViewById(R.id.securetxt);
        TextView remainingCountTxt = this.callPatchingDialog.findViewById(R.id.remaining_count_txt);

        View seperator = this.callPatchingDialog.findViewById(R.id.seperator);
        // Hidden up front, and nothing in this method shows it again; ConnectClickListener still
        // receives the view.
        secureTxt.setVisibility(View.GONE);

        firstInst.setText(ctx.getString(R.string.u_will_get_call, phoneNumber));
        secondInst.setText(ctx.getString(R.string.call_duration, callDuration));
        thirdInst.setText(ctx.getString(R.string.call_one_more));
        userNameTxt.setText(userName);

        // An empty URL loads the placeholder avatar, and the same drawable replaces a load that
        // fails.
        Glide.with(ctx).load(!userPhoto.isEmpty() ? userPhoto : R.drawable.edit_avatar_female).apply(new RequestOptions().error(R.drawable.edit_avatar_female)).into(userImg);

        String callDurText;
        // Example: callStatus "1" formats note_duration_second_time and logs
        // ConnectSecondTime-Opened. "0" or "2" formats note_duration_call_time and logs
        // ConnectFirstTime-Opened.
        if (Integer.parseInt(callStatus) == 1) {
                        callDurText = String.format(ctx.getResources().getString(R.string.note_duration_second_time), callDuration);
            AnalyticsManager.sendEvent("WebRTC", "Call Patching", "ConnectSecondTime-Opened");
        } else {
                        callDurText = String.format(ctx.getResources().getString(R.string.note_duration_call_time), callDuration);
            AnalyticsManager.sendEvent("WebRTC", "Call Patching", "ConnectFirstTime-Opened");
        }
        noteTxt.setText(callDurText);
        // Example: remainingCount "5" gives contacts_remain, a space, 5, a space and a newline,
        // then phone_number_reduce.
        remainingCountTxt.setText(ctx.getString(R.string.contacts_remain) + " " + remainingCount + " \n" + ctx.getString(R.string.phone_number_reduce));
        // The VOIPTM label is appended in black after contact_this_member. Otherwise, for status
        // 0, the instruction text keeps its layout default.
        if (whether_webrtc) {
            SpannableString spannableString = new SpannableString(whether_webrtc_str);
            spannableString.setSpan(new TextColorSpan(Color.BLACK), 0, whether_webrtc_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            instructionTxt.setText(TextUtils.concat(BmAppstate.getInstance().getContext().getString(R.string.contact_this_member), "", spannableString, " ", ""));
        }
        // Any non-zero status switches to the repeat-call content. The instruction is rebuilt, and
        // the black VOIPTM suffix is added only when voip_tm is non-zero. The button and third
        // line are relabelled, and the count, separator and secure views are hidden.
        if (Integer.parseInt(callStatus) != 0) {
            if (voip_tm != 0) {
                SpannableString spannableString = new SpannableString(whether_webrtc_str);
                spannableString.setSpan(new TextColorSpan(Color.BLACK), 0, whether_webrtc_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                instructionTxt.setText(TextUtils.concat(BmAppstate.getInstance().getContext().getString(R.string.contact_this_member), "", spannableString, " ", ""));
            } else {
                instructionTxt.setText(ctx.getString(R.string.contact_this_member));
            }
            connectBtn.setText(ctx.getString(R.string.connect_with_her));
            thirdInst.setText(ctx.getString(R.string.after_call));
            remainingCountTxt.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);
            secureTxt.setVisibility(View.GONE);
        }
        // The connect tap is handled by ConnectClickListener, which is handed this manager, these
        // views and the caller's callback.
        connectBtn.setOnClickListener(new ConnectClickListener(this, connectBtn, phoneNumTxt, secureTxt, noteTxt, view_callback));

        // Overrides createDialog's default so back press and outside taps close this popup.
        this.callPatchingDialog.setCancelable(true);
        this.callPatchingDialog.setCanceledOnTouchOutside(true);
        if (callPatchingDialog != null) {
            try {
                this.callPatchingDialog.show();
            } catch (Exception e) {}
        }
    }

    /**
     * Shows the voice-call popup. callCount "0" is the first call and shows how many contacts
     * remain from callDetails.PHONENOCOUNT. Any other count hides the secure text and shows the
     * calling-again line. callCount and imgUrl must be non-null, callCount must parse as an int,
     * and callDetails is read only on the first-call path.
     */
    public void showVoiceCallDialog(Context context, String userName, String imgUrl, String callCount, CallDetailsResponse callDetails, VoiceCallCallback view_callback) {
        dismissDialog(this.voiceCallDialog);
        if (context == null) {
            context = BmAppstate.getInstance().getContext();
        }
        Context ctx = context;
        this.voiceCallDialog = createDialog(ctx, R.layout.popup_voice_call);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = this.voiceCallDialog.getWindow();
        if (window == null) {
        } else {
            wmlp.copyFrom(window.getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.CENTER;
            wmlp.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(wmlp);
        }

        CircleImageView userImg = this.voiceCallDialog.findViewById(R.id.user_img);
        TextView userNameTxt = this.voiceCallDialog.findViewById(R.id.user_name_txt);
        Button callHerBtn = this.voiceCallDialog.findViewById(R.id.call_her_btn);
        TextView remainingCountTxt = this.voiceCallDialog.findViewById(R.id.remaining_count_txt);
        TextView secureTxt = this.voiceCallDialog.findViewById(R.id.securetxt);
        TextView contentTxt = this.voiceCallDialog.findViewById(R.id.content_txt);
        TextView firstInst = this.voiceCallDialog.findViewById(R.id.first_inst);
        TextView secondInst = this.voiceCallDialog.findViewById(R.id.second_inst);
        TextView subInstTxt = this.voiceCallDialog.findViewById(R.id.sub_inst_txt);

        // These three lines are made visible here; showMessageDialog inflates the same layout and
        // leaves them as the layout sets them.
        firstInst.setVisibility(View.VISIBLE);
        secondInst.setVisibility(View.VISIBLE);
        subInstTxt.setVisibility(View.VISIBLE);

        userNameTxt.setText(userName);

        Glide.with(ctx).load(!imgUrl.isEmpty() ? imgUrl : R.drawable.edit_avatar_female).apply(new RequestOptions().error(R.drawable.edit_avatar_female)).into(userImg);

        // Example: callCount 1 logs ConnectAgain-Opened, while 0 or 2 logs
        // ConnectFirstTime-Opened.
        if (Integer.parseInt(callCount) == 1) {
            AnalyticsManager.sendEvent("WebRTC", "VOIP", "ConnectAgain-Opened");
        } else {
            AnalyticsManager.sendEvent("WebRTC", "VOIP", "ConnectFirstTime-Opened");
        }

        int voip_tm = (int) new PreferenceStore("RememberPassword").get("VOIP_TM", 0);
        // Any non-zero VOIP_TM appends the VOIPTM string in black after contact_this_member. A
        // value of 0 shows contact_this_member alone.
        if (voip_tm != 0) {
                        String whether_webrtc = BmAppstate.getInstance().getContext().getString(R.string.VOIPTM);
            SpannableString spannableString = new SpannableString(whether_webrtc);
            spannableString.setSpan(new TextColorSpan(Color.BLACK), 0, whether_webrtc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTxt.setText(TextUtils.concat(BmAppstate.getInstance().getContext().getString(R.string.contact_this_member), "", spannableString, " ", ""));
        } else {
            contentTxt.setText(BmAppstate.getInstance().getContext().getString(R.string.contact_this_member));
        }

        // The repeat-call branch sets contentTxt again by the same voip_tm rule, so the content
        // line ends up the same as the block above produced.
        if (Integer.parseInt(callCount) == 0) {
            remainingCountTxt.setText(ctx.getString(R.string.contacts_remain) + " " + callDetails.PHONENOCOUNT + " \n" + ctx.getString(R.string.phone_number_reduce));
        } else {
            secureTxt.setVisibility(View.GONE);
            remainingCountTxt.setText(ctx.getString(R.string.calling_member_again));
            if (voip_tm == 0) {
                contentTxt.setText(BmAppstate.getInstance().getContext().getString(R.string.contact_this_member));
            } else {
                                String whether_webrtc2 = BmAppstate.getInstance().getContext().getString(R.string.VOIPTM);
                SpannableString spannableString2 = new SpannableString(whether_webrtc2);
                spannableString2.setSpan(new TextColorSpan(Color.BLACK), 0, whether_webrtc2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentTxt.setText(TextUtils.concat(BmAppstate.getInstance().getContext().getString(R.string.contact_this_member), "", spannableString2, " ", ""));
            }
        }
        // The call button's tap is delegated to VoiceCallClickListener with this manager and the
        // caller's callback.
        callHerBtn.setOnClickListener(new VoiceCallClickListener(this, view_callback));

        this.voiceCallDialog.setCancelable(true);
        this.voiceCallDialog.setCanceledOnTouchOutside(true);
        if (voiceCallDialog != null) {
            try {
                this.voiceCallDialog.show();
            } catch (Exception e) {}
        }
    }

    /**
     * Reuses the voice-call layout as a plain message popup. The content line shows the message
     * centered in black, the call button becomes a send-message button, and the count, divider and
     * secure views are hidden. imgUrl must be non-null.
     */
    public void showMessageDialog(Context context, String userName, String imgUrl, String message, VoiceCallCallback view_callback) {
        dismissDialog(this.messageDialog);
        if (context == null) {
            context = BmAppstate.getInstance().getContext();
        }
        Context ctx = context;
        this.messageDialog = createDialog(ctx, R.layout.popup_voice_call);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = this.messageDialog.getWindow();
        if (window == null) {
        } else {
            wmlp.copyFrom(window.getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.CENTER;
            wmlp.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(wmlp);
        }

        CircleImageView userImg = this.messageDialog.findViewById(R.id.user_img);
        TextView userNameTxt = this.messageDialog.findViewById(R.id.user_name_txt);
        TextView contentTxt = this.messageDialog.findViewById(R.id.content_txt);
        Button callHerBtn = this.messageDialog.findViewById(R.id.call_her_btn);
        View lineView = this.messageDialog.findViewById(R.id.line_view);
        TextView remainingCountTxt = this.messageDialog.findViewById(R.id.remaining_count_txt);
        TextView secureTxt = this.messageDialog.findViewById(R.id.securetxt);

        userNameTxt.setText(userName);

        Glide.with(ctx).load(!imgUrl.isEmpty() ? imgUrl : R.drawable.edit_avatar_female).apply(new RequestOptions().error(R.drawable.edit_avatar_female)).into(userImg);

        // A null message falls back to the cross_limit string; an empty string is shown as is.
        if (message == null) {
            message = ctx.getString(R.string.cross_limit);
        }

        contentTxt.setText(message);
        contentTxt.setTextColor(Color.BLACK);
        contentTxt.setGravity(Gravity.CENTER);

        // Replacing the button's params with LinearLayout ones assumes its parent is a
        // LinearLayout. The margins are raw pixels rather than dp, so their size varies with
        // screen density.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(30, 0, 30, 30);
        buttonParams.gravity = Gravity.CENTER;
        callHerBtn.setLayoutParams(buttonParams);

        callHerBtn.setText(ctx.getString(R.string.send_message));

        remainingCountTxt.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        secureTxt.setVisibility(View.GONE);
                // The send tap is handled by SendMessageClickListener with this manager and the
                // caller's callback.
                callHerBtn.setOnClickListener(new SendMessageClickListener(this, view_callback));

        this.messageDialog.setCancelable(true);
        this.messageDialog.setCanceledOnTouchOutside(true);
        if (messageDialog != null) {
            try {
                this.messageDialog.show();
            } catch (Exception e) {}
        }
    }

    /**
     * Shows a search popup where searchType 0 means organization and any other value means college
     * or institution. It sets the add-name label and field hint, then wires the add-name tap, a
     * SearchTextWatcher that queries suggestions as the user types, and a show listener.
     */
    public void showOrganizationDialog(Context context, int searchType, OrganizationSelectListener selectionListener) {
        dismissDialog(this.organizationDialog);
        if (context == null) {
            context = BmAppstate.getInstance().getContext();
        }
        Context ctx = context;
        this.organizationDialog = createDialog(ctx, R.layout.popup_instit_organization);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = this.organizationDialog.getWindow();
        if (window == null) {
        } else {
            wmlp.copyFrom(window.getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // This popup is anchored to the bottom of the screen, while the others are centered.
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(wmlp);
        }

        // The API service is created once per dialog and handed to the watcher, which reuses it
        // for every query.
        BmApiInterface apiService = UiHelper.createService(BmApiInterface.class);

        EditText organInstNameEdt = this.organizationDialog.findViewById(R.id.organ_inst_name_edt);
        RecyclerView suggestList = this.organizationDialog.findViewById(R.id.recycler_view_suggest);
        LinearLayout noResultLayout = this.organizationDialog.findViewById(R.id.no_result_lay);
        TextInputLayout autoSuggestLayout = this.organizationDialog.findViewById(R.id.auto_suggest_lay);

        TextView addName = this.organizationDialog.findViewById(R.id.add_name_txt);
        TextView noResultText = this.organizationDialog.findViewById(R.id.no_result_txt);
        TextView incorrectSpell = this.organizationDialog.findViewById(R.id.incorrect_spell);
        TextView stillTxt = this.organizationDialog.findViewById(R.id.still_txt);

        // Example: searchType 0 formats add_this_name with the organization string, while 1
        // formats it with college_inst.
        addName.setText(String.format(ctx.getString(R.string.add_this_name), ctx.getString(searchType == 0 ? R.string.organization : R.string.college_inst)));
        autoSuggestLayout.setHint(searchType == 0 ? ctx.getString(R.string.enter_organization) : ctx.getString(R.string.enter_college_instit));

        addName.setOnClickListener(new AddNameClickListener(this, selectionListener, organInstNameEdt));

        // The watcher keeps these views so SearchResultCallback can switch between the suggestion
        // list and the no-result block as replies arrive.
        organInstNameEdt.addTextChangedListener(new SearchTextWatcher(this, searchType, apiService, suggestList, noResultLayout, noResultText, incorrectSpell, stillTxt, selectionListener, ctx));

        // OrganizationShowListener is handed this manager and runs when the dialog appears.
        this.organizationDialog.setOnShowListener(new OrganizationShowListener(this));
        this.organizationDialog.setCancelable(true);
        this.organizationDialog.setCanceledOnTouchOutside(true);
        if (organizationDialog != null) {
            try {
                this.organizationDialog.show();
            } catch (Exception e) {}
        }
    }

    /**
     * Shows a centered badge popup with caller-supplied title, action text and cancel text.
     * BadgeClickListener uses the action text to decide whether a tap opens the badges screen.
     * cancelMsg must be non-null. Unlike the other popups, this window gets no animation style.
     */
    public void showTrustBadgeDialog(Context context, String title, String msg, String cancelMsg, DismissCallBackInterface show_more_callback) {
        dismissDialog(this.trustBadgeDialog);
        if (context == null) {
            context = BmAppstate.getInstance().getContext();
        }
        Context ctx = context;
        this.trustBadgeDialog = createDialog(ctx, R.layout.popup_trustbadge_post_edit);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = this.trustBadgeDialog.getWindow();
        if (window == null) {
        } else {
            wmlp.copyFrom(window.getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.CENTER;
            window.setAttributes(wmlp);
        }

        TextView badgeTitleText = this.trustBadgeDialog.findViewById(R.id.badge_title);
        TextView getBadgeText = this.trustBadgeDialog.findViewById(R.id.get_badge_txt);
        TextView cancelBadgeText = this.trustBadgeDialog.findViewById(R.id.cancel_txt);

        badgeTitleText.setText(title);
        getBadgeText.setText(msg);
        cancelBadgeText.setText(cancelMsg);

        // The cancel line is visible only when cancelMsg equals the remove_photo string; any other
        // text leaves it gone.
        cancelBadgeText.setVisibility(cancelMsg.equals(ctx.getString(R.string.remove_photo)) ? View.VISIBLE : View.GONE);

        getBadgeText.setOnClickListener(new BadgeClickListener(this, getBadgeText));

        cancelBadgeText.setOnClickListener(new BadgeCancelClickListener(this, show_more_callback));

        // BadgeDismissListener runs on every dismissal of this dialog, including the one
        // BadgeClickListener triggers, and is handed the action view and the callback.
        this.trustBadgeDialog.setOnDismissListener(new BadgeDismissListener(this, getBadgeText, show_more_callback));

        this.trustBadgeDialog.setCancelable(true);
        this.trustBadgeDialog.setCanceledOnTouchOutside(true);
        if (trustBadgeDialog != null) {
            try {
                this.trustBadgeDialog.show();
            } catch (Exception e) {}
        }
    }

    /**
     * Dismisses only a dialog that is non-null and showing, and swallows any exception from
     * dismiss. Callers can therefore run it on a stale field before rebuilding.
     */
    public final void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {}
        }
    }
}
