/*
 * Event subclass that carries a single integer count, exposed both as a public field and through a
 * getter.
 */
package app.counter;

import f.j.c.m.b.BaseEvent;

public class Counter extends BaseEvent {

    public int count;

    public Counter(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
