/*
 * Pairs the presenter and view for the question detail screen. The presenter loads one question by
 * ID, or related questions filtered by nullable arguments, and the view receives each result or
 * its error.
 */
package app.qa.detail.presenter

import app.mvp.paging.MvpPresenter
import app.mvp.paging.MvpView
import com.lorlanex.android.apps.ui.questionandanswer.model.QuestionAndAnswerInfo

interface QaDetailContract {
    interface DetailPresenter : MvpPresenter<DetailView> {
        fun loadRelatedQuestions(sps: Array<Long>?, userTypeId: List<Int>?, certificateId: Array<Int>?)

        fun loadQuestionDetail(questionId: Long)
    }

    interface DetailView : MvpView {
        fun showInfo(info: QuestionAndAnswerInfo)

        fun showRelatedQuestions(list: List<QuestionAndAnswerInfo>?)

        /**
         * The error may be null, so implementations must handle a missing Throwable.
         */
        fun showRelatedError(e: Throwable?)

        fun showInfoError(e: Throwable?)
    }

}
