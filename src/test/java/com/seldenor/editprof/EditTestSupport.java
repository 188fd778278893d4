package com.seldenor.editprof;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.seldenor.AppState;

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
        server = BackendServer.start(0, Store.DEFAULT_SEED);
        System.setProperty("backend.host", server.hostAndPort());
        ApiClient.reset();
        AppState.getInstance().setMemberMatriID(matriId);
        AppState.getInstance().setMemberTokenID(server.store.newToken(matriId));
        AppState.getInstance().setMemberGender(server.store.member(matriId).get("GENDER").getAsString());
    }

    JsonObject member() {
        return server.store.member(matriId);
    }

    void stop() {
        server.stop();
        System.clearProperty("backend.host");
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
