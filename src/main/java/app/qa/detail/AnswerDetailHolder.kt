/*
 * Binds one answer item of a question-and-answer detail list: a like button whose icon follows the
 * question's isAgree flag, and a WebView that renders the first answer's HTML. A full bind
 * configures the WebView, registers a JavaScript bridge named imageListener and a page callback,
 * then loads the wrapped HTML. When the page finishes, the callback injects a script that makes
 * qualifying images clickable and routes each click back through the bridge into an image viewer.
 * A partial bind with the "refresh_like" payload only redraws the like icon, and releaseWebView
 * destroys the WebView when the owner is finished with it.
 */
package app.qa.detail

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo
import com.lorlanex.android.apps.util.imageviewer.ImageViewerActivity
import com.lorlanex.android.browser.BrowserActivity
import com.lorlanex.android.platform.widgets.HqWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.html.util.HtmlUtils2
import app.qa.detail.item.AnswerContentItem
import app.ui.binding.AnswerContentBinding
import app.edu.core.base.adapter.BaseViewHolder

/**
 * 首答详情内容 ViewHolder
 */
open class AnswerDetailHolder(context: Context, itemView: View): BaseViewHolder<AnswerContentItem>(itemView) {

    private val binding = AnswerContentBinding.bind(itemView).apply {
        mContext = context
    }
    val context: Context = context

    /**
     * onBindViewHolder方法
     * @param context 上下文
     * @param model 数据源
     * @param index 角标
     */
    override fun onBindViewHolder(context: Context, model: AnswerContentItem, index: Int) {
        super.onBindViewHolder(context, model, index)
        binding.helpTips.text = "有帮助"
        // Without info nothing below runs, so the like button keeps whatever listener and tag an
        // earlier bind gave it.
        val info = model.info ?: return
        // like
        updateLikeIcon(binding.likeArticleBtn, info)
        binding.likeArticleBtn.setOnClickListener(model.clickListener)
        binding.likeArticleBtn.tag = model.info
        // content
        val answer = info.answers?.takeIf { it.isNotEmpty() }?.get(0)
        if (answer == null) {
            binding.answerContentWebView.visibility = View.GONE
            return
        }
        val webView = binding.answerContentWebView;
        webView.isVerticalScrollBarEnabled = false;
        // Settings, bridge and callback are applied again on every full bind, so a recycled holder
        // re-registers the same interface name.
        setupWebView(webView)
        if (!TextUtils.isEmpty(answer.content)) {
            binding.answerContentWebView.visibility = View.VISIBLE;
            // The answer HTML is wrapped together with a stylesheet link tag, and the fixed base
            // URL gives relative links and resources inside the content an origin to resolve
            // against.
            SensorsDataAutoTrackHelper.loadDataWithBaseURL(webView, "https://m.site.example/", HtmlUtils2.wrapHtml(answer.content, "<link type=\"text/css\" href=\"https://static.site.example/css/article.reset.css?v=0.1\" rel=\"stylesheet\">"), "text/html", "utf-8", null);
        } else {
            binding.answerContentWebView.visibility = View.GONE;
        }
    }

    override fun onBindViewHolder(context: Context, model: AnswerContentItem, payloads: List<Any>, index: Int) {
        super.onBindViewHolder(context, model, payloads, index)
        // Only the first payload is checked; any other value leaves the view as it is.
        if (payloads.get(0) == "refresh_like") {
            val info = model.info ?: return
            updateLikeIcon(binding.likeArticleBtn, info)
        }
    }

    private fun updateLikeIcon(likeTextView: ImageView, questionAndAnswerInfo: QuestionAndAnswerInfo) {
        // Only a value of exactly 1 counts as liked; 0 or any other value shows the unliked icon.
        if (questionAndAnswerInfo.isAgree == 1) {
            likeTextView.setImageResource(R.mipmap.article_icon_big_liked)
        } else {
            likeTextView.setImageResource(R.mipmap.article_icon_big_like)
        }
    }

    /**
     * 配置WebView
     * @param webView 显示回答内容的WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: HqWebView) {
        webView.isClickable = false
        val webSettings = webView.getSettings()
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 图片自动加载
        webSettings.loadsImagesAutomatically = true
        webSettings.setDefaultTextEncodingName("utf-8")
        // 关闭缩放
        webSettings.setSupportZoom(false)
        // 关闭内置的缩放控件
        webSettings.builtInZoomControls = false
        // 启用JavaScript，供图片点击脚本使用
        webSettings.javaScriptEnabled = true
        // 允许Https页面加载Http混合内容
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        val activity = webView.context
        // The name must match window.imageListener in the injected script, or image clicks cannot
        // reach openImage.
        webView.addJavascriptInterface(ImageJsBridge(activity), "imageListener")
        webView.setCallBack(AnswerWebClient())
    }

    inner class ImageJsBridge(private val context: Context) {

        @JavascriptInterface
        fun openImage(imageUrl: String, img: String) {
            // Rebuilds the list from the comma-joined string sent by the script; the trailing
            // comma leaves an empty last piece, which is dropped, so "a.png,b.png," becomes
            // [a.png, b.png].
            val imageList = ArrayList<String>()
            val split = imageUrl.split(",").toTypedArray()
            for (url in split) {
                if (!TextUtils.isEmpty(url))
                    imageList.add(url)
            }
            val size = imageList.size
            var index = 0
            // Finds the clicked image's position; with duplicates the last match wins, and if img
            // is not in the list the viewer opens at index 0. Clicking b.png in the example above
            // gives index 1.
            for (i in 0 until size) {
                if (img == imageList[i]) {
                    index = i
                }
            }
            context.startActivity(ImageViewerActivity.createIntentAtPosition(context, imageList, index))
        }
    }

    // 首答内容 web 网页加载
    private class AnswerWebClient : HqWebView.CallBack() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The script runs only after loading so the img elements exist and their rendered
            // widths are known.
            injectImageScript(view)

            if (view is HqWebView) {
                view.onPageFinished()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true keeps the WebView on the answer content; a followed link opens in
            // BrowserActivity instead.
            BrowserActivity.start(view.context, url)
            return true
        }

        private fun injectImageScript(webView: WebView) {
            // Joins the src of each img wider than 80 pixels whose src contains none of the filter
            // strings into one comma-terminated string, and gives each such image a click handler
            // passing that string and its own src to the bridge. All handlers share the same
            // imgUrl variable, so each one sees the complete list once the loop ends.
            val js = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var imgUrl = \"\";var filter = [\"img//EventHead.png\",\"img//kong.png\",\"hdtz//button.png\"];var isShow = true;for(var i=0;i<objs.length;i++){isShow = true;for(var j=0;j<filter.length;j++){if(objs[i].src.indexOf(filter[j])>=0) {isShow = false; break;}}if(isShow && objs[i].width>80){imgUrl += objs[i].src + ',';isShow = true;    objs[i].onclick=function()      {          window.imageListener.openImage(imgUrl,this.src);    }}}})()"
            SensorsDataAutoTrackHelper.loadUrl(webView, js)
        }
    }

    interface AnswerActionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    // 释放WebView
    fun releaseWebView() {
        // After destroy the WebView cannot be used again, so call this only when the holder will
        // not be bound again.
        binding.answerContentWebView.destroy()
    }
}
