/*
 * Reuses IndexNewsAdapter unchanged, with no view types or behaviour of its own.
 */
package app.home.index.adapter

import android.content.Context

class HotNewsAdapter(context: Context) : IndexNewsAdapter(context)
