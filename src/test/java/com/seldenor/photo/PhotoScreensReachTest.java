package com.seldenor.photo;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldenor.R;
import com.seldenor.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 43: the photo screens' taps lie on Robolectric's default screen or in a scroller on it;
 * issue 48: they show their word or image. Issue 47: the add-photo tabs show their words.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoScreensReachTest {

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
    public void addPhotosTabsShowTheirLabelsAndTheCameraTabOpensItsPage() throws Exception {
        // issue 47: the tabs hold their labels; the permission page and its button show only when asked for
        backend = new PhotoTestSupport("M200002", "pine456");
        AddPhotoScreen screen = backend.fromMenu(R.string.lp_addpto, AddPhotoScreen.class);
        StartApp.assertTappable(screen.mGallery, screen.mCamera);
        assertFalse(screen.enable_camera.isShown());
        screen.mCamera.performClick(); // no camera permission here: its page asks for it
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(screen.mGallery, screen.mCamera, screen.enable_camera);
    }
}

