/*
 * A test content provider, registered under MediaStore.AUTHORITY, that answers image queries from
 * the static ROWS list. install replaces the rows and registers the provider. query returns a
 * MatrixCursor with rows in reverse order of insertion, filtered by album name. The insert, delete
 * and update methods change nothing.
 */
package com.seldenor.photo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's picture index for tests: rows of (path, album) answered to the photo screens'
 * MediaStore queries, by album name ("bucket_display_name = ?"); a GROUP BY in the selection is refused,
 * as MediaStore refuses it from Android 10 on to an app that targets it.
 */
public class MediaRows extends ContentProvider {

    /**
     * Each entry is {path, album}. The list is static, so install must run before any screen
     * queries.
     */
    static final List<String[]> ROWS = new ArrayList<>();

    public static void install(String[]... rows) {
        ROWS.clear();
        for (String[] row : rows) {
            ROWS.add(row);
        }
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // When the projection is null, every column listed here is returned.
        String[] columns = projection != null ? projection : new String[]{
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATE_ADDED};
        if (selection != null && selection.contains("GROUP BY")) {
            throw new IllegalArgumentException("Invalid token GROUP");
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        // Walking from last to first puts the newest row first. For rows A, B, C the cursor holds
        // C, B, A.
        for (int i = ROWS.size() - 1; i >= 0; i--) {
            String[] row = ROWS.get(i);
            // Any selection containing "= ?" is treated as an album filter, and only args[0] is
            // compared with the row's album.
            if (selection != null && selection.contains("= ?") && !row[1].equals(args[0])) {
                continue;
            }
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case MediaStore.Images.Media.DATA:
                        values[c] = row[0];
                        break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                        values[c] = row[1];
                        break;
                    case MediaStore.Images.Media.BUCKET_ID:
                        // Rows in the same album get the same bucket id, because the id comes from
                        // the album name's hashCode.
                        values[c] = row[1].hashCode();
                        break;
                    default:
                        // Every other column, such as _ID and both dates, gets the row's 1-based
                        // position. For example, the third row gets 3 in each of them.
                        values[c] = i + 1;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
