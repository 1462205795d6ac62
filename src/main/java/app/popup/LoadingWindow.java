/*
 * Contract for a loading overlay. It reports and toggles its visibility, shows a numeric loading
 * value or a network speed string, and forwards close and retry taps after a disconnect.
 */
package app.popup;

import android.view.View;

/**
 * 加载窗口的接口
 */

public interface LoadingWindow {

    void dismiss();

    void setLoading(int value);

    boolean isShowing();

    boolean isLoadingVisible();

    void hideLoadingView();

    void showLoadingView();

    void setNetSpeedLoading(String speed);

    void setOnNetDisconnectListener(LoadingWindow.NetDisconnectListener listener);

    interface NetDisconnectListener {

        /**
         * 关闭按钮
         */
        void onCloseClick(View view);

        /**
         * 重试按钮
         */
        void onRetryClick(View view);
    }
}
