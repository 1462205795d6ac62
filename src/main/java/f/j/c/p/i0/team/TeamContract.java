/*
 * Sets how the team notice presenter drives its view. The presenter can show a TeamInfo, dismiss
 * the dialog, ask whether a dialog is showing, and push screen-orientation changes.
 */
package f.j.c.p.i0.team;

import com.zaltenex.interactive.TeamInfo;

import app.live.common.display.Orientation;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

/*
 * Team 或 Group (分组提示)业务视图融合交互(View <--> Presenter)的接口定义.
 */

public class TeamContract {

    public interface TeamPresenterApi extends BasePresenter<TeamViewApi> {

    }

    public interface TeamViewApi extends BaseView<TeamPresenterApi> {

        void showTeamInfo(TeamInfo teamInfo);

        void dismissDialog();

        boolean isDialogShowing();

        /**
         * 设置View屏幕方向状态
         */
        void setScreenOrientation(Orientation screenOrientation);
    }

}
