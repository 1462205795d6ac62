/*
 * Wraps a VideoView that the subclass builds and exposes it through PlayerControl. Playback calls
 * go straight to the player, and layer calls go to the player's ReceiverGroup. Player callbacks
 * arrive through three forwarding listener fields, which are attached to the player in playFrom.
 * Each of those fields first calls its matching abstract hook and then passes the same code and
 * bundle to this controller's own list of outside listeners. release tears things down in a fixed
 * order: outside listeners, then the layer, then the player, and last the context reference.
 */
package app.player.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorlanex.android.apps.video.player.ILPlayListItem;

import app.player.control.VideoView;
import app.player.event.PlayerEventHandler;
import app.player.event.PlayerInfoListener;
import app.player.receiver.CommandArgs;
import app.player.receiver.LayerData;
import app.player.receiver.ReceiverGroup;
import app.player.receiver.RenderListener;
import app.player.state.PlayerState;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePlayerController implements PlayerControl {

    public Context context;

    public VideoView player;

    public ILPlayListItem playItem;

    public List<PlayerEventHandler> stateListeners;

    public List<PlayerInfoListener> eventListeners;

    public List<RenderListener> infoListeners;

    public abstract void onEventCallback(int event, Bundle bundle);

    public abstract void onStateEvent(int state, Bundle bundle);

    public abstract void onInfoEvent(int code, Bundle bundle);

    public abstract void onPlayItemSet(ILPlayListItem playItem);

    public abstract VideoView createPlayer(Context context);

    public abstract void initLayers();

    /**
     * createPlayer and initLayers are called from here, so subclass overrides run before the
     * subclass's own field initializers and constructor body. The three forwarding listener fields
     * of this class are already set, because instance initializers run before the constructor
     * body.
     */
    public BasePlayerController(Context context) {
        this.context = context;

        this.player = createPlayer(context);

        this.stateListeners = new ArrayList<>();
        this.eventListeners = new ArrayList<>();
        this.infoListeners = new ArrayList<>();

        // Runs last, after the player and all three listener lists exist, so an override can use
        // both.
        initLayers();
    }

    /**
     * Attached to the player as its PlayerEventHandler. It calls the onEventCallback hook before
     * the outside stateListeners, so the subclass sees each code first.
     */
    public PlayerEventHandler stateListener = new PlayerEventHandler() {

        @Override
        public void onPlayerEvent(int stateCode, Bundle extra) {
            onEventCallback(stateCode, extra);

            BasePlayerController.this.notifyStateListeners(stateCode, extra);
        }

    };

    /**
     * Attached as the player's PlayerInfoListener. The hook it calls is onStateEvent, and that
     * runs before the eventListeners are notified.
     */
    public PlayerInfoListener eventListener = new PlayerInfoListener() {

        @Override
        public void onPlayerInfo(int event, Bundle bundle) {
            onStateEvent(event, bundle);

            BasePlayerController.this.notifyEventListeners(event, bundle);
        }

    };

    /**
     * Attached as the player's RenderListener. It runs onInfoEvent and then the infoListeners.
     */
    public RenderListener infoListener = new RenderListener() {

        @Override
        public void handleInfo(int event, Bundle bundle) {
            onInfoEvent(event, bundle);

            BasePlayerController.this.notifyInfoListeners(event, bundle);
        }

    };

    /**
     * Iterates the live ArrayList, as do the two notify methods below. If a listener adds or
     * removes a listener of the same kind during its callback, the iterator throws
     * ConcurrentModificationException.
     */
    private void notifyEventListeners(int event, Bundle bundle) {
        for (PlayerInfoListener l :
                eventListeners) {
            l.onPlayerInfo(event, bundle);
        }
    }


    private void notifyStateListeners(int stateCode, Bundle extra) {
        for (PlayerEventHandler l :
                stateListeners) {
            l.onPlayerEvent(stateCode, extra);
        }
    }

    private void notifyInfoListeners(int code, Bundle bundle) {
        for (RenderListener l :
                infoListeners) {
            l.handleInfo(code, bundle);
        }
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getState() {
        return player.getState();
    }

    @Override
    public boolean isInPlaybackState() {
        // A state counts as playback unless it is error, idle, completed, preparing, or one of the
        // raw values 0 and 6. Against the PlayerState codes, that leaves prepared (2), playing
        // (3), paused (4) and any value not listed.
        final int state = getState();
        return state != PlayerState.STATE_ERROR &&
                state != PlayerState.STATE_IDLE &&
                state != PlayerState.STATE_COMPLETED &&
                state != PlayerState.STATE_PREPARING &&
                state != 0 &&
                state != 6;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void resume() {
        player.resume();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void addStateListener(PlayerEventHandler cb) {
        // Duplicates are ignored by List.contains, which compares with equals. addEventListener
        // and addInfoListener use the same check.
        if (this.stateListeners.contains(cb)) {
            return;
        }

        this.stateListeners.add(cb);
    }

    @Override
    public boolean removeStateListener(PlayerEventHandler cb) {
        // True only if the listener was in the list.
        return this.stateListeners.remove(cb);
    }

    @Override
    public void release() {
        // The lists are cleared before the layer and player are released. Any player callback
        // fired during that teardown therefore reaches only the subclass hooks.
        this.stateListeners.clear();
        this.eventListeners.clear();
        this.infoListeners.clear();

        final ReceiverGroup layer = getLayer();
        if (layer != null) {
            layer.release();
        }

        player.release();

        this.context = null;
    }

    /**
     * Called only from playFrom. This class therefore attaches its forwarding listeners when
     * playback starts, and again on each later playFrom call.
     */
    private void bindListeners() {
        player.addStateListener(stateListener);
        player.addEventListener(eventListener);
        player.addInfoListener(infoListener);
    }

    @Override
    public void addEventListener(PlayerInfoListener listener) {
        if (this.eventListeners.contains(listener)) {
            return;
        }

        this.eventListeners.add(listener);
    }

    public ILPlayListItem getPlayItem() {
        return playItem;
    }

    @Override
    public boolean removeEventListener(PlayerInfoListener listener) {
        return this.eventListeners.remove(listener);
    }

    @Override
    public void addInfoListener(RenderListener listener) {
        if (this.infoListeners.contains(listener)) {
            return;
        }

        infoListeners.add(listener);
    }

    @Override
    public boolean removeInfoListener(RenderListener listener) {
        return this.infoListeners.remove(listener);
    }

    @Override
    public void removeDataListener(ReceiverGroup.GroupListener dataListener) {
        // Does nothing when no layer is set. putData and addDataListener follow the same rule.
        final LayerData layerData = getLayerData();
        if (layerData != null) {
            layerData.removeDataListener(dataListener);
        }
    }

    @Override
    public LayerData getLayerData() {
        final  ReceiverGroup layer = getLayer();
        // Null when the player has no layer.
        return layer == null ? null : layer.getLayerData();
    }

    @Override
    public ReceiverGroup getLayer() {
        return player.getLayer();
    }

    @Override
    public void putData(String key, Object value) {
        final LayerData layerData = getLayerData();
        if (layerData != null) {
            layerData.putData(key, value);
        }
    }

    @Override
    public void addDataListener(ReceiverGroup.GroupListener dataListener) {
        final LayerData layerData = getLayerData();
        if (layerData != null) {
            layerData.addDataListener(dataListener);
        }
    }

    @Override
    public void setLayer(ReceiverGroup layer) {
        player.setLayer(layer);
    }

    /**
     * Commands go only to the current layer and are dropped when there is none. Because the method
     * is final, subclasses cannot change that.
     */
    @Override
    public final void sendCommand(String cmd) {
        final ReceiverGroup layer = getLayer();
        if (layer != null) {
            layer.sendCommand(cmd);
        }
    }

    @Override
    public final void sendCommandWithArgs(String cmd, CommandArgs args) {
        final ReceiverGroup layer = getLayer();
        if (layer != null) {
            layer.sendCommandWithArgs(cmd, args);
        }
    }

    @Override
    public void attachTo(ViewGroup root) {
        // Binds layout params by default.
        attachTo(root, true);
    }

    public void attachTo(ViewGroup root, boolean bindLayoutParams) {
        player.attachTo(root, bindLayoutParams);
    }

    @Override
    public void play(ILPlayListItem playItem) {
        play(playItem, false);
    }

    @Override
    public void playAt(ILPlayListItem playItem, int pos) {
        // Passes false for fetchFullItem; when pos is above 0, playFrom never uses the flag.
        playFrom(playItem, pos, false);
    }

    @Override
    public void play(ILPlayListItem playItem, boolean fetchFullItem) {
        // The item's start position is narrowed to int. For example, a start position of 0 makes
        // playFrom call player.play(fetchFullItem).
        playFrom(playItem, (int) playItem.getStartPlayPosition(), fetchFullItem);
    }

    @Override
    public void playFrom(ILPlayListItem playItem, int position, boolean fetchFullItem) {
        // The item is stored and onPlayItemSet runs before listeners are attached and before
        // setDataSource, so the subclass sees the new item first.
        this.playItem = playItem;
        onPlayItemSet(playItem);
        bindListeners();
        player.setDataSource(playItem);
        // A positive position goes to startAt and fetchFullItem is not passed on; zero or a
        // negative position calls play with the flag. Example: playFrom(item, 15000, true) calls
        // startAt(15000), while playFrom(item, 0, true) calls play(true).
        if (position > 0) {
            player.startAt(position);
        } else {
            player.play(fetchFullItem);
        }
    }

    @Override
    public void seekTo(int pos) {
        player.seekTo(pos);
    }


}
