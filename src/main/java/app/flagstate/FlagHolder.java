package app.flagstate;

import com.live.room.base.event.BaseEvent;

/**
 * Event carrying one public, mutable boolean and nothing else.
 */
public class FlagHolder extends BaseEvent {

  public boolean flag;

  public FlagHolder(boolean flag) {
    this.flag = flag;
  }

  public boolean getFlag() {
    return flag;
  }
}
