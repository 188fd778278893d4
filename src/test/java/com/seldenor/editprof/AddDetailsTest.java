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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** 8.10 one missing detail, 8.11 hobbies, 8.12 the "profile updated" screen, against the stand-in. */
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

    @Test
    public void hobbiesAreStoredUnderTheirSection() throws Exception {
        AddHobbiesPopup popup = Robolectric.buildActivity(AddHobbiesPopup.class, new Intent()
                .putExtra("From", "EditProfile").putExtra("HobbiesType", "vp profile music")).setup().get();
        assertEquals("vp profile music", popup.mBinding.contextualPromoTitle.getText().toString());
        popup.mBinding.button.performClick();
        assertEquals("Choose at least one.", ShadowToast.getTextOfLatestToast());

        popup.mBinding.jazz.performClick();
        popup.mBinding.acting.performClick();
        popup.mBinding.acting.performClick();
        assertFalse(popup.mBinding.acting.isSelected());
        popup.mBinding.button.performClick();
        EditTestSupport.await(popup::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(((TextView) popup.mBinding.jazz).getText().toString(), backend.member().get("MUSIC").getAsString());
        assertFalse(backend.member().has("HOBBIES"));
        assertEquals(111, shadowOf(popup).getResultCode());
    }
}
