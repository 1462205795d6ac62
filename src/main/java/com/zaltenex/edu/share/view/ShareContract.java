/*
 * Pairs a share view that can show its dialog with a presenter that turns a chosen share type into
 * an Observable of share info.
 */
package com.zaltenex.edu.share.view;

import app.share.ShareInfo2;
import app.share.ShareType;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;
import rx.Observable;

public class ShareContract {
    public interface View2 extends BaseView<Presenter> {
        void show2();
    }

    public interface Presenter extends BasePresenter<View2> {

        Observable<ShareInfo2> share(ShareType type);
    }
}
