/*
 * Plain holder pairing a Role with a separate teacher flag; the constructor sets both and nothing
 * checks them against each other.
 */
package f.j.c.l.i.event;

import app.live.classroom.component.Role;

/**
 * 角色状态
 */
public class RoleState {
    public Role role;
    public boolean teacher;

    public RoleState(Role role, boolean teacher) {
        this.role = role;
        this.teacher = teacher;
    }

    public Role getRole() {
        return role;
    }

    public boolean isTeacher() {
        return teacher;
    }
}
