/*
 * Shows a question's title and its HTML description in an embedded WebView, and opens a
 * full-screen viewer when an image in the description is tapped. Each bind reconfigures the
 * WebView, then either loads the description wrapped with a stylesheet link or hides the view when
 * the description is empty. After a page finishes, ImageWebViewClient injects a script that gives
 * qualifying images a click handler. That handler calls the JsImageBridge registered as
 * imageListener, which turns the comma-joined URL list into an index and starts the viewer.
 * releaseWebView destroys the WebView for the owner to call when the row is torn down.
 */
package qa.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerDescModel
import com.lorlanex.android.apps.util.imageviewer.ImageViewerActivity
import com.lorlanex.android.browser.BrowserActivity
import com.lorlanex.android.platform.widgets.HqWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.html.util.HtmlUtils2
import app.ui.binding.ItemQaDescBinding
import app.edu.core.base.adapter.BaseViewHolder

class QaDescViewHolder(
    val activity: Activity?,
    val binding: ItemQaDescBinding
) : BaseViewHolder<QuestionAndAnswerDescModel>(
    binding.root
) {
    override fun onBindViewHolder(context: Context?, model: QuestionAndAnswerDescModel, position: Int) {
        super.onBindViewHolder(context, model, position)
        binding.apply {
            answerTitle.text = model.questionTitle ?: ""
            answerDesc.apply {
                isVerticalScrollBarEnabled = false
                // Configuration repeats on every bind, so the JavaScript interface and the
                // callback are registered again each time rather than once per holder.
                configureWebView(this)
                if (!TextUtils.isEmpty(model.questionDesc)) {
                    visibility = View.VISIBLE
                    // A base URL is passed so that relative resources in the description resolve
                    // against that origin instead of a blank document.
                    SensorsDataAutoTrackHelper.loadDataWithBaseURL(
                        this,
                        "https://m.site.example/",
                        HtmlUtils2.wrapHtml(
                            model.questionDesc,
                            "<link type=\"text/css\" href=\"https://static.site.example/css/article.reset.css?v=0.1\" rel=\"stylesheet\">"
                        ),
                        "text/html",
                        "utf-8",
                        null
                    )
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webview: HqWebView) {
        webview.isClickable = false

        webview.settings.apply {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //支持内容重新布局,
            loadsImagesAutomatically = true //支持自动加载图片
            defaultTextEncodingName = "utf-8" //设置编码格式
            setSupportZoom(false) //不支持缩放
            setBuiltInZoomControls(false)
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        webview.apply {
            getContext().also {
                // This name must match window.imageListener in the injected script, or image taps
                // do nothing.
                addJavascriptInterface(JsImageBridge(it), "imageListener")
            }
            callBack = ImageWebViewClient()
        }
    }
    class ImageWebViewClient : HqWebView.CallBack() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            injectImageClickScript(view)
            if (view is HqWebView) {
                // 加载结束
                view.onPageFinished()
            }
        }

        /**
         * Every link navigation is handed to BrowserActivity, and returning true stops the WebView
         * itself from leaving the description.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            BrowserActivity.start(view.context, url)
            return true
        }

        /**
         * js 注入脚本，图片点击事件
         */
        private fun injectImageClickScript(webView: WebView) {
            // The script runs after every page finish. It skips images whose src contains a filter
            // entry or whose width is 80 or less, and appends each remaining src plus a comma to
            // one shared string. Every handler therefore sends the full list, for example "a,b,",
            // together with the tapped image's src.
            SensorsDataAutoTrackHelper.loadUrl(webView,
                "javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "var imgUrl = \"\";" +
                        "var filter = [\"img//EventHead.png\",\"img//kong.png\",\"hdtz//button.png\"];" +
                        "var isShow = true;" +
                        "for(var i=0;i<objs.length;i++){" +
                        "isShow = true;" +
                        "for(var j=0;j<filter.length;j++){" +
                        "if(objs[i].src.indexOf(filter[j])>=0) {isShow = false; break;}" +
                        "}" +
                        "if(isShow && objs[i].width>80){" +
                        "imgUrl += objs[i].src + ',';" +
                        "isShow = true;" +
                        "    objs[i].onclick=function()  " +
                        "    {  " +
                        "        window.imageListener.openImage(imgUrl,this.src);" +
                        "    }" +
                        "}" +
                        "}" +
                        "})()")
        }
    }

    inner class JsImageBridge(val context: Context) {
        @JavascriptInterface
        fun openImage(imageUrl: String, img: String) {
            // Splitting "a,b," yields a trailing empty piece, which the emptiness check below
            // drops.
            val ss = imageUrl.split(",").toTypedArray()
            val imgUrls = ArrayList<String>()
            for (s in ss) {
                if (!TextUtils.isEmpty(s)) {
                    imgUrls.add(s)
                }
            }
            var position = 0
            // If the same URL appears twice, the later index wins. A src that is not in the list
            // leaves position at 0.
            for (i in imgUrls.indices) {
                if (img == imgUrls[i]) {
                    position = i
                }
            }
            context.startActivity(ImageViewerActivity.createIntentAtPosition(context, imgUrls, position))
        }
    }

    fun releaseWebView() {
        binding.answerDesc.destroy()
    }
}
