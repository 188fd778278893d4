// Stand-in for JusPay godel's JuspayWebView (JusPay is not served by any registry): the plain
// WebView the browser fragment shows the payment pages in.
package in.juspay.godel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class JuspayWebView extends WebView {
    public JuspayWebView(Context context) {
        super(context);
    }

    public JuspayWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
