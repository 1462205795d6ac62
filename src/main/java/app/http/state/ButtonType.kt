package app.http.state

import com.lorlanex.android.apps.R

/**
 * The kind of a dialog button, which sets the colour of its text.
 */
enum class ButtonType(val colorResId: Int) {
    TYPE_POSITIVE(R.color.primary_blue)
}
