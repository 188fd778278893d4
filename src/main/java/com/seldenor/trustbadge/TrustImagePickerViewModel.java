/*
 * Loads image file paths from MediaStore, highest ID first, into two public lists that the picker
 * activity reads directly: the full list, and a grid list of at most 30 items. After loading, it
 * calls the registered callback on the calling thread. setTrustImagePickerCallback must therefore
 * be called before getGalleryPhotos.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.seldenor.photo.CustomGallery;

import java.util.ArrayList;

public class TrustImagePickerViewModel {
    public ArrayList<CustomGallery> horizontalImagesList = new ArrayList<>();
    public ArrayList<CustomGallery> gridImagesList = new ArrayList<>();
    public Context mContext;
    public TrustImagePickerCallback mCallback;

    public TrustImagePickerViewModel(Context context)
    {
        mContext = context;
    }

    public interface TrustImagePickerCallback {
        void onGalleryLoaded();
    }

    public void setTrustImagePickerCallback(TrustImagePickerCallback callback)
    {
        mCallback = callback;
    }

    /**
     * Builds a new full list on each call and swaps it in, while gridImagesList is appended to,
     * not replaced. Any exception is printed and the callback is skipped. For example, with 45
     * images the full list holds 45 and the grid list gains the first 30.
     */
    public void getGalleryPhotos() {
        ArrayList<CustomGallery> tNewImagesList = new ArrayList<>();
        try {
            String absolutePathOfImage;
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATE_MODIFIED};
            String sortOrder = MediaStore.Images.Media._ID + " DESC";

            Cursor cursor = mContext.getContentResolver().query(uri, projection, null,
                    null, sortOrder);

            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {

                        CustomGallery custom_gallery = new CustomGallery();
                        // Each row becomes a CustomGallery holding only its file path from the
                        // DATA column.
                        absolutePathOfImage = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                        custom_gallery.sdcardPath = absolutePathOfImage;
                        tNewImagesList.add(custom_gallery);


                    }
                }
                cursor.close();
            }

            horizontalImagesList = tNewImagesList;
            if (horizontalImagesList.size() > 30) {
                gridImagesList.addAll(horizontalImagesList.subList(0, 30));
            } else {
                gridImagesList.addAll(horizontalImagesList);
            }
            mCallback.onGalleryLoaded();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
