/*
 * Declares the playback, listener, layer, layer-data and command operations of a player
 * controller. BasePlayerController implements all of them except setMuted, which its concrete
 * subclasses must supply.
 */
package app.player.controller;

import android.view.ViewGroup;

import com.lorlanex.android.apps.video.player.ILPlayListItem;

import app.player.event.PlayerEventHandler;
import app.player.event.PlayerInfoListener;
import app.player.receiver.CommandArgs;
import app.player.receiver.LayerData;
import app.player.receiver.ReceiverGroup;
import app.player.receiver.RenderListener;

public interface PlayerControl {

    int getCurrentPosition();

    int getState();

    boolean isInPlaybackState();

    boolean isPlaying();

    void pause();

    void reset();

    void resume();

    void stop();

    void addStateListener(PlayerEventHandler cb);

    boolean removeStateListener(PlayerEventHandler cb);

    void release();

    void addDataListener(ReceiverGroup.GroupListener dataListener);

    void addEventListener(PlayerInfoListener listener);

    void addInfoListener(RenderListener infoListener);

    void attachTo(ViewGroup root);

    LayerData getLayerData();

    ReceiverGroup getLayer();

    void putData(String key, Object value);

    void removeDataListener(ReceiverGroup.GroupListener dataListener);

    boolean removeEventListener(PlayerInfoListener listener);

    boolean removeInfoListener(RenderListener infoListener);

    void seekTo(int pos);

    void setLayer(ReceiverGroup layer);

    void sendCommand(String cmd);

    void sendCommandWithArgs(String cmd, CommandArgs args);

    void setMuted(boolean muted);

    void play(ILPlayListItem playItem);

    void playAt(ILPlayListItem playItem, int pos);

    /**
     * In BasePlayerController a position above 0 starts playback there. Otherwise playback starts
     * through play with the fetchFullItem flag.
     */
    void playFrom(ILPlayListItem playItem, int position, boolean fetchFullItem);

    void play(ILPlayListItem playItem, boolean fetchFullItem);

    /**
     * Three mode values numbered 1 to 3. None of the methods declared here takes them as a
     * parameter.
     */
    int MODE_NORMAL = 1;

    int MODE_FULLSCREEN = 2;

    int MODE_TINY = 3;
}
