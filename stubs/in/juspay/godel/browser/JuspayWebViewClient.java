// Stand-in for JusPay godel's JuspayWebViewClient (JusPay is not served by any registry): the
// WebViewClient the app extends for the payment pages; it adds nothing to the platform's.
package in.juspay.godel.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.juspay.godel.ui.JuspayBrowserFragment;

public class JuspayWebViewClient extends WebViewClient {
    protected final WebView webView;
    protected final JuspayBrowserFragment browserFragment;

    public JuspayWebViewClient(WebView webView, JuspayBrowserFragment browserFragment) {
        this.webView = webView;
        this.browserFragment = browserFragment;
    }
}
