package app.home.index.presenter

import com.lorlanex.android.apps.api.response.BannersRes
import i.a.a.c.i0
import i.a.a.c.n0
import i.a.a.g.o_2

/**
 * A null response or null data gives an empty list. Otherwise the data is copied into a new
 * mutable list.
 */
object BannersMapper : o_2<BannersRes, n0<out MutableList<BannersRes.Data>>> {
    override fun apply(res: BannersRes?): n0<out MutableList<BannersRes.Data>> {
        res?.data?.let {
            return i0.p(mutableListOf<BannersRes.Data>().apply { addAll(it) })
        }
        return i0.p(mutableListOf())
    }
}
