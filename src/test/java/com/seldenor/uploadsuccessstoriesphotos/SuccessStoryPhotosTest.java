/*
 * Exercises the success-story photo upload against a local backend run by PhotoTestSupport. setUp
 * grants storage, and MediaRows seeds the media store with three generated pictures in two albums.
 * Picking an album starts the picture chooser for a result. Ticked pictures are uploaded from the
 * chooser's menu, and the assertions read the member's record in the backend's store. Further
 * tests check the album names and counts, the horoscope route after a storage prompt, and that
 * recreating the screen keeps a single album fragment.
 */
package com.seldenor.uploadsuccessstoriesphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.seldenor.R;
import com.seldenor.photo.MediaRows;
import com.seldenor.photo.PhotoTestSupport;
import com.seldenor.viewprofile.AddHoroFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The success-story row of the left menu opens its upload screen; pick an album, tick pictures, upload them to the member's success story. */
@RunWith(RobolectricTestRunner.class)
public class SuccessStoryPhotosTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Created fresh in setUp and stopped in tearDown; its server field holds the store the
     * assertions read.
     */
    private PhotoTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new PhotoTestSupport("M100001", "rose123");
        // Granted up front so the screen lists albums without a prompt; the horoscope test denies
        // it again to take the prompt path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each row pairs a generated picture's path with its album name, giving two pictures in
        // Wedding and one in Camera.
        MediaRows.install(
                new String[]{PhotoTestSupport.picture(dir.getRoot(), "w1.jpg", 40, 30).getPath(), "Wedding"},
                new String[]{PhotoTestSupport.picture(dir.getRoot(), "w2.jpg", 30, 40).getPath(), "Wedding"},
                new String[]{PhotoTestSupport.picture(dir.getRoot(), "c1.jpg", 20, 20).getPath(), "Camera"});
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void picturesOfAnAlbumGoToTheSuccessStory() throws Exception {
        // the left menu's success-story row opens the success-story upload screen
        AddPhotoForSuccessStories host = backend.fromMenu(R.string.lp_sucstry, AddPhotoForSuccessStories.class);
        GridView albums = host.findViewById(R.id.fragment_create_gallery_listview);
        // The loop keeps the last album named Wedding, so the test does not depend on the
        // adapter's order.
        int wedding = -1;
        for (int i = 0; i < albums.getAdapter().getCount(); i++) {
            if (albums.getAdapter().getView(i, null, albums).<android.widget.TextView>findViewById(R.id.list_gallery_album_tv_albumname)
                    .getText().toString().equals("Wedding")) {
                wedding = i;
            }
        }
        // Clicking the view the adapter returns runs the click listener the adapter set on it,
        // standing in for a tap on the grid cell.
        albums.getAdapter().getView(wedding, null, albums).performClick();

        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        // The chooser is started for a result with request code 12, and the same code is handed
        // back to the host further down.
        assertEquals(12, next.requestCode);
        ChooseSuccessStoriesPicture picker = Robolectric.buildActivity(ChooseSuccessStoriesPicture.class, next.intent).setup().get();
        GridView grid = picker.findViewById(R.id.gridGallery);
        // Only the two Wedding pictures are offered, not the Camera one.
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // Tapping each picture's queue image ticks it; both are ticked before the upload menu
            // item is pressed.
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.imgQueue).performClick();
        }
        shadowOf(picker).clickMenuItem(R.id.gallery_upload);

        // The upload completes asynchronously, so the test polls until the chooser finishes
        // instead of checking right after the menu click.
        PhotoTestSupport.await(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The test expects RESPONSECODE 1; 0 is only the default used when the extra is missing.
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("RESPONSECODE", 0));
        JsonArray stories = backend.server.store.member("M100001").getAsJsonArray("SUCCESSSTORYPHOTOS");
        assertEquals(2, stories.size());
        // The first stored ID must also be a key in the server's photo files, so the upload stored
        // an actual file as well as the ID.
        assertTrue(backend.server.store.photoFiles.containsKey(stories.get(0).getAsString()));

        // the answer goes back to the screen's caller
        host.onActivityResult(next.requestCode, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The chooser's result was passed to the host's onActivityResult with request code 12, so
        // the host should pass RESULT_OK on to its own caller and finish.
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertTrue(host.isFinishing());
    }

    @Test
    public void eachAlbumIsListedOnceWithItsCount() throws Exception {
        AddPhotoForSuccessStories host = backend.fromMenu(R.string.lp_sucstry, AddPhotoForSuccessStories.class);
        GridView albums = host.findViewById(R.id.fragment_create_gallery_listview);
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < albums.getAdapter().getCount(); i++) {
            android.view.View album = albums.getAdapter().getView(i, null, albums);
            listed.append(album.<android.widget.TextView>findViewById(R.id.list_gallery_album_tv_albumname).getText()).append(' ')
                    .append(album.<android.widget.TextView>findViewById(R.id.list_gallery_album_tv_count).getText()).append(", ");
        }
        // The expected text fixes the adapter's order: Camera first, then an All Pictures entry
        // counting all three, then Wedding, with the trailing separator included.
        assertEquals("Camera 1, All Pictures 3, Wedding 2, ", listed.toString());
    }

    @Test
    public void aHoroscopePickedAfterTheStoragePromptGoesToTheHoroscope() throws Exception {
        // the horoscope page opens the screen before storage is allowed; the member allows it at the prompt
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage is denied before the screen is built so it asks for it instead of listing
        // albums, and the horoscope route is set both on the static field and in the intent.
        AddHoroFragment.frompage = "Uploadhoroscope";
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), AddPhotoForSuccessStories.class).putExtra("frompage", "Uploadhoroscope");
        AddPhotoForSuccessStories host = Robolectric.buildActivity(AddPhotoForSuccessStories.class, upload).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // After granting, the permission result is delivered by hand with request code 129, as the
        // system would after the member allows the prompt.
        host.onRequestPermissionsResult(129, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The album grid exists only after the grant is handled, so the test waits for it.
        PhotoTestSupport.await(() -> host.findViewById(R.id.fragment_create_gallery_listview) != null);
        GridView albums = host.findViewById(R.id.fragment_create_gallery_listview);
        // The first listed album is used, since the test needs only one picture from it.
        albums.getAdapter().getView(0, null, albums).performClick();

        ChooseSuccessStoriesPicture picker = Robolectric.buildActivity(ChooseSuccessStoriesPicture.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        GridView grid = picker.findViewById(R.id.gridGallery);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgQueue).performClick();
        shadowOf(picker).clickMenuItem(R.id.gallery_upload);

        PhotoTestSupport.await(picker::isFinishing);
        // A single picture goes to HOROSCOPEPHOTOS and no success-story list is created for the
        // member.
        assertEquals(1, backend.server.store.member("M100001").getAsJsonArray("HOROSCOPEPHOTOS").size());
        assertFalse(backend.server.store.member("M100001").has("SUCCESSSTORYPHOTOS"));
    }

    @Test
    public void aTurnedScreenShowsTheAlbumsOnce() {
        ActivityController<AddPhotoForSuccessStories> screen = Robolectric.buildActivity(AddPhotoForSuccessStories.class).setup();
        // recreate destroys and rebuilds the activity as a rotation does; saved fragments come
        // back with the new instance, so the count shows whether the screen adds another.
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof SuccessStoriesFragment).count());
    }
}
