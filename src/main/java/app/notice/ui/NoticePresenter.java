/*
 * Connects notice data and the current view state to a notice view. On attach and on each
 * view-state change it shows either the notice panel or the empty panel. It pushes the active
 * notices on attach and every later notice list.
 */
package app.notice.ui;

import app.notice.NoticeComponent;
import app.viewstate.holder.ViewStateComponent;
import app.viewstate.event.ViewStateChangedEvent;
import app.viewstate.model.ViewState;
import app.notice.event2.NoticeListEvent;
import app.live.base.mvp.AbstractPresenter;

public class NoticePresenter extends AbstractPresenter implements NoticeContract.Presenter {

    public static final String TAG = "NoticePresenter";

    public NoticeContract.View2 view;

    public NoticeComponent dataManager;
    public ViewStateComponent noticeManager;

    public NoticePresenter(NoticeComponent dataManager, ViewStateComponent noticeManager) {
        this.dataManager = dataManager;
        this.noticeManager = noticeManager;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void attachView(NoticeContract.View2 view) {
        this.view = view;

        showTab(noticeManager.getViewState());

        this.view.showNotices(dataManager.getActiveNotices());
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * EventBus delivers events to methods of this name on the main thread, so the view calls here
     * run on the UI thread.
     */
    public void onEventMainThread(ViewStateChangedEvent event) {
        showTab(event.getViewState());
    }

    public void onEventMainThread(NoticeListEvent event) {
        // Events arriving after detachView are dropped.
        if (view != null) {
            view.showNotices(event.getNotices());
        }
    }

    private void showTab(ViewState viewState) {
        if (view != null) {
            if (viewState == ViewState.Notices) {
                view.showNoticeView();
            } else {
                view.showEmptyView();
            }
        }
    }
}
