/*
 * Defines the discussion MVP pair. The presenter drives View2 with panel visibility, changes to
 * the message list, input text and state, counters and connection status. onToggled is the
 * presenter's only method of its own; it switches message filtering on or off.
 */
package app.discuss.mvp;

import com.live.chat.ConnectionState;
import com.live.chat.model.ChatMessage;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

import java.util.List;

public class DiscussContract {

  public interface View2 extends BaseView<Presenter> {

    void setUserId(long userId);

    void setInteractState(boolean allowed, boolean interactive);

    void setTopMessage(String nickname, String content);

    void setLoadingVisible(boolean visible);

    /**
     * DiscussPresenter passes fixed pairs for LOADING and FAIL, and for SUCCESS the status's own
     * result with allowed set to true.
     */
    void setLoadResult(boolean result, boolean allowed);

    void showPanel();

    void hidePanel();

    void showMessages(List<ChatMessage> chatMessages, boolean scrollToBottom);

    void insertMessage(ChatMessage chatMessage);

    void removeMessage(ChatMessage chatMessage);

    void clearInput();

    void setInputEnabled(boolean forceMute);

    /**
     * hasCounter says whether any of the three counter sources is active; count is the sum of
     * their list sizes.
     */
    void updateCounter(boolean hasCounter, int count);

    void updateStatus(ConnectionState status, boolean forceMute);

    void clearMessages();

    void setInputMessage(String message);
  }

  public interface Presenter extends BasePresenter<View2> {

    void onToggled(boolean on);
  }
}
