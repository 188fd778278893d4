package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.search.SearchSelectList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 8.2/8.3 the edit host with the location form and its picker, 8.7 the contact details screen. */
@RunWith(RobolectricTestRunner.class)
public class EditFormsTest {

    private EditTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new EditTestSupport("M100002");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void locationFormLoadsTheMembersLocationAndTakesAPickedState() throws Exception {
        ActivityEditProfile host = Robolectric.buildActivity(ActivityEditProfile.class,
                new Intent().putExtra("editpart", ActivityEditProfile.EDIT_LOCATION)).setup().get();
        assertTrue(host.editFragment instanceof EditLocationFrag);
        EditText country = host.findViewById(R.id.edit_country_row);
        EditTestSupport.await(() -> country.getText().length() > 0);
        assertEquals(98, ((EditLocationFrag) host.editFragment).COUNTRYSELECTED);

        host.findViewById(R.id.edit_state_row).performClick();
        EditTestSupport.await(() -> host.mDrawerLayout.isDrawerOpen(GravityCompat.END));
        SearchSelectList picker = (SearchSelectList) host.getSupportFragmentManager().findFragmentById(R.id.right_menu_frame);
        String label = AppState.getInstance().Search_Array_List_Adpter.values.get(2).getValue();
        picker.onitemclick(2);
        assertEquals(label, ((EditText) host.findViewById(R.id.edit_state_row)).getText().toString());
        EditTestSupport.await(() -> !host.mDrawerLayout.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void partnerPreferenceFormShowsTheStoredAgesAndTheMatchMeter() throws Exception {
        ActivityEditProfile host = Robolectric.buildActivity(ActivityEditProfile.class,
                new Intent().putExtra("editpart", ActivityEditProfile.EDIT_PP_BASIC)).setup().get();
        BasicPPFrag form = (BasicPPFrag) host.editFragment;
        EditTestSupport.await(() -> form.STAGE > 0);
        assertEquals(30, form.STAGE);
        assertEquals(40, form.ENDAGE);
        TextView meter = host.findViewById(R.id.runonNumber);
        EditTestSupport.await(() -> meter.getText().toString().matches("(?s)\\d+.*match.*"));
        assertTrue(meter.getText().toString().startsWith(String.valueOf(OwnProfileEdit.searchCnt)));
    }

    @Test
    public void newEmailIsSavedOnlyWithTheRightPassword() throws Exception {
        ProfileContactInfoEditDetails edit = Robolectric.buildActivity(ProfileContactInfoEditDetails.class,
                new Intent().putExtra("evalue", "1").putExtra("oldemail", "divya@example.org")).setup().get();
        edit.findViewById(R.id.save_email).performClick();
        assertEquals(null, edit.alertDialog);
        ((EditText) edit.findViewById(R.id.new_edit_email_id)).setText("divya.rao@example.org");
        edit.findViewById(R.id.save_email).performClick();

        ((EditText) edit.alertDialog.findViewById(R.id.mem_password)).setText("wrong");
        edit.alertDialog.findViewById(R.id.submit_url).performClick();
        Intent[] shown = new Intent[1];
        EditTestSupport.await(() -> (shown[0] = shadowOf(edit).getNextStartedActivity()) != null);
        assertEquals("The password you entered is incorrect.", shown[0].getStringExtra("editcontent"));
        assertEquals("divya@example.org", backend.member().get("EMAIL").getAsString());

        edit.findViewById(R.id.save_email).performClick();
        ((EditText) edit.alertDialog.findViewById(R.id.mem_password)).setText("lotus456");
        edit.alertDialog.findViewById(R.id.submit_url).performClick();
        EditTestSupport.await(() -> (shown[0] = shadowOf(edit).getNextStartedActivity()) != null);
        assertEquals("Your contact details have been updated.", shown[0].getStringExtra("editcontent"));
        assertEquals("divya.rao@example.org", backend.member().get("EMAIL").getAsString());
    }

    @Test
    public void sectionWithoutAFormIsRefused() {
        ActivityEditProfile host = Robolectric.buildActivity(ActivityEditProfile.class,
                new Intent().putExtra("editpart", 6)).setup().get();
        assertTrue(host.isFinishing());
    }

    @Test
    public void contactDetailsAreShownAndOpenTheirEditor() throws Exception {
        ProfileContactInfo screen = Robolectric.buildActivity(ProfileContactInfo.class).setup().get();
        TextView email = screen.findViewById(R.id.contact_email_txt);
        EditTestSupport.await(() -> email.getText().toString().contains("@"));
        assertEquals("divya@example.org", email.getText().toString());
        screen.findViewById(R.id.edit_email_btn).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileContactInfoEditDetails.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("evalue"));
        assertEquals("divya@example.org", edit.getStringExtra("oldemail"));
    }
}
