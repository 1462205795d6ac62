package app.home.index.presenter

import com.lorlanex.android.apps.api.response.FindFlashRes
import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendFlashModel
import i.a.a.c.i0
import i.a.a.c.n0
import i.a.a.g.o_2

/**
 * A null response, null data or empty data gives a model whose data is never assigned. Only
 * non-empty data is set on the model.
 */
object FlashMapper : o_2<FindFlashRes, n0<out IndexRecommendFlashModel>> {
    override fun apply(res: FindFlashRes?): n0<out IndexRecommendFlashModel> {
        res?.data?.let {
            if (it.isNotEmpty()) {
                val flashModel = IndexRecommendFlashModel()
                flashModel.data = it
                return i0.p(flashModel)
            }
        }
        return i0.p(IndexRecommendFlashModel())
    }
}
