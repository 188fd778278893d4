package com.seldenor.photo;

import com.seldenor.R;
import com.seldenor.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 43: the photo screens' taps lie on Robolectric's default screen or in a scroller on it;
 * issue 48: they show their word or image.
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
}

