/*
 * Shows one resource comment and its child replies in a near full-screen bottom sheet, where the
 * reader can page through the replies, reply with an @mention and like comments. onCreate creates
 * two presenters that share one CompositeDisposable, seeds the adapter with the root comment and a
 * divider, and starts an auto-refresh. The child presenter then fills the list through showData
 * and appendData. Replies and likes go through the comment presenter and return in
 * onReplySucceeded and onCommentLikeSucceeded, which patch single rows and post an AppMessage on
 * the default EventBus. The adapter keeps a fixed order: the root comment at index 0, the divider
 * at 1, then the reply-count row and the child comments.
 */
package resource.comment.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrono.data.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorlanex.android.apps.R as AppR
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import account.AccountPrefs
import account.OneKeyLoginHelper
import app.common.AppMessage
import app.analytics.UserInfoHelper
import app.html.util.ToastUtil
import app.http.state.ListItem
import app.mvp.paging.PageListView
import app.resource.comment.CommentContract
import app.resource.comment.CommentPresenter
import app.resource.comment.model.ReplyCountModel
import app.resource.comment.model.ResourceCommentItemModel
import app.resource.item.ArticleDividerItem
import app.route.RouteNavigator
import app.ui.binding.CommentDetailDialogBinding
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.platform.widgets.pullrefresh.listener.HqwxRefreshListener
import comment.holder.ChildCommentViewHolder
import comment.holder.EmptyCommentViewHolder
import comment.holder.ReplyCountViewHolder
import comment.presenter.ResourceChildCommentPresenter
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.greenrobot.event.EventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.push.Logger
import ui.adapter.holder.ModelItemHolder
import ui.adapter.holder.TextTitleHolder

/**
 * The one instance serves as View2 for the reply and like callbacks and as PageListView for the
 * paged child list, so it is attached to both presenters.
 */
@Suppress("UNCHECKED_CAST")
class CommentDetailDialog constructor(mContext: Context, private val comment: ResourceComment) : BottomSheetDialog(mContext, R.style.bottom_dialog), CommentContract.View2, PageListView<ResourceComment> {

    /**
     * Sends replies and likes. It is created in onCreate, so no callback can reach the dialog
     * before the dialog has been shown.
     */
    private lateinit var resourcePresenter: CommentContract.Presenter
    /**
     * Pages the child comments of the root comment; its results arrive in showData and appendData.
     */
    private lateinit var secondCommentPresenter: ResourceChildCommentPresenter<CommentDetailDialog>
    private lateinit var commentAdapter: CommentAdapter
    private lateinit var binding: CommentDetailDialogBinding
    /**
     * Target of the next send. It starts as the root comment and changes only in onReplyClick. It
     * is not reset after a send, so a later send goes to the last comment picked.
     */
    private var replyComment: ResourceComment? = null
    /**
     * Keeps the constructor context unwrapped. isLoginBlocked casts it to Activity, so building
     * the dialog with any other context makes that cast throw.
     */
    val hostContext: Context

    /**
     * The non-null assertion in the send click listener relies on this assignment, because
     * replyComment is never set back to null anywhere in the dialog.
     */
    init {
        replyComment = comment
        hostContext = mContext
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before every step below. setContentView must also come before
        // BottomSheetBehavior.from, since the sheet container only becomes the root's parent once
        // content is set.
        binding = CommentDetailDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textSendComment.setOnClickListener {
            sendComment(replyComment!!)
        }
        // Both presenters share this one CompositeDisposable instance.
        val mCompositeDisposable = CompositeDisposable()
        resourcePresenter = CommentPresenter(mCompositeDisposable)
        secondCommentPresenter = ResourceChildCommentPresenter(mCompositeDisposable)
        // Must be set before the auto-refresh at the end of onCreate, because that first load
        // already asks for the children of this id.
        secondCommentPresenter.parentCommentId = comment.id
        resourcePresenter.onAttach(this)
        secondCommentPresenter.onAttach(this)
        val linearLayoutManager = LinearLayoutManager(hostContext, RecyclerView.VERTICAL, false)
        binding.smartRefreshLayout.recyclerView.layoutManager = linearLayoutManager
        binding.smartRefreshLayout.recyclerView.isNestedScrollingEnabled = true
        // Adds a 20dp bottom gap under every row of type resource_comment_item. That covers the
        // root comment and every child; the divider and the reply-count row get no gap.
        binding.smartRefreshLayout.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                if (parent.adapter!!.getItemViewType(itemPosition) == AppR.layout.resource_comment_item) {
                    outRect.bottom = DisplayUtils.dip2px(hostContext, 20f)
                }
            }
        })
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        // Pull-to-refresh reloads the first page, which ends in showData. Load-more fetches the
        // next page, which ends in appendData.
        binding.smartRefreshLayout.setRefreshAndLoadMoreListener(object : HqwxRefreshListener {
            override fun onRefresh(layout: HqwxRefreshLayout?) {
                secondCommentPresenter.getRefreshDataList()
            }

            override fun onLoadMore(layout: HqwxRefreshLayout?) {
                secondCommentPresenter.getNextPageDataList()
            }
        })
        // The status view shows the empty or error state. Tapping it hides the view and retries
        // through the same auto-refresh as the first load.
        binding.statusView.setOnClickListener {
            binding.statusView.hideView()
            binding.smartRefreshLayout.getmSmartRefreshLayout().autoRefresh()
        }
        // The root comment and divider added here are the two rows that showData keeps across
        // every refresh.
        commentAdapter = CommentAdapter(context)
        val commentItem = ResourceCommentItemModel()
        commentItem.comment = comment
        commentItem.listener = commentListener
        commentAdapter.addData(commentItem)
        commentAdapter.addData(ArticleDividerItem())
        binding.smartRefreshLayout.recyclerView.adapter = commentAdapter
        // The root's parent is the sheet container. Making the peek height almost the screen
        // height and expanding at once makes the sheet open at nearly full size.
        val mBottomSheetBehavior = BottomSheetBehavior.from((binding.root.parent) as View)
        mBottomSheetBehavior.setPeekHeight(calculatePeekHeight())
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Keeps the sheet from being dragged away while the list is being scrolled.
        binding.smartRefreshLayout.recyclerView.setOnTouchListener(BottomSheetTouchListener(mBottomSheetBehavior))
        // The window itself fills the screen so the sheet can reach the computed peek height.
        val attrs = this.window!!.attributes
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT
        this.window!!.attributes = attrs
        // The content area is sized to the same height as the peek, so the list fills the sheet
        // instead of wrapping its rows.
        val layoutParams = binding.mainContent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = mBottomSheetBehavior.getPeekHeight()
        layoutParams.width = DisplayUtils.getScreenWidth(context)
        binding.editComment.hint = context.resources.getString(AppR.string.comment_hint)
        binding.smartRefreshLayout.getmSmartRefreshLayout().autoRefresh()
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Makes the sheet non-hideable while a finger is down or moving on the list, and hideable
     * again on up or cancel. It returns v.onTouchEvent so the list still handles and scrolls with
     * the event itself.
     */
    class BottomSheetTouchListener(private var mBehavior: BottomSheetBehavior<*>) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mBehavior.setHideable(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    mBehavior.setHideable(false)
                }
                MotionEvent.ACTION_UP -> {
                    mBehavior.setHideable(true)
                }
                MotionEvent.ACTION_CANCEL -> {
                    mBehavior.setHideable(true)
                }
            }
            return v.onTouchEvent(event)
        }
    }

    /**
     * Screen height minus the status bar minus 10dp. For example, a 2000px screen with a 60px
     * status bar at density 3 gives 2000 - 60 - 30 = 1910px.
     */
    private fun calculatePeekHeight(): Int {
        val status = DisplayUtils.getStatusBarHeight(context)
        val height = DisplayUtils.getScreenHeight(context)
        val top = DisplayUtils.dip2px(context, 10f)
        return height - status - top
    }

    /**
     * Detaches both presenters when the dialog leaves the window; both hold the disposable created
     * in onCreate.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resourcePresenter.onDetach()
        secondCommentPresenter.onDetach()
    }

    private fun showReplyInput(comment: ResourceComment) {
        val account = comment.userAccount
        val nickName = account?.nickName ?: ""
        binding.editComment.hint = "@$nickName："
        binding.bottomEditView.visibility = View.VISIBLE
        binding.editComment.requestFocus()
        binding.editComment.setSelection(binding.editComment.text.length)
        toggleKeyboard()
    }


    /**
     * Does nothing when no view has focus, because the keyboard is hidden through the focused
     * view's window token.
     */
    private fun hideKeyboard() {
        val currentFocus = this.currentFocus
        if (currentFocus != null) {
            val manager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Shows the keyboard for the comment input; it stays open when it is already showing.
     */
    private fun toggleKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editComment, InputMethodManager.SHOW_IMPLICIT)
    }

    fun sendComment(comment: ResourceComment) {
        if (replyComment != null) {
            val content = binding.editComment.text.toString()
            if (content.isEmpty()) {
                ToastUtil.showPlainMessage(context, "请填写正确的评论内容")
                return
            }
            if (content.length > 200) {
                ToastUtil.showPlainMessage(context, "评论内容不能超过200字")
                return
            }
            var account = ""
            if (replyComment!!.userAccount != null && !TextUtils.isEmpty(replyComment?.userAccount?.nickName)) {
                account = replyComment?.userAccount?.nickName!!
            }
            val replyContent = "@$account $content"
            resourcePresenter.replyComment(replyComment!!.id, replyContent)
        }
    }

    /**
     * Returns false only when UserInfoHelper reports a passport. Otherwise it starts one-key login
     * if the account prefs show no login, or opens phone login if they do. It then returns true,
     * so the caller drops the action.
     */
    private fun isLoginBlocked(): Boolean {
        if (UserInfoHelper.hasPassport()) return false
        if (!AccountPrefs.isLoggedIn(context)) {
            // hostContext is the Activity the dialog was created with; the dialog's own context
            // wraps it in the theme.
            val oneKeyLoginHelper = OneKeyLoginHelper(hostContext as Activity)
            oneKeyLoginHelper.startOneKeyLogin()
        } else {
            RouteNavigator.openPhoneLogin(context)
        }
        return true
    }

    override fun onCommentSucceeded(comment: ResourceComment?) {
    }

    override fun onLikeSucceeded(parentId: Long, count: Int, agree: Boolean) {
    }

    override fun onCollectSucceeded(collect: Boolean) {
    }

    /**
     * Shows a success toast and, when the server returns the new comment, inserts it and bumps the
     * reply count in place rather than reloading. The input is cleared, the keyboard hidden and
     * the event posted even when comment is null.
     */
    override fun onReplySucceeded(parentId: Long, comment: ResourceComment?) {
        ToastUtil.showSuccess(context, "评论成功")
        if (null != comment) {
            //第一层评论
            var position = 0
            // Relies on the order root comment, divider, reply count, children. When the root sits
            // at index 0, position becomes 3, so the new reply goes directly below the reply-count
            // row. A match at index k inserts at k + 3, capped at the list size.
            for (holder: ListItem in commentAdapter.datas) {
                if (holder.type() == AppR.layout.resource_comment_item) {
                    val holder1 = holder as ResourceCommentItemModel
                    // Matches comment.commentId against the id of each comment row, child rows
                    // included. Only the first match is used, and nothing is inserted when no row
                    // matches.
                    if (holder1.comment!!.id == comment.commentId) {
                        //找到引用的对象
                        position = minOf(position + 3, commentAdapter.datas.size)
                        val item = ResourceCommentItemModel()
                        item.comment = comment
                        item.parentComment = holder1.comment
                        item.listener = commentListener
                        commentAdapter.addData(position, item)
                        commentAdapter.notifyItemInserted(position)
                        break
                    }
                }
                position++
            }
            //评论+1
            var replyCountPos = 0
            // Bumps only the first reply-count row. After an empty load there is no such row, so
            // the count is not changed, and a reply to the root is inserted at min(0 + 3, 2) = 2,
            // just after the divider.
            for (holder: ListItem in commentAdapter.datas) {
                if (holder.type() == AppR.layout.resource_comment_replay_count) {
                    val replyCount = commentAdapter.getItem(replyCountPos)
                    if (replyCount is ReplyCountModel) {
                        replyCount.count = replyCount.count + 1
                        commentAdapter.notifyItemChanged(replyCountPos)
                        break
                    }
                }
                replyCountPos++
            }
        }
        binding.editComment.text.clear()
        hideKeyboard()
        EventBus.getDefault().post(AppMessage.create("reply_comment", comment))
    }

    override fun onReplyFailed() {
    }

    override fun onLikeFailed(like: Boolean) {
    }

    override fun onCollectFailed(collect: Boolean) {
    }

    /**
     * One listener shared by the root row and every child row that showData, appendData or
     * onReplySucceeded creates.
     */
    var commentListener: ResourceCommentItemModel.Listener = object : ResourceCommentItemModel.Listener {
        override fun onAuthorClick(account: AuthorInfo) {
            AuthorDetailsActivity.start(context, account.uid)
        }

        // Re-targets replyComment before opening the input, so the send button replies to the
        // tapped comment.
        override fun onReplyClick(comment: ResourceComment) {
            if (isLoginBlocked()) return
            replyComment = comment
            showReplyInput(comment)
        }

        override fun onCommentClick(comment: ResourceComment) {
            if (isLoginBlocked()) return
            // Asks for the opposite of the current like state. The row itself is only updated
            // later, in onCommentLikeSucceeded.
            resourcePresenter.likeComment(comment, !comment.agreeStatus)
        }
    }

    /**
     * Copies indices 0 and 1, which onCreate always fills, then rebuilds the list. An empty or
     * null page adds no reply-count row and shows the empty state. Otherwise the count row comes
     * first, then one row per comment; for example, three replies with count 10 give six rows.
     */
    override fun showData(list: MutableList<ResourceComment>?, count: Int, hasMore: Boolean) {
        //保留父评论和分割线
        val datas = ArrayList<ListItem>(2)
        for (index in 0 until 2) {
            datas.add(commentAdapter.datas[index])
        }
        commentAdapter.clearData()
        commentAdapter.addData(datas)
        if (list == null || list.isEmpty()) {
            commentAdapter.notifyDataSetChanged()
            binding.smartRefreshLayout.onRefreshStateChanged(hasMore)
            showEmpty()
        } else {
            val replyCountItem = ReplyCountModel()
            replyCountItem.comment = comment
            replyCountItem.count = count
            commentAdapter.addData(replyCountItem)
            for (resComment in list) {
                val item = ResourceCommentItemModel()
                item.comment = resComment
                item.listener = commentListener
                commentAdapter.addData(item)
            }
            commentAdapter.notifyDataSetChanged()
            binding.smartRefreshLayout.onRefreshStateChanged(hasMore)
            binding.statusView.hideView()
        }
    }

    /**
     * Adds rows at the end only. hasMore is still passed on an empty or null page, so load-more
     * always finishes.
     */
    override fun appendData(list: MutableList<ResourceComment>?, hasMore: Boolean) {
        if (list != null && list.isNotEmpty()) {
            for (resComment in list) {
                val item = ResourceCommentItemModel()
                item.comment = resComment
                item.listener = commentListener
                commentAdapter.addData(item)
            }
            commentAdapter.notifyDataSetChanged()
        }
        binding.smartRefreshLayout.onLoadMoreStateChanged(hasMore)
    }

    override fun showEmpty() {
        binding.statusView.showEmpty("暂无评论")
    }

    /**
     * Ends the refresh and shows the error state, whose click listener from onCreate retries the
     * load.
     */
    override fun showError(refresh: Boolean, error: Throwable?) {
        Logger.error("", error)
        binding.smartRefreshLayout.onRefreshCompleted(refresh)
        binding.statusView.showError()
        binding.statusView.setBackgroundColor(Color.RED)
    }

    /**
     * A null message falls back to a fixed retry text.
     */
    override fun showError(msg: String?) {
        var message = msg
        if (msg == null) {
            message = "评论失败，请重试~"
        }
        ToastUtil.showError(context, message)
    }

    override fun showNoMore() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun hideLoadingView() {
        binding.statusView.hideView()
    }

    override fun showLoadingView() {
        binding.statusView.showLoading()
    }

    /**
     * Updates the first comment row whose id equals the liked comment's id, root included. It sets
     * agreeStatus and adds or removes one like; for example, 5 becomes 6 when agree is true. Only
     * that row is refreshed, with the payload "refresh_comment".
     */
    override fun onCommentLikeSucceeded(comment: ResourceComment, agree: Boolean) {
        var position = 0
        for (holder: ListItem in commentAdapter.datas) {
            if (holder.type() == AppR.layout.resource_comment_item) {
                val holder1 = holder as ResourceCommentItemModel
                if (holder1.comment != null && holder1.comment!!.id == comment.id) {
                    //找到评论的引用对象
                    holder1.comment!!.agreeStatus = agree
                    if (agree) {
                        holder1.comment!!.agreeCount += 1
                    } else {
                        holder1.comment!!.agreeCount -= 1
                    }
                    holder1.comment!!.agreeStatus = agree
                    commentAdapter.notifyItemChanged(position, "refresh_comment")
                    break
                }
            }
            position++
        }

        EventBus.getDefault().post(AppMessage.create("like_comment", comment))
    }

    /**
     * Only shows a toast; the row keeps its old state because nothing changed it before the
     * request.
     */
    override fun onCommentLikeFailed(comment: ResourceComment, agree: Boolean) {
        ToastUtil.showError(context, "点赞失败，请重试~")
    }

    /**
     * Uses each layout id as the view type to choose a holder. Any other type,
     * resource_comment_item among them, gets a ChildCommentViewHolder, so the root comment is
     * drawn by the same holder as its children.
     */
    class CommentAdapter(context: Context?) : BaseRecyclerAdapter<ListItem>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: RecyclerView.ViewHolder
            when (viewType) {
                AppR.layout.article_gray_item_divider -> view = ModelItemHolder(
                    LayoutInflater.from(mContext).inflate(
                        AppR.layout.article_gray_item_divider,
                        parent, false
                    )
                )
                AppR.layout.common_item_title_text -> view =
                    TextTitleHolder(
                        LayoutInflater.from(mContext)
                            .inflate(AppR.layout.common_item_title_text, parent, false)
                    )
                AppR.layout.resource_comment_empty_comment -> view =
                    EmptyCommentViewHolder(
                        LayoutInflater.from(mContext).inflate(
                            AppR.layout.resource_comment_empty_comment,
                            parent, false
                        )
                    )
                AppR.layout.resource_comment_replay_count -> view = ReplyCountViewHolder(
                    LayoutInflater.from(mContext).inflate(
                        AppR.layout.resource_comment_replay_count,
                        parent, false
                    )
                )
                else -> view = ChildCommentViewHolder(
                    mContext,
                    LayoutInflater.from(mContext)
                        .inflate(AppR.layout.resource_comment_item, parent, false)
                )
            }
            return view
        }
    }
}
