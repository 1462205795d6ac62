/*
 * Marker event with no fields; receivers react to its type only.
 */
package app.goods.event;

import f.j.c.m.b.BaseEvent;

public class GoodsRefreshEvent extends BaseEvent {
}
