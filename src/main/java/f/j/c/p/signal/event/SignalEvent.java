/*
 * Carries one SignalLevel from SignalComponent to its EventBus subscribers; the level is set at
 * construction.
 */
package f.j.c.p.signal.event;

import f.j.c.m.b.BaseEvent;
import f.j.c.p.signal.level.SignalLevel;

/**
 * 信号 change 事件
 * 弱网提示会监听此事件
 */
public class SignalEvent extends BaseEvent {
    public SignalLevel level;

    public SignalEvent(SignalLevel level) {
        this.level = level;
    }

    public SignalLevel getLevel() {
        return this.level;
    }
}
