/*
 * Shows every answer to one question as a paged list whose presenter is keyed by the question id
 * from the launch intent. The start helper packs the id, title and description into extras.
 * initViews reads them back, and createPresenter copies the id into the QaSearchPresenter, so the
 * extras must be read before the presenter is built. On each refresh the list is rebuilt with a
 * description header and a sort header that carries the last total reported through showTotal.
 * Sort popup clicks change the presenter's filterTypes and reload. Follow clicks go through
 * UserFollowPresenter and come back to onFollowSuccess or onFollowError.
 */
package com.lorlanex.android.apps.ui.questionandanswer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import app.ui.common.BaseRecyclerAdapter
import app.http.state.ListItem
import app.html.util.ToastUtil
import app.questionanswer.popup.AnswerActionPopup
import app.question.adapter.QuestionAndAnswerAdapter
import qa.presenter.QaContract
import qa.presenter.QaSearchPresenter
import user.profile.presenter.UserFollowContract
import user.profile.presenter.UserFollowPresenter
import app.vip.status.VipStatusHelper
import com.lorlanex.android.apps.common.BasePageDataActivity
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerDescModel
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerSortModel

class AllQuestionAndAnswerActivity : BasePageDataActivity<ListItem>(),
        UserFollowContract.UserFollowView,
        QaContract.MvpView {

    private var questionId: Long = 0
    private var questionTitle: String? = null
    private var total: Long = 0
    private var questionDesc: String? = null

    private var followPresenter: UserFollowPresenter<UserFollowContract.UserFollowView>? = null
    /**
     * Kept as a field so the sort popup's listener can change its filter and reload; while it is
     * still null, those clicks do nothing.
     */
    var dataLoader: QaSearchPresenter<QaContract.MvpView>? = null

    companion object {
        @JvmStatic
        fun start(context: Context, questionId: Long, questionTitle: String, questionDesc: String) {
            val intent = Intent(context, AllQuestionAndAnswerActivity::class.java)
            intent.putExtra("questionId", questionId)
            intent.putExtra("questionTitle", questionTitle)
            intent.putExtra("questionDesc", questionDesc)
            context.startActivity(intent)
        }
    }


    private fun initPresenter() {
        followPresenter = UserFollowPresenter()
        followPresenter?.onAttach(this)
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        return QuestionAndAnswerAdapter(this,
                object : AnswerActionPopup.ActionListener {
                    override fun onFirstClick() {
                        // Both clicks replace filterTypes and then request a refresh, so the
                        // reloaded list uses the new filter: the first choice sends 1 and 2, the
                        // second only 2.
                        dataLoader?.filterTypes = arrayOf(1, 2)
                        dataLoader?.getRefreshDataList()
                    }

                    override fun onSecondClick() {
                        dataLoader?.filterTypes = arrayOf(2)
                        dataLoader?.getRefreshDataList()
                    }
                },
                { author: AuthorInfo ->
                    followPresenter?.follow(author.uid, if (VipStatusHelper.isCertified(author.eachFollow)) 0 else 1)
                })
    }

    override fun initViews() {
        if (intent != null) {
            questionId = intent.getLongExtra("questionId", 0)
            questionTitle = intent.getStringExtra("questionTitle")
            questionDesc = intent.getStringExtra("questionDesc")
        }
    }

    override fun initData() {

        super.initData()

        refreshLayout?.setBackgroundColor(Color.WHITE)
        initPresenter()
        // Margins are zeroed only when the layout params carry margins, and reassigning
        // layoutParams makes the view apply the change.
        if (recyclerView.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = 0
            params.rightMargin = 0
            recyclerView.layoutParams = params
        }
    }


    override fun setListData(list: List<ListItem?>?, isRefresh: Boolean) {
        // Headers are added only on refresh, and a later page is appended after the existing rows:
        // a refresh with 10 items gives 12 rows, then a page of 10 gives 22.
        if (isRefresh) {
            adapter?.setData(list)
            // Both headers go to position 0, so the description ends up above the sort bar
            adapter?.addData(0, QuestionAndAnswerSortModel(total))
            adapter?.addData(0, QuestionAndAnswerDescModel(questionTitle, questionDesc))
        } else {
            adapter?.addData(list)
        }
    }

    override fun createPresenter(): QaSearchPresenter<QaContract.MvpView>? {
        dataLoader = QaSearchPresenter()
        // Reads questionId, so initViews must have run first or the search is keyed by 0.
        dataLoader?.subjectId = questionId
        return dataLoader
    }

    override fun onFollowSuccess(userId: Long, followState: Int) {
        ToastUtil.showSuccess(this, if (followState == 0) "取消关注成功" else "关注成功")
        val followable = adapter
        if (followable is QuestionAndAnswerAdapter) {
            val questionAndAnswerAdapter = adapter as QuestionAndAnswerAdapter?
            questionAndAnswerAdapter?.updateFollowState(userId, followState)
        }
    }

    override fun onFollowError(throwable: Throwable) {
        ToastUtil.showError(this, "关注失败，请重试~")
    }

    /**
     * Only stored here; the sort header picks it up at the next refresh, so a total reported after
     * setListData shows one refresh late.
     */
    override fun showTotal(total: Long) {
        this.total = total
    }

}
