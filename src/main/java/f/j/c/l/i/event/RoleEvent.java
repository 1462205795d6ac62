/*
 * Event carrying one Role; the presenters here post it with Teacher or Other to announce the
 * current role.
 */
package f.j.c.l.i.event;

import app.live.classroom.component.Role;
import f.j.c.m.b.BaseEvent;

/**
 * 角色事件
 */
public class RoleEvent extends BaseEvent {
    public Role role;

    public RoleEvent(Role role) {
        this.role = role;
    }

    public Role getRole() {
        return role;
    }
}
