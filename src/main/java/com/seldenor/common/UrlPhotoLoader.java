/*
 * Static helpers for photo files: download a URL's bytes into a File, decode a File into a Bitmap
 * with a sample size, and build a timestamped JPEG path under the public DCIM directory. Failures
 * are logged through ExceptionTrack, after which decodeFile returns null.
 */
package com.seldenor.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class UrlPhotoLoader {

	public static Bitmap decodeFile(File f){
		try {
			// Sample size from the bounds options (nothing is decoded into them here)
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			int w = o.outWidth;
			int h = o.outHeight;
			int scale=1;
			// Each pass halves both sides and doubles scale while both are at least 2, e.g. 8x4
			// goes to 4x2 (scale 2), then 2x1 (scale 4), then stops.
			while(w/2>=1 && h/2>=1){
				w/=2;
				h/=2;
				scale*=2;
			}
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize=scale;
			FileInputStream fis = new FileInputStream(f);
			try {
				return BitmapFactory.decodeStream(fis, null, o2);
			} finally {
				fis.close();
			}
		}catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return null;
	}

	public static void getBitmap(File f, String uri) {
		FileOutputStream fos = null;
		InputStream in = null;
		try {
			URL u = new URL(uri);
			// Data is copied in 1024-byte reads until read returns -1; the streams are closed in
			// the try and again in the finally, where each failure is logged.
			u.openConnection().connect();
			in = new BufferedInputStream(u.openStream(), 8192);
			fos = new FileOutputStream(f);
			byte[] buffer = new byte[1024];
			int len1 = 0;
			while ((len1 = in.read(buffer)) != -1) {
			    fos.write(buffer, 0, len1);
			}
			fos.flush();
			fos.close();
			in.close();

		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}finally{
			try {
				fos.close();
			} catch (Exception e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
		}
	}

	public static File getOutputMediaTempFile() {
		File mediaTempStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"2131755313");

		String timeStamp = Long.toString(System.currentTimeMillis());

		// If the directory cannot be made, the path falls back to storage/emmc. Only a File object
		// is returned and nothing is created on disk; two calls in the same millisecond yield the
		// same name.
		if (!mediaTempStorageDir.exists()) {
			if (!mediaTempStorageDir.mkdirs()) {
				return new File("storage/emmc" + File.separator + "BM_IMG_"+ timeStamp + ".jpg");
			}
		}

		return new File(mediaTempStorageDir.getPath() + File.separator + "BM_IMG_"+ timeStamp + ".jpg");
	}
}
