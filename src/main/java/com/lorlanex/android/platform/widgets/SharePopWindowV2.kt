/*
 * A full-screen popup that shows a horizontal row of share channels above an optional preview
 * area. Each tapped channel is either handled here (copy link, save to album, save to a file for
 * forwarding) or passed to the caller's ShareCallback. The preview is a caller-supplied view or
 * bitmap, and the bitmap used for saving is cached in shareBitmap or drawn from the preview when
 * needed. Web, mini-program and image shares go through ShareHelper with a shared UMShareListener.
 * For WXWORK, the result reaches the callback only about one second after the activity resumes,
 * through lifeCycleObserver and handler.
 */
package com.lorlanex.android.platform.widgets

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.R
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.viewpager.MyLifeCycleObserver
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.platform.databinding.ItemShareViewBinding
import app.platform.databinding.SharePopV2Binding
import app.http.state.ShareChannel
import app.html.util.BitmapCompressor
import app.html.util.ShareHelper
import app.html.util.ToastUtil
import app.ui.common.ArticleListAdapter
import app.ui.common.BasePopup

open class SharePopWindowV2 @JvmOverloads constructor(context: Context, var shareUrl: String? = null) : BasePopup(context),
    View.OnClickListener {

    /**
     * The preview view last given to addShareContentView; captureShareBitmap draws from it or from
     * its scroll container.
     */
    var shareView: View? = null
    var shareTypes: ArrayList<ShareChannel>? = null
    /**
     * Last platform reported to onResult; this is the value delivered to callback.onMediaResult.
     */
    var shareMedia: SHARE_MEDIA? = null
    /**
     * Stays false until the first showAtLocation; every later show resets the channel list and
     * preview state.
     */
    var shown = false
    private var shareTypeAdapter: ShareTypeAdapter? = null
    private var callback: ShareCallback? = null
    /**
     * Cached share image; null means the next obtainShareBitmap draws a fresh one from the
     * preview.
     */
    private var shareBitmap: Bitmap? = null
    private var shareListener: UMShareListener? = null

    val binding: SharePopV2Binding = SharePopV2Binding.inflate(LayoutInflater.from(context))
    /**
     * Set only after setupViews has built the views and adapter, so showAtLocation's reset branch
     * never runs on a half-built popup.
     */
    private var ready = false

    /**
     * Runs before the lifeCycleObserver and handler initializers further down, because Kotlin
     * initializes in declaration order, so setupViews must not touch either of them.
     */
    init {
        setupViews()
        ready = true
    }

    /**
     * Builds the listener lazily, so a listener installed earlier through setShareListener is
     * returned unchanged.
     */
    fun getShareListener(): UMShareListener? {
        if (shareListener == null) {
            shareListener = object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                    Log.e("TAG", "SharePopWindowV2 onStart:");
                }


                // For every platform except WXWORK the result goes straight to the callback;
                // WXWORK waits for the activity to resume.
                override fun onResult(platform: SHARE_MEDIA?) {
                    Log.e("TAG", "SharePopWindowV2 onResult:" + platform);
                    shareMedia = platform
                    // WeChat Work reports back early; deliver the result once the activity resumes
                    if (platform == SHARE_MEDIA.WXWORK && context is AppCompatActivity) {
                        (context as AppCompatActivity).lifecycle.removeObserver(lifeCycleObserver!!)
                        (context as AppCompatActivity).lifecycle.addObserver(lifeCycleObserver!!)
                        return
                    }
                    if (callback != null) {
                        callback!!.onMediaResult(shareMedia)
                    }
                }

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    // A toast appears only when the error text contains this marker; every other
                    // error is just logged.
                    if (t.toString().contains("没有安装应用")) {
                        ToastUtil.showPlainMessage(context, "请检查是否安装应用")
                    }
                    Log.e("TAG", "SharePopWindowV2 onError:" + t);
                }

                override fun onCancel(platform: SHARE_MEDIA?) {
                    Log.e("TAG", "SharePopWindowV2 onCancel:");
                }
            }
        }

        return shareListener
    }

    /**
     * Resume schedules the delayed result, pause cancels it (a later resume posts it again), and
     * destroy cancels it and unregisters the observer.
     */
    val lifeCycleObserver: MyLifeCycleObserver = object : MyLifeCycleObserver() {

        override fun onActivityResume() {
            notifyShareResultDelayed()
        }

        override fun onActivityPause() {
            handler.removeCallbacksAndMessages(null)
        }

        override fun onActivityDestory() {
            super.onActivityDestory()
            handler.removeCallbacksAndMessages(null)
            if (context is AppCompatActivity) {
                (context as AppCompatActivity).lifecycle.removeObserver(this)
            }
        }

        override fun onActivityStart() {}
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the popup, so the delayed
     * callback runs on that thread.
     */
    val handler = Handler()
    /**
     * Clears any pending post before adding a new one, so the result is delivered once, 1000 ms
     * after the latest resume. It then unregisters the observer, so each WXWORK result is reported
     * a single time.
     */
    fun notifyShareResultDelayed() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (callback != null) {
                callback!!.onMediaResult(shareMedia)
            }
            if (context is AppCompatActivity) {
                (context as AppCompatActivity).lifecycle.removeObserver(lifeCycleObserver!!)
            }
        }, 1000)
    }

    /**
     * Taps on the backdrop, the scroll area or the preview container all close the popup.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    private fun setupViews() {
        binding.tvCancel.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The window fills the screen and clipping is off, so it can draw past the normal window
        // bounds.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isClippingEnabled = false
        binding.layoutTop.setOnClickListener(this)
        binding.scrollView.setOnClickListener(this)
        binding.shareHeaderContentLayout.setOnClickListener(this)
        setContentView(binding.root)
        isOutsideTouchable = true
        val recyclerView = binding.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false))
        shareTypes = buildDefaultShareTypes()
        shareTypeAdapter = ShareTypeAdapter(binding.root.context, shareTypes)
        // Spacing rule: the first item gets no margins, middle items get 20dp on the left, and the
        // last item gets 20dp left plus 16dp right. With the seven default channels, positions 1–6
        // get the 20dp left gap and only position 6 gets the 16dp trailing gap; a single-item list
        // matches the first branch and gets no gaps.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)

                if (itemPosition == 0) {
                    outRect.left = 0
                    outRect.right = 0
                } else if (itemPosition == parent.adapter!!.itemCount - 1) {
                    outRect.left = DisplayUtils.dip2px(context, 20f)
                    outRect.right = DisplayUtils.dip2px(context, 16f)
                } else {
                    outRect.left = DisplayUtils.dip2px(context, 20f)
                    outRect.right = 0
                }
            }
        })
        recyclerView.setAdapter(shareTypeAdapter)
    }

    // Lets the popup extend over the whole screen, including the status bar area
    fun enableLayoutInScreen() {
        // The reflective write is tried only on API 21 and above; if the private field is missing
        // or inaccessible, the exception is printed and the popup keeps its default layout.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val declaredField = PopupWindow::class.java.getDeclaredField("mLayoutInScreen")
                declaredField.isAccessible = true
                declaredField[this] = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The first show skips the reset. Later shows restore the default channel list (replacing any
     * list set through updateShareTypes) and scroll back to the start. If no bitmap is cached, the
     * preview is hidden and emptied, which also drops a view added by addShareContentView unless a
     * capture ran in between.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        if (shown && ready) {
            shareTypes = buildDefaultShareTypes()
            if (shareTypeAdapter != null) {
                shareTypeAdapter!!.setData(shareTypes)
            }
            binding.recyclerView.scrollToPosition(0)
            if (shareTypeAdapter != null) {
                shareTypeAdapter!!.notifyDataSetChanged()
            }
            if (shareBitmap == null) {
                binding.scrollView.visibility = View.GONE
                binding.shareHeaderContentLayout.removeAllViews()
            }
            binding.layoutTop.setBackgroundColor(Color.parseColor("#00000000"))
        }
        shown = true
        setTouchable(true)
        super.showAtLocation(parent, gravity, x, y)
    }


    /**
     * Returns the cached bitmap when one exists; otherwise it captures a new one, which also fills
     * the cache.
     */
    fun obtainShareBitmap(): Bitmap? {
        return shareBitmap ?: captureShareBitmap()
    }

    /**
     * The views must already be laid out, because a zero width or height makes Bitmap.createBitmap
     * throw. RGB_565 stores no alpha, so transparent areas come out opaque.
     */
    fun captureShareBitmap(): Bitmap? {
        if (shareView != null) {
            var bitmap: Bitmap
            // A preview shorter than the backdrop is drawn by itself at its measured size, without
            // the centering margin around it.
            if (shareView!!.measuredHeight < binding.layoutTop.height) {
                bitmap =
                    Bitmap.createBitmap(shareView!!.width, shareView!!.measuredHeight, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                shareView!!.draw(canvas)
            } else {
                // A tall preview is drawn from the scroll container using the summed child
                // heights, minus 30dp. For example, at density 3 with children totalling 1200px,
                // the bitmap is 1110px tall, and the canvas shifts up 90px so the 30dp top margin
                // set in addShareContentView is cut off.
                var height = 0
                for (i in 0 until binding.scrollView.childCount) {
                    val child = binding.scrollView.getChildAt(i)
                    height += child.height
                }
                val subHeight = DisplayUtils.dip2px(binding.scrollView.context, 30f)
                bitmap =
                    Bitmap.createBitmap(binding.scrollView.width, height - subHeight, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                canvas.translate(0f, -subHeight.toFloat())
                binding.scrollView.draw(canvas)
            }
            shareBitmap = bitmap
            return bitmap
        }
        // Without a preview view the cache is cleared and null is returned, so save and forward
        // actions do nothing.
        shareBitmap = null
        return null
    }

    /**
     * Returns the preview container rather than the root view passed to setContentView.
     */
    override fun getContentView(): ViewGroup {
        return binding.shareHeaderContentLayout
    }

    /**
     * Replaces the preview with the given view. By default it also sets a black backdrop behind
     * it. Any exception is printed and swallowed, which can leave the preview partly updated.
     */
    @JvmOverloads
    fun addShareContentView(view: View, needSetBg: Boolean = true) {
        try {
            binding.scrollView.visibility = View.VISIBLE
            shareView = view
            binding.shareHeaderContentLayout.removeAllViews()
            enableLayoutInScreen()
            if (needSetBg) {
                binding.layoutTop.setBackgroundColor(view.context.resources.getColor(android.R.color.black))
            }
            binding.shareHeaderContentLayout.addView(view)
            // 设置topMargin
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val contentHeight = view.measuredHeight
                    val layoutTopHeight = binding.layoutTop.height
                    if (view.layoutParams is LinearLayout.LayoutParams) {
                        val params =
                            view.layoutParams as LinearLayout.LayoutParams
                        if (contentHeight < layoutTopHeight) { // center
                            params.topMargin = (layoutTopHeight - contentHeight) / 2
                        } else {
                            params.topMargin = DisplayUtils.dip2px(view.context, 30f)
                        }
                        view.layoutParams = params
                    }
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // Dropping the cache makes the next obtainShareBitmap draw from the new view.
            shareBitmap = null // 重新裁剪
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With notifyView false the bitmap is only cached for saving or forwarding, and the visible
     * preview stays as it was.
     */
    @JvmOverloads
    fun setShareBitmap(bitmap: Bitmap?, notifyView: Boolean = true) {
        shareBitmap = bitmap
        if (!notifyView) {
            return
        }
        if (context == null) {
            return
        }
        // A null bitmap clears the cache but leaves the current preview on screen.
        if (bitmap != null) {
            binding.scrollView.visibility = View.VISIBLE
            binding.shareHeaderContentLayout.removeAllViews()
            val imageView = ImageView(context)
            imageView.setImageBitmap(bitmap)
            imageView.adjustViewBounds = true
            // FIT_XY with full width and wrap-content height stretches the image to the container
            // width.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            val params =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.shareHeaderContentLayout.addView(imageView, params)
        }
    }

    /**
     * The stored callback receives media results, while the adapter gets a wrapper that sends only
     * channel selections through handleShareType. View holders receive their listener when they
     * are created, so holders made before this call keep the earlier listener.
     */
    fun setCallback(callback: ShareCallback?) {
        this.callback = callback
        shareTypeAdapter?.setListener(object : ShareCallback {
            override fun onShareTypeSelected(shareTypeModel: ShareChannel) {
                handleShareType(shareTypeModel, callback)
            }

            override fun onMediaResult(media: SHARE_MEDIA?) {
            }

            override fun onPathResult(value: String?) {}
        })
    }

    /**
     * Dismisses first, then picks one branch. If copying fails because shareUrl is null or blank,
     * the channel is tested against the later branches instead of stopping at the copy branch.
     */
    open fun handleShareType(shareTypeModel: ShareChannel, callback: ShareCallback?) {
        dismiss()
        if (shareTypeModel.isCopyLink && copyToClipboard(shareUrl)) {
            ToastUtil.showSuccess(context, "复制成功")
        } else if (shareTypeModel == ShareChannel.SHARE_SAVE_ALBUM) {
            // Shows a toast only when saving succeeds; a failure or a null bitmap shows nothing.
            if (BitmapCompressor.saveToAlbum(context, obtainShareBitmap())) {
                ToastUtil.showSuccess(context, "保存成功")
            }
        } else if (shareTypeModel == ShareChannel.SHARE_FORWARD_SQUARE) {
            if (obtainShareBitmap() != null) {
                // After the file is saved, the selection is reported before the file path, and a
                // failed save produces no callback at all.
                BitmapCompressor.saveToFile(context, obtainShareBitmap(), false, object : BitmapCompressor.Callback {
                    override fun onSaved(path: String) {
                        if (callback != null) {
                            callback.onShareTypeSelected(shareTypeModel)
                        }
                        if (callback != null) {
                            callback.onPathResult(path)
                        }
                    }

                    override fun onFailed() {}
                })
            }
        } else {
            // Every other channel is left to the caller to share.
            if (callback != null) {
                callback.onShareTypeSelected(shareTypeModel)
            }
        }
    }

    /**
     * When desc is omitted, the app slogan string resource is used, and it is null if activity is
     * null. ShareHelper takes the title before the url.
     */
    @JvmOverloads
    fun shareWeChatWebType(
        activity: Activity?,
        platform: SHARE_MEDIA?,
        url: String?,
        title: String?,
        desc: String? = activity?.getString(R.string.platform_app_slogan_notice),
    ) {
        ShareHelper.shareWebPage(
            activity,
            platform,
            title,
            url,
            desc,
            listener = getShareListener()
        )
    }

    @JvmOverloads
    fun shareWeChatMiniProgramType(
        activity: Activity?,
        path: String?,
        title: String?,
        desc: String?,
        url: String?,
        bitmap: Bitmap?,
        isDebug: Boolean = true,
    ) {
        // The bitmap is force-unwrapped, so a null bitmap throws before anything is shared.
        // isDebug defaults to true.
        ShareHelper.shareMiniProgramScaled(
            activity,
            path,
            title,
            desc,
            url,
            bitmap!!,
            isDebug,
            getShareListener()
        )
    }

    @JvmOverloads
    fun shareImage(activity: Activity?, bitmap: Bitmap?, platform: SHARE_MEDIA?) {
        // Like the other share methods, this uses the lazily created listener, so WXWORK results
        // go through the deferred path.
        ShareHelper.shareImage(activity, bitmap, platform, getShareListener())
    }

    /**
     * Seven channels ending with copy link. This list is used at setup and again on every later
     * show; it is open so subclasses can change it.
     */
    open fun buildDefaultShareTypes(): ArrayList<ShareChannel>? {
        val shareTypes = ArrayList<ShareChannel>()
        shareTypes.add(ShareChannel.SHARE_WECHAT)
        shareTypes.add(ShareChannel.SHARE_WECHAT_FRIEND)
        shareTypes.add(ShareChannel.SHARE_QQ)
        shareTypes.add(ShareChannel.SHARE_QQ_ZONE)
        shareTypes.add(ShareChannel.SHARE_WXWORK)
        shareTypes.add(ShareChannel.SHARE_DING_DING)
        shareTypes.add(ShareChannel.SHARE_COPY_LINK)
        return shareTypes
    }

    /**
     * The same first six channels, ending with save-to-album instead of copy link. It is applied
     * only when passed to updateShareTypes.
     */
    fun buildAlbumShareTypes(): ArrayList<ShareChannel>? {
        val shareTypes = ArrayList<ShareChannel>()
        shareTypes.add(ShareChannel.SHARE_WECHAT)
        shareTypes.add(ShareChannel.SHARE_WECHAT_FRIEND)
        shareTypes.add(ShareChannel.SHARE_QQ)
        shareTypes.add(ShareChannel.SHARE_QQ_ZONE)
        shareTypes.add(ShareChannel.SHARE_WXWORK)
        shareTypes.add(ShareChannel.SHARE_DING_DING)
        shareTypes.add(ShareChannel.SHARE_SAVE_ALBUM)
        return shareTypes
    }

    /**
     * The popup uses all three methods: selections, results from the share SDK, and saved file
     * paths for forwarding.
     */
    interface ShareCallback {
        fun onMediaResult(media: SHARE_MEDIA?)
        fun onShareTypeSelected(shareTypeModel: ShareChannel)
        fun onPathResult(value: String?)
    }

    class ShareTypeAdapter : ArticleListAdapter<ShareChannel> {
        private var listener: ShareCallback? = null

        constructor(context: Context?) : super(context) {}
        constructor(context: Context?, datas: ArrayList<ShareChannel>?) : super(context, datas) {}

        fun setListener(callback: ShareCallback?) {
            listener = callback
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            (holder as ShareTypeViewHolder).bind(item)
        }

        /**
         * Each holder captures the listener set at this moment; a later setListener does not reach
         * holders that already exist.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemShareViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShareTypeViewHolder(binding, listener)
        }
    }

    class ShareTypeViewHolder(val binding: ItemShareViewBinding, listener: ShareCallback?) : RecyclerView.ViewHolder(binding.root) {
        init {
            // One click listener per holder; the current item is read from the tag set in bind, so
            // recycled holders report the right channel.
            binding.root.setOnClickListener(ShareItemClickListener(listener))
        }


        /**
         * Assumes a non-null item; a null entry in the list throws here.
         */
        fun bind(item: ShareChannel?) {
            itemView.tag = item
            binding.tvName.setText(item!!.shareChannel)
            binding.ivIcon.setImageResource(item.imageResId)
        }

        private class ShareItemClickListener(private val listener: ShareCallback?) : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val tag: Any? = v.tag
                // Taps on a holder that has not been bound yet carry no ShareChannel tag and are
                // ignored.
                if (tag != null && tag is ShareChannel) {
                    if (listener != null) {
                        listener.onShareTypeSelected(tag)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Returns false without touching the clipboard for null or empty text. Otherwise the text is
     * trimmed of leading and trailing characters up to and including the space, such as spaces and
     * newlines, before copying.
     */
    fun copyToClipboard(text: String?): Boolean {
        if (context != null && !TextUtils.isEmpty(text)) {
            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setText(text!!.trim { it <= ' ' })
            return true
        }
        return false
    }

    /**
     * Does nothing until setupViews has created the adapter. The list set here lasts only until
     * the next re-show, which restores the default channels.
     */
    fun updateShareTypes(shareTypes: ArrayList<ShareChannel>) {
        if (shareTypeAdapter != null) {
            this.shareTypes = shareTypes
            shareTypeAdapter!!.setData(shareTypes)
            shareTypeAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Passing null makes getShareListener build its default listener again on the next share.
     */
    fun setShareListener(shareListener: UMShareListener?) {
        this.shareListener = shareListener
    }
}
