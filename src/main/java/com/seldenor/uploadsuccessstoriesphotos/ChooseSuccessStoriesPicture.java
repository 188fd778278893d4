/*
 * Shows device images from MediaStore in a grid, either every image or only the album named by the
 * "AlbumName" extra, and lets the user pick photos to upload. Selection is kept in
 * ChooseSuccessStoriesPicAdapter, which calls makeuploadvisible and selectedPhotoCount to show the
 * NEXT item and update the title. Choosing NEXT copies the selected paths into all_path, shows the
 * static progress dialog and runs ImageUploadService.successStoriesUploadPictures on a new thread.
 * The static close method deletes local files whose paths contain both "BM_IMG_" and the app name.
 * It also stores horoscope flags after a successful horoscope upload, sets a RESULT_OK result on
 * the given activity, finishes it and dismisses the dialog.
 */
package com.seldenor.uploadsuccessstoriesphotos;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BaseActivity;
import com.seldenor.photo.CustomGallery;
import com.seldenor.photo.ImageUploadService;

import app.model.PhotoPathResponse;
import app.prefs.PreferenceStore;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ChooseSuccessStoriesPicture extends BaseActivity {

    /**
     * Static so the static close method can dismiss the dialog that onNextClickEvent showed.
     */
    public static ProgressDialog dialog;
    public Activity activity;
    public Handler handler;
    public String frompage = "";
    public ImageView imgNoMedia;
    public TextView mTitle;
    public ChooseSuccessStoriesPicAdapter adapter;
    /**
     * Filled in onNextClickEvent and read by the upload thread.
     */
    public String[] all_path;
    /**
     * Set in onPrepareOptionsMenu; makeuploadvisible and selectedPhotoCount need it to be set
     * first.
     */
    public MenuItem nextpage;
    public Toolbar toolbar;
    /**
     * Method used to close the process of uploading Photo and to return the upload result to the calling screen.
     */
    public static void close(Activity activity, PhotoPathResponse photoUploadResponseobject, String[] path,String frompage) {
        // Only paths that contain both markers are deleted; other chosen files stay on disk.
        for (String imageFile : path) {
            if (imageFile.contains("BM_IMG_") && imageFile.contains(activity.getString(R.string.app_name))) {
                File file = new File(imageFile);
                file.delete();
            }
        }
        Intent intent = new Intent();
        if (photoUploadResponseobject != null) {
            // Success means RESPONSECODE 1 and ERRCODE 0, and only then, for "Uploadhoroscope",
            // are the flags and timestamp stored.
            if(photoUploadResponseobject.RESPONSECODE==1 && photoUploadResponseobject.ERRCODE==0) {
                if(frompage.equals("Uploadhoroscope")) {
                    new PreferenceStore("RememberPassword").putValue("UploadHoroScope_available", 1);
                    // Stored in seconds, since the millisecond clock value is divided by 1000.
                    Long l_currtm = System.currentTimeMillis() / 1000;
                    new PreferenceStore("RememberPassword").putValue("UploadHoroScope_CurrentTime", l_currtm);
                    OwnProfileEdit.horo_generated_flag=1;
                }
            }
            intent.putExtra("RESPONSECODE", photoUploadResponseobject.RESPONSECODE);
            intent.putExtra("ERRCODE", photoUploadResponseobject.ERRCODE);
            // MESSAGE goes back only for horoscope uploads; success-story results carry just the
            // two codes.
            if(frompage.equals("Uploadhoroscope"))
                intent.putExtra("MESSAGE", photoUploadResponseobject.MESSAGE);
        } else {
            // A null response still finishes with RESULT_OK but carries only MESSAGE, so the
            // caller finds no RESPONSECODE or ERRCODE.
            intent.putExtra("MESSAGE", "Oops! Something went wrong. Please try again");
        }
        activity.setResult(RESULT_OK, intent);
        activity.finish();
        // The static field keeps pointing at the dismissed dialog afterwards.
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Method used to initialise the onCreate method essentials
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_success_stories_picture);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.themegreen));
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("frompage") != null) {
            frompage = (getIntent().getExtras().getString("frompage"));
        }
        getSupportActionBar().setTitle((CharSequence) null);

        mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        activity = this;
        handler = new Handler();
        Intent intent = getIntent();
        mTitle.setText(getResources().getString(R.string.album));
        // "All Pictures", in any case, means every image; any other value is matched as a bucket
        // display name. The AlbumName extra must be present.
        if (intent.getStringExtra("AlbumName").equalsIgnoreCase("All Pictures")) {
            init(getGalleryPhotos());
            // Must run after init, which looks up imgNoMedia.
            checkImageStatus();
        } else {
            init(initPhotoImages(intent.getStringExtra("AlbumName")));
            checkImageStatus();
        }
    }

    /**
     * Method used to check the image status.
     */
    private void checkImageStatus() {
        if (adapter.isEmpty()) {
            imgNoMedia.setVisibility(View.VISIBLE);
        } else {
            imgNoMedia.setVisibility(View.GONE);
        }
    }

    /**
     * Method used to load the photo images of the given album
     */
        private ArrayList<CustomGallery> initPhotoImages(String bucketnames) {
        Cursor imagecursor = null;
        try {
            ArrayList<CustomGallery> data = new ArrayList<CustomGallery>();
            // Album view lists the newest photos first by DATE_TAKEN.
            String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
            String dataImg = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
            // The bucket name is bound as a selection argument, so it must match exactly, and
            // quotes in it need no escaping.
            String selection = dataImg + " = ?";
            String[] selectionArgs = {bucketnames};
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // A null projection returns every column, and DATA is then looked up by name.
            imagecursor = getContentResolver().query(contentUri, null, selection, selectionArgs, orderBy);

            if (imagecursor != null) {
                if (imagecursor.getCount() > 0) {
                    while (imagecursor.moveToNext()) {
                        CustomGallery item = new CustomGallery();

                        int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        item.sdcardPath = imagecursor.getString(dataColumnIndex);

                        data.add(item);
                    }

                }
                imagecursor.close();
            }
            return data;
        } catch (Exception e) {
            if (imagecursor != null) {
                imagecursor.close();
            }
            // Returns an empty list when the query fails.
            return new ArrayList<CustomGallery>();
        }
    }

    /**
     * Method used to round a float to the given number of decimal places
     */
    public static float round(float d, int decimal) {
        // Float.toString is applied first so the decimal text is rounded, not the binary value.
        // Example: round(2.345f, 2) gives "2.345", which rounds half-up to 2.35.
        return new BigDecimal(Float.toString(d)).setScale(decimal,
                BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Method used to initialise the gallery photos.
     */
    private ArrayList<CustomGallery> getGalleryPhotos() {
        ArrayList<CustomGallery> galleryList = new ArrayList<>();
        try {
            final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            // All-pictures view sorts by _ID in descending order, unlike album view, which sorts
            // by DATE_TAKEN.
            final String orderBy = MediaStore.Images.Media._ID;

            Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, orderBy + " DESC");

            if (imagecursor != null) {
                if (imagecursor.getCount() > 0) {
                    while (imagecursor.moveToNext()) {
                        CustomGallery item = new CustomGallery();

                        int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        item.sdcardPath = imagecursor.getString(dataColumnIndex);

                        galleryList.add(item);
                    }
                }
                imagecursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return galleryList;
    }

    /**
     * Method used to inflate the gallery menu in the toolbar
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.gallery_menus, menu);
        menu.findItem(R.id.gallery_upload);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Method used to initialise the gallery values in grid view for preview
     */
    private void init(final ArrayList<CustomGallery> data) {
        try {
            final GridView gridView = (GridView) findViewById(R.id.gridGallery);
            gridView.setFastScrollEnabled(true);

            // Example: a total_photo_count of 3, plus a PHOTO_COUNT of 2 when ADD_MORE is present,
            // starts the adapter at 5.
            int count = AppState.getInstance().total_photo_count;
            if (getIntent().getStringExtra("ADD_MORE") != null) {
                count = count + getIntent().getIntExtra("PHOTO_COUNT", 0);
            }
            // The old adapter's list is emptied before a new adapter replaces it.
            if (adapter != null)
                adapter.clear();
            // false puts the adapter in multi-select mode, where the 4-photo or 1-photo cap
            // applies.
            adapter = new ChooseSuccessStoriesPicAdapter(this, count, data, false, frompage);
            gridView.setAdapter(adapter);
            // checkImageStatus depends on this lookup happening here.
            imgNoMedia = (ImageView) findViewById(R.id.imgNoMedia);
        } catch (Exception e) {
        }
    }

    /**
     * Method used to handle the event of next click from preview page
     */
    private void onNextClickEvent() {
        // When Config reports no network, the method returns without any message.
        if (!Config.getInstance().isNetworkAvailable()) {
            return;
        }
        // With nothing selected, NEXT does nothing.
        if (adapter.getSelected().size() > 0) {
            // Here we upload manual images
            all_path = new String[adapter.getSelected().size()];

            ArrayList<CustomGallery> selected = adapter.getSelected();
            for (int i = 0; i < all_path.length; i++) {
                all_path[i] = selected.get(i).sdcardPath;
            }

            if (all_path.length > 0) {
                dialog = new ProgressDialog(this);
                dialog.setMessage("please wait...");
                dialog.show();
                // The dialog cannot be dismissed by the user, so it stays up until close dismisses
                // it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // The upload runs off the main thread, and the activity is passed so the service
                // can reach it.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        new ImageUploadService().successStoriesUploadPictures(activity,all_path,frompage);
                    }
                });
                thread.start();
            } else {
                Config.getInstance().showToast(this, "Please select a picture !");
            }
        }
    }

    /**
     * Method used to handle the options items in menu (Toolbar)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            default:
                break;
            case android.R.id.home:
                finish();
                break;
            // The gallery_upload item is the NEXT entry whose title and visibility this class
            // manages.
            case R.id.gallery_upload:
                onNextClickEvent();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Method used to hide the next menu item until a photo is selected
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs whenever the menu is prepared, including after supportInvalidateOptionsMenu, so
        // NEXT is hidden again each time.
        nextpage = menu.findItem(R.id.gallery_upload);
        nextpage.setVisible(false);
        nextpage.setTitle("NEXT");
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Method used to make the next upload menu visible
     */
    public void makeuploadvisible() {
        // The title is set again because onPrepareOptionsMenu may not have run for this menu
        // instance.
        nextpage.setTitle("NEXT");
        nextpage.setVisible(true);

    }

    /**
     * Method used to select the photo count and to update it in the toolbar
     */
    public void selectedPhotoCount(String bucketname, int mphotoCount) {
        // The title shows either the album string or text such as "2 SELECTED".
        mTitle.setText(bucketname);
        // Only a count of zero hides NEXT, and the invalidate re-runs onPrepareOptionsMenu, which
        // hides it too.
        if (mphotoCount == 0) {
            nextpage.setVisible(false);
            supportInvalidateOptionsMenu();

        }
    }

    /**
     * Method used to close the screen when the back key is pressed
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back finishes without setResult, so the caller gets RESULT_CANCELED by default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
