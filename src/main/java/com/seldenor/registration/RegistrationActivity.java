package com.seldenor.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.BmToast;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import RetrofitBase.BmApiInterface;
import app.util.UiHelper;

/**
 * Hosts the registration steps: 1 basic details (RegistrationFirstfrag), 2 religion and location
 * (RegistrationSecondfrag), 3 education, career, family and about me (RegistrationThirdfrag) and
 * 4 mobile verification (RegistrationVerifyfrag), one page at a time. The steps' pickers open in
 * the right-hand drawer (1 single choice, 2 multiple choice); the choice goes back to the page
 * shown. Started from the login screen's register link and the Facebook "not registered" alert.
 */
public class RegistrationActivity extends BaseActivity implements RegSearchSelectList.RegSearchListInterface,
        EditProfMultiSrchSelectList.EditMultiSrchListInterface {

    /** Set by the login tap of step 1 before it opens the login screen. */
    public static boolean login_tap = false;
    /** True while an incomplete registration is being resumed. */
    public static boolean from_incomplete = false;

    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /** Serves step 1's phone-number and e-mail hints (Credentials API). */
    public GoogleApiClient mGoogleApiClient;

    public DrawerLayout drawerLayout;
    public FrameLayout rightMenuFrame;
    public int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // the steps hide or show this bar
        setSupportActionBar((Toolbar) findViewById(R.id.reg_toolbar));
        drawerLayout = findViewById(R.id.reg_drawer_layout);
        rightMenuFrame = findViewById(R.id.reg_right_menu_frame);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightMenuFrame);
        try {
            mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Auth.CREDENTIALS_API).build();
        } catch (RuntimeException noPlayServices) {
            mGoogleApiClient = null;
        }
        if (savedInstanceState == null) {
            Bundle b = new Bundle();
            b.putBoolean("homescreen", getIntent().getBooleanExtra("homescreen", false));
            LoadRegPage(getIntent().getIntExtra("regpage", 1), b);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
        super.onStop();
    }

    /** Shows step page (1–4) with the given arguments in place of the current one. */
    public void LoadRegPage(int page, Bundle args) {
        Fragment fragment;
        switch (page) {
            case 2:
                fragment = new RegistrationSecondfrag();
                break;
            case 3:
                fragment = new RegistrationThirdfrag();
                break;
            case 4:
                fragment = new RegistrationVerifyfrag();
                break;
            default:
                page = 1;
                fragment = new RegistrationFirstfrag();
        }
        fragment.setArguments(args != null ? args : new Bundle());
        currentPage = page;
        closeRightMenu();
        getSupportFragmentManager().beginTransaction().replace(R.id.reg_page_frame, fragment, "regpage" + page).commitNow();
    }

    /** Opens a picker in the right-hand drawer: 1 single choice, 2 multiple choice. */
    public void LoadRightFragment(int type) {
        Fragment picker = type == 2 ? new EditProfMultiSrchSelectList() : new RegSearchSelectList();
        getSupportFragmentManager().beginTransaction().replace(R.id.reg_right_menu_frame, picker, null).commitNow();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, rightMenuFrame);
        drawerLayout.openDrawer(rightMenuFrame);
    }

    public void closeRightMenu() {
        if (drawerLayout == null) return;
        drawerLayout.closeDrawer(rightMenuFrame);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightMenuFrame);
        Config.getInstance().hideSoftKeyboard(this);
    }

    private Fragment currentStep() {
        return getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
    }

    /** The single choice goes to the step shown (AppState.loadType tells it which field). */
    @Override
    public void getUserSelectedVal(ArrayClass selected) {
        closeRightMenu();
        Fragment step = currentStep();
        if (step instanceof RegistrationFirstfrag) {
            ((RegistrationFirstfrag) step).FillSelectedVal_reg1(selected);
        } else if (step instanceof RegistrationSecondfrag) {
            ((RegistrationSecondfrag) step).FillSelectedVal_reg2(selected);
        } else if (step instanceof RegistrationThirdfrag) {
            ((RegistrationThirdfrag) step).FillSelectedVal_reg3(selected);
        }
    }

    @Override
    public void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> selected) {
        closeRightMenu();
        Fragment step = currentStep();
        if (step instanceof RegistrationSecondfrag) {
            ((RegistrationSecondfrag) step).FillUserMultiSelectVal(selected);
        }
    }

    @Override
    public void emptyUserSelVal() {
        closeRightMenu();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(rightMenuFrame)) {
            closeRightMenu();
        } else {
            super.onBackPressed();
        }
    }

    /** Orders list entries by their text, ignoring case. */
    public static class NameSorter implements Comparator<ArrayClass> {
        @Override
        public int compare(ArrayClass a, ArrayClass b) {
            return a.getValue().compareToIgnoreCase(b.getValue());
        }
    }

    /** The value of the entry with the given key, or "" when none has it. */
    public String FindKeyinArray(List<ArrayClass> list, int key) {
        if (list != null) {
            for (ArrayClass entry : list) {
                if (entry.getKey() == key) return entry.getValue();
            }
        }
        return "";
    }

    /** The values of the entries whose keys are selected, in list order, joined by ", ". */
    public String FindValuesinArray(ArrayList<ChkBoxArrayClass> list, ArrayList<Integer> selectedKeys) {
        StringBuilder text = new StringBuilder();
        if (list != null && selectedKeys != null) {
            for (ChkBoxArrayClass entry : list) {
                if (selectedKeys.contains(entry.key)) {
                    if (text.length() > 0) text.append(", ");
                    text.append(entry.Value);
                }
            }
        }
        return text.toString();
    }

    /** Undoes a step's error marking of a field: the plain background again and the error text hidden. */
    public void clearError(EditText field, TextView error) {
        field.setBackgroundResource(android.R.drawable.edit_text);
        error.setVisibility(View.GONE);
    }

    public void clearRadioError(TextView error) {
        error.setVisibility(View.GONE);
    }

    public void clearSpinnerError(Spinner spinner, TextView error) {
        spinner.setBackgroundResource(android.R.drawable.btn_dropdown);
        error.setVisibility(View.GONE);
    }

    public void showCommonWarn(String msg, int duration) {
        BmToast.createToast(this, msg, duration);
    }
}
