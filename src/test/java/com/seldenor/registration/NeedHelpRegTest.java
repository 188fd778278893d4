package com.seldenor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.seldenor.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** "Need help" of registration step 3: the about-me text is written with describe-me tags and hobbies. */
@RunWith(RobolectricTestRunner.class)
public class NeedHelpRegTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pickedTagsAndHobbiesAreAddedToTheAboutMeText() throws Exception {
        // as step 3 opens it
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NeedHelpReg.class)
                .putExtra("aboutme", "ABOUT ME").putExtra("DESCSELECTEDTAGS", "").putExtra("HOBBSELECTEDTAGS", "")
                .putExtra("HobbieAPI", "").putExtra("DescribeAPI", "");
        NeedHelpReg help = Robolectric.buildActivity(NeedHelpReg.class, in).setup().get();
        assertTrue(StartApp.waitFor(() -> "Caring".contentEquals(help.describe1.getText())));
        help.EditAboutme.setText("I am a teacher from Chennai.");
        help.describe1.performClick();
        help.hobbinterest2.performClick();
        help.actionDone.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
        String text = shadowOf(help).getResultIntent().getStringExtra("ABOUTMECONTENTWITHTAG");
        assertTrue(text, text.startsWith("I am a teacher from Chennai."));
        assertTrue(text, text.toLowerCase().contains("caring") && text.toLowerCase().contains("travel"));
    }
}
