/*
 * Shows a list of local images being uploaded and lets the user add, retry, cancel or finish them.
 * onCreate reads paths from the launching intent and calls init, which resets the shared push
 * counters and shows a blocking spinner. On a background HandlerThread it then passes the paths to
 * ImageUploaUtil and builds the adapter, and posts back to the main thread to attach the adapter,
 * register a refresh receiver and upload every file. The queue and each file's progress live in
 * AppState's photo_upload_files, which the adapter reads directly. finish sends a completion
 * broadcast once the counters cover the total, and deletes some temporary images.
 */
package com.seldenor.photo;

import Util.LinearlayoutManager;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.params.ApiUrlBuilder;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.vision.face.FaceDetector;

import app.prefs.PreferenceStore;

import java.io.File;

public class MultipleImageUploadActivity extends BaseActivity {
    public final static String ID = "id";
    public String pageSource;
    public RecyclerView listGallery;
    public Button add_photo;
    public TextView add_more;
    public ImageView upload_empty_photo;
    public Button Done;
    public UploadPhotoAdapter mAdapter;
    public String uploadurl;
    public LinearlayoutManager mlayoutManager;
    /**
     * Static, so it is shared by every instance of this screen. finish reads entry i for the file
     * at index i of photo_upload_files, and a true entry lets that file be deleted. Its 40 slots
     * match the 40-photo cap checked throughout this class.
     */
    public static boolean[] imageuploadStatus = new boolean[40];
    public int current_pos = 0;
    public String all_path[];
    public int id = 0;
    public ProgressDialog pDialog;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Read once when the activity object is built, from the "RememberPassword" store with a
     * default of 0. The cast assumes the stored value is an Integer. Only the value 1 makes
     * onCreate build a face detector.
     */
    public int detectFaceFlag = (Integer) new PreferenceStore("RememberPassword").getValue("DETECTFACEFLAG", 0);
    public FaceDetector faceDetector;
    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper. Runnables posted to it from the upload thread can therefore touch views.
     */
    public Handler handler = new Handler();
    /**
     * Kept in a field so an earlier registration can be unregistered before a new one, and so
     * finish can unregister it.
     */
    public MultiplePhotoUploadReceiver myReceiver;
    /**
     * Background thread that runs the first path registration and adapter construction. onStop
     * quits it.
     */
    public MyHandlerThread myUploadHandler;

    /**
     * A HandlerThread whose handler is bound to its own looper. Call start, then prepareHandler,
     * then postTask, in that order. getLooper only yields a looper once the thread is running, and
     * postTask needs the handler that prepareHandler creates.
     */
    private static class MyHandlerThread extends HandlerThread {
        public Handler handler;

        public MyHandlerThread(String name) {
            super(name);
        }

        public void postTask(Runnable task) {
            handler.post(task);
        }

        public void prepareHandler() {
            handler = new Handler(getLooper());
        }
    }

    /*creating broadcast recevier, to update the values , when receive broadcast signal*/
    public class MultiplePhotoUploadReceiver extends BroadcastReceiver {

        public MultiplePhotoUploadReceiver() {
        }

        /**
         * Runs for each "MULTIPLE_PHOTOUPLOAD_ACTION" broadcast and redraws every row from the
         * shared list. Any exception, such as a missing adapter, is logged instead of thrown.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }
    }

    /**
     * Builds the optional face detector, sets the layout and toolbar, and empties the shared
     * upload list before init. After that the list holds only files from this session.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (detectFaceFlag == 1) {
                FaceDetector.Builder builder = new FaceDetector.Builder(getApplicationContext());
                builder.setLandmarkType(0);
                builder.setTrackingEnabled(false);
                faceDetector = builder.build();
            }

            setContentView(R.layout.photo_upload_listview);
            current_pos = 0;
            OwnProfileEdit.img_upload_flag = 1;
            // getIdentifier returns 0 when the platform has no "up" id, hence the > 0 check. When
            // that view exists, its drawable is replaced with R.drawable.left.
            int resId = Resources.getSystem().getIdentifier("up", "id", "android");
            if (resId > 0) {
                ImageView imageView = (ImageView) findViewById(resId);
                if (null != imageView) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.left));
                }
            }
            setToolbarTitle(getResources().getString(R.string.photos_caps));

            if (null != AppState.getInstance().photo_upload_files && AppState.getInstance().photo_upload_files.size() > 0) {
                AppState.getInstance().photo_upload_files.clear();
            }
            all_path = getIntent().getStringArrayExtra("all_path");
            init();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        // Read after init has queued its work. The main-thread runnable that passes pageSource to
        // uploadImage is queued behind this onCreate call, so by the time it runs this field is
        // already set.
        pageSource = getIntent().getStringExtra("AddPhotoPageSource");
    }

    @Override
    public void onDestroy() {
        if (null != pDialog) {
            pDialog.dismiss();
        }
        super.onDestroy();
        Glide.get(getApplicationContext()).clearMemory();
    }

    /**
     * Zeroes the four push counters that finish later compares: total, uploaded, failed and
     * removed. Finds the views and shows a non-cancelable spinner. If the intent supplied any
     * paths, it starts the background registration; otherwise it just sets the empty or list
     * state.
     */
    private void init() {

        AppState.getInstance().push_photo_upload_total_count = 0;
        AppState.getInstance().push_photo_upload_count = 0;
        AppState.getInstance().push_photo_failed_count = 0;
        AppState.getInstance().push_photo_removed_count = 0;
        mlayoutManager = new LinearlayoutManager(this);
        listGallery = (RecyclerView) findViewById(R.id.listGallery);
        listGallery.setLayoutManager(mlayoutManager);
        add_more = (TextView) findViewById(R.id.add_more);
        Done = (Button) findViewById(R.id.photo_done);
        add_photo = (Button) findViewById(R.id.add_photo_btn);
        upload_empty_photo = (ImageView) findViewById(R.id.upload_empty_photo);
        pDialog = new ProgressDialog(this);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setMessage(getResources().getString(R.string.app_loading));
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        // In the non-empty branch, the runnable posted back to the main thread dismisses this
        // dialog.
        pDialog.show();

        if (all_path.length > 0) {
            // Hidden so the user cannot add more or leave while the paths are still being
            // registered. The posted runnable shows both again.
            add_more.setVisibility(View.GONE);
            Done.setVisibility(View.GONE);
                    myUploadHandler = new MyHandlerThread("myUploadHandler");
                    Runnable startService = new Runnable() {
                        @Override
                        public void run() {
                            // Runs on myUploadHandler's thread. The paths are handed to
                            // ImageUploaUtil first and the adapter is created afterwards. All view
                            // changes are posted through handler, because views may only be
                            // changed on the main thread.
                            ImageUploaUtil.getInstance().CallProgress_ServiceAPI(all_path, MultipleImageUploadActivity.this);
                            mAdapter = new UploadPhotoAdapter(MultipleImageUploadActivity.this);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    add_more.setVisibility(View.VISIBLE);
                                    Done.setVisibility(View.VISIBLE);

                                    if (pDialog != null) {
                                        pDialog.dismiss();
                                    }
                                    listGallery.setAdapter(mAdapter);

                                    try {
                                        if (null != myReceiver) {
                                            // Unregisters any earlier receiver first, so this
                                            // registration does not leave two receivers refreshing
                                            // the list.
                                            unregisterReceiver(myReceiver);
                                            myReceiver = null;
                                        }
                                        myReceiver = new MultiplePhotoUploadReceiver();
                                        IntentFilter filter = new IntentFilter();
                                        filter.addAction("MULTIPLE_PHOTOUPLOAD_ACTION");
                                        registerReceiver(myReceiver, filter);
                                    } catch (Exception ex) {
                                        exe_track.TrackLog(ex);
                                    }
                                    ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();
                                    uploadurl = apiUrlBuilder.buildUrl("UploadPhoto");
                                    // Called only after the adapter is attached and the receiver
                                    // is registered. Any refresh broadcast sent during the upload
                                    // then reaches a registered receiver with a list to redraw.
                                    ImageUploaUtil.getInstance().uploadImage(ImageUploaUtil.ALL, MultipleImageUploadActivity.this, "UPLOAD", pageSource);
                                }
                            });
                        }
                    };
                    // start must come first, because prepareHandler needs the running thread's
                    // looper and postTask needs the handler it creates.
                    myUploadHandler.start();
                    myUploadHandler.prepareHandler();
                    myUploadHandler.postTask(startService);
        } else {
            changeView();
        }

        // Hides add_more when the rows in the layout manager plus the already stored photos reach
        // exactly 40. For example, 3 rows plus 37 stored hides it.
        if (mlayoutManager.getItemCount() + AppState.getInstance().total_photo_count == 40) {
            add_more.setVisibility(View.GONE);
        }

        add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.getInstance().isNetworkAvailable()) {
                    // The combined count must stay under 40. For example, 2 queued plus 37 stored
                    // makes 39, which opens AddPhotoScreen, while 3 plus 37 makes 40 and shows the
                    // limit toast instead. Without a network, the tap does nothing.
                    if (AppState.getInstance().photo_upload_files.size() + AppState.getInstance().total_photo_count < 40) {
                        Intent add_photo = new Intent(getApplicationContext(), AddPhotoScreen.class);
                        add_photo.putExtra("AddPhotoPageSource", pageSource);
                        startActivity(add_photo);
                    } else {
                        Config.getInstance().showToast(MultipleImageUploadActivity.this, R.string.cannot_more_than_40_photos);
                    }
                }
            }
        });

        add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.getInstance().isNetworkAvailable()) {
                    if (AppState.getInstance().photo_upload_files.size() + AppState.getInstance().total_photo_count < 40) {
                        // Adds the current queue size into total_photo_count before opening the
                        // picker. For example, 5 queued and 10 stored sets the total to 15.
                        AppState.getInstance().total_photo_count = AppState.getInstance().photo_upload_files.size() + AppState.getInstance().total_photo_count;

                        AnalyticsManager.sendEvent("AddPhoto", GAVariables.AddPhoto_GA, "AddMorePhoto-Click");
                        Intent add_photo = new Intent(getApplicationContext(), AddPhotoScreen.class);
                        add_photo.putExtra("AddPhotoPageSource", pageSource);
                        startActivity(add_photo);
                    } else {
                        Config.getInstance().showToast(MultipleImageUploadActivity.this, R.string.cannot_more_than_40_photos);
                    }
                }
            }
        });
        Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.getInstance().isNetworkAvailable()) {
                    // A non-empty ADD_PHOTO_INCREASE label is sent once and then cleared, so later
                    // submits fall back to AddPhoto_GA. Either way the screen then finishes
                    // through the finish override below.
                    if (!GAVariables.ADD_PHOTO_INCREASE.equalsIgnoreCase("")) {
                        AnalyticsManager.sendEvent("AddPhoto", GAVariables.ADD_PHOTO_INCREASE, "Uploadphotes-Submit");
                        GAVariables.ADD_PHOTO_INCREASE = "";
                    } else {
                        AnalyticsManager.sendEvent("AddPhoto", GAVariables.AddPhoto_GA, "Submit");
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Picks the empty state or the list state from the size of the shared queue. The empty state
     * shows add_photo and the placeholder image; the list state shows Done and add_more.
     */
    private void changeView() {
        if (AppState.getInstance().photo_upload_files.size() == 0) {
            add_photo.setVisibility(View.VISIBLE);
            Done.setVisibility(View.GONE);
            add_more.setVisibility(View.GONE);
            upload_empty_photo.setVisibility(View.VISIBLE);
        } else {
            add_photo.setVisibility(View.GONE);
            Done.setVisibility(View.VISIBLE);
            add_more.setVisibility(View.VISIBLE);
            upload_empty_photo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200 && resultCode == RESULT_OK) {
            String[] all_path = data.getStringArrayExtra("all_path");

            if (all_path.length > 0) {
                ImageUploaUtil.getInstance().CallProgress_ServiceAPI(all_path, MultipleImageUploadActivity.this);
                changeView();
                mAdapter.notifyDataSetChanged();
                ImageUploaUtil.getInstance().uploadImage(ImageUploaUtil.ALL, MultipleImageUploadActivity.this, "UPLOAD", pageSource);
            } else {
                changeView();
                mAdapter.notifyDataSetChanged();
            }
            int photo_count = mlayoutManager.getItemCount();
            // "NOOFPHOTOS" is stored as a String and parsed here. For example, 4 listed rows plus
            // "36" makes 40 and hides add_more.
            if (photo_count + Integer.valueOf((String) AppState.getInstance().getMemberStats().get("NOOFPHOTOS")) == 40) {
                add_more.setVisibility(View.GONE);
            }
        } else if (requestCode == 1080) {
            // This branch runs for request 1080 whatever the result code is. Any exception in it,
            // including one from parsing the stats, is logged.
            try {
                String[] all_path = new String[1];
                all_path[0] = AppState.getInstance().PhotoUri.getPath();
                if (all_path.length > 0) {
                    ImageUploaUtil.getInstance().CallProgress_ServiceAPI(all_path, this);
                    changeView();
                    mAdapter.notifyDataSetChanged();
                    ImageUploaUtil.getInstance().uploadImage(ImageUploaUtil.ALL, this, "UPLOAD", pageSource);
                } else {
                    changeView();
                    mAdapter.notifyDataSetChanged();
                }
                int photo_count = mlayoutManager.getItemCount();
                if (photo_count + Integer.valueOf((String) AppState.getInstance().getMemberStats().get("NOOFPHOTOS")) == 40) {
                    add_more.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }
    }

    /* Closes the screen when the toolbar up button is pressed */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Renders photo_upload_files straight from AppState without a copy. Any change to that list
     * must be followed by notifyDataSetChanged. The activity is kept for showing toasts.
     */
    class UploadPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Activity activity;

        public UploadPhotoAdapter(Activity act) {
            activity = act;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView imgQueue;
            public ImageView imgOpacity;
            public ProgressBar progress;
            public ImageView cancel;
            public TextView imgName;
            public  TextView failed;

            public ViewHolder(View convertView) {
                super(convertView);
                imgQueue = (ImageView) convertView
                        .findViewById(R.id.imgQueue_photo);
                imgOpacity = (ImageView) convertView
                        .findViewById(R.id.imgOpacity);
                cancel = (ImageView) convertView.findViewById(R.id.cancel1);
                progress = (ProgressBar) convertView
                        .findViewById(R.id.progressBar);
                imgName = (TextView) convertView.findViewById(R.id.tv_img_name);
                failed  =(TextView)convertView.findViewById(R.id.failed);
            }

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder mhHolder, final int position) {

            // Holders are recycled, so every view is first reset to the in-progress look and then
            // changed by the file's progress value. A value of 50 shows cancel. Any value other
            // than 50, 100 or 200, such as 0, keeps the overlay and spinner with cancel hidden.
            final ViewHolder holder = (ViewHolder)mhHolder;
            holder.imgQueue.setTag(position);


            holder.imgName.setText(AppState.getInstance().photo_upload_files.get(position).filename);
            holder.imgOpacity.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.VISIBLE);
            holder.cancel.setVisibility(View.INVISIBLE);
            holder.failed.setVisibility(View.GONE);

            // progress 100 marks an uploaded photo, 200 a failed one
            if (AppState.getInstance().photo_upload_files.get(position).progress == 50) {
                holder.cancel.setVisibility(View.VISIBLE);
            } else if (AppState.getInstance().photo_upload_files.get(position).progress == 100) {
                holder.imgOpacity.setVisibility(View.GONE);
                holder.progress.setVisibility(View.GONE);
                holder.cancel.setVisibility(View.INVISIBLE);
            } else if (AppState.getInstance().photo_upload_files.get(position).progress == 200) {
                holder.failed.setVisibility(View.VISIBLE);
                holder.progress.setVisibility(View.GONE);
                holder.cancel.setVisibility(View.VISIBLE);

                // The flag is cleared after one toast, so later rebinds of failed rows do not show
                // the message again.
                if(AppState.getInstance().uploadmaxerr){
                    Config.getInstance().showToast(activity, getString(R.string.error17));
                    AppState.getInstance().uploadmaxerr=false;
                }

                holder.failed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(Config.getInstance().isNetworkAvailable()){

                            // Retry needs a network. It resets progress to 0 and lowers the upload
                            // and failed counters by one each, never below 0; for example 3 and 1
                            // become 2 and 0. Then only this position is uploaded again. The sum
                            // that finish compares shrinks to match.
                            AppState.getInstance().photo_upload_files.get(position).progress = 0;
                            if(AppState.getInstance().push_photo_upload_count>0)
                                AppState.getInstance().push_photo_upload_count = AppState.getInstance().push_photo_upload_count -1;
                            if(AppState.getInstance().push_photo_failed_count>0)
                                AppState.getInstance().push_photo_failed_count = AppState.getInstance().push_photo_failed_count -1;
                            ImageUploaUtil.getInstance().uploadImage(position,MultipleImageUploadActivity.this,"UPLOAD",pageSource);
                            notifyDataSetChanged();
                        }
                    }
                });
            }

            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        id--;
                        // The removed tally grows only for rows not marked 200. finish adds
                        // removed and failed together against the total.
                        if (AppState.getInstance().photo_upload_files.get(position).progress != 200) {
                            AppState.getInstance().push_photo_removed_count = AppState.getInstance().push_photo_removed_count + 1;

                        }
                        AppState.getInstance().photo_upload_files.remove(position);
                        changeView();
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
            });
            // Button state is recomputed on every bind. add_more is shown only while the queue
            // size plus total_photo_count stays below 40.
            changeView();
            if (AppState.getInstance().photo_upload_files.size() + AppState.getInstance().total_photo_count < 40) {
                add_more.setVisibility(View.VISIBLE);
            } else {
                add_more.setVisibility(View.GONE);
            }
            // Spaces in the queued path are replaced with %20 and the file is decoded into a
            // full-size bitmap on each bind. If decodeFile returns null, the image view is left
            // empty.
            String decodeString = AppState.getInstance().photo_upload_files.get(position).url.replaceAll(" ", "%20");
            File file_path = new File(decodeString);
            Uri.fromFile(file_path);
            Bitmap bitmap = BitmapFactory.decodeFile(file_path.getAbsolutePath());
            holder.imgQueue.setImageBitmap(bitmap);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_upload_list_item, parent, false);

            return new ViewHolder(v);
        }

        @Override
        public int getItemCount() {
            // The live size of the shared list, so the row count follows every add or remove on
            // that list.
            return AppState.getInstance().photo_upload_files.size();
        }
    }

    /**
     * One queued upload: its id, local path, display name, size, progress code and crop data. Each
     * field is parcelled in one fixed order, and the Parcel constructor must read them back in
     * that same order. PHOTOPATHID is not parcelled, so it comes back as 0.
     */
    public static class TempFile implements Parcelable {

        public final int id;
        public final String url;
        public final String filename;
        public final long filesize;
        public int PHOTOPATHID;
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(url);
            dest.writeInt(progress);
            dest.writeLong(filesize);
            dest.writeString(filename);
            dest.writeString(cropCredentials);
        }

        /**
         * progress is not set here, so a new file starts at 0.
         */
        public TempFile(int id, String url, String filename, long fileSize, String crop) {
            this.id = id;
            this.url = url;
            this.filename = filename;
            this.filesize = fileSize;
            this.cropCredentials = crop;
        }

        /**
         * Returns the int id widened to long.
         */
        public long getId() {
            return id;
        }

        public TempFile(Parcel in) {
            this.id = in.readInt();
            this.url = in.readString();
            this.progress = in.readInt();
            this.filesize = in.readLong();
            this.filename = in.readString();
            this.cropCredentials = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return url + " " + progress + " %";
        }

        public int progress;
        public String cropCredentials;

        /**
         * The Parcelable framework uses this to rebuild TempFile objects and arrays from a Parcel.
         */
        public static final Parcelable.Creator<TempFile> CREATOR = new Parcelable.Creator<TempFile>() {
            @Override
            public TempFile createFromParcel(Parcel source) {
                return new TempFile(source);
            }

            @Override
            public TempFile[] newArray(int size) {
                return new TempFile[size];
            }
        };

    }

    public void onStart() {
        super.onStart();

    }


    @Override
    public void onStop() {
        super.onStop();
        if (null != myUploadHandler) {
            myUploadHandler.quit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        int index = 0;
        try {
            if ((AppState.getInstance().push_photo_upload_count + AppState.getInstance().push_photo_removed_count + AppState.getInstance().push_photo_failed_count) >= AppState.getInstance().push_photo_upload_total_count) {
                Intent intent = new Intent("com.seldenor.photo.PhotoUploadReceiver");
                intent.setAction("MY_ACTION");
                sendBroadcast(intent);
                if (null != myReceiver) {
                    unregisterReceiver(myReceiver);
                    myReceiver = null;
                }
            }

            // Only paths containing the app name followed by "/BM_IMG_" can be deleted. index
            // follows each file's position in the list so it lines up with imageuploadStatus.
            String mediaItemId = BmAppstate.getInstance().getContext().getString(R.string.app_name)+"/BM_IMG_";
            for (TempFile tempFile : AppState.getInstance().photo_upload_files) {
                // Delete the app's own temporary images once they are uploaded
                if(tempFile.url.contains(mediaItemId)) {
                    if (imageuploadStatus[index]) {
                        File fdelete = new File(tempFile.url);
                        if (fdelete.exists()) {
                            fdelete.delete();
                        }
                    }
                }
                index++;
            }
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }
}
