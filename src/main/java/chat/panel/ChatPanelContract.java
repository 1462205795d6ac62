package chat.panel;

import app.viewstate.model.ViewState;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

/**
 * chat panel contract
 */
public class ChatPanelContract {

  public interface Presenter extends BasePresenter<View2> {

  }

  public interface View2 extends BaseView<Presenter> {

    void setBadgeVisible(boolean visible);

    void setNewMessageVisible(boolean visible);

    /**
     * Shows the placeholder when there are popup notices
     *
     * @param visible whether the placeholder is shown
     */
    void setPlaceholderVisible(boolean visible);

    void setUnreadCount(int unreadCount);

    /**
     * Sets the current chat type of the panel
     */
    void setChatType(ViewState type);

  }
}
