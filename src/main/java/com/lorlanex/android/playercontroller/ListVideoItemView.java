/*
 * Wraps a ListVideoMediaController in a full-size frame so that one list row can play one video
 * item. initViews builds the controller and registers this view's player listeners with it. play
 * then either resumes an already prepared player or hands the stored ListVideoPlayItem to the
 * controller as a one-item playlist. Errors, early and normal completions and surface readiness
 * are passed on to the optional VideoEventListener, and the first play hides the loading tips and
 * mutes the sound.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.push.Logger;

import base.IVideoPlayer;
import base.ListVideoPlayItem;

import io.vov.vitamio.listvideo.ListVideoTipsView;
import com.lorlanex.android.playercontroller.CommonVideoView;

import java.util.ArrayList;

public class ListVideoItemView extends FrameLayout {

    /**
     * Row index and label set by the caller; here they are only stored and returned through the
     * getters.
     */
    public int listPosition;
    public String name;

    /**
     * Item that play hands to the controller; play returns without doing anything while it is
     * null.
     */
    public ListVideoPlayItem playListItem;
    public ListVideoMediaController mediaController;

    /**
     * Java runs field initializers before the constructor body, so the listener fields below are
     * already set when initViews registers them.
     */
    public ListVideoItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * Delegates to the controller, which reports false when it has no video view.
     */
    public boolean isPlaying2() {
        return mediaController.isPlaying();
    }

    /**
     * 停止网速刷新
     */
    public void suspendRetry() {
        // Sets the controller's suspended flag; its net-speed handler then drops each refresh
        // message without queuing the next one, so the 1.5-second loop ends.
        if (mediaController != null) {
            mediaController.suspend();
        }
    }

    public void pause2() {
        // Pauses only while the video view reports playing, so calling this on an idle or already
        // paused row does nothing.
        if (mediaController != null
                && mediaController.getCommonVideoView() != null
                && mediaController.getCommonVideoView().isPlaying()) {
            mediaController.getCommonVideoView().pause();
        }
    }

    public void stopPlayback2() {
        // As in pause2, playback is stopped only while playing; a paused or still-preparing player
        // is left as it is.
        if (mediaController != null
                && mediaController.getCommonVideoView() != null
                && mediaController.getCommonVideoView().isPlaying()) {
            mediaController.getCommonVideoView().stopPlayback();
        }
    }

    public int getListPosition() {
        return listPosition;
    }

    public String getName() {
        return name;
    }

    public ListVideoPlayItem getPlayListItem() {
        return playListItem;
    }

    public long getPlayPosition() {
        // The controller returns 0 when it has no video view.
        return mediaController.getCurrentPosition();
    }

    /**
     * Raised from the player listeners below; each call passes this row, so one listener can serve
     * many rows.
     */
    public interface VideoEventListener {

        void onPlayError(ListVideoItemView view);

        void onPlayCompleted(ListVideoItemView view);

        void onSurfaceReady(ListVideoItemView view);

    }

    public VideoEventListener eventListener;


    public ListVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ListVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayItem(ListVideoPlayItem item) {
        this.playListItem = item;
    }

    public void setVideoEventListener(VideoEventListener listener) {
        this.eventListener = listener;
    }


    /**
     * 在指定位置{@code position}处播放视频
     * @param position 定位到的时间
     */
    public void play(long position) {
        if (playListItem == null) {
            return;
        }
        // A player that is already prepared is not reloaded: if paused, it seeks to position and
        // starts; if already playing, the call does nothing.
        if (mediaController.getCommonVideoView().isInPlaybackState()) {
            if (!mediaController.isPlaying()) {
                mediaController.getCommonVideoView().seekTo(position);
                mediaController.getCommonVideoView().start();
            }
            return;
        }

        // Otherwise a one-item playlist is built. The start position and the list must be set
        // before setPlayVideoPath, because that call loads the URL of the playlist controller's
        // current item.
        ArrayList<ListVideoPlayItem> playItemList = new ArrayList<>();
        playItemList.add(playListItem);
        // A zero or negative position skips setStartPosition, so the video view keeps whatever
        // position it already had.
        if (position > 0) {
            mediaController.setStartPosition(position);
        }
        mediaController.setPlayList(playItemList);
        mediaController.setPlayVideoPath(true);

    }

    public void initViews() {
        // The controller fills this frame and receives a ListVideoTipsView as its loading tips
        // view, with no attributes.
        addView(mediaController = new ListVideoMediaController(getContext(), new ListVideoTipsView(getContext()), null), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mediaController != null) {

            // 播放事件监听
            mediaController.getCommonVideoView().setOnPlayStateChangeListener(playStateListener);

            // 播放出错事件监听
            mediaController.getCommonVideoView().setOnErrorListener(errorListener);

            // 播放完成事件监听
            mediaController.getCommonVideoView().setOnCompletionListener(completionListener);

            mediaController.setOnEventListener(mediaControllerListener);

            ((CommonVideoView)mediaController.getCommonVideoView()).setSurfaceEventListener(new CommonVideoView.SurfaceEventListener() {

                @Override
                public void onSurfaceDestroyed() {
                    // do nothing
                }

                // Only this callback is forwarded; the other one does nothing.
                @Override
                public void onSurfaceReady() {
                    if (eventListener != null) {
                        eventListener.onSurfaceReady(ListVideoItemView.this);
                    }
                }
            });
        }
    }

    /**
     *  播放事件通知
     *   第一次播放时隐藏提示并静音
     */
    public IVideoPlayer.OnPlayStateChangeListener playStateListener = new IVideoPlayer.OnPlayStateChangeListener() {

        @Override
        public void onFirstPlay() {
            // Both channels are set to 0, so every row starts muted once its first frame plays.
            mediaController.hideTips();
            mediaController.setVolume(0f, 0f);
        }

        @Override
        public void onOpenVideo() {
        }

        @Override
        public void onStartEvent() {
        }

        @Override
        public void onPauseEvent() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onMediaPlay() {
        }

        @Override
        public void onMediaPause() {
        }
    };

    /**
     * 播放完成事件通知
     * 距结束还有5秒以上时视为非正常完成
     */
    public IVideoPlayer.OnCompletionListener completionListener = new IVideoPlayer.OnCompletionListener() {
        // Example: for a duration of 60000 ms, a position of 50000 is below 55000, so the row
        // reports onPlayError. A position of 57000 runs onPlayEnd and reports completion. A null
        // player skips the check and counts as complete.
        @Override
        public void onCompletion(IVideoPlayer player) {
            // 非法完成
            if (player != null && player.getCurrentPosition() < player.getDuration() - 5000) {
                if (eventListener != null) {
                    eventListener.onPlayError(ListVideoItemView.this);
                }
                return;
            }
            // 合法完成
            if (mediaController != null) {
                mediaController.onPlayEnd();
            }
            if (eventListener != null) {
                eventListener.onPlayCompleted(ListVideoItemView.this);
            }
        }
    };

    public IVideoPlayer.OnErrorListener errorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer player, int what, int extra) {
            // Logs both error codes, then reports the same onPlayError callback that early
            // completion uses, so listeners cannot tell the two cases apart. False is returned to
            // the player.
            Logger.log(this, "player onError: "+what +"/"+ extra);
            if (eventListener != null) {
                eventListener.onPlayError(ListVideoItemView.this);
            }
            return false;
        }
    };

    /**
     * 控制器操作事件监听
     */
    public ListVideoMediaController.ControllerEventListener mediaControllerListener = new ListVideoMediaController.ControllerEventListener() {

        // Controller show and hide events are received but ignored.
        @Override
        public void onControlsShow() {
        }

        @Override
        public void onControlsHide() {
        }
    };

}
