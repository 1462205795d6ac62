/*
 * Full-screen tip overlay sized to the display, with a main text and a secondary text set by
 * setTip and setSecondaryTip; outside touches do not dismiss it. The mode field only stores one of
 * three values for callers, and this class does nothing with it beyond returning it from getMode.
 */
package app.popup;

import android.content.Context;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.player.R;

/**
 * 视频暂停时弹出的窗口
 */
public class VideoPausePopup extends BasePopupWindow {

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_THREE = 3;

    public int mode = MODE_ONE;

    public VideoPausePopup(Context context) {
        super(context);
        setContentLayout(R.layout.layout_window_video_pause_tips);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent_background));
        tipsText = (TextView) findView(R.id.tips_text);
        tipsSecondaryText = (TextView) findView(R.id.tips_text1);
        setWidth(DisplayUtils.getScreenWidth(getContext()));
        setHeight(DisplayUtils.getScreenHeight(getContext()));
        setOutsideTouchable(false);
    }

    public void setSecondaryTip(String tip) {
        tipsSecondaryText.setText(tip);
    }

    public void setTip(String tip) {
        tipsText.setText(tip);
    }

    public TextView tipsText;

    public TextView tipsSecondaryText;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Any int is accepted; nothing checks it against the three MODE constants.
        this.mode = mode;
    }
}
