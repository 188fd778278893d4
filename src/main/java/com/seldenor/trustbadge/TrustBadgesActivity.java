/*
 * Shows the user's trust badges and sends each badge action to the screen or flow that handles it.
 * onCreate binds the layout, builds the view model and gives the adapter the view model's
 * badgesList, then asks for badge status; the view model answers through callbacks such as
 * onBadgesStatusReceived, onAddSocialBadgeReceived and onReceiveError. A selfie click goes through
 * a permission check, a location settings check and a single high-accuracy fix before a demo popup
 * opens the image picker with the coordinates; other document clicks open the picker directly.
 * Picker results under request 1504 clear the list and reload status, request 1247 retries the
 * settings check, and Facebook login results pass through callbackManager, whose success path adds
 * a social badge.
 */
package com.seldenor.trustbadge;

import Util.LinearlayoutManager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityTrustBadgeScreenBinding;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BaseActivity;
import com.seldenor.photo.AddPhotoScreen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import popups.DismissClickListener;
import popups.PopupManager;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrustBadgesActivity extends BaseActivity implements TrustBadgesViewModel.TrustBadgesCallback, BadgeAdapter.BadgeItemClickListener {

    public ActivityTrustBadgeScreenBinding trustBadgeScreenBinding;
    public TrustBadgesViewModel viewModel;
    public BadgeAdapter badgeAdapter;
    /**
     * Created and registered on each add-photo click, replacing any earlier one; unregistered
     * again in onDestroy.
     */
    public MultiplePhotoUploadReceiver myReceiver;
    public Location mCurrentLocation;
    public LocationRequest mLocationRequest;
    public LocationCallback mLocationCallback;
    public FusedLocationProviderClient mFusedLocationClient;
    /**
     * Facebook read permissions handed to the login button in facebookClick; only "public_profile"
     * is added.
     */
    public List<String> permissions;
    /**
     * Request code for the profile edit screen; the picker uses the literal 1504 and the location
     * settings resolution uses 1247, so these three must stay distinct.
     */
    public final int EDIT_REQUEST = 1;
    public ProgressDialog progressDialog;
    public CallbackManager callbackManager;
    public LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Rebuilt on every checkLocationSettings call, with the previous client disconnected first,
     * and disconnected in onDestroy.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trustBadgeScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_trust_badge_screen);

        viewModel = new TrustBadgesViewModel(this);
        viewModel.setTrustBadgesCallback(this);
        trustBadgeScreenBinding.setViewModel(viewModel);
        LinearlayoutManager linearlayoutManager = new LinearlayoutManager(this);
        trustBadgeScreenBinding.badgesRecyclerview.setLayoutManager(linearlayoutManager);
        statusbartransparent();
        // The adapter is given viewModel.badgesList, and clearList empties that same list before
        // notifying the adapter, so the view model fills what the adapter shows.
        badgeAdapter = new BadgeAdapter(this, viewModel.badgesList, this);
        trustBadgeScreenBinding.badgesRecyclerview.setAdapter(badgeAdapter);
        // The answer arrives later through onBadgesStatusReceived, or through onReceiveError,
        // which closes the screen.
        viewModel.getTrustBadgeStatus();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        AppEventsLogger.activateApp(this.getApplication());
        // Login results only reach the callback registered below because onActivityResult forwards
        // every result to this manager.
        callbackManager = new CallbackManagerImpl();
        permissions = new ArrayList<>();
        permissions.add("public_profile");
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                graphLoginRequest(accessToken);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {

            }
        });

    }

    //getting Facebook graph for email , f & l name , id
    private void graphLoginRequest(final AccessToken accessToken) {
        // The returned JSON and response are not read; only the token string and user id taken
        // from the access token go to addSocialBadge.
        final GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    trustBadgeScreenBinding.pbLoader.setVisibility(View.VISIBLE);
                    // The loader is shown and the list emptied before the request, and
                    // onAddSocialBadgeReceived then reloads the status.
                    clearList();
                    trustBadgeScreenBinding.tvBadgeTitle.setVisibility(View.INVISIBLE);
                    viewModel.addSocialBadge(accessToken.getToken(), accessToken.getUserId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Bundle b = new Bundle();
        b.putString("fields", "id,name,email,first_name,last_name");
        request.setParameters(b);
        request.executeAsync();
    }

    /**
     * Any broadcast it receives only redraws the adapter from the current badgesList; the intent
     * contents are not read.
     */
    public class MultiplePhotoUploadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            try {
                badgeAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void registerReceiver() {
        // Unregistering the earlier receiver first keeps repeated add-photo clicks from leaving
        // several receivers registered at once.
        if (myReceiver != null) {
            this.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
        myReceiver = new MultiplePhotoUploadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MULTIPLE_PHOTOUPLOAD_ACTION");
        this.registerReceiver(myReceiver, intentFilter);
    }

    @Override
    public void onReceiveError(final int errorCode, String errMsg) {
        // Every error code and message leads to the same result: the screen closes.
        finish();
    }

    private void clearList() {
        viewModel.badgesList.clear();
        badgeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddPhotoClick() {
        startActivity(new Intent(TrustBadgesActivity.this, AddPhotoScreen.class));
        // Registered after the photo screen is started, so broadcasts with action
        // MULTIPLE_PHOTOUPLOAD_ACTION refresh the badge list.
        registerReceiver();
    }

    @Override
    public void onEditLocationClick() {
        Intent intent = new Intent(TrustBadgesActivity.this, OwnProfileEdit.class);
        // The result comes back under EDIT_REQUEST, where the adapter is redrawn whatever the
        // result code is.
        intent.putExtra("fromBadge", 1);
        startActivityForResult(intent, EDIT_REQUEST);
    }

    @Override
    public void onBadgesStatusReceived() {
        trustBadgeScreenBinding.pbLoader.setVisibility(View.GONE);
        badgeAdapter.notifyDataSetChanged();
        trustBadgeScreenBinding.tvBadgeTitle.setVisibility(View.VISIBLE);
        trustBadgeScreenBinding.tvBadgeTitle.setText(getString(R.string.add_trust_badge_text));

        // Level 0 to 4 picks the matching drawable, and level 4 also hides the title text set just
        // above; any other value leaves the current image as it is.
        switch (viewModel.levelType) {
            case 1:
                trustBadgeScreenBinding.badgeLevelImg.setImageResource(R.drawable.trust_level_1);
                break;
            case 0:
                trustBadgeScreenBinding.badgeLevelImg.setImageResource(R.drawable.trust_level_0);
                break;
            case 2:
                trustBadgeScreenBinding.badgeLevelImg.setImageResource(R.drawable.trust_level_2);
                break;
            case 3:
                trustBadgeScreenBinding.badgeLevelImg.setImageResource(R.drawable.trust_level_3);
                break;
            case 4:
                trustBadgeScreenBinding.badgeLevelImg.setImageResource(R.drawable.trust_level_4);
                trustBadgeScreenBinding.tvBadgeTitle.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBadgeItemClick(final String SelfieType, String EducationType) {
        // SelfieType must not be null, because equals is called on it here and it is switched on
        // below.
        if (SelfieType.equals("selfie")) {
            // With no stored value the default "" is not "98", so the location path is taken; for
            // "98" the popup opens with empty coordinates and the picker gets an empty
            // selfie_location.
            String UserCountryId = (String) new PreferenceStore("RememberPassword").getValue("PI_country_key", "");
            if (!UserCountryId.equalsIgnoreCase("98")) {
                checkLocationPermission();
            } else {
                showGesturePopUp("", "");
            }
        } else {
            Intent trustBadgeintent = new Intent(this, TrustImagePickerActivity.class);
            trustBadgeintent.putExtra("DocumentType", SelfieType);
            trustBadgeintent.putExtra("DocumentPageType", EducationType);
            startActivityForResult(trustBadgeintent, 1504);
        }

        // Selfie analytics are sent from the popup's dismiss callback instead; types not listed
        // here send no event.
        switch (SelfieType) {

            case "licence":
                AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "drivinglicense-cardclick");
                break;
            case "pan":
                AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "PAN-cardclick");
                break;
            case "passport":
                AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "passport-cardclick");
                break;
            case "education":
                AnalyticsManager.sendEvent("TrustBadge", "prof badge upload", "educert-cardclick");
                break;
            case "salaryslip":
                AnalyticsManager.sendEvent("TrustBadge", "prof badge upload", "salslip-cardclick");
                break;
        }

    }

    @Override
    public void onAddSocialBadgeReceived() {
        trustBadgeScreenBinding.pbLoader.setVisibility(View.GONE);
        // The loader is hidden before the reload is asked for, and onBadgesStatusReceived later
        // redraws the list and the level image.
        viewModel.getTrustBadgeStatus();
    }

    @Override
    public void onBackClick() {
        this.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            // 125 is the request code used for the location permission request.
            case 125://LOCATION
            {
                // isGranting becomes true as soon as any permission in the result is not granted.
                // An empty result, as after a cancelled request, skips the loop and goes on to
                // checkLocationSettings.
                boolean isGranting = false;
                for (int index = 0; index < permissions.length; index++) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        isGranting = true;
                        break;
                    }

                }
                if (isGranting) {
                    Constants.showPermissionpathpopup(this, "LOCATION");
                } else {
                    checkLocationSettings();
                }
                // Cleared on both paths, so the next permission check starts from an empty list.
                Constants.permissionsList.clear();
            }
            break;
        }
    }

    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int status = Constants.checkPermissions(this, "LOCATION");
            // Only status 1 continues here; any other status returns without doing anything more
            // in this method.
            if (status == 1) {
                checkLocationSettings();
            }
        } else {
            // Below Android M permissions are granted at install, so the settings check runs at
            // once.
            checkLocationSettings();
        }
    }

    // Selfie verification -> check location settings
    public void checkLocationSettings() {
        // The dialog stays up until a fix arrives or the settings check fails; both paths hide it.
        showProgressDialog();
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000); //10 seconds
        mLocationRequest.setFastestInterval(5 * 1000); //5 seconds
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // One update is enough for the selfie, but the callback still removes the updates so the
        // request does not stay registered.
        mLocationRequest.setNumUpdates(1);
        List<LocationRequest> requests = new ArrayList<>();
        if (mLocationRequest != null) {
            requests.add(mLocationRequest);
        }
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                mCurrentLocation = locationResult.getLastLocation();
                // A null last location leaves the dialog showing while the request waits for a
                // fix.
                if (mCurrentLocation != null) {
                    hideProgressDialog();
                    stopLocationUpdates();
                    showGesturePopUp(String.valueOf(mCurrentLocation.getLatitude()), String.valueOf(mCurrentLocation.getLongitude()));
                }
            }
        };

        GoogleApiClient.Builder b2 = new GoogleApiClient.Builder(this);
        b2.addApi(LocationServices.API);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = b2.build();
        mGoogleApiClient.connect();

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(TrustBadgesActivity.this).checkLocationSettings(mLocationSettingsRequest);
        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // If both fine and coarse location are denied, no updates are requested and the
                // progress dialog stays open until the user cancels it.
                if (ContextCompat.checkSelfPermission(TrustBadgesActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(TrustBadgesActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Looper.myLooper() is the main looper here, because Task success listeners run on
                // the main thread by default, so the location callback can touch views.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest,mLocationCallback,Looper.myLooper());
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // The cast assumes the settings task fails with an ApiException.
                int statusCode = ((ApiException) exception).getStatusCode();
                hideProgressDialog();
                switch (statusCode) {
                    case 6: // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                        ResolvableApiException rae = (ResolvableApiException) exception;
                        try {
                            // The user's answer comes back to onActivityResult as request 1247,
                            // which runs checkLocationSettings again only on RESULT_OK.
                            rae.startResolutionForResult(TrustBadgesActivity.this, 1247);
                        } catch (android.content.IntentSender.SendIntentException sie) {
                            sie.printStackTrace();
                        }
                        stopLocationUpdates();
                        break;
                    default:
                        stopLocationUpdates();
                        break;
                }
            }
        });
    }

    private void stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            // The completion listener does nothing; removal is not awaited.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) { }
            });
        }
    }


    private void showProgressDialog() {
        // Built once and reused; it can be cancelled by the user, which hides it but leaves the
        // location request running.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Fetching your Location...");
            progressDialog.setCancelable(true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    private void statusbartransparent() {
        try {
            // On KitKat alone the status bar is made translucent through a window flag. From
            // Lollipop on that flag is cleared and a transparent status bar colour is used
            // instead, while the layout flags let content draw under the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        );
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * toggle the specified translucent flags for the given window. is tanslucent status bar or navigation bar
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                // OR sets only the given bits and AND with the complement clears only them, so
                // other window flags stay as they were; for example flags 0b1010 with bits 0b0010
                // and on false gives 0b1000.
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception e) {
        }
    }

    private void showGesturePopUp(final String gesLat, final String gesLong) {

        PopupManager popUp = PopupManager.instance;
        // gestureImgUrl must not be null, since isEmpty is called on it below.
        final String popupMsg = viewModel.gestureImgUrl;
        Object photoSrc = popupMsg;
        DismissCallBackInterface clickInter = new DismissCallBackInterface() {
            @Override
            public void dismissCallBack(Dialog dialog) {
                dialog.dismiss();

                String selfieLatAndLong;
                // Both coordinates must be present to be joined; for example "12.9" and "77.6"
                // give "12.9~77.6", and an empty latitude or longitude gives "".
                if (!gesLat.isEmpty() && !gesLong.isEmpty()) {
                    selfieLatAndLong = gesLat+"~"+gesLong;
                } else {
                    selfieLatAndLong = "";
                }
                Intent trustBadgeintent = new Intent(TrustBadgesActivity.this, TrustImagePickerActivity.class);
                trustBadgeintent.putExtra("DocumentType", "selfie");
                trustBadgeintent.putExtra("DocumentPageType", "");
                trustBadgeintent.putExtra("selfie_location", selfieLatAndLong);
                startActivityForResult(trustBadgeintent, 1504);
                AnalyticsManager.sendEvent("TrustBadge", "profile badge upload", "selfie-click");
            }
        };
        // Any dialog still held in the shared PopupManager.confirmDialog is dismissed before it is
        // replaced, so two popups are not left open.
        popUp.dismissDialog(popUp.confirmDialog);
        popUp.confirmDialog = popUp.createDialog(this, R.layout.popup_gesture_demo_lay);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        final Window window = popUp.confirmDialog.getWindow();
        if (window != null) {
            // The window's current attributes are copied first, so only width, height and gravity
            // change.
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        TextView title = (TextView) popUp.confirmDialog.findViewById(R.id.title);
        ImageView gestureDemoImg = (ImageView) popUp.confirmDialog.findViewById(R.id.gesture_demo_img);
        TextView copyTxt = (TextView) popUp.confirmDialog.findViewById(R.id.copy_gesture_txt);
        String takeSelfieTxt = getString(R.string.take_selfie_copy);
        title.setText(Constants.fromAppHtml(takeSelfieTxt));

        // fall back to the bundled demo image when no URL is available
        photoSrc = popupMsg.isEmpty() ? Integer.valueOf(R.drawable.selfie_demo_bg) : photoSrc;

        RequestOptions options = new RequestOptions().error(R.drawable.selfie_demo_bg);
        Glide.with(this).load(photoSrc).apply(options).into(gestureDemoImg);

        // The picker opens only from the copy text, through the dismiss callback; cancelling the
        // dialog by back or an outside touch opens nothing.
        copyTxt.setOnClickListener(new DismissClickListener(popUp, clickInter));
        popUp.confirmDialog.setCancelable(true);
        popUp.confirmDialog.setCanceledOnTouchOutside(true);
        Dialog confirmDialog = popUp.confirmDialog;
        if (confirmDialog != null) {
            try {
                confirmDialog.show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every result is passed to the Facebook callback manager first, so login results reach
        // the callback registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case EDIT_REQUEST:
                    badgeAdapter.notifyDataSetChanged();
                    break;

                case 1504:
                    // Only a successful pick reloads; a cancelled picker leaves the list as it is.
                    if (Activity.RESULT_OK == resultCode) {
                        trustBadgeScreenBinding.pbLoader.setVisibility(View.VISIBLE);
                        clearList();
                        trustBadgeScreenBinding.tvBadgeTitle.setVisibility(View.INVISIBLE);
                        viewModel.getTrustBadgeStatus();
                    }
                    break;
                case 1247:
                    if (resultCode == RESULT_OK) {
                        checkLocationSettings();
                    }
                    break;
            }
        } catch (Exception e) { }
    }

    @Override
    public void onDestroy() {
        // mLocationCallback is set only once checkLocationSettings has run, so this skips removal
        // when no location request was made.
        if (mLocationCallback != null) {
            stopLocationUpdates();
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
        super.onDestroy();
        // The receiver exists only after an add-photo click and is unregistered here after
        // super.onDestroy.
        if (myReceiver != null) {
            this.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    @Override
    public void facebookClick(final int index, final LoginButton fbLoginBtn) {
        // The programmatic click starts the login; its result comes back through onActivityResult
        // to callbackManager, and on success graphLoginRequest runs.
        fbLoginBtn.setPermissions(permissions);
        fbLoginBtn.performClick();
    }

}
