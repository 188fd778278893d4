package com.seldenor.editprof;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.home.BaseActivity;
import com.seldenor.search.SearchSelectList;

import java.util.ArrayList;

/**
 * The host of the edit forms: the "editpart" extra picks the form (4 own location, 9 basic
 * partner preference, 10 religious partner preference, 11 partner preference location — the
 * EDITFORM numbers the forms fetch with). A form's pickers open in the right-hand drawer
 * (loadRightMenu: 1 single choice, 2 multiple choice) and their choice comes back here and goes
 * to the form shown. The forms also use the lookups of ids to labels and the match meter's count
 * animation kept here.
 */
public class ActivityEditProfile extends BaseActivity implements SearchSelectList.SearchListInterface,
        EditProfMultiSrchSelectList.EditMultiSrchListInterface {

    public static final int EDIT_LOCATION = 4, EDIT_PP_BASIC = 9, EDIT_PP_RELIGIOUS = 10, EDIT_PP_LOCATION = 11;
    /** How often the edit form (left) and a picker (right) were opened since the counters were reset. */
    public static int LeftCounter = 0;
    public static int RightCounter = 0;

    public DrawerLayout mDrawerLayout;
    public FrameLayout rightFrame;
    public Fragment editFragment;
    public int editpart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        mDrawerLayout = findViewById(R.id.edit_drawer_layout);
        rightFrame = findViewById(R.id.right_menu_frame);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightFrame);

        editpart = getIntent().getIntExtra("editpart", 0);
        Bundle arguments = new Bundle();
        arguments.putInt("PCSCardPosition", getIntent().getIntExtra("PCSCardPosition", 0));
        switch (editpart) {
            case EDIT_LOCATION:
                setToolbarTitle(getString(R.string.edit_location_title));
                arguments.putString("badge_status", getIntent().getStringExtra("badge_status"));
                editFragment = new EditLocationFrag();
                break;
            case EDIT_PP_BASIC:
                setToolbarTitle(getString(R.string.edit_pp_basic_title));
                editFragment = new BasicPPFrag();
                break;
            case EDIT_PP_RELIGIOUS:
                setToolbarTitle(getString(R.string.edit_pp_religious_title));
                editFragment = new EditPPReligiousFrag();
                break;
            case EDIT_PP_LOCATION:
                setToolbarTitle(getString(R.string.edit_pp_location_title));
                editFragment = new EditPPLocationFrag();
                break;
            default:
                // the sections without an edit form in this app (horoscope, lifestyle, family ...)
                Toast.makeText(this, getString(R.string.edit_section_unavailable), Toast.LENGTH_SHORT).show();
                finish();
                return;
        }
        editFragment.setArguments(arguments);
        LeftCounter++;
        getSupportFragmentManager().beginTransaction().replace(R.id.edit_profile_frame, editFragment).commit();
    }

    /** A form's save succeeded (its result popup, request 10, closed): back to the profile, which reloads. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            setResult(111);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /** Opens the right-hand drawer with the single (1) or multiple (2) choice picker. */
    public void loadRightMenu(int type) {
        Fragment picker;
        switch (type) {
            case 1:
                picker = new SearchSelectList();
                break;
            case 2:
                picker = new EditProfMultiSrchSelectList();
                break;
            default:
                return;
        }
        RightCounter++;
        getSupportFragmentManager().beginTransaction().replace(R.id.right_menu_frame, picker).commitNow();
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, rightFrame);
        mDrawerLayout.openDrawer(rightFrame, false);
        Config.getInstance().hideSoftKeyboard(this);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(rightFrame, false);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightFrame);
    }

    /** The picker's list has arrived (1: bind it) or could not be loaded (2). */
    public void removeEditProgess(int loadtype) {
        Fragment picker = getSupportFragmentManager().findFragmentById(R.id.right_menu_frame);
        if (picker instanceof SearchSelectList) {
            ((SearchSelectList) picker).removeEditProfileProgress(loadtype);
        } else if (picker instanceof EditProfMultiSrchSelectList) {
            ((EditProfMultiSrchSelectList) picker).removeEditProfileProgress(loadtype);
        }
    }

    @Override
    public void getUserSelectedVal(ArrayClass selected) {
        closeDrawer();
        if (editFragment instanceof EditLocationFrag) {
            ((EditLocationFrag) editFragment).FillUserSelectedVal(selected);
        } else if (editFragment instanceof BasicPPFrag) {
            ((BasicPPFrag) editFragment).FillUserSelectedVal(selected);
        } else if (editFragment instanceof EditPPReligiousFrag) {
            ((EditPPReligiousFrag) editFragment).FillUserSelectedVal(selected);
        }
    }

    @Override
    public void emptyselected() {
        closeDrawer();
    }

    @Override
    public void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> selected) {
        closeDrawer();
        if (editFragment instanceof BasicPPFrag) {
            ((BasicPPFrag) editFragment).fillUserSelectedMultiVal(selected);
        } else if (editFragment instanceof EditPPReligiousFrag) {
            ((EditPPReligiousFrag) editFragment).fillUserSelectedMultiVal(selected);
        } else if (editFragment instanceof EditPPLocationFrag) {
            ((EditPPLocationFrag) editFragment).fillUserSelectedMultiVal(selected);
        }
    }

    @Override
    public void emptyUserSelVal() {
        closeDrawer();
    }

    /** The label of key in the list ("" when absent; the last match wins). */
    public String FindValueinArray(ArrayList<ArrayClass> list, int key) {
        String value = "";
        if (list != null) {
            for (ArrayClass entry : list) {
                if (entry.getKey() == key) {
                    value = entry.getValue();
                }
            }
        }
        return value;
    }

    /** The labels of the ids, in the list's order, joined by ", " (ids [2,5] give "A, B"). */
    public String FindValuesinArray(ArrayList<ChkBoxArrayClass> list, ArrayList<Integer> ids) {
        StringBuilder values = new StringBuilder();
        if (list != null && ids != null) {
            for (ChkBoxArrayClass entry : list) {
                if (ids.contains(entry.key)) {
                    if (values.length() > 0) {
                        values.append(", ");
                    }
                    values.append(entry.Value);
                }
            }
        }
        return values.toString();
    }

    /** The Indian states chosen: the same lookup over the state list. */
    public String FindIndiainValuesArray(ArrayList<ChkBoxArrayClass> list, ArrayList<Integer> ids) {
        return FindValuesinArray(list, ids);
    }

    /**
     * The match meter: counts the number shown from `from` to `to` ("N match(es)") and shows the
     * meter's image for the new count (0–20 low, 21–99 middle; 100 or more leaves it).
     */
    public static void startCountAnimation(final TextView number, int from, final int to, ImageView meter, final Resources resources) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(600);
        animator.addUpdateListener(animation -> number.setText(countText((int) animation.getAnimatedValue(), resources)));
        animator.start();
        number.setText(countText(to, resources));
        if (to > 20 && to < 100) {
            meter.setImageDrawable(resources.getDrawable(R.drawable.meter_04));
        } else if (to >= 0 && to <= 20) {
            meter.setImageDrawable(resources.getDrawable(R.drawable.meter_05));
        }
    }

    static CharSequence countText(int count, Resources resources) {
        return Html.fromHtml("<b><big>" + count + "</big></b>&nbsp;"
                + resources.getString(count > 1 ? R.string.PPmeter_matches : R.string.PPmeter_match));
    }
}
