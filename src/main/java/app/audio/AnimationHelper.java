package app.audio;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for player control bars: the top bar slides in from and out to the top edge,
 * the bottom bar from and to the bottom edge, each by its own height.
 */
public class AnimationHelper {

    public static TranslateAnimation createTopInAnimation(long duration) {
        return create(-1f, 0f, duration);
    }

    /**
     * Slides up by the view's own height plus {@code extraOffset} px (e.g. the status bar height),
     * so the bar also clears whatever sits above it.
     */
    public static TranslateAnimation createTopOutAnimation(final float extraOffset, long duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f) {
            private int viewHeight;

            @Override
            public void initialize(int width, int height, int parentWidth, int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
                viewHeight = height;
            }

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                t.getMatrix().setTranslate(0f, -(viewHeight + extraOffset) * interpolatedTime);
            }
        };
        animation.setDuration(duration);
        return animation;
    }

    public static TranslateAnimation createBottomInAnimation(long duration) {
        return create(1f, 0f, duration);
    }

    public static TranslateAnimation createBottomOutAnimation(long duration) {
        return create(0f, 1f, duration);
    }

    /**
     * A vertical slide between two offsets given in multiples of the view's own height.
     */
    private static TranslateAnimation create(float fromY, float toY, long duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }
}
