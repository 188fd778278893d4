package com.seldenor.newviewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.HomeScreen;
import com.seldenor.photo.PhotoViewer;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.PMActivity;
import app.api.ResponseListener;
import app.model.ProfileResponse;
import app.prefs.PreferenceStore;
import app.state.LoginState;
import app.util.UiHelper;
import g.n.a.h_2;

/**
 * Fragment for one viewed profile. It opens the photo viewer, the horoscope dialog or the
 * interest/message screens. Blocked or ignored profiles go through an unblock or
 * remove-from-ignore confirmation first.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends h_2 implements ResponseListener, VPRequestListener, View.OnClickListener,
ViewProfileActivity.moveVoiceInterface, FragmentCommunicator
{
    public boolean fromDaily6;
    public String profileMatriId, profileName;
    public String COMINFOID, LASTCOMMUNICATIONID, COMM_DATE;
    public int PRIMARYACTION, SECONDARYACTION, page_type;
    public String COMM_MSG = "", profBasicDetails, checkGender;
    public Intent unblock_intent;
    public String blocked_profile = null, ignored_profile = null, vp_shortlist_check;
    public int ReqType, request_callback_undo = 0;
    public ProfileResponse vp_obj;
    public Activity Ainstance;
    public int photo_view_type;
    public int COMMUNICATION_ID, unblock_type = 0;
    public ImageView pref_part_img;
    public String PhotoProtected = "N";
    public int photocount = 0;
    public String Block_Check = "N";
    public boolean photo_protect_flag = false;
    public int searchlist_position = 0;
    public boolean photoavail=false;
    public long lastClick = 0;
    public ResponseListener mListener = this;

    public String blur_value = null, memPhotoUrl = null;

    // With no photo, this either refuses because a request is already pending, or raises a photo
    // request (COMMUNICATION_ID 1200) and returns. Otherwise, when online, it routes by
    // photo_view_type (1079 or 1078) and then by PhotoProtected ("C", "Y" or anything else).
    private void callEnlargePhoto()
    {
        boolean canSend = true;
        if(!photoavail) {
            // when a request is already pending, fall through to the checks below
            if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.PHOTOREQCOMSTATUS == 1 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.PHOTOREQCOMSTATUS == 3)) {
                // The pronoun is picked from the logged-in member's gender: a male member sees
                // "her", any other value sees "him".
                String himHer = UiHelper.isMemberGenderIgnoreCase("M") ? "her" : "him";
                Toast.makeText(getActivity().getApplicationContext(), Constants.fromAppHtml("You already sent a request to " + himHer), Toast.LENGTH_SHORT).show();
                canSend = false;
            }

            if (canSend) {
                // This is set before the double-tap check, so a tap that gets swallowed still
                // leaves COMMUNICATION_ID at 1200.
                COMMUNICATION_ID = 1200;
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClick < 1000) {
                    return;
                }
                // elapsedRealtime is monotonic, so changing the wall clock cannot bypass the
                // one-second guard.
                lastClick = SystemClock.elapsedRealtime();

                // If Block_Check is null, neither branch runs and the tap does nothing. The field
                // starts as "N".
                if (Block_Check != null && !Block_Check.equalsIgnoreCase("Y"))
                    viewCommunicationDialogActivity();
                else if (Block_Check != null && Block_Check.equalsIgnoreCase("Y")) {
                    Toast toastUnblockNRequest = Toast.makeText(Ainstance, "You have blocked this member. Unblock and request photo", Toast.LENGTH_SHORT);
                    toastUnblockNRequest.show();
                }
                // Once a request path has been taken, the photo viewers below are never reached
                // for a profile without a photo.
                return;
            }
        }
        // Offline, nothing happens and no message is shown.
        if(Config.getInstance().isNetworkAvailable())
        {
            // Type 1079 with photocount 0 matches no branch and does nothing.
            if (photo_view_type == 1079 && photocount > 0) {
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), PhotoViewer.class);
                intent.putExtra("SEARCH_ENLARGE_VIEW", true);
                intent.putExtra("page_type", photo_view_type);
                intent.putExtra("MatriId", profileMatriId);
                startActivityForResult(intent, photo_view_type);
            } else if (photo_view_type == 1078) {
                // PhotoProtected must not be null here, because equals is called on it. Values
                // other than "C" and "Y" fall to the plain viewer branch.
                if (PhotoProtected.equals("C")) {
                    Intent intent = new Intent(BmAppstate.getInstance().getContext(), HoroDialogActivity.class);
                    if (page_type == 1270) intent.putExtra("FROMINBOXPENDING", true);

                    if(AppState.getInstance().profileFromRefineSearch || AppState.getInstance().fromSearchById || HomeScreen.fromPushNotification){
                        intent.putExtra("comm_msg", COMM_MSG);
                        intent.putExtra("blocked_profile", blocked_profile);
                        intent.putExtra("IGNORED_PROFILE", ignored_profile);
                        intent.putExtra("frompushnotif", HomeScreen.fromPushNotification);
                    }

                    // This runs before profBasicDetails is copied into the intent, so any value it
                    // sets is what the dialog receives.
                    confirm_ei_basicdetails();

                    intent.putExtra("Prof_Basicdetails", profBasicDetails);
                    intent.putExtra("memPhotoUrl", memPhotoUrl);
                    intent.putExtra("blur_value", blur_value);
                    intent.putExtra("MailerFlag", getArguments().getBoolean("MailerFlag", false));
                    intent.putExtra("MatriId", profileMatriId);
                    intent.putExtra("position", getArguments().getInt("position", 0));
                    if (getArguments().getString("inbox_photoviewer") != null)
                        intent.putExtra("inbox_photoviewer", "inbox_photoviewer");
                    intent.putExtra("Member_Name", profileName);
                    intent.putExtra("ONLINESTATUS", vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS);
                    intent.putExtra("LASTLOGIN", vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN);
                    intent.putExtra("Horo_Check", "Y");
                    // The default is written back to the field, so later launches also see "N"
                    // instead of null.
                    if (vp_shortlist_check == null)
                        vp_shortlist_check = "N";
                    intent.putExtra("ShortlistProfileCheck", vp_shortlist_check);
                    intent.putExtra("Horo_Protected", PhotoProtected);
                    intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE));
                    intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION);
                    if (getArguments().getString("viewprofile_prev_next") != null)
                        intent.putExtra("viewprofile_prev_next", "viewprofile_prev_next");
                    intent.putExtra("page_type", 1078);
                    intent.putExtras(Config.getInstance().CompressImage(pref_part_img));

                    // This flag is set even when the launch is deferred behind the unblock
                    // confirmation.
                    AppState.getInstance().ViewMemberProfile = true;

                    // && binds tighter than ||, so this reads as (blocked is "Y") or (ignored is
                    // "Y").
                    if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")
                           || ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
                        // The prepared intent is handed to the confirmation alert instead of being
                        // started here. ReqType 1134 goes with it.
                        unblock_intent = intent;
                        ReqType = 1134;
                        // Blocked takes precedence: when both flags are "Y", only the unblock
                        // prompt is shown.
                        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                            StringBuilder mTxt = new StringBuilder();
                            mTxt.append(getString(R.string.unblk_mem_confrm));
                            mTxt.append(profileName);
                            mTxt.append("(");
                            mTxt.append(profileMatriId);
                            mTxt.append(") ");
                            String neww = UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, mTxt);
                            showBlockIgnoreAlert(ReqType, unblock_intent, neww, "&BLK=1", profileMatriId,mListener,Block_Check);

                        } else if (ignored_profile.equalsIgnoreCase("Y")) {
                            StringBuilder mTxt = new StringBuilder();
                            mTxt.append(getString(R.string.rem_mem_confrm));
                            mTxt.append(profileName);
                            mTxt.append("(");
                            mTxt.append(profileMatriId);
                            mTxt.append(") ");
                            String neww = UiHelper.appendResourceString(Ainstance, R.string.frm_ign_lst, mTxt);
                            showBlockIgnoreAlert(ReqType, unblock_intent, neww, "&IGN=1", profileMatriId,mListener,Block_Check);
                        }
                    } else {
                        startActivityForResult(intent, 17);
                    }
                } else if (PhotoProtected.equals("Y")) {
                    if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) ||
                            (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {

                        // This is an empty intent with ReqType 0, so the confirmation carries no
                        // screen to open afterwards.
                        unblock_intent = new Intent();

                        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                            StringBuilder mTxt = new StringBuilder();
                            mTxt.append(getString(R.string.unblk_mem_confrm));
                            mTxt.append(profileName);
                            mTxt.append("(");
                            mTxt.append(profileMatriId);
                            mTxt.append(") ");
                            String neww = UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, mTxt);
                            showBlockIgnoreAlert(0, unblock_intent, neww, "&BLK=1", profileMatriId, mListener, Block_Check);
                        } else if (ignored_profile.equalsIgnoreCase("Y")) {
                            // This is set for the ignore path only and is never cleared in this
                            // method.
                            photo_protect_flag = true;
                            StringBuilder mTxt = new StringBuilder();
                            mTxt.append(Ainstance.getResources().getString(R.string.ignore_confirm_txt));
                            mTxt.append("<Font color='#4ab883'>  ");
                            mTxt.append(profileMatriId);
                            mTxt.append("  </Font>");
                            String neww = UiHelper.appendResourceString(Ainstance, R.string.rem_frm_ignore_confirm_txt, mTxt);
                            Show_Common_Alert_Dialog.setIgnoreAlert(Ainstance, neww, mListener, profileMatriId, 1);
                        }
                    } else {
                        COMMUNICATION_ID = 1201;
                        viewCommunicationDialogActivity();
                    }
                } else {
                    // With photocount 0, nothing is launched.
                    if (photocount > 0) {
                        Intent intent = new Intent(BmAppstate.getInstance().getContext(), PhotoViewer.class);
                        intent.putExtra("SEARCH_ENLARGE_VIEW", true);
                        intent.putExtra("MatriId", profileMatriId);
                        if (fromDaily6)
                            intent.putExtra("DAILY6_YETTOVIEW", "DAILY6_YETTOVIEW");
                        else intent.putExtra("FROM_VIEWPROFILE", "FROM_VIEWPROFILE");
                        intent.putExtra("Horo_Protected", PhotoProtected);
                        // When browsing with prev/next, the last communication comes from the
                        // shared list at searchlist_position. If the index is out of range, the
                        // extra is left out rather than throwing.
                        if (getArguments().getString("PREV_NEXT") != null) {
                            if (page_type == 1270) {
                                if (AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                                    intent.putExtra("LastCommunication", AppState.getInstance().unified_matriId_list.get(searchlist_position).LASTCOMMUNICATION);
                                }
                            } else if (AppState.getInstance().Basiclist.size() > searchlist_position) {
                                intent.putExtra("LastCommunication", AppState.getInstance().Basiclist.get(searchlist_position).LASTCOMMUNICATION);
                            }
                        } else {
                            // PRIMARYACTION wins when non-zero. Integer.parseInt throws
                            // NumberFormatException if LASTCOMMUNICATIONID is not numeric.
                            if (PRIMARYACTION != 0)
                                intent.putExtra("LastCommunication", PRIMARYACTION + COMINFOID);
                            else if (LASTCOMMUNICATIONID != null)
                                intent.putExtra("LastCommunication", Integer.parseInt(LASTCOMMUNICATIONID));
                        }
                        intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE));
                        intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION);
                        intent.putExtra("CHECKGENDER", checkGender);
                        if (vp_shortlist_check == null)
                            vp_shortlist_check = "N";
                        intent.putExtra("ShortlistProfileCheck", vp_shortlist_check);
                        // Position 0 is not put, so the viewer falls back to its own default.
                        if (getArguments().getInt("position", 0) != 0)
                            intent.putExtra("position", getArguments().getInt("position", 0));
                        if (page_type == 1270) intent.putExtra("FROMINBOXPENDING", true);
                        intent.putExtra("Member_Name", profileName);
                        intent.putExtra("page_type", photo_view_type);
                        intent.putExtra("viewprofile_prev_next", "viewprofile_prev_next");
                        if (getArguments().getString("inbox_photoviewer") != null)
                            intent.putExtra("inbox_photoviewer", "inbox_photoviewer");
                        intent.putExtra("ONLINESTATUS", vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS);
                        intent.putExtra("LASTLOGIN", vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN);
                        String singleViewPhoto;
                        // The stored flag picks which response shape holds the thumbnails: the
                        // THUMBIMGSDET list when it is 1, the THUMBIMG array otherwise. Both take
                        // the first entry, so an empty list or array throws.
                        if ((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0) == 1) {
                            singleViewPhoto = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
                        } else {
                            singleViewPhoto = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
                        }
                        intent.putExtras(Config.getInstance().CompressImage(pref_part_img));
                        intent.putExtra("fromSingleviewprofile", true);
                        intent.putExtra("MemPhoto", singleViewPhoto);
                        intent.putExtra("Country", vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY);
                        intent.putExtra("State", vp_obj.PROFILEDET.LOCATIONINFO.STATE);
                        intent.putExtra("City", vp_obj.PROFILEDET.LOCATIONINFO.CITY);
                        intent.putExtra("Height", vp_obj.PROFILEDET.PERSONALINFO.HEIGHT);
                        intent.putExtra("Age", vp_obj.PROFILEDET.PERSONALINFO.AGE);
                        // This has the same blocked-or-ignored rule as above, but with ReqType 0,
                        // and the launch uses request code 1078 when no confirmation is needed.
                        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y") ||
                                ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
                            unblock_intent = intent;
                            ReqType = 0;
                            if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                                StringBuilder mTxt = new StringBuilder();
                                mTxt.append(getString(R.string.unblk_mem_confrm));
                                mTxt.append(profileName);
                                mTxt.append("(");
                                mTxt.append(profileMatriId);
                                mTxt.append(") ");
                                String neww = UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, mTxt);
                                showBlockIgnoreAlert(ReqType, intent, neww, "&BLK=1", profileMatriId,mListener,Block_Check);
                            } else if (ignored_profile.equalsIgnoreCase("Y")) {
                                // Unlike the other ignore prompts, the closing text here is a
                                // fixed English string, not a string resource.
                                StringBuilder mTxt = new StringBuilder(getString(R.string.rem_mem_confrm));
                                mTxt.append(profileName);
                                mTxt.append("(");
                                String neww = UiHelper.appendTwoStrings(mTxt, profileMatriId, ") from Ignored List?");
                                showBlockIgnoreAlert(ReqType, intent, neww, "&IGN=1", profileMatriId,mListener,Block_Check);
                            }
                        } else {
                            startActivityForResult(intent, 1078);
                        }
                    }
                }
            }
        }
    }

    // Free members ("F") go to EIActivity with EI analytics; everyone else goes to PMActivity with
    // draft prefill turned on. Either way, a blocked or ignored profile needs confirmation before
    // the screen opens.
    private void callExpressSendMail() {
        if(Config.getInstance().isNetworkAvailable())
        {
            // This is reset on every send, so an earlier undo state does not carry over.
            request_callback_undo = 0;
            Intent intent;
            if (UiHelper.isMemberType("F")) {
                GAVariables.EVENT_CATEGORY = "EI";
                // The enlarge-view action label is kept when that was the previous action; any
                // other value becomes "ViewProfile". EVENT_PRE_ACTION must be non-null for equals.
                if(GAVariables.EVENT_PRE_ACTION.equals(GAVariables.Enlarge_EI)) {
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;
                } else {
                    GAVariables.EVENT_ACTION = "ViewProfile";
                }
                GAVariables.EVENT_LABEL = "Send Interest";
                intent = new Intent(BmAppstate.getInstance().getContext(), EIActivity.class);
            } else {
                GAVariables.EVENT_CATEGORY = "PM";
                if(GAVariables.EVENT_PRE_ACTION.equals(GAVariables.Enlarge_EI)) {
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;
                } else {
                    GAVariables.EVENT_ACTION = "ViewProfile";
                }
                GAVariables.EVENT_LABEL = "Send";
                intent = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
                AppState.getInstance().draftprefill = true;
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            LoginState.loginId = profileMatriId.toUpperCase();

            intent.putExtra("MatriId", profileMatriId);
            intent.putExtra("Member_Name", profileName);
            intent.putExtra("ACTIONPAGETYPE", 1030);
            intent.putExtra("CommunicationId", COMMUNICATION_ID);
            intent.putExtra("position", searchlist_position);

            // The screen is started directly only when neither flag is "Y".
            if ((blocked_profile == null || !blocked_profile.equalsIgnoreCase("Y"))
                    && (ignored_profile == null || !ignored_profile.equalsIgnoreCase("Y"))) {
                startActivityForResult(intent, 1);
            } else {
                // The type extra (17 for interest, 30 for message) is mirrored in unblock_type.
                ReqType = 1134;
                if (UiHelper.isMemberType("F")) {
                    unblock_type = 17;
                    intent.putExtra("type", 17);
                } else {
                    unblock_type = 30;
                    intent.putExtra("type", 30);
                }

                intent.putExtra("blocked_profile", blocked_profile);
                intent.putExtra("IGNORED_PROFILE", ignored_profile);
                // When Status is "Y", the argument position replaces searchlist_position in the
                // intent. A missing key gives 0.
                if (getArguments().getString("Status") != null && getArguments().getString("Status").equalsIgnoreCase("Y"))
                    intent.putExtra("position", getArguments().getInt("position"));

                // Blocked is checked first, so a profile that is both blocked and ignored only
                // gets the unblock prompt.
                if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                    StringBuilder mTxt = new StringBuilder();
                    mTxt.append(getString(R.string.unblk_mem_confrm));
                    mTxt.append(profileName);
                    mTxt.append("(");
                    mTxt.append(profileMatriId);
                    mTxt.append(") ");
                    String neww = UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, mTxt);
                    showBlockIgnoreAlert(ReqType, intent, neww, "&BLK=1", profileMatriId,mListener,Block_Check);
                } else if (ignored_profile.equalsIgnoreCase("Y")) {
                    StringBuilder mTxt = new StringBuilder();
                    mTxt.append(getString(R.string.rem_mem_confrm));
                    mTxt.append(profileName);
                    mTxt.append("(");
                    mTxt.append(profileMatriId);
                    mTxt.append(") ");
                    String neww = UiHelper.appendResourceString(Ainstance, R.string.frm_ign_lst, mTxt);
                    showBlockIgnoreAlert(ReqType, intent, neww, "&IGN=1", profileMatriId,mListener,Block_Check);
                }
            }
        }
    }
}
