/*
 * Uploads one image file plus string fields as a multipart request and reports the outcome through
 * a local broadcast. start packs the URL, file field name, path, params and broadcast action into
 * an intent. onHandleIntent unpacks them on the IntentService worker thread, sends the request,
 * and broadcasts a success flag and the server message under the caller's action.
 */
package com.seldenor.trustbadge;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seldenor.photo.MultipartUtility;

import app.model.PhotoPathResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TrustImageUploadService extends IntentService {

    /**
     * KEY_UPLOAD_STATUS and KEY_RESPONSE_MESSAGE are the keys in the outgoing broadcast; the other
     * keys carry the request.
     */
    public static final String KEY_IMAGE_UPLOAD_URL = "ImageUploadUrl", KEY_IMAGE_FILE_UPLOAD_KEY = "ImageFileUploadKey",
            KEY_IMAGE_FILE_PATH = "ImageFilePath", KEY_UPLOAD_PARAMS = "ImageUploadParams", KEY_UPLOAD_STATUS = "ImageUploadStatus",
            KEY_UPLOAD_ACTION = "ImageUploadAction",KEY_RESPONSE_MESSAGE="ImageUploadMessage";

    /**
     * Set from each intent before the upload and read by sendUploadBroadcast. IntentService
     * handles intents one at a time, so the action matches the request being reported.
     */
    public String broadcastAction;

    public TrustImageUploadService() {
        super("com.seldenor");
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this app registered for
     * broadcastAction get it.
     */
    private void sendUploadBroadcast(boolean status,String url) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_UPLOAD_STATUS, status);
        bundle.putString(KEY_RESPONSE_MESSAGE,url);
        Intent intent = new Intent();
        intent.setAction(broadcastAction);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * params is stored as a Serializable and must be non-null, since onHandleIntent iterates it.
     */
    public static void start(Context context, String url, String fileUploadKey, String filePath, HashMap<String,String> params, String uploadBroadCastAction) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_UPLOAD_URL, url);
        bundle.putString(KEY_IMAGE_FILE_UPLOAD_KEY, fileUploadKey);
        bundle.putString(KEY_IMAGE_FILE_PATH, filePath);
        bundle.putSerializable(KEY_UPLOAD_PARAMS, params);
        bundle.putString(KEY_UPLOAD_ACTION, uploadBroadCastAction);
        Intent intent = new Intent(context, TrustImageUploadService.class);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String imageUrl = bundle.getString(KEY_IMAGE_UPLOAD_URL), fileUploadKey = bundle.getString(KEY_IMAGE_FILE_UPLOAD_KEY),
                    filePath = bundle.getString(KEY_IMAGE_FILE_PATH);
            HashMap<String,String> params = (HashMap<String, String>) bundle.getSerializable(KEY_UPLOAD_PARAMS);
            broadcastAction = bundle.getString(KEY_UPLOAD_ACTION);
            try {
                MultipartUtility multipart = new MultipartUtility(imageUrl);
                File file = new File(filePath);

                multipart.addImageFile(fileUploadKey, file);
                for (Map.Entry<String, String> entry: params.entrySet() ) {

                    multipart.addField(entry.getKey(), entry.getValue());

                }

                // Success requires RESPONSECODE 1 and ERRCODE 0; any other combination reports
                // failure with the server's message.
                PhotoPathResponse response = multipart.finish();

                if(response.RESPONSECODE == 1){
                    if( response.ERRCODE == 0) {
                        sendUploadBroadcast(true,response.MESSAGE);
                    } else {
                        sendUploadBroadcast(false,response.MESSAGE);
                    }
                } else {
                    sendUploadBroadcast(false,response.MESSAGE);
                }
            } catch (Exception e) {
                // Any exception becomes a failure with a fixed message, for example a bad path, a
                // network error or null params.
                sendUploadBroadcast(false,"Upload failed");
            }
        }
    }
}
