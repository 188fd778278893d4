package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seldenor.PCScontextualpromo;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.pcsUpdate;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.AddDetail.AddHobbiesPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * 8.10 one missing detail and 8.11 hobbies, from the own profile's "add detail" rows (login, left
 * menu, own profile); 8.12 the promotion after a second interest from a matched profile, its
 * lifestyle popup and the "profile updated" screen (login, matches tab, a match card).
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
        // a free member without habits given opens her first match card from the matches tab
        HomeScreen.tab_selected = 0;
        com.seldenor.common.Constants.search_by_ID = false; // as a search by id elsewhere may leave it
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.changeMenu(R.id.action_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        EditTestSupport.await(() -> !tab.loading && tab.listview.findViewHolderForAdapterPosition(0) != null);
        ViewProfileTest.tap(tab.listview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.SingleProfile));
        ActivityController<ViewProfilePagerActivity> opened =
                Robolectric.buildActivity(ViewProfilePagerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ViewProfilePagerActivity pager = opened.get();
        // her first interest (to a profile its member created herself) goes out after its undo bar
        EditTestSupport.await(() -> ViewProfileTest.shown(pager) != null && ViewProfileTest.shown(pager).loadingViewprofileSecs > 0);
        ViewProfileTest.tap(ViewProfileTest.shown(pager).tv_vp_innerlay_int_mail_sub);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String first = ViewProfileTest.shown(pager).profileMatriId;
        EditTestSupport.await(() -> backend.server.store.interest("M100002", first) != null);
        // the second, to the next profile, brings the promotion for her lifestyle
        ViewProfileTest.tap(ViewProfileTest.shown(pager).next);
        EditTestSupport.await(() -> pager.vpViewPager.getCurrentItem() == 1 && ViewProfileTest.shown(pager) != null
                && ViewProfileTest.shown(pager).loadingViewprofileSecs > 0);
        String second = ViewProfileTest.shown(pager).profileMatriId;
        ViewProfileTest.tap(ViewProfileTest.shown(pager).tv_vp_innerlay_int_mail_sub);
        PCScontextualpromo promo = EditTestSupport.next(pager, PCScontextualpromo.class);
        assertEquals(promo.getString(R.string.PCS_CONTEXTUAL_LIFESTYLE), promo.PCSContent.getText().toString());
        promo.submit.performClick();
        // back on the profile: the interest is sent and the lifestyle popup opens
        opened.pause().resume();
        EditTestSupport.await(() -> backend.server.store.interest("M100002", second) != null);
        AddDetailPopup popup = EditTestSupport.next(pager, AddDetailPopup.class);
        assertEquals("1", popup.getIntent().getStringExtra("ADDDETAIL"));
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
        // the short "profile updated" screen follows and closes by itself
        pcsUpdate updated = EditTestSupport.next(popup, pcsUpdate.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(updated.isFinishing());
    }

    /** The value cell of the own profile's row with the label in the section's table. */
    static TextView row(OwnProfileEdit own, int table, int label) {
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
    public void mothersRetiredIsSavedAsRetiredNotProfessional() throws Exception {
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        // her mother's occupation is missing: its completion card opens the popup
        EditTestSupport.await(() -> own.profileComp != null && own.ed_view_pager.getAdapter() != null);
        int card = 0;
        while (!own.profileComp.get(card).text.equals(own.getString(R.string.PCS_MOTHER_OCC))) card++;
        own.ed_view_pager.setCurrentItem(card, false);
        own.submit_data[card].performClick();
        AddDetailPopup popup = EditTestSupport.next(own, AddDetailPopup.class);
        assertEquals("3", popup.getIntent().getStringExtra("ADDDETAIL"));
        popup.findViewById(R.id.Retired).performClick();
        popup.findViewById(R.id.next).performClick();
        EditTestSupport.await(() -> backend.member().has("MOTHEROCCUPATION"));
        // the mother's codes: 1 homemaker, 2 employed, 3 business, 4 professional, 5 retired, 6 passed away
        assertEquals("5", backend.member().get("MOTHEROCCUPATION").getAsString());
    }

    @Test
    public void hobbiesAreStoredUnderTheirSection() throws Exception {
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        EditTestSupport.await(() -> row(own, R.id.own_hobbies_tbl, R.string.vp_profile_music) != null);
        row(own, R.id.own_hobbies_tbl, R.string.vp_profile_music).performClick();
        AddHobbiesPopup popup = EditTestSupport.next(own, AddHobbiesPopup.class);
        assertEquals(popup.getString(R.string.vp_profile_music), popup.mBinding.contextualPromoTitle.getText().toString());
        popup.mBinding.button.performClick();
        assertEquals("Choose at least one.", ShadowToast.getTextOfLatestToast());

        popup.mBinding.jazz.performClick();
        popup.mBinding.acting.performClick();
        popup.mBinding.acting.performClick();
        assertFalse(popup.mBinding.acting.isSelected());
        popup.mBinding.button.performClick();
        EditTestSupport.await(popup::isFinishing);
        String jazz = popup.mBinding.jazz.getText().toString();
        assertEquals(jazz, backend.member().get("MUSIC").getAsString());
        assertFalse(backend.member().has("HOBBIES"));

        EditTestSupport.back(popup, own);
        EditTestSupport.await(() -> row(own, R.id.own_hobbies_tbl, R.string.vp_profile_music) != null
                && jazz.equals(row(own, R.id.own_hobbies_tbl, R.string.vp_profile_music).getText().toString()));
    }
}
