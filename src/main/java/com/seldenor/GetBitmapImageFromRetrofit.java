package com.seldenor;

import android.graphics.Bitmap;

/**
 * Holder of the bitmap fetched for a notification: the fetch stores it with setBitmap and the
 * notification builder reads it back with getBitmap.
 */
public interface GetBitmapImageFromRetrofit {
    Bitmap getBitmap();

    void setBitmap(Bitmap returnbitmap);
}
