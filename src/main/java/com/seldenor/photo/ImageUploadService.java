package com.seldenor.photo;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.uploadsuccessstoriesphotos.ChooseSuccessStoriesPicture;

import app.api.ApiClient;
import app.model.PhotoPathResponse;
import app.params.ApiUrlBuilder;

/**
 * Background uploads of picked pictures. successStoriesUploadPictures sends the success-story (or
 * horoscope, by frompage) pictures in one multipart call and hands the answer to
 * ChooseSuccessStoriesPicture.close on the screen's thread. The photo screens stop the service
 * when an upload round has ended.
 */
public class ImageUploadService extends Service {

    public static final String SUCCESS_STORIES_PATH = "api/uploadImageFilesuccessStories";

    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Blocks while uploading: run it off the main thread. */
    public void successStoriesUploadPictures(final Activity activity, final String[] paths, final String frompage) {
        PhotoPathResponse response = null;
        try {
            AppState state = AppState.getInstance();
            MultipartUtility multipart = new MultipartUtility("http://" + ApiClient.backendHost() + "/" + SUCCESS_STORIES_PATH);
            multipart.addField("ID", state.getMemberMatriID());
            multipart.addField("ENCID", ApiUrlBuilder.encryptId(state.getMemberMatriID()));
            multipart.addField("TOKENID", state.getMemberTokenID());
            multipart.addField("OUTPUTTYPE", "2");
            multipart.addField("APPTYPE", String.valueOf(Constants.APPTYPE));
            multipart.addField("APPVERSION", String.valueOf(Constants.APPVERSION));
            multipart.addField("FROMPAGE", frompage == null ? "" : frompage);
            multipart.addImageFilesuccessStories("UPLOADPHOTO", paths);
            response = multipart.successStoriesfinish();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        final PhotoPathResponse answer = response;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChooseSuccessStoriesPicture.close(activity, answer, paths, frompage == null ? "" : frompage);
            }
        });
    }
}
