/*
 * Drives the ad view from two sources. When a view attaches, the first item of the model's ad list
 * is shown at once. Later AdShowEvent deliveries pass their ad to the view. Detaching clears the
 * view reference, so events that arrive afterwards are dropped. The URL is stored unchanged and
 * only handed back through getUrl.
 */
package com.zaltenex.edu.ad.view;

import app.ads.AdComponent;
import com.zaltenex.edu.ad.event.AdShowEvent;
import app.live.base.mvp.AbstractPresenter;
import app.live.notice.NoticeItem;

public class AdPresenter extends AbstractPresenter implements AdContract.Presenter {

    private AdComponent model;
    private AdContract.View2 view;
    private String url;

    public AdPresenter(AdComponent model, String url) {
        this.model = model;
        this.url = url;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void onEventMainThread(AdShowEvent event) {
        if (view != null) {
            view.showAd(event.getAd());
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void attachView(AdContract.View2 view) {
        this.view = view;
        //直接显示广告列表中的第一个
        if (model.getAdList2() != null && model.getAdList2().size() > 0) {
            this.view.showAd((NoticeItem) model.getAdList2().get(0));
        }
    }

}
