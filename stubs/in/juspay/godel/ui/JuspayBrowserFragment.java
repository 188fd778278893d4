// Stand-in for JusPay godel's JuspayBrowserFragment (JusPay is not served by any registry): a
// fragment holding a JuspayWebView that opens the "url" argument (posting "postData" when given).
// No payment gateway is rebuilt here: the fragment itself never reports a payment as made; the
// only outcome it reports is a cancel, when back is pressed with no page to go back to.
package in.juspay.godel.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class JuspayBrowserFragment extends Fragment {

    /** Set by the app before it opens the fragment; the stand-in only keeps it. */
    public static boolean bw;

    public interface JuspayWebviewCallback {
        void webviewReady();
    }

    public interface JuspayBackButtonCallback {
        void transactionCancelled(JSONObject transactionStatus) throws JSONException;
    }

    private JuspayWebView webView;
    private JuspayWebviewCallback webviewCallback;
    private JuspayBackButtonCallback backButtonCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new JuspayWebView(inflater.getContext());
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (webviewCallback != null) webviewCallback.webviewReady();
        Bundle args = getArguments();
        String url = args == null ? null : args.getString("url");
        if (url == null || url.isEmpty()) return;
        String postData = args.getString("postData");
        if (postData != null) webView.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
        else webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        webView = null;
        super.onDestroyView();
    }

    public JuspayWebView getWebView() {
        return webView;
    }

    /** Called back once the web view exists (at once when it already does). */
    public void setupJuspayWebviewCallbackInterface(JuspayWebviewCallback callback) {
        webviewCallback = callback;
        if (callback != null && webView != null) callback.webviewReady();
    }

    public void setupJuspayBackButtonCallbackInterface(JuspayBackButtonCallback callback) {
        backButtonCallback = callback;
    }

    /**
     * Back: goes back a page in the web view when it can; otherwise the transaction counts as
     * cancelled and the back-button callback gets its status.
     */
    public void juspayBackPressedHandler(boolean userPressed) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (backButtonCallback == null) return;
        try {
            JSONObject status = new JSONObject();
            status.put("status", "cancelled");
            status.put("userPressedBack", userPressed);
            backButtonCallback.transactionCancelled(status);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
