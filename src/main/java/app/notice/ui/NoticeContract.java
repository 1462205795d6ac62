/*
 * Pairs a notice view and its presenter: the view switches between a notice panel and an empty
 * panel and displays notice lists.
 */
package app.notice.ui;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;
import app.live.notice.NoticeItem;

import java.util.List;

public class NoticeContract {

    public interface View2 extends BaseView<Presenter> {

        void showEmptyView();

        void showNoticeView();

        void showNotices(List<NoticeItem> notices);
    }

    public interface Presenter extends BasePresenter<View2> {
    }
}
