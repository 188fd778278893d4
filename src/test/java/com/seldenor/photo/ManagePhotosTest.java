/*
 * Robolectric flows through the photo screens. Each test builds its own PhotoTestSupport for a
 * different member, and tearDown stops it. The second test chains the screens by hand: it takes
 * each intent a screen starts for a result and builds the next activity from it, going from
 * profile edit to ManagePhotos to PhotoViewer. It then checks the server store's PHOTOS array
 * after the viewer's menu actions.
 */
package com.seldenor.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.editprof.OwnProfileEdit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A match's photos full screen from the matches tab. Own profile (left menu), then "my
 * photos": the viewer's manage mode sets the main photo and deletes one.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagePhotosTest {

    private PhotoTestSupport backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aMatchsPhotosOpenFullScreenFromTheMatchesTab() throws Exception {
        backend = new PhotoTestSupport("M200001", "oak123");
        PhotoViewer viewer = backend.matchPhotos();
        assertEquals("M100001", AppState.getInstance().Basiclist.get(0).MATRIID);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.photo_view_action_expr_shrt).getVisibility());
    }

    @Test
    public void mainPhotoAndDelete() throws Exception {
        backend = new PhotoTestSupport("M100001", "rose123");
        OwnProfileEdit own = backend.fromMenu(R.string.lp_edit_prof, OwnProfileEdit.class);
        own.findViewById(R.id.edit_photo_lay).performClick();
        ShadowActivity.IntentForResult toManage = shadowOf(own).getNextStartedActivityForResult();
        assertEquals(1085, toManage.requestCode);
        ManagePhotos manage = Robolectric.buildActivity(ManagePhotos.class, toManage.intent).setup().get();
        Intent viewerIntent = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(1079, viewerIntent.getIntExtra("page_type", 0));
        PhotoViewer viewer = Robolectric.buildActivity(PhotoViewer.class, viewerIntent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager1);
        // The pager's adapter fills asynchronously. The wait ends once it shows two pages, one for
        // each photo stored for M100001.
        PhotoTestSupport.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        JsonArray photos = backend.server.store.member("M100001").getAsJsonArray("PHOTOS");
        // The path at index 1 is captured before the change. Once page 1 is made main, that path
        // should move to index 0 of the stored array.
        String second = photos.get(1).getAsString();

        pager.setCurrentItem(1);
        shadowOf(viewer).clickMenuItem(R.id.make_us_main);
        PhotoTestSupport.await(() -> backend.server.store.member("M100001").getAsJsonArray("PHOTOS").get(0).getAsString().equals(second));

        shadowOf(viewer).clickMenuItem(R.id.delete_photo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper for six seconds of simulated time runs the delayed work queued
        // after the delete is confirmed. The test then waits for the stored array to shrink from 2
        // to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        PhotoTestSupport.await(() -> backend.server.store.member("M100001").getAsJsonArray("PHOTOS").size() == 1);
    }
}
