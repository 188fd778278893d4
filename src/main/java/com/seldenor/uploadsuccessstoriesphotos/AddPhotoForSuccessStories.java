/*
 * Hosts the album-picking fragment for success-story and horoscope photo uploads and passes upload
 * results back to its caller. On Android M and later, SuccessStoriesFragment is added to
 * page_container in onCreate only when Constants.checkPermissions reports 1 for STORAGE. Otherwise
 * onRequestPermissionsResult adds it once request 129 returns fully granted, or calls
 * Constants.showPermissionpathpopup if any entry was refused. When a result for request 12 arrives
 * with RESULT_OK, its RESPONSECODE, ERRCODE and MESSAGE are copied as strings into this activity's
 * result, and the screen finishes.
 */
package com.seldenor.uploadsuccessstoriesphotos;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import androidx.fragment.app.FragmentTransaction;

public class AddPhotoForSuccessStories extends BaseActivity {

    public TextView permission_content;

    /**
     * onCreate resets this to false on M and later, and onRequestPermissionsResult adds the
     * fragment only while it is false.
     */
    public boolean whichPagetoSelect = false;
    public AppState mAppState;

    /**
     * Stays empty unless the launching intent carries a "frompage" string; it is put into each
     * SuccessStoriesFragment's arguments unchanged.
     */
    public String frompage = "";

    public Toolbar toolbar;
    /**
     * Method used to handle the result of recently done activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12
                && resultCode == RESULT_OK) {
            Intent detailIntent = new Intent();
            // String.valueOf turns a missing extra into the text "null" rather than throwing, and
            // turns numeric codes into strings.
            detailIntent.putExtra("RESPONSECODE", String.valueOf(data.getExtras().get("RESPONSECODE")));
            detailIntent.putExtra("ERRCODE", String.valueOf(data.getExtras().get("ERRCODE")));
            detailIntent.putExtra("MESSAGE", String.valueOf(data.getExtras().get("MESSAGE")));
            // The child's outcome is passed up and this screen closes, so the caller gets the
            // upload result directly.
            setResult(RESULT_OK, detailIntent);
            finish();
        }
    }

    /**
     * Method used to create the essential things for Add Photo module
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_add_photo_for_success_stories);

            toolbar = (Toolbar) findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.themegreen));
            // Clearing the action bar title leaves the custom toolbar_title TextView as the only
            // visible title.
            getSupportActionBar().setTitle((CharSequence) null);
            TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            mTitle.setText(getResources().getString(R.string.photo_album));
            mAppState = AppState.getInstance();
            permission_content = (TextView) findViewById(R.id.permission_content);
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("frompage") != null) {
                frompage = (getIntent().getExtras().getString("frompage"));
            }
            // From Marshmallow on, the fragment is added here only when Constants.checkPermissions
            // returns 1 on a fresh start (a recreated activity restores its own). Otherwise it is
            // added by onRequestPermissionsResult for request 129.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkPermissions = Constants.checkPermissions(this, "STORAGE");
                whichPagetoSelect = false;
                if (checkPermissions == 1 && savedInstanceState == null) {
                    SuccessStoriesFragment successstoriesFragment = new SuccessStoriesFragment();
                    Bundle bundle = new Bundle();
                    // The "frompage" value goes into the arguments bundle so the fragment can read
                    // it back after being recreated.
                    bundle.putSerializable("frompage", frompage);
                    successstoriesFragment.setArguments(bundle);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(R.id.page_container, successstoriesFragment);
                    ft.commit();
                }
            } else if (savedInstanceState == null) {
                // Below Marshmallow, storage permission is granted at install time, so the
                // fragment is added unless the activity restored it.
                SuccessStoriesFragment successstoriesFragment = new SuccessStoriesFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("frompage", frompage);
                successstoriesFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.page_container, successstoriesFragment);
                ft.commit();
            }
        } catch (Exception e) {
            // Any setup failure is only printed, so the screen can stay open without its fragment.
            e.printStackTrace();
        }
    }

    /**
     * Method used to close the screen when the back key is pressed
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED by
        // default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Method used to handle the options items in menu (Toolbar)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            default:
                break;
            // The Up arrow sets RESULT_CANCELED explicitly, with an empty intent, before
            // finishing.
            case android.R.id.home:
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 129) {
            // Used as a flag. For example, grantResults [GRANTED, DENIED] sets it to 1 at the
            // second entry, and the loop stops there.
            int permissiondeniedcount = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissiondeniedcount = 1;
                    break;
                }
            }
            if (permissiondeniedcount == 1) {
                Constants.showPermissionpathpopup(this, "STORAGE");
            } else {
                if (!whichPagetoSelect) {
                    SuccessStoriesFragment successstoriesFragment = new SuccessStoriesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("frompage", frompage);
                    successstoriesFragment.setArguments(bundle);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(R.id.page_container, successstoriesFragment);
                    // commitAllowingStateLoss is used because this callback can arrive after the
                    // activity state was saved, when commit() would throw.
                    ft.commitAllowingStateLoss();
                }
                // Constants.permissionsList is cleared only after a full grant, and is left as it
                // is after a refusal.
                Constants.permissionsList.clear();
            }
        }
    }
}
