/*
 * Tests three screens on their own. The education picker is built from an intent with preselected
 * keys, and its returned list is read back. The contact filter is reached from login and the
 * advanced settings, its saved option is checked in the backend member record, and its toast is
 * checked. The edit result popup is built directly from intent extras, with its photo offer
 * controlled by the member stats in AppState.
 */
package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.EducationFilterDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** 8.8 the contact filter and its education picker, 8.9 the edit result popup. */
@RunWith(RobolectricTestRunner.class)
public class EditScreensTest {

    @Test
    public void educationPickerKeepsAnyApartFromTheRest() {
        // Key 0 arrives as already selected, so the first entry starts checked.
        Intent intent = new Intent().putIntegerArrayListExtra("SelectedEducationsKeys", new ArrayList<>(Arrays.asList(0)));
        EducationFilterActivity picker = Robolectric.buildActivity(EducationFilterActivity.class, intent).setup().get();
        assertTrue(picker.educations.get(0).isChecked);
        // Measuring and laying out make the RecyclerView create its rows; without this getChildAt
        // would return null.
        picker.binding.rvEducations.measure(0, 0);
        picker.binding.rvEducations.layout(0, 0, 1000, 4000);
        CheckBox bachelor = picker.binding.rvEducations.getChildAt(1).findViewById(R.id.cbEducation);
        // Ticking the second entry must untick the first, so that entry is never checked together
        // with another.
        bachelor.performClick();
        assertFalse(picker.educations.get(0).isChecked);
        assertTrue(picker.educations.get(1).isChecked);

        picker.binding.tvSubmit.performClick();
        // Submit returns RESULT_OK with the list under SelectedEducationsList, whose second entry
        // has key 555 and stays checked.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<EducationFilterDAO> result = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedEducationsList");
        assertEquals(555, result.get(1).key);
        assertTrue(result.get(1).isChecked);
    }

    @Test
    public void contactFilterFromTheAdvancedSettingsSavesTheChosenOption() throws Exception {
        EditTestSupport backend = new EditTestSupport("M100002");
        try {
            com.seldenor.StartApp.login("M100002", "lotus456");
            // the settings screen (its starter from HomeScreen is the settings part's)
            com.seldenor.home.SettingsFragment settings = Robolectric.buildActivity(com.seldenor.home.SettingsFragment.class).setup().get();
            settings.findViewById(R.id.advanced_settings).performClick();
            com.seldenor.settings.AdvancedSettings advanced = EditTestSupport.next(settings, com.seldenor.settings.AdvancedSettings.class);
            advanced.findViewById(R.id.settings_contact_filter).performClick();
            contactfilter screen = EditTestSupport.next(advanced, contactfilter.class);
            // The scroll view becomes visible once the filter has loaded, which settles the option
            // buttons.
            EditTestSupport.await(() -> screen.scrollview.getVisibility() == View.VISIBLE);
            // With no saved filter, option 1 starts checked; clicking it again and saving must
            // store OPTIONTOCONTACT as "0".
            assertTrue(screen.privacy1.isChecked());
            screen.privacy1.performClick();
            screen.actionDone.performClick();
            EditTestSupport.await(() -> backend.member().has("CONTACTFILTER"));
            // The save is confirmed by this toast text as well as by the stored record.
            EditTestSupport.await(() -> "Your contact filter has been saved.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("0", backend.member().getAsJsonObject("CONTACTFILTER").get("OPTIONTOCONTACT").getAsString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void resultPopupShowsTickOrErrorAndOffersAPhotoOnlyWithoutOne() {
        java.util.Map<String, Object> stats = AppState.getInstance().getMemberStats();
        // With PHOTOAVAILABLE set to "N", the popup offers adding a photo.
        stats.put("PHOTOAVAILABLE", "N");
        EditSuccessPopup ok = Robolectric.buildActivity(EditSuccessPopup.class, new Intent()
                .putExtra("editcontent", "Saved").putExtra("successFailure", true)).setup().get();
        assertEquals(View.VISIBLE, ok.add_photo_lyt.getVisibility());
        assertEquals(R.drawable.edit_tick, shadowOf(((android.widget.ImageView) ok.findViewById(R.id.status_img)).getDrawable()).getCreatedFromResId());

        stats.put("PHOTOAVAILABLE", "Y");
        // Without a successFailure extra the popup shows the error mark, and with PHOTOAVAILABLE
        // set to "Y" the photo offer is gone.
        EditSuccessPopup failed = Robolectric.buildActivity(EditSuccessPopup.class, new Intent()
                .putExtra("editcontent", "Not saved")).setup().get();
        assertEquals(View.GONE, failed.add_photo_lyt.getVisibility());
        assertEquals(R.drawable.edit_error, shadowOf(((android.widget.ImageView) failed.findViewById(R.id.status_img)).getDrawable()).getCreatedFromResId());
        // The cancel button finishes the popup.
        failed.findViewById(R.id.success_cancel).performClick();
        assertTrue(failed.isFinishing());
    }
}
