/*
 * Drives a resource detail screen built on a single recycler list. The subclass supplies the
 * adapter, the content rows and the load calls, and this base adds the comment section, the bottom
 * bar of like, collect, share and comment actions, the author header and the comment editor.
 * Comment data arrives from the comment presenter through showData, appendData, showEmpty or
 * showError, which turn each ResourceComment into list models on the adapter. Success callbacks
 * and EventBus messages then patch those rows in place by scanning adapter.datas for matching ids.
 * onCreate must run before anything touches mBinding or the presenters, and initRecyclerView is
 * where the view listeners get installed.
 */
package com.lorlanex.android.apps.ui.resource

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.AppBaseActivity
import com.bumptech.glide.Glide
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment
import app.resource.comment.model.EmptyCommentModel
import app.resource.comment.model.ResourceCommentItemModel
import app.resource.comment.model.MoreCommentModel
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.umeng.socialize.UMShareAPI
import app.ui.binding.ArticleDetailBinding
import user.profile.presenter.UserFollowContract
import app.analytics.UserInfoHelper
import app.http.state.ListItem
import app.mvp.paging.PageListView
import app.html.util.ToastUtil
import app.html.util.ViewUtils
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.platform.widgets.pullrefresh.listener.HqwxRefreshListener
import app.resource.item.TitleTextItem
import app.resource.comment.CommentContract
import app.resource.comment.CommentPresenter
import app.article.share.ShareHelper
import account.AccountPrefs
import account.OneKeyLoginHelper
import app.route.RouteNavigator
import app.analytics.EventTracker
import app.analytics.NumberFormatUtils
import app.vip.status.VipStatusHelper
import resource.comment.dialog.CommentDetailDialog
import app.common.AppMessage
import app.push.Logger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import user.profile.presenter.UserFollowPresenter
import de.greenrobot.event.EventBus

/**
 * Subclasses fill in the abstract hooks: which ids and types to like or collect, how to load and
 * refresh, and which adapter holds the list. This class reads and edits the rows of that adapter
 * directly.
 */
abstract class BaseResourceDetailActivity : AppBaseActivity(), PageListView<ResourceComment>,
    View.OnClickListener, CommentContract.View2, UserFollowContract.UserFollowView {
    /**
     * Assigned in onCreate. Any method that reads it before onCreate has run throws, because the
     * property is lateinit.
     */
    lateinit var mBinding: ArticleDetailBinding
    /**
     * Created in onCreate and handed to CommentPresenter, so the presenter's subscriptions are
     * collected in this container.
     */
    lateinit var mCompositeDisposable: CompositeDisposable
    /**
     * scrollToTargetPosition uses this value as the comment id to scroll to. It only does so when
     * the value is above zero and contentType is not 2.
     */
    var resourceId: Long = 0
    /**
     * A value of 2 makes scrollToTargetPosition look for the first answer-content row instead of a
     * comment.
     */
    var contentType = 0
    /**
     * Set from the total passed to showData and shown in textCommentCount. Nothing else in this
     * class changes it.
     */
    var commentCount = 0 // 评论总数
    /**
     * Created lazily by showSkeleton and then reused, so the skeleton binding is built only once
     * per activity.
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * A CommentPresenter attached in onCreate and detached in onDestroy. Its results come back
     * through the CommentContract.View2 callbacks below.
     */
    lateinit var mResourcePresenter: CommentContract.Presenter
    /**
     * Attached in onCreate. It reports back through onFollowSuccess and onFollowError.
     */
    lateinit var mUserFollowPresenter: UserFollowContract.UserFollowPresenterContract<BaseResourceDetailActivity>
    var pendingComment: ShareHelper? = null
    /**
     * Does the same as the like_btn branch of onClick. The like flag is true unless
     * getResourceType() returns 1.
     */
    val likeClickListener = View.OnClickListener {
        likeResource(getLikeTargetId(), getLikeType(), getResourceType() != 1)
    }

    /**
     * Shared by every comment and reply row built in showData, appendData and onCommentSucceeded.
     * Taps inside a row come back here.
     */
    var commentActionListener: ResourceCommentItemModel.Listener =
        object : ResourceCommentItemModel.Listener {
            override fun onAuthorClick(userAccount: AuthorInfo) {
                openAuthorDetail(userAccount)
            }

            // checkLogin returns true when the user is not signed in and has already opened a
            // login page. In that case the editor stays closed.
            override fun onReplyClick(comment: ResourceComment) {
                if (checkLogin()) {
                    return
                }
                showReplyEditor(comment)
            }

            // A tap here toggles the like on the comment: likeComment sends the opposite of its
            // current agreeStatus.
            override fun onCommentClick(comment: ResourceComment) {
                likeComment(comment)
            }
        }

    /**
     * Attached to each "more replies" row. A tap opens a dialog for the parent comment instead of
     * expanding the list inline.
     */
    var commentDialogListener: MoreCommentModel.Listener = object : MoreCommentModel.Listener {
        override fun onMoreClick(comment: ResourceComment) {
            CommentDetailDialog(this@BaseResourceDetailActivity, comment).show()
        }
    }

    abstract fun publishComment()
    abstract fun shareResource()

    abstract fun refreshResource()
    abstract fun loadMoreComments()
    abstract fun loadData()
    abstract fun followAuthor()
    abstract fun getLikeTargetId(): Long

    abstract fun getLikeType(): Int
    abstract fun getCollectStatus(): Int
    abstract fun getResourceName(): String

    abstract fun getResourceType(): Int
    /**
     * Maps the like type to the label passed to EventTracker: 1 gives the article label, 2 the
     * video label, 5 the Q&A label. Any other type gives an empty label.
     */
    fun getResourceTypeName(): String {
        val likeType: Int = getLikeType()
        when (likeType) {
            1 -> return "文章"
            2 -> return "视频"
            5 -> return "问答"
            else -> return ""
        }
    }

    abstract fun getResourceTitle(): String
    abstract fun getItemTitle(): String

    abstract fun getItemId(): Long
    abstract fun getItemType(): Int

    /**
     * The author avatar, name and badge taps all route here. The base version does nothing, so a
     * subclass must override it for those taps to open a profile.
     */
    open fun openAuthorProfile() {}

    /**
     * Binds the refresh layout, bottom bar, header and editor views. It runs only from
     * initRecyclerView, after loadingView has been assigned.
     */
    private fun initListeners() {
        // A pull-down refreshes the resource. A pull-up pages in more comments through the
        // subclass.
        mBinding.smartRefreshLayout.setRefreshAndLoadMoreListener(object : HqwxRefreshListener {
            override fun onRefresh(layout: HqwxRefreshLayout?) {
                refreshResource()
            }

            override fun onLoadMore(layout: HqwxRefreshLayout?) {
                loadMoreComments()
            }
        })
        // A tap on the status view hides it, shows the skeleton and reloads through the subclass.
        loadingView.setOnClickListener { reloadData() }
        mBinding.likeBtn.setOnClickListener(this)
        mBinding.likeCount.setOnClickListener(this)
        mBinding.collectBtn.setOnClickListener(this)
        mBinding.collectCount.setOnClickListener(this)
        mBinding.shareBtn.setOnClickListener(this)
        mBinding.titleAuthorAvatar.setOnClickListener(this)
        mBinding.textTitleAuthorName.setOnClickListener(this)
        mBinding.authorV.setOnClickListener(this)
        mBinding.textFollowTitle.setOnClickListener(this)
        mBinding.textToOpenEdit.setOnClickListener(this)
        // Losing focus swaps the editor back to the bottom menu. Tapping elsewhere therefore
        // closes the editor even while text is still in it.
        mBinding.editComment.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideCommentEditor()
            }
        }
        mBinding.textSendComment.setOnClickListener(this)
        mBinding.btnScrollToContent.setOnClickListener(this)
        mBinding.btnScrollToComment.setOnClickListener(this)
        mBinding.textCommentCount.setOnClickListener(this)
        // A view keeps only one click listener, so this replaces the onClick listener set a few
        // lines up. Follow taps go straight to followAuthor.
        mBinding.textFollowTitle.setOnClickListener { followAuthor() }
        mBinding.viewEditEmpty.setOnClickListener(this)
        // When the keyboard's done action fires, the text is trimmed and checked, then published
        // or sent as a reply. Any other action returns false, so the editor falls back to its
        // default handling.
        mBinding.editComment.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val contentText = mBinding.editComment.text.toString()
                if (TextUtils.isEmpty(contentText.trim())) {
                    ToastUtil.showPlainMessage(v.context, "评论不能为空")
                    return@setOnEditorActionListener true
                }
                // The tag holds the comment being replied to. showReplyEditor sets it and
                // showCommentEditor clears it, and a null tag means a top-level comment.
                if (mBinding.editComment.tag == null) {
                    // 非回复
                    publishComment()
                } else {
                    // 回复
                    sendComment(mBinding.editComment.tag as ResourceComment)
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * 更新点赞状态
     * @param isLike 是否已点赞
     * @param likeCount 点赞数量
     */
    fun updateLikeState(isLike: Boolean, likeCount: Int) {
        // The partial update with payload "refresh_like" lets the adapter rebind only the like
        // part of row 0, which is assumed to be the content header.
        val adapter: RecyclerView.Adapter<*>? = getAdapter()
        adapter?.notifyItemChanged(0, "refresh_like")
        if (isLike) {
            mBinding.likeBtn?.setImageResource(R.mipmap.article_icon_liked)
        } else {
            mBinding.likeBtn?.setImageResource(R.mipmap.article_icon_like)
        }
        // A count of zero or less leaves the label empty instead of showing 0.
        if (likeCount > 0) {
            mBinding.likeCount?.text = NumberFormatUtils.formatCount(likeCount.toLong())
        } else {
            mBinding.likeCount?.text = ""
        }
    }

    /**
     * Same pattern as updateLikeState for the collect icon and count. It does not notify the
     * adapter.
     */
    fun updateCollectState(isCollected: Boolean, collectCount: Int) {
        if (isCollected) {
            mBinding.collectBtn?.setImageResource(R.mipmap.article_icon_collected)
        } else {
            mBinding.collectBtn?.setImageResource(R.mipmap.article_icon_collect)
        }
        if (collectCount > 0) {
            mBinding.collectCount?.text = NumberFormatUtils.formatCount(collectCount.toLong())
        } else {
            mBinding.collectCount?.text = ""
        }
    }

    /**
     * An authorDegree of 1 means the author is now followed. Any other value is treated as
     * unfollowed, both for the toast and for the button.
     */
    override fun onFollowSuccess(newVips: Long, authorDegree: Int) {
        val msg: String = if (authorDegree == 1) "关注成功" else "取消关注成功"
        ToastUtil.showSuccess(this, msg)
        //更新关注状态
        val adapter: RecyclerView.Adapter<*>? = getAdapter()
        if (adapter != null) {
            // The payload "refresh_follow" asks row 0 to rebind only its follow state.
            adapter.notifyItemChanged(0, "refresh_follow")
        }
        //更新关注状态
        updateFollowButton(authorDegree == 1)
    }

    override fun onFollowError(e: Throwable) {
        ToastUtil.showError(this, "关注失败，请重试~")
    }

    private fun onFollowClick() {}

    /**
     * Keeps the follow background in both states and only switches the text, colour and leading
     * icon. Compare updateFollowTitle, which clears the background once followed.
     */
    fun updateFollowButton(isFollowed: Boolean) {
        if (isFollowed) {
            mBinding.textFollowTitle.setBackgroundResource(R.drawable.article_textview_follow)
            mBinding.textFollowTitle.text = "已关注"
            mBinding.textFollowTitle.setTextColor(resources.getColor(R.color.app_theme_sub_title_color))
            mBinding.textFollowTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            mBinding.textFollowTitle.setBackgroundResource(R.drawable.article_textview_follow)
            mBinding.textFollowTitle.text = "关注"
            mBinding.textFollowTitle.setTextColor(resources.getColor(R.color.app_theme_primary_color))
            mBinding.textFollowTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.article_icon_follow, 0, 0, 0)
        }
    }

    /**
     * Like updateFollowButton, except that the followed state sets the background to 0 and so
     * removes the pill.
     */
    fun updateFollowTitle(isFollowed: Boolean) {
        if (isFollowed) {
            mBinding.textFollowTitle?.apply {
                setBackgroundResource(0)
                text = "已关注"
                setTextColor(resources.getColor(R.color.app_theme_sub_title_color))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else {
            mBinding.textFollowTitle?.apply {
                setBackgroundResource(R.drawable.article_textview_follow)
                text = "关注"
                setTextColor(resources.getColor(R.color.app_theme_primary_color))
                setCompoundDrawablesWithIntrinsicBounds(R.mipmap.article_icon_follow, 0, 0, 0)
            }
        }
    }

    /**
     * 关注作者
     * [isFollow] 是否关注 true关注，false取消关注
     */
    open fun followUser(userId: Long, isFollow: Boolean) {
        // The presenter receives 1 to follow and 0 to unfollow. Nothing is sent when checkLogin
        // reports that the login flow was started.
        if (checkLogin()) return
        mUserFollowPresenter.follow(userId, if (isFollow) 1 else 0)
    }

    open fun collectResource() {
        if (checkLogin()) {
            return
        }
        // A collect status of 0 means the resource is not collected yet, so the call asks to
        // collect. Any other status asks to uncollect.
        mResourcePresenter.collectResource2(getItemId(), getItemType(), getCollectStatus() == 0)
        // Only the collecting direction is tracked. Uncollecting sends no event.
        if (getCollectStatus() == 0) {
            EventTracker.trackCollect(this, getResourceName(), getResourceTypeName(), getItemId(), getItemTitle(), getResourceTitle(), 0, null)
        }
    }

    /**
     * The presenter gets isLike exactly as passed. The like event is tracked only when
     * getResourceType() is 1, whatever isLike is.
     */
    open fun likeResource(targetId: Long, type: Int, isLike: Boolean) {
        if (checkLogin()) {
            return
        }
        mResourcePresenter.likeResource2(targetId, type, isLike)
        if (getResourceType() == 1) {
            EventTracker.trackLike(this, getResourceName(), getResourceTypeName(), getItemId(), getItemTitle(), getResourceTitle(), 0, null)
        }
    }

    /**
     * Subclasses call this once the binding exists. An override that skips super also skips
     * initListeners, so no button, editor or refresh listener gets bound.
     */
    open fun initRecyclerView() {
        // loadingView must be assigned before initListeners(), which sets a click
        // listener on it.
        loadingView = mBinding.statusView
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.smartRefreshLayout.recyclerView.layoutManager = manager
        // 10dp is converted to pixels for this device before it is used to enlarge the like
        // button's touch area.
        val expandSize = DisplayUtils.dip2px(this, 10.0f)
        // 扩大点赞按钮的点击区域
        ViewUtils.expandTouchArea(mBinding.likeBtn, 0, expandSize, 0, expandSize)
        initListeners()
    }

    /**
     * 刷新ToolBar的标题内容
     */
    private fun refreshToolbarTitle() {
        // Screens whose layout lacks either the toolbar title or its background skip the whole
        // update.
        val titleTool = findViewById<View>(R.id.view_tool_title)
        val titleBar = findViewById<View>(R.id.title_background)
        if (titleTool == null || titleBar == null) {
            return
        }

        // The toolbar title shows only after the header avatar has scrolled off. It also shows
        // when the avatar view is absent.
        var needShowTool = true
        //判断作者头像View是否可见
        val avatarV = findViewById<View>(R.id.iv_author_avatar)
        if (avatarV != null) {
            val rect = Rect()
            avatarV.getGlobalVisibleRect(rect)
            // A bottom of zero or more means some of the avatar is still on screen, so the header
            // already shows the author and the toolbar title stays hidden.
            if (rect.bottom >= 0) {
                needShowTool = false
            }
        }
        val backBtn = findViewById<ImageView>(R.id.icon_back)
        if (needShowTool) {
            titleTool.visibility = View.VISIBLE
            titleBar.visibility = View.VISIBLE
            backBtn?.visibility = View.VISIBLE
            backBtn?.setImageResource(R.mipmap.common_back)
        } else {
            // INVISIBLE rather than GONE keeps the toolbar's layout space, so the bar does not
            // jump as it toggles.
            titleTool.visibility = View.INVISIBLE
        }
    }

    private fun scrollToTop() {
        // The cast assumes the LinearLayoutManager installed in initRecyclerView. A different
        // manager would throw here.
        val layoutManager = mBinding.smartRefreshLayout?.recyclerView?.layoutManager
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)

        // Row 0 is back in view, so the toolbar title is hidden right away instead of waiting for
        // a scroll callback.
        val titleTool = findViewById<View>(R.id.view_tool_title)
        titleTool?.visibility = View.INVISIBLE

        //隐藏底部刷新状态的ProgressBar
        hideRefreshFooter()
    }

    /**
     * Hides the status view and shows the list, so reloadData can place the skeleton over it.
     */
    private fun showContentView() {
        loadingView.visibility = View.GONE
        mBinding.smartRefreshLayout.visibility = View.VISIBLE
    }

    fun reloadData() {
        showContentView()
        showSkeleton(mBinding.smartRefreshLayout.recyclerView)
        loadData()
    }

    /**
     * The first call binds a shimmer skeleton with 8 placeholder rows to the recycler's current
     * adapter. Later calls only show that same skeleton again. Errors are logged rather than
     * thrown.
     */
    private fun showSkeleton(view: RecyclerView) {
        try {
            if (skeletonScreen == null) {
                skeletonScreen = Skeleton.bind(view).adapter(view.adapter).shimmer(true)
                    .color(R.color.app_shimmer_color).angle(20).frozen(false).duration(1600).count(8)
                    .load(R.layout.article_skeleton_discovers_item).show()
            } else {
                skeletonScreen!!.show()
            }
        } catch (e: Exception) {
            Logger.error(this, " ArticleDetailActivity showSkeletonView ", e)
        }
    }

    /**
     * Does nothing until showSkeleton has created a skeleton. Errors are logged.
     */
    fun hideSkeleton() {
        try {
            if (skeletonScreen != null) {
                skeletonScreen!!.hide()
            }
        } catch (e: Exception) {
            Logger.error(this, " ArticleDetailActivity hideSkeletonView ", e)
        }
    }

    fun hideRefreshFooter() {
        // translationY is in pixels, so this pushes the footer 300px down, below its normal place,
        // without changing its load state.
        mBinding.smartRefreshLayout.refreshFooterView.translationY = 300f
    }

    /**
     * 滚动到评论
     */
    open fun scrollToComment() {
        // The target is the first comment row, or the empty-comment row when there are no
        // comments. If neither exists, the list does not move.
        val position = findPositionByViewType(R.layout.resource_comment_item).takeIf { it >= 0 }
            ?: findEmptyCommentPosition()
        if (position >= 0) {
            val layoutManager = mBinding.smartRefreshLayout?.recyclerView?.layoutManager
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
        // A temporary listener keeps the toolbar title in step while the jump settles. It removes
        // itself the first time the list reports the idle state.
        mBinding.smartRefreshLayout?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 滚动停止后不再监听
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mBinding.smartRefreshLayout?.recyclerView?.removeOnScrollListener(this)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                refreshToolbarTitle()
            }
        })
    }

    /**
     * Called at the end of showData. Q&A content scrolls to the first answer; other content
     * scrolls to the comment whose id equals resourceId, or to the fallback that
     * findCommentPosition picks.
     */
    fun scrollToTargetPosition() {
        if (contentType == 2) { // 问答类型
            // 滚动到第一条答案
            scrollToPositionAfterLayout {
                findPositionByViewType(R.layout.item_question_answer_details_answer_content).takeIf { it >= 0 } ?: -1
            }
        } else if (resourceId > 0) {
            // 定位指定的评论，找不到时定位第一条评论或空评论区域
            scrollToPositionAfterLayout { this.findCommentPosition(resourceId) }
        }
    }

    /**
     * The position is worked out inside the delayed runnable, not at call time, so it sees the
     * rows the adapter holds 100ms later. Negative positions and non-linear managers are ignored.
     */
    fun scrollToPositionAfterLayout(positionGetter: () -> Int) {
        mBinding.smartRefreshLayout.recyclerView.postDelayed(object : Runnable {
            override fun run() {
                val position: Int = positionGetter()
                if (position >= 0) {
                    //定位到指定位置
                    val layoutManager = mBinding.smartRefreshLayout?.recyclerView?.layoutManager
                    if (null != layoutManager && layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPositionWithOffset(position, 0)
                    }
                }
            }
        }, 100)
    }

    /**
     * Returns the index of the comment whose id matches, or else the first comment row, or else
     * the first empty-comment row, or else -1. Example: title at 3, comments at 4 and 5 with ids 7
     * and 9: id 9 gives 5, id 8 gives 4.
     */
    fun findCommentPosition(commentId: Long): Int {
        var firstCommentPosition = -1
        var firstEmptyPosition = -1

        val adapter: BaseRecyclerAdapter<ListItem>? = getAdapter()
        if (adapter != null) {
            val size = adapter.datas.size
            for (i in 0 until size) {
                if (getAdapter()?.getItemViewType(i) == R.layout.resource_comment_item) {
                    if (firstCommentPosition == -1) {
                        firstCommentPosition = i
                    }
                    // 解析item实体
                    val dataModel = adapter.getItem(i) as ResourceCommentItemModel
                    // Ids are compared as strings, so a comment with a null id never matches.
                    val objId: String = commentId.toString()
                    if (objId == dataModel.comment?.id?.toString()) {
                        return i
                    }
                } else if (firstEmptyPosition == -1 && adapter.getItemViewType(i) == R.layout.resource_comment_empty_comment) {
                    firstEmptyPosition = i
                }
            }
        }

        return if (firstCommentPosition == -1) firstEmptyPosition else firstCommentPosition
    }

    /**
     * Compares each model's type() with the layout id and returns the first index that matches, or
     * -1 when there is none or no adapter.
     */
    fun findPositionByViewType(viewType: Int): Int {
        val adapter: BaseRecyclerAdapter<ListItem>? = getAdapter()
        if (adapter != null) {
            var i = 0
            for (item in adapter.datas) {
                if (item.type() == viewType) {
                    return i
                }
                i++
            }
        }
        return -1
    }

    /**
     * The same scan as findPositionByViewType, fixed to the empty-comment layout.
     */
    fun findEmptyCommentPosition(): Int {
        val adapter: BaseRecyclerAdapter<ListItem>? = getAdapter()
        if (adapter != null) {
            var i = 0
            for (item in adapter.datas) {
                if (item.type() == R.layout.resource_comment_empty_comment) {
                    return i
                }
                i++
            }
        }
        return -1
    }

    /**
     * 显示评论内容
     * @param data 评论数据
     * @param total 评论总数
     * @param noMore 是否没有更多
     */
    override fun showData(data: List<ResourceComment>?, total: Int, noMore: Boolean) {
        // Rows are added after whatever the adapter already holds, and this method removes
        // nothing. Example: a comment with replyCount 5 and 3 children adds 5 rows: the comment, 3
        // replies, then a "more" row with count 5.
        val adapter: BaseRecyclerAdapter<ListItem>? = getAdapter()
        if (adapter != null) {
            // Null or empty data goes to showEmpty, which adds the empty-comment row and also
            // marks no more data.
            if (data.isNullOrEmpty()) {
                // 添加空评论模型
                showEmpty()
            } else {
                // 1. 添加评论区标题
                val titleModule = TitleTextItem()
                titleModule.title = "评论区"
                adapter.addData(titleModule)

                // 2. 添加评论列表
                for (rc in data) {
                    // 1.添加主评论
                    val commonModule = ResourceCommentItemModel()
                    commonModule.comment = rc
                    commonModule.listener = commentActionListener
                    adapter.addData(commonModule)
                    // 2.添加子评论
                    val childCommentList = rc.childCommentList
                    if (childCommentList != null) {
                        for (reply in childCommentList) {
                            val replyModule = ResourceCommentItemModel()
                            replyModule.comment = reply
                            // Setting parentComment lets the row know it is a reply and which
                            // comment it belongs to.
                            replyModule.parentComment = rc
                            replyModule.listener = commentActionListener
                            adapter.addData(replyModule)
                        }
                    }
                    // 3.添加查看更多
                    if (rc.replyCount > 3) {
                        val moreModule = MoreCommentModel()
                        moreModule.comment = rc
                        moreModule.count = rc.replyCount
                        moreModule.listener = commentDialogListener
                        adapter.addData(moreModule)
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
        // The count label is updated even when there is no adapter.
        this.commentCount = total
        setCommentCountText(mBinding.textCommentCount, this.commentCount)
        if (noMore) {
            mBinding.smartRefreshLayout.setNoMoreData(true)
        }
        // The refresh layout's refresh state is finished on every path, so the pull-down indicator
        // always stops.
        mBinding.smartRefreshLayout.finishRefresh()

        // 定位到评论区域（如果有指定要定位的评论）
        scrollToTargetPosition()
    }

    /**
     * Builds the same comment, reply and "more" rows as showData, but without the section title or
     * empty row. Empty data just finishes the load.
     */
    override fun appendData(data: List<ResourceComment>?, noMore: Boolean) {
        val adapter: BaseRecyclerAdapter<ListItem>? = getAdapter()
        if (adapter != null && !data.isNullOrEmpty()) {
            for (rc in data) {
                val commonModule = ResourceCommentItemModel()
                commonModule.comment = rc
                commonModule.listener = commentActionListener
                adapter.addData(commonModule)
                val childCommentList = rc.childCommentList
                if (childCommentList != null) {
                    for (reply in childCommentList) {
                        val replyModule = ResourceCommentItemModel()
                        replyModule.comment = reply
                        replyModule.parentComment = rc
                        replyModule.listener = commentActionListener
                        adapter.addData(replyModule)
                    }
                }
                if (rc.replyCount > 3) {
                    val moreModule = MoreCommentModel()
                    moreModule.comment = rc
                    moreModule.count = rc.replyCount
                    moreModule.listener = commentDialogListener
                    adapter.addData(moreModule)
                }
            }
            adapter.notifyDataSetChanged()
        }
        if (noMore) {
            mBinding.smartRefreshLayout.setNoMoreData(true)
        }
        mBinding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Totals of zero or less clear the label instead of showing 0.
     */
    fun setCommentCountText(textView: TextView, total: Int) {
        if (total > 0) {
            textView.text = NumberFormatUtils.formatCount(total.toLong())
        } else {
            textView.text = ""
        }
    }

    /**
     * When a refresh fails, an empty-comment row is added so the section still shows a
     * tap-to-comment area. A failed load-more adds nothing.
     */
    override fun showError(isRefresh: Boolean, e: Throwable?) {
        Logger.error("", e)
        if (isRefresh) {
            val adapter: BaseRecyclerAdapter<ListItem>? = getAdapter()
            if (adapter != null) {
                // 添加空评论模型
                val emptyModel = EmptyCommentModel()
                emptyModel.listener = View.OnClickListener { showCommentEditor() }
                adapter.addData(emptyModel)
                adapter.notifyDataSetChanged()
            }
        }
        // finishLoad gets isRefresh, so the refresh or load-more indicator stops to match the
        // request that failed.
        mBinding.smartRefreshLayout.finishLoad(isRefresh)
    }

    /**
     * Adds the empty-comment row, stops both indicators and switches the footer to its no-more
     * view, so a pull-up cannot page in more.
     */
    override fun showEmpty() {
        val adapter: BaseRecyclerAdapter<ListItem>? = getAdapter()
        if (adapter != null) {
            // 添加空评论模型
            val emptyModel = EmptyCommentModel()
            emptyModel.listener = View.OnClickListener { showCommentEditor() }
            adapter.addData(emptyModel)
            adapter.notifyDataSetChanged()
        }
        mBinding.smartRefreshLayout.setNoMoreData(true)
        mBinding.smartRefreshLayout.finishRefresh()
        mBinding.smartRefreshLayout.finishLoadMore()
        mBinding.smartRefreshLayout.refreshFooterView.showNoMoreView()
    }

    override fun showNoMore() {
        mBinding.smartRefreshLayout.setNoMoreData(true)
        mBinding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * A null message falls back to the generic comment-failed text.
     */
    override fun showError(msg: String?) {
        ToastUtil.showError(this, msg ?: "评论失败，请重试~")
    }

    /**
     * The new top-level comment goes above the first existing comment. Example: title at 4 and
     * first comment at 5: the new comment takes 5 and the old one moves to 6.
     */
    override fun onCommentSucceeded(comment: ResourceComment?) {
        ToastUtil.showSuccess(this, "评论成功")
        val adapter: BaseRecyclerAdapter<ListItem>? = getAdapter()
        if (adapter != null && comment != null) {
            val commentPosition = findPositionByViewType(R.layout.resource_comment_item)
            if (commentPosition < 0) {
                // 没有评论时用标题和新评论替换空评论区域
                var emptyPosition = findEmptyCommentPosition()
                // The empty row's slot becomes the title, and the new comment goes right after it.
                // Example: empty at 6 gives title at 6 and the comment at 7.
                if (emptyPosition > 0) {
                    adapter.removeData(emptyPosition)
                    val titleModule = TitleTextItem()
                    titleModule.title = "评论区"
                    adapter.addData(emptyPosition, titleModule)
                    emptyPosition++
                    val commonModule = ResourceCommentItemModel()
                    commonModule.comment = comment
                    commonModule.listener = commentActionListener
                    adapter.addData(emptyPosition, commonModule)
                    adapter.notifyDataSetChanged()
                }
            } else {
                val commonModule = ResourceCommentItemModel()
                commonModule.comment = comment
                commonModule.listener = commentActionListener
                adapter.addData(commentPosition, commonModule)
                adapter.notifyItemInserted(commentPosition)
            }
        }
        // On every success path the editor is cleared and closed, and the list scrolls to the
        // comment section.
        mBinding.editComment.text.clear()
        hideRefreshFooter()
        hideInputMethod()
        hideCommentEditor()
        scrollToComment()
    }

    /**
     * The reply is matched to its parent by comparing each comment row's id with
     * comment.commentId. The reply is inserted right under the parent, so inline replies stay at
     * three and the "more" row stays in step.
     */
    override fun onReplySucceeded(commentId: Long, comment: ResourceComment?) {
        ToastUtil.showSuccess(this, "评论成功")
        val adapter: BaseRecyclerAdapter<ListItem>? = getAdapter()
        if (adapter != null && comment != null) {
            var position = 0
            var removePosition = -1
            var moreModule: MoreCommentModel? = null
            // 1: 已有查看更多，需要更新数量；2: 需要新增查看更多
            var moreState = -1
            for (item in adapter.datas) {
                if (item.type() == R.layout.resource_comment_item) {
                    val parentModule = item as ResourceCommentItemModel
                    // The !! means any comment row without a comment throws here.
                    if (parentModule.comment!!.id == comment.commentId) {
                        // Example: parent at p=10 with replyCount 3, replies at 11 to 13. The new
                        // reply goes to 11 and the old ones shift to 12 to 14, so 14 (p+4) is the
                        // row to drop.
                        val insertPosition = position + 1
                        val replyModule = ResourceCommentItemModel()
                        replyModule.comment = comment
                        replyModule.parentComment = parentModule.comment
                        replyModule.listener = commentActionListener
                        adapter.addData(insertPosition, replyModule)
                        val replyCount = parentModule.comment?.replyCount ?: 0
                        // Above 3, a "more" row already exists and only its count needs raising.
                        // At exactly 3, the fourth reply creates a new "more" row with count 4.
                        if (replyCount > 3) {
                            removePosition = position + 4
                            moreState = 1
                        } else if (replyCount == 3) {
                            removePosition = position + 4
                            val newMoreModule = MoreCommentModel()
                            newMoreModule.comment = parentModule.comment
                            newMoreModule.count = replyCount + 1
                            newMoreModule.listener = commentDialogListener
                            moreModule = newMoreModule
                            moreState = 2
                        }
                        // The parent's count is raised here. The "more" row keeps its own separate
                        // count field, which is updated further below.
                        parentModule.comment?.replyCount = replyCount + 1
                        adapter.notifyItemInserted(insertPosition)
                        // break leaves position at the parent's index. If no parent matches, the
                        // loop ends with removePosition at -1 and moreState at -1, so nothing
                        // below runs.
                        break
                    }
                }
                position++
            }
            // 子评论最多显示三条，移除多出的一条
            if (removePosition >= 0 && adapter.getItemViewType(removePosition) == R.layout.resource_comment_item) {
                adapter.removeData(removePosition)
                adapter.notifyItemRemoved(removePosition)
            }
            if (moreState == 2 && moreModule != null) {
                // Continuing the example, the new "more" row goes to 14, where the removed reply
                // was, just below the three inline replies.
                position += 4
                adapter.addData(position, moreModule)
                adapter.notifyItemInserted(position)
            }
            // Finds the "more" row whose comment id matches the parent and adds one to its shown
            // count, redrawing only that row.
            if (moreState == 1) {
                var index = 0
                for (item in adapter.datas) {
                    if (moreState == 1 && item.type() == R.layout.resource_comment_more_item) {
                        val moreItem = adapter.getItem(index) as MoreCommentModel
                        if (moreItem.comment!!.id == comment.commentId) {
                            moreItem.count = moreItem.count + 1
                            adapter.notifyItemChanged(index)
                            break
                        }
                    }
                    index++
                }
            }
        }
        mBinding.editComment.text.clear()
        hideRefreshFooter()
        hideInputMethod()
        hideCommentEditor()
        scrollToComment()
    }

    /**
     * Updates only the first comment row with the same id: it sets agreeStatus and moves
     * agreeCount by one. Example: a count of 4 becomes 5 on a like and 3 on an unlike.
     */
    override fun onCommentLikeSucceeded(comment: ResourceComment, isLike: Boolean) {
        val adapter: BaseRecyclerAdapter<ListItem>? = getAdapter()
        if (adapter != null) {
            var i = 0
            for (item in adapter.datas) {
                if (item.type() == R.layout.resource_comment_item) {
                    val module = item as ResourceCommentItemModel
                    if (module.comment != null && module.comment!!.id == comment.id) {
                        module.comment!!.agreeStatus = isLike
                        if (isLike) {
                            module.comment!!.agreeCount =
                                module.comment!!.agreeCount + 1
                        } else {
                            module.comment!!.agreeCount =
                                module.comment!!.agreeCount - 1
                        }
                        module.comment!!.agreeStatus = isLike
                        // The payload "refresh_comment" lets the row rebind only its like state.
                        adapter.notifyItemChanged(i, "refresh_comment")
                        return
                    }
                }
                i++
            }
        }
    }

    override fun onCommentLikeFailed(module: ResourceComment, isLike: Boolean) {
        ToastUtil.showError(this, "点赞失败，请重试~")
    }

    override fun onReplyFailed() {
        ToastUtil.showError(this, "评论失败，请重试~")
    }

    /**
     * The avatar loads only when faceUrl is non-null. Otherwise the view keeps whatever image it
     * already had.
     */
    fun bindAuthor(author: AuthorInfo) {
        val faceUrl = author.faceUrl
        if (faceUrl != null) {
            Glide.with(this).load(faceUrl)
                .placeholder(R.mipmap.default_ic_avatar)
                .into(mBinding.titleAuthorAvatar)
        }
        mBinding.textTitleAuthorName.text = author.nickName
        VipStatusHelper.showVipStatus(mBinding.authorV, author.vipStatus)
        // The follow button state comes from the author's eachFollow value, read through
        // VipStatusHelper.
        updateFollowButton(VipStatusHelper.isFollowed(author.eachFollow))
    }

    fun openAuthorDetail(userAccount: AuthorInfo) {
        AuthorDetailsActivity.start(this, userAccount.uid)
    }

    /**
     * Sends the opposite of the comment's current agreeStatus. The row changes only when
     * onCommentLikeSucceeded reports back.
     */
    fun likeComment(comment: ResourceComment) {
        if (checkLogin()) {
            return
        }
        mResourcePresenter.likeComment(comment, !comment.agreeStatus)
    }

    /**
     * Clearing the tag makes the next send publish a top-level comment instead of a reply.
     */
    fun showCommentEditor() {
        mBinding.editComment.tag = null
        mBinding.editComment.hint = resources.getString(R.string.comment_hint)
        mBinding.bottomBarMenu.visibility = View.GONE
        mBinding.bottomEditView.visibility = View.VISIBLE
        mBinding.editComment.requestFocus()
        showInputMethod()
    }

    fun hideCommentEditor() {
        mBinding.bottomEditView.visibility = View.GONE
        mBinding.bottomBarMenu.visibility = View.VISIBLE
    }

    /**
     * Storing the comment in the tag routes the next send through sendComment as a reply. The hint
     * names the author, with an empty name when there is no account.
     */
    fun showReplyEditor(comment: ResourceComment) {
        mBinding.editComment.tag = comment
        mBinding.editComment.hint = "回复" + (comment.userAccount?.nickName ?: "") + "："
        mBinding.bottomBarMenu.visibility = View.GONE
        mBinding.bottomEditView.visibility = View.VISIBLE
        mBinding.editComment.requestFocus()
        showInputMethod()
    }

    /**
     * 检测登录状态，未登录时跳转到登录页
     * @return true 未登录，false 已登录
     */
    fun checkLogin(): Boolean {
        val hasPassport: Boolean = UserInfoHelper.hasPassport()
        if (!hasPassport) {
            val hasAccount: Boolean = AccountPrefs.isLoggedIn(this)
            if (!hasAccount) {
                OneKeyLoginHelper(this).startOneKeyLogin()
            } else {
                RouteNavigator.openPhoneLogin(this)
            }
            return true
        }
        return false
    }

    /**
     * The result is also forwarded to UMShareAPI so the share SDK receives its callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The list adapter that every row lookup and insert in this class goes through. A null return
     * makes those methods skip their list changes.
     */
    abstract fun getAdapter(): BaseRecyclerAdapter<ListItem>?

    override fun onClick(v: View) {
        when (v.id) {
            R.id.author_v, R.id.text_title_author_name, R.id.title_author_avatar -> openAuthorProfile()

            // Jumping to comments swaps the bottom-bar buttons, so a second tap offers the way
            // back to the content.
            R.id.btn_scroll_to_comment, R.id.text_comment_count -> {
                scrollToComment()
                mBinding.btnScrollToContent.visibility = View.VISIBLE
                mBinding.btnScrollToComment.visibility = View.GONE
                mBinding.textCommentCount.visibility = View.GONE
            }

            R.id.btn_scroll_to_content -> {
                scrollToTop()
                mBinding.btnScrollToContent.visibility = View.GONE
                mBinding.btnScrollToComment.visibility = View.VISIBLE
                mBinding.textCommentCount.visibility = View.VISIBLE
            }

            R.id.collect_btn, R.id.collect_count -> collectResource()
            R.id.like_btn, R.id.like_count -> likeResource(getLikeTargetId(), getLikeType(), getResourceType() != 1)
            R.id.share_btn -> shareResource()
            R.id.text_follow_title -> onFollowClick()

            // Same choice as the keyboard done action, but without the trimmed-empty check that
            // runs there first.
            R.id.text_send_comment -> {
                if (mBinding.editComment.tag == null) {
                    // 非回复
                    publishComment()
                } else {
                    // 回复
                    val comment = mBinding.editComment.tag as ResourceComment
                    sendComment(comment)
                }
            }

            // Opens the editor only when UserInfoHelper.checkLoginOrLogin returns true.
            R.id.text_to_open_edit -> if (UserInfoHelper.checkLoginOrLogin(this)) showCommentEditor()

            R.id.view_edit_empty -> {
                hideInputMethod()
                hideCommentEditor()
            }

            else -> {}
        }
    }

    /**
     * The binding is inflated and set first, then both presenters are attached. Last, the activity
     * registers with EventBus, and onDestroy undoes each of these.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ArticleDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mCompositeDisposable = CompositeDisposable()
        mResourcePresenter = CommentPresenter(mCompositeDisposable)
        mResourcePresenter.onAttach(this)
        mUserFollowPresenter = UserFollowPresenter<BaseResourceDetailActivity>()
        mUserFollowPresenter.onAttach(this)
        //注册EventBus订阅，接收事件消息
        EventBus.getDefault().register(this)
    }

    /**
     * Detaching both presenters and unregistering from EventBus keeps later results and events
     * from reaching this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mResourcePresenter.onDetach()
        mUserFollowPresenter.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Eventbus本地消息
     */
    fun onEventMainThread(msg: AppMessage) {
        when (msg.key) {
            "reply_comment" -> {
                // The data is cast to ResourceComment without a check, so any other payload under
                // this key throws.
                val reply = msg.getData<Any>() as ResourceComment
                onReplySucceeded(reply.commentReplyId, reply)
            }

            "like_comment" -> {
                // The reply's own agreeStatus is used as the new like state, so the sender has to
                // set it before posting.
                val reply = msg.getData<Any>() as ResourceComment
                //更新列表的点赞状态
                onCommentLikeSucceeded(reply, reply.agreeStatus)
            }
        }
    }

    /**
     * While the comment editor is open, back only closes it. Otherwise back goes through the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.bottomEditView.visibility == View.VISIBLE) {
                hideCommentEditor()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun sendComment(commented: ResourceComment) {
        if (checkLogin()) {
            return
        }

        // The length check counts only the typed text, before the "@name " prefix is added.
        val contentText: String = mBinding.editComment.text.toString()
        if (TextUtils.isEmpty(contentText)) {
            ToastUtil.showPlainMessage(this, "请填写正确的评论内容")
            return
        }
        if (contentText.length > 200) {
            ToastUtil.showPlainMessage(this, "评论内容不能超过200字")
            return
        }

        // The reply text gets the replied-to author's name as a prefix. Example: nickname "Ann"
        // and text "hi" give "@Ann hi", and a missing account gives "@ hi".
        val content =
            "@" + (commented.userAccount?.nickName ?: "") + " " + contentText
        mResourcePresenter.replyComment(commented.id, content)
    }
}
