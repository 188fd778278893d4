package com.seldenor.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.seldenor.common.ExceptionTrack;
import com.seldenor.photo.MultipleImageUploadActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The profile-picture crop step: the picture chosen as the profile picture is cut to the largest
 * centred square (the shape profile pictures are shown in), saved beside the app's cache, and the
 * photos, the cropped one first, go on to the upload screen.
 */
public class Crop {

    public static void beginCrop(String[] allPath, String profilePicture, Activity activity, boolean fromRegistration) {
        String[] paths = allPath.clone();
        String cropped = cropSquare(activity, profilePicture);
        if (cropped != null) {
            for (int i = 0; i < paths.length; i++) {
                if (paths[i].equals(profilePicture)) {
                    System.arraycopy(paths, 0, paths, 1, i);
                    paths[0] = cropped;
                    break;
                }
            }
        }
        Intent upload = new Intent(activity, MultipleImageUploadActivity.class);
        upload.putExtra("all_path", paths);
        upload.putExtra("AddPhotoPageSource", fromRegistration ? "AddPhotoAfterRegistration" : "Crop");
        activity.startActivity(upload);
    }

    /** The path of the centred square cut of the picture, or null when it can't be read or written. */
    public static String cropSquare(Activity activity, String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        File out = new File(activity.getCacheDir(), "crop_" + new File(path).getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            return out.getAbsolutePath();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return null;
        }
    }
}
