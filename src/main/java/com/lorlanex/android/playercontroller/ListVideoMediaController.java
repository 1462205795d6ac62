/*
 * Builds the player UI for a list row: a video view from the inflated layout, a centred
 * loading-tips view, and an error panel with a retry button that is inflated only when needed.
 * setPlayList stores the items in a PlayListController, and setPlayVideoPath loads the current
 * item's URL into the video view and shows a loading indicator. Buffering callbacks show the
 * loading view with the network speed, and a handler message loop refreshes that speed every 1.5
 * seconds. The loop ends when buffering ends or suspend is called; detaching pauses it, and
 * attaching resumes it if it was running.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.html.util.HtmlUtils;
import app.html.util.NetworkUtils;
import app.html.util.ToastUtil;
import app.html.util.WeakHandler;
import app.popup.LoadingWindow;

import base.BasePlayListItem;
import base.IBaseVideoView;
import base.IVideoPlayer;
import base.ListVideoPlayItem;
import base.PlayListController;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.vov.vitamio.caidao.ControllerTipsView;

import java.util.ArrayList;

public class ListVideoMediaController extends RelativeLayout implements View.OnClickListener {
    public static final String TAG = "ListVideoMediaController";

    private int getSourceType(String url) {
        // Returns 1 for a non-empty value that does not start with "http", and 2 otherwise,
        // including for null or empty input.
        return !TextUtils.isEmpty(url) && !url.startsWith("http") ? 1 : 2;
    }
    public Context context;

    public RelativeLayout contentLayout;

    public View loadingErrorView;

    public View loadingView;


    public IBaseVideoView commonVideoView;

    public PlayListController<ListVideoPlayItem> playListController;


    /**
     * Loading and speed view; initController creates a ControllerTipsView when the constructor was
     * given none.
     */
    public LoadingWindow tipsView;


    public NetSpeedHandler handler;

    public ControllerEventListener eventListener;

    public ListVideoMediaController(Context context) {
        // With the null argument this resolves to the (Context, AttributeSet) constructor, so
        // tipsView starts null and initController creates the default one.
        this(context, null);
    }

    public ListVideoMediaController(Context context, LoadingWindow tipsView, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.tipsView = tipsView;
        initLayout();
    }

    public ListVideoMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public interface ControllerEventListener {

        void onControlsShow();

        void onControlsHide();

    }

    public IBaseVideoView getCommonVideoView() {
        return commonVideoView;
    }

    public void onPlayEnd() {
    }

    /**
     * Once true, the handler ignores every message, which ends the refresh loop; no method in this
     * class sets it back to false.
     */
    public boolean suspended = false;

    public void suspend() {
        suspended = true;
    }


    public boolean isPlaying() {
        return commonVideoView != null && commonVideoView.isPlaying();
    }

    public void hideTips() {
        if (tipsView == null) {
            return;
        }
        // A ControllerTipsView has its own first-load indicator, which setPlayVideoPath shows, so
        // it is hidden with hideFirstLoading instead.
        if (tipsView instanceof ControllerTipsView) {
            ((ControllerTipsView) tipsView).hideFirstLoading();
        } else {
            tipsView.hideLoadingView();
        }
    }

    /**
     * Any layout returned here must still contain the content layout and video view ids that
     * initLayout looks up.
     */
    public int getControllerLayoutId() {
        return R.layout.base_common_list_video_controller_layout;
    }

    public IVideoPlayer.OnBufferingUpdateListener bufferingListener = new IVideoPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferStart() {
            // Each buffer start shows the loading view and starts the speed loop, whose first
            // refresh is sent without delay.
            showLoading();
            scheduleNetSpeedUpdate();
        }

        @Override
        public void onBufferingUpdate(IVideoPlayer player, int percent) {
            if (tipsView == null) {
                return;
            }
            // Each buffering update also writes the player's current speed directly, in addition
            // to the timed loop.
            showLoading();
            tipsView.setNetSpeedLoading(HtmlUtils.formatNetSpeed(player.getNetSpeed()));
        }

        /**
         * 缓冲区数据缓冲结束(缓冲区数据达到可播放水平)
         */
        @Override
        public void onBufferEnd() {
            showLoading();
            tipsView.hideLoadingView();
            // Clearing the detach flag and removing the queued MSG_RETRY ends the loop, and a
            // later attach will not restart it.
            netSpeedPausedByDetach = false;
            if (handler.hasMessages(MSG_RETRY)) {
                handler.removeMessages(MSG_RETRY);
            }
        }
    };


    public void setOnEventListener(ControllerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void showLoading() {
        if (tipsView == null) {
            return;
        }
        tipsView.dismiss();
        tipsView.showLoadingView();
    }

    public void showError() {
        hideTips();
        // On the first call the error layout is inflated into contentLayout and its retry listener
        // is attached; later calls only make it visible again.
        if (loadingErrorView == null) {
            LayoutInflater.from(context).inflate(R.layout.pc_course_video_loading_error_layout, contentLayout, true);
            loadingErrorView = contentLayout.findViewById(R.id.course_video_loading_error_root_view);
            View errorView = this.contentLayout.findViewById(R.id.course_video_loading_error_retry_view);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Retry reloads the current playlist item with the loading indicator when a
                    // network is available; otherwise it shows a toast.
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        setPlayVideoPath(true);
                    } else {
                        ToastUtil.showMessage(getContext(), "当前无网络！");
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            loadingErrorView.setVisibility(View.VISIBLE);
        }
        setContentViewVisible(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setContentViewVisible (boolean isVisible) {
        if (isVisible) {
            contentLayout.setVisibility(VISIBLE);
        } else {
            // Hiding also hides the error and loading children, so they stay hidden when the
            // content layout is shown again until code shows them.
            contentLayout.setVisibility(GONE);
            if (loadingErrorView != null) {
                loadingErrorView.setVisibility(GONE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(GONE);
            }
        }
    }

    private void initLayout() {
        // The layout is attached to this view, which must happen before the findViewById lookups
        // below.
        LayoutInflater.from(context).inflate(getControllerLayoutId(), this, true);
        playListController = new PlayListController<>();

        contentLayout = (RelativeLayout) findViewById(R.id.common_controller_content_layout);
        commonVideoView = (IBaseVideoView) findViewById(R.id.common_surface_videoView);

        commonVideoView.setOnBufferingUpdateListener(bufferingListener);

        handler = new NetSpeedHandler(this);

        initController();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Records whether a refresh was queued, then removes it so that no refresh runs while the
        // view is detached.
        netSpeedPausedByDetach = handler.hasMessages(MSG_RETRY);
        handler.removeMessages(MSG_RETRY);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The loop restarts only if a refresh was pending at detach time; the flag is cleared
        // first so that a repeated attach does not start a second loop.
        if (netSpeedPausedByDetach) {
            netSpeedPausedByDetach = false;
            scheduleNetSpeedUpdate();
        }
    }

    private void initController() {

        if (tipsView == null) {
            tipsView = new ControllerTipsView(context);
        }
        // The tips view is added last and centred at its own size, so it draws above the inflated
        // layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView((RelativeLayout) tipsView, params);
    }

    public boolean isLocalPath(String videoPlayUrl) {
        // Example: "/sdcard/a.mp4" gives true, while an empty value or a value starting with
        // "http" gives false.
        return !TextUtils.isEmpty(videoPlayUrl) && !videoPlayUrl.startsWith("http");
    }

    /**
     * 播放当前列表项的视频
     * @param needShowLoading 是否需要显示菊花
     */
    public void setPlayVideoPath(boolean needShowLoading) {
        String videoPlayUrl = "";
        BasePlayListItem currentPlayItem = playListController.getCurrentPlayItem();
        if (currentPlayItem != null) {
            videoPlayUrl = currentPlayItem.getPlayVideoUrl();
        }

        // A missing current item or an empty URL returns before anything changes: no path is set
        // and no loading indicator is shown.
        if (!TextUtils.isEmpty(videoPlayUrl)) {
            commonVideoView.setVideoPath(videoPlayUrl);
        } else {
            return;
        }

        // 显示加载菊花
        if (needShowLoading) {
            if (tipsView instanceof ControllerTipsView) {
                ((ControllerTipsView) tipsView).showFirstLoading();
            } else {
                showLoading();
            }
        }
    }

    public long getCurrentPosition() {
        // Returns 0 when there is no video view.
        return commonVideoView != null ? commonVideoView.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return commonVideoView != null ? commonVideoView.getDuration() : 0;
    }

    public void setStartPosition(long time) {
        if (commonVideoView != null) {
            // Forwarded to the video view's setPosition; ListVideoItemView calls this before
            // loading the path so that playback starts at that time.
            commonVideoView.setPosition(time);
        }
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (commonVideoView != null) {
            commonVideoView.setVolume(leftVolume, rightVolume);
        }
    }

    public IVideoPlayer getVideoPlayer() {
        return commonVideoView != null ? commonVideoView.getMediaPlayer() : null;
    }

    public void setPlayList(ArrayList<ListVideoPlayItem> paths) {
        // Must happen before setPlayVideoPath, which reads the current item from this controller.
        playListController.setPlayList(paths);
    }

    public BasePlayListItem getCurrentPlayListItem() {
        return playListController.getCurrentPlayItem();
    }


    private void applyNetSpeed() {
        // Formats the player's net speed into the tips view; it is skipped while the video view
        // has no media player.
        if (commonVideoView.getMediaPlayer() != null) {
            tipsView.setNetSpeedLoading(HtmlUtils.formatNetSpeed(commonVideoView.getMediaPlayer().getNetSpeed()));
        }
    }

    private void scheduleNetSpeedUpdate() {
        // Sends MSG_RETRY without delay; handleMessage then queues each following refresh.
        handler.send(handler.obtainMessage(MSG_RETRY));
    }

    /**
     * The one message code the handler acts on; scheduling, removal and the detach check all use
     * it.
     */
    public static final int MSG_RETRY = 7;

    /**
     * True when a detach removed a queued refresh, so onAttachedToWindow knows to resume the loop.
     */
    private boolean netSpeedPausedByDetach = false;

    public static class NetSpeedHandler extends WeakHandler<ListVideoMediaController> {
        public NetSpeedHandler(ListVideoMediaController context) {
            super(context);
        }

        @Override
        public void handleMessage(ListVideoMediaController controller, Message msg) {
            // A suspended controller drops the message without queuing another, which ends the
            // loop.
            if (controller != null && controller.suspended) {
                return;
            }
            switch (msg.what) {
                case MSG_RETRY:
                    // Each handled message applies the speed and queues the next one 1500 ms
                    // later, so a single message keeps the loop running.
                    if (controller != null) {
                        controller.applyNetSpeed();
                        // 每1.5秒刷新一次网速
                        sendDelayed(obtainMessage(MSG_RETRY), 1500L);
                    }
                    break;
            }
        }
    }
}
