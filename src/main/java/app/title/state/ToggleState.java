/*
 * Holder for one public boolean flag, set at construction.
 */
package app.title.state;

public class ToggleState {
  public boolean flag;

  public ToggleState(boolean flag) {
    this.flag = flag;
  }
}
