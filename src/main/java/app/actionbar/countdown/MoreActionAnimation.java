/*
 * Animates a set of toggle views and a row of action views between expanded and collapsed states.
 * expand rotates each hidden-list view to -315 degrees and slides the visible-list views back to
 * translationX 0 at full opacity. collapse rotates back to 0 and pushes the visible views right by
 * running widths while fading them. toggle picks the direction from the first hidden view's
 * rotation, and layoutVisibleViews applies the collapsed offsets at once with no animation.
 */
package app.actionbar.countdown;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class MoreActionAnimation {

    public static final String TAG = "LC:MoreActionAnimation";
    public long duration = 500L;
    public List<View> hiddenViews = new ArrayList<>();
    public List<View> visibleViews = new ArrayList<>();

    public void addHiddenView(View view) {
        hiddenViews.add(view);
    }

    public void addVisibleView(View view) {
        visibleViews.add(view);
    }

    public void expand() {
        for (View view : hiddenViews) {
            ViewCompat.animate(view)
                    .rotation(-315.0F)
                    .setDuration(duration)
                    .start();
        }
        for (View view : visibleViews) {
            ViewCompat.animate(view)
                    .translationX(0.0F) // translateX
                    .alpha(1.0F) // alpha
                    .setDuration(duration)
                    .start();
        }
    }

    public void toggle() {
        if (hiddenViews.size() > 0) {
            final View firstViews = hiddenViews.get(0);
            final float rotation = firstViews.getRotation();
            // Any negative rotation, including one caught mid-expand, counts as expanded; with no
            // hidden views toggle does nothing.
            if (rotation < 0) {
                collapse();
            } else {
                expand();
            }
        }
    }

    public void collapse() {
        for (View view : hiddenViews) {
            ViewCompat.animate(view)
                    .rotation(0.0F)
                    .setDuration(duration)
                    .start();
        }
        int translateX = 0;
        for (View view : visibleViews) {
            if (view.getVisibility() == View.VISIBLE) {
                // Offsets accumulate: visible widths of 40 and 60 end at 40 and 100, so the views
                // stack off to the right.
                translateX += view.getWidth();
                ViewCompat.animate(view)
                        .translationX(translateX) // translateX
                        .alpha(0.0F) // alpha
                        .setDuration(duration)
                        .start();
            } else {
                // Views that are not visible skip the animation and jump straight to their own
                // width past the running offset.
                view.setTranslationX(view.getWidth() + translateX);
                view.setAlpha(0);
            }
        }
    }

    public void layoutVisibleViews() {
        int translateX = 0;
        for (View view : visibleViews) {
            if (view.getVisibility() == View.VISIBLE) {
                translateX += view.getWidth();
                view.setTranslationX(translateX);
                view.setAlpha(0);
            } else {
                view.setTranslationX(view.getWidth() + translateX);
                view.setAlpha(0);
            }
        }
    }
}
