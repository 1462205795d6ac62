/*
 * Full-screen popup that inflates any layout and closes on a tap anywhere in it, a touch outside
 * it, or the back key. The constructor wires all three dismiss paths. The static show builds a
 * fresh instance on every call, makes it focusable and centres it on the given view's window.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/*
 * 基于PopupWindow的公共的layout显示
 * 点击布局任意位置消失
 *
 * */
public class LayoutPopup extends PopupWindow {

    public LayoutPopup(Context context, int layoutId) {

        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 引入窗口配置文件
        View view = layoutInflater.inflate(layoutId, null);

        // 设置View 包含layout 的内容
        setContentView(view);
        // 让可以外部点击（窗口消失）
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);

        setBackgroundDrawable(new BitmapDrawable());

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //这里如果返回true的话，touch事件将被拦截
                //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                // Returning false lets the event continue to PopupWindow's own handling, so
                // ACTION_OUTSIDE both triggers this dismiss and still reaches the default
                // outside-touch logic.
                return false;
            }
        });

        // 点击布局关闭
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
                // Clearing focus after dismissing means this instance no longer takes key events
                // until setFocusable(true) is called again, as show does for each new instance.
                setFocusable(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // 监听键功能
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 销毁弹出框
                    dismiss();
                }
                // Returning false leaves the back key unconsumed, so other handlers still receive
                // it after the dismiss.
                return false;
            }
        });
    }

    public static void show(Context context,View contentView,int layout) {
        PopupWindow window = new LayoutPopup(context,layout);
        // PopupWindow浮动下拉框布局
        window.setFocusable(true);
        // 相对于父控件的位置（例如正中央Gravity.CENTER 表示，下方Gravity.BOTTOM），下拉框与父控件尺寸一样
        window.showAtLocation(contentView, Gravity.CENTER, 0, 0);

    }

}
