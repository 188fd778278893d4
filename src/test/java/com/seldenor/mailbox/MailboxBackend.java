package com.seldenor.mailbox;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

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

/** The backend stand-in for the mailbox tests: start/stop, log a seeded member in, wait for replies. */
class MailboxBackend {
    BackendServer server;

    void start() throws Exception {
        server = BackendServer.start(0, Store.DEFAULT_SEED);
        System.setProperty("backend.host", server.hostAndPort());
        ApiClient.reset();
    }

    void stop() {
        server.stop();
        System.clearProperty("backend.host");
        ApiClient.reset();
    }

    /** The member is the app's logged-in member (a fresh session). */
    void login(String matriId, String gender, String type) {
        AppState.getInstance().setMemberMatriID(matriId);
        AppState.getInstance().setMemberGender(gender);
        AppState.getInstance().setMemberType(type);
        AppState.getInstance().setMemberTokenID(server.store.newToken(matriId));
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
