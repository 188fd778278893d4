/*
 * Runs real Retrofit calls through ApiClient's queue against a BackendServer that is started
 * before each test and stopped after it. The listener records every reply, and send() pumps
 * Robolectric's main looper until one reply arrives, then returns it. The tests check three
 * things: a login's parsed profile, the renewal of an expired token before a repeated call, and
 * search criteria that narrow the result count.
 */
package app.api;

import com.seldenor.StartApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import RetrofitBase.BmApiInterface;
import app.model.MemberProfile;
import app.model.MembershipInfo;
import app.model.ProfileSummary;
import app.model.SearchResponse;
import app.params.ApiUrlBuilder;
import backend.BackendServer;
import backend.Store;
import retrofit2.Call;
import retrofit2.Response;

/** Calls through ApiClient to the backend stand-in and back into a ResponseListener. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private BackendServer server;
    /**
     * Each entry pairs the request id with either a Response (success) or an error code String
     * (failure), so a caller that casts to Response fails if the listener reported an error.
     */
    private final List<Object[]> replies = new ArrayList<>();
    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onReceiveResult(int requestId, Response response, String requestName) {
            replies.add(new Object[]{requestId, response});
        }

        @Override
        public void onReceiveError(int requestId, String errorCode) {
            replies.add(new Object[]{requestId, errorCode});
        }
    };

    @Before
    public void startBackend() throws Exception {
        // A fresh backend is started for every test, and each test reads its store (server.store)
        // to create or expire sessions.
        server = StartApp.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
        // ApiClient's shared instance is reset once the server is down, so a client built against
        // this test's server is not reused by the next test.
        ApiClient.reset();
    }

    /** Sends the call and waits (running the main looper) for the listener's one reply. */
    private Object send(Call<?> call, int requestId) throws InterruptedException {
        // Cleared first so that replies.get(0) is this call's reply and not one left over from an
        // earlier send.
        replies.clear();
        ApiClient.getInstance().enqueue(call, listener, requestId);
        // The deadline is ten seconds of wall-clock time; fail() ends the test if no reply arrives
        // by then.
        long end = System.currentTimeMillis() + 10000;
        while (replies.isEmpty()) {
            // The listener runs on the main looper, which Robolectric does not run on its own, so
            // idle() executes whatever the network thread has posted; the sleep gives that thread
            // time to make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("no reply to request " + requestId);
            }
        }
        // The reply must carry the same request id that was enqueued.
        assertEquals(requestId, replies.get(0)[0]);
        return replies.get(0)[1];
    }

    private BmApiInterface api() {
        return ApiClient.getInstance().create(BmApiInterface.class);
    }

    private Call<MemberProfile> login(String user, String password) {
        // The first argument joins the user and Constants.APPVERSIONCODE with "~", and the query
        // map comes from the "Login" builder fed with the user and password.
        return api().applogin(user + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("Login", new String[]{user, password})));
    }

    @Test
    public void loginRoundTrip() throws Exception {
        Response reply = (Response) send(login("asha@example.org", "rose123"), 1001);
        MemberProfile profile = ApiClient.getInstance().parseResponse(reply, MemberProfile.class);
        assertEquals(1, profile.RESPONSECODE);
        assertEquals("M100001", profile.MATRIID);
        assertEquals("P", profile.MEMBERTYPE);
        assertTrue(profile.TOKENID.length() > 0);
        // her matches, by her partner preferences: the one Hindu man of 27-33 in India
        assertEquals("M200001", profile.SEARCHRES.get("PROFILE").get(0).MATRIID);

        // Logging in by member id with a wrong password is expected to parse as RESPONSECODE 2
        // with ERRCODE 2, rather than to reach onReceiveError.
        MemberProfile refused = ApiClient.getInstance().parseResponse((Response) send(login("M100001", "wrong"), 1001), MemberProfile.class);
        assertEquals(2, refused.RESPONSECODE);
        assertEquals(2, refused.ERRCODE);
    }

    @Test
    public void expiredTokenIsRenewedAndTheCallRepeated() throws Exception {
        AppState.getInstance().setMemberMatriID("M200001");
        // A valid token is issued and then expired on the server, so AppState holds a token the
        // backend now refuses; the test expects the reply to still succeed and AppState's token to
        // have changed.
        AppState.getInstance().setMemberTokenID(server.store.newToken("M200001"));
        server.store.expireSessions("M200001");
        String expired = AppState.getInstance().getMemberTokenID();

        // This request is built from the numeric builder id 1259 with no arguments, and it is sent
        // under the same request id.
        Call<MembershipInfo> call = api().memberdashboard("M200001~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259, new String[0])));
        MembershipInfo info = ApiClient.getInstance().parseResponse((Response) send(call, 1259), MembershipInfo.class);
        assertEquals(1, info.RESPONSECODE);
        assertEquals("Platinum", info.MEMBERSHIPDET.MEMBERSHIPTYPE);
        assertNotEquals(expired, AppState.getInstance().getMemberTokenID());
    }

    @Test
    public void searchCriteriaFilterTheResult() throws Exception {
        AppState.getInstance().setMemberMatriID("M200002");
        AppState.getInstance().setMemberTokenID(server.store.newToken("M200002"));
        AppState.getInstance().ST_LIMIT = 0;

        // The criteria are key=value pairs joined by "^". This member's base query (women aged 21
        // to 35) matches three profiles.
        SearchResponse all = search("GENDER=F^STAGE=21^ENDAGE=35");
        assertEquals(3, all.TOTALRESULTS);
        // Adding MARITALSTATUS and MOTHERTONGUERIGHT narrows the three matches to one, M100002.
        SearchResponse divorcedTelugu = search("GENDER=F^STAGE=21^ENDAGE=35^MARITALSTATUS=2~3^MOTHERTONGUERIGHT=2");
        assertEquals(1, divorcedTelugu.TOTALRESULTS);
        ProfileSummary only = divorcedTelugu.SEARCHRES.get("PROFILE").get(0);
        assertEquals("M100002", only.MATRIID);
        // Lowering the upper age bound to 24 leaves no matching profile at all.
        assertEquals(0, search("GENDER=F^STAGE=21^ENDAGE=24").TOTALRESULTS);
    }

    private SearchResponse search(String criteria) throws Exception {
        Call<SearchResponse> call = api().getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{criteria})));
        // Every search goes out under request id 1014, which is also the id RetryCallbackTest
        // treats as one whose failures are retried.
        return ApiClient.getInstance().parseResponse((Response) send(call, 1014), SearchResponse.class);
    }
}
