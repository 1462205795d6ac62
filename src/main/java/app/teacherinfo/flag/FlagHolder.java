/*
 * Wraps a single on/off flag that stays mutable through its public field.
 */
package app.teacherinfo.flag;

public class FlagHolder {
    public boolean enabled;
    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
    public boolean isEnabled() {
        return enabled;
    }
}
