/*
 * Holder for one public boolean flag, set at construction.
 */
package app.discuss.flag;

public class EnabledFlag {
  public boolean flag;

  public EnabledFlag(boolean flag) {
    this.flag = flag;
  }
}
