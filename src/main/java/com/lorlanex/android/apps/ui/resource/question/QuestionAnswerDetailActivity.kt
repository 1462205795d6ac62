/*
 * Shows a question-and-answer detail screen: onCreate reads ids from the intent, attaches the
 * detail, stat and comment presenters, and asks the detail presenter to load the question by
 * resourceId2. When the detail arrives in showInfo, it is stored in questionInfo. showInfo then
 * starts comment paging and, when a category is set, related-question loading. It also rebuilds
 * the four header rows and syncs the like, collect and follow controls. Later callbacks for like,
 * collect, follow and comment change questionInfo in place and redraw only the affected control.
 * showRelatedQuestions puts its rows after the header only when the adapter already holds that
 * header; otherwise they go at the top.
 */
package com.lorlanex.android.apps.ui.resource.question

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerModel
import com.lorlanex.android.apps.ui.resource.BaseResourceDetailActivity
import com.lorlanex.android.apps.ui.resource.article.entity.ShareModel
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment
import com.lorlanex.android.platform.utils.DisplayUtils
import com.umeng.socialize.bean.SHARE_MEDIA

import app.analytics.EventTracker
import app.vip.status.VipStatusHelper
import comment.presenter.ResourceCommentPresenter
import app.resource.item.ArticleDividerItem
import app.resource.item.TitleTextItem
import app.article.share.ShareHelper
import app.video.player.VideoPlayer
import app.qa.detail.adapter.QaDetailAdapter
import app.qa.detail.item.AnswerContentItem
import app.qa.detail.item.AuthorContentItem
import app.qa.detail.item.QuestionContentItem
import app.qa.detail.presenter.QaDetailContract
import app.qa.detail.presenter.QaDetailPresenter
import app.qa.detail.ResourceQuestionHolder.QuestionActionListener
import app.resource.comment.StatContract
import app.resource.comment.StatPresenter
import app.ui.common.BaseRecyclerAdapter
import app.http.state.ListItem
import app.http.state.ShareChannel
import app.html.util.HtmlUtils2
import app.html.util.NetworkUtils
import app.html.util.ToastUtil
import app.push.Logger

/**
 * 问答资源页
 */
class QuestionAnswerDetailActivity: BaseResourceDetailActivity(), QaDetailContract.DetailView, StatContract.View2 {

    /**
     * Question id from the "resourceId" extra, 0 when absent. It drives loadData and is the like
     * target until questionInfo exists.
     */
    private var resourceId2: Long = 0
    /**
     * Null until showInfo runs. Every getter and callback here falls back to 0, "" or resourceId2
     * while it is null.
     */
    private var questionInfo: QuestionAndAnswerInfo? = null
    private var adapter: QaDetailAdapter? = null
    /**
     * Optional source page. getResourceName returns "" when it is absent.
     */
    private var fromPage: String? = null
    private lateinit var mPresenter: QaDetailContract.DetailPresenter
    private lateinit var mStatePresenter: StatContract.Presenter
    private lateinit var mCommentPresenter: ResourceCommentPresenter<BaseResourceDetailActivity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        // The question id stays in resourceId2, while the "commentId" extra goes into the
        // inherited resourceId. start only adds commentId when it is above 0, so here it otherwise
        // reads 0.
        resourceId2 = intent.getLongExtra("resourceId", 0)
        fromPage = intent.getStringExtra("fromPage")
        resourceId = intent.getLongExtra("commentId", 0)
        contentType = intent.getIntExtra("scrollAreaType", 0)
        // The adapter is created before any loading starts, since showInfo and
        // showRelatedQuestions only fill it when it is non-null.
        initRecyclerView()
        // The detail and comment presenters share the inherited mCompositeDisposable. All three
        // presenters are detached in onDestroy.
        mPresenter = QaDetailPresenter(mCompositeDisposable)
        mPresenter.onAttach(this)
        mStatePresenter = StatPresenter()
        mStatePresenter.onAttach(this)
        mCommentPresenter = ResourceCommentPresenter(mCompositeDisposable)
        mCommentPresenter.onAttach(this)

        mBinding.iconBack.setOnClickListener { finish() }
        // This class never clears the keep-screen-on flag, so it lasts for the activity's whole
        // life.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // With no network, the code shows a placeholder, hides the bottom bar and returns before
        // reloadData, so no request is made from onCreate.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            loadingView.showNoNetwork()
            mBinding.bottomBar.visibility = View.GONE
            return
        }
        setFullScreen(false)
        reloadData()
    }

    private fun setFullScreen(z: Boolean) {
        if (z) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            val attrs = getWindow().getAttributes()
            // Masking the attributes removes only FLAG_FULLSCREEN, so other window flags, such as
            // KEEP_SCREEN_ON, stay set.
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            getWindow().setAttributes(attrs)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDetach()
        mStatePresenter.onDetach()
        mCommentPresenter.onDetach()
        // The shared VideoPlayer is stopped on destroy but only paused in onStop.
        VideoPlayer.getInstance(this).stop()
    }

    override fun onStop() {
        super.onStop()
        VideoPlayer.getInstance(this).pause()
    }

    override fun showInfoError(e: Throwable?) {
        Logger.log("", e)
        // When the detail fails to load, the empty state is shown and the bottom bar is hidden, so
        // no comment, like or share controls remain.
        loadingView.showErrorVisible(R.mipmap.platform_empty, "内容不存在")
        mBinding.bottomBar.visibility = View.GONE
    }

    override fun showRelatedError(e: Throwable?) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open pendingComment. Returning true consumes the key, so the
            // activity stays open; otherwise the base handling runs.
            if (pendingComment != null && pendingComment!!.isShowing()) {
                pendingComment!!.dismiss()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        adapter = QaDetailAdapter(this)
        mBinding.smartRefreshLayout.recyclerView.adapter = adapter
        mBinding.smartRefreshLayout.recyclerView
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Adds a top gap by row type: 16dp above question-and-answer rows and 20dp
                    // above comment rows. Other rows get none, and with no adapter the offsets are
                    // left unchanged.
                    val itemPosition: Int = parent.getChildAdapterPosition(view)
                    val viewType: Int = parent.getAdapter()?.getItemViewType(itemPosition) ?: return
                    if (viewType == R.layout.item_question_and_answer) {
                        outRect.top = DisplayUtils.dip2px(this@QuestionAnswerDetailActivity, 16f)
                    } else if (viewType == R.layout.resource_comment_item) {
                        outRect.top = DisplayUtils.dip2px(this@QuestionAnswerDetailActivity, 20f)
                    }
                }
            })
    }

    override fun getAdapter(): BaseRecyclerAdapter<ListItem>? {
        return adapter
    }

    override fun getResourceType(): Int {
        return questionInfo?.isAgree ?: 0
    }

    override fun getResourceTitle(): String {
        return questionInfo?.categoryName ?: ""
    }

    /**
     * Shared by all three header items. Its primary action toggles following of the first answer's
     * author; its secondary action does nothing.
     */
    private val pageListener = object : QuestionActionListener {
        override fun onPrimaryAction() {
            followAuthor()
        }

        override fun onSecondaryAction() {

        }

    }

    override fun getCollectStatus(): Int {
        return questionInfo?.isCollect ?: 0
    }

    override fun getResourceName(): String {
        return fromPage ?: ""
    }

    override fun getItemId(): Long {
        return questionInfo?.id ?: 0
    }

    override fun getItemType(): Int {
        // Delegates to getLikeType, so both report the same literal, 5.
        return getLikeType()
    }

    override fun getLikeTargetId(): Long {
        // Before the detail loads, likes target the id from the intent.
        return questionInfo?.id ?: resourceId2
    }

    override fun getItemTitle(): String {
        return questionInfo?.title ?: ""
    }

    override fun getLikeType(): Int {
        return 5
    }

    override fun showInfo(questionInfo: QuestionAndAnswerInfo) {
        // A read is recorded on every showInfo call, using the same literal 5 that getLikeType
        // returns.
        mStatePresenter.recordRead(questionInfo.id, 5)
        this.questionInfo = questionInfo
        // 加载评论列表
        mCommentPresenter.resourceId = questionInfo.id
        mCommentPresenter.sortType = 5
        mCommentPresenter.getRefreshDataList()

        // Related questions are requested only when categoryId > 0. Channel ids come from valid
        // entries only: for the list [{id 3, isValid 1}, null, {id 7, isValid 0}], the channel
        // list is [3].
        if (questionInfo.categoryId > 0) {
            val channel = mutableListOf<Int>()
            questionInfo.channelDetailList?.forEach {
                if (it != null && it.isValid == 1) {
                    channel.add(it.id)
                }
            }
            mPresenter.loadRelatedQuestions(
                arrayOf(questionInfo.id),
                channel,
                arrayOf(questionInfo.categoryId)
            )
        }

        // 问答详情头部，消息答案，答主相关信息
        val question = QuestionContentItem()
        // All three header items share the like listener, pageListener and the same questionInfo
        // object, so in-place changes to it reach every row.
        question.clickListener = likeClickListener
        question.callback = pageListener
        question.info = this.questionInfo
        val answer = AnswerContentItem()
        answer.clickListener = likeClickListener
        answer.callback = pageListener
        answer.info = this.questionInfo
        val reporter = AuthorContentItem()
        reporter.clickListener = likeClickListener
        reporter.callback = pageListener
        reporter.info = this.questionInfo

        if (adapter != null) {
            // The adapter is cleared and refilled in a fixed order: question, author, answer,
            // divider. That puts the author row at index 1, which onFollowSuccess refreshes by
            // position.
            adapter!!.clearData()
            adapter!!.addData(0, question)
            adapter!!.addData(1, reporter)
            adapter!!.addData(2, answer)
            adapter!!.addData(3, ArticleDividerItem())
            adapter!!.notifyDataSetChanged()
        }
        // Ends any pull-to-refresh and reveals the bottom bar, which onCreate or showInfoError may
        // have hidden.
        mBinding.smartRefreshLayout.finishRefresh()
        mBinding.bottomBar.visibility = View.VISIBLE

        hideSkeleton()

        // 加载作者信息
        val authorInfo = this.questionInfo?.answers?.firstOrNull()?.author
        // The author comes from the first answer. With no answers, nothing is bound.
        if (authorInfo != null) {
            bindAuthor(authorInfo)
        }
        // Despite its name, this only syncs the like state. onFollowClick only syncs the collect
        // state.
        bindListeners()
        // 设置关注（收藏）按钮的状态
        onFollowClick()

        // 埋点当前资源信息
        EventTracker.trackContentDetail(
            this,
            fromPage,
            getResourceTypeName(),
            questionInfo.id,
            questionInfo.title,
            questionInfo.categoryName, 0, null)
    }

    private fun onFollowClick() {
        if (questionInfo == null) {
            return
        }
        // The count falls back to 0 when statData is null.
        updateCollectState(
            questionInfo!!.isCollect == 1,
            questionInfo!!.statData?.collectCount ?: 0
        )
    }

    private fun bindListeners() {
        if (questionInfo == null) {
            return
        }

        updateLikeState(
            questionInfo!!.isAgree == 1,
            questionInfo!!.statData?.agreeCount ?: 0
        )
    }

    override fun publishComment() {
        // Publishing stops when checkLogin() returns true, when the detail is missing, or when
        // there is no answer.
        if (checkLogin()) {
            return
        }

        if (questionInfo == null) {
            return
        }

        val commentContent: String = mBinding.editComment.text.toString()
        // Empty text is rejected with a toast. A 200-character comment passes, while one of 201
        // characters is rejected.
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtil.showPlainMessage(this, "请填写正确的评论内容")
            return
        } else if (commentContent.length > 200) {
            ToastUtil.showPlainMessage(this, "评论内容不能超过200字")
            return
        }
        if (questionInfo!!.answers.isNullOrEmpty()) {
            return
        }

        questionInfo!!.answers!!.apply {
            val answerInfo = this[0]
            // The comment is posted against the question id with the literal 5, not against the
            // answer.
            mResourcePresenter.publishComment(questionInfo!!.id, 5, commentContent)
        }
    }

    override fun onLikeSucceeded(resourceId: Long, resourceType: Int, success: Boolean) {
        // A true result means the item is now liked: isAgree becomes 1 and the count goes up, e.g.
        // 4 to 5. A false result reverses this, e.g. 5 to 4. With a null statData, the count is
        // untouched.
        if (success) {
            ToastUtil.showSuccess(this, "点赞成功")
            questionInfo?.isAgree = 1
            questionInfo?.statData?.agreeCount = (questionInfo?.statData?.agreeCount ?: 0) + 1
        } else {
            ToastUtil.showSuccess(this, "取消点赞成功")
            questionInfo?.isAgree = 0
            questionInfo?.statData?.agreeCount = (questionInfo?.statData?.agreeCount ?: 0) - 1
        }
        bindListeners()
    }

    override fun onLikeFailed(success: Boolean) {
        ToastUtil.showPlainMessage(this, "点赞失败，请重试~")
    }

    override fun onCommentSucceeded(comment: ResourceComment?) {
        super.onCommentSucceeded(comment)
        // The count shown in textCommentCount rises by one only when the returned comment is null
        // or has commentId 0.
        if ((comment?.commentId ?: 0L) == 0L) {
            commentCount = commentCount + 1
            setCommentCountText(mBinding.textCommentCount,commentCount)
        }
    }

    override fun onCollectSucceeded(success: Boolean) {
        // This mirrors the like handling: true sets isCollect to 1 and adds one to collectCount,
        // false sets it to 0 and subtracts one, then the collect control is redrawn.
        if (success) {
            ToastUtil.showSuccess(this, "收藏成功")
            questionInfo?.isCollect= 1
            questionInfo?.statData?.collectCount = (questionInfo?.statData?.collectCount ?: 0) + 1
        } else {
            ToastUtil.showSuccess(this, "取消收藏成功")
            questionInfo?.isCollect = 0
            questionInfo?.statData?.collectCount = (questionInfo?.statData?.collectCount ?: 0) - 1
        }
        onFollowClick()
    }

    override fun onCollectFailed(success: Boolean) {
        // The flag tells which action failed, collect or uncollect, and so chooses the message.
        if (success) {
            ToastUtil.showError(this, "收藏失败，请重试~")
        } else {
            ToastUtil.showError(this, "取消收藏失败，请重试~")
        }
    }

    override fun loadData() {
        // The detail is always fetched by resourceId2, never by the inherited resourceId.
        mPresenter.loadQuestionDetail(resourceId2)
    }

    override fun loadMoreComments() {
        mCommentPresenter.getNextPageDataList()
    }

    override fun refreshResource() {
        loadData()
    }

    override fun shareResource() {
        if (questionInfo == null) {
            return
        }

        // The ShareHelper is created once and kept in pendingComment, so the back key can dismiss
        // its menu.
        mStatePresenter.recordShare(getItemId(), 6)
        if (pendingComment == null) {
            pendingComment = ShareHelper(this)
        }
        val shareModel = ShareModel()
        shareModel.id = getItemId()
        // The server-supplied H5 link is used when it is non-empty; otherwise a link is built from
        // the question id.
        shareModel.shareUrlH5 = if (!questionInfo!!.shareUrlH5.isNullOrEmpty()) questionInfo!!.shareUrlH5 // 后台配置的H5链接
        else "https://mip.share-site.example/wenda/${questionInfo!!.id}.html" // 客户端生成h5链接
        // The share title is the first answer's content with HTML stripped, or empty when there
        // are no answers.
        shareModel.title = HtmlUtils2.stripHtml(questionInfo?.answers?.firstOrNull()?.content ?: "")
        pendingComment?.showShareMenu(
            shareModel,
            mBinding.smartRefreshLayout.recyclerView,
            "问答内容详情页",
            QuestionAnswerDetailActivity.ShareListener()
        )
    }

    override fun openAuthorProfile() {
        AuthorDetailsActivity.start(this, questionInfo?.answers?.firstOrNull()?.author?.uid ?: 0)
    }

    override fun followAuthor() {
        // Without an answer author, this returns silently. The second argument is the negation of
        // VipStatusHelper.isCertified(eachFollow).
        val authorInfo = questionInfo?.answers?.firstOrNull()?.author ?: return
        followUser(authorInfo.uid, !VipStatusHelper.isCertified(authorInfo.eachFollow))
    }

    override fun onFollowSuccess(uid: Long, followStatus: Int) {
        questionInfo?.answers?.firstOrNull()?.author?.apply {
            // eachFollow is recomputed from its old value and followStatus, becoming 0 when the
            // conversion yields null. followStatus 1 is treated as followed.
            this.eachFollow = VipStatusHelper.convertVipStatus(questionInfo?.answers?.firstOrNull()?.author?.eachFollow, followStatus) ?: 0
        }
        ToastUtil.showSuccess(this, if (followStatus == 1) "关注成功" else "取消关注成功")
        // Only the author row, index 1, is redrawn, with a "refresh_follow" payload; then the
        // bottom follow button is updated.
        adapter?.notifyItemChanged(1, "refresh_follow")
        updateFollowButton(followStatus == 1)
    }

    /**
     * 相关阅读
     */
    override fun showRelatedQuestions(data: List<QuestionAndAnswerInfo>?) {
        if (!data.isNullOrEmpty() && adapter != null) {
            var headerCount = 0
            // Example: with rows question, author, answer and divider, and row 0 of the
            // question-content type, the title goes at 4, three related items at 5 to 7 (the last
            // flagged isLastItem), and the divider at 8.
            if (adapter!!.datas.size >= 4 && adapter!!.datas[0].type() == R.layout.resource_activity_question_content) {
                headerCount = 4
            }
            val titleItem = TitleTextItem()
            titleItem.title = "大家还在看"
            titleItem.position = DisplayUtils.dip2px(this, 4f)
            adapter!!.addData(headerCount++, titleItem)
            for ((index, article) in data.withIndex()) {
                val qa = QuestionAndAnswerModel()
                qa.setDataWithAnswerDelHtmlTag(article)
                if (index == data.size -1) {
                    qa.isLastItem = true
                }
                adapter!!.addData(headerCount++, qa)
            }
            adapter!!.addData(headerCount, ArticleDividerItem())
            adapter!!.notifyDataSetChanged()
        }
        // Scrolling to the target runs whether or not any rows were added.
        scrollToTargetPosition()
        Log.i("55555555", "onGetRelationArticleList end")
    }

    companion object Starter {
        @JvmStatic
        fun start(context: Context, resourceId: Long, fromPage: String?, commentId: Long = -1, scrollType: Int = 0) {
            val intent = Intent(context, QuestionAnswerDetailActivity::class.java)
            intent.putExtra("resourceId", resourceId)
            if (!TextUtils.isEmpty(fromPage)) {
                intent.putExtra("fromPage", fromPage)
            }
            if (commentId > 0) {
                intent.putExtra("commentId", commentId)
            }
            intent.putExtra("scrollAreaType", scrollType)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Both share callbacks are left empty.
     */
    private class ShareListener : ShareHelper.ShareListener {
        override fun onMediaShared(shareMedia: SHARE_MEDIA) {

        }

        override fun onChannelSelected(shareTypeModel: ShareChannel) {

        }
    }
}
