/*
 * Binds one article item into a list row, filling the body, the title, the publish time, the like
 * icon, the original marker and two author blocks (middle and bottom) that always receive the same
 * data. A full bind picks a ContentBinder from the article type and inflates the matching view
 * stub once. Type 1 goes to WebContentBinder, which loads the HTML body into a WebView and injects
 * a script so tapped images open a viewer. Type 2 goes to TextContentBinder, which shows plain
 * text with an expand toggle whose state lives in a view tag. A partial bind with a "refresh_like"
 * or "refresh_follow" payload redraws only the like icon or the follow buttons, and follow, like
 * and expand events go back to listeners carried by the model.
 */
package app.article.detail.holder

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.analytics.UserInfoHelper
import app.html.util.HtmlUtils
import app.html.util.HtmlUtils2
import app.html.util.TimeFormatUtils
import app.edu.core.base.adapter.BaseViewHolder
import app.resource.article.model.ArticleItemModel
import app.ui.binding.ArticleContentBinding
import app.vip.status.VipStatusHelper
import com.velrono.data.R
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo
import com.lorlanex.android.apps.util.imageviewer.ImageViewerActivity
import com.lorlanex.android.browser.BrowserActivity
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.HqWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 文章内容
 */
class ArticleViewHolder(
    context: Context,
    itemView: View
) : BaseViewHolder<ArticleItemModel>(itemView) {

    init {
        // Stores the context in the base holder's field, which bindFollowButton reads to resolve
        // text colors.
        this.mContext = context
    }

    /**
     * Bound once per holder; the view stubs inflate into this same hierarchy, so findViewById in
     * the binders can reach their views through binding.root.
     */
    private val binding = ArticleContentBinding.bind(itemView)

    /**
     * Requires model.articleInfo to be non-null, because item!! throws otherwise.
     */
    override fun onBindViewHolder(context: Context, model: ArticleItemModel, position: Int) {
        super.onBindViewHolder(context, model, position)
        val item = model.articleInfo
        //文章内容
        val contentBinder: ContentBinder? = when (item!!.type) {
            1 -> {//图文
                // A ViewStub loses its parent once inflated, so this check inflates only on the
                // first bind of this holder; a second inflate() would throw.
                if (binding.graphicArticleContentViewStub.parent != null) {
                    binding.graphicArticleContentViewStub.inflate()
                }
                binding.helpTips.text = "有帮助"
                WebContentBinder()
            }
            2 -> {//视频
                if (binding.videoArticleContentViewStub.parent != null) {
                    binding.videoArticleContentViewStub.inflate()
                }
                binding.helpTips.text = "赞一下"
                TextContentBinder()
            }
            else -> null
        }
        // bindViews must run before bindContent, because bindContent reads the view fields that
        // bindViews looks up.
        contentBinder?.also {
            it.bindViews(binding.root)
            it.bindContent(context, model)
        }

        bindTitle(binding.title, item)
        bindPublishTime(binding.includeAuthorDetailsMiddle.authorDesc, item)
        bindPublishTime(binding.includeAuthorDetailsBottom.authorDesc, item)
        //赞一下
        bindLikeButton(binding.likeArticleBtn, model)
        //提示是否是原创
        binding.originalTips.visibility = if (item.oriStatus == 1) View.VISIBLE else View.GONE
        //作者头像、昵称、关注
        val author = item.author
        // With a null author, none of the avatar, name, VIP or follow views are touched here.
        if (author !== null) {
            // A null faceUrl skips image loading, and the error drawable is used only when a load
            // fails.
            author.faceUrl?.let { url ->
                com.bumptech.glide.Glide.with(context).load(url).error(R.mipmap.default_ic_avatar).into(binding.includeAuthorDetailsMiddle.avatar)
                com.bumptech.glide.Glide.with(context).load(url).error(R.mipmap.default_ic_avatar).into(binding.includeAuthorDetailsBottom.avatar)
            }
            binding.includeAuthorDetailsMiddle.authorName.text = author.nickName
            binding.includeAuthorDetailsBottom.authorName.text = author.nickName
            VipStatusHelper.showVipStatus(binding.includeAuthorDetailsMiddle.vipStatus, author.vipStatus)
            VipStatusHelper.showVipStatus(binding.includeAuthorDetailsBottom.vipStatus, author.vipStatus)
            // The followed flag is VipStatusHelper.isCertified applied to eachFollow.
            bindFollowButton(binding.includeAuthorDetailsMiddle.follow, author.uid, VipStatusHelper.isCertified(author.eachFollow))
            bindFollowButton(binding.includeAuthorDetailsBottom.follow, author.uid, VipStatusHelper.isCertified(author.eachFollow))
        }
        // The author is read when the click happens, and a missing author opens uid 0.
        binding.includeAuthorDetailsMiddle.avatar.setOnClickListener { AuthorDetailsActivity.start(context, item.author?.uid ?: 0) }
        binding.includeAuthorDetailsBottom.avatar.setOnClickListener { AuthorDetailsActivity.start(context, item.author?.uid ?: 0) }
        binding.includeAuthorDetailsMiddle.authorName.setOnClickListener { AuthorDetailsActivity.start(context, item.author?.uid ?: 0) }
        binding.includeAuthorDetailsBottom.authorName.setOnClickListener { AuthorDetailsActivity.start(context, item.author?.uid ?: 0) }

        // Follow taps are passed to the model's listener; without a listener, the follow views get
        // no new click handler in this bind.
        model.articleListener?.also { actionListener ->
            binding.includeAuthorDetailsMiddle.follow.setOnClickListener {
                actionListener.onActionClick()
            }
            binding.includeAuthorDetailsBottom.follow.setOnClickListener {
                actionListener.onActionClick()
            }
        }
    }

    /**
     * Throws if item is null.
     */
    fun bindTitle(titleTextView: TextView, item: ArticleInfo?) {
        titleTextView.text = item!!.title
    }

    /**
     * Only the first payload is checked, and any other value does nothing beyond the base class's
     * handling.
     */
    override fun onBindViewHolder(context: Context, model: ArticleItemModel, payloads: List<Any>, position: Int) {
        super.onBindViewHolder(context, model, payloads, position)
        if (payloads[0] == "refresh_like") {
            updateLikeIcon(binding.likeArticleBtn, model.articleInfo)
        } else if (payloads[0] == "refresh_follow") {
            // Falls back to uid 0 when the author is missing and passes a possibly null eachFollow
            // to isCertified.
            bindFollowButton(binding.includeAuthorDetailsMiddle.follow, model.articleInfo?.author?.uid ?: 0, VipStatusHelper.isCertified(model.articleInfo?.author?.eachFollow))
            bindFollowButton(binding.includeAuthorDetailsBottom.follow, model.articleInfo?.author?.uid ?: 0, VipStatusHelper.isCertified(model.articleInfo?.author?.eachFollow))
        }
    }

    /**
     * Formats publishTime as a millisecond value when it parses as a Long, and otherwise shows it
     * as it is; for example, "abc" fails toLong() and is displayed unchanged.
     */
    fun bindPublishTime(nameTextView: TextView, item: ArticleInfo?) {
        val sbPubTime = StringBuffer()
        val pubTime = item!!.publishTime
        try {
            sbPubTime.append(TimeFormatUtils.formatTime(pubTime!!.toLong()))
        } catch (e: Exception) {
            sbPubTime.append(pubTime)
        }
        nameTextView.text = sbPubTime.toString()
    }

    /**
     * onActionClick receives follow taps, and onExpandChanged receives the new expand state from
     * TextContentBinder.
     */
    interface ActionListener {
        fun onActionClick()
        fun onExpandChanged(expand: Boolean)
    }


    /**
     * Puts the article in the view's tag, so the model's clickListener can reach it from the
     * clicked view.
     */
    fun bindLikeButton(likeButton: ImageView, model: ArticleItemModel) {
        updateLikeIcon(likeButton, model.articleInfo)
        likeButton.setOnClickListener(model.clickListener)
        likeButton.tag = model.articleInfo
    }

    private fun updateLikeIcon(view: ImageView, item: ArticleInfo?) {
        // Only isAgree 1 shows the liked icon; 0 or any other value shows the unliked one.
        if (item!!.isAgree == 1) { //用户是否赞过，1：赞过
            view.setImageResource(com.lorlanex.android.apps.R.mipmap.article_icon_big_liked)
        } else {
            view.setImageResource(com.lorlanex.android.apps.R.mipmap.article_icon_big_like)
        }
    }

    /**
     * For the signed-in user's own uid, the button is hidden and left unstyled. Otherwise, a
     * followed author gets no background, no icon and the subtitle color, and an unfollowed one
     * gets the follow background, a left icon and the primary color.
     */
    private fun bindFollowButton(view: TextView, uid: Long, followed: Boolean) {
        if (UserInfoHelper.getUserId() == uid) {//自己不显示关注按钮
            view.visibility = View.GONE
            return
        }
        if (followed) {
            view.setBackgroundResource(0)
            view.text = "已关注"
            view.setTextColor(mContext.resources.getColor(com.lorlanex.android.apps.R.color.app_theme_sub_title_color))
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            view.setBackgroundResource(com.lorlanex.android.apps.R.drawable.article_textview_follow)
            view.text = "关注"
            view.setTextColor(mContext.resources.getColor(com.velrono.data.R.color.app_theme_primary_color))
            view.setCompoundDrawablesWithIntrinsicBounds(com.lorlanex.android.apps.R.mipmap.article_icon_follow, 0, 0, 0)
        }
    }

    /**
     * Implementations look up their views under the parent in bindViews, then fill them from the
     * model in bindContent.
     */
    interface ContentBinder {
        fun bindViews(parentView: ViewGroup)
        fun bindContent(context: Context, articleInfoModel: ArticleItemModel)
    }

    //图文
    inner class WebContentBinder : ContentBinder {
        // UI
        var summaryView: View? = null
        /**
         * Set by bindViews, and null until then or when the layout lacks the id.
         */
        var summaryText: TextView? = null
        var webView: HqWebView? = null

        // 网页图片被点击后的处理逻辑
        inner class ImageBridge(private val context: Context) {
            @JavascriptInterface
            fun openImage(imageUrl: String, img: String) {
                // Example: imageUrl "a.png,b.png," splits into "a.png", "b.png" and an empty
                // entry, which is dropped. For img "b.png", position becomes 1; with no match, it
                // stays 0; with duplicates, the last match wins.
                val imageList = imageUrl.split(",")
                val imgList = ArrayList<String>()
                for (item in imageList) {
                    if (!TextUtils.isEmpty(item)) {
                        imgList.add(item)
                    }
                }
                var position = 0
                val size = imgList.size
                for (i in 0 until size) {
                    if (img == imgList[i]) position = i
                }
                context.startActivity(ImageViewerActivity.createIntentAtPosition(this.context, imgList, position))
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        private fun configureWebView(webView: HqWebView) {
            // 不可点击
            webView.isClickable = false
            // 配置 WebView
            val settings = webView.settings
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.loadsImagesAutomatically = true
            settings.defaultTextEncodingName = "utf-8"
            settings.setSupportZoom(false) // 是否支持缩放
            settings.setBuiltInZoomControls(false) // 是否显示缩放控件
            // JavaScript is needed for the injected image script and the bridge calls.
            settings.javaScriptEnabled = true
            // Lets the page load resources over mixed protocols without blocking them outright.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // The name must match window.imageListener in the injected script.
            webView.addJavascriptInterface(ImageBridge(webView.context), "imageListener")
            // 链接点击拦截
            webView.setCallBack(object : HqWebView.CallBack() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Injected after the page finishes, so the img elements and their rendered
                    // widths exist.
                    injectImageScript(view)
                    if (view is HqWebView) {
                        view.onPageFinished()
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // 当前拦截机制会拦截页面上所有的点击，注意！
                    BrowserActivity.start(view.context, url)
                    return true
                }

                private fun injectImageScript(view: WebView) {
                    // For each img whose src contains none of the filter fragments and whose width
                    // exceeds 80, this appends src plus a comma to imgUrl and sets an onclick.
                    // Because the handler reads imgUrl at click time, it passes the full list and
                    // the tapped src to openImage.
                    val imagesScript = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var imgUrl = \"\";var filter = [\"img//EventHead.png\",\"img//kong.png\",\"hdtz//button.png\"];var isShow = true;for(var i=0;i<objs.length;i++){isShow = true;for(var j=0;j<filter.length;j++){if(objs[i].src.indexOf(filter[j])>=0) {isShow = false; break;}}if(isShow && objs[i].width>80){imgUrl += objs[i].src + ',';isShow = true;    objs[i].onclick=function()      {          window.imageListener.openImage(imgUrl,this.src);    }}}})()"
                    SensorsDataAutoTrackHelper.loadUrl(view, imagesScript)
                }
            })
        }

        /**
         * Destroys the WebView and drops the reference, so later calls to release do nothing.
         */
        fun release() {
            webView?.let {
                it.destroy()
                webView = null
            }
        }

        override fun bindViews(parentView: ViewGroup) {
            summaryView = parentView.findViewById(com.lorlanex.android.apps.R.id.summary_content)
            summaryText = parentView.findViewById(com.lorlanex.android.apps.R.id.summary_text)
            webView = parentView.findViewById(com.lorlanex.android.apps.R.id.content_web_view)

            webView?.also {
                it.isVerticalScrollBarEnabled = false // 不显示垂直滚动条
                configureWebView(it)
            }

        }

        /**
         * Throws if articleInfo is null, and webView!! requires content_web_view to be found by
         * bindViews.
         */
        override fun bindContent(context: Context, articleInfoModel: ArticleItemModel) {
            val articleInfo = articleInfoModel.articleInfo!!

            if (TextUtils.isEmpty(articleInfo.description)) {
                summaryView?.visibility = View.GONE
            } else {
                summaryView?.visibility = View.VISIBLE
                summaryText?.text = articleInfo.description
            }

            if (!TextUtils.isEmpty(articleInfo.content)) {
                webView!!.visibility = View.VISIBLE
                webView!!.also {
                    // The base URL lets relative links and images in the body resolve, and
                    // wrapHtml adds a stylesheet link around the content.
                    SensorsDataAutoTrackHelper.loadDataWithBaseURL(
                        it,
                        "https://www.site.example/",
                        HtmlUtils2.wrapHtml(
                            articleInfo.content,
                            "<link type=\"text/css\" href=\"https://cdn.site.example/css/article.reset.css?v=0.1\" rel=\"stylesheet\">"
                        ),
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            } else {
                // An empty body hides the WebView, and its last loaded page stays behind the
                // hidden view.
                webView!!.visibility = View.GONE
            }
        }
    }

    //纯文本
    inner class TextContentBinder : ContentBinder {
        // UI
        var contentText: TextView? = null
        var expandView: View? = null
        var expandText: TextView? = null

        override fun bindViews(parentView: ViewGroup) {
            contentText = parentView.findViewById(com.lorlanex.android.apps.R.id.content_text)
            expandView = parentView.findViewById(com.lorlanex.android.apps.R.id.expand_view)
            expandText = parentView.findViewById(com.lorlanex.android.apps.R.id.expand_text)
        }

        /**
         * Strips the HTML to plain text and asks HtmlUtils.ellipsizeText for a shortened version
         * fitted to the available width; a null result means no shortened version exists, so no
         * toggle is offered.
         */
        override fun bindContent(context: Context, articleInfoModel: ArticleItemModel) {
            val articleInfo = articleInfoModel.articleInfo!!

            if (!TextUtils.isEmpty(articleInfo.content)) {

                val content =
                    Html.fromHtml(articleInfo.content).toString()
                // The screen width minus a margin on each side; for example, 1080 − 2 × 32 = 1016
                // px.
                val expectWidth = DisplayUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.platform_common_margin_size) * 2
                val useIt =
                    HtmlUtils.ellipsizeText(contentText, expectWidth, 3, content, 3)
                // The expand state is kept in a tag on expandView, so it survives rebinding of
                // this holder; a missing or non-Boolean tag counts as collapsed.
                var expand = expandView?.getTag(R.id.text_expand)
                if (expand == null || expand !is Boolean) {
                    expand = false // false 为折叠
                }

                if (!expand) {
                    if (null != useIt) {
                        expandView?.visibility = View.VISIBLE
                        expandView?.setBackgroundResource(com.lorlanex.android.apps.R.drawable.article_bg_expand)
                        expandText?.text = "展开"
                        expandText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.lorlanex.android.apps.R.mipmap.icon_expand, 0)
                        contentText?.text = useIt
                    } else {
                        expandView?.visibility = View.GONE
                        contentText?.text = content
                    }
                } else {
                    // When expanded, the toggle is shown only if a shortened version exists.
                    expandView?.visibility = if (null != useIt) View.VISIBLE else View.GONE
                    expandView?.setBackgroundResource(0)
                    expandText?.text = "收起"
                    expandText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.lorlanex.android.apps.R.mipmap.icon_collapse, 0)
                    contentText?.text = content
                }

                // Flips the tag and swaps between the full text and the shortened text captured in
                // this bind, then reports the new state (the negation of the old one) to the
                // model's listener.
                expandView?.setOnClickListener {
                    val expand = expandView?.getTag(R.id.text_expand) as Boolean? ?: false // false 为折叠
                    if (!expand) {
                        expandView?.setTag(R.id.text_expand, true)
                        expandView?.visibility = View.VISIBLE
                        expandView?.setBackgroundResource(0)
                        expandText?.text = "收起"
                        expandText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.lorlanex.android.apps.R.mipmap.icon_collapse, 0)
                        contentText?.text = content
                    } else {
                        expandView!!.setTag(R.id.text_expand, false)
                        expandView!!.visibility = View.VISIBLE
                        expandView!!.setBackgroundResource(com.lorlanex.android.apps.R.drawable.article_bg_expand)
                        expandText!!.text = "展开"
                        expandText!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.lorlanex.android.apps.R.mipmap.icon_expand, 0)
                        contentText!!.text = useIt
                    }
                    if (articleInfoModel.articleListener != null) {
                        val expandTemp = !expand
                        articleInfoModel.articleListener!!.onExpandChanged(expandTemp)
                    }
                }

            } else {
                // With empty content, the toggle is hidden and the text is cleared; expandView!!
                // throws if bindViews did not find it.
                expandView!!.visibility = View.GONE
                contentText!!.text = ""
            }
        }
    }

}
