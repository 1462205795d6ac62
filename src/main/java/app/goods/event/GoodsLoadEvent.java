package app.goods.event;

import app.base.event.BaseEvent;

/**
 * Carries no data; its type alone is the signal.
 */
public class GoodsLoadEvent extends BaseEvent {
}
