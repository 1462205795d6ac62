/*
 * Base class for player engines that implement PlayerApi. It holds the current state, the looping
 * flag and three optional listeners, which subclasses notify through dispatchInfo, dispatchEvent
 * and dispatchCommand. Each dispatch does nothing while its listener is null. State changes made
 * through setState store the value and then push it to the event handler, so a handler set
 * beforehand sees those changes. Isplaying, timing, source and control calls stay abstract for
 * subclasses to supply.
 */
package app.player.control;

import android.os.Bundle;
import android.util.Log;

import app.player.event.BundleFactory;
import app.player.event.PlayerCommandListener;
import app.player.event.PlayerEventHandler;
import app.player.event.PlayerInfoListener;

public abstract class AbstractPlayer implements PlayerApi {

    public static final int STATE_IDLE_FLAG = 1;

    public static final int DEFAULT_TIMEOUT = 200;

    public static final int MSG_PREPARED = 701;
    public static final int MSG_STARTED = 702;
    public static final int MSG_BUFFERING = 700;
    public static final int MSG_COMPLETED = 801;
    public static final int MSG_ERROR = 901;


    public boolean looping;

    /**
     * Starts at 0, which equals PlayerApi.STATE_PREPARING rather than STATE_IDLE (-1), so getState
     * returns 0 until setState is first called.
     */
    public int state = 0;

    public PlayerInfoListener infoListener;

    public PlayerEventHandler eventHandler;

    public PlayerCommandListener commandListener;

    public PlaybackListener controlListener;

    /**
     * Updated before the null check, so it keeps the latest command even when no command listener
     * is attached.
     */
    public int lastCommand;

    public void setPlaybackListener(PlaybackListener controlListener){
        this.controlListener = controlListener;
    }

    public final void dispatchInfo(int event, Bundle extra) {
        if (infoListener != null) {
            infoListener.onPlayerInfo(event, extra);
        }
    }

    public final void dispatchEvent(int event, Bundle extra) {
        if (eventHandler != null) {
            eventHandler.onPlayerEvent(event, extra);
        }
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public final void setEventHandler(PlayerEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void setInfoListener(PlayerInfoListener listener) {
        this.infoListener = listener;
    }

    /**
     * The field is written before the event goes out, so a handler that calls getState inside its
     * callback reads the new value.
     */
    public final void setState(int state) {
        this.state = state;
        Bundle bundle = BundleFactory.obtain();
        // The new state travels under "int_data"; for example setState(STATE_PAUSED) sends 3.
        bundle.putInt("int_data", state);

        Log.i("5555555555", "PLAYER_EVENT_ON_STATUS_CHANGE : " + state);
        // 状态变化事件
        dispatchEvent(-99031, bundle);

    }

    @Override
    public final void setCommandListener(PlayerCommandListener commandListener) {
        this.commandListener = commandListener;
    }

    public final void dispatchCommand(int command, Bundle bundle) {
        this.lastCommand = command;
        if (commandListener != null) {
            commandListener.onCommand(command, bundle);
        }
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Stored by setPlaybackListener; no method in this class invokes these callbacks.
     */
    public interface PlaybackListener {
        void onFirstPlay();

        void onMediaPause();

        void onMediaPlay();

        void onOpenVideo();

        void onPauseEvent();

        void onStartEvent();

        void onStop();
    }

}
