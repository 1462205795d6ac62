package app.home.index.presenter

import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendFlashModel
import i.a.a.c.i0
import i.a.a.c.n0
import i.a.a.g.o_2

/**
 * Any Throwable becomes a flash model with no data assigned.
 */
object EmptyFlashOnError : o_2<Throwable, n0<out IndexRecommendFlashModel>> {
    override fun apply(e: Throwable): n0<out IndexRecommendFlashModel> {
        return i0.p(IndexRecommendFlashModel())
    }
}
