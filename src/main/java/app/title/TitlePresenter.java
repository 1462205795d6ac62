/*
 * Drives the title bar from the signal component and the lesson info. On attach it pushes the
 * current signal level and then asks for a refresh. After that, each SignalEvent updates the level
 * while a view is attached. getTitle reads the lesson title on every call.
 */
package app.title;

import app.live.base.mvp.AbstractPresenter;
import app.live.classroom.service.lesson.LessonInfo;
import f.j.c.p.signal.SignalComponent;
import f.j.c.p.signal.event.SignalEvent;

public class TitlePresenter extends AbstractPresenter
    implements TitleContract.Presenter {

  private SignalComponent model;
  private LessonInfo userInfo;

  private TitleContract.View2 view;

  public TitlePresenter(SignalComponent model,
      LessonInfo userInfo) {
    this.model = model;
    this.userInfo = userInfo;
  }

  @Override
  public void destroy() {
    super.destroy();
  }

  public void onEventMainThread(SignalEvent event) {
    if (view != null) {
      view.showItem(event.getLevel());
    }
  }

  @Override
  public void detachView() {
    view = null;
  }

  @Override
  public void attachView(TitleContract.View2 view) {
    this.view = view;
    // The level is pushed before refresh, so the view already has it when it redraws.
    view.showItem(this.model.getLevel());
    view.refresh();
  }

  @Override
  public String getTitle() {
    return userInfo.getLessonTitle();
  }
}
