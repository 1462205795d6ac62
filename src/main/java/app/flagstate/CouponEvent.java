/*
 * Event with no arguments; CouponPresenter opens the coupon dialog when it receives one.
 */
package app.flagstate;

import f.j.c.m.b.BaseEvent;

public class CouponEvent extends BaseEvent {

  public CouponEvent() {
  }
}
