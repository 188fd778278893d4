/*
 * Shows a popup that prompts the viewer to upgrade, confirms an info request, or shows an
 * assisted-service relationship manager's contact. The popup is built around one viewed profile.
 * onCreate copies intent extras into fields and then takes one of three paths. It can queue a
 * relationship-manager lookup (id 1036), queue a free phone-number lookup (id 1269) after a short
 * delay, or call setdata straight away. Each queued call reports back to onReceiveResult, which
 * stores what came back in fields and then calls setdata. setdata uses flag, flag_request and
 * flag_assisted to decide which sections of common_paidpromo_popup become visible. Every exit goes
 * through the overridden finish, which always sets returntype as the activity result.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.modifiedunified.Unified_frag_for_list;
import com.seldenor.search.ViewUtil;
import com.seldenor.upgrade.UpgradeMain;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;

import com.bumptech.glide.Glide;

import app.model.GenericResponse;
import app.model.PersonSummary;
import app.model.PhoneNumber;

import app.params.ApiUrlBuilder;

import retrofit2.Call;
import retrofit2.Response;

public class PaidPromoDialogActivity extends BaseActivity implements
		View.OnClickListener, ResponseListener {
	public static final String TAG = LogBuilder
			.makeLogTag("PaidPromoDialogActivity");

	/**
	 * HTML text for the popup body. When the CommonMsg extra is empty, onCreate builds a
	 * gender-based default. setdata renders it through Constants.fromAppHtml.
	 */
	public String general_msg_to_show = "";
	/**
	 * Both fields keep "" unless the intent carries a non-empty value. setdata compares
	 * phoneno_hiden against "N" and viewphonecomstatus against "1" and "3".
	 */
	public String phoneno_hiden = "";
	public String viewphonecomstatus = "";
	public Intent returnIntent;
	public String profileName = "";
	public String profileid = "";
	/**
	 * Filled only by a successful 1269 response; shown in the call layout when the phone is not
	 * hidden.
	 */
	public String phone_number = "";
	public String relationshipManager_number = "";
	public String relationshipManager_name = "";
	public String requestType = "";
	public ImageView horo_paid_promo;
	public LinearLayout comm_layout;
	public LinearLayout request_layout;
	public LinearLayout comm_progressBar;
	public LinearLayout comm_outer_layout;
	public LinearLayout request_progressbar;
	public LinearLayout top_layout;
	public LinearLayout interest_layout;
	public LinearLayout linear_dialog;
	public LinearLayout linear_dialog_call;
	public TextView interest_msg;
	public Button interest_call;
	public Button ei_viewpackge;
	/**
	 * flag and flag_request are normalised from int extras to 0 or 1. flag_assisted is never read
	 * from the intent; it becomes 1 only when the relationship-manager lookup succeeds.
	 */
	public int flag = 0;
	public int flag_request = 0;
	public int flag_assisted;
	public String photo;
	public String Source = "";
	public String FROMPAIDMAILBOX;
	public TextView comm_left_action;
	public ImageView commimage;
	public ImageView commimage1;
	public ImageView image_add_assisted1;
	public ImageView profile_request;
	public Bitmap bmp;
	public int assisted_from_search;
	/**
	 * Defaults to "0" in onCreate. Only "1" triggers the circular crop and blur of the assisted
	 * photo.
	 */
	public String blur_value;

	/**
	 * Result code passed by finish. It stays 0 unless a send-info request succeeds, which sets it
	 * to 999 before closing.
	 */
	public int returntype;
	public LinearLayout send_request_confirm;
	public ViewUtil viewUtil = new ViewUtil(this);
	public ExceptionTrack exe_track = ExceptionTrack.getInstance();

	public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
	/**
	 * Every queued call uses this activity as its listener, so each result comes back to
	 * onReceiveResult keyed by request id 1036, 1269 or 1290.
	 */
	public ResponseListener mSearchListener = this;

	/**
	 * Extras are read and the default message is built before setContentView. The views are looked
	 * up after it. Only then is one of three mutually exclusive paths chosen: an assisted lookup,
	 * a free-phone lookup, or an immediate setdata.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AnalyticsManager.initializeAnalyticsTracker(
				getApplicationContext());

		this.overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_in_from_bottom);

		general_msg_to_show = getIntent().getStringExtra("CommonMsg");

		// The extra must be present and also not equal to "", so an empty value leaves the field
		// at its initial "".
		if (getIntent() != null && getIntent().getStringExtra("phonehidden") != null && !UiHelper.extraEquals(PaidPromoDialogActivity.this, "phonehidden", "")) {
			phoneno_hiden = getIntent().getStringExtra("phonehidden");
		}

		if (getIntent() != null && getIntent().getStringExtra("viewphonecomstatus") != null && !UiHelper.extraEquals(PaidPromoDialogActivity.this, "viewphonecomstatus", "")) {
			viewphonecomstatus = getIntent().getStringExtra("viewphonecomstatus");
		}
		profileName = getIntent().getStringExtra("Name");
		profileid = getIntent().getStringExtra("Matriid");
		relationshipManager_number = getIntent().getStringExtra("RSM_NUMBER");
		relationshipManager_name = getIntent().getStringExtra("RSM_NAME");
		// Both branches of each ternary return the same extra, so a missing extra simply leaves
		// the field null. blur_value alone is later replaced by "0".
		photo = getIntent().getStringExtra("MemPhoto") == null ? null : getIntent().getStringExtra("MemPhoto");
		blur_value = getIntent().getStringExtra("blur_value") == null ? null : getIntent().getStringExtra("blur_value");
		FROMPAIDMAILBOX = getIntent().getStringExtra("FROMPAIDMAILBOX") == null ? null : getIntent().getStringExtra("FROMPAIDMAILBOX");
		Source = getIntent().getStringExtra("source") == null ? "" : getIntent().getStringExtra("source");

		// Only the exact string "1" sets the static paidPromo marker on the list fragment; any
		// other value, or null, leaves it untouched.
		if (FROMPAIDMAILBOX != null && FROMPAIDMAILBOX.equals(String.valueOf(1))) {
			Unified_frag_for_list.paidPromo = 1;
		}
		boolean fromchatupgrade = getIntent().getBooleanExtra("fromchatupgrade", false);
		if (blur_value == null) {
			blur_value = "0";
		}

		// Any non-zero int collapses to 1. For example, a flag extra of 5 gives flag == 1, and an
		// absent extra keeps 0.
		if (getIntent().getIntExtra("flag", 0) != 0) {
			flag = 1;
		}

		if (getIntent().getIntExtra("flag_request", 0) != 0) {
			flag_request = 1;
		}

		requestType = getIntent().getStringExtra("requestType");

		if (getIntent().getIntExtra("assisted_from_search", 0) != 0) {
			assisted_from_search = 1;
		}

		// The two strings are joined with "<br>" because the message is later parsed as HTML, so
		// they appear on separate lines.
		if (general_msg_to_show.equals("")) {
			if (UiHelper.isMemberGender("M")) {
				general_msg_to_show = getString(R.string.contecther)+"<br>"+getString(R.string.upgrade_membership);
			} else {
				general_msg_to_show = getString(R.string.contecthim)+"<br>"+getString(R.string.upgrade_membership);
			}
		}

		setContentView(R.layout.common_paidpromo_popup);
		comm_progressBar = (LinearLayout) findViewById(R.id.comm_progressBar);
		comm_outer_layout = (LinearLayout) findViewById(R.id.comm_outer_layout);
		comm_layout = (LinearLayout) findViewById(R.id.comm_layout);
		LinearLayout comm_layout1 = (LinearLayout) findViewById(R.id.comm_layout1);
		horo_paid_promo = (ImageView) findViewById(R.id.horo_paid_promo);
		// The horoscope image flag is consumed here: it is shown once and then reset, so the next
		// popup hides it unless the flag is set again.
		if (AppState.getInstance().horoimageenable) {
			horo_paid_promo.setVisibility(View.VISIBLE);
			AppState.getInstance().horoimageenable = false;
		}
		request_progressbar = (LinearLayout) findViewById(R.id.request_progressbar);
		request_layout = (LinearLayout) findViewById(R.id.request_layout);

		// When the popup is opened from a chat upgrade, the alternate layout comm_layout1 replaces
		// comm_layout.
		if (fromchatupgrade) {
			comm_layout.setVisibility(View.GONE);
			comm_layout1.setVisibility(View.VISIBLE);
		}

		// Assisted path: a spinner replaces the content until the 1036 response arrives. Without a
		// network the call is not queued and setdata is not run from here.
		if (getIntent().getIntExtra("flag_assisted", 0) != 0) {
			comm_progressBar.setVisibility(View.VISIBLE);
			comm_layout.setVisibility(View.GONE);

			if (Config.getInstance().isNetworkAvailable()) {
				new Handler().post(new Runnable() {
					@Override
					public void run() {

						Bundle BundleParam = UiHelper.createBundle("urlConstant","RELATION_SHIP_MANAGER");
						BundleParam.putString("profileMatriId", profileid);
						// The first argument of the call is whatever appendMatriIdThenString
						// writes with "~", followed by Constants.APPVERSIONCODE.
						StringBuilder builder = new StringBuilder();
						UiHelper.appendMatriIdThenString(builder,"~");
						final Call<PersonSummary> RELATION_SHIP_MANAGER = RetroApiCall
								.getRelationshipManager(builder
								.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(
								1036, new String[]{"RELATION_SHIP_MANAGER", profileid})));
						// Request id 1036 routes the response to the relationship-manager case in
						// onReceiveResult.
						ApiClient.getInstance().enqueue(RELATION_SHIP_MANAGER, mSearchListener,
								1036);
					}
				});
			}
		} else {
			// Free-phone path: comm_layout is hidden through the helper's handler, and the lookup
			// is posted 200 ms later.
			if (getIntent().getBooleanExtra("MakeApiCall", false)) {
				comm_progressBar.setVisibility(View.VISIBLE);
				UiHelper.setVisibilityWithHandler(comm_layout,View.GONE).postDelayed(new Runnable() {
					@Override
					public void run() {

						Bundle BundleParam = new Bundle();

						// FromParentContact becomes the first URL parameter of request 1269: "1"
						// when opened from a parent contact, otherwise "0".
						boolean parentcontact = getIntent().getBooleanExtra("fromparentcontact", false);
						String FromParentContact = "0";
						if (parentcontact) {
							BundleParam.putString("parentcontact", "1");
							FromParentContact = "1";
						} else {
							BundleParam.putString("parentcontact", "0");
							FromParentContact = "0";
						}
						BundleParam.putString("MatriId", getIntent().getStringExtra("Matriid"));
						StringBuilder builder = new StringBuilder();
						UiHelper.appendMatriIdThenString(builder,"~");
						final Call<PhoneNumber> ViewPhoneFree = RetroApiCall.getViewPhoneFree(
							builder.append(Constants.APPVERSIONCODE).toString(),
							Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1269, new String[]{
							FromParentContact, getIntent().getStringExtra("Matriid")})));
						ApiClient.getInstance().enqueue(ViewPhoneFree, mSearchListener,
								1269);
					}
				}, 200);
				}
				else {
					// With neither an assisted nor an API extra, the popup is filled immediately
					// from the intent data.
					setdata();
				  }

		}
	}//end of oncreate

	/**
	 * Binds all popup views from the current fields. It runs either directly from onCreate or
	 * again after a 1036 or 1269 response. The flag, flag_request and flag_assisted sections are
	 * checked independently, so more than one can apply. The offer banner and avatar setup then
	 * run for every case. Any exception thrown while binding ends the method without further
	 * changes.
	 */
	private void setdata() {

		try {
			final TextView commMsgDet = (TextView) findViewById(R.id.comm_msg_det);
			final TextView commMsgDet1 = (TextView) findViewById(R.id.comm_msg_det1);
			final TextView connName = (TextView) findViewById(R.id.conn_name);
			final TextView phoneProtected = (TextView) findViewById(R.id.phone_protected);
			final TextView commLeftAction = (TextView) findViewById(R.id.comm_left_action);
			final TextView commLeftAction1 = (TextView) findViewById(R.id.comm_left_action1);
			commLeftAction1.setOnClickListener(this);
			final TextView commLeftActionClose = (TextView) findViewById(R.id.comm_left_action_close);
			final TextView commRightAction = (TextView) findViewById(R.id.comm_right_action);
			final TextView interest_msg = (TextView) findViewById(R.id.interest_msg);
			final RelativeLayout offerLayout = (RelativeLayout) findViewById(R.id.offer_layout);
			offerLayout.setOnClickListener(this);
			final RelativeLayout offerLayout1 = (RelativeLayout) findViewById(R.id.offer_layout1);
			offerLayout1.setOnClickListener(this);
			final TextView offerTxt = (TextView) findViewById(R.id.offer_txt);
			final FrameLayout DialogAcceptInterest = (FrameLayout) findViewById(R.id.dialog_acceptInterest);
			final LinearLayout top_layout = (LinearLayout) findViewById(R.id.top_layout);
			final LinearLayout top_layout1 = (LinearLayout) findViewById(R.id.top_layout1);
			final RelativeLayout bottom_line = (RelativeLayout) findViewById(R.id.bottom_line);
			final LinearLayout comm_paid_det_lay = (LinearLayout) findViewById(R.id.comm_paid_det_lay);
			final LinearLayout interest_layout = (LinearLayout) findViewById(R.id.interest_layout);
			final Button ei_viewpackge_call = (Button) findViewById(R.id.ei_viewpackge_call);
			final Button interest_call = (Button) findViewById(R.id.interest_call);
			TextView ei_contact_call = (TextView) findViewById(R.id.ei_contact_call);
			TextView ei_mobileno_call = (TextView) findViewById(R.id.ei_mobileno_call);
			TextView ei_upgrademsg_call = (TextView) findViewById(R.id.ei_upgrademsg_call);
			LinearLayout ei_call_lay_dialog = (LinearLayout) findViewById(R.id.linear_dialog);
			LinearLayout ei_call_lay_dialog_call = (LinearLayout) findViewById(R.id.linear_dialog_call);
			final View blankview1 = findViewById(R.id.blankview1);
			final View blankview2 = findViewById(R.id.blankview2);
			final View blankview3 = findViewById(R.id.blankview3);
			final LinearLayout call_layout = (LinearLayout) findViewById(R.id.call_layout);
			send_request_confirm = (LinearLayout) findViewById(R.id.send_request_confirm);
			commMsgDet.setText(Constants.fromAppHtml(general_msg_to_show));
			commMsgDet1.setText(Constants.fromAppHtml(general_msg_to_show));

			commimage = (ImageView) findViewById(R.id.comm_image);
			commimage1 = (ImageView) findViewById(R.id.comm_image11);
			image_add_assisted1 = (ImageView) findViewById(R.id.image_add_assisted1);
			ImageView commImage_call = (ImageView) findViewById(R.id.comm_image_call);
			profile_request = (ImageView) findViewById(R.id.profile_request);

			TextView send_request_id = (TextView) findViewById(R.id.send_request_id);
			TextView send_request_no = (TextView) findViewById(R.id.send_request_no);
			TextView send_request_yes = (TextView) findViewById(R.id.send_request_yes);
			TextView send_request_name = (TextView) findViewById(R.id.send_request_name);
			TextView send_request_txt = (TextView) findViewById(R.id.send_request_txt);
			Intent intentPayDialog = getIntent();
			Bundle extras = intentPayDialog.getExtras();
			// Holds the optional profile thumbnail passed in by the caller. When it is null, every
			// image slot below falls back to an avatar.
			Bitmap imageBitmap = (Bitmap) extras.getParcelable("imagebitmap");

			// The call layout appears only when flag is 1 and the member type is "F". In that case
			// it replaces the paid-detail, top and spacer views.
			if (flag == 1) {
				if (AppState.getInstance().getMemberType().equals("F")) {
					call_layout.setVisibility(View.VISIBLE);
					comm_paid_det_lay.setVisibility(View.GONE);
					bottom_line.setVisibility(View.GONE);
					top_layout.setVisibility(View.GONE);
					blankview1.setVisibility(View.GONE);
					blankview2.setVisibility(View.GONE);
					blankview3.setVisibility(View.GONE);
					connName.setText(profileName);

					// The phone counts as hidden when phoneno_hiden is non-empty and not "N"; for
					// example "Y" takes this branch, while "" or "N" takes the else branch.
					if (phoneno_hiden != null && !phoneno_hiden.equals("") && !phoneno_hiden.equals("N")) {
						phoneProtected.setVisibility(View.VISIBLE);
						ei_contact_call.setVisibility(View.GONE);
						LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						ei_mobileno_call.setVisibility(View.GONE);
						// A viewphonecomstatus of "1" or "3" switches to the renew variant. That
						// variant uses different texts, bold larger body text, and a "Renew Now"
						// button label.
						if (viewphonecomstatus != null && !viewphonecomstatus.equals("") && (viewphonecomstatus.equals("1") || viewphonecomstatus.equals("3"))) {
							phoneProtected.setVisibility(View.GONE);
							lp1.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen._12sdp));
							connName.setLayoutParams(lp1);
							ei_contact_call.setVisibility(View.VISIBLE);
							ei_contact_call.setText(getResources().getString(R.string.view_phone_free_dialog_txt3));
							ei_upgrademsg_call.setText(getResources().getString(R.string.view_phone_free_dialog_txt4));
							ei_upgrademsg_call.setPadding(getResources().getDimensionPixelSize(R.dimen._35sdp),getResources().getDimensionPixelSize(R.dimen._10sdp),
								getResources().getDimensionPixelSize(R.dimen._35sdp),getResources().getDimensionPixelSize(R.dimen._8sdp));
							ei_upgrademsg_call.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sp));
							ei_upgrademsg_call.setTypeface(ei_upgrademsg_call.getTypeface(), Typeface.BOLD);
							ei_viewpackge_call.setText(getResources().getString(R.string.Renew_Now));
						} else {
							lp1.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen._4sdp));
							connName.setLayoutParams(lp1);
                            // A male member gets the "her" pronoun and anyone else gets "his". The
                            // pronoun is formatted into view_phone_free_dialog_txt2.
                            String pronoun = AppState.getInstance().getMemberGender().equalsIgnoreCase("M") ? getResources().getString(R.string.her) : getResources().getString(R.string.his);
                            ei_upgrademsg_call.setText(getResources().getString(R.string.view_phone_free_dialog_txt2,pronoun));
							ei_upgrademsg_call.setPadding(getResources().getDimensionPixelSize(R.dimen._35sdp),getResources().getDimensionPixelSize(R.dimen._10sdp),
								getResources().getDimensionPixelSize(R.dimen._35sdp),getResources().getDimensionPixelSize(R.dimen._8sdp));
						}
					} else {
						if (viewphonecomstatus != null && !viewphonecomstatus.equals("") && (viewphonecomstatus.equals("1") || viewphonecomstatus.equals("3"))) {
							phoneProtected.setVisibility(View.GONE);
							ei_contact_call.setText(getResources().getString(R.string.view_phone_free_dialog_txt3));
							ei_upgrademsg_call.setText(getResources().getString(R.string.view_phone_free_dialog_txt4));
							ei_upgrademsg_call.setPadding(getResources().getDimensionPixelSize(R.dimen._35sdp),getResources().getDimensionPixelSize(R.dimen._10sdp),
								getResources().getDimensionPixelSize(R.dimen._35sdp),getResources().getDimensionPixelSize(R.dimen._8sdp));
							ei_upgrademsg_call.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sp));
							ei_upgrademsg_call.setTypeface(ei_upgrademsg_call.getTypeface(), Typeface.BOLD);
							ei_viewpackge_call.setText(getResources().getString(R.string.Renew_Now));
							ei_mobileno_call.setVisibility(View.GONE);
						} else {
							// In the plain case the general message and phone_number are shown.
							// phone_number is filled only if a 1269 call succeeded, otherwise it
							// is "".
							if (AppState.getInstance().getMemberGender().equals("M")) {
								ei_upgrademsg_call.setText(getResources().getString(R.string.upgrade_now_to_view_her_phone_number));
							} else {
								ei_upgrademsg_call.setText(getResources().getString(R.string.upgrade_now_to_view_his_phone_number));
							}
							ei_contact_call.setText(Constants.fromAppHtml(general_msg_to_show));
							ei_mobileno_call.setText(phone_number);
						}
					}
					ei_viewpackge_call.setOnClickListener(this);

					// The avatar fallback uses the opposite gender's image: a male member sees the
					// female avatar.
					if (imageBitmap != null) {
						commImage_call.setImageBitmap(imageBitmap);
					} else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
						commImage_call.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
					} else {
						commImage_call.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
					}
				}
			}

			// Request confirmation: Yes sends the request through call_Request_Info. No resets
			// AppState's send_request to 0 and closes.
			if (flag_request == 1) {
				comm_layout.setVisibility(View.GONE);
				send_request_confirm.setVisibility(View.VISIBLE);
				request_layout.setVisibility(View.VISIBLE);
				// The profile id is shown wrapped in parentheses, for example "(ABC123)".
				send_request_id.setText(Constants.fromAppHtml("("+profileid+")"));
				send_request_name.setText(profileName.toUpperCase());
				send_request_txt.setText(general_msg_to_show);
				if (imageBitmap != null) {
					profile_request.setImageBitmap(imageBitmap);
				} else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
					profile_request.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
				} else {
					profile_request.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
				}
				send_request_no.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AppState.getInstance().send_request = 0;
						finish();
					}
				});
				send_request_yes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						call_Request_Info();
					}
				});
			}

			// Reached only after a successful 1036 response. The interest layout then shows the
			// message, the manager's contact and a call button.
			if (flag_assisted == 1) {
				comm_layout.setVisibility(View.GONE);
				send_request_confirm.setVisibility(View.GONE);
				interest_layout.setVisibility(View.VISIBLE);
				if (AppState.getInstance().getMemberGender().equals("M")) {
					interest_msg.setText(Constants.fromAppHtml(general_msg_to_show));
				} else {
					interest_msg.setText(Constants.fromAppHtml(general_msg_to_show));
				}

				// From search, the member photo is loaded by URL through Glide. Otherwise the
				// thumbnail from the intent is used.
				if (assisted_from_search == 1) {
					if (photo != null && photo.length() > 0) {
						Constants.loadGlideImage(getApplicationContext(), photo, image_add_assisted1, -1, R.color.grey, 1);
					} else {
						if (AppState.getInstance().getMemberGender().equals("M")) {
							image_add_assisted1.setImageResource(R.drawable.add_photo_f_75x75_avatar);
						} else {
							image_add_assisted1.setImageResource(R.drawable.add_photo_m_75x75_avatar);
						}
					}
					if (blur_value.equals("1")) {
						Bitmap bitmap1 = Constants.loadGlideImage(getApplicationContext(), photo, image_add_assisted1, -1, -1, 2);
						if (bitmap1 != null) {
							// Crop the loaded photo to a circle
							Bitmap circularBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
							if(circularBitmap!=null) {
								Canvas canvas = new Canvas(circularBitmap);
								final Paint paint = new Paint();
								final Rect rect = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());

								paint.setAntiAlias(true);
								canvas.drawARGB(0, 0, 0, 0);
								paint.setColor(Color.parseColor("#424242"));
								// The circle is centred slightly past the midpoint with a radius
								// just over half the width. For a 100×100 bitmap that gives centre
								// (50.7, 50.7) and radius 50.1. The integer division means a
								// 101-wide bitmap still uses 50.
								canvas.drawCircle(bitmap1.getWidth() / 2 + 0.7f, bitmap1.getHeight() / 2 + 0.7f, bitmap1.getWidth() / 2 + 0.1f, paint);
								// SRC_IN keeps the photo's pixels only where the circle was drawn,
								// leaving the corners transparent.
								paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
								canvas.drawBitmap(bitmap1, rect, rect, paint);
							}
							image_add_assisted1.setImageBitmap(circularBitmap);
						}

						// Above Jelly Bean, the image set in the step above is replaced. A photo
						// blur flag of 2 shows bitmap1 as loaded; any other value shows it blurred
						// with radius 23.
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
							if (AppState.getInstance().getPhotoBlurFlag() == 2) {
								image_add_assisted1.setImageBitmap(bitmap1);
							} else {

								Bitmap bitmapTemp = viewUtil.blur(bitmap1, 23, image_add_assisted1);
								image_add_assisted1.setImageBitmap(bitmapTemp);
							}
						}
					}
				} else {
					image_add_assisted1.setImageBitmap(imageBitmap);
				}
				// The TextView is used only to turn the manager's number into displayable text.
				// The message then ends with "<name> at <number>".
				final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				TextView rmNumView = new TextView(getApplicationContext());
				rmNumView.setLayoutParams(params);
				rmNumView.setText(Constants.fromAppHtml(relationshipManager_number));
				interest_msg.append(relationshipManager_name + " at " + rmNumView.getText());
				interest_call.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// ACTION_DIAL opens the dialer pre-filled with the number; the user still
						// has to place the call.
						Intent intent = new Intent(Intent.ACTION_DIAL);
						intent.setData(Uri.parse("tel:"+ Constants.fromAppHtml(relationshipManager_number)));
						startActivity(intent);
						AnalyticsManager.sendEvent("EI Assisted", "Interest Sent Popup", "Call Now");
					}
				});

			}

			// For "F" members the right action gets a click listener but stays hidden. For other
			// member types the paid-detail block is hidden as well.
			if (AppState.getInstance().getMemberType().equals("F")) {
				commRightAction.setOnClickListener(this);
				commRightAction.setVisibility(View.GONE);
			} else {
				commRightAction.setVisibility(View.GONE);
				comm_paid_det_lay.setVisibility(View.GONE);
			}

			commLeftAction.setVisibility(View.GONE);

			commLeftActionClose.setVisibility(View.VISIBLE);
			commLeftActionClose.setOnClickListener(this);

			// Members whose type is not "P" see AppState's StoredOffer when it is non-empty. "P"
			// members never see the offer banner.
			if (!AppState.getInstance().getMemberType().equals("P")) {

				if (AppState.getInstance().StoredOffer != null && !AppState.getInstance().StoredOffer.equals("")) {
					offerLayout.setVisibility(View.VISIBLE);
					offerTxt.setVisibility(View.VISIBLE);
					offerTxt.setText(AppState.getInstance().StoredOffer);
				} else {
					offerLayout.setVisibility(View.GONE);
					offerTxt.setVisibility(View.GONE);
				}

			} else {
				offerLayout.setVisibility(View.GONE);
				offerTxt.setVisibility(View.GONE);
			}

			// For "F" members with no stored offer, the banner is re-shown with a generic speed-up
			// text, overriding the hide done just above.
			if (AppState.getInstance().getMemberType().equals("F")) {
				if (AppState.getInstance().StoredOffer == null || AppState.getInstance().StoredOffer.equals("")) {
					offerLayout.setVisibility(View.VISIBLE);
					offerTxt.setVisibility(View.VISIBLE);
					offerTxt.setText(getString(R.string.speedup_your_partener_search));
				}
			}

			if (imageBitmap != null) {
				commimage.setImageBitmap(imageBitmap);
				commimage1.setImageBitmap(imageBitmap);
			} else if (AppState.getInstance().getMemberGender().equals("M")) {
				commimage.setImageResource(R.drawable.add_photo_f_75x75_avatar);
				commimage1.setImageResource(R.drawable.add_photo_f_75x75_avatar);
			} else {
				commimage.setImageResource(R.drawable.add_photo_m_75x75_avatar);
				commimage1.setImageResource(R.drawable.add_photo_m_75x75_avatar);
			}

		} catch (Exception e) {
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}


	/**
	 * Clears Glide's memory cache and detaches the thumbnails from both comm images.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Glide.get(getApplicationContext()).clearMemory();
		if (commimage != null)
			commimage.setImageBitmap(null);

		if (commimage1 != null)
			commimage1.setImageBitmap(null);
	}

	/**
	 * Sets the result and closes the dialog. The slide-out transition here is requested after the
	 * one that finish itself sets.
	 */
	private void finishDialog(View v) {
		setResult(returntype, returnIntent);
		finish();
		this.overridePendingTransition(R.anim.anim_slide_in_bottom_linear,R.anim.slide_out_to_bottom);
	}

	/**
	 * Close buttons just finish. The upgrade and offer buttons act only for "F" members, closing
	 * the popup before opening the upgrade screen. For other member types they do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.comm_left_action_close:
			case R.id.comm_left_action1:
				finish();
				break;
			case R.id.comm_right_action:
			case R.id.ei_viewpackge:
			case R.id.ei_viewpackge_call:
				if(UiHelper.isMemberType("F")) {
					finishDialog(v);
					String fname = profileName;
					gopaymentpage(fname);
				}
				break;

			case R.id.offer_layout1:
			case R.id.offer_layout:
				if(UiHelper.isMemberType("F")) {
					finishDialog(v);
					// From chat, the offer opens the same intermediate payment flow as the upgrade
					// button. Otherwise UpgradeMain opens with only the source extra.
					if(getIntent().getStringExtra("frm_src") != null && UiHelper.extraEquals(PaidPromoDialogActivity.this, "frm_src", "Chat")) {
						gopaymentpage(profileName);
					} else {
						Intent i = new Intent(this, UpgradeMain.class);
						i.putExtra("source",Source);
						startActivity(i);
					}
				}
				break;
		}
	}

	/**
	 * Starts UpgradeMain carrying every extra this popup received, plus intermediate-call and
	 * phone-view markers, the source and the member name. The parameter is the name passed in as
	 * Member_Name.
	 */
	private void gopaymentpage(String toString) {

		Intent i = new Intent(BmAppstate.getInstance().getContext(),UpgradeMain.class);
		i.putExtra("IntermediateCall", 1);
		i.putExtra("fromvp_phone", 1);
		i.putExtra("source",Source);
		Bundle extras = getIntent().getExtras();
		Bitmap bitmap = (Bitmap) extras.getParcelable("imagebitmap");
		extras.putParcelable("imagebitmap", bitmap);
		i.putExtras(extras);
		i.putExtra("Member_Name", toString);
		startActivity(i);
		AnalyticsManager.sendEvent("UpgradePromoBanner", "EIPendingPromo/Listview", "Clicked");

	}


	/**
	 * A null result is ignored. A parse or handling exception in any case is logged through
	 * ExceptionTrack, and the popup stays as it is.
	 */
	@Override
	public void onReceiveResult(int requestId, Response result, String errCode) {
		if (result != null) {
			switch (requestId) {
				case 1290:
					try {
						GenericResponse GenericResp = ApiClient.getInstance().parseResponse(result, GenericResponse.class);
						// Success requires RESPONSECODE 1 and ERRCODE 0. Anything else shows the
						// server message and closes without changing returntype.
						if (GenericResp.RESPONSECODE == 1 && GenericResp.ERRCODE == 0) {
							request_progressbar.setVisibility(View.GONE);
							send_request_confirm.setVisibility(View.GONE);
							Toast.makeText(getApplicationContext(), GenericResp.OUTPUTMESSAGE, Toast.LENGTH_SHORT).show();
							trackga(requestType);
							// send_request and returntype 999 are set before finish, so the caller
							// receives 999 as the result code.
							AppState.getInstance().send_request = 1;
							returntype = 999;
							// When this is the second request sent, a contextual prompt is
							// scheduled 2001 ms later. It uses this activity as context even
							// though finish follows immediately.
							if (GenericResp.TOTALREQUESTSENT == 2) {
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										Constants.checkContextualEnable(PaidPromoDialogActivity.this, "REQUEST2", profileName, profile_request, "", null);
									}
								}, 2001);
							}
							finish();
						} else {
							request_progressbar.setVisibility(View.GONE);
							Toast.makeText(getApplicationContext(), GenericResp.OUTPUTMESSAGE, Toast.LENGTH_SHORT).show();
							finish();
						}
					} catch (Exception e) {
						exe_track.TrackLog(e);
					}
					break;

				case 1269:
					try {
						PhoneNumber PhoneRes = ApiClient.getInstance().parseResponse(result, PhoneNumber.class);
						// Only a successful response reveals comm_layout and runs setdata. On any
						// other code the spinner stays and nothing is shown.
						if (PhoneRes.RESPONSECODE == 1 && PhoneRes.ERRCODE == 0) {
							phone_number = PhoneRes.PHONENO;
							AppState.getInstance().FREE_MEM =1;
							comm_progressBar.setVisibility(View.GONE);
							comm_layout.setVisibility(View.VISIBLE);
							setdata();
						}
					} catch (Exception e) {
						exe_track.TrackLog(e);
					}
					break;

				case 1036:
					try {
						PersonSummary PersonSumObj = ApiClient.getInstance().parseResponse(result, PersonSummary.class);
						// Success stores the manager's name and number and sets flag_assisted, so
						// setdata builds the interest layout.
						if (PersonSumObj.RESPONSECODE == 1 && PersonSumObj.ERRCODE == 0) {
							relationshipManager_name = PersonSumObj.NAME;
							relationshipManager_number = PersonSumObj.PHONENO;
							flag_assisted = 1;
							comm_progressBar.setVisibility(View.GONE);
							setdata();
						} else {
							// Without a manager the whole outer layout is hidden and a toast
							// explains why, but the activity stays open.
							comm_outer_layout.setVisibility(View.GONE);
							comm_progressBar.setVisibility(View.GONE);
							Toast.makeText(getApplicationContext(), "No RelationShip Manager for this profile", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						exe_track.TrackLog(e);
					}
					break;
			}
		}
	}

	/**
	 * Any failed request hides the request spinner and shows a toast, then closes. The toast text
	 * comes from a string resource looked up by the name error116 at runtime.
	 */
	@Override
	public void onReceiveError(int requestId, String errCode) {
		request_progressbar.setVisibility(View.GONE);
		int stringResourceId = getResources().getIdentifier("error116", "string", getPackageName());
		Config.getInstance().showToast(PaidPromoDialogActivity.this, stringResourceId);
		finish();
	}

	/**
	 * All closing paths pass through here, so returntype is always set as the result. returnIntent
	 * is not assigned in this class, so no data intent is attached.
	 */
	@Override
	public void finish() {
		setResult(returntype, returnIntent);
		super.finish();
		this.overridePendingTransition(0, R.anim.slide_out_to_bottom);
	}

	/**
	 * Maps the requestType code to an analytics label; for example "7" sends "Education in
	 * Detail". Codes not listed send nothing.
	 */
	private void trackga(String type) {
		switch (type) {

			case "5":
				AnalyticsManager.sendEvent("Send Request", "Viewprofile", "StarDetails");
				break;

			case "7":
				AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Education in Detail");
				break;

			case "8":
				AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Occupation in Detail");
				break;

			case "10":
				AnalyticsManager.sendEvent("Send Request", "Viewprofile", "AncestralOrigin");
				break;

			case "11":
				AnalyticsManager.sendEvent("Send Request", "Viewprofile", "AboutMyFamily");
				break;

			case "1":
				AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Eating Habits");
				break;

			case "2":
				AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Drinking Habits");
				break;

			case "3":
				AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Smoking Habits");
				break;

			case "4":
				AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Gothram");
				break;

			case "9":
				AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Annual Income");
				break;

			default:
				break;
		}
	}

	/**
	 * Shows the request spinner and hides the confirmation layout through the helper's handler. It
	 * then queues request 1290 with the profile id and requestType, and the result is handled in
	 * onReceiveResult case 1290.
	 */
	private void call_Request_Info() {
		request_progressbar.setVisibility(View.VISIBLE);
		UiHelper.setVisibilityWithHandler(request_layout,View.GONE).post( new Runnable() {
				@Override
				public void run() {
					Bundle BundleParam = new Bundle();
					BundleParam.putString("MatriId", profileid);
					BundleParam.putString("send_info_request", requestType);
					BundleParam.putString("urlConstant","send_info_request");
					StringBuilder builder = new StringBuilder();
					UiHelper.appendMatriIdThenString(builder,"~");
					final Call<GenericResponse> SEND_INFO_REQUEST = RetroApiCall.getSendInfoRequest(builder.append(Constants.APPVERSIONCODE).toString(),
							Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1290, new String[]{"send_info_request", profileid, requestType})));
							ApiClient.getInstance().enqueue(SEND_INFO_REQUEST, mSearchListener,1290);
				}
			});
	}
}
