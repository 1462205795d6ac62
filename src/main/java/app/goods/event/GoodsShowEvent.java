package app.goods.event;

import app.base.event.BaseEvent;

/**
 * Asks the goods presenter to open the goods panel.
 */
public class GoodsShowEvent extends BaseEvent {
}
