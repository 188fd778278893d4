package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.ProfileResponse;
import app.params.ApiUrlBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;

/**
 * What the profile screens (and the lists that open them) share: flags that tell a list how the
 * member came back from a profile, the backend calls made from several screens (accept a message,
 * horoscope match, undo an interest, relationship-manager card), and small display helpers of the
 * profile page (request links, undo bar, header size, communication labels).
 */
public class VpCommonDet {

    /** An interest was undone from a profile. */
    public static boolean eiundo;
    /** An interest was accepted from a profile: the mailbox list refreshes that row. */
    public static boolean mAcceptInterest;
    /** The profile was opened from an enlarged photo in a list (mfromEnlargeEi_pos: list position + 1). */
    public static boolean mfromEnlargeEi;
    public static int mfromEnlargeEi_pos;
    /** Opened from the shortlist. */
    public static boolean mFromShortlist;
    /** Opened from a shortlisted member's online notification: no "view profile" button on the photo. */
    public static boolean mFromshortlistNotify;

    private static VpCommonDet instance;

    public static synchronized VpCommonDet instanceOf() {
        if (instance == null) {
            instance = new VpCommonDet();
        }
        return instance;
    }

    private static String version() {
        return AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
    }

    private static BmApiInterface api() {
        return ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
    }

    private static void send(Call<?> call, ResponseListener listener, int requestId) {
        ApiClient.getInstance().enqueue(call, listener, requestId);
        ApiClient.pendingCalls.add(call);
    }

    /**
     * A call several screens make, named by the bundle's "urlConstant": UNIFIED_INBOX_PMACCEPT
     * accepts the sender's message (1306), EISendUndo takes back the interest just sent (1047),
     * unblock_profile unblocks UnBlockMatriId (1262), horomatch asks how well both horoscopes match
     * (1267). The answer goes to listener under requestId.
     */
    public void callVPService(Bundle bundle, int requestId, ResponseListener listener) {
        String constant = bundle.getString("urlConstant", "");
        switch (constant) {
            case "UNIFIED_INBOX_PMACCEPT": {
                Map<String, String> params = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1306,
                        new String[]{bundle.getString("UNIFIED_INBOX_PMACCEPT_SENDERID", "")}));
                send(api().apppmaccept(version(), params), listener, requestId);
                break;
            }
            case "EISendUndo": {
                String receiver = bundle.getString("MatriId", Constants.EISENT_ID);
                Map<String, String> params = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1047,
                        new String[]{receiver == null ? "" : receiver}));
                send(api().appeisendundo(version(), params), listener, requestId);
                break;
            }
            case "unblock_profile": {
                Map<String, String> params = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1262,
                        new String[]{"unblock_profile", bundle.getString("UnBlockMatriId", "")}));
                send(api().unblockfromVP(version(), params), listener, requestId);
                break;
            }
            case "horomatch": {
                String url = new ApiUrlBuilder().buildUrl("horomatch", new String[]{bundle.getString("MatriId", ""),
                        bundle.getString("viewprofilegender", ""), bundle.getString("horoavilable", "")});
                send(api().horomatch(version(), Constants.constructApiUrlMap(url)), listener, requestId);
                break;
            }
            default:
                break;
        }
    }

    /** The relationship manager's card: the name and number are asked for (1036), progress shown meanwhile. */
    public void callAPI(LinearLayout progress, LinearLayout popup, String matriId, ResponseListener listener) {
        progress.setVisibility(View.VISIBLE);
        Map<String, String> params = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1036, new String[]{"RELATION_SHIP_MANAGER", matriId}));
        send(api().getRelationshipManager(version(), params), listener, 1036);
    }

    /** Asks the relationship manager to call the member back about this profile (1291). */
    public void call_Request_CallBack(LinearLayout popup, LinearLayout progress, String matriId, ResponseListener listener) {
        progress.setVisibility(View.VISIBLE);
        Map<String, String> params = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("RequestCallBack", new String[]{matriId}));
        send(api().getAssistedAPI(version(), params), listener, 1291);
    }

    /** Takes back the call-back request (1292); invite and privilege are what the request answered. */
    public void call_Request_CallBack_UNDO(ResponseListener listener, String matriId, String invite, String privilege) {
        Map<String, String> params = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("RequestCallBackUndo",
                new String[]{matriId, invite == null ? "" : invite, privilege == null ? "" : privilege}));
        send(api().getAssistedAPI(version(), params), listener, 1292);
    }

    /** Records that the member chatted with the relationship manager on WhatsApp about this profile. */
    public void callRMWhatsapptrack(String matriId, ResponseListener listener) {
        Map<String, String> params = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("RMWhatsappTrack", new String[]{matriId}));
        send(api().getAssistedAPI(version(), params), listener, 1293);
    }

    /** The member was asked to add a photo (photo request, push notification 16): offers the photo screen. */
    public void AddPhotoDialog(Object context, String matriId) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.request_photo)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setClassName(activity, "com.seldenor.photo.AddPhotoScreen");
                    intent.putExtra("MatriId", matriId);
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Opens the profile of a member who accepted this member's interest, on its own screen. */
    public void ViewProfileCall(Activity activity, String matriId, String name, CircleImageView photo, boolean fromActivity) {
        ViewProfileIntentData data = new ViewProfileIntentData();
        data.MatriId = matriId;
        data.Member_Name = name;
        data.inbox_photoviewer = "inbox_photoviewer";
        Constants.callViewProfile(activity, data, false, 2);
        if (!fromActivity) {
            AnalyticsManager.sendEvent("ViewProfile", "AcceptedBanner", "Click");
        }
    }

    /**
     * The request link of a detail the member asked for: state 1 reads as sent, state 2 (undone
     * or failed) as "send request" again.
     */
    public void changeContent(Activity activity, String requestType, int state, View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        int label = state == 1 ? R.string.sent_request_vp : R.string.send_request_vp;
        ((TextView) view).setText(Constants.fromAppHtml(activity.getString(label)));
    }

    /** Analytics of a detail request: state 1 sent, 2 undone. */
    public void trackga(String requestType, int state) {
        AnalyticsManager.sendEvent("Request", "ViewProfile-" + requestType, state == 1 ? "Sent" : "Undo");
    }

    /** Analytics category of the communication screen about to open. */
    public void chooseGAType(int communicationId) {
        GAVariables.EVENT_CATEGORY = "Communication-" + communicationId;
        GAVariables.EVENT_ACTION = "ViewProfile";
    }

    /** The upgrade page, with the profile that led to it (photo, name) and the source id. */
    public void gopaymentpage(Activity activity, String name, String photoUrl, String mobile, String source) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.seldenor.upgrade.UpgradeMain");
        intent.putExtra("MEMBER_NAME", name);
        intent.putExtra("MEMBER_PHOTO", photoUrl);
        intent.putExtra("MEMBER_MOBILE", mobile);
        intent.putExtra("PAYMENT_SOURCE", source);
        activity.startActivity(intent);
    }

    /**
     * The photo header: as tall as the screen is wide (half of it without a photo); the shade
     * over the photo only when there is one. The daily-picks page leaves room for its yes/no bar.
     */
    public void setFullDetails(Object context, boolean fromDaily6, boolean noPhoto, RelativeLayout details, ImageView shade, ImageView photo) {
        if (!(context instanceof Activity) || details == null) {
            return;
        }
        DisplayMetrics metrics = ((Activity) context).getResources().getDisplayMetrics();
        int height = noPhoto ? metrics.widthPixels / 2 : metrics.widthPixels;
        if (fromDaily6) {
            height -= height / 8;
        }
        ViewGroup.LayoutParams params = details.getLayoutParams();
        if (params != null) {
            params.height = height;
            details.setLayoutParams(params);
        }
        if (shade != null) {
            shade.setVisibility(noPhoto ? View.GONE : View.VISIBLE);
        }
    }

    /** The daily-picks yes/no bar covers the page's foot: the scroll view keeps room for it. */
    public void daily6Param(View scroll, Activity activity) {
        int bar = (int) (70 * activity.getResources().getDisplayMetrics().density);
        scroll.setPadding(scroll.getPaddingLeft(), scroll.getPaddingTop(), scroll.getPaddingRight(), bar);
    }

    /** The call-back request's undo bar, shown for 4 s. */
    public void showUndo(Activity activity, final LinearLayout bar, String photoUrl, String name) {
        bar.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> bar.setVisibility(View.GONE), 4000);
    }

    /** A communication date ("yyyy-MM-dd HH:mm:ss") as "dd MMM yyyy"; any other text as it is. */
    public String formatDate(String date) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /** The file path of a picked photo (content: Uri), or the Uri's own path. */
    public String getPath1(Uri uri, Activity activity) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column >= 0 && cursor.getString(column) != null) {
                        return cursor.getString(column);
                    }
                }
            }
        }
        return uri.getPath();
    }

    /** The message just sent, shown to the member; the "read message" link is not needed any more. */
    public void MailSendAlert(Activity activity, String content, TextView readMessage) {
        if (content == null || content.isEmpty()) {
            return;
        }
        if (readMessage != null) {
            readMessage.setVisibility(View.GONE);
        }
        new AlertDialog.Builder(activity)
                .setMessage(Constants.fromAppHtml(content))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * A communication action button (which 1 primary, 2 secondary): its label, hidden when the
     * communication offers none (id 0 or no label).
     */
    public void setPrimarySecondaryActionIcon(Activity activity, int actionId, String label, TextView view, int which) {
        if (actionId == 0 || label == null || label.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(Constants.fromAppHtml(label));
        view.setTag(actionId);
    }

    /** Back to the list the profile was opened from, which then shows the matching profiles (1184). */
    public void viewMatchingProfile(Object context, Intent returnIntent) {
        if (context instanceof Activity) {
            ((Activity) context).setResult(1184, returnIntent);
            ((Activity) context).finish();
        }
    }

    /** Report this profile to the safety team. */
    public void vpReportAbuse(Object context, String matriId) {
        if (context instanceof Activity) {
            Intent intent = new Intent();
            intent.setClassName((Activity) context, "com.seldenor.safematrimony.ReportAbuseActivity");
            intent.putExtra("FRM_VIEWPROFILE_MATRIID", matriId);
            ((Activity) context).startActivity(intent);
        }
    }

    /** Shares the profile's summary as text (name, id, age, height, religion, place, job). */
    public void vpshareProfile(Object context, ProfileResponse profile) {
        if (!(context instanceof Activity) || profile == null || profile.PROFILEDET == null) {
            return;
        }
        ProfileResponse.ProfileDetail detail = profile.PROFILEDET;
        StringBuilder text = new StringBuilder();
        if (detail.PERSONALINFO != null) {
            text.append(detail.PERSONALINFO.NAME).append('\n')
                    .append(detail.PERSONALINFO.AGE).append(", ").append(detail.PERSONALINFO.HEIGHT).append('\n');
        }
        if (detail.RELIGIOUSINFO != null) {
            text.append(detail.RELIGIOUSINFO.RELIGION).append(' ').append(detail.RELIGIOUSINFO.CASTE).append('\n');
        }
        if (detail.LOCATIONINFO != null) {
            text.append(detail.LOCATIONINFO.CITY).append(", ").append(detail.LOCATIONINFO.COUNTRY).append('\n');
        }
        if (detail.PROFESSIONALINFO != null) {
            text.append(detail.PROFESSIONALINFO.OCCUPATION).append('\n');
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text.toString());
        ((Activity) context).startActivity(Intent.createChooser(share, ((Activity) context).getString(R.string.app_name)));
    }

    /**
     * After a shortlist (type 2) or a contact request (type 4) the member is offered to send an
     * interest too: the confirm-interest popup, whose answer (1377) comes back to the fragment.
     */
    public void callShortlisttoEIPromo(ViewProfileFragment fragment, Activity activity, String name, String matriId, String photoUrl, int type, int requestCode) {
        AnalyticsManager.sendEvent("EI", type == 2 ? "ShortlistToEI" : "RequestToEI", "Open");
        Constants.openConfirmEIpoup(activity, fragment, matriId, name, "", photoUrl, "0");
    }
}
