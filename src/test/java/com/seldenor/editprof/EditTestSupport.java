package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.search.SearchSelectList;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import backend.BackendServer;
import backend.Store;

/** The backend stand-in with a member logged in (session as login leaves it). */
class EditTestSupport {

    final BackendServer server;
    final String matriId;

    EditTestSupport(String matriId) throws Exception {
        this.matriId = matriId;
        server = StartApp.startBackend();
        AppState.getInstance().setMemberMatriID(matriId);
        AppState.getInstance().setMemberTokenID(server.store.newToken(matriId));
        AppState.getInstance().setMemberGender(server.store.member(matriId).get("GENDER").getAsString());
    }

    JsonObject member() {
        return server.store.member(matriId);
    }

    /** The completeness the stand-in reports for the member. */
    int completeness() {
        return backend.EditProfileEndpoints.completeness(member());
    }

    /**
     * Logs the member in from the start (SplashScreen's form) and opens the left-menu entry's
     * screen from HomeScreen: the own profile, once loaded.
     */
    OwnProfileEdit ownProfile(String password, int menuEntry) throws Exception {
        com.seldenor.home.HomeScreen home = StartApp.login(matriId, password);
        home.onLeftMenuSelected(menuEntry);
        OwnProfileEdit own = next(home, OwnProfileEdit.class);
        await(() -> own.findViewById(R.id.own_location_txt) != null);
        return own;
    }

    /** The activity `from` has started (for a result or not), set up; it must be of the type. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** `from` has finished: its result goes back to `to`, which started it. */
    static void back(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The save's result popup over `form`: its text; closing it hands its result back to the form. */
    static String closeResult(Activity form) throws InterruptedException {
        EditSuccessPopup popup = next(form, EditSuccessPopup.class);
        popup.findViewById(R.id.success_cancel).performClick();
        back(popup, form);
        return popup.getIntent().getStringExtra("editcontent");
    }

    /** Opens the form's single-choice picker by its row and picks the entry with the key. */
    static void pick(ActivityEditProfile host, int row, int key) throws InterruptedException {
        host.findViewById(row).performClick();
        await(() -> host.mDrawerLayout.isDrawerOpen(GravityCompat.END) && AppState.getInstance().Search_Array_List_Adpter != null);
        List<ArrayClass> values = AppState.getInstance().Search_Array_List_Adpter.values;
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getKey() == key) {
                ((SearchSelectList) host.getSupportFragmentManager().findFragmentById(R.id.right_menu_frame)).onitemclick(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no entry " + key);
    }

    /** Opens the form's multiple-choice picker by its row, ticks the entries with the keys, and is done. */
    static void pickAll(ActivityEditProfile host, int row, int... keys) throws InterruptedException {
        host.findViewById(row).performClick();
        await(() -> host.mDrawerLayout.isDrawerOpen(GravityCompat.END) && AppState.getInstance().Search_multi_List_Adpter != null);
        EditProfMultiSrchSelectList picker = (EditProfMultiSrchSelectList) host.getSupportFragmentManager().findFragmentById(R.id.right_menu_frame);
        List<ChkBoxArrayClass> values = AppState.getInstance().Search_multi_List_Adpter.values;
        for (int key : keys) {
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).key == key && !values.get(i).isChecked) {
                    picker.onItemClick(null, i);
                }
            }
        }
        picker.deliver();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void stop() {
        server.stop();
        ApiClient.reset();
    }

    /** Runs the main looper, its clock moving on (delayed posts run), until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
