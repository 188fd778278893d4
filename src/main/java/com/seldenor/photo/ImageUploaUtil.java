package com.seldenor.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import app.api.ApiClient;
import app.model.PhotoPathResponse;
import app.params.ApiUrlBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Queues picked photos in AppState.photo_upload_files and uploads them one by one to the photo
 * upload call ("UploadPhoto"), marking each queued file's progress: 50 queued, 0 sending, 100
 * uploaded, 200 failed. Each change is broadcast as MULTIPLE_PHOTOUPLOAD_ACTION. The list screen
 * announces the end itself (MY_ACTION, in its finish); for the profile-picture path, which has no
 * list screen, MY_ACTION goes out here once every queued file has settled.
 */
public class ImageUploaUtil {

    /** Passed as the position: upload every queued file that is waiting. */
    public static final int ALL = 100;
    /** The server's answer to a file over its size limit. */
    public static final int ERR_TOO_LARGE = 2;

    private static ImageUploaUtil instance;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public static synchronized ImageUploaUtil getInstance() {
        if (instance == null) {
            instance = new ImageUploaUtil();
        }
        return instance;
    }

    /** Adds one queued file per path (file name and size from disk) and counts them in the total. */
    public void CallProgress_ServiceAPI(String[] allPath, Activity activity) {
        AppState state = AppState.getInstance();
        for (String path : allPath) {
            File file = new File(path);
            MultipleImageUploadActivity.TempFile tempFile = new MultipleImageUploadActivity.TempFile(
                    state.photo_upload_files.size(), path, file.getName(), file.length(), "");
            tempFile.progress = 50;
            state.photo_upload_files.add(tempFile);
            state.push_photo_upload_total_count++;
        }
    }

    public void uploadImage(int position, MultipleImageUploadActivity activity, String action, String pageSource) {
        upload(position, activity, activity.uploadurl, pageSource, false);
    }

    public void uploadImage(int position, ChooseProfilePicture activity, String action) {
        upload(position, activity, activity.uploadurl, activity.pageSource, true);
    }

    private void upload(final int position, final Activity activity, final String uploadUrl, final String pageSource,
                        final boolean announceEnd) {
        final List<MultipleImageUploadActivity.TempFile> files = AppState.getInstance().photo_upload_files;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < files.size(); i++) {
                    MultipleImageUploadActivity.TempFile file = files.get(i);
                    boolean wanted = position == ALL ? file.progress == 50 : i == position && file.progress == 0;
                    if (wanted) {
                        send(activity, file, i, uploadUrl, pageSource);
                    }
                }
                if (announceEnd && settled()) {
                    activity.sendBroadcast(new Intent("MY_ACTION"));
                }
            }
        });
    }

    private boolean settled() {
        AppState state = AppState.getInstance();
        return state.push_photo_upload_count + state.push_photo_removed_count + state.push_photo_failed_count
                >= state.push_photo_upload_total_count;
    }

    private void send(Activity activity, MultipleImageUploadActivity.TempFile file, int index, String uploadUrl, String pageSource) {
        AppState state = AppState.getInstance();
        file.progress = 0;
        activity.sendBroadcast(new Intent("MULTIPLE_PHOTOUPLOAD_ACTION"));
        PhotoPathResponse response = null;
        try {
            MultipartUtility multipart = new MultipartUtility("http://" + ApiClient.backendHost() + "/" + uploadUrl);
            multipart.addField("ID", state.getMemberMatriID());
            multipart.addField("ENCID", ApiUrlBuilder.encryptId(state.getMemberMatriID()));
            multipart.addField("TOKENID", state.getMemberTokenID());
            multipart.addField("OUTPUTTYPE", "2");
            multipart.addField("APPTYPE", String.valueOf(Constants.APPTYPE));
            multipart.addField("APPVERSION", String.valueOf(Constants.APPVERSION));
            multipart.addField("PAGESOURCE", pageSource == null ? "" : pageSource);
            multipart.addImageFile("UPLOADPHOTO", scaled(activity, new File(file.url)));
            response = multipart.finish();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        if (response != null && response.RESPONSECODE == 1 && response.ERRCODE == 0) {
            file.progress = 100;
            file.PHOTOPATHID = response.PHOTOPATHID;
            state.push_photo_upload_count++;
            if (index < MultipleImageUploadActivity.imageuploadStatus.length) {
                MultipleImageUploadActivity.imageuploadStatus[index] = true;
            }
        } else {
            file.progress = 200;
            state.push_photo_failed_count++;
            if (response != null && response.ERRCODE == ERR_TOO_LARGE) {
                state.uploadmaxerr = true;
            }
        }
        activity.sendBroadcast(new Intent("MULTIPLE_PHOTOUPLOAD_ACTION"));
    }

    /**
     * The picture as sent: the file itself when it fits the size AddPhotoScreen picked
     * (Constants.maxWidth x maxHeight), else a copy scaled down by powers of two until it fits.
     */
    private File scaled(Activity activity, File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        if (Constants.maxWidth <= 0 || Constants.maxHeight <= 0 || bounds.outWidth <= 0) {
            return source;
        }
        while (bounds.outWidth / sample > Constants.maxWidth || bounds.outHeight / sample > Constants.maxHeight) {
            sample *= 2;
        }
        if (sample == 1) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        File out = new File(activity.getCacheDir(), "upload_" + source.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            return out;
        } catch (Exception e) {
            exe_track.TrackLog(e);
            return source;
        }
    }
}
