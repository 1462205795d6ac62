/*
 * Mirrors the interactive service's open state and text, rebroadcasting each change on EventBus.
 * onCreate looks up the service and registers a listener that onDestroy removes, so the two must
 * pair. Open state is posted only when it actually changes, and opening also posts a panel event.
 * A network state of After forces it closed.
 */
package app.rank;

import com.zaltenex.interactive.InteractiveService;

import lib.live.edu.base.component.BaseComponent;
import app.live.classroom.module.network.state.NetworkState;
import lib.live.edu.base.component.ComponentKey;
import lib.live.edu.base.component.ComponentType;
import app.rank.event.RankOpenedEvent;
import app.rank.event.RankPanelEvent;
import app.rank.event.RankTextEvent;
import de.greenrobot.event.EventBus;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveCallback;

public class RankModule extends BaseComponent {

    public InteractiveService interactiveService;

    public InteractiveListener listener;

    /**
     * Starts closed, so a first callback of true posts RankOpenedEvent(true) then RankPanelEvent,
     * and a repeated true posts nothing.
     */
    public boolean opened = false;

    public String text = "";

    @Override
    public void onCreate() {
        interactiveService = (InteractiveService) getComponent(ComponentKey.Interactive);
        listener = new InteractiveCallback() {
            @Override
            public void onOpenedChanged(boolean interactiveOpened) {
                setOpened(interactiveOpened);
            }

            @Override
            public void onTextChanged(String text) {
                setText(text);
            }
        };
        interactiveService.addListener(listener);
    }

    @Override
    public void onDestroy() {
        interactiveService.removeListener(listener);
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {
        // Other network states leave the open state untouched.
        if (networkState == NetworkState.After) {
            setOpened(false);
        }
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Rank;
    }

    /** The screen the rank belongs to, for tracking. */
    public String getScreenName() {
        return "直播间";
    }

    public String getText() {
        return text;
    }

    public boolean isOpened() {
        return opened;
    }

    private void setOpened(boolean interactiveOpened) {
        if (this.opened != interactiveOpened) {
            this.opened = interactiveOpened;
            EventBus.getDefault().post(new RankOpenedEvent(opened));
            if (opened) {
                EventBus.getDefault().post(new RankPanelEvent());
            }
        }
    }

    private void setText(String text) {
        // Unlike the open state, text is posted on every callback even if unchanged.
        this.text = text;
        EventBus.getDefault().post(new RankTextEvent(text));
    }
}
