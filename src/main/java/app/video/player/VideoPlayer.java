/*
 * Extends the base player controller with one shared instance, a per-item position cache and two
 * layer setups. pause and every state event store the current position under the play item's id,
 * event -99016 removes it, and play restores it when an item brings no start position of its own.
 * Info events map to reset, resume or replay, and the PlayerListener callbacks. setPlayType
 * switches between a muted light layer and an unmuted full layer. release clears the shared
 * instance, so the next getInstance builds a new player.
 */
package app.video.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lorlanex.android.apps.video.player.ILPlayListItem;

import app.player.render.AspectRatio;
import app.player.control.PlayerControl;
import app.player.control.PlayerViewListener;
import app.player.control.VideoView;
import app.player.controller.BasePlayerController;
import app.player.cover.CoverFactory;
import app.player.receiver.ReceiverGroup;
import app.playback.VolumeManager;

import java.lang.ref.WeakReference;

/**
 * 单例的视频播放控制器，按条目记录播放进度
 *
 */
public class VideoPlayer extends BasePlayerController {


    public static VideoPlayer sInstance;

    /**
     * Double-checked creation. Only the first caller's context reaches the constructor, and later
     * contexts are ignored until release.
     */
    public static VideoPlayer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (VideoPlayer.class) {
                if (sInstance == null) {
                    sInstance = new VideoPlayer(context);
                }
            }
        }
        return sInstance;
    }

    public VideoPlayer(Context context) {
        super(context);
    }
    public WeakReference<Activity> activityRef;
    public PlayerListener listener;
    public int mode = 0;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void initLayers() {

    }

    @Override
    public void onPlayItemSet(ILPlayListItem item) {

    }

    @Override
    public VideoView createPlayer(Context context) {
        // The view is built with the application context, not the context passed in.
        VideoView player = new VideoView(context.getApplicationContext());
        player.setViewListener(new PlayerViewListener() {
            @Override
            public void onReceiverEvent(PlayerControl control, Bundle extra) {
                super.onReceiverEvent(control, extra);
            }

        });

        player.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT);
        return player;
    }


    @Override
    public void onEventCallback(int eventCode, Bundle extra) {
        if (eventCode == -99016) {
            // 清除当前条目缓存的播放进度
            if (playItem != null) {
                positionCache.removePosition(playItem.getId());
            }
        }
    }

    /**
     * 保存当前条目的播放进度
     */
    @Override
    public void onStateEvent(int stateEvent, Bundle extra) {
        // Runs for every state event code, so the cache keeps the latest position reported at any
        // state change.
        if (playItem != null) {
            positionCache.savePosition(playItem.getId(), player.getCurrentPosition());
        }
    }

    @Override
    public void onInfoEvent(int infoEvent, Bundle extra) {
        switch (infoEvent) {
            case -111:
                reset();
                break;
            case -112://继续播放功能
                if (isInPlaybackState()) {
                    resume();
                } else {
                    // When not in a playback state, the current item replays from the int_data
                    // extra, or from 0 when there are no extras.
                    int position = extra != null ? extra.getInt("int_data") : 0;
                    playAt(playItem, position);
                }
                break;
            case -104:
                if (listener != null) {
                    listener.onPlayerBack();
                }
                break;
            case -100:
                if (listener != null) {
                    listener.onPlayerComplete();
                }
                break;
        }
    }

    @Override
    public void pause() {
        // super.pause runs first, then the position is cached. When there is no play item, nothing
        // is saved.
        super.pause();
        if (playItem != null) {
            positionCache.savePosition(playItem.getId(), player.getCurrentPosition());
        }
    }
    public void bindActivity(Activity activity) {
        // The previous reference is cleared first. The new activity is held through a
        // WeakReference, so the player does not keep it reachable.
        this.clearActivity();
        this.activityRef = new WeakReference<>(activity);
    }

    private void clearActivity() {
        if (activityRef != null) {
            activityRef.clear();
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Last type passed to setPlayType, 0 until the first call.
     */
    public int playType = 0;
    public void setPlayType(Context context, int playType) {
        ReceiverGroup rg = getLayer();
        // Type 2 builds a new light layer only when no layer exists or the previous type was not
        // 2, then mutes through setMuted and sets zero volume. Type 3 always builds a full layer
        // and sets both channels to VolumeManager's current volume. Any other type changes only
        // the stored type.
        if (playType == 2) {
            if (rg == null || this.playType != 2) {
                setLayer(CoverFactory.getInstance().createLightLayer(context, null));
            }
            setMuted(true);
            player.setVolume(0, 0);
        } else if (playType == 3) {
            setLayer(CoverFactory.getInstance().createFullLayer(context, null));
            setMuted(false);
            int volume = VolumeManager.getInstance(context).getCurrentVolume();
            player.setVolume(volume, volume);
        }
        this.playType = playType;
    }

    @Override
    public void setMuted(boolean isMuted) {
        player.setMuted(isMuted);
    }

    @Override
    public void release() {
        // sInstance is reset so getInstance creates a fresh player afterwards, and the listener is
        // dropped so it is not called again.
        super.release();
        clearActivity();
        sInstance = null;
        listener = null;
    }
    public PositionCache positionCache = new PositionCache();

    @Override
    public void play(ILPlayListItem item, boolean autoPlay) {
        // A cached position is used only when the item brings none of its own. An item starting at
        // 0 with 15000 cached starts at 15000, while one starting at 3000 keeps 3000. A cache miss
        // returns 0 and changes nothing.
        if (item.getStartPlayPosition() <= 0) {
            int startPlayPosition = positionCache.getPosition(item.getId());
            if (startPlayPosition > 0) {
                item.setStartPlayPosition(startPlayPosition);
            }
        }
        super.play(item, autoPlay);
    }
}
