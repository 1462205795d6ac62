/*
 * Reuses the question-answer adapter unchanged under an article-card name.
 */
package app.article.view

import android.content.Context
import app.home.index.adapter.QuestionAnswerAdapter

class ArticleCardView(
        context: Context
) : QuestionAnswerAdapter(context) {
}
