package com.seldenor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.viewprofile.PMActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * The photo screens' taps lie on Robolectric's default screen or in a scroller on it;
 * they show their word or image. The add-photo tabs show their words.
 * On a phone of 360 x 740 dp a failed upload's remove shows an image.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoScreensReachTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private PhotoTestSupport backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aMatchsPhotoViewerScrollsToTheActionsBelowThePhoto() throws Exception {
        backend = new PhotoTestSupport("M200001", "oak123");
        PhotoViewer viewer = backend.matchPhotos();
        StartApp.assertTappable(viewer.findViewById(R.id.photo_basic_exp_action), viewer.findViewById(R.id.photo_exp_text),
                viewer.findViewById(R.id.photo_chat), viewer.findViewById(R.id.photo_chat_text), viewer.findViewById(R.id.ivAssistCall));
    }

    @Test
    public void aMailFromTheFirstMatchsPhotosMarksHerCard() throws Exception {
        // the card at the list's first position was never marked as mailed
        backend = new PhotoTestSupport("M200001", "oak123");
        PhotoViewer viewer = backend.matchPhotos();
        ViewProfileTest.tap(viewer.findViewById(R.id.photo_basic_exp_action));
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivity(), PMActivity.SEND_MESSAGE, new Intent());
        assertEquals(5, AppState.getInstance().Basiclist.get(0).LASTCOMMUNICATION);
    }

    @Test
    public void addPhotosTabsShowTheirLabelsAndTheCameraTabOpensItsPage() throws Exception {
        // the tabs hold their labels; the permission page and its button show only when asked for
        backend = new PhotoTestSupport("M200002", "pine456");
        AddPhotoScreen screen = backend.fromMenu(R.string.lp_addpto, AddPhotoScreen.class);
        StartApp.assertTappable(screen.mGallery, screen.mCamera);
        assertFalse(screen.enable_camera.isShown());
        screen.mCamera.performClick(); // no camera permission here: its page asks for it
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(screen.mGallery, screen.mCamera, screen.enable_camera);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aFailedUploadShowsItsRemove() throws Exception {
        // the row's remove was a blank square
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        backend = new PhotoTestSupport("M100001", "rose123");
        AddPhotoScreen screen = backend.fromMenu(R.string.lp_addpto, AddPhotoScreen.class);
        // meanwhile her photos reached the limit on another phone
        JsonArray photos = backend.server.store.member("M100001").getAsJsonArray("PHOTOS");
        while (photos.size() < 40) {
            photos.add("photos/M100001_" + (photos.size() + 1) + ".jpg");
        }
        screen.findViewById(R.id.camera_page).performClick();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).getNextStartedActivity().getAction());
        File shot = new File(AppState.getInstance().PhotoUri.getPath());
        shot.getParentFile().mkdirs();
        Files.copy(PhotoTestSupport.picture(dir.getRoot(), "shot.jpg", 400, 300).toPath(), shot.toPath());
        screen.onActivityResult(1080, Activity.RESULT_OK, null);
        Intent upload = shadowOf(screen).getNextStartedActivity();
        MultipleImageUploadActivity list = Robolectric.buildActivity(MultipleImageUploadActivity.class, upload).setup().get();
        // the server holds 40 photos: the upload fails and its row offers the retry and the remove
        PhotoTestSupport.await(() -> AppState.getInstance().push_photo_failed_count == 1);
        RecyclerView rows = list.findViewById(R.id.listGallery);
        PhotoTestSupport.await(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.failed).getVisibility() == View.VISIBLE);
        View remove = rows.getChildAt(0).findViewById(R.id.cancel1);
        StartApp.assertTappable(rows.getChildAt(0).findViewById(R.id.failed), remove);
        remove.performClick();
        assertEquals(0, AppState.getInstance().photo_upload_files.size());
    }
}
