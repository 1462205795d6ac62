/*
 * Shrinks ViewPager2 pages as they move away from the centre, down to minScale at one page off.
 * The centred page is full size; between positions −1 and 1 the scale changes linearly and the
 * pivot slides so the page shrinks toward the side nearest the centre.
 */
package app.ui.viewpager.transform

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer(private var minScale: Float = 0.85f) : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val width = view.width
        // The vertical pivot stays centred for every position; only pivotX varies.
        view.pivotY = (view.height shr 1).toFloat()
        view.pivotX = (width shr 1).toFloat()

        if (position < -1) {
            view.scaleX = minScale
            view.scaleY = minScale
            view.pivotX = width.toFloat()
        } else if (position <= 1) {
            if (position < 0) {
                // With minScale 0.85 and position −0.5: scale 0.5·0.15+0.85 = 0.925, pivotX 0.75
                // of width.
                val scaleFactor = (1 + position) * (1 - minScale) + minScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = width * (HALF + HALF * -position)
            } else {
                // For position 0.5: scale 0.925, pivotX 0.25 of width.
                val scaleFactor = (1 - position) * (1 - minScale) + minScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = width * ((1 - position) * HALF)
            }
        } else {
            // Pages more than one away to the right stay at minScale, pivoting on their left edge.
            view.pivotX = 0f
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }

    companion object {
        private const val HALF = 0.5f
    }
}
