/*
 * Event carrying one boolean flag, readable directly or through getFlag.
 */
package app.flagstate;

import f.j.c.m.b.BaseEvent;

public class FlagHolder extends BaseEvent {

  public boolean flag;

  public FlagHolder(boolean flag) {
    this.flag = flag;
  }

  public boolean getFlag() {
    return flag;
  }
}
