/*
 * Keeps the banner's marquee on the newest notice. On attach it reads the notice component's
 * active notices, and each NoticeListEvent passes its new list through the same path. The newest
 * notice is taken to be the list's last item.
 */
package lib.live.edu.module.banner.ui;

import com.zaltenex.liveclass.SuiteService;

import java.util.List;

import app.live.base.mvp.AbstractPresenter;
import app.live.base.mvp.BasePresenter;
import app.live.notice.NoticeItem;
import app.notice.NoticeComponent;
import app.notice.event2.NoticeListEvent;
import lib.live.edu.component.goods.IGoodsComponent;

/**
 * The portrait banner's presenter: the newest notice of the class runs in the marquee.
 */
public class BannerPresenter extends AbstractPresenter implements BasePresenter<CouponBannerView> {

    private final NoticeComponent noticeComponent;
    private CouponBannerView view;

    public BannerPresenter(SuiteService suiteService, NoticeComponent noticeComponent, IGoodsComponent goodsComponent) {
        this.noticeComponent = noticeComponent;
    }

    @Override
    public void attachView(CouponBannerView view) {
        this.view = view;
        showNewest(noticeComponent.getActiveNotices());
    }

    @Override
    public void detachView() {
        // Events that arrive after this are ignored, because showNewest needs a view.
        view = null;
    }

    public void onEventMainThread(NoticeListEvent event) {
        showNewest(event.getNotices());
    }

    private void showNewest(List<NoticeItem> notices) {
        if (view != null) {
            // An empty list passes null, which the view treats as no notice; for notices [a, b],
            // the content of b is shown.
            view.showNotice(notices.isEmpty() ? null : notices.get(notices.size() - 1).content);
        }
    }
}
