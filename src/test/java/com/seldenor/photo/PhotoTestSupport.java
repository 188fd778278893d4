package com.seldenor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.search.SearchResultFragment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.model.MemberProfile;
import backend.BackendServer;
import backend.Store;

/** The backend stand-in with a logged-in member (session, gender, photo domain as login leaves them), and pictures made on the spot. */
public class PhotoTestSupport {

    public final BackendServer server;
    /** The HomeScreen the login opened (null when the session was only set up). */
    public HomeScreen home;

    /** The stand-in, and the member logged in from the start (SplashScreen's form). */
    public PhotoTestSupport(String matriId, String password) throws Exception {
        server = StartApp.startBackend();
        home = StartApp.login(matriId, password);
    }

    /** Taps a row of HomeScreen's left menu (it must be there) and builds the screen it starts, which must be of the given class. */
    public <T extends Activity> T fromMenu(int menuRow, Class<T> screen) {
        assertTrue(home.menuList.stream().anyMatch(row -> row.menuName == menuRow));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what HomeScreen started on its own
        }
        home.onLeftMenuSelected(menuRow);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The matches tab (HomeScreen's first) and the photos of its top card, as the card's photo opens them. */
    public PhotoViewer matchPhotos() throws InterruptedException {
        HomeScreen.tab_selected = 0;
        home.changeMenu(R.id.action_home, 0);
        SearchResultFragment matches = (SearchResultFragment) home.currentFragment;
        // the tab's fragment is shown by a pending transaction: wait for its view and its first page
        await(() -> matches.getView() != null && !matches.loading && !AppState.getInstance().Basiclist.isEmpty());
        matches.PhotoInvoke(0, null);
        PhotoViewer viewer = Robolectric.buildActivity(PhotoViewer.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        return viewer;
    }

    public PhotoTestSupport(String matriId) throws Exception {
        server = StartApp.startBackend();
        AppState.getInstance().ClearAllValues(); // an earlier test's session and upload queue
        AppState.getInstance().setMemberMatriID(matriId);
        AppState.getInstance().setMemberTokenID(server.store.newToken(matriId));
        AppState.getInstance().setPhotoDomain(server.hostAndPort());
        AppState.getInstance().setMemberGender(server.store.member(matriId).get("GENDER").getAsString());
        MemberProfile.MemberStats stats = new MemberProfile.MemberStats();
        stats.NOOFPHOTOS = server.store.member(matriId).getAsJsonArray("PHOTOS").size();
        stats.PHOTOAVAILABLE = stats.NOOFPHOTOS > 0 ? "Y" : "N";
        AppState.getInstance().SetMemberStats(stats);
    }

    public void stop() {
        server.stop();
        ApiClient.reset();
    }

    /** A JPEG of one colour, width x height, in dir. */
    public static File picture(File dir, String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
