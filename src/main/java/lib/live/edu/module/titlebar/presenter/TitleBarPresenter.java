/*
 * Holds the course, notice, signal and courseware components. attachView seeds the view from their
 * current state. The onEventMainThread handlers then push later signal, notice-list and action-bar
 * visibility changes while a view is attached. The title and online count are read from the course
 * service on request rather than pushed.
 */
package lib.live.edu.module.titlebar.presenter;

import app.actionbar.event.ActionBarVisibilityEvent;
import app.assistant.AssistantComponent;
import app.live.notice.NoticeItem;
import app.live.base.mvp.AbstractPresenter;
import app.notice.NoticeComponent;
import app.notice.event2.NoticeListEvent;
import f.j.c.p.signal.SignalComponent;
import f.j.c.p.signal.event.SignalEvent;
import lib.live.edu.AppInfo;
import lib.live.edu.component.courseware.ICoursewareComponent;
import lib.live.edu.service.course.ICourseService;
import shared.live.classroom.module.title.contract.TitleContract;

/**
 * The landscape title bar's presenter: the lesson's title and online count, the signal level and the class's
 * notices; it shows and hides the bar with the action bar.
 */
public class TitleBarPresenter extends AbstractPresenter implements TitleContract.Presenter {

    private final ICourseService courseService;
    private final NoticeComponent noticeComponent;
    private final SignalComponent signalComponent;
    private final ICoursewareComponent coursewareComponent;
    private TitleContract.View2 view;

    public TitleBarPresenter(ICourseService courseService, NoticeComponent noticeComponent,
                             SignalComponent signalComponent, AssistantComponent assistantComponent,
                             ICoursewareComponent coursewareComponent, AppInfo appInfo) {
        this.courseService = courseService;
        this.noticeComponent = noticeComponent;
        this.signalComponent = signalComponent;
        this.coursewareComponent = coursewareComponent;
    }

    @Override
    public void attachView(TitleContract.View2 view) {
        this.view = view;
        view.setSignalLevel(signalComponent.getLevel());
        view.setItems(noticeComponent.getActiveNotices());
        // The red dot starts on when the notice component still holds any popup notices.
        view.setNoticeRedDotVisible(!noticeComponent.getPopupNotices().isEmpty());
        // The courseware entry is shown only when a courseware component was passed in.
        view.setCoursewareVisible(coursewareComponent != null);
        view.setConsultationVisible(false, false);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public String getClassName() {
        return courseService.getLessonTitle();
    }

    @Override
    public int getOnlineCount() {
        return courseService.getOnlineCount();
    }

    @Override
    public void markNoticesRead() {
        // Marking read is left to the notice component's popup list; this presenter keeps no read
        // state.
        noticeComponent.markPopupRead();
    }

    public void onEventMainThread(SignalEvent event) {
        if (view != null) {
            view.setSignalLevel(event.getLevel());
        }
    }

    public void onEventMainThread(NoticeListEvent event) {
        if (view != null) {
            view.setItems(event.getNotices());
            // The event comes before the component updates its popup list, so unread notices are
            // counted from the event's list.
            boolean unread = false;
            for (NoticeItem item : event.getNotices()) {
                // A notice counts as unread when its id is not in the component's ignoredIds. For
                // example, with notices a and b and only a ignored, b makes the dot visible. An
                // empty list leaves the dot hidden.
                if (!noticeComponent.ignoredIds.containsKey(item.id)) {
                    unread = true;
                    break;
                }
            }
            view.setNoticeRedDotVisible(unread);
        }
    }

    public void onEventMainThread(ActionBarVisibilityEvent event) {
        if (view != null) {
            // The bar's info is refreshed on every visibility change, before it is shown or
            // hidden.
            view.updateInfo();
            if (event.visible) {
                view.show();
            } else {
                view.hide();
            }
        }
    }
}
