/*
 * Payload-free event; GoodsPresenterImpl handles it by opening the goods panel.
 */
package app.goods.event;

import f.j.c.m.b.BaseEvent;

public class GoodsShowEvent extends BaseEvent {
}
