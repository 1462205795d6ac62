package app.title;

import com.live.common.mvp.core.BasePresenter;
import com.live.common.mvp.core.BaseView;
import f.j.c.p.signal.level.SignalLevel;

/**
 * The view shows the signal level, and the presenter supplies the lesson title.
 */
public class TitleContract {

  public interface View2 extends BaseView<Presenter> {

    void showItem(SignalLevel level);

    void refresh();
  }

  public interface Presenter extends BasePresenter<View2> {

    String getTitle();
  }
}
