/*
 * Shows the about screen: a version label, two links that open protocol pages in the in-app
 * browser, an upgrade-check button, and a hidden logo gesture that opens the debug screen.
 * Everything is wired once in onCreate from view binding.
 */
package com.lorlanex.android.apps.ui.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ActivityAboutUsBinding
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.test.DebugActivity
import com.lorlanex.android.browser.BrowserActivity
import com.lorlanex.android.platform.BaseActivity
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class AboutUsActivity : BaseActivity() {

    lateinit var binding: ActivityAboutUsBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.versionText.text = "Version 1.1.1"
        binding.userProtocolText.setOnClickListener {
            BrowserActivity.start(it.context, getString(R.string.user_protocol_url))
        }
        binding.privacyText.setOnClickListener {
            BrowserActivity.start(it.context, getString(R.string.private_protocol_url))
        }
        binding.checkUpgradeText.setOnClickListener(CheckUpgradeClickListener)
        // This assignment overwrites the version text set a few lines above, so this value is the
        // one displayed.
        binding.versionText.text = "Version 1.1.1-166"
        // two or more logo taps within the debounce window open the debug screen
        val observable = RxView.clicks(binding.logoImage).share()
        // share() lets the buffer and its debounce boundary both read one click stream. Each
        // buffer closes once 200 ms pass with no tap. Three taps 100 ms apart emit one list of
        // three, which opens the debug screen. A single tap emits a list of one, which does
        // nothing.
        observable.buffer(observable.debounce(200, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { aVoid ->
                    if (aVoid.size >= 2) {
                        DebugActivity.start(this@AboutUsActivity)
                    }
                }, IgnoreErrorAction)
    }


    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
