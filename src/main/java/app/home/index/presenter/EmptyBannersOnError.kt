package app.home.index.presenter

import com.lorlanex.android.apps.api.response.BannersRes
import i.a.a.c.i0
import i.a.a.c.n0
import i.a.a.g.o_2

/**
 * Any Throwable becomes an empty banner list, so no banner row is built.
 */
object EmptyBannersOnError : o_2<Throwable, n0<out MutableList<BannersRes.Data>>> {
    override fun apply(e: Throwable): n0<out MutableList<BannersRes.Data>> {
        return i0.p(mutableListOf())
    }
}
