/*
 * Connects the share view to the model. A ShowShareEvent asks an attached view to show its dialog,
 * and share requests go straight to the model's fetchShareInfo. Attach and detach only swap the
 * stored view reference, so events received while detached are ignored.
 */
package com.zaltenex.edu.share.view;

import app.share.ShareComponent;
import app.share.ShareInfo2;
import app.share.ShareType;
import com.zaltenex.edu.share.event.ShowShareEvent;
import app.live.base.mvp.AbstractPresenter;
import rx.Observable;

public class SharePresenter extends AbstractPresenter implements ShareContract.Presenter {
    private ShareComponent model;
    private ShareContract.View2 view;

    public SharePresenter(ShareComponent model) {
        this.model = model;
    }


    @Override
    public void destroy() {
        super.destroy();
    }

    public void onEventMainThread(ShowShareEvent event) {
        if (view != null) {
            view.show2();
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(ShareContract.View2 view) {
        this.view = view;
    }

    @Override
    public Observable<ShareInfo2> share(ShareType type) {
        return model.fetchShareInfo(type);
    }
}
