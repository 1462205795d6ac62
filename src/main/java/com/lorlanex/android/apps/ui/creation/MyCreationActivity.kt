/*
 * Screen that shows creation information and copies the creation URL string resource to the
 * clipboard when its copy text is tapped, confirming with a success toast.
 */
package com.lorlanex.android.apps.ui.creation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.AppBaseActivity
import com.lorlanex.android.apps.R
import app.ui.binding.ActivityMyCreationBinding
import app.html.util.ToastUtil

class MyCreationActivity : AppBaseActivity() {
    private lateinit var binding: ActivityMyCreationBinding

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Opens the screen with a plain intent that carries no extras.
            context.startActivity(Intent(context, MyCreationActivity::class.java))
        }
    }

    /**
     * Puts the text on the clipboard as plain text under the label "text", replacing what was
     * there.
     */
    private fun copyToClipboard(text: String) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", text)
        clipboardManager?.let {
            it.setPrimaryClip(clipData)
            ToastUtil.showSuccess(this, "复制成功")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCreationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.copyUrlText.setOnClickListener {
            copyToClipboard(resources.getString(R.string.creation_url))
        }
    }
}
