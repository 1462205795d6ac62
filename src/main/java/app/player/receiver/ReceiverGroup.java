package app.player.receiver;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.player.control.CoverInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The covers layered over one video view, by key, with the LayerData they share. Covers are
 * stacked by getCoverLevel (higher on top). The view passes player events (-99xxx, with the -99019
 * progress tick also going to CoverInterface covers), error events (-88xxx) and commands to every
 * cover; a cover's own events go to the view's listener and to the other covers.
 */
public class ReceiverGroup {

    /**
     * Hears LayerData changes of the keys it lists.
     */
    public interface GroupListener {

        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }

    private final LayerData layerData;

    private final Map<String, BaseCover> covers = new LinkedHashMap<>();

    /**
     * Covers in stacking order, lowest level first.
     */
    private final List<BaseCover> ordered = new ArrayList<>();

    private PlayerInfo playerInfo;

    private RenderListener hostListener;

    private ViewGroup container;

    /**
     * A null layerData gives the group a new, empty one.
     */
    public ReceiverGroup(LayerData layerData) {
        this.layerData = layerData != null ? layerData : new LayerData();
    }

    public LayerData getLayerData() {
        return layerData;
    }

    /**
     * A cover already under this key is removed first.
     */
    public void addCover(String key, BaseCover cover) {
        BaseCover old = covers.remove(key);
        if (old != null) {
            removeCover(old);
        }
        covers.put(key, cover);
        int index = 0;
        while (index < ordered.size() && ordered.get(index).getCoverLevel() <= cover.getCoverLevel()) {
            index++;
        }
        ordered.add(index, cover);
        cover.bind(this, key);
        if (container != null) {
            container.addView(detach(cover.getView()), index, matchParent());
        }
    }

    public BaseCover getCover(String key) {
        return covers.get(key);
    }

    public List<BaseCover> getCovers() {
        return new ArrayList<>(ordered);
    }

    private void removeCover(BaseCover cover) {
        ordered.remove(cover);
        if (container != null) {
            container.removeView(cover.getView());
        }
        cover.unbind();
    }

    /**
     * Puts the cover views into container (emptied first), in stacking order.
     */
    public void attachTo(ViewGroup container) {
        detachViews();
        this.container = container;
        container.removeAllViews();
        for (BaseCover cover : ordered) {
            container.addView(detach(cover.getView()), matchParent());
        }
    }

    public void detachViews() {
        if (container != null) {
            for (BaseCover cover : ordered) {
                container.removeView(cover.getView());
            }
            container = null;
        }
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setPlayerInfo(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    /**
     * Where the covers' own events go besides the other covers (the video view).
     */
    public void setHostListener(RenderListener hostListener) {
        this.hostListener = hostListener;
    }

    public void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (BaseCover cover : getCovers()) {
            cover.onInfoEvent(eventCode, bundle);
            if (eventCode == -99019 && bundle != null && cover instanceof CoverInterface) {
                ((CoverInterface) cover).onPlayProgress(bundle.getInt("int_arg1"),
                        bundle.getInt("int_arg2"), bundle.getInt("int_arg3"));
            }
        }
    }

    public void dispatchErrorEvent(int eventCode, Bundle bundle) {
        for (BaseCover cover : getCovers()) {
            cover.onStateEvent(eventCode, bundle);
        }
    }

    /**
     * A cover's event: first to the host, then to every other cover's onEventCallback.
     */
    void notifyReceiverEvent(BaseCover sender, int eventCode, Bundle bundle) {
        if (hostListener != null) {
            hostListener.handleInfo(eventCode, bundle);
        }
        for (BaseCover cover : getCovers()) {
            if (cover != sender) {
                cover.onEventCallback(eventCode, bundle);
            }
        }
    }

    /**
     * An event for the one cover under key; returns its answer, or null without such a cover.
     */
    Bundle sendPrivateEvent(String key, int eventCode, Bundle bundle) {
        BaseCover cover = covers.get(key);
        return cover == null ? null : cover.onReceiverEvent(eventCode, bundle);
    }

    public void sendCommand(String cmd) {
        sendCommandWithArgs(cmd, null);
    }

    public void sendCommandWithArgs(String cmd, CommandArgs args) {
        for (BaseCover cover : getCovers()) {
            cover.onProducerData(cmd, args == null ? null : args.value);
        }
    }

    /**
     * Takes the cover views out, unbinds and releases every cover; the group is empty afterwards.
     */
    public void release() {
        detachViews();
        for (BaseCover cover : getCovers()) {
            cover.release();
            cover.unbind();
        }
        ordered.clear();
        covers.clear();
        hostListener = null;
        playerInfo = null;
    }
}
