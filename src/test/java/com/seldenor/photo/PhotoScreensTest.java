/*
 * Drives the photo screens under Robolectric against a local backend started through
 * PhotoTestSupport: the add-photo screen's gallery and camera tabs, the after-registration strip,
 * album picking with a profile-picture choice, and the ten-picture selection cap. Each test builds
 * a screen, taps its views and reads the intents it started from the shadow activity. It then
 * either builds the next screen from that intent, or waits on AppState's upload counters and
 * inspects the backend store. setUp writes pictures into the temporary folder and installs them as
 * media rows before any test runs. Each test creates its own backend, and tearDown stops it.
 */
package com.seldenor.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import app.model.MemberProfile;
import app.prefs.PreferenceStore;

/** The add-photo screen, the after-registration screen and choosing the profile picture. */
@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {

    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so picture files never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Assigned inside each test rather than in setUp, because some tests need a real login through
     * HomeScreen (two-argument constructor) and others only a prepared session (one-argument).
     * Every test assigns it, and tearDown depends on that.
     */
    private PhotoTestSupport backend;
    /**
     * The two pictures of the "Wedding" bucket, one landscape at 40x30 and one portrait at 30x40.
     */
    private File[] wedding;

    @Before
    public void setUp() throws Exception {
        // Written under the rule's root, so they vanish with the folder after the test.
        wedding = new File[]{PhotoTestSupport.picture(dir.getRoot(), "w1.jpg", 40, 30),
                PhotoTestSupport.picture(dir.getRoot(), "w2.jpg", 30, 40)};
        // Each row pairs a file path with a bucket name: one "Camera" picture and two "Wedding"
        // pictures. The album grid then lists Camera at 0, All Pictures at 1 and Wedding at 2, as
        // the menu tests assert.
        MediaRows.install(new String[]{PhotoTestSupport.picture(dir.getRoot(), "c1.jpg", 20, 20).getPath(), "Camera"},
                new String[]{wedding[0].getPath(), "Wedding"}, new String[]{wedding[1].getPath(), "Wedding"});
    }

    @After
    public void tearDown() {
        // stop() shuts the server and resets ApiClient, so the next test builds its API client
        // against its own server.
        backend.stop();
    }

    /** The member's session as login leaves it, no photos yet. */
    private void session() throws Exception {
        // The one-argument form skips login: it clears AppState and writes the member id, a fresh
        // store token, the photo domain, the gender and the photo stats straight from the store,
        // so home stays null and fromMenu cannot be used.
        backend = new PhotoTestSupport("M200003");
        // Zero is the count the upload screens start from for a member who has no photos yet.
        AppState.getInstance().total_photo_count = 0;
    }

    private static void grant(String... permissions) {
        // Grants on the shadow application; a test that never calls this holds no runtime
        // permissions, which the first test relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void withoutPermissionsTheTabsShowTheirErrorPage() throws Exception {
        session();
        AddPhotoScreen screen = Robolectric.buildActivity(AddPhotoScreen.class).setup().get();
        screen.findViewById(R.id.gallery_page).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.camera_error_page).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.permission_content)).getText().toString().contains("phone storage"));
        // No fragment in page_container shows the gallery content was never attached while storage
        // is denied.
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.page_container));

        // The camera tab reuses the same error page, with the camera wording and the enable-camera
        // button label.
        screen.findViewById(R.id.camera_page).performClick();
        assertTrue(((TextView) screen.findViewById(R.id.permission_content)).getText().toString().contains("use camera"));
        assertEquals(screen.getString(R.string.enable_camera_caps), ((TextView) screen.findViewById(R.id.enable_camera)).getText().toString());
        // opening the screen asked for storage; the camera was never opened
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void fromTheMenuACapturedPictureIsUploaded() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A real login, so HomeScreen exists for fromMenu. This member already has two photos,
        // which is why PHOTOS reaches three after one upload.
        backend = new PhotoTestSupport("M100001", "rose123");
        // fromMenu drains what HomeScreen started on its own, taps the add-photo row and builds
        // the activity that tap started.
        AddPhotoScreen screen = backend.fromMenu(R.string.lp_addpto, AddPhotoScreen.class);
        GridView albums = screen.findViewById(R.id.fragment_create_gallery_listview);
        assertEquals(3, albums.getAdapter().getCount());
        assertEquals("Camera", ((GalleryPhotoAlbum) albums.getAdapter().getItem(0)).getBucketName());
        assertEquals("All Pictures", ((GalleryPhotoAlbum) albums.getAdapter().getItem(1)).getBucketName());

        // With CAMERA granted, the tab starts a capture intent for a result instead of showing the
        // error page.
        screen.findViewById(R.id.camera_page).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // No camera app runs, so the test writes a 400x300 JPEG at the path the screen put in
        // AppState.PhotoUri. The parent directories come first because Files.copy fails when they
        // are missing.
        File shot = new File(AppState.getInstance().PhotoUri.getPath());
        shot.getParentFile().mkdirs();
        Files.copy(PhotoTestSupport.picture(dir.getRoot(), "shot.jpg", 400, 300).toPath(), shot.toPath());
        // the member has photos: the capture goes to the upload list, and up
        screen.onActivityResult(1080, Activity.RESULT_OK, null);
        Intent upload = shadowOf(screen).getNextStartedActivity();
        assertArrayEquals(new String[]{shot.getPath()}, upload.getStringArrayExtra("all_path"));
        assertTrue(screen.isFinishing());
        // Building the upload list from the handed-off intent starts the upload. await runs the
        // main looper until the counter reaches one, and fails after 10 seconds.
        MultipleImageUploadActivity list = Robolectric.buildActivity(MultipleImageUploadActivity.class, upload).setup().get();
        PhotoTestSupport.await(() -> AppState.getInstance().push_photo_upload_count == 1);
        JsonArray photos = backend.server.store.member("M100001").getAsJsonArray("PHOTOS");
        // Two existing photos plus the capture make three, so index 2 is the new photo, and its
        // stored bytes must equal the captured file byte for byte.
        assertEquals(3, photos.size());
        assertArrayEquals(Files.readAllBytes(shot.toPath()), backend.server.store.photoFiles.get(photos.get(2).getAsString()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.photo_done).getVisibility());
    }

    @Test
    public void afterRegistrationTheRecentStripPicksUpToTenAndSkipClearsThePendingStep() throws Exception {
        session();
        AddPhotoAfterRegistration screen = Robolectric.buildActivity(AddPhotoAfterRegistration.class).setup().get();
        // Simply opening the screen records the add-photo step as pending with the value "1".
        assertEquals("1", new PreferenceStore().get("REG_INCOMPLETE_ADDPHOTO", ""));
        RecyclerView strip = screen.findViewById(R.id.photo_recycler_view);
        assertEquals(1, strip.getAdapter().getItemCount());
        // RecyclerView creates no child views until it is measured and laid out, so it is sized to
        // 480x200 before getChildAt(0).
        strip.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 480, 200);
        // Tapping the thumbnail selects it. upload_selected_pic then hands the one selected path
        // to ChooseProfilePicture, with the FromAddPhotoRegis flag set.
        strip.getChildAt(0).findViewById(R.id.imgQueue).performClick();
        screen.findViewById(R.id.upload_selected_pic).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseProfilePicture.class.getName(), choose.getComponent().getClassName());
        assertEquals(1, choose.getStringArrayExtra("all_path").length);
        assertTrue(choose.getBooleanExtra("FromAddPhotoRegis", false));

        // A second, fresh instance for the skip path: the gallery_upload menu item resets the
        // pending flag to "0" and finishes the screen.
        AddPhotoAfterRegistration again = Robolectric.buildActivity(AddPhotoAfterRegistration.class).setup().get();
        shadowOf(again).clickMenuItem(R.id.gallery_upload);
        assertEquals("0", new PreferenceStore().get("REG_INCOMPLETE_ADDPHOTO", ""));
        assertTrue(again.isFinishing());
    }

    @Test
    public void fromTheMenuPicturesOfAnAlbumAreUploadedWithTheChosenProfilePictureFirst() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        // This member has no photos, so after the two uploads PHOTOS holds exactly two.
        backend = new PhotoTestSupport("M200003", "elm789");
        AddPhotoScreen albums = backend.fromMenu(R.string.lp_addpto, AddPhotoScreen.class);
        GridView list = albums.findViewById(R.id.fragment_create_gallery_listview);
        // getView(2) builds the Wedding album's cell. Clicking it starts ChooseProfilePicture with
        // AlbumName set to that bucket.
        list.getAdapter().getView(2, null, list).performClick();
        Intent album = shadowOf(albums).getNextStartedActivity();
        assertEquals("Wedding", album.getStringExtra("AlbumName"));
        ChooseProfilePicture screen = Robolectric.buildActivity(ChooseProfilePicture.class, album).setup().get();
        GridView grid = screen.findViewById(R.id.gridGallery);
        assertEquals(2, grid.getAdapter().getCount());
        // Both pictures are selected, so the title reads "2 " followed by the selected label.
        for (int i = 0; i < 2; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.imgQueue).performClick();
        }
        assertEquals("2 " + screen.getString(R.string.search_res_selected), screen.mTitle.getText().toString());
        // With no photos yet, this first menu tap does not upload; it shows the choose_prof_pic
        // grid of the two selections.
        shadowOf(screen).clickMenuItem(R.id.gallery_upload);

        // no photo yet: the member picks the profile picture among the chosen ones
        GridView choose = screen.findViewById(R.id.choose_prof_pic);
        assertEquals(2, choose.getAdapter().getCount());
        // The second candidate's path is kept so its bytes can be matched at PHOTOS index 0, which
        // shows the chosen profile picture was uploaded first.
        String second = ((CustomGallery) choose.getAdapter().getItem(1)).sdcardPath;
        choose.getAdapter().getView(1, null, choose).findViewById(R.id.imgQueue).performClick();
        shadowOf(screen).clickMenuItem(R.id.gallery_upload);

        // The second menu tap uploads both pictures, and the wait ends when the counter reaches
        // two.
        PhotoTestSupport.await(() -> AppState.getInstance().push_photo_upload_count == 2);
        JsonArray photos = backend.server.store.member("M200003").getAsJsonArray("PHOTOS");
        assertEquals(2, photos.size());
        assertArrayEquals(Files.readAllBytes(new File(second).toPath()), backend.server.store.photoFiles.get(photos.get(0).getAsString()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void atMostTenPicturesArePickedAtOnce() throws Exception {
        session();
        // Twelve 8x8 pictures in one "Many" bucket, two more than the cap.
        String[][] rows = new String[12][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new String[]{PhotoTestSupport.picture(dir.getRoot(), "m" + i + ".jpg", 8, 8).getPath(), "Many"};
        }
        MediaRows.install(rows);
        // Opens ChooseProfilePicture directly with the album extras the menu path would set,
        // skipping the add-photo screen.
        Intent album = new Intent(RuntimeEnvironment.getApplication(), ChooseProfilePicture.class)
                .putExtra("FromGallery", true).putExtra("AlbumName", "Many");
        ChooseProfilePicture screen = Robolectric.buildActivity(ChooseProfilePicture.class, album).setup().get();
        GridView grid = screen.findViewById(R.id.gridGallery);
        // All twelve are tapped, but taps past ten do not grow the selection, which stays at 10.
        for (int i = 0; i < 12; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.imgQueue).performClick();
        }
        assertEquals(10, screen.adapter.getSelected().size());
    }
}
