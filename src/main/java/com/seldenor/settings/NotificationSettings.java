/*
 * Shows the notification settings screen, loads the user's current settings from the server and
 * pushes every change back. The static map holds keys 1 to 13, each 0 or 1. Toggle taps,
 * select-all and the re-enable dialog write to the map and then call UpdateNotificationSettings.
 * That call waits 500 ms, joins every value in key order and sends the whole string.
 * GetNotificationSettings must seed all 13 keys before any update or "more alerts" tap reads the
 * map, and the request-1220 reply overwrites those defaults and sets the toggles.
 */
package com.seldenor.settings;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityNotificationSettingsBinding;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.RequestParamsBuilder;
import app.util.UiHelper;

import androidx.databinding.DataBindingUtil;

import app.prefs.PreferenceStore;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.model.GenericResponse;
import app.model.MatchSummary;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationSettings extends BaseActivity implements View.OnClickListener, NotificationSettingsBinding.NotificationSettingCallBack, ResponseListener {
	
	/**
	 * TreeMap iterates in ascending key order, and that order gives each value its position in the
	 * "~"-joined update string. Keys 4, 6, 12 and 13 have no toggle on this screen, but they are
	 * still sent. The map is static, so every instance of this screen shares it.
	 */
	public static Map<Integer, Integer> NotificationSelectedList = new TreeMap<Integer, Integer>();
	public ActivityNotificationSettingsBinding notificationBinding;
	public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
	/**
	 * Passed to every ApiClient.enqueue call so that replies come back to onReceiveResult with
	 * their request code.
	 */
	public ResponseListener mListener = this;
	public TextView selectAll;
	public Handler handler;
	/**
	 * Analytics labels for the switch-off of keys that log without a dialog, keyed by the toggle
	 * type as a string.
	 */
	public HashMap<String, String> GA_NOTIFICATIONLIST = new HashMap<String, String>();
	/**
	 * Labels for cancelling the re-enable dialog, keyed the same way.
	 */
	public HashMap<String, String> GA_NOTIFICATIONLISTCANCEL = new HashMap<String, String>();
	/**
	 * Only select-all and the dialog's enable path (when no key is left off) set this true; every
	 * other write ANDs it, so those writes can only clear it. While it is true, tapping select-all
	 * does nothing.
	 */
	public boolean SelectAll_API = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding object gets its callback before it is handed to the layout, so toggle clicks
		// in the layout reach SetNotificationonOff.
		notificationBinding = (ActivityNotificationSettingsBinding) DataBindingUtil.setContentView(this,R.layout.activity_notification_settings);
		NotificationSettingsBinding nsb = new NotificationSettingsBinding();
		nsb.notificationSettingCallback(this);
		notificationBinding.setSettingsnotify(nsb);
		// Must be created before GetNotificationSettings below, which posts its delayed request on
		// this handler.
		handler = new Handler();
		selectAll =  findViewById(R.id.selectAll);
		selectAll.setOnClickListener(this);
		TextView TVToolBarName = findViewById(R.id.toolbar_name);
		TVToolBarName.setText(getString(R.string.notifications));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Drawable drawable = getResources().getDrawable(R.drawable.icn_back);
		// Tints the back arrow black; SRC_ATOP keeps the icon's shape and replaces its colour.
		drawable.setColorFilter(getResources().getColor(R.color.bm_black), PorterDuff.Mode.SRC_ATOP);
		getSupportActionBar().setHomeAsUpIndicator(drawable);

		AnalyticsManager.sendScreenViewFA(this, "Settings/Notification");
		GetNotificationSettings();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The up arrow closes this screen, and the item is still passed to the superclass.
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Runs after the clicked toggle has already changed, so isChecked() is its new state. Each
	 * toggle has a fixed key: D10 1, profile 2, new matches 3, shortlist 5, phone number 7,
	 * requests 8, chat 9, activity-based 10, payment offer 11.
	 */
	@Override
	public void SetNotificationonOff(View nsbinding) {

		switch (nsbinding.getId()) {
			case R.id.toggle_button_d10:
				// ANDing clears the select-all flag when a toggle goes off, and leaves it
				// unchanged when one goes on.
				SelectAll_API = SelectAll_API && notificationBinding.toggleButtonD10.isChecked();
				NotificationSelectedList.put(1, (notificationBinding.toggleButtonD10.isChecked()) ? 1 : 0);
				UpdateNotificationSettings(1, (notificationBinding.toggleButtonD10.isChecked()) ? 1 : 0);

				break;
			case R.id.toggle_button_profile:
				SelectAll_API = SelectAll_API && notificationBinding.toggleButtonProfile.isChecked();
				NotificationSelectedList.put(2, notificationBinding.toggleButtonProfile.isChecked()? 1 : 0);
				UpdateNotificationSettings(2, (notificationBinding.toggleButtonProfile.isChecked()) ? 1 : 0);

				break;
			case R.id.toggle_button_newmatches:
				SelectAll_API = SelectAll_API && notificationBinding.toggleButtonNewmatches.isChecked();
				NotificationSelectedList.put(3, (notificationBinding.toggleButtonNewmatches.isChecked()) ? 1 : 0);
				UpdateNotificationSettings(3, (notificationBinding.toggleButtonNewmatches.isChecked()) ? 1 : 0);

				break;
			case R.id.toggle_button_slist:
				SelectAll_API = SelectAll_API && notificationBinding.toggleButtonSlist.isChecked();
				NotificationSelectedList.put(5, (notificationBinding.toggleButtonSlist.isChecked()) ? 1 : 0);
				UpdateNotificationSettings(5, (notificationBinding.toggleButtonSlist.isChecked()) ? 1 : 0);

				break;
			case R.id.toggle_button_phoneNo:
				SelectAll_API = SelectAll_API && notificationBinding.toggleButtonPhoneNo.isChecked();
				NotificationSelectedList.put(7, (notificationBinding.toggleButtonPhoneNo.isChecked()) ? 1 : 0);
				UpdateNotificationSettings(7, (notificationBinding.toggleButtonPhoneNo.isChecked()) ? 1 : 0);

				break;
			case R.id.toggle_button_Request:
				SelectAll_API = SelectAll_API && notificationBinding.toggleButtonRequest.isChecked();
				NotificationSelectedList.put(8, (notificationBinding.toggleButtonRequest.isChecked()) ? 1 : 0);
				UpdateNotificationSettings(8, (notificationBinding.toggleButtonRequest.isChecked()) ? 1 : 0);

				break;
			case R.id.toggle_button_chat:
				SelectAll_API = SelectAll_API && notificationBinding.toggleButtonChat.isChecked();
				NotificationSelectedList.put(9, (notificationBinding.toggleButtonChat.isChecked()) ? 1 : 0);
				UpdateNotificationSettings(9, (notificationBinding.toggleButtonChat.isChecked()) ? 1 : 0);

				break;
			case R.id.toggle_button_activitybase:
				SelectAll_API = SelectAll_API && notificationBinding.toggleButtonActivitybase.isChecked();
				NotificationSelectedList.put(10, (notificationBinding.toggleButtonActivitybase.isChecked()) ? 1 : 0);
				UpdateNotificationSettings(10, (notificationBinding.toggleButtonActivitybase.isChecked()) ? 1 : 0);

				break;
			case R.id.toggle_button_paymentoffer:
				SelectAll_API = SelectAll_API && notificationBinding.toggleButtonPaymentoffer.isChecked();
				NotificationSelectedList.put(11, (notificationBinding.toggleButtonPaymentoffer.isChecked()) ? 1 : 0);
				UpdateNotificationSettings(11, (notificationBinding.toggleButtonPaymentoffer.isChecked()) ? 1 : 0);

				break;
			case R.id.otheralerts:
				// Reveals the payment section in place of the "other alerts" row.
				notificationBinding.otheralerts.setVisibility(View.GONE);
				notificationBinding.paymentlayout.setVisibility(View.VISIBLE);

				final Runnable run = new Runnable() {
					public void run() {
						notificationBinding.notificaionScroll.fullScroll(ScrollView.FOCUS_DOWN);
					}
				};
				// Posting waits until the newly visible layout has been measured, so the scroll
				// reaches its real bottom.
				notificationBinding.notificaionScroll.post(run);
				break;
			case R.id.morealerts:
				Intent obEI = new Intent(this, EnableMoreAlerts.class);
				// Keys 12 and 13 are always present because GetNotificationSettings seeds them, so
				// get() here returns a value rather than null.
				obEI.putExtra("EINOTIFY", NotificationSelectedList.get(12).toString());
				obEI.putExtra("PMNOTIFY", NotificationSelectedList.get(13).toString());
				startActivity(obEI);
				break;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.selectAll:
				// Ignored while the flag is already set, so a second tap does not resend.
				if (!SelectAll_API) {
					NotificationSelectedList.put(1, 1);
					NotificationSelectedList.put(2, 1);
					NotificationSelectedList.put(3, 1);
					NotificationSelectedList.put(4, 1);
					NotificationSelectedList.put(5, 1);
					NotificationSelectedList.put(6, 1);
					NotificationSelectedList.put(7, 1);
					NotificationSelectedList.put(8, 1);
					NotificationSelectedList.put(9, 1);
					NotificationSelectedList.put(10, 1);
					NotificationSelectedList.put(11, 1);
					// Keys 12 and 13 are put back with the same value, so select-all never changes
					// them.
					NotificationSelectedList.put(12, NotificationSelectedList.get(12));
					NotificationSelectedList.put(13, NotificationSelectedList.get(13));
					// Type 0 matches none of the dialog keys, so no dialog opens, and the request
					// carries the map with keys 1 to 11 set to 1.
					UpdateNotificationSettings(0, 0);
					EnableAllNotification();
					SelectAll_API = true;
				}

		}
	}

	/**
	 * Offered when one of keys 1, 2, 7 or 11 is switched off. Cancel leaves the key at 0 and only
	 * logs analytics. Enable puts 1 back, checks the toggle again and resends.
	 */
	private void DialogNotificationAlert(final int ToggleType) {
		final Dialog dialog = new Dialog(NotificationSettings.this, R.style.Theme_D1NoTitleDim);
		dialog.setContentView(R.layout.alert_dontmissout);
		TextView enablebtn = (TextView) dialog.findViewById(R.id.enable);
		TextView cancelbtn = (TextView) dialog.findViewById(R.id.cancel);

		dialog.show();
		cancelbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GA_NOTIFICATIONLISTCANCEL.put("7", "PhoneNoView-Off");
				GA_NOTIFICATIONLISTCANCEL.put("2", "ProfileViews-off");
				GA_NOTIFICATIONLISTCANCEL.put("1", "DailyRec-Off");
				GA_NOTIFICATIONLISTCANCEL.put("11", "MembershipOffers-Off");
				// Keys 2 and 7 log "NotSetMemberAct", key 1 logs "NotSetMatches" and key 11 logs
				// "NotSetMatchesOthersSet"; the label comes from the cancel map.
				AnalyticsManager.sendEvent("SETTINGS", (ToggleType == 7 || ToggleType == 2) ? "NotSetMemberAct" : (ToggleType == 1) ? "NotSetMatches" : (ToggleType == 11) ? "NotSetMatchesOthersSet" : "",
						GA_NOTIFICATIONLISTCANCEL.get(String.valueOf(ToggleType)));
			   dialog.cancel();
			}
		});

		enablebtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				NotificationSelectedList.put(ToggleType, 1);
				EnableParticuleToggle(ToggleType);
				// Status 1 means the update's delayed check will not open this dialog again.
				UpdateNotificationSettings(ToggleType, 1);
				dialog.cancel();
			}
		});
	}

	/**
	 * Every key from 1 to 13 defaults to 1 before the reply arrives, so the map always holds 13
	 * entries. The joined string therefore never comes out empty, and keys 12 and 13 are never
	 * null.
	 */
	private void GetNotificationSettings() {
		NotificationSelectedList.put(1, 1);
		NotificationSelectedList.put(2, 1);
		NotificationSelectedList.put(3, 1);
		NotificationSelectedList.put(4, 1);
		NotificationSelectedList.put(5, 1);
		NotificationSelectedList.put(6, 1);
		NotificationSelectedList.put(7, 1);
		NotificationSelectedList.put(8, 1);
		NotificationSelectedList.put(9, 1);
		NotificationSelectedList.put(10, 1);
		NotificationSelectedList.put(11, 1);
		NotificationSelectedList.put(12, 1);
		NotificationSelectedList.put(13, 1);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Without a network nothing is sent, and the progress view is never swapped for
				// the content, since only the 1220 reply does that.
				if (Config.getInstance().isNetworkAvailable()) {
					StringBuilder builder = new StringBuilder();
					UiHelper.appendMatriIdThenString(builder, "~");
					Call<MatchSummary> GenericCall = RetroApiCall.managenotification(builder.append(Constants.APPVERSIONCODE).toString(), new RequestParamsBuilder().buildRequestParams("NOTIFICATION_SETTINGS_ALL", new String[]{"NOTIFICATION_SETTINGS_ALL"}));
					// Request code 1220 is the only one onReceiveResult acts on.
					ApiClient.getInstance().enqueue(GenericCall, mListener, 1220); ApiClient.pendingCalls.add(GenericCall);
				}
			}
		},500);


	}

	/**
	 * Each call posts its own 500 ms delayed task, which reads the map when it runs rather than
	 * when it was queued. Worked example: all keys on except key 3 gives
	 * "1~1~0~1~1~1~1~1~1~1~1~1~1". The string is saved under "SetNotification" and sent with
	 * request code 1221.
	 */
	private void UpdateNotificationSettings(final int ToggleType, final int Status) {
		final Handler handler1 = new Handler();
		handler1.postDelayed(new Runnable() {
			@Override
			public void run() {
				UiHelper.putBundleString("urlConstant", "NOTIFICATION_SETTINGS_ACTION");
				String REQ_PARAMS = "";
				Integer[] Alerts = {11, 7, 2, 1};
				String EventLabel = "";
				for (Map.Entry<Integer, Integer> entry : NotificationSelectedList.entrySet()) {
					REQ_PARAMS = REQ_PARAMS.concat(entry.getValue().toString()).concat("~");
				}
				// Drops the trailing "~": 13 entries make 26 characters, cut to 25. It relies on
				// the map never being empty, since an empty string would make the end index -1.
				REQ_PARAMS = REQ_PARAMS.substring(0, REQ_PARAMS.length() - 1);
				new PreferenceStore().put("SetNotification", REQ_PARAMS);
				GA_NOTIFICATIONLIST.put("3", "NewMatches-Off");
				GA_NOTIFICATIONLIST.put("5", "Shortlists-off");
				GA_NOTIFICATIONLIST.put("8", "Requests-off");
				GA_NOTIFICATIONLIST.put("9", "Chat-off");
				GA_NOTIFICATIONLIST.put("10", "Basedonyouractivity-Off");
				StringBuilder builder = new StringBuilder();
				UiHelper.appendMatriIdThenString(builder, "~");
				Call<GenericResponse> GenericCall = RetroApiCall.managenotificationupdate(builder.append(Constants.APPVERSIONCODE).toString(), new RequestParamsBuilder().buildRequestParams("NOTIFICATION_SETTINGS_ACTION", new String[]{REQ_PARAMS}));
				// Replies to 1221 reach onReceiveResult but are ignored there.
				ApiClient.getInstance().enqueue(GenericCall, mListener, 1221); ApiClient.pendingCalls.add(GenericCall);
				// Alerts is an Integer[], so the int is boxed and contains() compares by value.
				// These four keys ask the user to reconsider rather than logging straight away,
				// unless the screen is already closing.
				if (Arrays.asList(Alerts).contains(ToggleType)) {
					// The dialog only opens for a switch-off (status 0); switching these keys on
					// logs nothing.
					if (Status == 0 && !isFinishing()) {
						DialogNotificationAlert(ToggleType);
					}
				} else {
					// Keys 5, 8 and 9 log "NotSetMemberAct", and keys 3 and 10 log
					// "NotSetMatches". Any other type, such as 0 from select-all, keeps the empty
					// label. Switching a key on logs nothing.
					if (Status == 0) {
						if (ToggleType == 5 || ToggleType == 8 || ToggleType == 9) //Shortlist, Requests, Chat - 5,8,9 ToggleType
							EventLabel = "NotSetMemberAct";
						else if (ToggleType == 3 || ToggleType == 10) //New Matches, Based On Your Activity - 3,10 ToggleType
							EventLabel = "NotSetMatches";

						AnalyticsManager.sendEvent("SETTINGS", EventLabel, GA_NOTIFICATIONLIST.get(String.valueOf(ToggleType)));
					}
				}
			}
		}, 500);

	}

	/**
	 * Only keys that have a toggle change the UI; keys 4, 6, 12 and 13 only update the flag.
	 */
	private void EnableParticuleToggle(int ToggleType) {
		// The dialog path turns a key back on: the flag is true again only if no key is left off.
		SelectAll_API = !NotificationSelectedList.containsValue(0);
		if (ToggleType == 1) {
			notificationBinding.toggleButtonD10.setChecked(true);
		} else if (ToggleType == 2) {
			notificationBinding.toggleButtonProfile.setChecked(true);
		} else if (ToggleType == 3) {
			notificationBinding.toggleButtonNewmatches.setChecked(true);
		} else if (ToggleType == 5) {
			notificationBinding.toggleButtonSlist.setChecked(true);
		} else if (ToggleType == 7) {
			notificationBinding.toggleButtonPhoneNo.setChecked(true);
		} else if (ToggleType == 8) {
			notificationBinding.toggleButtonRequest.setChecked(true);
		} else if (ToggleType == 9) {
			notificationBinding.toggleButtonChat.setChecked(true);
		} else if (ToggleType == 10) {
			notificationBinding.toggleButtonActivitybase.setChecked(true);
		} else if (ToggleType == 11) {
			notificationBinding.toggleButtonPaymentoffer.setChecked(true);
		}

	}

	/**
	 * Updates the toggles only; the caller has already written the map and queued the request.
	 */
	private void EnableAllNotification() {
		notificationBinding.toggleButtonPhoneNo.setChecked(true);
		notificationBinding.toggleButtonRequest.setChecked(true);
		notificationBinding.toggleButtonSlist.setChecked(true);
		notificationBinding.toggleButtonChat.setChecked(true);
		notificationBinding.toggleButtonProfile.setChecked(true);
		notificationBinding.toggleButtonNewmatches.setChecked(true);
		notificationBinding.toggleButtonD10.setChecked(true);
		notificationBinding.toggleButtonActivitybase.setChecked(true);
		notificationBinding.toggleButtonPaymentoffer.setChecked(true);
	}

	/**
	 * Only request 1220 is handled. Each non-empty server field is parsed into its key and sets
	 * the matching toggle, and the select-all flag is ANDed with it. The flag is only ANDed here,
	 * so a load can clear it but never set it.
	 */
	@Override
	public void onReceiveResult(int requestCode, Response result, String Url) {
		if (result != null) {
			if (requestCode == 1220) {
				try {
					// These switches run before parsing, so the content is shown even if parsing
					// later throws.
					notificationBinding.notificationProgress.setVisibility(View.GONE);
					notificationBinding.notificaionScroll.setVisibility(View.VISIBLE);
					selectAll.setVisibility(View.VISIBLE);
					MatchSummary obj = ApiClient.getInstance().parseResponse(result, MatchSummary.class);
					// A null field inside MATCHES or MEMBERACTIVITY throws a NullPointerException
					// here, and the catch below ends the whole pass.
					if (obj.MATCHES != null && !obj.MATCHES.DAILYRECOMMENDATIONS.equalsIgnoreCase("")) {
						NotificationSelectedList.put(1, Integer.parseInt(obj.MATCHES.DAILYRECOMMENDATIONS));
						SelectAll_API = SelectAll_API && obj.MATCHES.DAILYRECOMMENDATIONS.equals("1");
						notificationBinding.toggleButtonD10.setChecked(obj.MATCHES.DAILYRECOMMENDATIONS.equals("1"));
					}
					if (obj.MEMBERACTIVITY != null && !obj.MEMBERACTIVITY.PROFILEVIEWS.equalsIgnoreCase("")) {
						NotificationSelectedList.put(2, Integer.parseInt(obj.MEMBERACTIVITY.PROFILEVIEWS));
						SelectAll_API = SelectAll_API && obj.MEMBERACTIVITY.PROFILEVIEWS.equals("1");
						notificationBinding.toggleButtonProfile.setChecked(obj.MEMBERACTIVITY.PROFILEVIEWS.equalsIgnoreCase("1"));
					}
					if (obj.MATCHES != null && !obj.MATCHES.NEWMATCHES.equalsIgnoreCase("")) {
						NotificationSelectedList.put(3, Integer.parseInt(obj.MATCHES.NEWMATCHES));
						SelectAll_API = SelectAll_API && obj.MATCHES.NEWMATCHES.equals("1");
						notificationBinding.toggleButtonNewmatches.setChecked(obj.MATCHES.NEWMATCHES.equalsIgnoreCase("1"));
					}
					// PR and PMW are null-checked individually; their keys 4 and 6 are stored
					// without a toggle or a flag update.
					if (obj.MEMBERACTIVITY != null && obj.MEMBERACTIVITY.PR != null && !obj.MEMBERACTIVITY.PR.equalsIgnoreCase("")) {
						NotificationSelectedList.put(4, Integer.parseInt(obj.MEMBERACTIVITY.PR));
					}
					if (obj.MEMBERACTIVITY != null && !obj.MEMBERACTIVITY.SHORTLISTS.equalsIgnoreCase("")) {
						NotificationSelectedList.put(5, Integer.parseInt(obj.MEMBERACTIVITY.SHORTLISTS));
						SelectAll_API = SelectAll_API && obj.MEMBERACTIVITY.SHORTLISTS.equals("1");
						notificationBinding.toggleButtonSlist.setChecked(obj.MEMBERACTIVITY.SHORTLISTS.equalsIgnoreCase("1"));
					}
					if (obj.MEMBERACTIVITY != null && obj.MEMBERACTIVITY.PMW != null && !obj.MEMBERACTIVITY.PMW.equalsIgnoreCase("")) {
						NotificationSelectedList.put(6, Integer.parseInt(obj.MEMBERACTIVITY.PMW));
					}
					if (obj.MEMBERACTIVITY != null && !obj.MEMBERACTIVITY.PHONENOVIEWS.equalsIgnoreCase("")) {
						NotificationSelectedList.put(7, Integer.parseInt(obj.MEMBERACTIVITY.PHONENOVIEWS));
						SelectAll_API = SelectAll_API && obj.MEMBERACTIVITY.PHONENOVIEWS.equals("1");
						notificationBinding.toggleButtonPhoneNo.setChecked(obj.MEMBERACTIVITY.PHONENOVIEWS.equalsIgnoreCase("1"));
					}
					if (obj.MEMBERACTIVITY != null && !obj.MEMBERACTIVITY.REQUESTS.equalsIgnoreCase("")) {
						NotificationSelectedList.put(8, Integer.parseInt(obj.MEMBERACTIVITY.REQUESTS));
						SelectAll_API = SelectAll_API && obj.MEMBERACTIVITY.REQUESTS.equals("1");
						notificationBinding.toggleButtonRequest.setChecked(obj.MEMBERACTIVITY.REQUESTS.equalsIgnoreCase("1"));
					}
					if (obj.MEMBERACTIVITY != null && !obj.MEMBERACTIVITY.CHATS.equalsIgnoreCase("")) {
						NotificationSelectedList.put(9, Integer.parseInt(obj.MEMBERACTIVITY.CHATS));
						SelectAll_API = SelectAll_API && obj.MEMBERACTIVITY.CHATS.equals("1");
						notificationBinding.toggleButtonChat.setChecked(obj.MEMBERACTIVITY.CHATS.equalsIgnoreCase("1"));
					}
					if (obj.MATCHES != null && !obj.MATCHES.BASEDONACTIVITY.equalsIgnoreCase("")) {
						NotificationSelectedList.put(10, Integer.parseInt(obj.MATCHES.BASEDONACTIVITY));
						SelectAll_API = SelectAll_API && obj.MATCHES.BASEDONACTIVITY.equals("1");
						notificationBinding.toggleButtonActivitybase.setChecked(obj.MATCHES.BASEDONACTIVITY.equalsIgnoreCase("1"));
					}
					if (obj.OTHERS != null && !obj.OTHERS.PREMIUM.equalsIgnoreCase("")) {
						NotificationSelectedList.put(11, Integer.parseInt(obj.OTHERS.PREMIUM));
						SelectAll_API = SelectAll_API && obj.OTHERS.PREMIUM.equals("1");
						notificationBinding.toggleButtonPaymentoffer.setChecked(obj.OTHERS.PREMIUM.equalsIgnoreCase("1"));
					}
					// Keys 12 and 13 are only stored, for passing on to EnableMoreAlerts.
					if (obj.MEMBERACTIVITY != null && !obj.MEMBERACTIVITY.EI.equalsIgnoreCase("")) {
						NotificationSelectedList.put(12, Integer.parseInt(obj.MEMBERACTIVITY.EI));
					}
					if (obj.MEMBERACTIVITY != null && !obj.MEMBERACTIVITY.PM.equalsIgnoreCase("")) {
						NotificationSelectedList.put(13, Integer.parseInt(obj.MEMBERACTIVITY.PM));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Errors for both request codes are dropped, so a failed load leaves the progress view
	 * showing.
	 */
	@Override
	public void onReceiveError(int requestCode, String errorMessage) {
	}
}
