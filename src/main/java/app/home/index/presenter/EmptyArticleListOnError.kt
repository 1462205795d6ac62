package app.home.index.presenter

import app.http.state.ListItem
import i.a.a.c.i0
import i.a.a.c.n0
import i.a.a.g.o_2

/**
 * Any Throwable becomes a new empty article list, so the refreshed feed has no articles.
 */
object EmptyArticleListOnError : o_2<Throwable, n0<out MutableList<ListItem>>> {
    override fun apply(e: Throwable): n0<out MutableList<ListItem>> {
        return i0.p(mutableListOf())
    }
}
