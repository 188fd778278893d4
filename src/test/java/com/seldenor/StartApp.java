package com.seldenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import backend.BackendServer;
import backend.Store;

/**
 * The program's start (README): starts the backend stand-in, launches the launcher (SplashScreen)
 * under Robolectric, prints the text each screen shows and saves a PNG of it under
 * target/screens/. With -Dlogin=MATRIID:PASSWORD it logs in through the form and shows HomeScreen
 * and its left menu.
 *
 *   mvn -q test -Dtest=StartApp -Dlogin=MATRIID:PASSWORD
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = startBackend();
        try {
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            idle();
            show("splash", splash);
            String login = System.getProperty("login", "");
            if (!login.contains(":")) {
                System.out.println("(give -Dlogin=MATRIID:PASSWORD to log in)");
                return;
            }
            ((EditText) splash.findViewById(R.id.login_username)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) splash.findViewById(R.id.login_password)).setText(login.substring(login.indexOf(':') + 1));
            splash.findViewById(R.id.login_button).performClick();
            Intent next = waitForStart(splash);
            if (next == null) {
                System.out.println("Not logged in: " + ShadowToast.getTextOfLatestToast());
                show("login_error", splash);
                return;
            }
            HomeScreen home = Robolectric.buildActivity(HomeScreen.class, next).setup().get();
            idle();
            show("home", home);
            home.drawerLayout.openDrawer(home.findViewById(R.id.left_drawer), false);
            idle();
            show("home_menu", home.findViewById(R.id.left_drawer));
        } finally {
            backend.stop();
        }
    }

    /**
     * Logs in through SplashScreen's form as the program does and returns the HomeScreen it
     * starts (null when the login failed); the session of an earlier test is cleared first, and
     * the stored one too, as a logout does (else the splash resumes it alongside this login).
     */
    public static HomeScreen login(String matriId, String password) throws Exception {
        AppState.getInstance().ClearAllValues();
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("RememberPassword", 0).edit().clear().commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText(matriId);
        splash.passwordTxt.setText(password);
        splash.loginBtn.performClick();
        Intent next = waitForStart(splash);
        return next == null ? null : Robolectric.buildActivity(HomeScreen.class, next).setup().get();
    }

    /** The requests of the last test's app. */
    private static okhttp3.Dispatcher calls;

    /** The screens the last test opened. */
    private static final List<Activity> opened = new ArrayList<>();

    /**
     * Lets the last test's replies that are still on their way (its pager loading its pages) land
     * on its screens before this test clears the session whose lists those screens count; then
     * takes those screens' views off their windows, so that a later reply or timer of theirs lays
     * out nothing (a pager measured after the clear finds fewer profiles than it shows).
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; calls != null && calls.runningCallsCount() > 0 && i < 100; i++) {
            Thread.sleep(20);
        }
        idle();
        for (Activity screen : opened) {
            if (screen.getWindow() != null && screen.getWindow().peekDecorView() != null) {
                ((ViewGroup) screen.getWindow().peekDecorView()).removeAllViews();
            }
        }
        opened.clear();
    }

    /**
     * The stand-in with the app pointed at it: on the port an earlier test's stand-in had (the
     * app's static services keep the address they were made with), else on a free one.
     */
    public static BackendServer startBackend() throws Exception {
        settle();
        String host = System.getProperty("backend.host", "");
        BackendServer backend = null;
        for (int tries = 0; backend == null; tries++) {
            try {
                backend = BackendServer.start(host.isEmpty() || tries == 50 ? 0 : Integer.parseInt(host.substring(host.indexOf(':') + 1)), Store.DEFAULT_SEED);
            } catch (java.net.BindException e) {
                Thread.sleep(100); // the last stand-in's port is not free yet
            }
        }
        System.setProperty("backend.host", backend.hostAndPort());
        ApiClient.reset();
        calls = ApiClient.getInstance().getHttpClient().dispatcher();
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity screen, android.os.Bundle state) { opened.add(screen); }
            @Override public void onActivityStarted(Activity screen) { }
            @Override public void onActivityResumed(Activity screen) { }
            @Override public void onActivityPaused(Activity screen) { }
            @Override public void onActivityStopped(Activity screen) { }
            @Override public void onActivitySaveInstanceState(Activity screen, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity screen) { }
        });
        return backend;
    }

    /** Runs the main looper until the condition holds (replies come back on it), at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The next activity the given one starts, once a reply has made it start one. */
    public static Intent waitForStart(Activity from) throws InterruptedException {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null || ShadowToast.shownToastCount() > 0);
        return next[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void show(String name, Activity activity) throws Exception {
        show(name, activity.getWindow().getDecorView());
    }

    /** Prints the texts the view shows and saves it as target/screens/NAME.png. */
    public static void show(String name, View view) throws Exception {
        System.out.println("=== " + name);
        printTexts(view);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(saved " + file.getPath() + ")");
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            System.out.println("[" + (edit.getText().length() > 0 ? edit.getText() : edit.getHint()) + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * Why a member cannot reach the view, or null when she can: it is shown, has a size and lies
     * on its window, or inside a scroller on the window that moves the way it lies off
     * (ScrollView, NestedScrollView, lists and a vertical RecyclerView up and down; a ViewPager,
     * HorizontalScrollView and a horizontal RecyclerView across).
     */
    public static String unreachable(View view) {
        if (!view.isShown()) {
            return "not shown";
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "of size " + view.getWidth() + " x " + view.getHeight();
        }
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        for (ViewParent up = view.getParent(); up instanceof View; up = up.getParent()) {
            View parent = (View) up;
            at.offset(Math.round(child.getX()) - parent.getScrollX(), Math.round(child.getY()) - parent.getScrollY());
            RecyclerView.LayoutManager manager = parent instanceof RecyclerView ? ((RecyclerView) parent).getLayoutManager() : null;
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof AbsListView
                    || manager != null && manager.canScrollVertically()) {
                scrollInto(at, parent.getHeight(), false);
            }
            if (parent instanceof HorizontalScrollView || parent instanceof ViewPager
                    || manager != null && manager.canScrollHorizontally()) {
                scrollInto(at, parent.getWidth(), true);
            }
            if (at.left < -1 || at.top < -1 || at.right > parent.getWidth() + 1 || at.bottom > parent.getHeight() + 1) {
                return "at " + at.toShortString() + " in " + name(parent) + " of " + parent.getWidth() + " x " + parent.getHeight();
            }
            child = parent;
        }
        return null;
    }

    /** Where the view lies on its window. */
    public static Rect where(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Moves the place to where the scroller can bring it into its length (as much of it as fits). */
    private static void scrollInto(Rect at, int length, boolean across) {
        int size = Math.min(across ? at.width() : at.height(), length);
        int start = Math.max(0, Math.min(across ? at.left : at.top, length - size));
        if (across) {
            at.set(start, at.top, start + size, at.bottom);
        } else {
            at.set(at.left, start, at.right, start + size);
        }
    }

    /** Fails naming each view that a member cannot reach, and why. */
    public static void assertReachable(View... views) {
        List<String> faults = new ArrayList<>();
        for (View view : views) {
            String why = unreachable(view);
            if (why != null) {
                faults.add(name(view) + " " + why);
            }
        }
        if (!faults.isEmpty()) {
            throw new AssertionError("not reachable: " + faults);
        }
    }

    /**
     * Fails naming each view that a member cannot reach (unreachable) or that shows neither a
     * word nor an image, itself or through a view inside it of a size: a tap on it would show
     * nothing.
     */
    public static void assertTappable(View... views) {
        List<String> faults = new ArrayList<>();
        for (View view : views) {
            String why = unreachable(view);
            if (why == null && !showsWordOrImage(view)) {
                why = "shows no word or image";
            }
            if (why != null) {
                faults.add(name(view) + " " + why);
            }
        }
        if (!faults.isEmpty()) {
            throw new AssertionError("not tappable: " + faults);
        }
    }

    private static boolean showsWordOrImage(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0
                || view instanceof EditText && ((TextView) view).getHint() != null)
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWordOrImage(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name += " " + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                name += " " + view.getId();
            }
        }
        return view instanceof TextView ? name + " \"" + ((TextView) view).getText() + "\"" : name;
    }
}
