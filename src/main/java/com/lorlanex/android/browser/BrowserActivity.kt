package com.lorlanex.android.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorlanex.android.platform.BaseActivity

/**
 * Shows one web page in a WebView. Links open in the same view; back goes back in the page
 * history before closing the screen. Unless started without the share option, the menu offers to
 * share the page's address.
 */
class BrowserActivity : BaseActivity() {

    private lateinit var webView: WebView
    private var noShare = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        noShare = intent.getBooleanExtra(EXTRA_NO_SHARE, false)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        val url = intent.getStringExtra(EXTRA_URL)
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!noShare) {
            menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, "分享")
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_SHARE) {
            val send = Intent(Intent.ACTION_SEND)
            send.type = "text/plain"
            send.putExtra(Intent.EXTRA_TEXT, webView.url ?: intent.getStringExtra(EXTRA_URL))
            startActivity(Intent.createChooser(send, null))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {

        private const val EXTRA_URL = "url"
        private const val EXTRA_NO_SHARE = "no_share"
        private const val MENU_SHARE = 1

        @JvmStatic
        fun start(context: Context, url: String?) {
            startWithShareOption(context, url, false)
        }

        /** Opens [url]; with [noShare] true the page cannot be shared from this screen. */
        @JvmStatic
        fun startWithShareOption(context: Context, url: String?, noShare: Boolean) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_NO_SHARE, noShare)
            context.startActivity(intent)
        }
    }
}
