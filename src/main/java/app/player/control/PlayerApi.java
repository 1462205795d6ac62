/*
 * Contract a player engine fulfils: getters for state, position, duration, buffering, network
 * speed and video size, setters for source, output surface, listeners, speed, looping, stream type
 * and volume, and the control calls reset, start, pause, resume, stop, seekTo and release.
 * AbstractPlayer supplies getState, looping and the three listener setters, leaving the rest to
 * concrete engines. The state constants form one integer range from STATE_ERROR (-2) to
 * STATE_BUFFERING_PAUSED (6).
 */
package app.player.control;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.lorlanex.android.apps.video.player.ILPlayListItem;

import app.player.event.PlayerCommandListener;
import app.player.event.PlayerEventHandler;
import app.player.event.PlayerInfoListener;

public interface PlayerApi {

    /**
     * 播放器状态
     */
    int STATE_ERROR = -2;
    int STATE_IDLE = -1;
    int STATE_PREPARING = 0;
    int STATE_PREPARED = 1;
    int STATE_PLAYING = 2;
    int STATE_PAUSED = 3;
    int STATE_COMPLETED = 4;
    int STATE_BUFFERING_PLAYING = 5;
    int STATE_BUFFERING_PAUSED = 6;

    //************************************//
    //* GETTER                             *//
    //************************************//

    int getState();

    /**
     * AbstractPlayer leaves this abstract, so it is not derived from the stored state value there.
     */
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
     * 获取网速
     */
    long getNetSpeed();

    /**
     * 视频高度
     */
    int getVideoHeight();

    /**
     * 视频宽度
     */
    int getVideoWidth();

    //************************************//
    //* SETTER                             *//
    //************************************//

    void setDataSource(ILPlayListItem source);

    /**
     * 设置播放器Surface
     */
    void setSurface(Surface surface);

    /**
     * 设置播放器显示界面
     */
    void setDisplay(SurfaceHolder surfaceHolder);

    /**
     * In AbstractPlayer this handler receives every state change made through setState, along with
     * anything passed to dispatchEvent.
     */
    void setEventHandler(PlayerEventHandler handler);

    /**
     * In AbstractPlayer this listener receives whatever subclasses pass to dispatchInfo.
     */
    void setInfoListener(PlayerInfoListener listener);

    /**
     * 播放器倍速操作
     * @param speed 倍速大小
     */
    void setSpeed(float speed);

    /**
     * @param looping true, 循环播放
     */
    void setLooping(boolean looping);

    void setAudioStreamType(int streamType);

    /**
     * In AbstractPlayer this listener receives the calls made through dispatchCommand.
     */
    void setCommandListener(PlayerCommandListener listener);

    /**
     * Sets the media volume of MediaPlayer.
     *
     * @param leftVolume left side volume
     * @param rightVolume right side volume
     */
    void setVolume(float leftVolume, float rightVolume);

    //************************************//
    //* VIDEO CONTROL                      *//
    //************************************//

    void reset();

    void start();

    void pause();

    void resume();

    void stop();

    void seekTo(int msec);

    void release();

}
