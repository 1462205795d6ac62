package app.player.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.player.control.PlayerViewListener;
import app.player.event.BundleFactory;

/**
 * A view layered over the video, member of one ReceiverGroup. It gets the player events
 * (onInfoEvent, -99xxx), error events (onStateEvent, -88xxx), events of the other covers
 * (onEventCallback), events sent to it by key (onReceiverEvent) and commands (onProducerData).
 * It sends its own events and requests (pause, resume, seek, stop, replay) through the group.
 */
public abstract class BaseCover {

    /**
     * Base of the middle stacking band; levelMedium adds the cover's own level to it.
     */
    public static final int LEVEL_MEDIUM = 32;

    private final Context context;

    private View view;

    private ReceiverGroup group;

    private String key;

    public BaseCover(Context context) {
        this.context = context;
    }

    public abstract View createView(Context context);

    public abstract void onInfoEvent(int eventCode, Bundle bundle);

    public abstract void onStateEvent(int eventCode, Bundle bundle);

    public abstract void onEventCallback(int eventCode, Bundle bundle);

    public Bundle onReceiverEvent(int eventCode, Bundle bundle) {
        return null;
    }

    public void onProducerData(String key, Object value) {
    }

    public void onReceiverBind() {
    }

    public void onReceiverUnBind() {
    }

    public void onCoverAttachedToWindow() {
    }

    public void onCoverDetachedToWindow() {
    }

    public void release() {
    }

    public int getCoverLevel() {
        return levelMedium(0);
    }

    protected int levelMedium(int level) {
        return LEVEL_MEDIUM + level;
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    /**
     * The view is created on first use; its window attach and detach call
     * onCoverAttachedToWindow / onCoverDetachedToWindow.
     */
    public View getView() {
        if (view == null) {
            view = createView(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onCoverAttachedToWindow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    onCoverDetachedToWindow();
                }
            });
        }
        return view;
    }

    public void setCoverVisibility(int visibility) {
        getView().setVisibility(visibility);
    }

    /**
     * Null while the cover is in no group.
     */
    public LayerData getLayerData() {
        return group == null ? null : group.getLayerData();
    }

    public PlayerInfo getPlayerInfo() {
        return group == null ? null : group.getPlayerInfo();
    }

    void bind(ReceiverGroup group, String key) {
        getView();
        this.group = group;
        this.key = key;
        onReceiverBind();
    }

    void unbind() {
        if (group != null) {
            onReceiverUnBind();
            group = null;
        }
    }

    public void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (group != null) {
            group.notifyReceiverEvent(this, eventCode, bundle);
        }
    }

    /**
     * Sends an event to the cover under key in the same group and returns its answer.
     */
    public Bundle sendCoverEvent(String key, int eventCode, Bundle bundle) {
        return group == null ? null : group.sendPrivateEvent(key, eventCode, bundle);
    }

    public void requestPause(Bundle bundle) {
        request(PlayerViewListener.REQUEST_PAUSE, bundle);
    }

    public void requestResume(Bundle bundle) {
        request(PlayerViewListener.REQUEST_RESUME, bundle);
    }

    /**
     * The position (ms) goes in "int_data".
     */
    public void requestSeek(Bundle bundle) {
        request(PlayerViewListener.REQUEST_SEEK, bundle);
    }

    public void requestStop(Bundle bundle) {
        request(PlayerViewListener.REQUEST_STOP, bundle);
    }

    public void replay(Bundle bundle) {
        request(PlayerViewListener.REQUEST_REPLAY, bundle);
    }

    private void request(int code, Bundle bundle) {
        notifyReceiverEvent(code, bundle != null ? bundle : BundleFactory.obtain());
    }
}
