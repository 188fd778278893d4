/*
 * Routes mailbox actions to the right screens: each method sets shared static state and analytics
 * variables as needed, packs extras into an Intent and starts an activity, mostly for a result.
 * Callers reach it through the lazily created single instance. When a Fragment is passed, the
 * fragment starts the activity so it receives the result; otherwise the Activity does. Several
 * methods write static fields on UnifiedHomeFragment, AppState, GAVariables and LoginState that
 * other mailbox code shares, and these writes always happen before the activity starts. Several
 * methods do nothing at all when Config reports no network, with no message to the user.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import com.seldenor.newviewprofile.ViewProfileActivity;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.viewprofile.BounceEmailDialogActivity;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.PaidPromoDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;

import app.model.CommunicationHistoryResponse;
import app.model.SearchResults;

import app.params.ApiUrlBuilder;

import app.state.LoginState;

import androidx.fragment.app.Fragment;

import retrofit2.Call;

public class MailboxUtil
{
	/**
	 * Public and non-final, so any code can replace or clear it; getInstance builds a new one only
	 * when it is null.
	 */
	public static MailboxUtil instance;

	/**
	 * Synchronized so two threads calling at once cannot both see null and build separate
	 * instances.
	 */
	public static synchronized MailboxUtil getInstance()
	{
		if (instance==null)
			instance = new MailboxUtil();

		return instance;
	}

	/**
	 * ReqId must be non-null, since equalsIgnoreCase is called on it. Offline, nothing happens and
	 * no message is shown.
	 */
	public void AddPhotoDialog(Activity mActivity, String ReqId){
		if (Config.getInstance().isNetworkAvailable()) {
			// An empty ReqId keeps whatever request id an earlier call stored.
			if (!ReqId.equalsIgnoreCase(""))
				UnifiedHomeFragment.UnifiedrequestID = ReqId;
			if(UiHelper.isMemberType("F")) {
				AnalyticsManager.sendEvent("AddPhoto",GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click");
			} else {
				AnalyticsManager.sendEvent("AddPhoto",GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click");
			}
			// Photo limit: with 39 photos the add screen opens; at 40 or more only a short toast
			// appears.
			if(AppState.getInstance().total_photo_count < 40){
				Intent Addphoto = new Intent(mActivity.getApplicationContext(), AddPhotoScreen.class);
				Addphoto.putExtra("AddPhotoPageSource","MailboxUtil");
				mActivity.startActivity(Addphoto);
			}else{
				Toast.makeText(mActivity,mActivity.getString(R.string.cannot_more_than_40_photos),Toast.LENGTH_SHORT).show();

			}
		}
	}

	/**
	 * Resets the three counters to -1 and the seven filter strings to "1" and sets the flags
	 * before handing over, so no earlier counts or filters carry over; no network check is made
	 * here.
	 */
	public void ViewMatchingProfiles(Activity actity){
		AppState.getInstance().MAILBOX_UNIFIED = false;
		UnifiedHomeFragment.PENDINGCOUNT = UnifiedHomeFragment.DECLINEDCOUNT = UnifiedHomeFragment.ACCEPTEDCOUNT = -1;
		UnifiedHomeFragment.mPendingFilter= UnifiedHomeFragment.mAcceptedFilter= UnifiedHomeFragment.mDeclinedFilter=UnifiedHomeFragment.mSentAll= UnifiedHomeFragment.mAwaitingSent=UnifiedHomeFragment.mFiltered = UnifiedHomeFragment.mTrash = "1";
		AppState.getInstance().VIEWMATCHESFROMMAILBOX=true;
		Bundle vpmatchingBundle = new Bundle();
		vpmatchingBundle.putInt("fromRightMenu", 1);
		// HomeScreen.callMailBox receives fromRightMenu=1, and the calling activity is finished
		// only after this request is made.
		HomeScreen.callMailBox(vpmatchingBundle);
		actity.finish();
	}
	/**
	 * The data travels as a parcelable ViewProfileIntentData under key parcelVpData inside the
	 * bundle vpdetails, so ViewProfileActivity has to unpack both levels.
	 */
	public void ViewProfileCall(final Activity mActivity,final Fragment pActivity, String mMatriId, String mMemberName){
		if(Config.getInstance().isNetworkAvailable()) {
			if(UiHelper.isMemberType("F"))
				AnalyticsManager.sendEvent("EI","ViewProfile", "Click");
			else
				AnalyticsManager.sendEvent("PM","ViewProfile", "Click");

			ViewProfileIntentData  vpIntentData =  new ViewProfileIntentData();
			vpIntentData.MatriId 	= 	mMatriId;
			vpIntentData.Member_Name =  mMemberName;
			vpIntentData.fromWhichActivity		= 1156;
			vpIntentData.inbox_photoviewer = "inbox_photoviewer";
			vpIntentData.toolbarcheck = "hide";
			vpIntentData.DONT_BLOCK		 	= true;

			Intent in = new Intent(mActivity,ViewProfileActivity.class);
			Bundle vpDetails =  new Bundle();
			vpDetails.putParcelable("parcelVpData", vpIntentData);
			in.putExtra("vpdetails", vpDetails);

			// Starting from the fragment routes request code 1030 to the fragment's
			// onActivityResult; with a null fragment the activity receives it.
			if (pActivity != null)
				pActivity.startActivityForResult(in,1030);
			else
				mActivity.startActivityForResult(in,1030);
		}

	}

	/**
	 * from picks the screen: 1 opens OwnProfileEdit for request 1048, 2 opens ActivityEditProfile
	 * with HOROSTATUS YES for request 1142, and any other value only stores ReqId without opening
	 * anything.
	 */
	public void callEditProfile(Fragment fragment, Activity mActivity, String ReqId, int from){
		if(Config.getInstance().isNetworkAvailable()) {
			UnifiedHomeFragment.UnifiedrequestID = ReqId;
			if(from == 1){

				Bundle bundle = new Bundle();
				bundle.putInt("OwnProfile", 1048);
				bundle.putString("HOROSTATUS", "UNIFIED");
				// The logged-in member id is upper-cased, so an id stored as "ab123" is sent as
				// "AB123".
				bundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
				Intent in = new Intent(mActivity.getApplicationContext(), OwnProfileEdit.class);
				in.putExtra("OwnProfileBundle", bundle);
				bundle.putInt("page_type", 1048);
				if (fragment != null)
					fragment.startActivityForResult(in, 1048);
				else
					mActivity.startActivityForResult(in, 1048);

			}else if(from == 2){

				Intent PHIntent2 = new Intent(mActivity.getApplicationContext(), ActivityEditProfile.class);
				PHIntent2.putExtra("HOROSTATUS", "YES");
				if (fragment != null)
					fragment.startActivityForResult(PHIntent2, 1142);
				else
					mActivity.startActivityForResult(PHIntent2, 1142);


			}
		}
	}

	/**
	 * The member type decides two things separately: F gets EIActivity and the EI/New analytics
	 * values while others get PMActivity and PM/Send; the request code is 30 for type P and 17 for
	 * anything else, so a type F member uses 17.
	 */
	public void callExpressSendMail(Activity mActivity, Fragment pActivity, String mMemberName, String mMatriId, ImageView mImagePath) {
		if(Config.getInstance().isNetworkAvailable()) {
			if(UiHelper.isMemberType("F")){
				GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
				GAVariables.EVENT_CATEGORY = "EI";
				GAVariables.EVENT_LABEL = "New";
			}
			else  {
				GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
				GAVariables.EVENT_CATEGORY = "PM";
				GAVariables.EVENT_LABEL = "Send";
			}
			int sendMail;
			if(UiHelper.isMemberType("P")) {
				sendMail = 30;
			} else {
				sendMail = 17;
			}

			Intent sendmailscr;
			if(UiHelper.isMemberType("F")) {
				sendmailscr = new Intent(mActivity, EIActivity.class);
			} else {
				sendmailscr = new Intent(mActivity, PMActivity .class);
			}
			// Both shared values are set before the screen starts: draftprefill becomes true, and
			// LoginState.loginId becomes the upper-cased target id, replacing whatever it held.
			AppState.getInstance().draftprefill = true;
			LoginState.loginId = mMatriId.toUpperCase();
			sendmailscr.putExtra("MatriId", mMatriId);
			sendmailscr.putExtra("Member_Name", mMemberName);
			// CompressImage turns the ImageView's picture into extras that are merged into this
			// intent.
			sendmailscr.putExtras(Config.getInstance().CompressImage(mImagePath));
			if (pActivity != null)
				pActivity.startActivityForResult(sendmailscr, sendMail);
			else
				mActivity.startActivityForResult(sendmailscr, sendMail);
		}
	}

	/**
	 * MailBoxType selects how mDataObj is read: 1 expects a SearchResults.CommunicationRecord and
	 * takes id and name from its PROFILE, 2 expects a
	 * CommunicationHistoryResponse.CommunicationThread and uses the mMatriId and mMemberName
	 * arguments, and any other value does nothing. A mismatched object throws ClassCastException
	 * at the cast.
	 */
	public void callReplyActivity(int MailBoxType, Activity mActivity, Fragment pActivity, Object mDataObj, int CommId, String mMatriId, String mMemberName, ImageView mImagePath){

		switch (MailBoxType){
			case 1:
				SearchResults.CommunicationRecord mInboxClassObj = (SearchResults.CommunicationRecord) mDataObj;
				if (Config.getInstance().isNetworkAvailable()) {
					// Analytics globals are set only for CommId 2 (labelled Replied) and 30
					// (labelled New or Send); other ids keep whatever values the last caller left.
					if (CommId == 2) {
						if (UiHelper.isMemberType("F")) {
							GAVariables.EVENT_CATEGORY = "EI";
							GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
							GAVariables.EVENT_LABEL = "Replied";
						} else {
							GAVariables.EVENT_CATEGORY = "PM Replied";
							GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
							GAVariables.EVENT_LABEL = "Replied";
						}
					} else if (CommId == 30) {
						if (UiHelper.isMemberType("F")) {
							GAVariables.EVENT_CATEGORY = "EI";
							GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
							GAVariables.EVENT_LABEL = "New";
						} else {
							GAVariables.EVENT_CATEGORY = "PM";
							GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
							GAVariables.EVENT_LABEL = "Send";
						}
					}

					Intent replyIntent = new Intent(mActivity, reply_activity.class);
					replyIntent.putExtra("MatriId", mInboxClassObj.PROFILE.MATRIID);
					replyIntent.putExtra("Member_Name", mInboxClassObj.PROFILE.NAME);
					// CommId is sent as an extra and also used as the request code, so
					// onActivityResult can tell which action returned.
					replyIntent.putExtra("CommunicationId", CommId);
					if (mInboxClassObj.COMACTIONCONTENT != null)
						replyIntent.putExtra("CommunicationMsg", mInboxClassObj.COMACTIONCONTENT);
					// The record's COMDATE is formatted with InbroundOfDate here, while the thread
					// case uses getDate.
					replyIntent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(mInboxClassObj.COMDATE));

					replyIntent.putExtras(Config.getInstance().CompressImage(mImagePath));
					// Passes the first secondary action id only when the list exists, is non-empty
					// and that id is positive: a first ID of 5 gives 5, while a null list, an
					// empty list or a first ID of 0 gives 0. COMMUNICATIONACTION itself must be
					// non-null.
					replyIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", (mInboxClassObj.COMMUNICATIONACTION.SECONDARYACTION != null && !mInboxClassObj.COMMUNICATIONACTION.SECONDARYACTION.isEmpty() && mInboxClassObj.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID > 0) ? mInboxClassObj.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID : 0);
					if (pActivity != null)
						pActivity.startActivityForResult(replyIntent, CommId);
					else
						mActivity.startActivityForResult(replyIntent, CommId);
				}
				break;


			case 2:
				CommunicationHistoryResponse.CommunicationThread mDetailInboxClassObj = (CommunicationHistoryResponse.CommunicationThread) mDataObj;

				if (Config.getInstance().isNetworkAvailable()) {

					if (CommId == 2) {
						if (UiHelper.isMemberType("F")) {
							GAVariables.EVENT_CATEGORY = "EI";
							GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
							GAVariables.EVENT_LABEL = "Replied";
						} else {
							GAVariables.EVENT_CATEGORY = "PM Replied";
							GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
							GAVariables.EVENT_LABEL = "Replied";
						}
					} else if (CommId == 30) {
						if (UiHelper.isMemberType("F")) {
							GAVariables.EVENT_CATEGORY = "EI";
							GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
							GAVariables.EVENT_LABEL = "New";
						} else {
							GAVariables.EVENT_CATEGORY = "PM";
							GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
							GAVariables.EVENT_LABEL = "Send";
						}
					}

					Intent replyIntent = new Intent(mActivity, reply_activity.class);
					replyIntent.putExtra("MatriId", mMatriId);
					replyIntent.putExtra("Member_Name", mMemberName);
					replyIntent.putExtra("CommunicationId", CommId);
					if (mDetailInboxClassObj.COMACTIONCONTENT != null)
						replyIntent.putExtra("CommunicationMsg", mDetailInboxClassObj.COMACTIONCONTENT);
					replyIntent.putExtra("LastCommunicationDate", Config.getInstance().getDate(mDetailInboxClassObj.COMDATE));
					replyIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", (mDetailInboxClassObj.COMMUNICATIONACTION.SECONDARYACTION != null && !mDetailInboxClassObj.COMMUNICATIONACTION.SECONDARYACTION.isEmpty() && mDetailInboxClassObj.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID > 0) ? mDetailInboxClassObj.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID : 0);
					// Type 2 must be called from UniMoreConversationActivity, because the activity
					// is cast to read its threaded_img; any other activity throws
					// ClassCastException here.
					replyIntent.putExtras(Config.getInstance().CompressImage(((UniMoreConversationActivity) mActivity).threaded_img));
					if (pActivity != null)
						pActivity.startActivityForResult(replyIntent, CommId);
					else
						mActivity.startActivityForResult(replyIntent, CommId);

				}
				break;
		}

	}

	/**
	 * Opens PMActivity with no network check; Type is both the CommunicationId extra and the
	 * request code, and FROM_PAGE is UNIFIED for MailBoxType 1 and UNIMORE for any other value.
	 */
	public void callSendmailActivity(int MailBoxType, Activity mActivity, Fragment pActivity,
	                                 Object mDataObj, int Type, String mMatriId, String mMemberName, String mMemberImage) {
		// Built on the application context obtained through BmAppstate, but started through
		// mActivity, so the result returns to that activity.
		Intent sendmailscr = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
		sendmailscr.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sendmailscr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		sendmailscr.putExtra("MatriId", mMatriId);
		sendmailscr.putExtra("Member_Name", mMemberName);
		sendmailscr.putExtra("CommunicationId", Type);
		if (MailBoxType == 1){
			sendmailscr.putExtra("FROM_PAGE", "UNIFIED");
		}else {
			sendmailscr.putExtra("FROM_PAGE", "UNIMORE");
		}
		// mMemberImage must be non-null; an empty string sends no MEMBERIMAGE extra.
		if (!mMemberImage.equals(""))
			sendmailscr.putExtra("MEMBERIMAGE",mMemberImage);
		AppState.getInstance().draftprefill = true;
		mActivity.startActivityForResult(sendmailscr, Type);
		// Called right after the start so the custom enter and exit animations replace the default
		// transition.
		mActivity.overridePendingTransition(R.anim.anim_window_in,R.anim.anim_window_out);
	}

	/**
	 * Members whose login status is 3 get the bounce-email dialog instead of the request.
	 * Otherwise the accept call runs one second later through a Handler bound to the calling
	 * thread, so the caller must be on a thread with a Looper, normally the main thread.
	 */
	public void firstTimePMAccept(final Activity pActivity, final String MATRIID, final BmApiInterface RetroApiCall, final ResponseListener mListener) {
		if (AppState.getInstance().getLoginMemberStatus() == 3) {
			UiHelper.startActivityOf(pActivity, BounceEmailDialogActivity.class);
		} else {
			new Handler().postDelayed(new BMThread() {
				@Override
				public void run() {
					// The first argument is built by UiHelper.appendMatriIdThenString with "~",
					// followed by Constants.APPVERSIONCODE; the URL map comes from the
					// UNIFIED_INBOX_PMACCEPT template filled with MATRIID.
					StringBuilder builder = new StringBuilder();
					UiHelper.appendMatriIdThenString(builder, "~");
					Call<SearchResults> call = RetroApiCall.apppmaccept(builder.append(
							Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder()
							.buildUrl("UNIFIED_INBOX_PMACCEPT", new String[]{MATRIID})));
					// The response reaches mListener tagged 1306, which lets a shared listener
					// tell this call apart from others.
					ApiClient.getInstance().enqueue(call, mListener, 1306);
				}
			}, 1000);
		}
	}
	/**
	 * PopupType chooses both the screen and its extras, and ReqId is stored in UnifiedHomeFragment
	 * before starting with request code 111. Worked cases: 84 opens AddRequestPopup with
	 * fromunified_eating, ADDREQUEST 3 and editpart 2; 136 opens ActivityEditProfile with editpart
	 * 8; a type found in neither switch, such as 50, drops the prepared intent and calls
	 * callEditProfile with from 1, which opens OwnProfileEdit instead.
	 */
	public void particularfrag(Fragment fragment, Activity mActivity, int PopupType, String ReqId, boolean sendIntentCOMTYPE, int...highLighttype) {
		boolean editpage = true;
		Intent popup;
		// These sections open the full edit screen; all others open the add-request popup
		switch (PopupType){
			case 136:
			case 199:
			case 132:
			case 185:
			case 197:
			case 108:
				popup = new Intent(mActivity, ActivityEditProfile.class);
				break;
			default:
				popup = new Intent(mActivity, AddRequestPopup.class);
				// COMTYPE is added only for the popup screen and only when the caller asks for it.
				if(sendIntentCOMTYPE)
					popup.putExtra("COMTYPE", PopupType);
		}
		// Only the first varargs value is read; further values are ignored, and none means no
		// highlight extra.
		if(highLighttype.length > 0)
			popup.putExtra("POPUPHIGHLIGHTPOSITION", highLighttype[0]);
		switch (PopupType){
			case 84:
			case 173:
				popup.putExtra("fromunified_eating", true);
				popup.putExtra("ADDREQUEST", 3);
				popup.putExtra("editpart", 2);
				break;
			case 88:
			case 175:
				popup.putExtra("fromunified_drinking", true);
				popup.putExtra("ADDREQUEST", 2);
				popup.putExtra("editpart", 2);
				break;
			case 92:
			case 177:
				popup.putExtra("fromunified_smoking", true);
				popup.putExtra("ADDREQUEST", 1);
				popup.putExtra("editpart", 2);
				break;
			case 96:
			case 179:
				popup.putExtra("fromunified_gothram", true);
				popup.putExtra("ADDREQUEST", 10);
				popup.putExtra("editpart", 3);
				break;
			case 100:
			case 181:
				popup.putExtra("fromunified_star", true);
				popup.putExtra("ADDREQUEST", 4);
				popup.putExtra("editpart", 3);
				break;
			case 104:
			case 183:
				popup.putExtra("fromunified_raasi", true);
				popup.putExtra("ADDREQUEST", 5);
				popup.putExtra("editpart", 3);
				break;
			case 108:
			case 185:
				popup.putExtra("editpart", 5);
				break;
			case 116:
			case 189:
				popup.putExtra("fromunified_occupation", true);
				popup.putExtra("ADDREQUEST", 8);
				popup.putExtra("editpart", 5);
				break;
			case 112:
			case 187:
				popup.putExtra("fromunified_education", true);
				popup.putExtra("ADDREQUEST", 7);
				popup.putExtra("editpart", 5);
				break;
			case 120:
			case 191:
				popup.putExtra("fromunified_income", true);
				popup.putExtra("ADDREQUEST", 9);
				popup.putExtra("editpart", 5);
				break;
			case 124:
			case 193:
				popup.putExtra("fromunified_ancestralorigin", true);
				popup.putExtra("ADDREQUEST", 6);
				popup.putExtra("editpart", 6);
				break;
			case 128:
			case 195:
				popup.putExtra("fromunified_desc", true);
				popup.putExtra("ADDREQUEST", 11);
				popup.putExtra("editpart", 7);
				break;
			case 132:

				popup.putExtra("fromunified_familydetails", true);
				popup.putExtra("editpart", 6);
				break;
			case 136:
			case 199:
				popup.putExtra("editpart", 8);
				break;
			case 197:
				popup.putExtra("editpart", 6);
				break;

			// editpage ends false only for types absent from this switch, which sends them to the
			// own-profile edit screen.
			default:
				editpage = false;
		}
		if(!editpage){
			callEditProfile(fragment, mActivity, ReqId, 1);
		} else{
			// The fragment wins when both are given; with both null nothing starts and ReqId is
			// not stored.
			if (fragment != null) {
				popup.putExtra("fromUnifiedInbox", 1);

				UnifiedHomeFragment.UnifiedrequestID = ReqId;
				fragment.startActivityForResult(popup, 111);
			} else if(mActivity != null) {
				popup.putExtra("fromUnifiedInbox", 1);
				UnifiedHomeFragment.UnifiedrequestID = ReqId;
				mActivity.startActivityForResult(popup, 111);
			}
		}
	}

	/**
	 * Builds an HTML-marked message from the to_call string, the member name in a green Font tag,
	 * the now string, a line break and the upgrade_membership string, and shows it in
	 * PaidPromoDialogActivity.
	 */
	public void viewCallDisplay(Activity mActivity, Fragment pActivity, String memberName, ImageView mImagePath, String source) {

		String c_viewcall_txt1 = BmAppstate.getInstance().getContext().getString(R.string.to_call) + " <Font color='#4ab883'> ";
		String c_viewcall_txt3 = " </Font> " + BmAppstate.getInstance().getContext().getString(R.string.now) + "<br />";
		String c_viewcall_Diskot1 = BmAppstate.getInstance().getContext().getString(R.string.upgrade_membership);
		String c_viewcall_summary_free;
		if (UiHelper.isMemberGender("M")) {
			c_viewcall_summary_free = c_viewcall_txt1 + memberName
					+ c_viewcall_txt3 + c_viewcall_Diskot1;
		} else {
			c_viewcall_summary_free = c_viewcall_txt1 + memberName
					+ c_viewcall_txt3 + c_viewcall_Diskot1;
		}
		Intent i = new Intent(BmAppstate.getInstance().getContext(), PaidPromoDialogActivity.class);
		i.putExtra("CommonMsg", c_viewcall_summary_free+"");
		i.putExtra("source", source);
		i.putExtras(Config.getInstance().CompressImage(mImagePath));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("FROMPAIDMAILBOX", "1");
		// The fragment is used when given, otherwise the activity; this is a plain start, so no
		// result comes back.
		if (pActivity != null)
			pActivity.startActivity(i);
		else
			mActivity.startActivity(i);
	}
}
