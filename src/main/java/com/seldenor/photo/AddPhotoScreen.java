/*
 * Lets the user pick a photo either from a gallery fragment or by taking one with the device
 * camera, then hands the chosen file to cropping or to a multi-image upload screen. Clicks on the
 * two tab views go through onClick. On Android 6.0 and later it checks runtime permissions first,
 * then either loads the gallery fragment, launches the camera, or shows an in-page permission
 * panel whose button asks for access again. Permission answers come back in
 * onRequestPermissionsResult and camera output in onActivityResult, and both resume the same
 * flows. The captured photo's URI lives in the shared AppState singleton and is saved and restored
 * across activity recreation, so the camera result can still find its file. selectTab only
 * restyles the two tabs after each switch.
 */
package com.seldenor.photo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.cropper.Crop;
import com.seldenor.home.BaseActivity;

import app.prefs.PreferenceStore;

import java.io.File;

public class AddPhotoScreen extends BaseActivity implements View.OnClickListener  {
    /**
     * Shared singleton assigned in onCreate; its PhotoUri and fromCamera fields carry the camera
     * capture from InvokeCamera to onActivityResult.
     */
    public AppState mAppState;
    /**
     * Set to false by onCreate and by the gallery click; the storage permission callback adds the
     * gallery fragment only while it is false.
     */
    public boolean whichPagetoSelect = false;
    public Toolbar toolbar;
    public LinearLayout mGallery,mCamera,camera_error_page;
    public TextView permission_content,gallery_txt,camera_txt;
    public Button enable_camera;
    /**
     * Read from the launching intent's AddPhotoPageSource extra at the end of onCreate and
     * forwarded, with a suffix, to the upload screen.
     */
    public String pageSource;

    /**
     * Creates an output file, stores its URI in AppState and starts the capture activity under
     * request code 1080, which onActivityResult matches. The camera tab is highlighted by
     * selectTab(4) whether or not the capture starts.
     */
    private void InvokeCamera() {
        Intent CameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = ImageBrowser.getOutputMediaFile();
        mAppState.PhotoUri = Uri.fromFile(file);
        if (mAppState.PhotoUri != null) {
            mAppState.fromCamera = true;
            // EXTRA_OUTPUT makes the camera app write the image to this file, which is why
            // onActivityResult reads the result from PhotoUri's path and not from the returned
            // intent.
            CameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mAppState.PhotoUri);
            CameraIntent.putExtra("return-data", true);
            startActivityForResult(CameraIntent, 1080);
        } else {
            Config.getInstance().showToast(getApplicationContext(), "Unable to access storage");
        }
        selectTab(4);
    }


    /**
     * The cases compose: 1 highlights gallery and dims camera through case 3, 4 highlights camera
     * and dims gallery through case 2, 2 and 3 each dim one tab, 6 dims both, and 5 or any other
     * value changes nothing.
     */
    private void selectTab(int pageSelect) {
        switch (pageSelect) {
            case 1: {
                mGallery.setBackgroundColor(ContextCompat.getColor(AddPhotoScreen.this,R.color.themegreen_txt));
                gallery_txt.setTextColor(ContextCompat.getColor(AddPhotoScreen.this,R.color.themegreen_txt));
                gallery_txt.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AddPhotoScreen.this,R.drawable.gallery_active),null,null,null);
                selectTab(3);
            }
            try{
                selectTab(5);
            }catch (Throwable e){
                throw e;
            }
            break;
            case 2: {
                mGallery.setBackgroundColor(ContextCompat.getColor(AddPhotoScreen.this,R.color.bm_dark_gray));
                gallery_txt.setTextColor(ContextCompat.getColor(AddPhotoScreen.this,R.color.semi_black));
                gallery_txt.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AddPhotoScreen.this,R.drawable.gallery_inactive),null,null,null);

            }
            break;
            case 3: {
                mCamera.setBackgroundColor(ContextCompat.getColor(AddPhotoScreen.this,R.color.bm_dark_gray));
                camera_txt.setTextColor(ContextCompat.getColor(AddPhotoScreen.this,R.color.semi_black));
                camera_txt.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AddPhotoScreen.this,R.drawable.camera_inactive),null,null,null);
            }
            break;
            case 4: {
                mCamera.setBackgroundColor(ContextCompat.getColor(AddPhotoScreen.this,R.color.themegreen_txt));
                camera_txt.setTextColor(ContextCompat.getColor(AddPhotoScreen.this,R.color.themegreen_txt));
                camera_txt.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AddPhotoScreen.this,R.drawable.camera_active),null,null,null);

                selectTab(2);
                selectTab(5);
            }
            break;
            case 5:
            {
                break;
            }
            case 6: {
                selectTab(2);
                selectTab(3);
            }
            break;
            default:
                break;
        }
    }

    public ImageView permission_icon;


    /**
     * Shows the storage permission panel and gives the enable button a listener that clears the
     * pending permission list and asks for storage again; any type other than STORAGE, compared
     * ignoring case, leaves the page unchanged.
     */
    public void makeperemissionpagevisible(String permissionType){
        if (permissionType.equalsIgnoreCase("STORAGE")){
            camera_error_page.setVisibility(View.VISIBLE);
            permission_content.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.storage_permission), null, null);
            permission_content.setText("You haven't given us permission to \n use your phone storage.\n Please enable the permission.");
            enable_camera.setText(getResources().getString(R.string.enable_storage));
            enable_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Constants.permissionsList.clear();
                    Constants.checkPermissions(AddPhotoScreen.this,"STORAGE",false);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int b, int operationType, Intent intenrtValue) {
        super.onActivityResult(b, operationType, intenrtValue);
        switch (b) {
            case 1080: {
                try {
                    String[] allPath = {mAppState.PhotoUri.getPath()};
                    File checkSize = new File(allPath[0]);
                    // Integer division rounds down, so a file under 1024 bytes counts as 0 KB and
                    // is treated like a failed capture; for example 800 bytes gives 0, while
                    // 2,500,000 bytes gives 2441.
                    long sizeInKB = checkSize.length()/1024;
                    if(sizeInKB > 0 ){
                        // When member stats exist and their PHOTOAVAILABLE entry is not "Y", the
                        // photo goes to cropping; otherwise, including when the stats are null, it
                        // opens the multi-image upload screen with the single path.
                        if(mAppState.getMemberStats() != null && !mAppState.getMemberStats().get("PHOTOAVAILABLE").equals("Y")){
                            Crop.beginCrop(allPath, allPath[0], AddPhotoScreen.this, false);
                        }
                        else{
                            Intent i = new Intent(getApplicationContext(), MultipleImageUploadActivity.class);
                            i.putExtra("all_path", allPath);
                            // A null pageSource is joined as the text "null", giving
                            // "null_AddPhotoScreen".
                            i.putExtra("AddPhotoPageSource",pageSource +"_AddPhotoScreen");
                            startActivity(i);
                        }
                        // Runs after either branch, so this screen closes once the photo is handed
                        // on.
                        finish();

                    } else {
                        // An empty or missing file falls back to the gallery tab by simulating a
                        // click on it, which also re-runs the gallery's permission check.
                        mGallery.performClick();
                    }
                }catch (Exception e){
                    // Any exception above, such as one from a null PhotoUri, takes the same
                    // gallery fallback.
                    mGallery.performClick();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Setup errors are printed and swallowed, so the resolution limits and page source below
        // are still set even if the view setup fails part way.
        try{
            super.onCreate(savedInstanceState);
            // Restores the camera output URI saved by onSaveInstanceState, so a result delivered
            // after the activity was recreated still finds its file.
            if (savedInstanceState != null && savedInstanceState.containsKey("PhotoUri")) {
                AppState.getInstance().PhotoUri = savedInstanceState.getParcelable("PhotoUri");
            }
            setContentView(R.layout.activity_add_photo_screen);
            toolbar = (Toolbar)findViewById(R.id.toolbar);
            if(toolbar != null){
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.themegreen));
            getSupportActionBar().setTitle(null);
            ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.photo_album));
            AnalyticsManager.sendScreenViewFA(AddPhotoScreen.this , "Gallery/AddPhoto");
            GAVariables.AddPhoto_GA = "Gallery";
            mAppState = AppState.getInstance();
            mGallery = (LinearLayout) findViewById(R.id.gallery_page);
            mCamera = (LinearLayout) findViewById(R.id.camera_page);
            camera_error_page = (LinearLayout) findViewById(R.id.camera_error_page);
            gallery_txt = (TextView) findViewById(R.id.gallery_txt);
            camera_txt = (TextView) findViewById(R.id.camera_txt);
            enable_camera = (Button) findViewById(R.id.enable_camera);
            enable_camera.setOnClickListener(this);
            mGallery.setOnClickListener(this);
            mCamera.setOnClickListener(this);
            permission_content = (TextView) findViewById(R.id.permission_content);
            // Runtime permissions exist only from Android 6.0; on earlier versions the gallery
            // fragment is loaded straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkPermission = Constants.checkPermissions(this,"STORAGE");
                whichPagetoSelect = false;
                // Only a result of 1 loads the gallery here; otherwise the container stays empty,
                // and the storage permission callback can add the fragment later.
                if (checkPermission == 1) {
                    GalleryFolder gf = new GalleryFolder();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(R.id.page_container, gf);
                    ft.commit();
                }
            }
            else{
                GalleryFolder gf = new GalleryFolder();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.page_container, gf);
                ft.commit();
            }
            // Runs on every Android version, so the gallery tab starts highlighted and the camera
            // tab dimmed.
            selectTab(1);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Pick the upload size limits from the stored resolution flag
        int resFlag = (int)new PreferenceStore().get(Constants.RESOLUTION_FLAG,0);
        // A stored flag of 0, which is also the default, gives 1080 by 1920; any other value gives
        // 2160 by 3840. Both limits are written to shared static fields on Constants.
        Constants.maxWidth = (resFlag == 0)?1080:2160;
        Constants.maxHeight = (resFlag == 0)?1920:3840;
        pageSource = getIntent().getStringExtra("AddPhotoPageSource");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The URI is saved only when it is set, which matches the containsKey check in onCreate.
        if (AppState.getInstance().PhotoUri != null) {
            outState.putParcelable("PhotoUri", AppState.getInstance().PhotoUri);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes the screen; super is still called and its
            // result returned.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.gallery_page:
                    AnalyticsManager.sendScreenViewFA(AddPhotoScreen.this, "Gallery/AddPhoto");
                    GAVariables.AddPhoto_GA = "Gallery";
                    // Clearing the flag lets the storage permission callback add the gallery
                    // fragment if access is granted there.
                    whichPagetoSelect = false;
                    camera_error_page.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkPermission = Constants.checkPermissions(this, "STORAGE", true);
                        if (checkPermission == 1) {
                            GalleryFolder gf = new GalleryFolder();
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            // replace removes whatever fragment is already in the container, so
                            // repeated gallery clicks do not stack fragments.
                            ft.replace(R.id.page_container, gf,null);
                            ft.commit();
                        }
                        else{
                            camera_error_page.setVisibility(View.VISIBLE);
                            permission_content.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.storage_permission), null, null);
                            permission_content.setText("You haven't given us permission to \n use your phone storage.\n Please enable the permission.");
                            enable_camera.setText(getResources().getString(R.string.enable_storage));
                            // This anonymous listener takes the activity's place as the button's
                            // listener, so the button asks for storage, not camera access, until
                            // the camera branch sets it back.
                            enable_camera.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Constants.permissionsList.clear();
                                    Constants.checkPermissions(AddPhotoScreen.this,"STORAGE",false);
                                }
                            });
                        }
                    }
                    else{
                        GalleryFolder gf = new GalleryFolder();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.page_container, gf, null);
                        ft.commit();
                    }
                    // Runs whether or not storage access was granted, so the gallery tab is
                    // highlighted even while the permission panel is showing.
                    selectTab(1);

                    break;
               // Reached only while the activity itself is the button's listener, as set in
               // onCreate and in the camera denial branch below.
               case R.id.enable_camera:
                   Constants.checkPermissions(this,"PHOTO",false);
                   break;
                case R.id.camera_page:
                    AnalyticsManager.sendScreenViewFA(this, "Camera/AddPhoto");
                    GAVariables.AddPhoto_GA = "Camera";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkPermission = Constants.checkPermissions(this, "PHOTO", true);
                        if (checkPermission == 1) {
                            camera_error_page.setVisibility(View.GONE);
                            InvokeCamera();
                        }
                        else{
                            // Without camera access, the camera tab is highlighted, the current
                            // fragment is removed and the camera permission panel is shown in its
                            // place.
                            selectTab(4);
                            if (getSupportFragmentManager().findFragmentById(R.id.page_container) != null) {
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.remove(getSupportFragmentManager().findFragmentById(R.id.page_container));
                                ft.commit();
                            }
                            camera_error_page.setVisibility(View.VISIBLE);
                            // Points the button back at this activity, undoing the storage
                            // listener the gallery branch may have set, so a tap reaches the
                            // enable_camera case.
                            enable_camera.setOnClickListener(this);
                            enable_camera.setText(getResources().getString(R.string.enable_camera_caps));
                            permission_content.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.camera_permission), null, null);
                            permission_content.setText("You haven't given us permission to \n use camera, please enable the permission.");
                            Constants.permissionsList.clear();
                        }
                    }
                    else{
                        // Before Android 6.0, permissions are granted at install time, so capture
                        // starts at once.
                        InvokeCamera();
                    }

                    break;
                 }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // This handler logs CAMERA analytics and starts the capture on success; a denial shows
            // the PHOTO settings popup instead.
            case 124: {
                boolean deny = grantResults.length == 0;
                // The loop stops at the first denial. ALLOW events are therefore logged only for
                // permissions that come before it. An empty array, as from a cancelled request, is
                // handled as a denial.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        AnalyticsManager.sendEvent("OS-Permissions", "CAMERA", "DENY");
                        deny = true;
                        break;
                    } else {
                        AnalyticsManager.sendEvent("OS-Permissions", "CAMERA", "ALLOW");
                    }
                }
                if(deny){
                    com.seldenor.common.Constants.showPermissionpathpopup(this, "PHOTO");
                }
                else{
                    camera_error_page.setVisibility(View.GONE);
                    InvokeCamera();
                    com.seldenor.common.Constants.permissionsList.clear();
                }

                break;
            }
            // Uses the same all-granted check as the case above, without analytics events; a
            // denial shows the STORAGE settings popup.
            case 129: {
                boolean deny = grantResults.length == 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deny = true;
                        break;
                    }
                }
                if(deny){
                    Constants.showPermissionpathpopup(this, "STORAGE");
                }
                else{
                    camera_error_page.setVisibility(View.GONE);
                    if (!whichPagetoSelect) {
                        GalleryFolder gf = new GalleryFolder();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.page_container, gf);
                        // commitAllowingStateLoss avoids the IllegalStateException that commit
                        // throws if the activity's state was already saved when this callback
                        // arrives. Unlike the gallery click, this uses add, not replace.
                        ft.commitAllowingStateLoss();
                        selectTab(1);
                    }
                    com.seldenor.common.Constants.permissionsList.clear();
                }
                break;
            }
            default:
                break;
        }
    }
}
