/*
 * Shows one article as a scrolling list with its comments, related articles and, for video
 * articles, an inline player that switches to full screen in landscape. onCreate reads the launch
 * extras, builds three presenters and asks for the article. showArticleDetail then fills the
 * adapter with the content row and a divider, requests comments and related articles, and starts
 * playback. Like, collect, follow and comment results come back through the view callbacks, which
 * change the cached articleInfo and redraw the bottom bar. Rotation drives onConfigurationChanged,
 * which moves the window and the video view between the inline and full-screen layouts.
 */
package com.lorlanex.android.apps.ui.resource.article

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import base.VideoDefinition

import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel
import com.lorlanex.android.apps.ui.home.index.model.ArticleRightSmallImgModel
import com.lorlanex.android.apps.ui.home.index.model.BaseArticleModel
import com.lorlanex.android.apps.ui.resource.BaseResourceDetailActivity
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment
import com.lorlanex.android.apps.video.player.ILPlayListItem
import com.lorlanex.android.platform.utils.DisplayUtils
import com.umeng.socialize.bean.SHARE_MEDIA

import app.resource.article.presenter.ArticleDetailContract
import app.resource.article.presenter.ArticleDetailPresenter
import app.resource.comment.StatContract
import app.resource.comment.StatPresenter
import app.resource.comment.adapter.CommentListAdapter
import app.resource.article.model.ArticleItemModel
import app.resource.item.ArticleDividerItem
import app.resource.item.TitleTextItem
import app.resource.article.presenter.ArticleDetailContract.ArticleDetailView
import app.article.detail.holder.ArticleViewHolder
import app.article.share.ShareHelper
import app.video.player.PlayerListener
import app.video.player.VideoPlayer
import app.ui.common.BaseRecyclerAdapter
import app.http.state.ListItem
import app.http.state.ShareChannel
import app.html.util.NetworkUtils
import app.html.util.ToastUtil
import app.analytics.EventTracker
import app.analytics.UserInfoHelper
import app.vip.status.VipStatusHelper
import comment.presenter.ResourceCommentPresenter
import app.push.Logger

class ArticleDetailActivity : BaseResourceDetailActivity(), ArticleDetailView, StatContract.View2 {

    /**
     * Built in onCreate but only enabled while in full screen, so sensor-driven flips between the
     * two landscape directions happen only during full-screen playback.
     */
    private var orientationListener: OrientationEventListener? = null
    private var fromPage: String? = null
    private var hasNotch: Boolean = false
    /**
     * Read through isLandscape; switchToLandscape and switchToPortrait set it at once, and
     * enterFullScreen and exitFullScreen set it again after the configuration change.
     */
    private var landscape = false
    private var screenWidth: Int = 0
    /**
     * Inline player height, set in showContentView as 9/16 of screenWidth, and reused by
     * exitFullScreen to restore the inline size.
     */
    private var videoHeight: Int = 0

    private lateinit var presenter: ArticleDetailContract.Presenter
    private lateinit var statePresenter: StatContract.Presenter
    private lateinit var commentPresenter: ResourceCommentPresenter<BaseResourceDetailActivity>

    private var articleId: Long = 0L
    /**
     * Launch value; a value of 0 or less is replaced by the loaded article's type in
     * showArticleDetail.
     */
    private var articleType: Int = 0

    private var adapter: CommentListAdapter? = null
    /**
     * Null until showArticleDetail runs; until then most getters fall back to the launch extras, 0
     * or an empty string.
     */
    private var articleInfo: ArticleInfo? = null

    override fun initRecyclerView() {
        super.initRecyclerView()

        this.adapter = CommentListAdapter(this)
        mBinding.smartRefreshLayout.recyclerView.adapter = this.adapter

        // Adds space above some rows by view type: 16dp above small-image and video article rows,
        // 20dp above comment rows, and nothing above any other row.
        mBinding.smartRefreshLayout.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val adapter = parent.adapter!!
                val type = adapter.getItemViewType(position)
                when (type) {
                    R.layout.item_news_small_img,
                    R.layout.item_news_video -> {
                        outRect.top = DisplayUtils.dip2px(16f)
                    }
                    R.layout.resource_comment_item -> {
                        outRect.top = DisplayUtils.dip2px(this@ArticleDetailActivity, 20f)
                    }
                }
            }
        })
    }

    override fun loadData() {
        this.presenter.loadArticleDetail(this.articleId)
    }

    override fun loadMoreComments() {
        commentPresenter.getNextPageDataList()
    }

    /**
     * When checkLogin returns true nothing is sent. Otherwise the text must be non-empty and at
     * most 200 characters, so 201 characters is rejected with a toast. Nothing happens before the
     * article has loaded, because the send call runs inside articleInfo?.run and uses the
     * article's own id and type.
     */
    override fun publishComment() {
        if (checkLogin()) {
            return
        }
        articleInfo?.run {
            val commentBinding: EditText = mBinding.editComment
            val content: String = commentBinding.text.toString()
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showPlainMessage(this@ArticleDetailActivity, "")
                return
            }
            if (content.length > 200) {
                ToastUtil.showPlainMessage(this@ArticleDetailActivity, "评论内容不能超过200字")
                return
            }
            mResourcePresenter.publishComment(id, type, content)
        }
    }

    override fun onCommentSucceeded(comment: ResourceComment?) {
        super.onCommentSucceeded(comment)

        // A null comment counts as id 0, so the local counter is raised only when the result is
        // null or has a commentId of 0.
        val commentId = comment?.commentId ?: 0L
        if (commentId == 0L) {
            commentCount++
            setCommentCountText(mBinding.textCommentCount, commentCount)
        }
    }

    override fun refreshResource() {
        loadData()
    }

    override fun getItemType(): Int {
        return getLikeType()
    }

    override fun getLikeType(): Int {
        return articleInfo?.type ?: articleType
    }

    override fun getResourceType(): Int {
        return articleInfo?.isAgree ?: 0
    }

    override fun getItemTitle(): String {
        return articleInfo?.title ?: ""
    }


    override fun getResourceTitle(): String {
        return articleInfo?.categoryName ?: ""
    }

    override fun getResourceName(): String {
        return fromPage ?: ""
    }

    override fun getItemId(): Long {
        return getLikeTargetId()
    }

    /**
     * Before the article loads, the id from the launch intent is used, so likes can still target
     * the right resource.
     */
    override fun getLikeTargetId(): Long {
        return articleInfo?.id ?: this.articleId
    }

    override fun getCollectStatus(): Int {
        return articleInfo?.isCollect ?: 0
    }

    override fun getAdapter(): BaseRecyclerAdapter<ListItem>? {
        return this.adapter
    }

    /**
     * 分享
     */
    override fun shareResource() {
        // Sharing needs the loaded article. The share is recorded with the stat presenter before
        // the menu appears, and the ShareHelper kept in pendingComment is created once and reused.
        // onKeyDown also reads that field to close the menu on Back.
        val model: ArticleInfo = articleInfo ?: return

        statePresenter.recordShare(model.id, model.type)

        if (pendingComment == null) {
            pendingComment = ShareHelper(this@ArticleDetailActivity)
        }
        pendingComment?.showShareMenu(model, mBinding.smartRefreshLayout.recyclerView, "文章内容详情页", ShareCallback())
    }

    /**
     * 收藏/取消收藏
     */
    override fun collectResource() {
        if (checkLogin()) {
            return
        }
        // The flag sent to the presenter is the wanted new state: true when isCollect is 0. The
        // local flag and count change only later, in onCollectSucceeded. The tracking event is
        // sent only when adding to favorites.
        articleInfo?.run {
            mResourcePresenter.collectResource2(id, type, isCollect == 0)
            if (isCollect == 0) {
                EventTracker.trackContentFavorites(
                    this@ArticleDetailActivity,
                    fromPage,
                    if (type == 1) "" else "",
                    id,
                    title,
                    categoryName,
                    0,
                    null
                )
            }
        }
    }

    override fun openAuthorProfile() {
        // Without a loaded author the uid falls back to 0, and that 0 is still passed on.
        val uid: Long = articleInfo?.author?.uid ?: 0L
        AuthorDetailsActivity.start(this, uid)
    }

    override fun followAuthor() {
        val uid: Long = articleInfo?.author?.uid ?: 0L
        val hasFollowed = articleInfo?.author?.eachFollow
        // The second argument is the negation of VipStatusHelper.isCertified applied to the
        // author's eachFollow value, which may be null when no article or author is loaded.
        followUser(uid, !VipStatusHelper.isCertified(hasFollowed))
    }

    fun setVideoHeight(videoHeight: Int) {
        this.videoHeight = videoHeight
    }

    fun setScreenWidth(screenWidth: Int) {
        this.screenWidth = screenWidth
    }

    fun setLandscape(landscape: Boolean) {
        this.landscape = landscape
    }

    fun setHasNotch(hasNotch: Boolean) {
        this.hasNotch = hasNotch
    }

    fun setOrientationListener(orientationListener: OrientationEventListener?) {
        this.orientationListener = orientationListener
    }

    /**
     * Each of these accessors returns a stored field unchanged: refreshToolbarTitle returns
     * videoHeight, scrollToTop returns screenWidth and bindListeners returns the orientation
     * listener.
     */
    fun refreshToolbarTitle(): Int {
        return videoHeight
    }

    fun scrollToTop(): Int {
        return screenWidth
    }

    fun bindListeners(): OrientationEventListener? {
        return this.orientationListener
    }

    /**
     * Attached to the content row by bindArticleItem. Collapsing the article scrolls the list back
     * to position 0, and the row's action button follows or unfollows the author.
     */
    private val pageListener: ArticleViewHolder.ActionListener =
        object : ArticleViewHolder.ActionListener {
            override fun onExpandChanged(isExpanded: Boolean) {
                if (!isExpanded) {
                    mBinding.smartRefreshLayout.recyclerView.smoothScrollToPosition(0)
                }
            }

            override fun onActionClick() {
                followAuthor()
            }
        }

    override fun onFollowSuccess(uid: Long, vipStatus: Int) {
        // The cached author's eachFollow is updated through VipStatusHelper.convertVipStatus, and
        // a null result becomes 0. This happens before super.onFollowSuccess, so any redraw in the
        // base class already sees the new value.
        this.articleInfo?.author?.let {
            it.eachFollow = (
                VipStatusHelper.convertVipStatus(it.eachFollow, vipStatus) ?: 0
            )
        }

        super.onFollowSuccess(uid, vipStatus)
    }

    /**
     * Returns the notch flag set in onCreate.
     */
    fun onFollowClick(): Boolean {
        return hasNotch
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become 0. launch only puts commentId when it is positive, so resourceId
        // is 0 when the screen is opened without a comment target.
        articleId = intent.getLongExtra("articleId", 0L)
        articleType = intent.getIntExtra("articleType", 0)
        fromPage = intent.getStringExtra("fromPage")
        resourceId = intent.getLongExtra("commentId", 0L)

        // The adapter must exist before any presenter can call back into showArticleDetail, which
        // writes its rows into it.
        initRecyclerView()

        presenter = ArticleDetailPresenter(mCompositeDisposable)
        presenter.onAttach(this@ArticleDetailActivity)

        statePresenter = StatPresenter()
        statePresenter.onAttach(this)

        commentPresenter = ResourceCommentPresenter<BaseResourceDetailActivity>(
            mCompositeDisposable
        )
        // Until the article loads, comments are keyed by the launch id and type; showArticleDetail
        // repoints them only when the launch type was 0 or less.
        commentPresenter.resourceId = articleId
        commentPresenter.sortType = articleType
        commentPresenter.onAttach(this)

        // The back icon goes through the player listener, so in landscape it rotates back to
        // portrait instead of closing the screen.
        mBinding.iconBack.setOnClickListener { videoListener.onPlayerComplete() }
        hasNotch = DisplayUtils.hasNotch(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Angles from 55 to 125 degrees, exclusive, request reverse landscape, and angles from 235
        // to 305 request normal landscape. For example, 90 gives reverse landscape and 270 gives
        // landscape. Any other reading, including the unknown value -1, leaves the current
        // orientation alone.
        orientationListener = object : OrientationEventListener(applicationContext, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation > 55 && orientation < 125) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                } else if (orientation > 235 && orientation < 305) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }

        // When there is no network, the article is never requested; the no-network state is shown
        // and the bottom bar stays hidden.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            loadingView.showNoNetwork()
            mBinding.bottomBar.visibility = View.GONE
        } else {
            reloadData()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration that is not landscape, portrait included, leads back to the inline
        // layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen()
        } else {
            exitFullScreen()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
        statePresenter.onDetach()
        commentPresenter.onDetach()
        // The listener is disabled here as well, since the screen can be destroyed while still in
        // full screen with the sensor running.
        orientationListener?.disable()
        VideoPlayer.getInstance(this).stop()
    }


    override fun showDetailError(e: Throwable?) {
        Logger.error("", e)
        loadingView.showErrorVisible(R.mipmap.platform_empty, "")
        mBinding.bottomBar.visibility = View.GONE
    }

    /**
     * Called once the article arrives. It records a read, fills missing launch data, starts
     * loading comments and related articles, and rebuilds the adapter with the content row at 0
     * and a divider at 1. It then shows the bottom bar, binds author, like and collect state, and
     * starts video for type 2.
     */
    override fun showArticleDetail(articleInfo: ArticleInfo) {
        Log.i("55555555","onGetArticleInfo")
        statePresenter.recordRead(articleInfo.id, articleInfo.type)

        this.articleInfo = articleInfo
        if (articleType <= 0) {
            articleType = articleInfo.type
            commentPresenter.resourceId = articleInfo.id
            commentPresenter.sortType = articleInfo.type
        }

        commentPresenter.getRefreshDataList()

        // Related articles are requested only when the article has a positive category. The
        // current article's id is passed alongside, together with the user's category ids from
        // UserInfoHelper.
        if (articleInfo.categoryId > 0) {
            presenter.loadRelationArticles(
                arrayOf(articleInfo!!.id),
                arrayOf(articleInfo.categoryId),
                UserInfoHelper.getIntentCategoryIds(this@ArticleDetailActivity),
                articleInfo.type ?: 0
            )
        }

        if (articleInfo.type == 2) { // 视频
            mBinding.videoView.visibility = View.VISIBLE
            // Sizes the video view and attaches the player to it. This must happen before
            // startVideoPlayback, further down, plays into it.
            showContentView()

        } else {
            mBinding.videoView.visibility = View.GONE
        }

        // 主内容
        ArticleItemModel().apply {
            this.articleInfo = this@ArticleDetailActivity.articleInfo
            bindArticleItem(this)

            adapter?.let {
                // The adapter is cleared, so a refresh or reload replaces every row, including
                // comments and related articles that came earlier.
                it.clearData()
                it.addData(0, this)
                it.addData(1, ArticleDividerItem())
                it.notifyDataSetChanged()
            }
        }

        mBinding.smartRefreshLayout.finishRefresh()
        mBinding.bottomBar.visibility = View.VISIBLE
        hideSkeleton()

        articleInfo.author?.let { bindAuthor(it) }
        refreshAgreeState()
        refreshCollectState()

        if (articleInfo.type == 2) {
            startVideoPlayback()
        }

        EventTracker.trackContentDetail(
            this,
            fromPage,
            if (articleInfo.type == 1) "" else "",
            articleInfo.id,
            articleInfo.title,
            articleInfo.categoryName,
            0,
            null
        )
        Log.i("55555555","onGetArticleInfo end")
    }

    /**
     * Builds one play item from the article and adds a definition for each video entry that has a
     * url. The level is picked by height: 360 or less gives 3, 361 to 540 gives 2, and anything
     * taller gives 1. A url that does not start with http has the http scheme added in front. If
     * no definition gives the item a play url, a toast is shown instead.
     */
    private fun startVideoPlayback() {
        val articleInfo = articleInfo ?: return

        val videoDataList = articleInfo.videoDataList
        if (videoDataList != null && videoDataList.size > 0) {
            val listItem = ILPlayListItem()
            listItem.name = articleInfo.title
            // toInt keeps only the low 32 bits of the Long article id.
            listItem.id = articleInfo.id.toInt()
            listItem.setCoverUrl(articleInfo.imgUrl)

            for (info in videoDataList) {
                if (info.resType != "") {
                    continue
                }

                var videoDefinition: VideoDefinition? = null
                if (info.height <= 360) {
                    if (!TextUtils.isEmpty(info.url)) {
                        val url =
                            if (info.url!!.startsWith("http") || info.url!!.startsWith("https")) info.url else "http://" + info.url
                        videoDefinition = VideoDefinition(3, url)
                    }
                } else if (info.height <= 540) {
                    if (!TextUtils.isEmpty(info.url)) {
                        val url =
                            if (info.url!!.startsWith("http") || info.url!!.startsWith("https")) info.url else "http://" + info.url
                        videoDefinition = VideoDefinition(2, url)
                    }
                } else {
                    if (!TextUtils.isEmpty(info.url)) {
                        val url =
                            if (info.url!!.startsWith("http") || info.url!!.startsWith("https")) info.url else "http://" + info.url
                        videoDefinition = VideoDefinition(1, url)
                    }
                }

                videoDefinition?.let { listItem.addSupportVideoDefinition(it) }
            }

            if (listItem.playVideoUrl != null) {
                VideoPlayer.getInstance(this).play(listItem)
            } else {
                ToastUtil.showPlainMessage(this@ArticleDetailActivity, "未配置相关的视频")
            }
        }
    }

    /**
     * Connects the content row to the base class like handler and to pageListener.
     */
    private fun bindArticleItem(articleItemModel: ArticleItemModel) {
        articleItemModel.clickListener = likeClickListener
        articleItemModel.articleListener = pageListener
    }

    override fun showRelationArticles(list: List<ArticleInfo>?) {
        Log.i("55555555","onGetRelationArticleList")
        if (list?.isNotEmpty() == true && adapter != null) {
            // Related rows go after the content row and its divider when the first row is article
            // content and at least two rows exist; otherwise they go at the top. For example, with
            // three articles and an offset of 2, the title goes at 2, the articles at 3, 4 and 5,
            // and the closing divider at 6.
            val offset = if (adapter!!.datas.size >= 2 && adapter!!.datas[0].type() == R.layout.article_activity_article_content) 2 else 0

            val item = TitleTextItem().apply {
                title = ""
                position = DisplayUtils.dip2px(this@ArticleDetailActivity, 4f)
            }

            var index = 0
            adapter!!.addData(offset, item)

            list.forEach {
                // Type 1 articles use the small right-image layout, and every other type uses the
                // full-width video layout.
                val styleItem: BaseArticleModel = when (it.type) {
                    1 -> ArticleRightSmallImgModel(it)
                    else -> ArticleMiddleFullVideoModel(it)
                }
                styleItem.fromPage = ""
                // Only the last related article is marked as the last item.
                if (index == list.size - 1) {
                    styleItem.isLastItem = true
                }
                adapter!!.addData(offset + index + 1, styleItem)
                ++index
            }

            adapter!!.addData(offset + index + 1, ArticleDividerItem())

            adapter!!.notifyDataSetChanged()
        }
        // Runs even when the list is empty or null, so scrolling to the target position still
        // happens after this callback.
        scrollToTargetPosition()
        Log.i("55555555","onGetRelationArticleList end")
    }

    override fun showRelationError(e: Throwable?) {}

    override fun onCollectFailed(isCollect: Boolean) {
        if (isCollect) {
            ToastUtil.showError(this@ArticleDetailActivity, "")
        } else {
            ToastUtil.showError(this@ArticleDetailActivity, "")
        }
    }

    /**
     * Changes the cached flag and adds or removes one from the local count, so no reload is
     * needed. When statData is null the count is untouched and the bar shows 0.
     */
    override fun onLikeSucceeded(likeTargetId: Long, likeType: Int, isLiked: Boolean) {
        if (isLiked) {
            articleInfo?.isAgree = 1
            articleInfo?.statData?.run { agreeCount = this.agreeCount + 1 }
        } else {
            articleInfo?.isAgree = 0
            articleInfo?.statData?.run { agreeCount = this.agreeCount - 1 }
        }
        refreshAgreeState()
    }

    override fun onLikeFailed(isLiked: Boolean) {
        ToastUtil.showPlainMessage(this@ArticleDetailActivity, "")
    }

    private fun refreshAgreeState() {
        articleInfo?.let {
            updateLikeState(articleInfo?.isAgree == 1, it.statData?.agreeCount ?: 0)
        }
    }

    /**
     * Same local update as likes, applied to isCollect and collectCount after the server confirms.
     */
    override fun onCollectSucceeded(isCollect: Boolean) {
        if (isCollect) {
            ToastUtil.showSuccess(this@ArticleDetailActivity, "")
            articleInfo?.isCollect = 1
            articleInfo?.statData?.run { collectCount = this.collectCount + 1 }
        } else {
            ToastUtil.showSuccess(this@ArticleDetailActivity, "取消收藏成功")
            articleInfo?.isCollect = 0
            articleInfo?.statData?.run { collectCount = this.collectCount - 1 }
        }
        refreshCollectState()
    }

    private fun refreshCollectState() {
        articleInfo?.let {
            updateCollectState(articleInfo?.isCollect == 1, it.statData?.collectCount ?: 0)
        }
    }

    /**
     * Completion and the back icon both leave landscape first and close the screen only from
     * portrait. The player's own back action always toggles the orientation.
     */
    private val videoListener: PlayerListener = object : PlayerListener {
        override fun onPlayerBack() {
            toggleOrientation()
        }

        override fun onPlayerComplete() {
            if (isLandscape) {
                toggleOrientation()
            } else {
                finish()
            }
        }
    }

    /**
     * Back is handled in three steps: first it leaves landscape, then it closes an open share
     * menu, and only then does the default behaviour run. It returns true when this screen handled
     * the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var flag = true
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLandscape) {
                toggleOrientation()
            } else if (pendingComment != null && pendingComment!!.isShowing()) {
                pendingComment!!.dismiss()
            } else {
                flag = super.onKeyDown(keyCode, event)
            }
        } else {
            flag = super.onKeyDown(keyCode, event)
        }

        return flag

    }

    fun showContentView() {
        // The inline player keeps a 16:9 frame. For example, a width of 1080 gives 1080 * 9 / 16 =
        // 607 with integer division.
        screenWidth = DisplayUtils.getScreenWidth(this);
        videoHeight = screenWidth * 9 / 16;

        setViewSize(mBinding.videoView, FrameLayout.LayoutParams.MATCH_PARENT, videoHeight)

        VideoPlayer.getInstance(this).setPlayType(this, 3)
        VideoPlayer.getInstance(this).attachTo(mBinding.videoView)
        VideoPlayer.getInstance(this).setListener(videoListener)
        // The player's top controller is turned off inline; enterFullScreen turns it on again.
        VideoPlayer.getInstance(this).putData("controller_top_enable", false);
    }

    val isLandscape: Boolean
        get() = landscape

    /**
     * Pauses the player returned by VideoPlayer.getInstance whenever the screen stops, including
     * when it goes to the background.
     */
    override fun onStop() {
        super.onStop()
        VideoPlayer.getInstance(this).pause()
    }

    /**
     * 设置VideoView的宽高
     *
     * @param view
     * @param width  view.width = 单位像素的px
     * @param height view.height = 单位像素的px
     */
    fun setViewSize(view: View?, width: Int, height: Int) {
        // A null view is ignored, but a view without layout params would throw on the !! below.
        if (view == null) {
            return
        }

        val lp = view.layoutParams
        lp!!.height = height
        lp.width = width
        view.layoutParams = lp
    }

    /**
     * Sets the landscape flag, makes the window full screen and stretches the video view to the
     * whole screen. It then tells the player it is in landscape, enables the sensor listener,
     * hides both bars and stops mainContent from intercepting touches, so touches can reach the
     * player.
     */
    private fun enterFullScreen() {
        landscape = true

        setWindowFullScreen(true)

        resizeVideoView()

        VideoPlayer.getInstance(this).putData("controller_top_enable", true);
        VideoPlayer.getInstance(this).putData("isLandscape", landscape);
        orientationListener?.enable()

        mBinding.titleBar.visibility = View.GONE
        mBinding.bottomBar.visibility = View.GONE
        // exitFullScreen turns this back on.
        mBinding.mainContent.setInterceptTouchEvent(false);
    }

    /**
     * Reverses enterFullScreen and gives the video view back the inline height computed in
     * showContentView.
     */
    private fun exitFullScreen() {
        landscape = false

        setWindowFullScreen(false)

        setViewSize(mBinding.videoView, FrameLayout.LayoutParams.MATCH_PARENT, videoHeight)

        VideoPlayer.getInstance(this).putData("controller_top_enable", false);
        VideoPlayer.getInstance(this).putData("isLandscape", landscape);
        orientationListener?.disable();

        mBinding.titleBar.visibility = View.VISIBLE
        mBinding.bottomBar.visibility = View.VISIBLE
        mBinding.mainContent.setInterceptTouchEvent(true);
    }

    private fun setWindowFullScreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            // On notched devices, layout also extends under the status bar with stable insets, and
            // on API 23 and above the bar is transparent so the video can use the cutout area.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            if (hasNotch) {
                val decorView = window.decorView
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.statusBarColor = Color.TRANSPARENT
                }
            }
        } else {
            // Notched devices get a visible black status bar back on API 23 and above before the
            // full-screen flag is cleared. Other devices remove only the full-screen bit from the
            // window attributes. Both paths then clear FLAG_LAYOUT_NO_LIMITS.
            if (hasNotch) {
                val decorView = window.decorView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    window.statusBarColor = Color.BLACK
                }
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                val attrs = window.attributes
                attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                window.attributes = attrs
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    fun resizeVideoView() {
        if (mBinding.videoView == null) {
            return
        }
        val param: ViewGroup.LayoutParams = mBinding.videoView.layoutParams
        // Full-screen size comes from the screen size at the time of the call, which
        // enterFullScreen makes after the landscape configuration has arrived.
        param.width = DisplayUtils.getScreenWidth(this)
        param.height = DisplayUtils.getScreenHeight(this)
        mBinding.videoView.layoutParams = param
    }

    /**
     * Asks the system for landscape; the configuration change that follows calls enterFullScreen.
     */
    fun switchToLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        landscape = true
    }

    fun switchToPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        landscape = false
    }

    /**
     * The direction comes from the landscape flag, not from the current configuration.
     */
    fun toggleOrientation() {
        if (isLandscape) {
            switchToPortrait()
        } else {
            switchToLandscape()
        }
    }

    class ShareCallback : ShareHelper.ShareListener {
        override fun onMediaShared(channel: SHARE_MEDIA) {
        }

        override fun onChannelSelected(channel: ShareChannel) {
        }
    }

    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            articleId: Long,
            articleType: Int,
            fromPage: String?,
            commentId: Long = -1L
        ) {
            // fromPage is added only when it is non-empty, and commentId only when it is positive;
            // the default of -1 means no comment target. FLAG_ACTIVITY_NEW_TASK lets a
            // non-activity context start the screen.
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra("articleId", articleId)
            intent.putExtra("articleType", articleType)
            if (!TextUtils.isEmpty(fromPage)) {
                intent.putExtra("fromPage", fromPage)
            }
            if (commentId > 0L) {
                intent.putExtra("commentId", commentId)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }


}
