/*
 * Shows the newest photos from the device's "Camera" folder as a horizontal, selectable strip
 * during registration, and lets the user upload chosen ones, browse other folders, take a new
 * picture or skip. onCreate fills the strip through setListAdapter and initPhotoImages, and marks
 * registration as incomplete in PreferenceStore. The adapter calls back into setUploadPhotoView
 * and disableuploadselect_photo so the upload button is clickable only while something is
 * selected. A camera capture goes InvokeCamera, then onActivityResult, then Crop. The target
 * file's Uri lives in AppState.PhotoUri, which onSaveInstanceState and onCreate carry across
 * activity recreation.
 */
package com.seldenor.photo;

import Util.LinearlayoutManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.cropper.Crop;
import com.seldenor.home.BaseActivity;

import app.prefs.PreferenceStore;

import com.google.android.gms.vision.face.FaceDetector;

import java.io.File;
import java.util.ArrayList;

/**
 * Its click handling covers the buttons on this screen; the options menu's single item is
 * relabelled as a skip action.
 */
public class AddPhotoAfterRegistration extends BaseActivity implements View.OnClickListener {

    public RecyclerView photo_recycler_view;
    public AddPhotoRegeistrationAdapter mAdapter;
    /**
     * Built in onCreate with landmark type 0 and tracking disabled, and released in onDestroy.
     */
    public FaceDetector faceDetector;
    public LinearLayout add_photo_page_container;
    public LinearLayout showfolders;
    public TextView other_folders, take_picture;
    public Toolbar mtoolbar;
    public TextView see_all_photos, upload_selected_pic;
    public String uploadurl;
    public MenuItem skip_page;
    public MyCropHandlerThread myUploadHandler;
    /**
     * Full number of images in the Camera bucket, set by initPhotoImages before the list is capped
     * at 30.
     */
    public int totalpicsincam = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the pending camera output Uri so onActivityResult can still find the captured
        // file after the activity was recreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("PhotoUri")) {
            AppState.getInstance().PhotoUri = savedInstanceState.getParcelable("PhotoUri");
        }

        setContentView(R.layout.addphoto_afterregistration);

        photo_recycler_view = (RecyclerView) findViewById(R.id.photo_recycler_view);
        mtoolbar = (Toolbar) findViewById(R.id.addphototoolbar);
        other_folders = (TextView) findViewById(R.id.other_folders);
        take_picture = (TextView) findViewById(R.id.take_picture);
        add_photo_page_container = (LinearLayout) findViewById(R.id.add_photo_page_container);
        showfolders = (LinearLayout) findViewById(R.id.showfolders);
        upload_selected_pic = (TextView) findViewById(R.id.upload_selected_pic);
        see_all_photos = (TextView) findViewById(R.id.see_all_photos);

        // Starts with the upload button inert and grey until the adapter reports a selection.
        disableuploadselect_photo();

        see_all_photos.setOnClickListener(this);

        showfolders.setVisibility(View.GONE);
        add_photo_page_container.setVisibility(View.VISIBLE);


        other_folders.setOnClickListener(this);
        take_picture.setOnClickListener(this);


        FaceDetector.Builder builder = new FaceDetector.Builder(getApplicationContext());
        builder.setLandmarkType(0);
        builder.setTrackingEnabled(false);
        faceDetector = builder.build();

        if (mtoolbar != null) {
            setSupportActionBar(mtoolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mtoolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));

        getSupportActionBar().setTitle((CharSequence) null);
        ((TextView) mtoolbar.findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.add_photo));

        setListAdapter();

        // Flags registration as stopped at the add-photo step, stamped in Unix seconds; the skip
        // action resets both keys to "0".
        PreferenceStore preferenceStore = new PreferenceStore();

        preferenceStore.putString("REG_INCOMPLETE_ADDPHOTO", "1");

        Long tsLong = System.currentTimeMillis() / 1000;
        String ts = tsLong.toString();

        preferenceStore.putString("REG_INCOMPLETE_TIME", ts);


    }

    private void setListAdapter() {

        // Java evaluates arguments left to right, so initPhotoImages runs and updates
        // totalpicsincam before that field is read for the adapter.
        mAdapter = new AddPhotoRegeistrationAdapter(initPhotoImages("Camera"), this, totalpicsincam);

        // Horizontal orientation used
        LinearlayoutManager mLayoutManager = new LinearlayoutManager(this, RecyclerView.HORIZONTAL, false);
        photo_recycler_view.setLayoutManager(mLayoutManager);
        photo_recycler_view.setAdapter(mAdapter);

    }

    // Permission Handling for Android Version 6
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 124 is handled; any grant result other than 0 (PERMISSION_GRANTED)
        // counts as a denial and shows the permission path popup instead of opening the camera.
        if (requestCode == 124) {
            boolean accessDenied = false;

            for (int i = 0; i < permissions.length; ++i) {

                if (grantResults[i] != 0) {
                    accessDenied = true;

                    break;
                }
            }

            if (accessDenied == true) {

                Constants.showPermissionpathpopup(AddPhotoAfterRegistration.this, "PHOTO");

            } else {
                InvokeCamera();
                Constants.permissionsList.clear();
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsManager.sendScreenViewFA(this, "RegAddphoto");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (AppState.getInstance().PhotoUri != null) {
            outState.putParcelable("PhotoUri", AppState.getInstance().PhotoUri);
        }
    }

    @Override
    protected void onDestroy() {
        if (faceDetector != null) {
            faceDetector.release();
        }
        super.onDestroy();
    }

    /**
     * Queries MediaStore for images whose bucket display name equals folderName, newest first by
     * date_added. For example, 45 Camera images give a 30-item list and totalpicsincam 45. An
     * empty folder gives an empty list with totalpicsincam unchanged, and any exception closes the
     * cursor and returns null, which the adapter reports as zero items.
     */
    private ArrayList<CustomGallery> initPhotoImages(final String folderName) {

        Cursor imagecursor = null;
        try {
            ArrayList<CustomGallery> galleryList = new ArrayList<CustomGallery>();

            String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
            String[] selectionArgs = new String[]{folderName};

            imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, selection, selectionArgs, "date_added DESC");


            if (imagecursor != null) {

                if (imagecursor.getCount() > 0) {
                    totalpicsincam = imagecursor.getCount();
                    int totalitem = 0;
                    // Only the 30 most recent pictures are shown
                    while (imagecursor.moveToNext() && totalitem < 30) {
                        totalitem++;
                        CustomGallery item = new CustomGallery();
                        int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        int dateColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);

                        item.sdcardPath = imagecursor.getString(dataColumnIndex);
                        galleryList.add(item);

                    }

                }
                imagecursor.close();
            }
            return galleryList;
        } catch (Exception e) {
            if (imagecursor != null) {
                imagecursor.close();
            }
            return null;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // Hands the full Camera album over to ChooseProfilePicture and closes this screen.
            case R.id.see_all_photos:
                AnalyticsManager.sendEvent("AddPhotosEngagement", "RegAddPhoto", "SeeAllPhotos-Click");

                Intent i = new Intent(getApplicationContext(), ChooseProfilePicture.class);
                i.putExtra("FromGallery", true);
                i.putExtra("FromAddPhotoRegis", true);
                i.putExtra("AlbumName", "Camera");
                i.putExtra("AddPhotoPageSource", "AddPhotoAfterRegistration");
                startActivity(i);
                finish();

                break;

            case R.id.other_folders:

                // Swaps the photo strip for a GalleryFolder fragment in the showfolders container;
                // the back key and the toolbar home button swap the two views back.
                showfolders.setVisibility(View.VISIBLE);

                add_photo_page_container.setVisibility(View.GONE);
                GalleryFolder folder = GalleryFolder.newInstance("FromRegistration", "Camera");
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.showfolders, folder, null);

                fragmentTransaction.commit();

                AnalyticsManager.sendEvent("AddPhotosEngagement", "RegAddPhoto", "OtherFolders-click");

                break;

            case R.id.take_picture:

                // From API 23 on, the camera opens here only when checkPermissions returns 1;
                // otherwise the shared permissionsList is cleared and checkPermissions is called
                // again with false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int PermCamera = Constants.checkPermissions(AddPhotoAfterRegistration.this, "PHOTO", true);

                    if (PermCamera == 1) {
                        InvokeCamera();
                    } else {
                        Constants.permissionsList.clear();
                        PermCamera = Constants.checkPermissions(AddPhotoAfterRegistration.this, "PHOTO", false);
                    }
                } else {
                    InvokeCamera();
                }

                AnalyticsManager.sendEvent("AddPhotosEngagement", "RegAddPhoto", "TakePhoto-Click");


                break;

            // Reachable only after setUploadPhotoView attached the listener, so at least one image
            // is selected; the selected paths go to ChooseProfilePicture as "all_path".
            case R.id.upload_selected_pic:

                AnalyticsManager.sendEvent("AddPhotosEngagement", "RegAddPhoto", "UploadPhotos-Submit");

                Intent m = new Intent(AddPhotoAfterRegistration.this, ChooseProfilePicture.class);
                m.putExtra("FromGallery", false);
                m.putExtra("all_path", mAdapter.getSelectedImages());
                m.putExtra("FromAddPhotoRegis", true);
                m.putExtra("AddPhotoPageSource", "AddPhotoAfterRegistration");
                startActivity(m);
                finish();

                break;

        }

    }


    private void InvokeCamera() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The output Uri is stored in AppState before launching so onActivityResult and
        // onSaveInstanceState can read it; with no file a toast is shown and the camera is not
        // started.
        File file = ImageBrowser.getOutputMediaFile();

        AppState.getInstance().PhotoUri = file != null ? Uri.fromFile(file) : null;

        if (AppState.getInstance().PhotoUri != null) {

            AppState.getInstance().fromCamera = true;
            i.putExtra(MediaStore.EXTRA_OUTPUT, AppState.getInstance().PhotoUri);
            i.putExtra("return-data", true);

            startActivityForResult(i, 1080);
        } else {

            Config.getInstance().showToast(getApplicationContext(), "Unable to access storage");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not consulted; the size of the output file decides. Sizes are in whole KB
        // by integer division, so a missing file or one under 1024 bytes gives 0 and nothing
        // happens. A null PhotoUri throws inside the try and is silently ignored.
        if (requestCode == 1080) {
            try {

                String path[] = new String[1];

                path[0] = AppState.getInstance().PhotoUri.getPath();

                long imageSize = new File(path[0]).length() / 1024;

                if (imageSize > 0) {

                    // The single captured path is passed as both the path array and the primary
                    // path, and this screen closes once cropping starts.
                    Crop.beginCrop(path, path[0], AddPhotoAfterRegistration.this, true);
                    finish();

                }

            } catch (Exception e) {
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gallery_menus, menu);

        MenuItem upload_button = menu.findItem(R.id.gallery_upload);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {

        // The gallery_upload item is shown and retitled as the skip action, which
        // onOptionsItemSelected handles.
        skip_page = menu.findItem(R.id.gallery_upload);
        skip_page.setVisible(true);
        skip_page.setTitle(getResources().getString(R.string.skip_caps));

        return super.onPrepareOptionsMenu(menu);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle the back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back first closes the folder view if open; only otherwise does it finish the
            // activity. Returning true stops the default back handling either way.
            if (showfolders.getVisibility() == View.VISIBLE) {
                showfolders.setVisibility(View.GONE);
                add_photo_page_container.setVisibility(View.VISIBLE);

            } else {
                finish();
            }
            return true;
        }
        // Otherwise defer to system default behaviour.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {

            case R.id.gallery_upload:

                // Skipping clears the incomplete-registration flag and stores "0" as its time.
                finish();

                PreferenceStore preferenceStore = new PreferenceStore();

                preferenceStore.putString("REG_INCOMPLETE_ADDPHOTO", "0");


                Long tsLong = 0l;
                String ts = tsLong.toString();

                preferenceStore.putString("REG_INCOMPLETE_TIME", ts);

                AnalyticsManager.sendEvent("AddPhotosEngagement", "RegAddPhoto", "Skip");

                break;
            case android.R.id.home:

            {
                if (showfolders.getVisibility() == View.VISIBLE) {
                    showfolders.setVisibility(View.GONE);
                    add_photo_page_container.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
            break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes the click listener as well as greying the button, so taps do nothing while no image
     * is selected.
     */
    public void disableuploadselect_photo() {
        upload_selected_pic.setOnClickListener(null);
        upload_selected_pic.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_button_bckg));
    }

    public void setUploadPhotoView() {
        upload_selected_pic.setOnClickListener(this);
        upload_selected_pic.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bm_commonbutton_small));
    }


    /**
     * A HandlerThread whose handler exists only after prepareHandler. The thread must be started
     * first so getLooper returns its looper, and postTask before prepareHandler would dereference
     * a null handler.
     */
    private static class MyCropHandlerThread extends HandlerThread {

        public Handler handler;

        public MyCropHandlerThread(String threadName) {
            super(threadName);
        }

        public void postTask(Runnable task) {
            handler.post(task);
        }

        public void prepareHandler() {
            handler = new Handler(getLooper());
        }
    }


}
