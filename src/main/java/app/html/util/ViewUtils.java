package app.html.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small view helpers: widen a view's touch area and set its laid-out size.
 */
public class ViewUtils {

    /**
     * 扩大点击区域, 各边以像素计, 顺序为 左 上 右 下
     */
    public static void expandTouchArea(View view, int left, int top, int right, int bottom) {
        ScreenAdapter.expandTouchArea(view, top, bottom, left, right);
    }

    /**
     * 设置View的宽高(像素)
     */
    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
