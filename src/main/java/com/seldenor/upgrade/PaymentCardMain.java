/*
 * Hosts the payment screen for an upgrade purchase as a set of tabs, each swapping a payment
 * fragment into pay_card_frame. onCreate reads CRD_TYPE, the price and the add-on flag from the
 * intent, then shows either the resident tab row or the NRI tab row based on
 * PaymentConfig.helplinePhoneOne and loads the matching fragment. A right-hand drawer holds
 * selection lists; LoadRightFragment opens it, and the two getUserSelectedVal callbacks close it
 * and route the pick to the fragment chosen by AppState loadType. The home and back actions both
 * send request 1219 and then ask the user to confirm leaving. onResume can reload a tab from
 * WebViewActivity.sTabFocus or close the screen based on shared AppState flags.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.BaseActivity;
import com.seldenor.search.SearchSelectList;
import com.gamooga.livechat.client.LiveChatActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.PaymentConfig;
import app.util.UiHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the click listener for every tab, the ResponseListener for request 1219, and the
 * receiver for both drawer list types. ArrayClass picks come from SearchSelectList, and
 * PaymentArrayClass picks come from PaymentSearchSelectList.
 */
public class PaymentCardMain extends BaseActivity implements View.OnClickListener,ResponseListener,SearchSelectList.SearchListInterface,PaymentSearchSelectList.PaymentListInterface
{
    public static final String TAG = LogBuilder.makeLogTag("PaymentCardMain");
    /**
     * Tab labels. The selected tab's label is colored white and the others tabs_inactive.
     */
    public TextView credit_card_label,net_banking_label,Doorsetp_label,Doorsetp_label_nri,credit_debit_nri_label,discove_amex_nri_label;
    /**
     * Tab containers. The selected tab gets a white background and the others themegreen.
     * ProgressBar is a LinearLayout that DisplayErrorPage hides when it shows the try-again
     * layout.
     */
    public LinearLayout credit_card,netbanking,doorsetp,doorsetp_nri,pay_container, credit_debit_nri, discove_amex_nri,try_again_layout, doorsetp_nri_dup, ProgressBar;
    public TextView try_again_text_view2;
    public HorizontalScrollView horizontalView,horizontalView_nri;
    public ScrollView pay_mode_scroll;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * CRD_TYPE picks the first tab: 1 credit card, 2 debit card, 3 net banking, 4 doorstep, 5 and
     * 6 the two NRI card tabs. PKG_PRICE and ADDON_PACKAGE_FLAG are copied into every resident
     * fragment's arguments.
     */
    public int CRD_TYPE,PKG_PRICE;
    public boolean ADDON_PACKAGE_FLAG;
    public EditText dooraddresstxt1;
    public DrawerLayout mDrawerLayout;
    public FrameLayout rightFrame;
    /**
     * Retrofit service passed to UiHelper.buildCall when the home and back handlers build request
     * 1219.
     */
    public BmApiInterface RetroApiCall =  UiHelper.createService(BmApiInterface.class);
    /**
     * Points at this activity, so ApiClient reports the outcome of request 1219 to onReceiveResult
     * or onReceiveError.
     */
    public ResponseListener mListener = this;
    /**
     * Set by the home handler from the fragment tagged "Doorstep". When not null, it is cast to
     * DoorStepFrag in funpasslead.
     */
    public Fragment   currentFragment;
    public static ArrayList<ArrayClass> country_array;
    public static ArrayList<PaymentArrayClass> state_array;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_card_main);

        Handler threadHandler = new Handler();
        PreferenceStore Apm3 = new PreferenceStore();
        // Resets the stored "secondpagevisits" value to "0" each time this screen is created.
        Apm3.saveData("secondpagevisits","0");
        mDrawerLayout = (DrawerLayout) findViewById(R.id.payment_drawer_layout);
        rightFrame = (FrameLayout) findViewById(R.id.pay_card_right_frame);
        // Makes the drawer frame as wide as the device, so an open selection list covers the whole
        // screen.
        rightFrame.getLayoutParams().width = Config.getInstance().getDeviceWidth(this);
        // Locked closed so a swipe cannot reveal the drawer. It is opened only by
        // LoadRightFragment through openDrawer and closed by the handlers below.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightFrame);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                // Hides the keyboard once the drawer has closed. getCurrentFocus can be null when
                // no view has focus; the resulting exception is caught and logged instead of
                // crashing.
                try {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch(Exception e){
                    exe_track.TrackLog(e);
                }
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        setToolbarTitle(getString(R.string.payment_options));

        // Looks up the platform "up" image view by name and swaps in the left-arrow drawable. An
        // id of 0 means the platform has no such id, so nothing changes.
        final int id = Resources.getSystem().getIdentifier("up", "id", "android");
        if (id > 0) {
            ImageView up = (ImageView) this.findViewById(id);
            if (up != null) {
                up.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.left));
            }
        }

        credit_card_label = (TextView) findViewById(R.id.credit_card_label);
        net_banking_label = (TextView) findViewById(R.id.net_banking_label);
        Doorsetp_label = (TextView) findViewById(R.id.Doorsetp_label);
        Doorsetp_label_nri = (TextView) findViewById(R.id.Doorsetp_label_nri);
        credit_debit_nri_label = (TextView) findViewById(R.id.credit_debit_nri_label);
        discove_amex_nri_label = (TextView) findViewById(R.id.discove_amex_nri_label);

        credit_card = (LinearLayout) findViewById(R.id.credit_card);
        pay_container = (LinearLayout) findViewById(R.id.pay_container);
        netbanking = (LinearLayout) findViewById(R.id.netbanking);
        doorsetp = (LinearLayout) findViewById(R.id.doorsetp);
        doorsetp_nri = (LinearLayout) findViewById(R.id.doorsetp_nri);
        doorsetp_nri_dup = (LinearLayout) findViewById(R.id.doorsetp_nri_dup);
        pay_mode_scroll = (ScrollView) findViewById(R.id.pay_mode_scroll);
        horizontalView = (HorizontalScrollView) findViewById(R.id.horizontalView);
        horizontalView_nri = (HorizontalScrollView) findViewById(R.id.horizontalView_nri);
        try_again_layout = (LinearLayout) findViewById(R.id.try_again_layout);
        credit_debit_nri = (LinearLayout) findViewById(R.id.credit_debit_nri);
        discove_amex_nri = (LinearLayout) findViewById(R.id.discove_amex_nri);
        ProgressBar = (LinearLayout) findViewById(R.id.ProgressBar);

        TableRow nri_tab = (TableRow) findViewById(R.id.nri_tab);
        TableRow RI_tab = (TableRow) findViewById(R.id.RI_tab);

        credit_card.setOnClickListener(this);
        netbanking.setOnClickListener(this);
        doorsetp.setOnClickListener(this);
        doorsetp_nri.setOnClickListener(this);
        credit_debit_nri.setOnClickListener(this);
        discove_amex_nri.setOnClickListener(this);

        // Only one of the two NRI doorstep views is shown, chosen by the shared doorstep_enable
        // flag.
        if(AppState.getInstance().doorstep_enable){
            doorsetp_nri.setVisibility(View.VISIBLE);
            doorsetp_nri_dup.setVisibility(View.GONE);
        }else{
            doorsetp_nri.setVisibility(View.GONE);
            doorsetp_nri_dup.setVisibility(View.VISIBLE);
        }

        try_again_layout.setVisibility(View.GONE);

        // Missing extras give CRD_TYPE 0, price 0 and flag false. With the resident row, type 0
        // matches no case and no fragment is loaded. With the NRI row, it falls through to the
        // error page.
        CRD_TYPE = getIntent().getIntExtra("CRD_TYPE", 0);
        PKG_PRICE = getIntent().getIntExtra("upgrade_payment_price", 0);
        ADDON_PACKAGE_FLAG =getIntent().getBooleanExtra("addon_package", false);
        // Only a helplinePhoneOne equal to "IN" in any letter case selects the resident row. A
        // null or any other value selects the NRI branch.
        if (PaymentConfig.helplinePhoneOne!=null && PaymentConfig.helplinePhoneOne.equalsIgnoreCase("IN")) {
            RI_tab.setVisibility(View.VISIBLE);
            nri_tab.setVisibility(View.GONE);
            switch (CRD_TYPE) {
                case 1:
                    loadCreditCardFragment();
                    break;
                case 2:
                    loadDebitCardFragment();
                    break;
                case 3:
                    loadNetBankingFragment();
                    break;
                case 4:
                    // Posted so the scroll runs after the tab row has been laid out; a scroll
                    // before measurement would have no width to move through.
                    horizontalView.post(new Runnable() {
                        public void run() {
                            horizontalView.fullScroll(View.FOCUS_RIGHT);
                        }
                    });
                    loadDoorstepFragment();
                    break;
            }
        } else {
            // Types 5 and 6 both load CreditCardFrag with NRI_CHECK "Others". They differ only in
            // which NRI tab is highlighted and in NRI_TAB_TYPE, "OthersDC" for 5 and "OthersDA"
            // for 6.
            if (CRD_TYPE == 5 || CRD_TYPE == 6){
                RI_tab.setVisibility(View.GONE);
                nri_tab.setVisibility(View.VISIBLE);

                Bundle creditcard = new Bundle();
                if (CRD_TYPE == 5){
                    credit_debit_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                    discove_amex_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                    doorsetp_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                    credit_debit_nri_label.setTextColor(ContextCompat.getColor(this,R.color.white));
                    discove_amex_nri_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
                    Doorsetp_label_nri.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
                    creditcard.putString("NRI_TAB_TYPE", "OthersDC");
                }else if (CRD_TYPE == 6){
                    discove_amex_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                    credit_debit_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                    doorsetp_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                    discove_amex_nri_label.setTextColor(ContextCompat.getColor(this,R.color.white));
                    credit_debit_nri_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
                    Doorsetp_label_nri.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
                    creditcard.putString("NRI_TAB_TYPE", "OthersDA");
                    mDrawerLayout.closeDrawer(rightFrame);
                }
                creditcard.putString("NRI_CHECK", "Others");

                CreditCardFrag mCreditCardFrag = new CreditCardFrag();
                mCreditCardFrag.setArguments(creditcard);
                FragmentTransaction paycontent = getSupportFragmentManager().beginTransaction();
                paycontent.replace(R.id.pay_card_frame, mCreditCardFrag, null);
                paycontent.commit();
            } else if (CRD_TYPE == 4) {
                RI_tab.setVisibility(View.GONE);
                nri_tab.setVisibility(View.VISIBLE);

                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                credit_debit_nri_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(this,R.color.white));

                loadDoorstepFragment();
                horizontalView_nri.post(new Runnable() {
                    public void run() {
                        horizontalView_nri.fullScroll(View.FOCUS_RIGHT);
                    }
                });
            } else {
                // Any other type on the NRI row shows the try-again message. For example, CRD_TYPE
                // 1 with helplinePhoneOne "US" ends here.
                DisplayErrorPage();
            }
        }
    }

    /**
     * Hides the loading view and shows the try-again layout with the try_again_later text. It is
     * used both when onCreate finds no valid tab and when request 1219 fails.
     */
    private void DisplayErrorPage() {
        ProgressBar.setVisibility(View.GONE);
        try_again_layout.setVisibility(View.VISIBLE);
        TextView try_again_text_view1 = (TextView) findViewById(R.id.try_again_text_view1);
        try_again_text_view2 = (TextView) findViewById(R.id.try_again_text_view2);
        try_again_text_view1.setVisibility(View.VISIBLE);
        try_again_text_view1.setText(getResources().getString(R.string.try_again_later));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Finishes the live chat activity through its static reference so it does not outlive this
        // screen. Any exception from finish is logged.
        if(LiveChatActivity.a!=null) {
            try {
                LiveChatActivity.a.finish();
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }
        // Posts a second finish of this activity 50 ms after destruction has started.
        Handler threadHandler = new Handler();
        threadHandler.postDelayed(new Runnable() {
            public void run() {
                PaymentCardMain.this.finish();
            }
        }, 50);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home action first sends request 1219 with parameters "3","1" (the back key
        // sends "3","2"). PARAMS is the builder after appendPrefix with "~", followed by
        // Constants.APPVERSIONCODE.
        switch(item.getItemId()){
            case android.R.id.home:
                BmApiInterface RetrofitApiCall =  RetroApiCall;
                StringBuilder builder = new StringBuilder();
                UiHelper.appendPrefix(builder, "~");
                String PARAMS = builder.append(Constants.APPVERSIONCODE).toString();
                Call call =   UiHelper.buildCall(new ApiUrlBuilder(), 1219, new String[]{"3","1"}, RetrofitApiCall, PARAMS);
                ApiClient.getInstance().enqueue(call,mListener,1219);

                // Cleared so the next onResume does not open the chat, unless Failure_gamooga is
                // set.
                AppState.getInstance().gamooga_check = false;
                // Only loadDoorstepFragment uses the "Doorstep" tag. When that fragment is
                // present, funpasslead decides what happens; otherwise the plain exit confirmation
                // is shown.
                currentFragment = getSupportFragmentManager().findFragmentByTag("Doorstep");
                if (currentFragment !=null) {
                    funpasslead();
                }
                else {
                    showAlert();
                }

                break;
        }
        // The super result is returned even for home, so the base activity may also act on it.
        return super.onOptionsItemSelected(item);
    }

    /**
     * If the activity's dooraddresstxt1 field is empty, the back stack count decides: 1 shows the
     * exit dialog, 2 or 3 pops one entry, and 0 or 4 and above show the exit dialog. For example,
     * with a count of 3 the top entry is popped. A non-empty address hands control to the doorstep
     * fragment's doorstepsubmitleadpass instead. The field is looked up by id, so the doorstep
     * layout must contain it.
     */
    private void funpasslead() {
        dooraddresstxt1 = (EditText) findViewById(R.id.dooraddresstxt1);
        if(dooraddresstxt1.getText().toString().equalsIgnoreCase("")) {
            int bs = getSupportFragmentManager().getBackStackEntryCount();
            if (bs == 1) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit),PaymentCardMain.this);
            } else if (bs >= 2&&(bs<4)) {
                getSupportFragmentManager().popBackStack();
            }else{
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit),PaymentCardMain.this);
            }
        }else {
            ((DoorStepFrag) currentFragment).doorstepsubmitleadpass();
        }
    }

    /**
     * Confirms leaving the screen. "No" does nothing beyond the dialog closing itself. "Yes"
     * finishes the live chat activity if one exists, then finishes this activity 50 ms later.
     */
    private void showAlert(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        alertDialogBuilder.setMessage("Are you sure you want to exit this page?");
        alertDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                if (LiveChatActivity.a != null) {
                    try {
                        LiveChatActivity.a.finish();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }


                Handler threadHandler = new Handler();
                threadHandler.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 50);


            }
        });

        final AlertDialog alert = alertDialogBuilder.create();
        try {
            // The button colors are set in onShow because AlertDialog only has its buttons once it
            // has been shown.
            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button buttonbackground = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    buttonbackground.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.theme_orange));
                    buttonbackground = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    buttonbackground.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.theme_orange));
                }
            });
            // Showing the dialog is guarded, so a failure (for example, on a window already gone)
            // is logged rather than thrown.
            alert.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press first sends request 1219 with parameters "3","2", whatever happens
        // next.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                    BmApiInterface RetrofitApiCall =  RetroApiCall;
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendPrefix(builder, "~");
                    String PARAMS = builder.append(Constants.APPVERSIONCODE).toString();
                    Call call =   UiHelper.buildCall(new ApiUrlBuilder(), 1219, new String[]{"3","2"}, RetrofitApiCall, PARAMS);
                    ApiClient.getInstance().enqueue(call,mListener,1219);

                // Falls back to the home screen's drawer ids if the fields are null. onCreate
                // normally sets both, so these lookups apply only when that did not happen.
                if(mDrawerLayout==null){
                    mDrawerLayout = (DrawerLayout) findViewById(R.id.home_drawer_layout);
                }
                if (rightFrame == null){
                    rightFrame = (FrameLayout) findViewById(R.id.home_right_menu_frame);
                }
                // While a selection list is open, back closes the drawer and consumes the key.
                // That way the user returns to the form without seeing the exit prompt.
                if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(rightFrame)) {
                    if (mDrawerLayout.isDrawerOpen(rightFrame)) {
                        mDrawerLayout.closeDrawer(rightFrame);
                        return true;
                    }
                    showAlert();
                } else {
                      AppState.getInstance().gamooga_check = false;
                      showAlert();
                }
                // The result of super.onKeyDown is discarded. The method returns false for every
                // key that reaches the end.
                super.onKeyDown(keyCode, event);
        }


        return false;
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard and closes any open list before switching tabs, so a stale list
        // cannot deliver a pick to the new fragment.
        Config.getInstance().hideSoftKeyboard(this);
        if(mDrawerLayout.isDrawerOpen(rightFrame)){
            mDrawerLayout.closeDrawer(rightFrame);
        }
        // Resident tabs go through the load methods. NRI tabs recolor the NRI row inline, then
        // load their fragment.
        switch (view.getId()){
            case R.id.credit_card:
                loadCreditCardFragment();
                break;
            case R.id.netbanking:
                loadNetBankingFragment();
                break;
            case R.id.doorsetp:
                loadDoorstepFragment();
                break;
            case R.id.doorsetp_nri:
                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                credit_debit_nri_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(this,R.color.white));

                loadDoorstepFragment();
                horizontalView_nri.post(new Runnable() {
                    public void run() {
                        horizontalView_nri.fullScroll(View.FOCUS_RIGHT);
                    }
                });
                break;
            // Matches the CRD_TYPE 5 setup in onCreate: a CreditCardFrag with NRI_TAB_TYPE
            // "OthersDC". No price or add-on flag is passed on the NRI path.
            case R.id.credit_debit_nri:
                mDrawerLayout.closeDrawer(rightFrame);
                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                credit_debit_nri_label.setTextColor(ContextCompat.getColor(this,R.color.white));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));

                Bundle creditcard = new Bundle();
                creditcard.putString("NRI_CHECK", "Others");
                creditcard.putString("NRI_TAB_TYPE", "OthersDC");

                CreditCardFrag mCreditCardFrag = new CreditCardFrag();
                mCreditCardFrag.setArguments(creditcard);
                FragmentTransaction paycontent = getSupportFragmentManager().beginTransaction();
                paycontent.replace(R.id.pay_card_frame, mCreditCardFrag, null);
                paycontent.commit();
                horizontalView_nri.post(new Runnable() {
                    public void run() {
                        horizontalView_nri.fullScroll(View.FOCUS_LEFT);
                    }
                });
                break;
            // Matches CRD_TYPE 6: NRI_TAB_TYPE "OthersDA". This branch commits with
            // commitAllowingStateLoss, so it does not throw if the activity state has already been
            // saved.
            case R.id.discove_amex_nri:
                mDrawerLayout.closeDrawer(rightFrame);
                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(this,R.color.white));
                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
                credit_debit_nri_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));

                Bundle creditcard2 = new Bundle();
                creditcard2.putString("NRI_CHECK", "Others");
                creditcard2.putString("NRI_TAB_TYPE", "OthersDA");

                CreditCardFrag mCreditCardFrag2 = new CreditCardFrag();
                mCreditCardFrag2.setArguments(creditcard2);
                FragmentTransaction paycontent2 = getSupportFragmentManager().beginTransaction();
                paycontent2.replace(R.id.pay_card_frame, mCreditCardFrag2, null);
                paycontent2.commitAllowingStateLoss();
                horizontalView_nri.post(new Runnable() {
                    public void run() {
                        horizontalView_nri.fullScroll(View.FOCUS_LEFT);
                    }
                });
                break;
        }
    }

    /**
     * Highlights the net banking tab and passes the price, the add-on flag and GA_track (only when
     * present). It requires the intent to carry extras, since getExtras() is dereferenced
     * directly.
     */
    private void loadNetBankingFragment() {
        credit_card.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
        credit_card_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
        netbanking.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        doorsetp.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
        net_banking_label.setTextColor(ContextCompat.getColor(this,R.color.white));
        Doorsetp_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));

        Bundle netbanking = new Bundle();
        netbanking.putInt("upgrade_payment_price", PKG_PRICE);
        netbanking.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
        if (getIntent().getExtras().getString("GA_track") != null) {
            netbanking.putString("GA_track", getIntent().getExtras().getString("GA_track"));
        }

        NetBankingFrag mNetBankingFrag = new NetBankingFrag();
        mNetBankingFrag.setArguments(netbanking);
        FragmentTransaction paycontent = getSupportFragmentManager().beginTransaction();
        paycontent.replace(R.id.pay_card_frame, mNetBankingFrag, null);
        paycontent.commit();
        // Scrolls the resident row to its right end so the net banking tab is in view.
        horizontalView.post(new Runnable() {
            public void run() {
                horizontalView.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    /**
     * Recolors all three resident tabs as unselected; there is no separate debit tab among them.
     * It passes NRI_CHECK "India" with the price and flag. Unlike the other loaders, the scroll
     * here is not posted, so it acts on the row's current layout.
     */
    private void loadDebitCardFragment() {
        credit_card.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
        credit_card_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
        netbanking.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
        doorsetp.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
        net_banking_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
        Doorsetp_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));

        Bundle debitcard = new Bundle();
        debitcard.putString("NRI_CHECK", "India");
        debitcard.putInt("upgrade_payment_price", PKG_PRICE);
        debitcard.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
        if (getIntent().getExtras().getString("GA_track") != null) {
            debitcard.putString("GA_track", getIntent().getExtras().getString("GA_track"));
        }


        DebitCardFrag mDebitCardFrag = new DebitCardFrag();
        mDebitCardFrag.setArguments(debitcard);
        FragmentTransaction paycontent = getSupportFragmentManager().beginTransaction();
        paycontent.replace(R.id.pay_card_frame, mDebitCardFrag, null);
        paycontent.commit();
        horizontalView.fullScroll(View.FOCUS_LEFT);
    }

    /**
     * Highlights the credit card tab. Besides NRI_CHECK "India", the price and the flag, it
     * forwards the intent's DURATION and WithCurrency strings, which may be null. The second
     * addon_package put writes the same value again.
     */
    private void loadCreditCardFragment() {
        credit_card.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        credit_card_label.setTextColor(ContextCompat.getColor(this,R.color.white));
        netbanking.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
        doorsetp.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
        net_banking_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
        Doorsetp_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));

        Bundle creditcard = new Bundle();
        creditcard.putString("NRI_CHECK", "India");
        creditcard.putInt("upgrade_payment_price", PKG_PRICE);
        creditcard.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
        creditcard.putString("DURATION", getIntent().getStringExtra("DURATION"));
        creditcard.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
        creditcard.putString("WithCurrency", getIntent().getStringExtra("WithCurrency"));
        if (getIntent().getExtras().getString("GA_track") != null) {
            creditcard.putString("GA_track", getIntent().getExtras().getString("GA_track"));
        }

        CreditCardFrag mCreditCardFrag = new CreditCardFrag();
        mCreditCardFrag.setArguments(creditcard);
        FragmentTransaction paycontent = getSupportFragmentManager().beginTransaction();
        paycontent.replace(R.id.pay_card_frame, mCreditCardFrag, null);
        paycontent.commit();

        horizontalView.post(new Runnable() {
            public void run() {
                horizontalView.fullScroll(View.FOCUS_LEFT);
            }
        });
    }

    /**
     * Tags the fragment "Doorstep" so the home handler can find it with findFragmentByTag. It
     * scrolls the vertical pay_mode_scroll to x 25 and posts a left scroll of the NRI row,
     * whichever row is visible.
     */
    private void loadDoorstepFragment() {
        pay_mode_scroll.scrollTo(25, 0);
        credit_card.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
        credit_card_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
        netbanking.setBackgroundColor(ContextCompat.getColor(this,R.color.themegreen));
        doorsetp.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        net_banking_label.setTextColor(ContextCompat.getColor(this,R.color.tabs_inactive));
        Doorsetp_label.setTextColor(ContextCompat.getColor(this,R.color.white));


        Bundle doorstep = new Bundle();
        doorstep.putInt("upgrade_payment_price", PKG_PRICE);
        doorstep.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
        if (getIntent().getExtras().getString("GA_track") != null) {
            doorstep.putString("GA_track", getIntent().getExtras().getString("GA_track"));
        }

        DoorStepFrag mDoorStepFrag = new DoorStepFrag();
        mDoorStepFrag.setArguments(doorstep);
        FragmentTransaction paycontent = getSupportFragmentManager().beginTransaction();
        paycontent.replace(R.id.pay_card_frame, mDoorStepFrag, "Doorstep");
        paycontent.commit();

        horizontalView_nri.post(new Runnable() {
            public void run() {
                horizontalView_nri.fullScroll(View.FOCUS_LEFT);
            }
        });


    }

    /**
     * Runs after onCreate and on every return to this screen. If either chat flag is set, it opens
     * the chat for "PaymentFailure" and clears all three chat flags so this happens once.
     */
    public void onResume() {
        super.onResume();
        if(AppState.getInstance().gamooga_check||AppState.getInstance().Failure_gamooga) {
            Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
            AppState.getInstance().gamoogaSendMsg = false;
            AppState.getInstance().gamooga_check = false;
            AppState.getInstance().Failure_gamooga = false;
        }

        // A non-zero page type with an empty (not null) unified_matriId list resets the type,
        // closes the chat and finishes this screen 50 ms later.
        if(AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE!=0){
            if(AppState.getInstance().unified_matriId!=null&&AppState.getInstance().unified_matriId.size()==0){
                AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE = 0;
                if(LiveChatActivity.a!=null) {
                    try {
                        LiveChatActivity.a.finish();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                Handler threadHandler = new Handler();
                threadHandler.postDelayed(new Runnable() {
                    public void run() {
                        PaymentCardMain.this.finish();
                    }
                }, 50);
            }
        }

        // A tab requested by WebViewActivity replaces the current fragment. The value is then
        // reset to 0, so the reload happens only on the first resume after it was set.
        switch(WebViewActivity.sTabFocus){
            case 1:
                loadCreditCardFragment();
                break;
            case 2:
                loadDebitCardFragment();
                break;
            case 3:
                loadNetBankingFragment();
                break;
            case 4:
                loadDoorstepFragment();
                break;
            default:
                break;
        }
        WebViewActivity.sTabFocus = 0;
    }

    /**
     * Successful responses to request 1219 are ignored.
     */
    @Override
    public void onReceiveResult(int id, Response result, String Params) {

    }

    /**
     * Any failed request reported here, including the tracking calls from home and back, switches
     * the screen to the try-again layout.
     */
    @Override
    public void onReceiveError(int id, String Params) {
        DisplayErrorPage();
    }

    /**
     * Closes the drawer and hands the pick to the fragment in pay_card_frame. This assumes that
     * fragment is a CreditCardFrag; the cast throws for any other fragment.
     */
    @Override
    public void getUserSelectedVal(ArrayClass obj) {
        mDrawerLayout.closeDrawer(rightFrame);
        CreditCardFrag fragmentdemo =  (CreditCardFrag)getSupportFragmentManager().findFragmentById(R.id.pay_card_frame);
        fragmentdemo.FillUserSelectedVal(obj);

    }

    /**
     * loadType 6 adds a SearchSelectList, and 95 or 97 adds a PaymentSearchSelectList. Any other
     * value opens the drawer with whatever it already holds. Because add is used rather than
     * replace, each call puts another list fragment into the frame.
     */
    public void LoadRightFragment(){
        if(AppState.getInstance().loadType == 6) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            SearchSelectList eFragment = new SearchSelectList();
            fragmentTransaction.add(R.id.pay_card_right_frame, eFragment,null);
            fragmentTransaction.commit();
        }else if(AppState.getInstance().loadType == 95||AppState.getInstance().loadType == 97){
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            PaymentSearchSelectList eFragment = new PaymentSearchSelectList();
            fragmentTransaction.add(R.id.pay_card_right_frame, eFragment,null);
            fragmentTransaction.commit();
        }

        mDrawerLayout.openDrawer(rightFrame);
    }

    /**
     * An empty selection needs no action here; the drawer stays as it is.
     */
    @Override
    public void emptyselected() {

    }

    /**
     * loadType 95 sends the pick to a CreditCardFrag and 97 to a NetBankingFrag, each by casting
     * the fragment in pay_card_frame. For any other type, the drawer closes and the pick is
     * dropped.
     */
    @Override
    public void getUserSelectedVal(PaymentArrayClass obj) {
        mDrawerLayout.closeDrawer(rightFrame);
        if(AppState.getInstance().loadType == 95) {
            CreditCardFrag fragmentdemo =  (CreditCardFrag)getSupportFragmentManager().findFragmentById(R.id.pay_card_frame);
            fragmentdemo.FillUserSelectedVal(obj);
        }else if(AppState.getInstance().loadType == 97) {
            NetBankingFrag fragmentdemo =  (NetBankingFrag)getSupportFragmentManager().findFragmentById(R.id.pay_card_frame);
            fragmentdemo.FillUserSelectedVal(obj);
        }
    }

}
