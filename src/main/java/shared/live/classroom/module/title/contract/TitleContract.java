/*
 * Declares the two sides of the landscape title bar's MVP pair. A presenter pushes state into
 * View2: showing or hiding the bar, the signal level, the notice list, and which buttons and red
 * dots are visible. The Presenter in turn exposes the class name and online count and a call that
 * marks notices read.
 */
package shared.live.classroom.module.title.contract;

import java.util.List;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;
import app.live.notice.NoticeItem;
import f.j.c.p.signal.level.SignalLevel;

/**
 * The landscape title bar: class name and online count, signal, notices, courseware, consultation and share.
 */
public class TitleContract {

    public interface View2 extends BaseView<Presenter> {
        void show();

        void hide();

        void setSignalLevel(SignalLevel level);

        void updateInfo();

        void setCoursewareVisible(boolean visible);

        void setNoticeRedDotVisible(boolean visible);

        void setConsultationRedDotVisible(boolean visible);

        void setConsultationVisible(boolean visible, boolean classMasterEnabled);

        void setItems(List<NoticeItem> items);

        void setShareVisible(boolean visible);
    }

    public interface Presenter extends BasePresenter<View2> {
        String getClassName();

        int getOnlineCount();

        void markNoticesRead();
    }
}
