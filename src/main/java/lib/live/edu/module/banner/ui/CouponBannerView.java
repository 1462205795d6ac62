/*
 * Shows or hides the notice row based on what BannerPresenter passes, and writes the text into the
 * marquee. Of the views the constructor receives, it keeps only the notice layout and the marquee.
 */
package lib.live.edu.module.banner.ui;

import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;

import app.live.base.mvp.BaseView;
import app.live.common.display.Orientation;

/**
 * The portrait banner over the discussion, on views of the room's layout: the notice marquee, shown while the
 * class has a notice.
 */
public class CouponBannerView implements BaseView<BannerPresenter> {

    private final View noticeLayout;
    private final DiscussMarqueeNotice marquee;
    private BannerPresenter presenter;

    public CouponBannerView(Orientation orientation, View teacherIcon, View couponButton, View chatButton,
                            View noticeLayout, DiscussMarqueeNotice marquee, TextView goodsButton) {
        this.noticeLayout = noticeLayout;
        this.marquee = marquee;
    }

    @Override
    public void setPresenter(BannerPresenter presenter) {
        this.presenter = presenter;
        // attachView calls showNotice right away, so both views must be usable before this call.
        // destroy in turn relies on this call having set the presenter.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    public void showNotice(String content) {
        // A null content hides the row and leaves the marquee's last text in place.
        noticeLayout.setVisibility(content == null ? View.GONE : View.VISIBLE);
        if (content != null) {
            marquee.showNotice(content);
        }
    }
}
