package com.seldenor.newviewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.home.HomeScreen;
import com.seldenor.search.SearchResultFragment;
import g.n.a.h_2;
import storage.PreferenceStore;
import app.api.ResponseListener;
import app.model.ProfileResponse;
import app.model.SimilarProfilesResponse2;

import app.state.RedirectState;

/**
 * Profile view screen that also handles results coming back from the screens it opens. Most fields
 * below are rewritten by those results, so their values depend on which result arrived last.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends h_2 implements ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator{

	public TextView vp_viewcmmn_primary_action, vp_viewcmmn_secondary_action, vp_viewcmmn_pending_action;
	public ProfileResponse vp_obj;
	public Activity Ainstance;
	public Intent returnIntent;
	public Handler eiHandler,eiunHandler;
	public Runnable eiRunnable, eiunRunnable;
	public String COMM_MSG = "";
	public boolean eipmsubflag = false;
	public String blocked_profile = null;
	public String ignored_profile = null;
	public int vp_interest_sent_flag = 0;
	public boolean fromInterestAccept = false;
	public String photourl="";
	public String vp_shortlist_check;
	public int COMACTIONTYPE = 0;
	public SimilarProfilesResponse2 viewSimilarProfiles;
	public int PRIMARYACTION, SECONDARYACTION;
	public String COMINFOID, PRIMARYLABEL = "", SECONDARYLABEL = "", COMACTIONTAG = "", COMACTIONHEADING = "", COMACTIONCONTENT = "", COMDATE = "";
	public RelativeLayout vp_secsubicons, vp_subicons_container, vp_subicons_unblock_container;
	public String profileName, profileMatriId;
	public ImageView pref_part_img;
	public TextView my_ei_result, conType, conDesc, read_message_action, vp_shortlist,conDate;
	// Holds the pending conversation count minus the one already shown. The "+N" label appears
	// only when this is above zero.
	public int MyGlobalpend = 0;
	// Index of this profile in AppState Basiclist. Results write flags at this index.
	public int temp_position;
	public boolean showViewSimilarTop = false;
	public boolean showViewSimilarTopScroll = false;
	public boolean fromPMReplied=false;
	public Button add_photo_button;

	// Routes a returned result by request code. 1200 and 1204 are photo requests, 1032 is
	// shortlist, 17 updates the interest view after a delay, 2 is a replied message, 7 is an
	// accepted interest, and every other code with data updates the message view at once.
	private void callforactivityresult(Intent data, int requestCode) {

		// 1200 marks the photo request as sent
		if ((requestCode == 1200 || requestCode == 1204)) {
			if (requestCode == 1200) {
				// The shared list is written only when it is non-empty, so a request made from a
				// screen without a list only changes the button.
				if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0) {
					AppState.getInstance().Basiclist.get(temp_position).PHOTOREQUESTSENT = 1;
				}
				add_photo_button.setBackgroundResource(R.drawable.icn_request_sent);
			}
			if(data != null){
				// The promo is considered only when the returned CONTEXTUAL extra is "0".
				if(data.getStringExtra("CONTEXTUAL").equals("0")) {
					if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null ||
							(vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS == 0 && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS == 0)) {

						// The promo is skipped when the stored REQTOEI_ value for the logged-in
						// member equals this profile id.
						if((vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") || vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("") || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null || (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMDECLINED == 0 && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMDECLINED == 0)) && !((String)new PreferenceStore().getValue("REQTOEI_" + AppState.getInstance().getMemberMatriID(), "")).equals(profileMatriId)) {
							VpCommonDet eiPartPromo = new VpCommonDet();
							eiPartPromo.callShortlisttoEIPromo(this, getActivity(), profileName, profileMatriId, photourl, 4, requestCode);
						}
					}
				}
			}
		}

		// Profile has been shortlisted
		if (requestCode == 1032 || AppState.getInstance().FROM_VIEWPROFILE_PHOTO) {
			AppState.getInstance().FROM_VIEWPROFILE_PHOTO = false;
			vp_shortlist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vp_shortlisted, 0, 0, 0);
			vp_obj.PROFILEDET.OTHERINFO.PROFILESHORTLISTED = "Y";
			vp_shortlist.refreshDrawableState();
			vp_shortlist.setText(getString(R.string.srch_basic_shortlisted));
			if ((blocked_profile != null && blocked_profile.equals("Y")) || (ignored_profile != null && ignored_profile.equals("Y"))) {
				// The blocked and ignored states are reset to "N" only when the returned intent
				// carries an action.
				if (data.getAction() != null) {
					blocked_profile = "N";
					ignored_profile = "N";
				}
			}
			vp_shortlist_check = "Y";

			if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null ||
					(vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS == 0 && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS == 0)) {

				if((vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") || vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("") || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null || (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMDECLINED == 0 && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMDECLINED == 0)) && (data != null && data.getStringExtra("OPEN_EI_PROMO") != null && data.getStringExtra("OPEN_EI_PROMO").equals("TRUE"))){
					VpCommonDet eiPartPromo = new VpCommonDet();
					int ikey = 2;
					eiPartPromo.callShortlisttoEIPromo(this, getActivity(), profileName, profileMatriId, photourl, ikey, 0);

				}
			}

			// The bound is inclusive, so tab indexes 0 to HomeScreenTabCount are visited. Every
			// tab except the selected one is reset, so those tabs reload with the new shortlist
			// state.
			for(int count=0;count<=AppState.getInstance().HomeScreenTabCount;count++){
				if (HomeScreen.tab_selected != count) {
					AppState.getInstance().resetProfileArrayList(count);
				}
			}

			// From here on, data is the intent left by the shortlist popup, not the one passed in.
			// The popup data is consumed once, and if it is null every later data-dependent step
			// is skipped.
			data = AppState.getInstance().SHORTLIST_POPUP_RETURNDATA;
			AppState.getInstance().SHORTLIST_POPUP_RETURNDATA = null;
		}

		// The card is removed for every request code, provided the screen was opened from the EI
		// card view with a valid position.
		if (getArguments().getInt("CARDVIEWPOSITION", -1) >= 0 && getArguments().getString("FROMPAGE") != null && getArguments().getString("FROMPAGE").equals("EICARDVIEW"))
			SearchResultFragment.removePage(getArguments().getInt("CARDVIEWPOSITION", -1));

		// This is stored even when null. Later putExtra calls change this same stored intent.
		AppState.getInstance().returnIntent = data;

		if (data != null) {
			if (requestCode == 17) {
				// The flag is cleared before the check below, so that check depends only on the
				// member type being "F".
				AppState.getInstance().ViewMemberProfile = false;
				if (AppState.getInstance().Basiclist.size() > 0) {
					AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 2;
				}
				if (!AppState.getInstance().ViewMemberProfile && AppState.getInstance().getMemberType().equals("F")) {
					if (vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
						InvokeAssistedDialog(pref_part_img, profileMatriId);
					}
				}

				if (getArguments().getInt("CARDVIEWPOSITION", -1) >= 0 && getArguments().getString("FROMPAGE") != null && getArguments().getString("FROMPAGE").equals("SHORTLIST2EICARDVIEW"))
					SearchResultFragment.removeShortListToEIPage(getArguments().getInt("CARDVIEWPOSITION", -1));

				// The sub-icon containers are hidden at once only when eiHandler exists. The real
				// UI update waits for eiunRunnable.
				if (eiHandler != null) {
					eiRunnable = new Runnable() {
						@Override
						public void run() {

						}
					};
					eiHandler.postDelayed(eiRunnable, 4000);
					vp_subicons_container.setVisibility(View.GONE);
					vp_subicons_unblock_container.setVisibility(View.GONE);

				}

				// A final copy is needed because data is reassigned above, so the anonymous
				// Runnable cannot capture it directly.
				final Intent finalData = data;
				eiunRunnable = new Runnable() {
					@Override
					public void run() {
						// For bulk interest, the screen reports the action and closes the host
						// activity instead of redrawing.
						if (getArguments().getString("FROMPAGE") != null && getArguments().getString("FROMPAGE").equals("BULKEI")) {
							BulkEiPromo.ViewProfileActionTaken = 1;
							Ainstance.finish();
						} else {
							if (viewSimilarProfiles != null && viewSimilarProfiles.TOTAL_FOUND > 0 && viewSimilarProfiles.PROFILEDET.SIMILARPROFILES != null) {
								showViewSimilarTop = true;
								showViewSimilarTopScroll = true;
								callSimilarProfile(viewSimilarProfiles);
							}
							vp_secsubicons.setVisibility(View.VISIBLE);
							vp_subicons_container.setVisibility(View.GONE);
							vp_subicons_unblock_container.setVisibility(View.GONE);
							eipmsubflag = false;
							COMINFOID = "1";
							vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID = "1";
							// A fresh SKIPPRIVACY object with INTERESTCOMSTATUS 1 makes the promo
							// checks above see a non-zero status. Because of this, promos are not
							// offered again for this profile.
							vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY = new ProfileResponse.SkipPrivacyInfo();
							vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS = 1;
							vp_interest_sent_flag = 1;
							PRIMARYACTION = finalData.getIntExtra("PrimaryId", 0);
							SECONDARYACTION = finalData.getIntExtra("SecondaryId", 0);
							PRIMARYLABEL = finalData.getStringExtra("PrimaryLabel");
							SECONDARYLABEL = finalData.getStringExtra("SecondaryLabel");
							COMACTIONTYPE = finalData.getIntExtra("ComActionType", 0);
							COMACTIONTAG = finalData.getStringExtra("ComActionTag");
							COMACTIONHEADING = finalData.getStringExtra("ComActionHeading");
							COMACTIONCONTENT = finalData.getStringExtra("ComActionContent");
							COMDATE = finalData.getStringExtra("ComDate");
							COMM_MSG = COMACTIONCONTENT;
							if (Ainstance instanceof ViewProfilePagerActivity) {
								// The communication value is pushed only on the pager activity,
								// when single page load is saved as 1 and the adapter is on its
								// first call.
								if (((Integer) new PreferenceStore("RememberPassword").getSavedValue("viewProfileSinglePageLoad", 0)) == 1) {
									if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
										setCommunicationvalue(finalData, COMACTIONCONTENT);
									}
								}
							}

							/** ConType arrow icon based on the communication type **/
							if (COMACTIONTYPE == 1) {
								conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_received, 0, 0, 0);
							} else if (COMACTIONTYPE == 2) {
								conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_green, 0, 0, 0);
							} else if (COMACTIONTYPE == 3) {
								conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_red, 0, 0, 0);
							} else if (COMACTIONTYPE == 4) {
								conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_arrow_red, 0, 0, 0);
							}
							if ((COMACTIONTAG) != null) {
								conType.setText(Constants.fromAppHtml(((COMACTIONTAG.trim()))));
							}
							if ((COMACTIONHEADING) != null) {
								conDesc.setText(Constants.fromAppHtml((COMACTIONHEADING)));
							}

							// Action id 0 hides the button. Id 18 on primary and id 13 on
							// secondary add a white bold asterisk. Any other id shows the label as
							// it is.
							if (PRIMARYACTION == 0) {
								vp_viewcmmn_primary_action.setVisibility(View.GONE);
							} else if (PRIMARYACTION == 18) {
								if (PRIMARYLABEL != null) {
									vp_viewcmmn_primary_action.setText(Constants.fromAppHtml(("&nbsp;" + PRIMARYLABEL+" <font color=\"#ffffff\"><b>*</b></font>")));
									vp_viewcmmn_primary_action.setOnClickListener(ViewProfileFragment.this);
									VpCommonDet primaryDisplay = new VpCommonDet();
									primaryDisplay.setPrimarySecondaryActionIcon(getActivity(), PRIMARYACTION, PRIMARYLABEL, vp_viewcmmn_primary_action, 1);
								}
							} else {
								if (PRIMARYLABEL != null) {
									vp_viewcmmn_primary_action.setText(Constants.fromAppHtml((PRIMARYLABEL)));
									vp_viewcmmn_primary_action.setOnClickListener(ViewProfileFragment.this);
									VpCommonDet primaryDisplay = new VpCommonDet();
									primaryDisplay.setPrimarySecondaryActionIcon(getActivity(), PRIMARYACTION, PRIMARYLABEL, vp_viewcmmn_primary_action, 1);
								}
							}
							if (SECONDARYACTION == 0) {
								vp_viewcmmn_secondary_action.setVisibility(View.GONE);
							} else if (SECONDARYACTION == 13) {
								if (SECONDARYLABEL != null) {
									vp_viewcmmn_secondary_action.setText(Constants.fromAppHtml(((SECONDARYLABEL)+" <font color=\"#ffffff\"><b>*</b></font>")));
									vp_viewcmmn_secondary_action.setOnClickListener(ViewProfileFragment.this);
									VpCommonDet secondaryDisplay = new VpCommonDet();
									secondaryDisplay.setPrimarySecondaryActionIcon(getActivity(), SECONDARYACTION, SECONDARYLABEL, vp_viewcmmn_secondary_action, 2);
								}
							} else {
								// Only this branch forces the button visible. The 13 branch keeps
								// whatever visibility it had.
								vp_viewcmmn_secondary_action.setVisibility(View.VISIBLE);
								if (SECONDARYLABEL != null) {
									vp_viewcmmn_secondary_action.setText(Constants.fromAppHtml((SECONDARYLABEL)));
									vp_viewcmmn_secondary_action.setOnClickListener(ViewProfileFragment.this);
									VpCommonDet secondaryDisplay = new VpCommonDet();
									secondaryDisplay.setPrimarySecondaryActionIcon(getActivity(), SECONDARYACTION, SECONDARYLABEL, vp_viewcmmn_secondary_action, 2);
								}
							}

							if (COMDATE != null) {
								VpCommonDet dateDisplay = new VpCommonDet();
								conDate.setText(Constants.fromAppHtml(dateDisplay.formatDate(COMDATE)));
							}

							if (finalData.getStringExtra("PendingCount") != null && !finalData.getStringExtra("PendingCount").equals("")) {
								// PendingCount must be an integer string, because parseInt throws
								// otherwise. For example, "3" shows "+2" more conversations, while
								// "1" gives 0 and the label stays hidden.
								MyGlobalpend = Integer.parseInt(finalData.getStringExtra("PendingCount")) - 1;
								if (MyGlobalpend > 0) {
									vp_viewcmmn_pending_action.setText(new StringBuilder().append("+").append(MyGlobalpend).append(" ").append(Ainstance.getResources().getString(R.string.more_conversation)).toString());
									vp_viewcmmn_pending_action.setVisibility(View.VISIBLE);
									vp_viewcmmn_pending_action.setOnClickListener(ViewProfileFragment.this);
								}
							}
						}
					}
				};
				// The interest view is redrawn 1000 ms after the result arrives. The emptied
				// containers are posted separately with a 4000 ms delay.
				eiunHandler.postDelayed(eiunRunnable, 1000);
			} else {

				// This branch runs for every non-17 result that has data, including shortlist and
				// photo results. Code 30 also shows similar profiles and marks the list entry with
				// EIPMDET 5.
				if ((requestCode == 30)) {
					if ((viewSimilarProfiles != null && viewSimilarProfiles.TOTAL_FOUND > 0) && viewSimilarProfiles.PROFILEDET.SIMILARPROFILES != null) {
						showViewSimilarTop = true;
						showViewSimilarTopScroll = true;
						callSimilarProfile(viewSimilarProfiles);
					}
					if (AppState.getInstance().Basiclist.size() > 0) {
						AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 5;
					}
					vp_subicons_container.setVisibility(View.GONE);
				}

				vp_secsubicons.setVisibility(View.VISIBLE);
				unblockLayoutChange();
				eipmsubflag = false;
				COMINFOID = "1";
				vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID = "1";

				// The message path sets MESSAGECOMSTATUS, while the interest path sets
				// INTERESTCOMSTATUS. Either one suppresses the promos.
				vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY = new ProfileResponse.SkipPrivacyInfo();
				vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS = 1;

				PRIMARYACTION = data.getIntExtra("PrimaryId", 0);
				SECONDARYACTION = data.getIntExtra("SecondaryId", 0);
				PRIMARYLABEL = data.getStringExtra("PrimaryLabel");
				SECONDARYLABEL = data.getStringExtra("SecondaryLabel");
				COMACTIONTYPE = data.getIntExtra("ComActionType", 0);
				COMACTIONTAG = data.getStringExtra("ComActionTag");
				COMACTIONHEADING = data.getStringExtra("ComActionHeading");
				COMACTIONCONTENT = data.getStringExtra("ComActionContent");
				COMDATE = data.getStringExtra("ComDate");

				COMM_MSG = COMACTIONCONTENT;
				if (Ainstance instanceof ViewProfilePagerActivity) {
					if (((Integer) new PreferenceStore("RememberPassword").getSavedValue("viewProfileSinglePageLoad", 0)) == 1) {
						if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
							setCommunicationvalue(data, COMACTIONCONTENT);
						}
					}
				}
				// This heading is shown in my_ei_result only when MOVE_NEXT_PROFILE is true.
				String temp_msg = data.getStringExtra("ComActionHeading");

				/** ConType arrow icon based on the communication type **/

				if (COMACTIONTYPE == 1) {
					conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_received, 0, 0, 0);
				} else if (COMACTIONTYPE == 2) {
					conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_green, 0, 0, 0);
				} else if (COMACTIONTYPE == 3) {
					conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_red, 0, 0, 0);
				} else if (COMACTIONTYPE == 4) {
					conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_arrow_red, 0, 0, 0);
				}
				if ((COMACTIONTAG) != null) {
					conType.setText(Constants.fromAppHtml(COMACTIONTAG.trim()));
				}
				if ((COMACTIONHEADING) != null) {
					conDesc.setText(Constants.fromAppHtml(COMACTIONHEADING));
				}
				if (PRIMARYACTION == 0) {
					vp_viewcmmn_primary_action.setVisibility(View.GONE);
				} else if (PRIMARYACTION == 18) {
					if (PRIMARYLABEL != null) {
						// Unlike the delayed path, this label is built with Html.fromHtml and has
						// no leading non-breaking space.
						vp_viewcmmn_primary_action.setText(Html.fromHtml(PRIMARYLABEL+" <font color=\"#ffffff\"><b>*</b></font>"));
						vp_viewcmmn_primary_action.setOnClickListener(ViewProfileFragment.this);
						VpCommonDet primaryDisplay = new VpCommonDet();
						primaryDisplay.setPrimarySecondaryActionIcon(getActivity(), PRIMARYACTION, PRIMARYLABEL, vp_viewcmmn_primary_action, 1);
					}
				} else {
					if (PRIMARYLABEL != null) {
						vp_viewcmmn_primary_action.setText(Constants.fromAppHtml(PRIMARYLABEL));
						vp_viewcmmn_primary_action.setOnClickListener(ViewProfileFragment.this);
						VpCommonDet primaryDisplay = new VpCommonDet();
						primaryDisplay.setPrimarySecondaryActionIcon(getActivity(), PRIMARYACTION, PRIMARYLABEL, vp_viewcmmn_primary_action, 1);
					}
				}
				if (SECONDARYACTION == 0) {
					vp_viewcmmn_secondary_action.setVisibility(View.GONE);
				} else if (SECONDARYACTION == 13) {
					if (SECONDARYLABEL != null) {
						vp_viewcmmn_secondary_action.setText(Constants.fromAppHtml( (SECONDARYLABEL+" <font color=\"#ffffff\"><b>*</b></font>")));
						vp_viewcmmn_secondary_action.setOnClickListener(ViewProfileFragment.this);
						VpCommonDet secondaryDisplay = new VpCommonDet();
						secondaryDisplay.setPrimarySecondaryActionIcon(getActivity(), SECONDARYACTION, SECONDARYLABEL, vp_viewcmmn_secondary_action, 2);
					}
				} else {
					vp_viewcmmn_secondary_action.setVisibility(View.VISIBLE);
					if (SECONDARYLABEL != null) {
						vp_viewcmmn_secondary_action.setText(Constants.fromAppHtml(SECONDARYLABEL));
						// Only this path sets the secondary label colour to black.
						vp_viewcmmn_secondary_action.setTextColor(g.i.b.a_2.a(getActivity().getApplicationContext(), R.color.bm_black));
						vp_viewcmmn_secondary_action.setOnClickListener(ViewProfileFragment.this);
						VpCommonDet secondaryDisplay = new VpCommonDet();
						secondaryDisplay.setPrimarySecondaryActionIcon(getActivity(), SECONDARYACTION, SECONDARYLABEL, vp_viewcmmn_secondary_action, 2);
					}
				}

				if (COMDATE != null) {
					VpCommonDet dateDisplay = new VpCommonDet();
					// Here the formatted date is set as plain text. The delayed path passes it
					// through fromAppHtml.
					conDate.setText(dateDisplay.formatDate(COMDATE));
				}
				if (data.getStringExtra("PendingCount") != null && !data.getStringExtra("PendingCount").equals("")) {
					MyGlobalpend = Integer.parseInt(data.getStringExtra("PendingCount")) - 1;
					if (MyGlobalpend > 0) {
						vp_viewcmmn_pending_action.setText(new StringBuilder().append("+").append(MyGlobalpend).append(" ").append(Ainstance.getResources().getString(R.string.more_conversation)).toString());
						vp_viewcmmn_pending_action.setVisibility(View.VISIBLE);
						vp_viewcmmn_pending_action.setOnClickListener(ViewProfileFragment.this);
					}
				}
				if (data.getBooleanExtra("MOVE_NEXT_PROFILE", false)) {
					my_ei_result.setText(temp_msg);
				}
			}
			if (requestCode == 30) {
				// A returned ComInfoId overrides the "1" set above, but only when the profile
				// already has a non-null COMINFOID. Without an id, the redirect message defaults
				// to "1".
				if (data.getStringExtra("ComInfoId") != null && !data.getStringExtra("ComInfoId").equals("")) {
					RedirectState.resultMessage = data.getStringExtra("ComInfoId");
					if (vp_obj != null && vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID != null) {
						vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID = data.getStringExtra("ComInfoId");
					}
				} else {
					RedirectState.resultMessage = "1";
				}
				VpCommonDet eipmDisplay = new VpCommonDet();
				eipmDisplay.MailSendAlert(getActivity(), data.getStringExtra("ComActionContent"), read_message_action);
			}
			else if(requestCode==2 && fromPMReplied){
				AnalyticsManager.sendEvent("PM Replied", "ViewProfile", "Replied");
				fromPMReplied=false;
			}

			// With the unified mailbox, the result is passed up as 1030 and carries ACTIONTAKEN.
			// It is the same intent stored in returnIntent.
			if (AppState.getInstance().MAILBOX_UNIFIED) {
				data.putExtra("ACTIONTAKEN", true);
				Ainstance.setResult(1030, data);
			}
			// The static accept flag is consumed here and reset. The reply screen opens only for
			// request 7 and member type "P".
			if (VpCommonDet.mAcceptInterest==true && requestCode == 7 && AppState.getInstance().getMemberType().equals("P")) {
				fromInterestAccept = true;
				VpCommonDet.mAcceptInterest=false;
				callSendorReplyActivity();
			}
		}

	}

}
