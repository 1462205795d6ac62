/* Stand-in for the live classroom SDK's chat roles (com.live.chat.role.RoleUtils): 1 teacher, 2 manager, 0 student. */
package com.live.chat.role;

public final class RoleUtils {

    public static final int TEACHER = 1;
    public static final int MANAGER = 2;

    private RoleUtils() {
    }

    public static boolean isTeacher(int role) {
        return role == TEACHER;
    }

    public static boolean isManager(int role) {
        return role == MANAGER;
    }
}
