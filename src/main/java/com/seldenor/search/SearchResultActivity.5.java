package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.services.ServicesActivity;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.upgrade.UpgradePayment;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.reply_activity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.MembershipInfo;
import app.model.SimilarProfilesResponse2;

import app.params.ApiUrlBuilder;
import app.state.LoginState;
import app.state.PaymentConfig;

import app.util.UiHelper;

import prefs.PreferenceStore;

import retrofit2.Call;

/**
 * Search-result screen that handles upgrade banners, payment hand-off and the send-interest /
 * personal-message flow for a tapped profile.
 */
public class SearchResultActivity extends BaseActivity implements ResponseListener, AllowPhotoListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
{	
	public Activity activity;
	public boolean pull_touch_control=true,makeposteicall=false;
	public int ReqType=0,post_pm_matriid=0;
	public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
	/**
	 * Used instead of RetroApiCall only when the "NodeCallFromApi" preference equals 1.
	 */
	public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
	public ResponseListener mSearchListener = this;
	public static String tollfree_number = "";
	/**
	 * Static, so it keeps the last split list across instances. It is replaced only when the
	 * disable list contains "~"; a single entry without "~" leaves the previous array in place.
	 */
	public static String[] NON_BANK_CITRUS = new String[0];
	public MembershipInfo memberShipParser;
	public static ExceptionTrack exceptiontrack;
	public int adapterClickPosition_PM = 0,adapterClickPosition_EI = 0 ;
	public String blur_value;
	public String confirm_EI_BasicDetails;
	public String memPhotoUrl;
	public int temp_position;
	public int unblock_type;
	public String blocked_profile = null;
	public String ignored_profile = null;

	/*Stores the payment gateway settings and opens the payment page for the chosen package*/
	private void subscribeMemberShip(int pckgid,int price,int pricedetailid,String pckgname)
	{
		PreferenceStore mPrefs = new PreferenceStore();
		mPrefs.putValue("UpgradePackageIDForPay", pckgid, new int[0]);
		Bundle Get_data = new Bundle();
		Get_data.putString("urlConstant","subscriptions");
		Get_data.putString("Page_type", "2");
		PaymentConfig.promoFlag = pckgid;
		Call cal_details = null;
		StringBuilder versionBuilder = new StringBuilder();
		UiHelper.appendPrefix(versionBuilder, "~");
		// The version string is the "~" prefix followed by the app version code. 1219 is also the
		// id the response is delivered under, so both values must match.
		cal_details = UiHelper.paymentTrackCall(new ApiUrlBuilder(),1219, new String[]{"2",""}, RetroApiCall, versionBuilder.append(Constants.APPVERSIONCODE).toString());
		ApiClient.getInstance().enqueue(cal_details, mSearchListener, 1219);
		// Falls back to "IN" when CN is null or empty.
		if(AppState.getInstance().CN!= null && !AppState.getInstance().CN.equals("")){
			PaymentConfig.helplinePhoneOne=AppState.getInstance().CN;
		}else{
			PaymentConfig.helplinePhoneOne="IN";
		}
		// memberShipParser, its ADDONPKGINFO and CITRUSPAY are read without null checks, so the
		// membership response must already be parsed before this runs.
		MembershipInfo.AddonPackageInfo MemPkgInfo = memberShipParser.ADDONPKGINFO;
		PaymentConfig.memberEmail = MemPkgInfo.PKGCURRENCY;
		String disable_bank = MemPkgInfo.CITRUSPAY.DISABLENETBANKINGLIST;
		// For example, "A~B" becomes {"A","B"}.
		if(disable_bank!=null && disable_bank.contains("~")){
			NON_BANK_CITRUS = disable_bank.split("~");
		}
		// If either the helpline or PHONENO1 is null, helplinePhone keeps its earlier value.
		if (memberShipParser.PAYMENTHELPLINE!=null) {
			if (memberShipParser.PAYMENTHELPLINE.PHONENO1!=null) {
				PaymentConfig.helplinePhone = memberShipParser.PAYMENTHELPLINE.PHONENO1;
			}
		}
		// String.valueOf turns a null helplinePhone into the text "null".
		tollfree_number = String.valueOf(PaymentConfig.helplinePhone);

		AppState.getInstance().removal_flag = memberShipParser.REMOVALFLAG;
		PaymentConfig.citrusGatewayStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
		PaymentConfig.citrusDebitCardStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
		PaymentConfig.citrusCreditCardStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
		PaymentConfig.citrusNetBankingStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;

		PaymentConfig.masterCreditStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
		PaymentConfig.visaCreditStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
		PaymentConfig.masterOCreditStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
		PaymentConfig.amexCreditStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
		PaymentConfig.discoverCreditStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;

		PaymentConfig.masterDebitStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
		PaymentConfig.visaDebitStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
		PaymentConfig.masterODebitStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
		PaymentConfig.amexDebitStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
		PaymentConfig.discoverDebitStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;

		PaymentConfig.juspayCreditStatus = MemPkgInfo.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
		PaymentConfig.juspayDebitStatus = MemPkgInfo.CITRUSPAY.JUSPAYDEBITCARDSTATUS;

		Intent upgradeIntent = new Intent(SearchResultActivity.this, UpgradePayment.class);
		upgradeIntent.putExtra("PCKGNAME", pckgname);
		upgradeIntent.putExtra("PCKGCURRENCY", MemPkgInfo.PKGCURRENCY);
		upgradeIntent.putExtra("PCKGPRICE", price);
		if(AppState.getInstance().ADDON_PKGRATEDISPLAY != null)
			upgradeIntent.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(AppState.getInstance().ADDON_PKGRATEDISPLAY).toString());
		// Runs after the general add-on price, so on tab 4 the WVMP price replaces PCKGPRICEVALUE.
		if(AppState.getInstance().WVMPADDON_PKGRATEDISPLAY != null) {
			if (HomeScreen.tab_selected == 4) {
				upgradeIntent.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(AppState.getInstance().WVMPADDON_PKGRATEDISPLAY).toString());
			}
		}
		upgradeIntent.putExtra("PKGID", pckgid);
		// The result comes back under request code 1111.
		startActivityForResult(upgradeIntent, 1111);
	}

	/**
	 * Opens the upgrade page for the given member. Only promoType 1 and 2 send an analytics event;
	 * other values send none.
	 */
	public void AcceptPromo(String name, String matriid, int promoType) {
		Intent upgradeintentcall = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
		upgradeintentcall.putExtra("IntermediateCall", 1);
		upgradeintentcall.putExtra("fromsrchURL", matriid);
		upgradeintentcall.putExtra("Member_Name", name);
		startActivity(upgradeintentcall);
		overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
		AppState.getInstance().eiacceptpromo=true;
		if(promoType == 1) {
			AnalyticsManager.sendEvent("UpgradePromoBanner", "EIAcceptPromo/Listview", "Clicked");
		}

		else if (promoType == 2) {
			AnalyticsManager.sendEvent("UpgradePromoBanner", "EIPendingPromo/Listview", "Clicked");
		}
	}

		public void Banner(){
		// The Matches list and grid views send no banner-click event here.
		if(!GAVariables.EVENT_PRE_ACTION.equals("Matches-List") && !GAVariables.EVENT_PRE_ACTION.equals("Matches-Grid")) {
			AnalyticsManager.sendEvent("UpgradePromoBanner", GAVariables.EVENT_PRE_ACTION, "Clicked");
		}

		// PROMOLANDING "4" goes to services. Any other value, including null, goes to the upgrade
		// page.
		if(AppState.getInstance().PROMOLANDING != null && AppState.getInstance().PROMOLANDING.equalsIgnoreCase("4")) {
			AppState.getInstance().promolanding=true;
			Intent servicesIntent = new Intent(BmAppstate.getInstance().getContext(), ServicesActivity.class);
			startActivity(servicesIntent);
		}else {
			Intent i = new Intent(SearchResultActivity.this, UpgradeMain.class);
			startActivity(i);
			overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
			// Both types 2 and 3 mark the elite page, but only type 2 also sets the assisted flag
			// and sends its event.
			if (AppState.getInstance().PAYMENTPROMOTYPE == 2 || AppState.getInstance().PAYMENTPROMOTYPE == 3){
				AppState.getInstance().elitepage = true;
			}
			if (AppState.getInstance().PAYMENTPROMOTYPE == 2) {
				AppState.getInstance().matcheseliteassist = true;
				AnalyticsManager.sendEvent(GAVariables.CATEGORY_ELITEASSISTEDPROMO, "Assisted", "Matches-Clicked");
			}
		}
	}

	public void Banner_PAID(){
		/*Handles a click on the banner shown when PAYMENTEXPIRYBANNER or WVMPPAIDBANNER is present*/
		if(!AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("") || (AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.equalsIgnoreCase(""))){
			// The checks run in order: "1"/"2" or WVMP "1" loads the membership, then "4", then
			// "5"/"3". Any other value does nothing.
			if(AppState.getInstance().PROMOLANDING.equalsIgnoreCase("1") || AppState.getInstance().PROMOLANDING.equalsIgnoreCase("2") || (AppState.getInstance().WVMPPROMOLANDING != null && AppState.getInstance().WVMPPROMOLANDING.equalsIgnoreCase("1"))){
				callMemberShipApi();
			}else if(AppState.getInstance().PROMOLANDING.equalsIgnoreCase("4")) {
				AppState.getInstance().promolanding=true;
				Intent servicesIntent = new Intent(BmAppstate.getInstance().getContext(), ServicesActivity.class);
				startActivity(servicesIntent);
			}else if(AppState.getInstance().PROMOLANDING.equalsIgnoreCase("5") || AppState.getInstance().PROMOLANDING.equalsIgnoreCase("3")){
				// Relies on the activity field, not the parameter used in ExpressInterestInvoke,
				// so the field must be assigned.
				Intent i = new Intent(activity.getApplicationContext(), UpgradeMain.class);
				startActivity(i);
			}
		}
	}

	/*To Open the PM and EI Page*/
	public void ExpressInterestInvoke(int temp_position, ImageView imgBtmp , Activity activity, int adapterClickPos,int... vonChange){
		Intent mPm_Ei = null;
		try {
			// While pull_touch_control is false, taps are ignored.
			if (pull_touch_control) {
				this.temp_position = temp_position;
				// Member type "F" always goes to the interest screen. Other types get the
				// personal-message screen, or the reply screen when the profile carries a
				// communication message.
				if (AppState.getInstance().getMemberType().equals("F")) {
					// EI
					GAVariables.EVENT_CATEGORY = "EI";
					GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;
					GAVariables.EVENT_LABEL = "Send Interest";

					mPm_Ei = new Intent(activity, EIActivity.class);

				} else {
					// PM
                    String CommMsg = AppState.getInstance().Basiclist.get(temp_position).COMM_MSG;
                    if(CommMsg != null && CommMsg.length()>0) {
                    		mPm_Ei = new Intent(activity, reply_activity.class);
                    		mPm_Ei.putExtra("CommunicationMsg", CommMsg);
                    		mPm_Ei.putExtra("CommunicationId",30);
                	}else{
                        GAVariables.EVENT_CATEGORY = "PM";
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;
                        GAVariables.EVENT_LABEL = "Send";

                        mPm_Ei = new Intent(activity, PMActivity.class);
                        AppState.getInstance().draftprefill = true;
                    }
				}

				// this.temp_position was just set from the parameter, so every Basiclist read
				// refers to the same entry. An out-of-range index ends in the catch block.
				LoginState.loginId = AppState.getInstance().Basiclist.get(this.temp_position).MATRIID;
				mPm_Ei.putExtra("MatriId", AppState.getInstance().Basiclist.get(this.temp_position).MATRIID);
				mPm_Ei.putExtra("Member_Name", AppState.getInstance().Basiclist.get(this.temp_position).NAME);
				mPm_Ei.putExtra("position", this.temp_position);
				mPm_Ei.putExtra("MEMBERIMAGE", AppState.getInstance().Basiclist.get(this.temp_position).THUMBNAME);
				mPm_Ei.putExtras(Config.getInstance().CompressImage(imgBtmp));
				mPm_Ei.putExtra("TABSELECTED", HomeScreen.tab_selected);
				blocked_profile = AppState.getInstance().Basiclist.get(temp_position).BLOCKED;
				ignored_profile = AppState.getInstance().Basiclist.get(temp_position).IGNORED;
				String Member_Name = AppState.getInstance().Basiclist.get(temp_position).NAME;
				String profMatriId = AppState.getInstance().Basiclist.get(temp_position).MATRIID;
				confirm_EI_BasicDetails = Constants.Confirm_EI_popup_BasicDetails(AppState.getInstance().Basiclist.get(temp_position).COUNTRY,
				AppState.getInstance().Basiclist.get(temp_position).STATE, AppState.getInstance().Basiclist.get(temp_position).CITY, 
				AppState.getInstance().Basiclist.get(temp_position).HEIGHT, AppState.getInstance().Basiclist.get(temp_position).AGE);
				Confirm_EI_popup_PhotoURL(AppState.getInstance().Basiclist.get(temp_position));

				mPm_Ei.putExtra("profBasicDetails", confirm_EI_BasicDetails);
				// A blocked or ignored profile first needs the confirm alert, with type 17 for "F"
				// members and 1134 otherwise. Blocked is checked before ignored, so a profile that
				// is both is treated as blocked.
				if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
					ReqType = 1134;
					if (AppState.getInstance().getMemberType().equals("F")) {
						unblock_type = 17;
						mPm_Ei.putExtra("type", unblock_type);
					} else {
						unblock_type = 1134;
						mPm_Ei.putExtra("type", unblock_type);
					}

					if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
						mPm_Ei.putExtra("blocked_profile", blocked_profile);
						showBlockIgnoreAlert(ReqType, mPm_Ei, activity, getString(R.string.unblk_mem_confrm)+Member_Name+"("+profMatriId+") "+getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", profMatriId);
					} else if (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
						mPm_Ei.putExtra("IGNORED_PROFILE", ignored_profile);
						showBlockIgnoreAlert(ReqType, mPm_Ei, activity, getString(R.string.rem_mem_confrm)+Member_Name+"("+profMatriId+") "+getResources().getString(R.string.frm_ign_lst), "&IGN=1", profMatriId);
					}
				} else if (AppState.getInstance().getMemberType().equals("F")) {
					adapterClickPosition_EI=adapterClickPos;
					PreferenceStore store = new PreferenceStore();
					int confirm_EI_falg = (Integer) store.getValue("confirm_EI_falg", 0);
					PreferenceStore loginStore = new PreferenceStore("RememberPassword");
					String photoProtected = (String) loginStore.getValue("Mem_Photo_protected", (Object) null);
					// The confirm popup shows only when confirm_EI_falg is not 1 and the member's
					// photo is not protected ("Y"). Otherwise the quick confirm dialog opens.
					if((confirm_EI_falg != 1) && (photoProtected==null || !photoProtected.equals("Y"))){
						confirm_EI_Popup(AppState.getInstance().Basiclist, temp_position);
					}else{
						Constants.openConfirmEIpoup(SearchResultActivity.this, null, profMatriId, Member_Name, confirm_EI_BasicDetails, memPhotoUrl,blur_value);
					}

				}
				else {
					adapterClickPosition_PM=adapterClickPos;
					// Passing any vonChange argument routes to a popup instead of opening the
					// message screen directly.
					if (vonChange != null && vonChange.length > 0) {
						PreferenceStore store = new PreferenceStore("RememberPassword");
						String photoProtected = (String) store.getValue("Mem_Photo_protected", (Object) null);
						if(photoProtected!=null && photoProtected.equals("Y")){
							Constants.openConfirmEIpoup(SearchResultActivity.this, null, profMatriId, Member_Name, confirm_EI_BasicDetails, memPhotoUrl,blur_value);
						}else{
							popup_PM_photoprotect(AppState.getInstance().Basiclist, temp_position);
						}
					}else{
						// post_pm_matriid stores the list position, not a member id. Request code
						// 30 is the one the result arrives under.
						makeposteicall = true;
						post_pm_matriid = temp_position;
						startActivityForResult(mPm_Ei,30);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// exceptiontrack is static and must be assigned before this runs.
			SearchResultActivity.exceptiontrack.TrackLog(ex);
		}
	}

	/*Requests the profiles similar to the given member*/
	private void viewSimilarRequest(String matriId) {
		// Resets the suggestion scroll position so a new member's results start at the top.
		AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
		AppState.getInstance().POST_EI_APICALL_FOR = matriId;

        // 1280 both builds the URL and identifies the response, so the two must stay equal.
        int RespUC = 1280;

		Call < SimilarProfilesResponse2 > Call_ViewSimilarProfile = null;
		if (((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0)) == 1) {
			StringBuilder versionBuilder = new StringBuilder();
			UiHelper.appendPrefix(versionBuilder, "~");
			Call_ViewSimilarProfile = RetroApiCallNode.appviewsimilarprofileNode(versionBuilder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(RespUC,new String[]{
					matriId,
					"0",
					"15"
			})));
		}else {
			StringBuilder versionBuilder = new StringBuilder();
			UiHelper.appendPrefix(versionBuilder, "~");
			Call_ViewSimilarProfile = RetroApiCall.appviewsimilarprofile(versionBuilder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(RespUC,new String[]{
					matriId,
					"0",
					"15"
			})));
		}
		ApiClient.getInstance().enqueue(Call_ViewSimilarProfile, mSearchListener, RespUC);
		// Added after enqueueing so the call can be found among pending requests.
		ApiClient.pendingCalls.add(Call_ViewSimilarProfile);
	}

}
