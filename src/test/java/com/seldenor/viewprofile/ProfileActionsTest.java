/*
 * Opens each profile action screen directly with the extras the profile screen would put in its
 * intent. Each test first logs in by storing a member ID and a fresh server token in the shared
 * AppState. The backend is started before each test and stopped after it, and the API client is
 * reset then. A local await polls the main looper until a condition holds or ten seconds pass,
 * which covers screens that load from the backend. The tests then read views, result codes,
 * started intents and the server store, covering shortlisting, SMS behind the paid-member check,
 * phone numbers, horoscope, notes, a missing detail, rating and interest confirmation.
 */
package com.seldenor.viewprofile;

import com.seldenor.StartApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.home.NotesMenuActivity;
import com.seldenor.home.RateBar;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ConfirmeiPopupBinding;
import com.seldenor.viewmodel.confirmei.ConfirmEIPopupActivity;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.prefs.PreferenceStore;
import backend.BackendServer;
import backend.Store;

/**
 * The profile's action screens, opened with the intents the profile screen builds, against the
 * backend stand-in: confirm an interest, shortlist, SMS behind the paid-member check,
 * a missing detail, notes, horoscope, the rate-us prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActionsTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = StartApp.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
        ApiClient.reset();
    }

    /**
     * Sets the member and a token the server accepts without going through the login screen;
     * calling it again switches member in mid-test.
     */
    private void loginAs(String matriId) {
        AppState.getInstance().setMemberMatriID(matriId);
        AppState.getInstance().setMemberTokenID(server.store.newToken(matriId));
    }

    /**
     * Each round idles the main looper so posted callbacks run, then sleeps 10 ms so background
     * work can progress; past ten seconds the test fails instead of hanging.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("no answer from the backend stand-in");
            }
        }
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The cast is unchecked, so the ID must belong to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shortlistThenTakeOffTheShortlist() throws Exception {
        loginAs("M200001");
        // ShortlistProfileCheck N asks the screen to add the profile; the third open below
        // switches it to Y to remove it.
        Intent intent = new Intent().putExtra("MatriId", "M100001").putExtra("Member_Name", "Asha Kumar")
                .putExtra("ShortlistProfileCheck", "N").putExtra("SHORTLISTTOEI", true);
        ShortlistDialogActivity add = open(ShortlistDialogActivity.class, intent);
        // Result code 1032 comes back for a new shortlist, with OPEN_EI_PROMO returned alongside
        // it since SHORTLISTTOEI was set.
        await(() -> shadowOf(add).getResultCode() == 1032);
        assertEquals("TRUE", shadowOf(add).getResultIntent().getStringExtra("OPEN_EI_PROMO"));
        assertEquals("Asha Kumar has been shortlisted.", text(add, R.id.shortlist_message));
        assertTrue(server.store.member("M200001").get("SHORTLISTIDS").toString().contains("M100001"));

        // shortlisted already: a second shortlist is refused and nothing is returned
        ShortlistDialogActivity again = open(ShortlistDialogActivity.class, intent);
        // A refused duplicate sets no result, so the test waits for the progress bar to hide and
        // then expects RESULT_CANCELED.
        await(() -> again.findViewById(R.id.shortlist_progress).getVisibility() == View.GONE);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertEquals("Asha Kumar is already shortlisted.", text(again, R.id.shortlist_message));

        // putExtra changes the same intent object, so the Y flag is the only difference from the
        // first two opens; a removal returns 1021.
        ShortlistDialogActivity remove = open(ShortlistDialogActivity.class, intent.putExtra("ShortlistProfileCheck", "Y"));
        await(() -> shadowOf(remove).getResultCode() == 1021);
        assertFalse(server.store.member("M200001").get("SHORTLISTIDS").toString().contains("M100001"));
    }

    @Test
    public void smsNeedsAPaidMembership() throws Exception {
        loginAs("M200001"); // paid
        Intent intent = new Intent().putExtra("MatriId", "M100002").putExtra("Member_Name", "Divya Rao");
        SMSActivity paid = open(SMSActivity.class, intent);
        // For a paid member, the send button is enabled once the number has loaded.
        await(() -> paid.findViewById(R.id.sms_send).isEnabled());
        assertTrue(text(paid, R.id.sms_to).contains("+919840011002"));
        // an empty message is not sent
        paid.findViewById(R.id.sms_send).performClick();
        // Tapping send with an empty message starts no SMS intent.
        assertNull(shadowOf(paid).getNextStartedActivity());
        ((TextView) paid.findViewById(R.id.sms_message)).setText("Hello");
        paid.findViewById(R.id.sms_send).performClick();
        Intent sms = shadowOf(paid).getNextStartedActivity();
        // The message goes to the phone's SMS app through ACTION_SENDTO, with an smsto URI and the
        // text in sms_body.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+919840011002", sms.getDataString());
        assertEquals("Hello", sms.getStringExtra("sms_body"));

        loginAs("M200002"); // free
        SMSActivity free = open(SMSActivity.class, intent);
        // For a free member the test waits for loading to end, then expects a disabled button and
        // no number shown.
        await(() -> free.findViewById(R.id.sms_progress).getVisibility() == View.GONE);
        assertFalse(free.findViewById(R.id.sms_send).isEnabled());
        assertFalse(text(free, R.id.sms_to).contains("9840011002"));
    }

    /** The number's screen as the profile opens it (a profile photo not loaded: no bitmap). */
    private static Intent phone(String matriId, String name, String memberType, String protectedFlag) {
        // The shared member type and gender are set to match the extras put on the intent.
        AppState.getInstance().setMemberType(memberType);
        AppState.getInstance().setMemberGender("M");
        return new Intent().putExtra("MatriId", matriId).putExtra("Member_Name", name).putExtra("Member_type", memberType)
                .putExtra("viewprofilegender", "M").putExtra("Horo_Protected", protectedFlag);
    }

    @Test
    public void aFreeMemberIsOfferedTheUpgradeForANumberWithoutItsPhoto() throws Exception {
        loginAs("M200002");
        // No bitmap extra is passed, so the screen must fall back to the avatar drawable checked
        // below while the name appears in the message.
        ViewPhoneNoDialogActivity offer = open(ViewPhoneNoDialogActivity.class, phone("M100001", "Asha Kumar", "F", "N"));
        assertTrue(text(offer, R.id.comm_msg_det).contains("Asha Kumar"));
        assertEquals(R.drawable.add_photo_f_75x75_avatar,
                shadowOf(((android.widget.ImageView) offer.findViewById(R.id.comm_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aNumberViewedBeforeIsNotDialledForAProfileWithoutOne() throws Exception {
        loginAs("M200001");
        ViewPhoneNoDialogActivity asha = open(ViewPhoneNoDialogActivity.class, phone("M100001", "Asha Kumar", "P", "R"));
        // Waiting for the first profile's number proves that this member can see numbers at all
        // before the missing-number case is tried.
        await(() -> text(asha, R.id.txt_view_vp_mobile_no).contains("9840011001"));
        // Sara gave no mobile number
        BackendServer.Endpoint numbers = server.endpoint("appviewphoneno");
        // The existing handler is captured and wrapped, so the reply keeps every field except
        // MOBILENO.
        server.add("appviewphoneno", request -> {
            JsonObject reply = numbers.handle(request);
            reply.getAsJsonObject("PHONEDET").remove("MOBILENO");
            return reply;
        });
        ViewPhoneNoDialogActivity sara = open(ViewPhoneNoDialogActivity.class, phone("M100003", "Sara Thomas", "P", "R"));
        // The call button gets its listener once the reply arrives, so the test waits for it
        // before tapping.
        await(() -> sara.findViewById(R.id.vphone_call).hasOnClickListeners());
        sara.findViewById(R.id.vphone_call).performClick();
        // A reply without a mobile number must start no dial intent.
        assertNull(shadowOf(sara).getNextStartedActivity());
    }

    @Test
    public void aMemberWithoutAHoroscopeHasNoneToView() throws Exception {
        loginAs("M200001");
        // Horo_Check N tells the screen that the member has no horoscope, so the view button is
        // hidden and a message is shown instead.
        HoroDialogActivity none = open(HoroDialogActivity.class, new Intent().putExtra("MatriId", "M100003")
                .putExtra("Member_Name", "Sara Thomas").putExtra("Horo_Check", "N"));
        assertEquals(View.GONE, none.findViewById(R.id.horo_view).getVisibility());
        assertEquals("Sara Thomas has not added a horoscope yet.", text(none, R.id.horo_message));
    }

    @Test
    public void notesListDropsTheNoteDeletedOnTheProfile() throws Exception {
        loginAs("M200001");
        JsonObject note = new JsonObject();
        note.addProperty("COMMENTS", "Call on Sunday");
        note.addProperty("SAVEDTIME", 1L);
        JsonObject notes = new JsonObject();
        notes.add("M100001", note);
        // A note keyed by the profile's ID is written to the server store before the list screen
        // opens.
        server.store.member("M200001").add("NOTES", notes);

        ActivityController<NotesMenuActivity> controller = Robolectric.buildActivity(NotesMenuActivity.class).setup();
        NotesMenuActivity list = controller.get();
        ListView rows = list.findViewById(R.id.notes_list);
        // The notes list loads asynchronously; one row must appear before its text is checked.
        await(() -> rows.getAdapter().getCount() == 1);
        assertTrue(rows.getAdapter().getItem(0).toString().contains("Call on Sunday"));

        // the profile opened from row 0 deleted its note
        controller.pause();
        // The statics are set while the screen is paused, as the profile screen would set them
        // after deleting row 0's note; the checks below show that resume acts on them.
        NotesMenuActivity.delated_pos = 0;
        NotesMenuActivity.delete_vp_flag = true;
        controller.resume();
        // The row is gone right after resume, and the empty view is shown in its place.
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.notes_empty).getVisibility());
    }

    @Test
    public void addingADetailNeedsAChoice() {
        loginAs("M200001");
        // ADDREQUEST 1 selects which detail is asked for, and the title names it.
        AddRequestPopup popup = open(AddRequestPopup.class, new Intent().putExtra("ADDREQUEST", 1));
        assertEquals("Add your smoking habits", text(popup, R.id.add_request_title));
        // Saving with no choice made shows a toast and leaves the popup and its choices in place.
        popup.findViewById(R.id.add_request_save).performClick();
        assertEquals("Please choose or enter your smoking habits.", ShadowToast.getTextOfLatestToast());
        assertNotNull(popup.findViewById(R.id.add_request_choices));
    }

    @Test
    public void rateUsSendsOnlyGoodRatingsToTheStore() {
        loginAs("M200001");
        // The prompt's content value and both button labels come from the intent.
        Intent intent = new Intent().putExtra("Content", 3).putExtra("latertext", "Later").putExtra("submittext", "Rate");
        RateBar low = open(RateBar.class, intent);
        // shown now: the next prompt waits 15 days from this time
        assertTrue((long) PreferenceStore.getDefault().getValue("LastRateUsShownTime" + "M200001", 0L) > 0);
        ((RatingBar) low.findViewById(R.id.rate_stars)).setRating(2);
        // A rating of 2 only closes the prompt; no store page is opened.
        low.findViewById(R.id.rate_submit).performClick();
        assertNull(shadowOf(low).getNextStartedActivity());
        assertTrue(low.isFinishing());

        RateBar high = open(RateBar.class, intent);
        ((RatingBar) high.findViewById(R.id.rate_stars)).setRating(5);
        high.findViewById(R.id.rate_submit).performClick();
        // A rating of 5 opens a view intent instead of just closing.
        assertEquals(Intent.ACTION_VIEW, shadowOf(high).getNextStartedActivity().getAction());
    }

    /** The popup's layout binding (the content view's root). */
    private static ConfirmeiPopupBinding binding(Activity popup) {
        // The first child of the content frame is the root the popup inflated with data binding,
        // so its binding holds the popup's views.
        return DataBindingUtil.getBinding(((android.view.ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void interestIsConfirmedOrSkippedInThePopup() {
        loginAs("M200002");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper starts the popup for a result from a bare activity, and that intent is
        // replayed to build the popup.
        Constants.openConfirmEIpoup(profile, null, "M100001", "Asha Kumar", "27 Yrs, Chennai", "", "0");
        Intent asked = shadowOf(profile).getNextStartedActivityForResult().intent;
        ConfirmEIPopupActivity popup = Robolectric.buildActivity(ConfirmEIPopupActivity.class, asked).setup().get();
        ConfirmeiPopupBinding binding = binding(popup);
        assertEquals("Asha Kumar", binding.popupVpName.getText().toString());
        assertEquals("27 Yrs, Chennai", binding.popupVpText.getText().toString());
        binding.popupBtnYes.performClick();
        // Yes returns 1377, with Photo_allow echoing the 0 passed to the helper.
        assertEquals(1377, shadowOf(popup).getResultCode());
        assertEquals("0", shadowOf(popup).getResultIntent().getStringExtra("Photo_allow"));

        // The same intent builds a second popup to check the cancel path, which returns 1379.
        ConfirmEIPopupActivity skipped = Robolectric.buildActivity(ConfirmEIPopupActivity.class, asked).setup().get();
        binding(skipped).popupBtnCancel.performClick();
        assertEquals(1379, shadowOf(skipped).getResultCode());
    }
}
