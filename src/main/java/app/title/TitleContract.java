/*
 * Defines the title MVP pair: the presenter pushes signal levels and refresh requests to View2,
 * which can read the title text through getTitle.
 */
package app.title;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;
import f.j.c.p.signal.level.SignalLevel;

public class TitleContract {

  public interface View2 extends BaseView<Presenter> {

    void showItem(SignalLevel level);

    void refresh();
  }

  public interface Presenter extends BasePresenter<View2> {

    String getTitle();
  }
}
