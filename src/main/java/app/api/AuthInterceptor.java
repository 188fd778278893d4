/*
 * Adds a Basic Authorization header and a User-Agent of "android" to each request that passes
 * through this OkHttp interceptor. The credential pair is chosen by the integer given at
 * construction. Types 3 and 4 share one pair, and any other value encodes an empty string.
 */
package app.api;

import android.util.Base64;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    public final int authType;

    /**
     * The ApiClient argument is not stored; only the type number is kept.
     */
    public AuthInterceptor(ApiClient apiService, int endpoint) {
        this.authType = endpoint;

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl originalHttpUrl = original.url();

        // Rebuilds the URL unchanged, so the request keeps its original address.
        HttpUrl url = originalHttpUrl.newBuilder().build();
        String authData = "";

        if (authType == 1) {
            authData = "ADMIN_USER:ADMIN_PASSWORD";
        } else if (authType == 2) {
            authData = ":";
        } else if (authType == 3 || authType == 4) {
            authData = "NODE_USER:NODE_PASSWORD";
        }


        // NO_WRAP keeps the Base64 text on one line, as a header value needs.
        String auth = "Basic " + Base64.encodeToString(authData.getBytes(), Base64.NO_WRAP);

        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Authorization", auth)
                .addHeader("User-Agent", "android")
                .method(original.method(), original.body())
                .url(url);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
