package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.pcsUpdate;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.AddDetail.AddHobbiesPopup;

import app.prefs.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * 8.10 one missing detail and 8.11 hobbies, from the own profile's "add detail" rows (login, left
 * menu, own profile); 8.12 the "profile updated" screen after the promotion's lifestyle popup.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDetailsTest {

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
    public void lifestyleIsStoredAndTheUpdatedScreenShown() throws Exception {
        // as login leaves them for a member who has not given the habits yet
        for (String habit : new String[]{"Eating", "Drinking", "Smoking"}) {
            new PreferenceStore("RememberPassword").put(habit, "0");
        }
        // opened as the profile page's promotion opens it after an interest (ViewProfileFragment;
        // the stand-in's viewed profile has no PROFILECREATEDFOR for that path yet)
        Intent intent = new Intent().putExtra("ADDDETAIL", "1");
        AddDetailPopup popup = Robolectric.buildActivity(AddDetailPopup.class, intent).setup().get();
        // nothing chosen: the screen names what is missing and sends nothing
        popup.findViewById(R.id.next).performClick();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.errLifeStyleTxt).getVisibility());
        assertFalse(backend.member().has("EATING"));

        popup.findViewById(R.id.vegetarian).performClick();
        popup.findViewById(R.id.neverDrink).performClick();
        popup.findViewById(R.id.neverSmoke).performClick();
        popup.findViewById(R.id.next).performClick();
        EditTestSupport.await(popup::isFinishing);

        assertEquals("1", backend.member().get("EATING").getAsString());
        assertEquals("1", backend.member().get("DRINKING").getAsString());
        assertEquals("1", backend.member().get("SMOKING").getAsString());
        assertEquals(111, shadowOf(popup).getResultCode());
        // opened by the promotion (no "From"): the short "profile updated" screen follows
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(pcsUpdate.class.getName(), next.getComponent().getClassName());
        pcsUpdate updated = Robolectric.buildActivity(pcsUpdate.class, next).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(updated.isFinishing());
    }

    /** The value cell of the own profile's row with the label in the section's table. */
    private static TextView row(OwnProfileEdit own, int table, int label) {
        android.widget.TableLayout rows = own.findViewById(table);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.ViewGroup row = (android.view.ViewGroup) rows.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(own.getString(label))) {
                return (TextView) row.getChildAt(2);
            }
        }
        return null;
    }

    @Test
    public void siblingsAreAddedFromTheOwnProfile() throws Exception {
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        EditTestSupport.await(() -> row(own, R.id.own_family_tbl, R.string.vp_profile_brother) != null);
        TextView brothers = row(own, R.id.own_family_tbl, R.string.vp_profile_brother);
        assertEquals(own.getString(R.string.add_detail), brothers.getText().toString());
        brothers.performClick();
        AddDetailPopup popup = EditTestSupport.next(own, AddDetailPopup.class);
        assertEquals("4", popup.getIntent().getStringExtra("ADDDETAIL"));
        // nothing chosen: nothing is sent
        popup.findViewById(R.id.next).performClick();
        assertFalse(popup.isFinishing());
        popup.findViewById(R.id.increaseBrotherCount).performClick();
        popup.findViewById(R.id.next).performClick();
        EditTestSupport.await(() -> backend.member().has("BROTHERS"));
        assertEquals("1", backend.member().get("BROTHERS").getAsString());

        // the popup goes on to the next missing detail; back returns to the profile, which reloads
        popup.onBackPressed();
        EditTestSupport.back(popup, own);
        EditTestSupport.await(() -> row(own, R.id.own_family_tbl, R.string.vp_profile_brother) != null
                && "1".equals(row(own, R.id.own_family_tbl, R.string.vp_profile_brother).getText().toString()));
    }

    @Test
    public void hobbiesAreStoredUnderTheirSection() throws Exception {
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        EditTestSupport.await(() -> row(own, R.id.own_hobbies_tbl, R.string.vp_profile_music) != null);
        row(own, R.id.own_hobbies_tbl, R.string.vp_profile_music).performClick();
        AddHobbiesPopup popup = EditTestSupport.next(own, AddHobbiesPopup.class);
        assertEquals("vp profile music", popup.mBinding.contextualPromoTitle.getText().toString());
        popup.mBinding.button.performClick();
        assertEquals("Choose at least one.", ShadowToast.getTextOfLatestToast());

        popup.mBinding.jazz.performClick();
        popup.mBinding.acting.performClick();
        popup.mBinding.acting.performClick();
        assertFalse(popup.mBinding.acting.isSelected());
        popup.mBinding.button.performClick();
        EditTestSupport.await(popup::isFinishing);
        String jazz = ((TextView) popup.mBinding.jazz).getText().toString();
        assertEquals(jazz, backend.member().get("MUSIC").getAsString());
        assertFalse(backend.member().has("HOBBIES"));

        EditTestSupport.back(popup, own);
        EditTestSupport.await(() -> row(own, R.id.own_hobbies_tbl, R.string.vp_profile_music) != null
                && jazz.equals(row(own, R.id.own_hobbies_tbl, R.string.vp_profile_music).getText().toString()));
    }
}
