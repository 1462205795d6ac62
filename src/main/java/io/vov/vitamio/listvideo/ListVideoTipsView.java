/*
 * Implements LoadingWindow as a view with two levels of visibility: the whole view, and a centred
 * column holding a spinner over white 12sp text. isShowing checks only the outer level, while
 * isLoadingVisible needs both. showLoadingView turns both on, hideLoadingView turns off only the
 * column, and dismiss turns both off.
 */
package io.vov.vitamio.listvideo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.popup.LoadingWindow;

/**
 * The loading indicator of a list video: a spinner with the net speed (or a percent) below it.
 */
public class ListVideoTipsView extends RelativeLayout implements LoadingWindow {

    public LinearLayout loadingView;

    /**
     * Shared by setLoading and setNetSpeedLoading, so it shows whichever of them ran last.
     */
    public TextView speedText;

    public LoadingWindow.NetDisconnectListener netDisconnectListener;

    public ListVideoTipsView(Context context) {
        super(context);
        loadingView = new LinearLayout(context);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingView.addView(new ProgressBar(context));
        speedText = new TextView(context);
        speedText.setTextColor(0xFFFFFFFF);
        speedText.setTextSize(12);
        loadingView.addView(speedText);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(loadingView, params);
        // The column starts hidden while the view itself keeps the default VISIBLE, so isShowing
        // is true but isLoadingVisible stays false until showLoadingView runs.
        loadingView.setVisibility(GONE);
    }

    @Override
    public void dismiss() {
        hideLoadingView();
        setVisibility(GONE);
    }

    @Override
    public void setLoading(int value) {
        // A value of 45 shows as 45%; the number is not checked against any range.
        speedText.setText(value + "%");
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public boolean isLoadingVisible() {
        return isShowing() && loadingView.getVisibility() == VISIBLE;
    }

    @Override
    public void hideLoadingView() {
        // Leaves the outer view visible, so isShowing stays true.
        loadingView.setVisibility(GONE);
    }

    @Override
    public void showLoadingView() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void setNetSpeedLoading(String speed) {
        speedText.setText(speed);
    }

    /**
     * This view has no close or retry button, so the listener is only kept.
     */
    @Override
    public void setOnNetDisconnectListener(LoadingWindow.NetDisconnectListener listener) {
        this.netDisconnectListener = listener;
    }
}
