/*
 * Gives the absolute path of a log folder under app-specific external files.
 */
package app.analytics

import android.content.Context
import java.io.File

object LogDirectory {

    fun getLogPath(context: Context): String {
        return File( context.getExternalFilesDir(null), "log").absolutePath
    }

}
