/*
 * A mutable holder for an empty-view state code, its error and a retry click handler.
 */
package app.http.state

import android.view.View
import kotlin.jvm.JvmOverloads

open class EmptyViewState @JvmOverloads constructor(
        var emptyState: Int = 1,
        var throwable: Throwable? = null,
        var onRetryClickListener: View.OnClickListener? = null
)
