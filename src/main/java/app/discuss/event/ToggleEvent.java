/*
 * Event carrying an on/off flag; DiscussPresenter passes it to onToggled.
 */
package app.discuss.event;

public class ToggleEvent {
  public boolean flag;

  public ToggleEvent(boolean flag) {
    this.flag = flag;
  }
}
