/*
 * Robolectric tests open ViewFacebookProfile for the member named in the "VIEWEDID" extra, against
 * a PhotoTestSupport backend created for M200001. Each test builds the screen through open and
 * then reads the views held by its fbViewProfileLayBinding. The backend is set up again before
 * each test and stopped after it.
 */
package com.seldenor.newviewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.photo.PhotoTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a member's social badge verified, as another member sees it (with its back arrow). */
@RunWith(RobolectricTestRunner.class)
public class ViewFacebookProfileTest {

    private PhotoTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new PhotoTestSupport("M200001");
        // Only M100001 is given an "FBID", so M100002, opened in the second test, has no badge.
        backend.server.store.member("M100001").addProperty("FBID", "fb-7");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ViewFacebookProfile open(String viewed) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewFacebookProfile.class).putExtra("VIEWEDID", viewed);
        ViewFacebookProfile screen = Robolectric.buildActivity(ViewFacebookProfile.class, intent).setup().get();
        PhotoTestSupport.await(() -> true);
        // The pause sits between two waits so that replies started during setup have time to reach
        // the screen before a test reads it.
        Thread.sleep(300);
        PhotoTestSupport.await(() -> true);
        return screen;
    }

    @Test
    public void showsTheVerifiedDetails() throws Exception {
        ViewFacebookProfile screen = open("M100001");
        // The progress view turns GONE once the details are shown, so the assertions below only
        // run after that.
        PhotoTestSupport.await(() -> screen.fbViewProfileLayBinding.startProgress.getVisibility() == View.GONE);
        assertEquals(": Asha Kumar", screen.fbViewProfileLayBinding.nameValueTxt.getText().toString());
        assertEquals(": female", screen.fbViewProfileLayBinding.genderValueTxt.getText().toString());
        assertEquals(2, screen.fbViewProfileLayBinding.photosRecyclerView.getAdapter().getItemCount());
        // the back arrow's image
        StartApp.assertTappable(screen.fbViewProfileLayBinding.backArrow);
        screen.fbViewProfileLayBinding.backArrow.performClick();
        // The back arrow's tap finishes the activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMemberWithoutTheBadgeShowsNothing() throws Exception {
        ViewFacebookProfile screen = open("M100002");
        // Without the badge, the progress stays visible and the heading never shows the fb_details
        // text.
        assertEquals(View.VISIBLE, screen.fbViewProfileLayBinding.startProgress.getVisibility());
        assertTrue(!screen.fbViewProfileLayBinding.fbNameTxt.getText().toString().startsWith(screen.getString(R.string.fb_details)));
    }
}
