/* Stand-in for the live classroom SDK's WebViewClient (app.live.base.widget.webview): pages load inside the view. */
package app.live.base.widget.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
