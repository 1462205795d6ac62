/*
 * Component of the Setting type that holds the application context and an enabled flag, which
 * starts as true. Its start and stop hooks do nothing.
 */
package app.setting;

import android.content.Context;

import app.framework.component.BaseComponent;
import app.framework.component.ComponentType;

public class SettingComponent extends BaseComponent {

    public Context context;
    public boolean enabled = true;

    public SettingComponent(Context context) {
        // Keeps the application context rather than the one passed in, so the component does not
        // hold on to a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Setting;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
