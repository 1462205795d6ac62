package com.zaltenex.edu.module.whiteboardthumb.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.live.base.mvp.BaseView;
import lib.live.edu.module.whiteboardthumb.presenter.WhiteboardThumbPresenter;

/**
 * The landscape whiteboard thumbnail. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class WhiteboardThumbView extends Fragment implements BaseView<WhiteboardThumbPresenter> {

    private WhiteboardThumbPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void setPresenter(WhiteboardThumbPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
