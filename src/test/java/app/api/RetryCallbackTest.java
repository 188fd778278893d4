/*
 * Drives RetryCallback directly with FakeCall objects that only count enqueues and record cancels,
 * so no network is involved. Before each test the ApiClient state is reset and RETRORETRYATTEMPT
 * is set to 2 in the RememberPassword preferences. The tests check which request ids and exception
 * types cause a re-enqueue, that a callback stops after its second retry, and how replies map to
 * listener calls and to ApiClient's error states.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.model.BaseResponse;
import app.prefs.PreferenceStore;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** RetryCallback's rules: which failures retry, and where each reply goes. */
@RunWith(RobolectricTestRunner.class)
public class RetryCallbackTest {

    /**
     * Each reply becomes one "id:result" or "id:error code" string, so a single list equality
     * checks both the order and the content of every listener call.
     */
    private final List<String> replies = new ArrayList<>();
    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onReceiveResult(int requestId, Response response, String requestName) {
            replies.add(requestId + ":result");
        }

        @Override
        public void onReceiveError(int requestId, String errorCode) {
            replies.add(requestId + ":error " + errorCode);
        }
    };

    @Before
    public void setUp() {
        // Error states set by one test would otherwise still be visible to the next test's
        // getErrorState checks.
        ApiClient.reset();
        // This stored count is the retry limit: the test below sees a callback re-enqueue twice
        // and report the third failure.
        new PreferenceStore("RememberPassword").put("RETRORETRYATTEMPT", 2);
    }

    private RetryCallback callback(int requestId) {
        return new RetryCallback(ApiClient.getInstance(), "", "http://127.0.0.1/api/x", listener, requestId);
    }

    @Test
    public void failuresRetryForListedIdsAndNetworkErrorsUpToTheStoredLimit() {
        FakeCall search = new FakeCall();
        RetryCallback searchCallback = callback(1014);
        // An IOException on request 1014 re-enqueues the call instead of reaching the listener.
        searchCallback.onFailure(search, new IOException("reset"));
        assertEquals(1, search.enqueued);

        FakeCall other = new FakeCall();
        // The same IOException on request 1300 is not retried: the call is cancelled and the
        // listener receives "error 1".
        callback(1300).onFailure(other, new IOException("reset"));
        assertEquals(0, other.enqueued);
        assertTrue(other.cancelled);

        FakeCall timedOut = new FakeCall();
        // A SocketTimeoutException is retried even for request 1300, so timeouts retry regardless
        // of the request id.
        callback(1300).onFailure(timedOut, new SocketTimeoutException());
        assertEquals(1, timedOut.enqueued);

        // the two retries the preference allows a call are used up: now the listener hears of it
        searchCallback.onFailure(search, new IOException("reset"));
        // The same searchCallback instance is reused, so its retry count carries over: the first
        // failure gave 1 enqueue, this second failure gives 2, and the third failure below leaves
        // it at 2 and reports "1014:error 1".
        assertEquals(2, search.enqueued);
        searchCallback.onFailure(search, new IOException("reset"));
        assertEquals(2, search.enqueued);

        // tracking calls are never retried: their listener hears of the failure at once
        FakeCall tracking = new FakeCall();
        // An UnknownHostException on request 1346 is neither re-enqueued nor swallowed; it goes
        // straight to the listener.
        callback(1346).onFailure(tracking, new UnknownHostException());
        assertEquals(0, tracking.enqueued);

        // The order follows the order of reports: 1300's IOException first, then 1014 once its two
        // retries were used, then 1346; the retried timeout adds no entry.
        assertEquals(List.of("1300:error 1", "1014:error 1", "1346:error 1"), replies);
    }

    @Test
    public void aRegistrationStepThatIsNotRetriedTellsItsListener() {
        FakeCall submit = new FakeCall();
        callback(1006).onFailure(submit, new IOException("reset"));
        assertEquals(0, submit.enqueued);
        assertEquals(List.of("1006:error 1"), replies);
    }

    @Test
    public void repliesGoToTheListenerOrAnErrorState() {
        // RESPONSECODE 2 with ERRCODE 2 is still delivered as a result, just like the success
        // envelope; only the ERRCODEs 500 and 666 below, and the HTTP 502, become errors.
        callback(1030).onResponse(new FakeCall(), Response.success(envelope(0)));
        callback(1030).onResponse(new FakeCall(), Response.success(envelope(2)));
        callback(1031).onResponse(new FakeCall(), Response.success(envelope(500)));
        callback(1032).onResponse(new FakeCall(), Response.success(envelope(666)));
        callback(1014).onResponse(new FakeCall(), Response.error(502, ResponseBody.create(MediaType.parse("text/plain"), "")));

        // the server errors and the non-200 status reach the listener and set the error states
        assertEquals(List.of("1030:result", "1030:result", "1031:error 500", "1032:error 666", "1014:error 2"), replies);
        // Expected mapping of error states: ERRCODE 500 gives state 2, ERRCODE 666 gives state 4,
        // and a non-200 HTTP status (502) gives state 1, reported to the listener as "error 2".
        assertEquals(2, ApiClient.getInstance().getErrorState(1031));
        assertEquals(4, ApiClient.getInstance().getErrorState(1032));
        assertEquals(1, ApiClient.getInstance().getErrorState(1014));
    }

    private static BaseResponse envelope(int errCode) {
        BaseResponse body = new BaseResponse();
        // RESPONSECODE is 1 only for errCode 0; for example, envelope(500) yields RESPONSECODE 2
        // with ERRCODE 500.
        body.RESPONSECODE = errCode == 0 ? 1 : 2;
        body.ERRCODE = errCode;
        return body;
    }

    /** A call that records what RetryCallback does with it. */
    private static class FakeCall implements Call<Object> {
        /**
         * Incremented on each enqueue, so it counts the retries RetryCallback makes on this call.
         */
        int enqueued;
        boolean cancelled;

        @Override
        public Response<Object> execute() {
            // Nothing under test runs the call synchronously, so execute is left unsupported.
            throw new UnsupportedOperationException();
        }

        @Override
        public void enqueue(Callback<Object> callback) {
            enqueued++;
        }

        @Override
        public boolean isExecuted() {
            return enqueued > 0;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public boolean isCanceled() {
            return cancelled;
        }

        @Override
        public Call<Object> clone() {
            // clone returns the same object, so enqueuing a clone still lands in this call's
            // count.
            return this;
        }

        @Override
        public Request request() {
            return new Request.Builder().url("http://127.0.0.1/api/x").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
