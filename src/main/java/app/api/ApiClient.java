package app.api;

import java.io.IOException;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import RetrofitBase.BmApiInterface;
import app.params.ApiUrlBuilder;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends every backend call: one Retrofit per host (API, node, search node), each with its
 * AuthInterceptor, Gson with IntegerTypeAdapter, and replies delivered on the main thread.
 * enqueue wraps the call in a RetryCallback, which retries, recalls with a fresh token, sets error
 * states and hands the reply to the ResponseListener under the caller's request id.
 *
 * The three hosts are all the backend address named by the system property "backend.host"
 * (host:port; the start command and the tests point it at the backend stand-in), by default
 * 127.0.0.1:8080.
 */
public class ApiClient {

    /** Calls a screen has in flight; cancelAll cancels them (a screen calls it when it closes). */
    public static List<Call<?>> pendingCalls = Collections.synchronizedList(new ArrayList<Call<?>>());
    /** The latest non-200 HTTP status from any request. */
    public static int lastResponseCode;
    public static ExceptionTrack analytics = ExceptionTrack.getInstance();
    /** Local broadcast sent when a request goes into an error state (extras REQUESTID, ERRORSTATE). */
    public static final String ACTION_ERROR_STATE = "com.seldenor.API_ERROR_STATE";

    private static ApiClient instance;

    private final Gson gson;
    private final OkHttpClient httpClient;
    private final Retrofit retrofit;
    private final Retrofit nodeRetrofit;
    private final Retrofit searchNodeRetrofit;
    private final Map<Integer, Integer> errorStates = new HashMap<>();
    private final ExecutorService reporter = Executors.newSingleThreadExecutor();
    private String akamaiIp;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** Drops the client, so the next getInstance builds it afresh (address, error states). */
    public static synchronized void reset() {
        if (instance != null) {
            instance.reporter.shutdown();
        }
        instance = null;
    }

    private ApiClient() {
        gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyDefaults(builder);
        httpClient = builder.build();
        retrofit = buildRetrofit(1);
        nodeRetrofit = buildRetrofit(3);
        searchNodeRetrofit = buildRetrofit(4);
    }

    private Retrofit buildRetrofit(int authType) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl("http://" + backendHost() + "/")
                .client(httpClient.newBuilder().addInterceptor(new AuthInterceptor(this, authType)).build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(main::post)
                .build();
    }

    /** host:port of the backend: the "backend.host" system property, else 127.0.0.1:8080. */
    public static String backendHost() {
        return System.getProperty("backend.host", "127.0.0.1:8080");
    }

    /**
     * Timeouts every client of the backend uses. The photo host (https://PHOTODOMAIN/..., a domain
     * the backend names) is the backend address here, which speaks plain http: such calls go as http.
     */
    public static void applyDefaults(OkHttpClient.Builder builder) {
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    boolean backend = (request.url().host() + ":" + request.url().port()).equals(backendHost());
                    return chain.proceed(backend && request.url().isHttps()
                            ? request.newBuilder().url(request.url().newBuilder().scheme("http").build()).build() : request);
                });
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Retrofit getNodeRetrofit() {
        return nodeRetrofit;
    }

    public Retrofit getSearchNodeRetrofit() {
        return searchNodeRetrofit;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public Gson getGson() {
        return gson;
    }

    /** The API host's service. */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Sends the call; the reply reaches listener under requestId (see RetryCallback). The URL and
     * the form fields are kept with the callback so that a token recall can repeat the request.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void enqueue(Call<?> call, ResponseListener listener, int requestId) {
        Request request = call.request();
        ((Call) call).enqueue(new RetryCallback(this, formFields(request), request.url().toString(), listener, requestId));
    }

    /** The form body as "NAME=value&NAME=value" (values URL-encoded, as sent), or "". */
    private static String formFields(Request request) {
        StringBuilder fields = new StringBuilder();
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                if (i > 0) {
                    fields.append('&');
                }
                fields.append(body.name(i)).append('=').append(body.encodedValue(i));
            }
        }
        return fields.toString();
    }

    /**
     * The reply's body as cls: the body itself when it already is one, else converted through its
     * JSON tree (a call declared with another model, or a recalled reply).
     */
    public <T> T parseResponse(Response response, Class<T> cls) {
        Object body = response.body();
        if (cls.isInstance(body)) {
            return cls.cast(body);
        }
        JsonElement tree = body instanceof JsonElement ? (JsonElement) body : gson.toJsonTree(body);
        return gson.fromJson(tree, cls);
    }

    /** Cancels every call in pendingCalls and empties it. */
    public static void cancelAll() {
        synchronized (pendingCalls) {
            for (Call<?> call : pendingCalls) {
                call.cancel();
            }
            pendingCalls.clear();
        }
    }

    // ---- state RetryCallback, TokenCallback and ErrorTrackingTask keep here ----

    /** The address the API host resolved to, reported with client errors; looked up once. */
    static String getAkamaiIp(ApiClient client) {
        if (client.akamaiIp == null) {
            try {
                client.akamaiIp = InetAddress.getByName(client.retrofit.baseUrl().host()).getHostAddress();
            } catch (Exception e) {
                client.akamaiIp = "";
            }
        }
        return client.akamaiIp;
    }

    /** Reports a failed attempt to the server (ErrorTrackingTask), off the main thread. */
    static void saveRetryError(ApiClient client, String requestName, Integer requestId, Throwable throwable) {
        String details = requestId + "~" + requestName + "~" + throwable;
        ExecutorService reporter = client.reporter.isShutdown() ? getInstance().reporter : client.reporter;
        reporter.execute(new ErrorTrackingTask(client, details));
    }

    /**
     * Records the error state of a request (1: non-200 status, 2/3/4: ERRCODE 500/501/666) and
     * announces it by local broadcast, so the screen on show can put up its error page.
     */
    static void setErrorState(ApiClient client, int requestId, int state) {
        synchronized (client.errorStates) {
            client.errorStates.put(requestId, state);
        }
        Intent intent = new Intent(ACTION_ERROR_STATE).putExtra("REQUESTID", requestId).putExtra("ERRORSTATE", state);
        LocalBroadcastManager.getInstance(BmAppstate.getInstance().getContext()).sendBroadcast(intent);
    }

    /** The error state last set for requestId, 0 if none. */
    public int getErrorState(int requestId) {
        synchronized (errorStates) {
            Integer state = errorStates.get(requestId);
            return state == null ? 0 : state;
        }
    }

    /**
     * The token expired (ERRCODE 61/70): asks for a new one; TokenCallback stores it and repeats
     * the request at url with the same form fields, and the reply reaches listener.
     */
    static void retryRequest(ApiClient client, String formFields, String url, ResponseListener listener, int requestId) {
        BmApiInterface api = client.retrofit.create(BmApiInterface.class);
        Call<app.model.BaseResponse> call = api.apptokengenerate(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("TokenGenerate")));
        call.enqueue(new TokenCallback(client, formFields, api, url, listener, requestId));
    }
}
