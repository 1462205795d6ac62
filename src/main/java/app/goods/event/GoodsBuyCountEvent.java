/*
 * Event carrying a purchased flag and the user's total buy count, set once in the constructor and
 * read through two getters.
 */
package app.goods.event;

import f.j.c.m.b.BaseEvent;

public class GoodsBuyCountEvent extends BaseEvent {
    public boolean bought;
    public int buyCount;

    public GoodsBuyCountEvent(boolean bought, int buyCount) {
        this.bought = bought;
        this.buyCount = buyCount;
    }

    public boolean isBought() {
        return bought;
    }

    public int getBuyCount() {
        return buyCount;
    }
}
