package com.seldenor.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.seldenor.common.ExceptionTrack;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Makes a smaller copy of a picture for upload: scaled down to fit maxWidth x maxHeight (keeping
 * its shape) and saved as a JPEG of the given quality in the app's cache. A picture that can't be
 * read is returned as it is.
 */
public class Compressor {

    public final Context context;
    public int maxWidth = 1280;
    public int maxHeight = 1280;
    public int quality = 80;

    public Compressor(Context context) {
        this.context = context;
    }

    public static Compressor getDefault(Context context) {
        return new Compressor(context);
    }

    public File compressToFile(File file) {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) {
            return file;
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) source.getWidth(), maxHeight / (float) source.getHeight()));
        Bitmap scaled = scale < 1f
                ? Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale), Math.round(source.getHeight() * scale), true)
                : source;
        File out = new File(context.getCacheDir(), "compressed_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return out;
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return file;
        }
    }
}
