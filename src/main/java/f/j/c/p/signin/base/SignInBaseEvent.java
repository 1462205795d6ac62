/*
 * Base type for sign-in events; it adds nothing to BaseEvent and takes no arguments.
 */
package f.j.c.p.signin.base;

import f.j.c.m.b.BaseEvent;

/**
 * 签到 base 事件
 */
public class SignInBaseEvent extends BaseEvent {

    public SignInBaseEvent() {
    }
}
