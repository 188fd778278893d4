package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.daily6.daily6_action;
import com.seldenor.photo.PhotoViewer;
import app.api.ResponseListener;
import app.model.ProfileResponse;
import app.storage.PreferenceStore;
import app.util.UiHelper;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends Fragment implements ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    public Context mContext;
    public Activity Ainstance;
    public ProfileResponse vp_obj;
    public ImageView profimage, pref_part_img;
    public Intent returnIntent;
    public OnFragmentInteractionListener mListner;
    public boolean fromDaily6;
    public int temp_position;
    public TextView vp_shortlist, vp_viewcmmn_primary_action, vp_viewcmmn_pending_action;
    public String CATEGORY_ACTION;
    public String Photo_allow;
    public Boolean HidePromo = false;
    public String profileMatriId, profileName, vp_shortlist_check;
    public int PRIMARYACTION;
    public String blocked_profile = null, ignored_profile = null;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public String HOROSCOPEURL;
    public int HOROSCOPETYPE_CALLBACK = 0, HOROSCOPERESULT_CALLBACK = 0;
    public final Uri capturedImageUri = null;

    public int returntype = 0;

    // This fragment itself is passed as the callback for API calls made from here.
    public ResponseListener mListener = this;

    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);

    public boolean fromNotesMenu = false;
    public boolean fromUserClick = true;

    public interface OnFragmentInteractionListener {
        void removeExtraProfilesfromList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // ACTIONTYPE 11 only removes the blur. Any other type updates the host's clicked label
            // only when an action was taken.
            if (requestCode == 111 && data != null) {
                int iResultType = data.getIntExtra("ACTIONTYPE", -1);
                boolean bActionTaken = data.getBooleanExtra("ACTIONTAKEN", false);
                // Empty default, so setText never receives null when the extra is absent.
                String sActualTextValue = "";
                if (data.getStringExtra("ActualTextValue") != null) {
                    sActualTextValue = data.getStringExtra("ActualTextValue");
                }
                if (iResultType == 11) {
                    disableBlur();
                } else {
                    // Both host activities get the same treatment. Clearing clickedTextView last
                    // stops a later result from writing into the same label.
                    if (bActionTaken && getActivity() != null && getActivity() instanceof ViewProfilePagerActivity && ((ViewProfilePagerActivity) getActivity()).clickedTextView != null) {
                        ((ViewProfilePagerActivity) getActivity()).clickedTextView.setText(sActualTextValue);
                        ((ViewProfilePagerActivity) getActivity()).clickedTextView.setBackground(null);
                        updateSharedPref(iResultType);
                        ((ViewProfilePagerActivity) getActivity()).clickedTextView = null;
                    } else if (bActionTaken && getActivity() != null && getActivity() instanceof ViewProfileActivity && ((ViewProfileActivity) getActivity()).clickedTextView != null) {
                        ((ViewProfileActivity) getActivity()).clickedTextView.setText(sActualTextValue);
                        ((ViewProfileActivity) getActivity()).clickedTextView.setBackground(null);
                        updateSharedPref(iResultType);
                        ((ViewProfileActivity) getActivity()).clickedTextView = null;
                    }
                }
            }

            // Photo Request Result for Camera and GAllery
            if ((requestCode == 1080 || requestCode == 1081) && (resultCode == Activity.RESULT_OK) || (requestCode == 999)) {
                resultCode = requestCode;
            }

            if (requestCode == 222) {
                // The share flag is keyed by the member's own matri ID and is set on any 222
                // result, whatever the result code.
                PreferenceStore.getInstance().putValue("SHARE_PROFILE_" + AppState.getInstance().getMemberMatriID(), true);
            }
            // Non-null default, so the equals checks below cannot throw when neither extra is
            // present.
            String from = " ";

            if (requestCode == 1134) {
                if (data.getStringExtra("IGNORE_FROM") != null)
                    from = data.getStringExtra("IGNORE_FROM");
                // Read after IGNORE_FROM, so "blocked" wins when both extras are present.
                if (data.getStringExtra("blocked") != null)
                    from = data.getStringExtra("blocked");

                if (from.equals("Sendmail")) {
                    // Only member type "P" with MESSAGECOMSTATUS 0 sends mail. The ignored flag is
                    // reset first either way for "P".
                    if (AppState.getInstance().getMemberType().equals("P")) {
                        ignored_profile = "N";
                        if ((vp_obj.PROFILEDET.COMMUNICATIONACTION.MESSAGECOMSTATUS == 0)) {
                            callExpressSendMail();
                        }
                    }
                }

                if (from.equals("shortlisted")) {
                    callIntentForResult(5, profileMatriId, profileName, pref_part_img, vp_shortlist_check, "", PRIMARYACTION, 0, false);
                }
            }

            // Any result carrying "blocked" resets both flags together, even if only one of them
            // was "Y".
            if (data != null && data.getStringExtra("blocked") != null) {
                if ((blocked_profile != null && blocked_profile.equals("Y")) || (ignored_profile != null && ignored_profile.equals("Y"))) {
                    blocked_profile = "N";
                    ignored_profile = "N";
                }
            }

            // A result of 6 or 1 carrying ERRCODE 96 becomes 0, which falls to default. The shared
            // handler is then skipped and HidePromo is left unchanged.
            if ((resultCode == 6 || resultCode == 1) && data != null && data.getIntExtra("ERRCODE", 0) == 96) {
                resultCode = 0;
            }

            switch (resultCode) {

                // Results handed on to the shared result handler
                case 1:
                case 2:
                case 4:
                case 6:
                case 7:
                case 11:
                case 17:
                case 22:
                case 25:
                case 30:
                case 32:
                case 33:
                case 38:
                case 39:
                case 1031:
                case 1200:
                case 1201:
                case 1202:
                case 1203:
                case 1204:
                case 1205:
                case 1206:
                case 1207:
                case 1211:
                case 1282:
                case 1283:
                case 1284:
                case 1333:
                    callforactivityresult(data, resultCode);
                    // Every code in this group also hides the promo. Code 1032 forwards without
                    // doing so.
                    HidePromo = true;
                    break;

                case 1155:
                    // Forwarded only when RESPONSECODE is 1, but the promo is hidden either way.
                    if (data != null && data.getExtras() != null && data.getExtras().getInt("RESPONSECODE") == 1) {
                        callforactivityresult(data, resultCode);
                    }
                    HidePromo = true;
                    break;

                case 1032:
                    callforactivityresult(data, resultCode);
                    break;

                case 1080: {
                    Intent photoIntent = new Intent(BmAppstate.getInstance().getContext(), PhotoViewer.class);
                    photoIntent.putExtra("page_type", 1083);
                    AppState.getInstance().PhotoUri = capturedImageUri;
                    startActivity(photoIntent);
                }
                break;

                case 1081: {
                    Uri photoUri = data.getData();
                    String photoPath = VpCommonDet.instanceOf().getPath1(photoUri, Ainstance);
                    Intent photoIntent = new Intent(BmAppstate.getInstance().getContext(), PhotoViewer.class);
                    photoIntent.putExtra("page_type", 1083);
                    photoIntent.putExtra("PHOTONAME", photoPath);
                    AppState.getInstance().PhotoUri = photoUri;
                    startActivity(photoIntent);
                }
                break;

                case 1156:
                case 1181:
                    if (data != null && data.getIntExtra("conversation_count", 0) > 0) {
                        // The count includes the current conversation. A count of 3 shows "+2
                        // more…", and a count of 1 hides both action views.
                        int moreCount = data.getIntExtra("conversation_count", 0) - 1;
                        if (moreCount > 0) {
                            vp_viewcmmn_pending_action.setText("+" + moreCount + " " + Ainstance.getResources().getString(com.seldenor.R.string.more_conversation));
                        } else {
                            vp_viewcmmn_pending_action.setVisibility(View.GONE);
                            vp_viewcmmn_primary_action.setVisibility(View.GONE);
                        }
                    }
                    break;

                case 1184:
                    VpCommonDet.instanceOf().viewMatchingProfile(getActivity(), returnIntent);
                    break;
                case 1374:

                    if (fromDaily6) {
                        daily6_action.ExpressInterestInvoke(temp_position, profimage, Ainstance);
                    } else {
                        showEIUndo(2);
                    }

                    break;
                case 1377:
                case 1378:

                    Photo_allow = data.getStringExtra("Photo_allow");

                    if (AppState.getInstance().getMemberType().equals("F")) {
                        if (fromDaily6) {
                            daily6_action.ExpressInterestInvoke(temp_position, profimage, Ainstance);
                            // Photo permission is sent for the daily6 entry at temp_position, and
                            // only when Photo_allow is "1".
                            if (Photo_allow != null && Photo_allow.equals("1"))
                                Constants.PhotoAllowAPI(AppState.getInstance().daily6_list.get(temp_position).ID, mListener, RetroApiCall);
                        } else {
                            showEIUndo(1);
                        }
                    } else {
                        if (fromDaily6) {
                            call_PM_Info(profileMatriId);
                        } else
                            showPMUndo();
                    }

                    break;

                case 1379:
                    if (CATEGORY_ACTION != null && CATEGORY_ACTION.equalsIgnoreCase("MatchScore")) {
                        AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore", "Skip Confirm Popup ");
                        CATEGORY_ACTION = "";
                    } else if (CATEGORY_ACTION != null && CATEGORY_ACTION.equalsIgnoreCase("Notes")) {
                        // "Notes-Menu" only when opened from the notes menu without a user click.
                        // The category is cleared after sending, so a later skip is not tagged
                        // with it.
                        if(fromNotesMenu && !fromUserClick)
                        { CATEGORY_ACTION = "Notes-Menu"; }
                        else { CATEGORY_ACTION = "Notes-VP"; }
                        AnalyticsManager.sendEvent("EI", CATEGORY_ACTION, "Skip Confirm Popup ");
                        CATEGORY_ACTION = "";
                    } else
                        AnalyticsManager.sendEvent("EI", "ViewProfile", "Skip Confirm Popup ");
                    break;

                case 1394:
                    HOROSCOPERESULT_CALLBACK = data.getIntExtra("HOROSCOPERESULT_CALLBACK", 0);
                    HOROSCOPETYPE_CALLBACK = data.getIntExtra("HOROSCOPETYPE_CALLBACK", 0);
                    if (data.getStringExtra("HOROSCOPEURL_CALLBACK") != null) {
                        HOROSCOPEURL = data.getStringExtra("HOROSCOPEURL_CALLBACK");
                    }
                    callViewHoroscope();
                    break;

                case 1399:
                    callAddhoroscopetoViewHoroscope();
                    break;

                case 1021:

                    vp_shortlist.setCompoundDrawablesWithIntrinsicBounds(com.seldenor.R.drawable.vp_shortlist, 0, 0, 0);
                    vp_shortlist.refreshDrawableState();
                    vp_shortlist.setText(getString(com.seldenor.R.string.srch_basic_shortlist));

                    // The flags are reset only when the returned intent carries an action.
                    if ((blocked_profile != null && blocked_profile.equals("Y")) || (ignored_profile != null && ignored_profile.equals("Y"))) {
                        if (data.getAction() != null) {
                            blocked_profile = "N";
                            ignored_profile = "N";
                        }
                    }

                    // Shortlist state goes back to "N", matching the button reset above.
                    vp_shortlist_check = "N";

                    // The search total drops by one only while the current request type is 1016.
                    if (Constants.CurrentReqType == 1016)
                        AppState.getInstance().SEARCH_TOTAL_CNT--;

                    break;

                case 1078:
                    if (data != null && data.getAction() != null) {
                        if (data.getAction().equals("Success")) {
                            Activity activity = getActivity();
                            java.lang.String flowFrom = "PM";
                            java.lang.String eventIdentifiers = "Send Interest";
                            // The host is closed with result 30 and returnIntent. The analytics
                            // event still runs after finish(), because finish() does not end this
                            // method.
                            returnIntent.setAction("Success");
                            Config.getInstance().showToast(activity, "Message has been sent to " + profileName);
                            returntype = 30;
                            activity.setResult(returntype, returnIntent);
                            activity.finish();
                            AnalyticsManager.sendEvent(flowFrom, "DailyRecommendations", eventIdentifiers);
                        }
                    }
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            // Any exception from a branch is logged and swallowed, so the steps after the failing
            // line are skipped silently.
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.mContext = context;

        // Ainstance is taken from the attached activity here and is used by several result
        // branches.
        Ainstance = getActivity();

        // mListner is set only when hosted by ViewProfilePagerActivity and the context implements
        // the listener. Otherwise it stays null.
        if (Ainstance instanceof ViewProfilePagerActivity) {
            if (context != null && context instanceof OnFragmentInteractionListener) {
                mListner = (OnFragmentInteractionListener) context;
            }
        }
    }
}
