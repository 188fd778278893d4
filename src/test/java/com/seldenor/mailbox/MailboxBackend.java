package com.seldenor.mailbox;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import com.seldenor.modifiedunified.Unified_frag_for_list;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.params.ApiUrlBuilder;
import backend.BackendServer;
import backend.Store;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The backend stand-in for the mailbox tests: start/stop, log a seeded member in (or through the
 * login form into the mailbox tab), wait for replies.
 */
class MailboxBackend {
    BackendServer server;
    HomeScreen home;

    void start() throws Exception {
        server = StartApp.startBackend();
    }

    void stop() {
        server.stop();
        ApiClient.reset();
        // a filter applied just before the end leaves its flag (a static) set until its reply: the next
        // mailbox's first reply then rebuilds only the pending tab and the accepted tab stays selected
        UnifiedHomeFragment.changePendingTab = false;
    }

    /** The member is the app's logged-in member (a fresh session). */
    void login(String matriId, String gender, String type) {
        AppState.getInstance().setMemberMatriID(matriId);
        AppState.getInstance().setMemberGender(gender);
        AppState.getInstance().setMemberType(type);
        AppState.getInstance().setMemberTokenID(server.store.newToken(matriId));
    }

    /** The mailbox page of that spinner and tab ("01" accepted, "10" sent, ...), once it shows its rows. */
    Unified_frag_for_list page(String adapterfor) {
        Unified_frag_for_list[] page = new Unified_frag_for_list[1];
        waitFor(() -> {
            for (Fragment child : home.mail_box_fragment.getChildFragmentManager().getFragments()) {
                Unified_frag_for_list list = child instanceof Unified_frag_for_list ? (Unified_frag_for_list) child : null;
                if (list != null && adapterfor.equals(list.adapterfor) && list.isResumed() && (!list.UnifiedDataset.isEmpty() || list.unified_try_again_layout.getVisibility() == View.VISIBLE)) {
                    page[0] = list;
                }
            }
            return page[0] != null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        page[0].mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page[0].mRecyclerView.layout(0, 0, 480, 800);
        return page[0];
    }

    /** The member logs in (SplashScreen) and opens the mailbox tab: its pending list, once it shows a row. */
    Unified_frag_for_list pendingTab(String matriId, String password) throws Exception {
        home = StartApp.login(matriId, password);
        home.changeMenu(R.id.action_mailbox_tab, 0);
        waitFor(() -> home.mail_box_fragment != null && home.mail_box_fragment.isResumed() && pendingList(home.mail_box_fragment) != null
                && pendingList(home.mail_box_fragment).UnifiedDataset != null && !pendingList(home.mail_box_fragment).UnifiedDataset.isEmpty());
        Unified_frag_for_list pending = pendingList(home.mail_box_fragment);
        pending.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pending.mRecyclerView.layout(0, 0, 480, 800);
        return pending;
    }

    static Unified_frag_for_list pendingList(UnifiedHomeFragment mailbox) {
        for (Fragment child : mailbox.getChildFragmentManager().getFragments()) {
            if (child instanceof Unified_frag_for_list) {
                return (Unified_frag_for_list) child;
            }
        }
        return null;
    }

    /** The last row of the list (the first one may be the highlights header). */
    static View lastRow(Unified_frag_for_list list) {
        return list.mRecyclerView.getChildAt(list.mRecyclerView.getChildCount() - 1);
    }

    /** The next screen of that class HomeScreen started (the mailbox's first-time help may come first). */
    Intent started(Class<?> screen) {
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    BmApiInterface api() {
        return ApiClient.getInstance().create(BmApiInterface.class);
    }

    static String prefix() {
        return AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
    }

    static java.util.Map<String, String> url(Object key, String... args) {
        return Constants.constructApiUrlMap(key instanceof Integer ? new ApiUrlBuilder().buildUrl((Integer) key, args)
                : new ApiUrlBuilder().buildUrl((String) key, args));
    }

    /** Sends the call through ApiClient and returns its reply as cls. */
    <T> T send(Call<?> call, int requestId, Class<T> cls) {
        final List<Response> replies = new ArrayList<>();
        ApiClient.getInstance().enqueue(call, new ResponseListener() {
            @Override
            public void onReceiveResult(int id, Response response, String name) {
                replies.add(response);
            }

            @Override
            public void onReceiveError(int id, String error) {
                fail("request " + id + " failed: " + error);
            }
        }, requestId);
        waitFor(() -> !replies.isEmpty());
        return ApiClient.getInstance().parseResponse(replies.get(0), cls);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // the app posts some requests a second later: the clock moves on while waiting
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
        }
    }
}
