/*
 * Builds its children in code: a full-size image underneath and, centred over it, a vertical
 * column with a spinner above a message. show and hide switch the whole holder, not its parts.
 * showImage sets the picture and makes the holder visible in one call.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The placeholder of an app view while it has nothing to show: an image, a spinner and a loading message.
 */
public class AppHolder extends FrameLayout {

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final TextView messageView;

    public AppHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // The image is added first so that the loading column added after it draws on top of it.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        loading.addView(progressBar);
        messageView = new TextView(context);
        loading.addView(messageView);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setImage(int imgResId) {
        imageView.setImageResource(imgResId);
    }

    public void showImage(int imgResId) {
        setImage(imgResId);
        show();
    }

    public void setLoadingMsg(String msg) {
        messageView.setText(msg);
    }

    /** A large spinner in the main slot, a small one in a side box. */
    public void setProgressBarSize(boolean large) {
        // Converts dp to pixels. At density 2.0, large gives 96 px and small gives 48 px. The new
        // params carry no margins, so they replace whatever params the spinner had in the column.
        int size = (int) (getResources().getDisplayMetrics().density * (large ? 48 : 24));
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    }
}
