/*
 * Holds a normal color, a selected color and an enabled flag as a mutable value with getters and
 * setters.
 */
package ui.verifycode;

import androidx.annotation.ColorInt;

public class ColorState {
    @ColorInt
    public int normalColor;
    @ColorInt
    public int selectedColor;
    public boolean enabled;

    public ColorState(@ColorInt int normalC, @ColorInt int selectedC, boolean enabled) {
        this.normalColor = normalC;
        this.selectedColor = selectedC;
        this.enabled = enabled;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSelectedColor(int selected) {
        this.selectedColor = selected;
    }

    public void setNormalColor(int normal) {
        this.normalColor = normal;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
