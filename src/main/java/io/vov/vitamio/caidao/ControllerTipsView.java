/*
 * Overlay shown over a video player that shows loading, buffering, network-disconnect, first-load
 * and adjustment tips, and implements LoadingWindow so the player can drive its loading state.
 * Views are inflated and looked up once in initViews; the other methods only toggle visibility or
 * set text on them. Two flags carry state: showing is set by showAdjust, showLoadingView and
 * showNetDisconnect and returned by isShowing, while tipsVisible follows only the disconnect view
 * and backs isLoadingVisible. Clicks on the disconnect view go to the registered listener and are
 * reported to the analytics helper.
 */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.player.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.player.util.TimeFormatter;
import app.popup.LoadingWindow;

public class ControllerTipsView extends RelativeLayout implements View.OnClickListener, LoadingWindow {

    public static final String TAG = "ControllerTipsView";
    public LinearLayout loadingLayout;
    public final int initialState = STATE_0;
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public boolean showing;
    /**
     * Time of the last accepted setLoading call, used to throttle text updates.
     */
    public long lastBufferUpdateTime = 0;
    public TextView progressText;
    public TextView downloadTipsText;
    public View firstLoadingView;
    public View netDisconnectView;
    public View adjustLayout;
    public TextView adjustText;
    public ImageView adjustIcon;
    public LoadingWindow.NetDisconnectListener netDisconnectListener;
    public boolean tipsVisible = false;

    public ControllerTipsView(Context context) {
        super(context);
        initViews(context);
    }

    public ControllerTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ControllerTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void initViews(Context context) {
        // With attachToRoot true the returned view is this view itself, so the later findViewById
        // calls on this search the same inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_media_controller_tips, this, true);
        loadingLayout = view.findViewById(R.id.llyt_loading);
        progressText = view.findViewById(R.id.tv_progress);
        downloadTipsText = view.findViewById(R.id.iv_download_tips);
        adjustLayout = view.findViewById(R.id.rlyt_adjust);
        adjustIcon = (ImageView) view.findViewById(R.id.iv_video_adjust);
        adjustText = (TextView) view.findViewById(R.id.tv_video_adjust);
        netDisconnectView = findViewById(R.id.net_disconnect_view);
        firstLoadingView = findViewById(R.id.first_loading_layout_view);
        // Routes taps on the disconnect view to onClick.
        netDisconnectView.setOnClickListener(this);
    }

    public void showDownloadPercent(int position) {
        // Clears the icon so only the text shows, e.g. position 42 displays "42%".
        adjustIcon.setImageResource(0);
        adjustText.setText(String.valueOf(position) + "%");
    }

    public void showProgress(long position, long duration) {
        adjustIcon.setImageResource(0);
        // Text has the form "<position> / <duration>", each part produced by TimeFormatter.
        String progress = TimeFormatter.format(position) +
                " / " + TimeFormatter.format(duration);
        adjustText.setText(progress);
    }

    public void showBufferPercent(int percent) {

        adjustIcon.setImageResource(0);
        adjustText.setText(String.valueOf(percent) + "%");
    }

    /**
     * Clears icon and text as well, so the next showAdjust starts empty.
     */
    public void hideAdjust() {
        adjustLayout.setVisibility(GONE);
        adjustIcon.setImageDrawable(null);
        adjustText.setText("");
    }

    public void showAdjust() {
        adjustLayout.setVisibility(View.VISIBLE);
        showing = true;
    }

    public void showDownloadTips(String percent, String speed) {
        downloadTipsText.setVisibility(View.VISIBLE);
        downloadTipsText.setText(percent + speed);
        // Each call schedules its own hide 2000 ms later, on the text view's handler.
        downloadTipsText.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideDownloadTips();
            }
        }, 2000);
    }

    public void hideDownloadTips() {
        downloadTipsText.setVisibility(GONE);
    }

    public void hideFirstLoading() {
        firstLoadingView.setVisibility(GONE);
    }

    public void showFirstLoading() {
        firstLoadingView.setVisibility(View.VISIBLE);
    }

    public void showInitializing() {
        progressText.setText("初始化播放器");
    }

    @Override
    public void setLoading(int progress) {
        long now = System.currentTimeMillis();
        // Calls within 20 ms of the last accepted one are dropped, e.g. last 1000 and now 1015 is
        // skipped while now 1020 updates.
        if (now - lastBufferUpdateTime < 20) {
            return;
        }
        lastBufferUpdateTime = now;
        progressText.setText("正在缓冲... ");

    }

    @Override
    public void setNetSpeedLoading(String speed) {
        progressText.setText(speed);
    }

    @Override
    public void setOnNetDisconnectListener(LoadingWindow.NetDisconnectListener listener) {
        netDisconnectListener = listener;
    }

    @Override
    public void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        showing = true;
    }

    @Override
    public boolean isLoadingVisible() {
        // Reports the disconnect view's state, not whether loadingLayout is visible.
        return tipsVisible;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void dismiss() {
        // Hides only the disconnect view; showing is left as it was.
        netDisconnectView.setVisibility(View.GONE);
        tipsVisible = false;
    }

    @Override
    public void hideLoadingView() {
        // Also empties the progress text; showing is not changed here.
        loadingLayout.setVisibility(View.GONE);
        progressText.setText("");
    }

    public void showNetDisconnectView() {
        netDisconnectView.setVisibility(View.VISIBLE);
        tipsVisible = true;
    }

    public void showNetDisconnect() {
        // Unlike showNetDisconnectView, this also marks the overlay as showing.
        showNetDisconnectView();
        showing = true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Only the disconnect view reaches the listener; the analytics call below runs for every
        // click, after the listener.
        if (id == R.id.net_disconnect_view) {
            if (netDisconnectListener != null) {
                netDisconnectListener.onCloseClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
