/*
 * Implements the whiteboard contract's view on top of AppView. The presenter drives it through
 * showWhiteboard, hideWhiteboard and the loading and error calls. The view calls back only to
 * reconnect. setPresenter must come before any tap on the error text, since the click handler
 * reads presenter.
 */
package com.zaltenex.edu.app.whiteboard;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltenex.edu.app.AppView;

import f.j.c.l.whiteboard.WhiteboardContract;

/**
 * The room's whiteboard area: the board's background, a spinner while it loads and a message when its login
 * failed (tapping it logs in again).
 */
public class WhiteboardView extends AppView implements WhiteboardContract.View {

    private ProgressBar loading;
    private TextView error;
    private WhiteboardContract.Presenter presenter;

    public WhiteboardView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        // The spinner and the error text share the centre; showLoading and showLoginError each
        // hide the other one first.
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        error = new TextView(context);
        error.setText("白板加载失败，点击重试");
        error.setOnClickListener(v -> presenter.reconnect());
        addView(error, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading.setVisibility(GONE);
        error.setVisibility(GONE);
        // The whole box starts hidden and stays so until showWhiteboard.
        setVisibility(GONE);
    }

    @Override
    public void setPresenter(WhiteboardContract.Presenter presenter) {
        this.presenter = presenter;
        // Registers this view with the presenter at once; destroy undoes it through detachView.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public void showWhiteboard() {
        show();
        // Both calls are needed: show changes the visibility, and setShowing updates the flag and
        // fires onShowingChanged once per change.
        setShowing(true);
    }

    @Override
    public void hideWhiteboard() {
        hide();
        setShowing(false);
    }

    @Override
    public void showLoginError() {
        loading.setVisibility(GONE);
        error.setVisibility(VISIBLE);
    }

    @Override
    public void showLoading() {
        error.setVisibility(GONE);
        loading.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(GONE);
    }

    @Override
    public void setBgColor(int color) {
        setBackgroundColor(color);
    }
}
