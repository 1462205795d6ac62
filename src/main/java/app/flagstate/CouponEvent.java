package app.flagstate;

import com.live.room.base.event.BaseEvent;

/**
 * Carries no data; on receipt the coupon presenter shows its view.
 */
public class CouponEvent extends BaseEvent {

  public CouponEvent() {
  }
}
