package feature.nav.app.home.ui.bubble;

import android.graphics.Canvas;

/**
 * The label a BubbleProgressBar draws over its progress: its text, drawn centred at a point.
 */
public interface Bubble {

    void setText(String text);

    void draw(Canvas canvas, int cx, int cy);
}
