package base.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window of the given size that shows below an anchor view.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(int width, int height) {
        super(width, height);
    }

    public void show(View anchor, int x, int y) {
        showAsDropDown(anchor, x, y, Gravity.START);
    }
}
