/*
 * Builds a File for a new camera photo named BM_IMG_ plus the current epoch milliseconds and .jpg,
 * inside a folder named after the app under the public DCIM directory. The folder is created if
 * missing, and if that fails the name is placed under storage/emmc instead. Only the path is
 * built; no file is created on disk.
 */
package com.seldenor.photo;

import android.os.Environment;

import com.seldenor.BmAppstate;
import com.seldenor.R;

import java.io.File;

public class ImageBrowser{

    public static File getOutputMediaFile(){
        String IMAGE_DIRECTORY_NAME = BmAppstate.getInstance().getContext().getString(R.string.app_name);
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), IMAGE_DIRECTORY_NAME);
        // Create a media file name
        String timeStamp = Long.toString(System.currentTimeMillis());
        File mediaFile;
        if(!mediaStorageDir.exists()){
            if(!mediaStorageDir.mkdirs()){
                return new File("storage/emmc" + File.separator + "BM_IMG_"+timeStamp + ".jpg");
            }
        }
        mediaFile = new File(mediaStorageDir.getPath() + File.separator +"BM_IMG_"+ timeStamp + ".jpg");
        return mediaFile;
    }
}
