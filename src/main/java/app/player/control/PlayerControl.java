/*
 * Higher-level control contract for a player. It keeps the common getters and control calls, but
 * start is named play and isInPlaybackState is added. It adds view attachment, render type, aspect
 * ratio, options, buffer size, autoplay, mute and render or size listeners. It has no
 * network-speed, video-size, Surface or SurfaceHolder members, which PlayerApi does have.
 */
package app.player.control;

import android.view.ViewGroup;

import com.lorlanex.android.apps.video.player.ILPlayListItem;

import app.player.event.PlayerEventHandler;
import app.player.event.PlayerInfoListener;
import app.player.receiver.ReceiverGroup;
import app.player.receiver.RenderListener;
import app.player.render.AspectRatio;

/**
 * 媒体播放器接口
 *
 * 定义了常见播放器行为
 */
public interface PlayerControl {

    //************************************//
    //* GETTER                             *//
    //************************************//

    /**
     *  获取当前播放状态
     */
    int getState();

    boolean isPlaying();
    
     /**
     * audio session id.
     */
    int getAudioSessionId();

    /**
     * 当前播放位置
     */
    int  getCurrentPosition();

    /**
     * 视频总时长
     */
    int  getDuration();

    /**
     * 视频缓冲百分比
     */
    int  getBufferPercentage();

    /**
     * Has no counterpart in PlayerApi; the implementer decides which state values count.
     */
    boolean isInPlaybackState();

    //************************************//
    //* SETTER                             *//
    //************************************//

    void setDataSource(ILPlayListItem item);

    void setEventHandler(PlayerEventHandler handler);

    void setInfoListener(PlayerInfoListener listener);

    void setRenderListener(RenderListener listener);

    /**
     * Takes a ReceiverGroup rather than a dedicated listener type.
     */
    void setVideoSizeListener(ReceiverGroup listener);

    void setRenderType(int renderType);

    void setAspectRatio(AspectRatio ratio);

    void setOption(int category, boolean enable);

    void setBufferSize(int bufferSize);

    void setAutoPlay(boolean autoPlay);

    void setMuted(boolean muted);

    /**
     * Control the looping play.
     *
     * @param looping true, looping play
     */
    void setLooping(boolean looping);

    void setAudioStreamType(int streamType);

    /**
     * Sets the media volume of MediaPlayer.
     *
     * @param left left side volume
     * @param right right side volume
     */
    void setVolume(float left, float right);

    /**
     * 播放器倍速操作
     * @param speed 倍速大小
     */
    void setSpeed(float speed);

    /**
     * Takes a ViewGroup; this interface exposes no Surface or SurfaceHolder setter.
     */
    void attachView(ViewGroup viewGroup);

    //************************************//
    //* VIDEO CONTROL                      *//
    //************************************//

    void reset();

    /**
     * Counterpart of PlayerApi.start under a different name.
     */
    void play();

    void pause();

    void resume();

    void stop();

    void seekTo(int msec);

    void release();
}
