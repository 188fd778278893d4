/*
 * Checks MultipleImageUploadActivity against the 40-photo limit, using a session prepared for one
 * member without a login and a starting photo count of 2. The first test fills the store's PHOTOS
 * array to 40 so the upload fails, then frees a slot and retries from the row's failed label. The
 * second starts at 39, so one upload reaches the limit; the add-more view is then hidden and its
 * click only shows a toast. A row's progress reads 200 after a failure and 100 after success, as
 * the assertions check.
 */
package com.seldenor.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.seldenor.AppState;
import com.seldenor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Upload rules: the 40-photo limit fails a row (retried from its label) and stops adding more. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private PhotoTestSupport backend;

    @Before
    public void setUp() throws Exception {
        // The one-argument form prepares the session directly, so no HomeScreen is involved.
        backend = new PhotoTestSupport("M100001");
        // This count is separate from the store's PHOTOS array, which the first test pads on its
        // own.
        AppState.getInstance().total_photo_count = 2;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aPhotoOverTheLimitFailsAndCanBeRetried() throws Exception {
        // This is the store's own array, so additions and removals here are what the server sees.
        JsonArray photos = backend.server.store.member("M100001").getAsJsonArray("PHOTOS");
        // Starting from two entries, this adds photos/M100001_3.jpg through photos/M100001_40.jpg.
        while (photos.size() < 40) {
            photos.add("photos/M100001_" + (photos.size() + 1) + ".jpg");
        }
        File picture = PhotoTestSupport.picture(dir.getRoot(), "c.jpg", 16, 16);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleImageUploadActivity.class)
                .putExtra("all_path", new String[]{picture.getPath()});
        // setup() alone starts uploading the single path from all_path.
        MultipleImageUploadActivity activity = Robolectric.buildActivity(MultipleImageUploadActivity.class, intent).setup().get();

        PhotoTestSupport.await(() -> AppState.getInstance().push_photo_failed_count == 1);
        // 200 marks the failed row, and the store is still at 40.
        assertEquals(200, AppState.getInstance().photo_upload_files.get(0).progress);
        assertEquals(40, photos.size());

        // room again: the row's "failed" label retries that photo
        photos.remove(39);
        RecyclerView list = activity.findViewById(R.id.listGallery);
        // the upload thread counts the failure before it broadcasts it; the row shows it after that
        PhotoTestSupport.await(() -> {
            // Laid out again on every looper pass, because children exist only after layout and
            // the row changes only once the broadcast is handled.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.getChildAt(0).findViewById(R.id.failed).getVisibility() == View.VISIBLE;
        });
        list.getChildAt(0).findViewById(R.id.failed).performClick();
        PhotoTestSupport.await(() -> AppState.getInstance().push_photo_upload_count == 1);
        // 100 marks success, and the size is 40 again: 39 after the removal plus the retried
        // photo.
        assertEquals(100, AppState.getInstance().photo_upload_files.get(0).progress);
        assertEquals(40, photos.size());
    }

    @Test
    public void noMorePhotosAreQueuedPastForty() throws Exception {
        // 39 plus the one queued photo makes 40.
        AppState.getInstance().total_photo_count = 39;
        File picture = PhotoTestSupport.picture(dir.getRoot(), "d.jpg", 16, 16);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleImageUploadActivity.class)
                .putExtra("all_path", new String[]{picture.getPath()});
        MultipleImageUploadActivity activity = Robolectric.buildActivity(MultipleImageUploadActivity.class, intent).setup().get();
        PhotoTestSupport.await(() -> AppState.getInstance().push_photo_upload_count == 1);

        RecyclerView list = activity.findViewById(R.id.listGallery);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // add_more is GONE, but performClick still runs its listener, which answers with the limit
        // toast and starts no activity.
        assertEquals(View.GONE, activity.findViewById(R.id.add_more).getVisibility());
        activity.findViewById(R.id.add_more).performClick();
        assertEquals(activity.getString(R.string.cannot_more_than_40_photos), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
