package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.NotesMenuActivity;
import com.seldenor.home.RateBar;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.AddDetail.AddHobbiesPopup;
import com.seldenor.viewprofile.AddHoroToViewHoro;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.BlockEvent;
import app.model.BulkActionResponse;
import app.model.CallDetailsResponse;
import app.model.CommunicationListResponse;
import app.model.CommunicationResponse;
import app.model.DiscoverListResponse;
import app.model.ErrorResponse2;
import app.model.GenericResponse;
import app.model.HoroscopeMatch;
import app.model.HoroscopeResult;
import app.model.NotesListResponse;
import app.model.PartnerPrefResponse;
import app.model.PersonSummary;
import app.model.PhoneNumber;
import app.model.ProfileResponse;
import app.model.ResponseMessage;
import app.model.SearchResults;
import app.model.SimilarProfilesResponse2;
import app.model.WhoViewedResponse;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.LoginState;
import app.util.UiHelper;
import popups.PopupManager;
import popups.VoiceCallCallback;

import g.b.a.n_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This fragment shows one profile and its actions: interest, message, block, ignore, notes, call
 * and horoscope. It receives every API result through onReceiveResult.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"}) public class ViewProfileFragment extends Fragment implements ResponseListener, VPRequestListener,
		View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

	public static final String TAG = LogBuilder.makeLogTag("ViewProfile");

	public ImageView profimage, next, pref_part_img,aadharverifysymbol;
	public Menu menu;
	public String CATEGORY_ACTION;
	public String blocked_profile = null;
	public String ignored_profile = null;
	public boolean prev_next_check = false;
	public boolean horo_payment = false;
	public int horo_id;
	public Intent returnIntent;
	public LinearLayout horo_paid_request;
	public TextView horo_paid_request_txt,horocta;
	public TextView view_horo_cta;
	public TextView cancel;
	// A value of "0" makes the post-interest family prompt ask for that detail.
	public String Father_Status = "0",Mother_Status = "0";
	public String Sibling_Details = "0";
	public String invite_info = "";
	public LinearLayout vp_vsm_already_paid_user, vp_vsm_already_paid_user1,assisted_pop,vp_subicons_container_paymen;
	public String mPartnerRegID = "";
	public String mPartnerAppType = "";
	public String mVoipToken = "";
	public String privilege_info = "";
	public TextView Rm_details, Rm_number, text_chat, text_call;
	public String RSM_NAME, RSM_NUMBER;
	public String profileurl = "";
	public int request_callback_undo = 0;
	public LinearLayout vp_error_screen;

	public ProgressDialog progressPM;
	public n_2 deleteDialog;

	public String Photo_allow;
	public ExceptionTrack exe_track = ExceptionTrack.getInstance();
	public LinearLayout vp_ProgressBar;
	public LinearLayout vp_daily6, vp_daily6_swipe;
	public LinearLayout view_similar_loading;

	public String profileName,profileMatriId;

	public NestedScrollView customScroll;

	public String photourl = "";
	public TextView vp_err_tap_msg, vp_err_msg;
	public LinearLayout toastRoot;
	public RelativeLayout vp_subicons_container, vp_subicons_unblock_container;

	public String vp_phone_number = null;
	public int unblock_type = 0;
	public String Block_Check = "N";
	public String Ignore_Check = "N";
	public boolean photo_protect_flag = false;
	public boolean view_mobile_flag = false;
	public int searchlist_position = 0;


	public int PRIMARYACTION, SECONDARYACTION;
	public int COMACTIONTYPE = 0, returntype = 0;
	public String COMACTIONTAG = "";
	public String COMACTIONHEADING = "";
	public String COMACTIONCONTENT = "";
	public String COMDATE = "";
	public String COMINFOID;
	public int COMMUNICATION_ID;
	public boolean photoavail = false;
	public boolean fromswipelay = false;
	// This is the reference time for the 1000 ms double-tap guard.
	public long lastClick = 0;
	public boolean fromDaily6, fromparentcontact = false;

	public String mTag,  mHead, mDate, mPrimaryLabel, mSecLabel;
	public int mActType, mIdPrimary, mIdSec, mPendingCnt;
	// These statics are shared by every instance and survive across profiles within the process.
	public static Integer msgtype = 0;
	public static boolean fromviewprofileflag = false;
	public static boolean req_promo_two_view = false;
	public static boolean de_block = false;
	public boolean peoplealsoViewedcall = false;
	public int page_type;

	public WhoViewedResponse peopleAlsoViewed;

	public String GenderCheckContent;
	// The initializer runs while profileName is still null. The name is assigned later in the
	// horoscope flow.
	public String Member_Name=profileName;

	public Intent unblock_intent;
	// Inner handlers pass this as the listener, so their results return to onReceiveResult.
	public ResponseListener mListener = this;
	public boolean fromownprofile;
	public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
	public long loadingViewprofileSecs;
	public long loadingViewprofileStart = 0;

	public TextView tv_horo_vp_toview, tv_horo_upgrade_vp, horo_percentage_paid,tv_prof_notifystatus;
	public ProgressBar horo_progressbar_paid;
	public LinearLayout horoprogress_paid;
	public RelativeLayout horo_progressview, horo_total;

	public String Phone_Number = "";

	public ProfileResponse vp_obj;

	public CallDetailsResponse mCallInterMediateParserObj;

	public TextView edit_notes_textView ,my_ei_result;
	public LinearLayout progressBar_notes;
	public boolean saveNotes_flag = false;
	public n_2 alertDialog_notes = null;
	public boolean notes_comm_flag = true;
	public String edit_notes_content = null;
	public Activity Ainstance;
	public String HOROSCOPEURL;
	public boolean fromNotesMenu = false;
	public Context mContext;
	public boolean fromUserClick = true;
	public LinearLayout payment_success_progressbar ;
	public SimilarProfilesResponse2 viewSimilarProfiles;

	public String requestType, temp_requestType;

	public int confirm_ei_flg;

	public boolean mAudioPerBool, mPhonePerBool = false;
	public int temp_position;

	// This is the single callback for every request this fragment sends. It dispatches on
	// requestCode. A null response goes to the error branch, and any exception falls to the catch
	// at the end.
	@SuppressLint("InlinedApi") @Override
	public void onReceiveResult(int requestCode, retrofit2.Response response, String sno1) {
		Activity mActivity = getActivity();
		// A detached fragment has no activity or resources, and the handlers below need both.
		if (!isAdded() || mActivity == null) {
			return;
		}
		// This is set before the response is checked, so it is set even for a null response or a
		// failed parse.
		AppState.getInstance().VIEW_PROFILE_FLAG = true;
		try {
			if (response != null) {
				switch (requestCode) {
					case 1030:
						if (fromDaily6) {
							vp_daily6_swipe.setVisibility(View.VISIBLE);
							VpCommonDet.instanceOf().daily6Param(customScroll, getActivity());
						} else {
							vp_daily6.setVisibility(View.GONE);
							vp_daily6_swipe.setVisibility(View.GONE);
						}
						vp_obj = (ProfileResponse) ApiClient.getInstance()
								.parseResponse(response, ProfileResponse.class);
						// Under single-page load, the first call of the pager adapter caches this
						// response and its id on the activity.
						if (Ainstance instanceof ViewProfilePagerActivity) {
							if ((int) PreferenceStore.forName("RememberPassword").readValue("viewProfileSinglePageLoad", 0) == 1) {
								if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
									((ViewProfilePagerActivity)Ainstance).store_extra_obj = vp_obj;
									((ViewProfilePagerActivity)Ainstance).store_extra_obj_matriid = profileMatriId;
								}
							}
						}
						// A profile whose GENDER starts with the viewer's own gender letter hides
						// the paid-user containers.
						if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO != null && AppState.getInstance().
								getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1))) {
							vp_vsm_already_paid_user.setVisibility(View.GONE);
							vp_vsm_already_paid_user1.setVisibility(View.GONE);
							vp_subicons_container_paymen.setVisibility(View.GONE);
						}


						// AADHAARVERIFIED "0" hides the badge and "1" shows it. Any other value
						// leaves the badge unchanged.
						if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED != null && vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals("0")) {
							aadharverifysymbol.setVisibility(View.GONE);

						}
						else if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED != null && vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals("1")) {
							aadharverifysymbol.setVisibility(View.VISIBLE);

						}
						// On the member's own profile, the stored "Aadhar" preference overrides
						// the server value. Only "1" shows the badge.
						if (fromownprofile) {
							String aadhar = (String) PreferenceStore.forName("RememberPassword").getValue("Aadhar", "");
							if (aadhar != null && aadhar.equals("") == false && aadhar.equals("1")) {
								aadharverifysymbol.setVisibility(View.VISIBLE);
							} else {
								aadharverifysymbol.setVisibility(View.GONE);
							}

						}
						instantiateViewProfileFragment();
						if(vp_obj != null) {
							constructEqualityView(vp_obj);
						}
						// This is elapsed milliseconds since loadingViewprofileStart. For example,
						// a start of 1000 and an end of 3500 report 2500.
						loadingViewprofileSecs = System.currentTimeMillis() - loadingViewprofileStart;
						AnalyticsManager.sendTiming("Loading Time", loadingViewprofileSecs, "Time taken to load VP",
								"Load");
						break;
					// The loading indicator is hidden on every path. Similar profiles are drawn on
					// the UI thread.
					case 1280:
						viewSimilarProfiles = (SimilarProfilesResponse2) ApiClient.
								getInstance().parseResponse(response, SimilarProfilesResponse2
								.class);
						if (viewSimilarProfiles.RESPONSECODE == 1 && viewSimilarProfiles
								.ERRCODE == 0) {
							if (view_similar_loading != null) {
								view_similar_loading.setVisibility(View.GONE);
							}
							if (viewSimilarProfiles.TOTAL_FOUND > 0 && viewSimilarProfiles
									.PROFILEDET.SIMILARPROFILES != null) {
								Ainstance.runOnUiThread(new Runnable() {
									@Override public void run() {
										callSimilarProfile(viewSimilarProfiles);
									}
								});

							} else {
								if (view_similar_loading != null) {
									view_similar_loading.setVisibility(View.GONE);
								}
							}
						} else {
							if (view_similar_loading != null) {
								view_similar_loading.setVisibility(View.GONE);
							}
						}

						// The flag is cleared before posting, so the people-also-viewed request
						// runs once, chained after this response.
						if (peoplealsoViewedcall) {
							peoplealsoViewedcall = false;
							new Handler().post(new BMThread() {
								@Override public void run() {
									peopleAlsoViewedRequest();
								}
							});
						}
						break;
					case 1036:
						PersonSummary mParserObj = (PersonSummary) ApiClient.getInstance()
								.parseResponse(response, PersonSummary.class);

						if (mParserObj.RESPONSECODE == 1 && mParserObj.ERRCODE == 0) {
							RSM_NAME = mParserObj.NAME;
							RSM_NUMBER = mParserObj.PHONENO;
							Rm_details.append(' ' + RSM_NAME);
							SpannableString hisName;
							// "F" selects "her", and every other gender value selects "his". Both
							// branches set the same number text.
							if (mParserObj.GENDER.equalsIgnoreCase("F")) {
								hisName = new SpannableString(String.format(Ainstance.getResources()
										.getString(R.string.chat_nthrough_whatsapp), "her"));
								text_call.setText(String.format(Ainstance.getResources().getString(R.string.call_at), "her"));
								Rm_number.setText(Constants.fromAppHtml(RSM_NUMBER));
							} else {
								hisName = new SpannableString(String.format(Ainstance.getResources()
										.getString(R.string.chat_nthrough_whatsapp), "his"));
								text_call.setText(String.format(Ainstance.getResources().getString(R.string.call_at), "his"));
								Rm_number.setText(Constants.fromAppHtml(RSM_NUMBER));
							}
							// Characters from index 24 to the end are drawn black. The formatted
							// text must be at least 24 characters long, or setSpan throws.
							hisName.setSpan(new ForegroundColorSpan(Color.BLACK), 24, hisName.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							text_chat.setText(hisName);
							payment_success_progressbar.setVisibility(View.GONE);
							assisted_pop.setVisibility(View.VISIBLE);
						} else {
							Config.getInstance().showToast(getActivity(), Ainstance.getResources()
									.getString(R.string.no_relationship_manager));
							// With no relationship manager, the dialog is closed and nothing else
							// on screen changes.
							deleteDialog.dismiss();
						}
						break;

					case 1047:
						// The list entry is reset before the response is parsed, so it is cleared
						// even when the undo fails.
						if (page_type != 1270) {
							AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
							AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
						}
						LoginState.loginId ="";
						LoginState.loginToken="";
						GenericResponse parserObj = (GenericResponse) ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (parserObj.RESPONSECODE == 1 && parserObj.ERRCODE == 0) {
							Toast.makeText(Ainstance, R.string.swipe_exp_int_cancelled, Toast
									.LENGTH_SHORT).show();

							vp_subicons_unblock_container.setVisibility(View.GONE);
							vp_subicons_container.setVisibility(View.VISIBLE);

							// The suggestion entry counts only when its ID matches Basiclist at
							// the same position, ignoring case. Its EIPMDET reset uses
							// temp_position.
							if (AppState.getInstance().POST_EI_VP && AppState.getInstance()
									.POST_EI_SUGGESTIONS_LIST != null && AppState.getInstance()
									.POST_EI_SUGGESTIONS_LIST.size() > searchlist_position
									&& AppState.getInstance().POST_EI_SUGGESTIONS_LIST
									.get(searchlist_position).ID.equalsIgnoreCase(AppState
											.getInstance().Basiclist.get(searchlist_position)
											.MATRIID)) {
								AppState.getInstance().POST_EI_SUGGESTIONS_LIST
										.get(searchlist_position).INTERESETSENT = 0;
								AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
							}

							// Listed screens report under their own name. Any other screen reports
							// as currentScreen + "/ViewProfile".
							if (AppState.screenname.contains("SearchById") || AppState
									.screenname.contains("Chat Online Member") || AppState
									.screenname.contains("My Chats") || AppState.screenname
									.contains("ListviewEisuggested") || AppState.screenname
									.contains("MutualMatches") || AppState.screenname
									.contains("DiscoverMatches") || AppState.screenname
									.contains("EnlargePhoto-After-EI/ViewProfile")) {
								AnalyticsManager.sendEvent("EI", AppState.screenname, "Undo " +
										"Interest");
							} else {
								AnalyticsManager.sendEvent("EI", SearchResultFragment
										.currentScreen + '/' + "ViewProfile", "Undo Interest");
							}

						} else if (parserObj.RESPONSECODE == 2) {

							AnalyticsManager.sendErrorCode(parserObj.ERRCODE, Constants
									.str_ExURL, TAG);
							Toast.makeText(Ainstance, R.string.swipe_exp_int_error, Toast
									.LENGTH_SHORT).show();
						}
						// The undo toast area is hidden whatever the outcome.
						toastRoot.setVisibility(View.GONE);
						break;
					case 1409:
						// The progress dialog is dismissed before parsing, so it closes even when
						// parsing fails.
						progressPM.dismiss();
						try {
							mCallInterMediateParserObj = (CallDetailsResponse) ApiClient.
									getInstance().parseResponse(response, CallDetailsResponse.class);
							if (mCallInterMediateParserObj.RESPONSECODE == 1) {
								// This is an empty string when the profile has no photo info or an
								// empty photo URL, so the dialogs never receive null.
								String strImageURL = vp_obj.PROFILEDET.PHOTOINFO != null && (vp_obj .PROFILEDET.PHOTOINFO.PHOTOURL != null && !vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL.equals("")) ? vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL : "";

								// Below API 21 (Lollipop), a voice call type "0" is downgraded to
								// call patching "1". These devices therefore never reach the
								// in-app voice dialog.
								if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && mCallInterMediateParserObj.CALLTYPE.equals("0")) {
									mCallInterMediateParserObj.CALLTYPE = "1";
								}

								// A CALLTYPE other than "0" to "3" falls out of the switch without
								// showing anything. Exceptions in this block are caught just
								// below, so they never reach the outer error screen.
								switch (mCallInterMediateParserObj.CALLTYPE) {
									case "0":
										mPartnerRegID = mCallInterMediateParserObj.REGID;
										mPartnerAppType = mCallInterMediateParserObj.APPTYPE;
										if (mCallInterMediateParserObj.VOIPTOKEN != null)
											mVoipToken = mCallInterMediateParserObj.VOIPTOKEN;
										PopupManager.getInstance().showVoiceCallDialog(getActivity(), profileName, strImageURL, mCallInterMediateParserObj.CALLATTEMPT, mCallInterMediateParserObj, new VoiceCallCallback() {
											@Override
											public void voiceCallBack(Dialog dialog) {
												// CALLATTEMPT must be numeric, because
												// Integer.parseInt throws on anything else. A value
												// of 1 is reported as a repeat connect.
												AnalyticsManager.sendEvent("WebRTC", "VOIP", Integer.parseInt(mCallInterMediateParserObj.CALLATTEMPT) == 1 ? "ConnectAgain-Submit" : "ConnectFirstTime-Submit");
												checkVoiceCallPermissions();
											}
										});
										break;
									case "1":
										PopupManager.getInstance().showCallPatchingDialog(getActivity(), profileName, strImageURL, mCallInterMediateParserObj.CALLDURATION, mCallInterMediateParserObj.PHONENOCOUNT, mCallInterMediateParserObj.CALLATTEMPT, mCallInterMediateParserObj.CALLPATCHNO, new VoiceCallCallback() {
											@Override
											public void voiceCallBack(Dialog dialog) throws UnsupportedEncodingException {
												// The network is checked before the request is
												// built. When offline, only a toast is shown and the
												// dialog stays open.
												if (Config.getInstance().isNetworkAvailable()) {
													g.f.b_2<String, String> params = new g.f.b_2<>();

													// Both member ids are encrypted first and then
													// URL-encoded as UTF-8, because encrypted output may
													// contain characters that are not URL-safe.
													params.put("ID", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(AppState.getInstance().getMemberMatriID(), "ENCRYPTION_KEY_PLACEHOLDER"), "UTF-8"));
													params.put("RECEIVERID", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(profileMatriId, "ENCRYPTION_KEY_PLACEHOLDER"), "UTF-8"));
													params.put("OUTPUTTYPE", "2");
													params.put("APPTYPE", String.valueOf(Constants.APPTYPE));
													params.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
													params.put("TOKENID", AppState.getInstance().getMemberTokenID());
													params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));

													StringBuilder builder = new StringBuilder();
													UiHelper.appendWithSeparator(builder, "~");
													Call<ErrorResponse2> getDetails = RetroApiCall.callPatchingAPI(builder.append(Constants.APPVERSIONCODE).toString(), params);
													// This inline listener receives request code 1410
													// directly. The response is not routed through this
													// fragment's onReceiveResult.
													ApiClient.getInstance().enqueue(getDetails, new ResponseListener() {
														@Override
														public void onReceiveResult(int requestCode, Response response, String sno) {
															try {
																// The dialog closes on every response, including one
																// that fails to parse. The error callback is empty,
																// so the dialog stays open on a network error.
																dialogClose(dialog);
																ErrorResponse2 mParserObj = ApiClient.getInstance().parseResponse(response, ErrorResponse2.class);
																// An attempt value of 1 is labelled as the second
																// connect here, but as "ConnectAgain" in the voice
																// branch.
																AnalyticsManager.sendEvent("WebRTC", "Call Patching", Integer.parseInt(mCallInterMediateParserObj.CALLATTEMPT) == 1 ? "ConnectSecondTime-Submit" : "ConnectFirstTime-Submit");
																if (mParserObj.ERRCODE == 1) {
																	Toast.makeText(getContext(), mParserObj.ERRMSG, Toast.LENGTH_LONG).show();
																}
															} catch (IOException e) {
																e.printStackTrace();
																dialogClose(dialog);
															}
														}

														@Override
														public void onReceiveError(int requestCode, String sno) {
														}
													}, 1410);

												} else {
													Toast.makeText(getContext(), getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
												}


											}
										});
										break;
									case "2":
										callIntentForResult(1, profileMatriId, profileName, pref_part_img, "Y", "", 0, 0, true);
										break;
									case "3":
										if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equalsIgnoreCase("limitcrossed"))
											AnalyticsManager.sendEvent("WebRTC", "Call Patching", "ConnectLimitCrossed-Opened");
										if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equalsIgnoreCase("latenight"))
											AnalyticsManager.sendEvent("WebRTC", "LateTime", "Opened");
										PopupManager.getInstance().showMessageDialog(getActivity(), profileName, strImageURL, mCallInterMediateParserObj.ERRORMSG, new VoiceCallCallback() {
											@Override
											public void voiceCallBack(Dialog dialog) {
												GAVariables.EVENT_CATEGORY = "PM";
												if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equalsIgnoreCase("limitcrossed")) {
													AnalyticsManager.sendEvent("WebRTC", "Call Patching", "ConnectLimitCrossed-PM-Submit");
													GAVariables.ACTION_SEND_FLOW = "Call Patching";
												}
												if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equalsIgnoreCase("latenight")) {
													AnalyticsManager.sendEvent("WebRTC", "LateTime", "PM-Submit");
													GAVariables.ACTION_SEND_FLOW = "LateTime";
												}

												Intent intent = new Intent(getContext(), PMActivity.class);
												// loginId is set to the viewed profile before
												// PMActivity starts with request code 999.
												LoginState.loginId = profileMatriId;
												intent.putExtra("MatriId", profileMatriId);
												intent.putExtra("Member_Name", profileName);
												intent.putExtra("position", searchlist_position);
												intent.putExtras(Config.getInstance().CompressImage(profimage));
												startActivityForResult(intent, 999);
											}
										});
										break;
								}

							} else {
								Toast.makeText(mContext, mCallInterMediateParserObj.ERRORMSG, Toast.LENGTH_LONG).show();
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						break;


					case 1261: //Block
						GenericResponse mParserObj1 = (GenericResponse) ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (mParserObj1.RESPONSECODE == 1) {
							de_block = true;
							Toast.makeText(Ainstance.getApplicationContext(), Constants.fromAppHtml(getString(R.string
											.is_block_confrm) + " " + getString(R.string.mem) + " " + profileName), Toast
											.LENGTH_SHORT)
									.show();
							AnalyticsManager.sendEvent("Block", "Viewprofile", "Block");


							if (AppState.getInstance().chat_block) {
								AppState.getInstance().chat_block = false;
							}
							Block_Check = "Y";
							// Block state is kept in four places: Block_Check, OTHERINFO.BLOCKED,
							// SocketChatWindow.BLOCKED and blocked_profile. All of them must
							// change together.
							vp_obj.PROFILEDET.OTHERINFO.BLOCKED = "Y";
							SocketChatWindow.BLOCKED = "Y";
							blocked_profile = "Y";

							// With the next arrow visible, the fragment stays in the pager. The
							// total count drops by one, the entry is removed, and the pager moves
							// on. Without the arrow, the screen refreshes, returns home, or
							// finishes with result 1261.
							if (next.getVisibility() == View.VISIBLE) {
								AppState.getInstance().SEARCH_TOTAL_CNT--;
								AppState.getInstance().setProfileListTotalCount(HomeScreen
										.tab_selected, AppState.getInstance()
										.SEARCH_TOTAL_CNT);
								// For page_type 1270 the current profile is indexed in
								// unified_matriId_list. For every other page type it is indexed in
								// Basiclist.
								if (page_type == 1270) {
									AppState.getInstance().unified_matriId_list.remove
											(searchlist_position);
								} else {
									// This lookup reads Basiclist at searchlist_position, so it
									// must run before the remove below. After the removal, that
									// index points at a different profile. Suggestions fetched for
									// the blocked profile are discarded as a set.
									if (AppState.getInstance().POST_EI_APICALL_FOR != null
											&& AppState.getInstance().POST_EI_APICALL_FOR
											.equalsIgnoreCase(AppState.getInstance()
													.Basiclist.get(searchlist_position).MATRIID)) {
										AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
										AppState.getInstance().POST_EI_APICALL_FOR = "";
										AppState.getInstance().POST_EI_SUGGESTIONS = 0;
										AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
										AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
									}
									AppState.getInstance().Basiclist.remove(searchlist_position);
								}
								if (Ainstance instanceof ViewProfilePagerActivity) {
									((ViewProfilePagerActivity) Ainstance).Ignore_next
											(searchlist_position);
								} else if (Ainstance instanceof ViewProfileDialogActivity) {
									((ViewProfileDialogActivity) (Ainstance)).next();
								}
							} else {
								// The list entry is dropped only outside refine search and only
								// when Basiclist is non-empty. Removing from an empty list would
								// throw.
								if (AppState.getInstance().Basiclist.size() >= 1 && !AppState
										.getInstance().profileFromRefineSearch) {
									if (page_type != 1270){
										if (AppState.getInstance().POST_EI_APICALL_FOR != null
												&& AppState.getInstance().POST_EI_APICALL_FOR
												.equalsIgnoreCase(AppState.getInstance()
														.Basiclist.get(searchlist_position).MATRIID)) {
											AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
											AppState.getInstance().POST_EI_APICALL_FOR = "";
											AppState.getInstance().POST_EI_SUGGESTIONS = 0;
											AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
											AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
										}
										AppState.getInstance().Basiclist.remove(searchlist_position);
									}
									if (Ainstance instanceof ViewProfilePagerActivity) {
										((ViewProfilePagerActivity) Ainstance).Ignore_next
												(searchlist_position);
									} else if (Ainstance instanceof ViewProfileDialogActivity) {
										((ViewProfileDialogActivity) (Ainstance)).next();
									}
								}
								// Refine search stays on this profile and redraws the block
								// layout. The unified inbox/sentbox goes back home. Any other
								// entry point finishes the activity with result code 1261.
								if (AppState.getInstance().profileFromRefineSearch) {
									setEIPMdetails();
									AppState.getInstance().BLOCK_CHANGE = 0;
									blockLayoutChange();
								} else if (AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE != 0) {
									if (Ainstance instanceof ViewProfilePagerActivity) {
										((ViewProfilePagerActivity) Ainstance).backToHome();
									}
								} else {
									returntype = 1261;
									Ainstance.setResult(returntype, returnIntent);
									Ainstance.finish();
								}
							}
							// The pager's cached response and id are cleared, so the blocked
							// profile is not served again from the single-page-load cache.
							if (Ainstance instanceof ViewProfilePagerActivity) {
								((ViewProfilePagerActivity) Ainstance).store_extra_obj_response = null;
								((ViewProfilePagerActivity) Ainstance).store_extra_obj = null;
								((ViewProfilePagerActivity) Ainstance).store_extra_obj_matriid = null;
							}
						} else if (mParserObj1.MESSAGE != null) {
							if (Ainstance instanceof ViewProfilePagerActivity) {
								((ViewProfilePagerActivity) Ainstance).showCommonWarn
										(profileMatriId + " is " + mParserObj1.MESSAGE , 2);
							}
						} else {

							Block_Check = "N";
							blocked_profile = "N";
							SocketChatWindow.BLOCKED = "N";
							AnalyticsManager.sendErrorCode(mParserObj1.ERRCODE, Constants
									.str_ExURL, TAG);
							// The message is resolved by name from the profile response's ERRCODE,
							// not the block response's. For example, ERRCODE 5 resolves to the
							// string named error5.
							Toast.makeText(Ainstance.getApplicationContext(), Ainstance
									.getResources().getIdentifier("error" + vp_obj.ERRCODE,
											"string", Ainstance.getPackageName()), Toast
									.LENGTH_SHORT).show();

						}

						break;
					case 1262: {
						BlockEvent mParserObj2 = (BlockEvent) ApiClient.getInstance()
								.parseResponse(response, BlockEvent.class);

						if (mParserObj2.RESPONSECODE == 1 && mParserObj2.UNBLOCK == 1) {
							AnalyticsManager.sendEvent(GAVariables.CATEGORY_BLOCKUNBLOCK, "Unblock",
									"View Profile");
							// EVENTTRIGGER "1" reports removal from the ignored list. Any other
							// value reports an unblock and sends the unblock event.
							if (mParserObj2.EVENTTRIGGER != null && mParserObj2.EVENTTRIGGER.equals("1")) {
								Toast.makeText(Ainstance.getApplicationContext(),
										profileName + " removed from Ignored list", Toast
												.LENGTH_SHORT).show();
							} else {
								Toast.makeText(Ainstance.getApplicationContext(), Constants
										.fromAppHtml(getString(R.string
												.is_unblock_confrm) + " " + getString(R.string
												.mem) + " " + profileName+" "+getResources().getString(R.string.is_unblock_confrm_after)), Toast
										.LENGTH_SHORT)
										.show();



								AnalyticsManager.sendEvent("Block", "Viewprofile", "Unblock");
							}
							vp_obj.PROFILEDET.OTHERINFO.BLOCKED = "N";
							Block_Check = "N";
							blocked_profile = "N";
							SocketChatWindow.BLOCKED = "N";

							unblockLayoutChange();

							if (page_type != 1270) {
								if (AppState.getInstance().Basiclist.size() > searchlist_position) {
									AppState.getInstance().Basiclist.get(searchlist_position).BLOCKED = "N";
								}
							}
							AppState.getInstance().BLOCK_DISCOVER = 0;
							// The pager adapter is refreshed so pages rebuilt after the unblock
							// show the unblocked state.
							if (Ainstance instanceof ViewProfilePagerActivity) {
								((ViewProfilePagerActivity) Ainstance).mPagerAdapter.notifyDataSetChanged();
							}
							else if (Ainstance instanceof ViewProfileDialogActivity) {
								((ViewProfileDialogActivity) Ainstance).mPagerAdapter.notifyDataSetChanged();
							}
								// These menu flags switch the options menu back to offering Block.
								AppState.getInstance().BLOCK_MENU = 1;
								AppState.getInstance().BLOCK_CHANGE = 1;
								AppState.getInstance().UNBLOCK_CHANGE = 0;
								AppState.getInstance().UNBLOCK_MENU = 0;


							setEIPMdetails();
						} else {
							// A failed unblock restores all block flags to "Y" and rebuilds the
							// menu.
							Block_Check = "Y";
							blocked_profile = "Y";
							SocketChatWindow.BLOCKED = "Y";

							Ainstance.invalidateOptionsMenu();
						}


					}
					break;
					case 22: {
						CommunicationResponse mParserObj4 = (CommunicationResponse) ApiClient
								.getInstance().parseResponse(response, CommunicationResponse
										.class);


						// The return intent is built before the result is checked. It is always
						// delivered with code 22, whether the request succeeded or not.
						Intent mIntent = new ViewCmmnDialogActivity().returnIntentInitialize
								(mParserObj4, true, 22);
						AnalyticsManager.sendEvent("Push Notification Hits", "Photo View " +
								"Request", "Action 2");
						if (mParserObj4.RESPONSECODE == 1) {
							Toast.makeText(Ainstance.getApplicationContext(), Constants
									.fromAppHtml(mParserObj4.RESPONSEMSG), Toast.LENGTH_SHORT)
									.show();
						} else if (mParserObj4.RESPONSECODE == 2) {
							// The error text prefers OUTPUTMESSAGE, then RESPONSEMSG, then a fixed
							// message.
							String error;
							if (mParserObj4.OUTPUTMESSAGE != null && !mParserObj4.OUTPUTMESSAGE
									.equals("")) {
								error = mParserObj4.OUTPUTMESSAGE;
							} else if (mParserObj4.RESPONSEMSG != null && !mParserObj4
									.RESPONSEMSG.equals("")) {
								error = mParserObj4.RESPONSEMSG;
							} else {
								error = "Your request cannot be processed at this time.";
							}
							Toast.makeText(Ainstance.getApplicationContext(), Constants
									.fromAppHtml(error), Toast.LENGTH_SHORT).show();
						}
						callforactivityresult(mIntent, 22);
						break;
					}

					case 30:
						if (unblock_type == 30) {
							// unblock_type 30 means this response is the unblock that had to
							// happen before a message could be sent. On success, the pending
							// message screen opens with unblock_intent.
							CommunicationListResponse unblock_parserObj = (CommunicationListResponse) ApiClient
									.getInstance().parseResponse(response,
											CommunicationListResponse.class);

							if (unblock_parserObj.RESPONSECODE == 1 && unblock_parserObj
									.ERRCODE == 0) {
								AppState.getInstance().Basiclist.get(temp_position).BLOCKED = "N";
								startActivityForResult(unblock_intent, 30);
							} else {
								AnalyticsManager.sendErrorCode(unblock_parserObj.ERRCODE, "",
										TAG);
							}
						} else {
							Intent intent = new Intent();

							CommunicationListResponse mParserObj5 = (CommunicationListResponse) ApiClient
									.getInstance().parseResponse(response,
											CommunicationListResponse.class);
							if (Ainstance instanceof ViewProfilePagerActivity) {
								if ((int) PreferenceStore.forName("RememberPassword").readValue("viewProfileSinglePageLoad", 0) == 1) {
									if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
										savePMorEIResponse(mParserObj5);
									}
								}
							}

							if (mParserObj5.RESPONSECODE == 1) {
								// Regular view-profile sends return the communication details to
								// the caller. Daily-6 and swipe sends finish the activity with
								// result 30 and action "Success" instead.
								if (!fromDaily6 && !fromswipelay) {
									if (AppState.getInstance().Basiclist.size() > 0) {
										AppState.getInstance().Basiclist.get(temp_position)
												.EIPMDET = 5;
									}

									// Without a RECORDLIST, no result is delivered and no
									// analytics event is sent, although the list entry is already
									// marked 5.
									if (mParserObj5.RECORDLIST != null) {
										if (mParserObj5.RECORDLIST.COMACTIONTAG != null) {
											intent.putExtra("ComActionTag",
													mParserObj5.RECORDLIST.COMACTIONTAG);
										}
										intent.putExtra("ComActionType",
												mParserObj5.RECORDLIST.COMACTIONTYPE);
										if (mParserObj5.RECORDLIST.COMACTIONHEADING != null) {
											intent.putExtra("ComActionHeading",
													mParserObj5.RECORDLIST.COMACTIONHEADING);
										}
										if (mParserObj5.RECORDLIST.COMACTIONCONTENT != null) {
											intent.putExtra("ComActionContent",
													mParserObj5.RECORDLIST.COMACTIONCONTENT);
										}
										if (mParserObj5.RECORDLIST.COMDATE != null) {
											intent.putExtra("ComDate", mParserObj5.RECORDLIST
													.COMDATE);
										}
										if (mParserObj5.RECORDLIST.COMINFOID != null) {
											intent.putExtra("ComInfoId", mParserObj5
													.RECORDLIST.COMINFOID);
										}
										if (mParserObj5.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION
												!= null) {
											intent.putExtra("PrimaryId", mParserObj5
													.RECORDLIST.COMMUNICATIONACTION
													.PRIMARYACTION.ID);
											intent.putExtra("PrimaryLabel", mParserObj5
													.RECORDLIST.COMMUNICATIONACTION
													.PRIMARYACTION.LABEL);
										}
										if (mParserObj5.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION
												!= null) {
											intent.putExtra("SecondaryId", mParserObj5
													.RECORDLIST.COMMUNICATIONACTION
													.SECONDARYACTION.ID);
											intent.putExtra("SecondaryLabel", mParserObj5
													.RECORDLIST.COMMUNICATIONACTION
													.SECONDARYACTION.LABEL);
										}
										if (mParserObj5.RECORDLIST.PENDINGCOUNT != null &&
												!mParserObj5.RECORDLIST.PENDINGCOUNT.equals("")) {
											intent.putExtra("PendingCount", mParserObj5
													.RECORDLIST.PENDINGCOUNT);
										} else {
											intent.putExtra("PendingCount", "0");
										}
										callforactivityresult(intent, 30);
										if ((getArguments().getString("FROMPAGE") != null &&
												getArguments().getString("FROMPAGE").equals
														("BULKEI")) || (getArguments()
												.getString("FROMPAGE") != null &&
												getArguments().getString("FROMPAGE").equals
														("MATCHOFTHEDAY"))) {
											AnalyticsManager.sendEvent("PM", AppState.screenname, "Send-Direct");
										} else if (GAVariables.POST_SHORTLIST_VP
												.equalsIgnoreCase("PostShortlist_VP")) {
											AnalyticsManager.sendEvent("PM",
													"PostShortlist_VP",
													"Send Mail");
											GAVariables.POST_SHORTLIST_VP = "";
										} else if (GAVariables.POST_REQUEST_VP.equalsIgnoreCase
												("PostRequest")) {
											AnalyticsManager.sendEvent("PM", GAVariables
													.POST_REQUEST_DETAILS, "Send Mail");
											GAVariables.POST_REQUEST_VP = "";
										} else if (GAVariables.DISCOVER_PROMO_8th
												.equalsIgnoreCase("DiscoverPromo_8thPosition")) {
											AnalyticsManager.sendEvent("PM", AppState
													.screenname, "Send Mail");
											GAVariables.DISCOVER_PROMO_8th = "";
										} else {
											AnalyticsManager.sendEvent("PM", "ViewProfile",
													"Send-Direct");
										}
									}
								} else {

									intent.setAction("Success");
									Config.getInstance().showToast(mActivity, "Message has been sent to " + profileName);
									returntype = 30;
									mActivity.setResult(returntype, intent);
									mActivity.finish();
									// fromswipelay is already false in the first branch, so the
									// else branch covers exactly the swipe case.
									if (!fromswipelay) {
										AnalyticsManager.sendEvent("PM", "DailyRecommendations",
												"Send Interest");

									} else if (fromswipelay) {
										AnalyticsManager.sendEvent("PM",
												"RegProf-SameDay-Profile-Rec", "Send Interest");
									}
								}
								// Submit the photo access when the member allowed it
								if (Photo_allow != null && Photo_allow.equals("1")) {
									Constants.PhotoAllowAPI(AppState.getInstance()
											.Basiclist.get(temp_position).MATRIID, mListener,RetroApiCall);
								}
							}
							else {
								// A failed send clears the entry's last communication and EIPMDET,
								// so the list no longer shows a pending action for it.
								AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
								AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;

								Config.getInstance().showToast(getActivity().getApplicationContext(), mParserObj5.OUTPUTMESSAGE);
							}
						}
						// This flag is restored after every message response, successful or not.
						notes_comm_flag = true;
						break;


					case 17:  //EI
						CommunicationListResponse mParserObj6 = (CommunicationListResponse) ApiClient
								.getInstance().parseResponse(response,
										CommunicationListResponse.class);

						if (Ainstance instanceof ViewProfilePagerActivity) {
							if ((int) PreferenceStore.forName("RememberPassword").readValue("viewProfileSinglePageLoad", 0) == 1) {
								if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
									savePMorEIResponse(mParserObj6);
								}
							}
						}
						if (AppState.getInstance().Basiclist.size() > 0) {
							// EIPMDET is set to 2 before the result is checked. A failed interest
							// resets it to 0 further down, unless the bounced-email check returns
							// first.
							AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 2;
						}
						if (mParserObj6.RECORDLIST != null &&
								mParserObj6.RESPONSECODE == 1 &&
								mParserObj6.ERRCODE == 0) {
							if (mParserObj6.RECORDLIST.COMACTIONTAG != null) {
								returnIntent.putExtra("ComActionTag", mParserObj6
										.RECORDLIST.COMACTIONTAG);
							}
							returnIntent.putExtra("ComActionType",
									mParserObj6.RECORDLIST.COMACTIONTYPE);
							if (mParserObj6.RECORDLIST.COMACTIONHEADING != null) {
								returnIntent.putExtra("ComActionHeading", mParserObj6
										.RECORDLIST.COMACTIONHEADING);
							}
							if (mParserObj6.RECORDLIST.COMACTIONCONTENT != null) {
								returnIntent.putExtra("ComActionContent",
										mParserObj6.RECORDLIST.COMACTIONCONTENT);
							}
							if (mParserObj6.RECORDLIST.COMDATE != null) {
								returnIntent.putExtra("ComDate", mParserObj6.RECORDLIST
										.COMDATE);
							}
							Phone_Number = mParserObj6.RECORDLIST.PHONENO;
							if (mParserObj6.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION
									!= null) {
								returnIntent.putExtra("PrimaryId", mParserObj6
										.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID);
								returnIntent.putExtra("PrimaryLabel", mParserObj6
										.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION
										.LABEL);
							}
							if (mParserObj6.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION
									!= null) {
								returnIntent.putExtra("SecondaryId", mParserObj6
										.RECORDLIST.COMMUNICATIONACTION
										.SECONDARYACTION.ID);
								returnIntent.putExtra("SecondaryLabel", mParserObj6
										.RECORDLIST.COMMUNICATIONACTION
										.SECONDARYACTION.LABEL);
							}
							if (mParserObj6.RECORDLIST.PENDINGCOUNT != null &&
									!mParserObj6.RECORDLIST.PENDINGCOUNT.equals("")) {
								returnIntent.putExtra("PendingCount", mParserObj6
										.RECORDLIST.PENDINGCOUNT);
							} else {
								returnIntent.putExtra("PendingCount", "0");
							}
							// Communication details travel back to the caller through returnIntent
							// with request code 17. PendingCount falls back to "0" when it is
							// missing or empty.
							callforactivityresult(returnIntent, 17);

							// Rate-us prompt after enough interests have been sent
							AppState.getInstance().Interest_count = AppState.getInstance().Interest_count + 1;
							// The interest count is persisted per member id, so the rate prompt
							// progress survives restarts and is not shared between accounts.
							PreferenceStore.getDefault().putValue("EIActivityRateusCount" + AppState.getInstance().getMemberMatriID(), AppState.getInstance().Interest_count);
							boolean toShowRateUs = true;
							if (HomeScreen.tab_selected == 1 && HomeScreen.fromPushNotification) {
								AppState.getInstance().RateUs_newMatches++;
								// The 1296000000 ms threshold is 15 × 24 × 3600 × 1000, which is
								// 15 days since LastRateUsShownTime. If the prompt shows here,
								// toShowRateUs becomes false, so the count-based prompt below
								// cannot also open for the same interest.
								if (AppState.getInstance().RateUs_newMatches == 3 && System.currentTimeMillis() - (long) PreferenceStore.getDefault().getValue("LastRateUsShownTime" + AppState.getInstance().
										getMemberMatriID(), (long) 0) > 1296000000) {
									toShowRateUs = false;

									mActivity.runOnUiThread(new Runnable() {
										public void run() {
											Intent mRateData = new Intent(BmAppstate.getInstance().getContext(), RateBar.class);
											mRateData.putExtra("Content", 4);
											mRateData.putExtra("latertext", getResources().getString(R.string.later_text));
											mRateData.putExtra("submittext", getResources().getString(R.string.Rate_Now));
											mRateData.putExtra("visibility", View.VISIBLE);
											startActivity(mRateData);
										}
									});

								}
							}
							if (toShowRateUs) {
								// The prompt fires only when the count is exactly 10. The count is
								// then reset to 0 both in memory and in the per-member preference,
								// so the next prompt needs another 10 interests.
								if (AppState.getInstance().Interest_count == 10 && System.currentTimeMillis() - (long) PreferenceStore.getDefault().getValue("LastRateUsShownTime" + AppState.getInstance().
										getMemberMatriID(), (long) 0) > 1296000000) {

									PreferenceStore.getDefault().putValue("EIActivityRateusCount" + AppState.getInstance().getMemberMatriID(), 0);
									AppState.getInstance().Interest_count = 0;

									mActivity.runOnUiThread(new Runnable() {
										public void run() {
											Intent mRateData = new Intent(BmAppstate.getInstance().getContext(), RateBar.class);
											mRateData.putExtra("Content", 3);
											mRateData.putExtra("latertext", mContext.getResources().getString(R.string.may_be_later));
											mRateData.putExtra("submittext", mContext.getResources().getString(R.string.Rate));
											mRateData.putExtra("visibility", View.VISIBLE);
											startActivity(mRateData);
										}
									});

								}


							}
							if (Photo_allow != null && Photo_allow.equals("1")) {
								Constants.PhotoAllowAPI(AppState.getInstance()
										.Basiclist.get(temp_position).MATRIID, mListener,RetroApiCall);
							}

							// GAVariables markers are one-shot. Each is cleared after its event is
							// sent, so a later interest is not reported under a stale source.
							if (getArguments().getString("FROMPAGE") != null
									&& getArguments().getString("FROMPAGE").equals("BULKEI")) {
								AnalyticsManager.sendEvent("EI", AppState.screenname, "Send");
							} else if (GAVariables.POST_SHORTLIST_VP.equalsIgnoreCase
									("PostShortlist_VP")) {

								AnalyticsManager.sendEvent("EI", "PostShortlist_VP",
										"Send Interest");
								GAVariables.POST_SHORTLIST_VP = "";

							} else if (GAVariables.POST_REQUEST_VP.equalsIgnoreCase("PostRequest")) {
								AnalyticsManager.sendEvent("EI", GAVariables.POST_REQUEST_DETAILS, "Send Interest");
								GAVariables.POST_REQUEST_VP = "";
							} else if (GAVariables.SHORTLISTTOEI.equalsIgnoreCase
									("SHORTLISTTOEI")) {

								AnalyticsManager.sendEvent("EI", AppState.screenname, "Send " +
										"Interest");
								GAVariables.SHORTLISTTOEI = "";

							} else if (GAVariables.DISCOVER_PROMO_8th.equalsIgnoreCase
									("DiscoverPromo_8thPosition")) {

								AnalyticsManager.sendEvent("EI", AppState.screenname, "Send Interest");

								GAVariables.DISCOVER_PROMO_8th = "";
							} else if (fromswipelay) {
								AnalyticsManager.sendEvent("EI", "RegProf-SameDay-Profile-Rec",
										"Send");
							} else if (CATEGORY_ACTION != null && CATEGORY_ACTION
									.equalsIgnoreCase("MatchScore")) {
								if(confirm_ei_flg == 1) {
									AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore",
											"Send Interest Confirm Popup");
								}else{
									AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore",
											"Send Interest");

								}
								CATEGORY_ACTION = "";
							} else if (CATEGORY_ACTION != null && CATEGORY_ACTION
									.equalsIgnoreCase("Notes")) {
								// A note-triggered interest is labelled by origin: "Notes-Menu"
								// when it came from the notes menu without a user click,
								// "Notes-VP" otherwise.
								if (fromNotesMenu && fromUserClick == false) {
									CATEGORY_ACTION = "Notes-Menu";
								} else {
									CATEGORY_ACTION = "Notes-VP";
								}
								String PostNotesAction;
								if(confirm_ei_flg == 1) {
									PostNotesAction = "Send Interest Confirm Popup";
								}else{
									PostNotesAction = "Send Interest";

								}
								AnalyticsManager.sendEvent("EI", CATEGORY_ACTION, PostNotesAction);
								CATEGORY_ACTION = "";
							} else {
								if(confirm_ei_flg == 1) {
									AnalyticsManager.sendEvent("EI", "ViewProfile",
											"Send Interest Confirm Popup");
								}else {
									AnalyticsManager.sendEvent("EI", "ViewProfile", "Send");
								}
							}

							int EI_parent_count = (int) PreferenceStore.getDefault().
									getValue(AppState.getInstance().getMemberMatriID() +
											"_EI_PARENT", 0);
							int EI_self_count = (int) PreferenceStore.getDefault().
									getValue(AppState.getInstance().getMemberMatriID() +
											"_EI_SELF", 0);
							if (vp_obj != null && vp_obj.PROFILEDET != null &&
									vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj
									.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR
									.equalsIgnoreCase("parents") &&
									(EI_parent_count == 1 || EI_parent_count % 3 == 0) &&
									Constants.clicked) {
								new Handler().postDelayed(new Runnable() {

									public void run() {
										// By the time the 500 ms delay ends, another interest may
										// have been sent. The prompt opens only if the last
										// interest is still this profile and the click flag is
										// still set. The flags are then cleared so the prompt
										// appears once.
										if (Constants.EISENT_ID.equals(profileMatriId) &&
												Constants.clicked) {


											Constants.EISENT_ID = "";
											Constants.clicked = false;
											Constants.clickedFromPhoto = false;
											if (Constants.show_parent_pcs
													.equalsIgnoreCase("family")) {
												Intent intent = new Intent(getActivity(),
														AddDetailPopup.class);
												// This asks for the first missing family detail,
												// checked in the order father, mother, siblings. If
												// none is "0", AddDetailPopup starts with no
												// ADDDETAIL extra.
												if (Father_Status.equals("0")) {
													intent.putExtra("ADDDETAIL", "2");
												} else if (Mother_Status.equals("0")) {
													intent.putExtra("ADDDETAIL", "3");
												} else if (Sibling_Details.equals("0")) {
													intent.putExtra("ADDDETAIL", "4");
												}
												startActivity(intent);
											} else if (Constants.show_parent_pcs
													.equalsIgnoreCase("horo")) {
												Intent intent = new Intent(getActivity(),
														ActivityEditProfile.class);
												intent.putExtra("HOROSTATUS", "YES");
												startActivityForResult(intent, 1142);
												getActivity().overridePendingTransition(R
														.anim.left_right, R.anim
														.right_left);
											}
										}
									}
								}, 500);
							} else if (vp_obj != null && vp_obj.PROFILEDET != null &&
									vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj
									.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR
									.equalsIgnoreCase("myself") &&
									(EI_self_count == 2 || EI_self_count % 5 == 0) &&
									Constants.clicked) {
								new Handler().postDelayed(new Runnable() {
									public void run() {
										// Unlike the parent branch, this branch does not re-check
										// EISENT_ID against this profile before clearing the flags
										// and opening the prompt.
										Constants.EISENT_ID = "";
										Constants.clicked = false;
										Constants.clickedFromPhoto = false;
										if (Constants.show_self_pcs
												.equalsIgnoreCase("hobbies")) {
											Intent intent = new Intent(getActivity(),
													AddHobbiesPopup.class);
											startActivity(intent);
										} else if (Constants.show_self_pcs
												.equalsIgnoreCase("lifestyle")) {
											Intent intent = new Intent(getActivity(),
													AddDetailPopup.class);
											intent.putExtra("ADDDETAIL", "1");
											startActivity(intent);
										} else if (Constants.show_self_pcs
												.equalsIgnoreCase("photo")) {
											Intent intent = new Intent(getActivity(),
													AddPhotoScreen.class);
											startActivity(intent);
										}
									}
								}, 500);
							}

						} else if (mParserObj6.RESPONSECODE == 2) {
							AnalyticsManager.sendErrorCode(mParserObj6.ERRCODE, Constants
									.str_ExURL, TAG);

							if (mParserObj6.MEMBERSTATUS == 3) {
								Config.getInstance().updateMemberStatusInShared(mParserObj6
										.MEMBERSTATUS, mActivity);
								if (Config.getInstance().bouncedEmailCheck(mActivity)) {
									// This early return skips the list reset below and leaves
									// notes_comm_flag unchanged.
									return;
								}
							}
							if (mParserObj6.OUTPUTMESSAGE != null) {
								Config.getInstance().showToast(mActivity, mParserObj6.OUTPUTMESSAGE);
							}

							AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
							AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
						}

						notes_comm_flag = true;
						break;

					case 1134:   //Unblock
						GenericResponse mParserObj7 = (GenericResponse) ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (mParserObj7.RESPONSECODE == 1 && mParserObj7.ERRCODE == 0) {
							blocked_profile = "N";
							ignored_profile = "N";
							Ignore_Check = "N";
							// After an unblock, the interrupted action resumes with
							// unblock_intent: request code 1211 when unblock_type is 1211,
							// otherwise 1078.
							if (unblock_type == 1211) {
								startActivityForResult(unblock_intent, 1211);
							} else {
								startActivityForResult(unblock_intent, 1078);
							}
							Ainstance.invalidateOptionsMenu();
						} else {
							AnalyticsManager.sendErrorCode(mParserObj7.ERRCODE, Constants
									.str_ExURL, TAG);
						}

						break;

					case 1014:
					case 1213:
					case 1387:
					case 1501:
					case 1500:
						ConstructSearchResult(response,requestCode);
						break;
					case 1323:

						try {
							BulkActionResponse mParserObj8 = (BulkActionResponse) ApiClient
									.getInstance().parseResponse(response, BulkActionResponse.class);

							if (mParserObj8.RESPONSECODE == 1) {
								Config.getInstance().showToast(getActivity().getApplicationContext(), mParserObj8.MESSAGE);
								vp_obj.PROFILEDET.OTHERINFO.IGNORED = "N";
								ignored_profile = "N";
								Ignore_Check = "N";

								// Only one pending action runs after the ignore is lifted, and
								// each returns early after refreshing the menu: photo access
								// first, then the phone number, then list removal.
								if (photo_protect_flag) {
									COMMUNICATION_ID = 1201;
									viewCommunicationDialogActivity();
									photo_protect_flag = false;
									Ainstance.invalidateOptionsMenu();
									return;

								}
								if (view_mobile_flag) {
									// mis-clicking prevention, using threshold of 1000 ms
									if (SystemClock.elapsedRealtime() - lastClick < 1000) {
										return;
									}
									fromparentcontact = false;
									if (Ainstance instanceof ViewProfilePagerActivity) {
										// The phone request carries source "31" from the pager
										// activity and "42" from ViewProfileActivity. Any other
										// host opens nothing.
										callViewPhone("31");
									} else if (Ainstance instanceof ViewProfileActivity) {
										callViewPhone("42");
									}

									view_mobile_flag = false;
									Ainstance.invalidateOptionsMenu();
									return;

								}
								// Outside unified pages, the profile is removed from Basiclist.
								// The pager then advances, or the activity finishes when the list
								// is empty.
								if (page_type != 1270) {
									if (AppState.getInstance().Basiclist != null && AppState
											.getInstance().Basiclist.size() > searchlist_position) {
										AppState.getInstance().Basiclist.remove(searchlist_position);
									}
									if (AppState.getInstance().Basiclist != null && AppState
											.getInstance().Basiclist.size() > 0) {
										if (Ainstance instanceof ViewProfilePagerActivity) {
											((ViewProfilePagerActivity) Ainstance).next();
										} else if (Ainstance instanceof ViewProfileDialogActivity) {
											((ViewProfileDialogActivity) Ainstance).next();
										}
									} else {
										Ainstance.finish();
									}
									Ainstance.invalidateOptionsMenu();
									return;
								}
								if (Ainstance instanceof ViewProfilePagerActivity) {
									((ViewProfilePagerActivity) Ainstance).mPagerAdapter.notifyDataSetChanged();
								}
							}
						} catch (Exception e) {
							exe_track.TrackLog(e);
						}


						break;

					case 1306:

						SearchResults  mParserObj9 = (SearchResults) ApiClient
								.getInstance().parseResponse(response, SearchResults.class);

						if (mParserObj9.ERRCODE == 0 && mParserObj9.RESPONSECODE == 1) {

							if(fromviewprofileflag){
								ViewCmmnDialogActivity.quick_remove_card = true;
							}
							progressPM.dismiss();
							Toast.makeText(Ainstance.getApplicationContext(), "You have accepted the Personalized Message", Toast.LENGTH_SHORT).show();
							AnalyticsManager.sendEvent("PM Accept", "ViewProfile", "Accepted");

							// Only the first record and its first secondary action are read. An
							// empty RECORDLIST or SECONDARYACTION list throws and lands in the
							// outer catch.
							if (mParserObj9.RECORDLIST.get(0).COMACTIONTAG != null) {
								mTag = mParserObj9.RECORDLIST.get(0).COMACTIONTAG;
							}

							mActType = mParserObj9.RECORDLIST.get(0).COMACTIONTYPE;
							if (mParserObj9.RECORDLIST.get(0).COMACTIONHEADING != null) {
								mHead = mParserObj9.RECORDLIST.get(0).COMACTIONHEADING;
							}

							if (mParserObj9.RECORDLIST.get(0).COMDATE != null) {
								mDate = mParserObj9.RECORDLIST.get(0).COMDATE;
							}
							if (mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION != null) {
								mIdPrimary = mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.ID;
								mPrimaryLabel = mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.LABEL;
							}
							if (mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION != null) {

								mIdSec = mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
								mSecLabel = mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL;
							}

							mPendingCnt = mParserObj9.RECORDLIST.get(0).PENDINGCOUNT;
							// The second-day reminder marker is sent once and then cleared.
							if (!GAVariables.PM_2nd_DAY_REMAINDER.equalsIgnoreCase("")) {
								AnalyticsManager.sendEvent("PM Accept", "Not-" + GAVariables.PM_2nd_DAY_REMAINDER, "Accepted");
								GAVariables.PM_2nd_DAY_REMAINDER = "";
							}

							// When msgtype is 1 and the InterestPromo argument is 1, the
							// send/reply screen is not opened.
							if(msgtype == 1 && getArguments().getInt("InterestPromo",0) == 1){
							}else{
								callSendorReplyActivityFirstTime();

							}
						} else {
							Toast.makeText(Ainstance, "" + Constants
									.fromAppHtml(mParserObj9.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
							progressPM.dismiss();

						}
						break;


					case 1343:
					case 1016:       // shortlist
						ConstructShortlistResult(response);
						break;

					case 1300:
						ConstructWhoShortlistResult(response);
						break;

					case 1363: // Save notes
						Toast toast = null;
						try {
							int notes_toast_flag = (int) PreferenceStore.getDefault().getValue("Notes_Toast_Flag", 0);
							NotesListResponse commonList = (NotesListResponse) ApiClient
									.getInstance().parseResponse(response, NotesListResponse.class);
							alertDialog_notes.cancel();
							progressBar_notes.setVisibility(View.GONE);
							if (commonList.RESPONSECODE == 1 && commonList.ERRCODE == 0) {
								saveNotes_flag = true;
								menu.findItem(R.id.vp_notes).setIcon(R.drawable.notes_yellow);
								// Toast for first time..
								if (notes_toast_flag == 0) {
									toast = Toast.makeText(mContext, R.string
											.notes_toast_flag, Toast.LENGTH_LONG);
									toast.show();
									PreferenceStore.getDefault().putValue("Notes_Toast_Flag", 1);
								} else {
									toast = Toast.makeText(mContext, Constants.fromAppHtml
											(commonList.MESSAGE), Toast.LENGTH_LONG);
									toast.show();
								}
							} else {
								toast = Toast.makeText(mContext, Constants.fromAppHtml(commonList
										.ERR_MESSAGE), Toast.LENGTH_LONG);
								toast.show();
								if (commonList.ERRORCODE != 0) {
									AnalyticsManager.sendErrorCode(commonList.ERRORCODE, Constants
											.str_ExURL, TAG);
								}
							}
						} catch (Exception e) {
							alertDialog_notes.cancel();
							progressBar_notes.setVisibility(View.GONE);
						}
						// fromUserClick is restored after each save, so the next save is treated
						// as user-initiated.
						if (!fromUserClick) {
							fromUserClick = true;
						}

						break;

					// get notes
					case 1364:
						NotesListResponse commonList;

						try {
							commonList = (NotesListResponse) ApiClient
									.getInstance().parseResponse(response, NotesListResponse.class);

								progressBar_notes.setVisibility(View.GONE);
							if (commonList.RESPONSECODE == 1 && commonList.ERRCODE == 0) {
								// Only the first note is shown and edited. An empty or missing
								// list leaves the previous text in place.
								if (commonList.NOTESLIST != null && commonList.NOTESLIST.size() > 0) {
									edit_notes_content = "";
									edit_notes_content = commonList.NOTESLIST.get(0).COMMENTS;
									edit_notes_textView.setText(Constants.fromAppHtml(commonList
											.NOTESLIST.get(0).COMMENTS));
									edit_notes_textView.setMovementMethod(new ScrollingMovementMethod());
								}

							} else {

								Toast.makeText(mContext, Constants.fromAppHtml(commonList
										.ERR_MESSAGE), Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							alertDialog_notes.cancel();
							progressBar_notes.setVisibility(View.GONE);
						}

						break;
					// delete notes
					case 1365:
						try {
							commonList = (NotesListResponse) ApiClient
									.getInstance().parseResponse(response, NotesListResponse.class);
							progressBar_notes.setVisibility(View.GONE);
							alertDialog_notes.cancel();
							if (commonList.RESPONSECODE == 1 && commonList.ERRCODE == 0) {

								saveNotes_flag = false;
								menu.findItem(R.id.vp_notes).setIcon(R.drawable.notes_write);
								// When opened from the notes menu, the deleted position is handed
								// back so that screen can drop the entry.
								if (getArguments().getString("FROMPAGE") != null && getArguments()
										.getString("FROMPAGE").equals("NOTESMENU")) {
									NotesMenuActivity.delated_pos = getArguments().getInt
											("notes_postion");
									NotesMenuActivity.delete_vp_flag = true;
								}
							} else {
								Toast.makeText(mContext, Constants.fromAppHtml
										(commonList.ERR_MESSAGE), Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							alertDialog_notes.cancel();
							progressBar_notes.setVisibility(View.GONE);
						}
						break;

					case 1366:
						ResponseMessage mParser = (ResponseMessage) ApiClient.getInstance()
								.parseResponse(response, ResponseMessage.class);
						if (mParser.ERRCODE == 0 && mParser.RESPONSECODE == 1) {
							Toast.makeText(getActivity().getApplicationContext(),
									Constants.fromAppHtml(mParser.RESMESSAGE), Toast.LENGTH_LONG)
									.show();
						}
						break;
					case 1393:
						try {
							HoroscopeResult mHoroscopeResult = (HoroscopeResult) ApiClient.getInstance().parseResponse(response, HoroscopeResult.class);
							if (mHoroscopeResult.RESPONSECODE == 1) {
								// A ViewHoroLimit of 1 for this member shows the upgrade dialog
								// instead of the horoscope.
								if ((int) PreferenceStore.getDefault().getValue(AppState.getInstance()
										.getMemberMatriID() + "ViewHoroLimit", 0) == 1) {
									//horoscope limit crossed flow
									if (profileName.equalsIgnoreCase("Later") || profileName.equalsIgnoreCase("OnRequest")) {
										Member_Name = getString(R.string.mem);
									}else{
										Member_Name = profileName;
									}

									GenderCheckContent = "To view " + Member_Name + "'s horoscope,<br />" + "you need to <b>upgrade!</b>";

									AppState.getInstance().horoimageenable=true;
									// A tap on the paid request button sends source "48". Other
									// origins send an empty source.
									if (horo_id == R.id.horo_paid_request) {
										InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, GenderCheckContent, false, fromparentcontact, "48");
									} else {
										InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, GenderCheckContent, false, fromparentcontact, "");
									}
								} else {
									Intent mIntent = new Intent(Ainstance, AddHoroToViewHoro.class);
									if (mHoroscopeResult.HOROSCOPEURL != null) {
										mIntent.putExtra("HOROSCOPEURL", mHoroscopeResult.HOROSCOPEURL);
									}
									mIntent.putExtra("HOROSCOPETYPE", mHoroscopeResult.HOROSCOPETYPE);
									mIntent.putExtra("HOROSCOPERESULT", mHoroscopeResult.HOROSCOPERESULT);
									mIntent.putExtra("MatriId", profileMatriId);
									mIntent.putExtra("Member_Name", profileName);
									mIntent.putExtra("Member_Photo", profileurl);
									mIntent.putExtra("Member_type", AppState.getInstance().getMemberType());
									mIntent.putExtra("viewprofilegender", AppState.getInstance().getMemberGender());
									mIntent.putExtras(Config.getInstance().CompressImage(pref_part_img));
									startActivityForResult(mIntent, 1399);
								}
							} else if (mHoroscopeResult.MESSAGE != null) {
								Toast.makeText(Ainstance.getApplicationContext(), mHoroscopeResult.MESSAGE, Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {

						}
						break;


					case 1349:

						DiscoverListResponse mRespObj = (DiscoverListResponse) ApiClient
								.getInstance().parseResponse(response, DiscoverListResponse
										.class);
						if (mRespObj.RESPONSECODE == 1 && mRespObj.ERRCODE == 0 && mRespObj
								.DISCOVERLISTALL != null && mRespObj.DISCOVERLISTALL.size() > 0) {

							AppState.getInstance().storeDiscoverResults(mRespObj);
							displayDiscoverList();
						}


						break;
					case 1291 :
						GenericResponse mParseObjCallBack = (GenericResponse) ApiClient
								.getInstance().parseResponse(response, GenericResponse.class);
						if(mParseObjCallBack.RESPONSECODE ==1&&mParseObjCallBack.ERRCODE==0){
							payment_success_progressbar.setVisibility(View.GONE);
							my_ei_result.setText(Ainstance.getResources()
									.getString(R.string.call_you_shortly));
							// Setting request_callback_undo to 1 marks that an undo for this
							// callback request is available.
							request_callback_undo = 1;
							invite_info = mParseObjCallBack.INVITEINFO;
							privilege_info = mParseObjCallBack.PRIVILEGEINFO;
							// NodeCallFromApi set to 1 selects the THUMBIMGSDET list. Otherwise
							// the first entry of the THUMBIMGS array is used. Without a photo, an
							// empty image is passed.
							if(photoavail) {
								VpCommonDet.instanceOf().showUndo(getActivity(), toastRoot,
										(int)PreferenceStore.getDefault()
										.getValue("NodeCallFromApi",0)==1?vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0):vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0],
										vp_obj.PROFILEDET.PERSONALINFO.NAME);
							}else{
								VpCommonDet.instanceOf().showUndo(getActivity(), toastRoot,"",
										vp_obj.PROFILEDET.PERSONALINFO.NAME);
							}
							deleteDialog.dismiss();

						}else{
							payment_success_progressbar.setVisibility(View.GONE);

							deleteDialog.dismiss();
							Toast.makeText(getActivity(), "Request Failed.", Toast.LENGTH_SHORT).show();

						}
						break;
					case 1292:
						GenericResponse mParseObjCallBack1 = (GenericResponse) ApiClient
								.getInstance().parseResponse(response, GenericResponse.class);
						if(mParseObjCallBack1.RESPONSECODE ==1&&mParseObjCallBack1.ERRCODE==0){
							Toast.makeText(getActivity(), "Request Cancelled.", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(getActivity(), "Request Failed.", Toast.LENGTH_SHORT).show();

						}
						break;

					case 1267:

						try {
							HoroscopeMatch horobean = (HoroscopeMatch) ApiClient.getInstance().parseResponse(response, HoroscopeMatch.class);
							if (horobean.RESPONSECODE == 1) {
								{
									view_horo_cta.setOnClickListener(this);
									horocta.setOnClickListener(this);
									horoprogress_paid.setVisibility(View.VISIBLE);
									horo_total.setVisibility(View.GONE);
									horo_progressview.setVisibility(View.GONE);

									horo_progressbar_paid.setProgress(horobean.HOROPERCENTAGE);
									horo_percentage_paid.setText(horobean.HOROPERCENTAGE + "%");
									tv_horo_vp_toview.setVisibility(View.GONE);
									tv_horo_upgrade_vp.setVisibility(View.GONE);

									horo_paid_request_txt.setText(Ainstance.getResources()
											.getString(R.string.viewhoroscope));
									horo_paid_request.setVisibility(View.VISIBLE);
									horo_paid_request.setOnClickListener(this);
								}

							} else {

								horoprogress_paid.setVisibility(View.GONE);
								horo_progressview.setVisibility(View.GONE);
								horo_total.setVisibility(View.VISIBLE);
								// Both member types get the view button on a failed match. Only
								// non-"P" members also get horo_payment set.
								if (AppState.getInstance().getMemberType().equals("P")) {

									tv_horo_vp_toview.setVisibility(View.GONE);
									tv_horo_upgrade_vp.setVisibility(View.GONE);
									horo_paid_request_txt.setText(getResources()
											.getString(R.string.viewhoroscope));
									horo_paid_request.setVisibility(View.VISIBLE);
									horo_paid_request.setOnClickListener(this);
								} else {


									tv_horo_vp_toview.setVisibility(View.GONE);
									tv_horo_upgrade_vp.setVisibility(View.GONE);
									horo_paid_request_txt.setText(getResources()
											.getString(R.string.viewhoroscope));
									horo_paid_request.setVisibility(View.VISIBLE);
									horo_paid_request.setOnClickListener(this);
									horo_payment = true;

								}

							}

						} catch (Exception e) {
							horoprogress_paid.setVisibility(View.GONE);
							horo_progressview.setVisibility(View.GONE);
							horo_total.setVisibility(View.VISIBLE);
							if (AppState.getInstance().getMemberType().equals("P")) {
								tv_horo_vp_toview.setVisibility(View.GONE);
								tv_horo_upgrade_vp.setVisibility(View.GONE);
								horo_paid_request_txt.setText(getResources().getString(R.string.viewhoroscope));
								horo_paid_request.setVisibility(View.VISIBLE);
								horo_paid_request.setOnClickListener(this);
							} else {


								tv_horo_vp_toview.setVisibility(View.GONE);
								tv_horo_upgrade_vp.setVisibility(View.GONE);
								horo_paid_request.setVisibility(View.GONE);
								horo_payment = true;

							}

							exe_track.TrackLog(e);
						}
						break ;

					case 1037:
						GenericResponse notifyResponse = (GenericResponse) ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (notifyResponse.RESPONSECODE == 1 && notifyResponse.ERRCODE == 0) {
							if (notifyResponse.MESSAGE != null && !notifyResponse.MESSAGE.equalsIgnoreCase("")) {
								Toast.makeText(getActivity().getApplicationContext(),
										Constants.fromAppHtml(notifyResponse.MESSAGE), Toast.LENGTH_LONG).show();
							}
							// Notify-me is recorded on the list entry at temp_position so the list
							// reflects it without a reload.
							AppState.getInstance().Basiclist.get(temp_position).INSTANTALERT = 1;
							tv_prof_notifystatus.setText(R.string.notified_msg);
							tv_prof_notifystatus.setTextColor(getResources().getColor(R.color.grey));
							AnalyticsManager.sendEvent("Chat-InstantAlert",
									SearchResultFragment.currentScreen + "/ViewProfile", "NotifyMeOnline-Clicked");
						}
						break;

					case 1214:
						GenericResponse ignoreResponse = (GenericResponse) ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (ignoreResponse.RESPONSECODE == 1) {
							de_block = true;
							Toast.makeText(Ainstance.getApplicationContext(), Constants.fromAppHtml(getString(R.string
											.is_ignore_confrm) + " " + getString(R.string.mem) + " " + profileMatriId), Toast
											.LENGTH_SHORT)
									.show();
							if (next.getVisibility() == View.VISIBLE) {
								AppState.getInstance().SEARCH_TOTAL_CNT--;
								AppState.getInstance().setProfileListTotalCount(HomeScreen
										.tab_selected, AppState.getInstance()
										.SEARCH_TOTAL_CNT);
								if (page_type == 1270) {
									AppState.getInstance().unified_matriId_list.remove
											(searchlist_position);
								} else {
									if (AppState.getInstance().POST_EI_APICALL_FOR != null
											&& AppState.getInstance().POST_EI_APICALL_FOR
											.equalsIgnoreCase(AppState.getInstance()
													.Basiclist.get(searchlist_position).MATRIID)) {
										AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
										AppState.getInstance().POST_EI_APICALL_FOR = "";
										AppState.getInstance().POST_EI_SUGGESTIONS = 0;
										AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
										AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
									}
									AppState.getInstance().Basiclist.remove(searchlist_position);
								}
								if (Ainstance instanceof ViewProfilePagerActivity) {
									((ViewProfilePagerActivity) Ainstance).Ignore_next
											(searchlist_position);
								}
							} else {
								// Outside the pager flow, the profile is removed from both the
								// unified list and Basiclist, whichever is non-empty, without
								// checking page_type.
								if (AppState.getInstance().unified_matriId_list.size() >= 1) {
									AppState.getInstance().unified_matriId_list.remove(searchlist_position);
								}
								if (AppState.getInstance().Basiclist.size() >= 1) {
									if (AppState.getInstance().POST_EI_APICALL_FOR != null
											&& AppState.getInstance().POST_EI_APICALL_FOR
											.equalsIgnoreCase(AppState.getInstance()
													.Basiclist.get(searchlist_position).MATRIID)) {
										AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
										AppState.getInstance().POST_EI_APICALL_FOR = "";
										AppState.getInstance().POST_EI_SUGGESTIONS = 0;
										AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
										AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
									}
									AppState.getInstance().Basiclist.remove(searchlist_position);
								}
								if (AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE != 0) {
									if (Ainstance instanceof ViewProfilePagerActivity) {
										((ViewProfilePagerActivity) Ainstance).backToHome();
									}
								} else {
									// The caller receives 1214 as the result code, so it can tell
									// an ignore apart from a block (1261).
									returntype = 1214;
									Ainstance.setResult(returntype, returnIntent);
									Ainstance.finish();
								}
							}
							if (Ainstance instanceof ViewProfilePagerActivity) {
								((ViewProfilePagerActivity) Ainstance).store_extra_obj_response = null;
								((ViewProfilePagerActivity) Ainstance).store_extra_obj = null;
								((ViewProfilePagerActivity) Ainstance).store_extra_obj_matriid = null;
							}
						} else if (ignoreResponse.MESSAGE != null) {
							if (Ainstance instanceof ViewProfilePagerActivity) {
								((ViewProfilePagerActivity) Ainstance).showCommonWarn
										(profileMatriId + " is " + ignoreResponse.MESSAGE , 2);
							}
						} else {
							AnalyticsManager.sendErrorCode(ignoreResponse.ERRCODE, Constants
									.str_ExURL, TAG);
							Toast.makeText(Ainstance.getApplicationContext(), Ainstance
									.getResources().getIdentifier("error" + vp_obj.ERRCODE,
											"string", Ainstance.getPackageName()), Toast
									.LENGTH_SHORT).show();
						}
						break;

					case 1290:
						GenericResponse requestResponse = (GenericResponse) ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (requestResponse.RESPONSECODE == 1 && requestResponse.ERRCODE == 0) {
							VpCommonDet.instanceOf().trackga(requestType, 1);
							if (Ainstance instanceof ViewProfilePagerActivity) {
								if ((int) PreferenceStore.forName("RememberPassword").readValue("viewProfileSinglePageLoad", 0) == 1) {
									if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
										// requestType must be a numeric string, because
										// Integer.valueOf throws otherwise.
										setRequestSentSuccefullyValue(Integer.valueOf(requestType));
									}
								}
							}
							// The second request sent in this process triggers a contextual prompt
							// after about two seconds. The break skips the shortlist-to-interest
							// promo for this response. req_promo_two_view is static, so this
							// happens at most once per process across all fragments.
							if (requestResponse.TOTALREQUESTSENT == 2 && !req_promo_two_view) {
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										Constants.checkContextualEnable(getActivity(), "REQUEST2",
												profileName, profimage, "", null);
									}
								}, 2001);
								break;
							}
							// no promo once communication exists or was declined, or it was already shown for this profile
							if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null
									&& (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS != 0
									|| vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS != 0)
									|| !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0")
									&& !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("")
									&& vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null
									&& (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMDECLINED != 0
									|| vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMDECLINED != 0)
									|| ((String) PreferenceStore.getDefault().getValue("REQTOEI_"
									+ AppState.getInstance().getMemberMatriID(), "")).equals(profileMatriId)) {
								break;
							}
							// This is set before the promo opens, so later responses in the same
							// process skip it.
							req_promo_two_view = true;
							VpCommonDet.instanceOf().callShortlisttoEIPromo(this, getActivity(), profileName,
									profileMatriId, photourl, 4, Integer.parseInt(requestType));
						} else {
							Toast.makeText(getActivity().getApplicationContext(),
									Constants.fromAppHtml(requestResponse.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
							TextView tag = (TextView) my_ei_result.getTag();
							// On failure, the tag view is reverted using temp_requestType, the
							// type captured before the request.
							VpCommonDet.instanceOf().changeContent(Ainstance, temp_requestType, 2, tag);
						}
						break;

					case 1013:
						PartnerPrefResponse ppResponse = (PartnerPrefResponse) ApiClient.getInstance()
								.parseResponse(response, PartnerPrefResponse.class);
						if (ppResponse.RESPONSECODE == 1 && ppResponse.ERRCODE == 0) {
							AppState.getInstance().Member_PP_AgeFrom = ppResponse.MEMBERPREF.AGE.FROM;
							AppState.getInstance().Member_PP_AgeTo = ppResponse.MEMBERPREF.AGE.TO;
							// Missing or empty partner preferences fall back to fixed defaults:
							// height 1 to 37, marital status {1}, religion 1, and [0] for the list
							// fields.
							if (ppResponse.MEMBERPREF.HEIGHT.FROM != null && !ppResponse.MEMBERPREF.HEIGHT.FROM.equals("")) {
								AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(ppResponse.MEMBERPREF.HEIGHT.FROM);
							} else {
								AppState.getInstance().Member_PP_HeightFrom = 1;
							}
							if (ppResponse.MEMBERPREF.HEIGHT.TO != null && !ppResponse.MEMBERPREF.HEIGHT.TO.equals("")) {
								AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(ppResponse.MEMBERPREF.HEIGHT.TO);
							} else {
								AppState.getInstance().Member_PP_HeightTo = 37;
							}
							// Only the first element is tested for empty. Every element goes
							// through Integer.parseInt, so any later empty or non-numeric value
							// throws.
							if (ppResponse.MEMBERPREF.MARITALSTATUS != null && !ppResponse.MEMBERPREF.MARITALSTATUS.get(0).equals("")) {
								AppState.getInstance().Member_PP_MaritalStatus = new int[ppResponse.MEMBERPREF.MARITALSTATUS.size()];
								for (int i = 0; i < ppResponse.MEMBERPREF.MARITALSTATUS.size(); i++) {
									AppState.getInstance().Member_PP_MaritalStatus[i] = Integer.parseInt(ppResponse.MEMBERPREF.MARITALSTATUS.get(i));
								}
							} else {
								AppState.getInstance().Member_PP_MaritalStatus = new int[]{1};
							}
							if (ppResponse.MEMBERPREF.RELIGION != null && !ppResponse.MEMBERPREF.RELIGION.get(0).equals("")) {
								AppState.getInstance().Member_PP_Religion = Integer.parseInt(ppResponse.MEMBERPREF.RELIGION.get(0));
							} else {
								AppState.getInstance().Member_PP_Religion = 1;
							}
							// Existing lists are cleared and refilled rather than replaced, so
							// other holders of the same list objects see the new values.
							if (AppState.getInstance().Member_PP_MotherTongue == null) {
								AppState.getInstance().Member_PP_MotherTongue = new ArrayList<>();
							} else {
								AppState.getInstance().Member_PP_MotherTongue.clear();
							}
							if (ppResponse.MEMBERPREF.MOTHERTONGUE != null && !ppResponse.MEMBERPREF.MOTHERTONGUE.get(0).equals("")) {
								for (String motherTongue : ppResponse.MEMBERPREF.MOTHERTONGUE) {
									AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(motherTongue));
								}
							} else {
								AppState.getInstance().Member_PP_MotherTongue.add(0);
							}
							if (AppState.getInstance().Member_PP_Caste == null) {
								AppState.getInstance().Member_PP_Caste = new ArrayList<>();
							} else {
								AppState.getInstance().Member_PP_Caste.clear();
							}
							if (ppResponse.MEMBERPREF.CASTE != null && !ppResponse.MEMBERPREF.CASTE.get(0).equals("")) {
								for (String caste : ppResponse.MEMBERPREF.CASTE) {
									AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(caste));
								}
							} else {
								AppState.getInstance().Member_PP_Caste.add(0);
							}
							if (AppState.getInstance().Member_PP_country == null) {
								AppState.getInstance().Member_PP_country = new ArrayList<>();
							} else {
								AppState.getInstance().Member_PP_country.clear();
							}
							if (ppResponse.MEMBERPREF.COUNTRY != null && !ppResponse.MEMBERPREF.COUNTRY.get(0).equals("")) {
								for (String country : ppResponse.MEMBERPREF.COUNTRY) {
									AppState.getInstance().Member_PP_country.add(Integer.parseInt(country));
								}
							} else {
								AppState.getInstance().Member_PP_country.add(0);
							}
							if (AppState.getInstance().Member_PP_education == null) {
								AppState.getInstance().Member_PP_education = new ArrayList<>();
							} else {
								AppState.getInstance().Member_PP_education.clear();
							}
							if (ppResponse.MEMBERPREF.EDUCATION != null && !ppResponse.MEMBERPREF.EDUCATION.get(0).equals("")) {
								for (String education : ppResponse.MEMBERPREF.EDUCATION) {
									AppState.getInstance().Member_PP_education.add(Integer.parseInt(education));
								}
							} else {
								AppState.getInstance().Member_PP_education.add(0);
							}
							if (AppState.getInstance().Member_PP_state == null) {
								AppState.getInstance().Member_PP_state = new ArrayList<>();
							} else {
								AppState.getInstance().Member_PP_state.clear();
							}
							if (ppResponse.MEMBERPREF.RESIDINGSTATE != null && !ppResponse.MEMBERPREF.RESIDINGSTATE.get(0).equals("")) {
								for (String state : ppResponse.MEMBERPREF.RESIDINGSTATE) {
									AppState.getInstance().Member_PP_state.add(Integer.parseInt(state));
								}
							} else {
								AppState.getInstance().Member_PP_state.add(0);
							}
							AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(ppResponse.MEMBERPREF);
							PartnerPrefResponse.ConstructFeaturedPPUrl(ppResponse.MEMBERPREF);
							PartnerPrefResponse.constructNodePPUrl(ppResponse.MEMBERPREF);
							AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
							AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
							AppState.getInstance().Member_City_Url = PartnerPrefResponse.ConstructCityUrl(ppResponse.MEMBERPREF);
							PreferenceStore.getDefault().putValue("Member_City_Url", AppState.getInstance().Member_City_Url);
							// Unified pages (page_type 1270) page through unified_matriId_list, so
							// they continue from unified_start_limit. Every other page continues
							// from ST_LIMIT.
							if (page_type == 1270) {
								FetchNextSetProfiles(AppState.getInstance().unified_start_limit);
							} else {
								FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
							}
						}
						// falls through: the same response is then read as the unified list
					case 1270:
						SearchResults unifiedResults = (SearchResults) ApiClient.getInstance()
								.parseResponse(response, SearchResults.class);
						// Records are appended only when the response succeeds and reports at
						// least one total record.
						if (unifiedResults.RESPONSECODE == 1 && unifiedResults.ERRCODE == 0 && unifiedResults.TOTALREC > 0) {
							AppState.getInstance().TOTALREC = unifiedResults.TOTALREC;
							// The next page offset grows by the number of records received. For
							// example, 20 records arriving at a start limit of 40 move it to 60
							// for the following fetch.
							AppState.getInstance().unified_start_limit += unifiedResults.RECORDLIST.size();
							for (SearchResults.RecordItem recordItem : unifiedResults.RECORDLIST) {
								AppState.getInstance().unified_matriId_list.add(recordItem);
							}
						}
						break;

					case 1269:
						try {
							PhoneNumber mPhoneParser = (PhoneNumber) ApiClient.getInstance()
									.parseResponse(response, PhoneNumber.class);

							if (mPhoneParser.RESPONSECODE == 1 && mPhoneParser.ERRCODE == 0) {
								vp_phone_number = mPhoneParser.PHONENO;

								GenderCheckContent = "Contact " + profileName + " On";

								AppState.getInstance().FREE_MEM = 1;

								InvokeCommonDialog(vp_phone_number, profileMatriId, profileName,
										pref_part_img, GenderCheckContent, true, fromparentcontact,
										"");
							}
							break;
						} catch (Exception e) {
							exe_track.TrackLog(e);
						}
						// on a failed parse, the response is read as people-also-viewed data
					case 1334:
						peopleAlsoViewed = (WhoViewedResponse) ApiClient.getInstance()
								.parseResponse(response, WhoViewedResponse.class);
						if (peopleAlsoViewed.RESPONSECODE == 1 && peopleAlsoViewed
								.ERRCODE == 0) {
							callMemberAlsoViewed(peopleAlsoViewed);
						}
						break;

					default:
						break;

				}
			} else {
				// A missing profile response shows the error screen and starts a reload. Other
				// codes only show the error screen and set prev_next_check.
				if (requestCode == 1030) {
					vp_ProgressBar.setVisibility(View.GONE);
					vp_error_screen.setVisibility(View.VISIBLE);
					if (!fromDaily6) {
						if (Ainstance instanceof ViewProfileActivity) {
							((ViewProfileActivity) Ainstance).changeABTransparant
									(profileMatriId, 255);
						} else if (Ainstance instanceof ViewProfilePagerActivity) {
							((ViewProfilePagerActivity) Ainstance).changeABTransparant
									(profileMatriId, 255);
						}
					}
					AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true;
					vp_err_tap_msg.setVisibility(View.VISIBLE);
					reloadViewProfile();
				} else {
					vp_ProgressBar.setVisibility(View.GONE);
					prev_next_check = true;
					vp_error_screen.setVisibility(View.VISIBLE);
					if (!fromDaily6) {
						if (Ainstance instanceof ViewProfileActivity) {
							((ViewProfileActivity) Ainstance).changeABTransparant
									(profileMatriId, 255);
						} else if (Ainstance instanceof ViewProfilePagerActivity) {
							((ViewProfilePagerActivity) Ainstance).changeABTransparant
									(profileMatriId, 255);
						}
					}
					vp_err_msg.setText(getResources().getIdentifier("error92",
							"string", Ainstance.getPackageName()));
					AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true;
					vp_err_msg.setText(getString(R.string.tp_view_mat_prof));
					vp_err_tap_msg.setVisibility(View.VISIBLE);
				}
			}

		} catch (Exception e) {
			// After any exception, only a failed profile load gets the error screen. Tapping it
			// finishes the activity. Every code is logged with its response.
			vp_ProgressBar.setVisibility(View.GONE);
			if (requestCode == 1030) {
				vp_error_screen.setVisibility(View.VISIBLE);
				if (!fromDaily6) {
					if (Ainstance instanceof ViewProfileActivity) {
						((ViewProfileActivity) Ainstance).changeABTransparant
								(profileMatriId, 255);
					} else if (Ainstance instanceof ViewProfilePagerActivity) {
						((ViewProfilePagerActivity) Ainstance).changeABTransparant
								(profileMatriId, 255);
					}
				}
				Config.getInstance().reportNetworkProblem(mContext, String.valueOf(requestCode));
				vp_err_msg.setText(mContext.getString(R.string.please_try_again_later));
				UiHelper.setText(Ainstance, R.string.view_other_profiles, vp_err_tap_msg);
				vp_err_msg.setVisibility(View.VISIBLE);
				vp_err_tap_msg.setVisibility(View.VISIBLE);
				AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true;
				AppState.getInstance().GOTO_MATCHES = true;
				vp_error_screen.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Ainstance.finish();
					}
				});
			}

			exe_track.TrackResponseCatch(e, String.valueOf(requestCode), response);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A denial is matched by name: any permission containing "PHONE" or "AUDIO" sets its flag.
		// PHONE_STATE_ASKED is stored whatever the outcome. The voice call opens only when neither
		// was denied.
		if (requestCode == 131) {
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					if (permissions[i].contains("PHONE")) {
						mPhonePerBool = true;
					}
					if (permissions[i].contains("AUDIO")) {
						mAudioPerBool = true;
					}
				}
			}
			new PreferenceStore().putValue(Constants.PHONE_STATE_ASKED, 1);
			if (!mPhonePerBool && !mAudioPerBool) {
				moveVoiceCallActivity();
				Constants.permissionsList.clear();
			} else if (mPhonePerBool && mAudioPerBool) {
				Constants.showPermissionpathpopup(getActivity(), "VOICE");
			} else if (!mAudioPerBool && mPhonePerBool) {
				Constants.showPermissionpathpopup(getActivity(), "PHONE");
			} else if (mAudioPerBool && !mPhonePerBool) {
				Constants.showPermissionpathpopup(getActivity(), "VOICE");
			}
		}
	}

}
