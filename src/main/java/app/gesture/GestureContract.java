/*
 * Pairs a presenter that reads raw touch events with a view that shows a brightness or volume
 * overlay; the presenter picks the icon, pushes a progress value and shows or hides the dialog.
 */
package app.gesture;

import android.view.MotionEvent;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

public class GestureContract {

    /**
     * P
     */
    public interface GesturePresenter extends BasePresenter<GestureView> {
        /**
         * Reports whether the touch was consumed; GesturePresenterImpl returns false on every
         * path.
         */
        boolean handleTouch(MotionEvent ev);
    }

    /**
     * V
     */
    public interface GestureView extends BaseView<GesturePresenter> {

        /**
         * 设置音量图标
         */
        void showVolumeIcon();

        /**
         * 设置亮度图标
         */
        void showBrightnessIcon();

        /**
         * 设置进度
         *
         * @param value
         */
        void setProgress(int value);

        /**
         * 展示Dialog
         */
        void showGestureDialog();

        /**
         * 隐藏Dialog
         */
        void hideGesture();
    }

}
