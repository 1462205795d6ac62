/*
 * Pairs an ad view that displays one notice item with a presenter that also supplies the URL used
 * as the dialog token.
 */
package com.zaltenex.edu.ad.view;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;
import app.live.notice.NoticeItem;

public class AdContract {
    public interface View2 extends BaseView<Presenter> {
        //设置当前显示的广告
        void showAd(NoticeItem ad);
    }

    public interface Presenter extends BasePresenter<View2> {
        String getUrl();
    }
}
