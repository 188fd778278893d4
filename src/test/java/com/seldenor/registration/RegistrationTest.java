package com.seldenor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.seldenor.R;
import com.seldenor.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Registration: the steps from the register link to the new member's partner preferences. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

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
    public void stepOneWithNothingEnteredShowsTheProfileForError() throws Exception {
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        RegistrationFirstfrag first = (RegistrationFirstfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        assertNotNull(first);
        first.regonebinding.regSubmitOne.performClick();
        StartApp.waitFor(() -> first.regonebinding.errbywhomTxt.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, first.regonebinding.errbywhomTxt.getVisibility());
        assertEquals(reg.getString(R.string.errbywhom), first.regonebinding.errbywhomTxt.getText().toString());
    }
}
