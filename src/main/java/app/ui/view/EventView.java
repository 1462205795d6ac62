package app.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.live.common.display.Orientation;
import app.ui.common.BaseDialog;
import app.ui.dialog.DialogConfig;
import app.viewstate.event.OrientationRequestEvent;
import de.greenrobot.event.EventBus;

/**
 * Live-room dialog that lays itself out per orientation through a {@link ResultListener}. It can
 * belong to a {@link DialogConfig} group, follow orientation changes posted on the EventBus, fade
 * in over a set duration and sets its window size and offset.
 */
public class EventView extends BaseDialog {

    /**
     * Called with the orientation the dialog should lay itself out for.
     */
    public interface ResultListener {
        void onResult(EventView view, Orientation orientation);
    }

    private DialogConfig config;
    private ResultListener listener;
    private Orientation orientation;
    private boolean orientationAware;
    private int animDuration;
    private int priority;

    public EventView(Context context) {
        super(context);
    }

    /**
     * The window wraps its content, without the default window padding; call before
     * setContentView.
     */
    public void initStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Makes the dialog follow the orientation changes posted as {@link OrientationRequestEvent}
     * until {@link #destroy()}.
     */
    public void setOrientationAware() {
        if (!orientationAware) {
            orientationAware = true;
            EventBus.getDefault().register(this);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OrientationRequestEvent event) {
        if (event.orientation == null || event.orientation == Orientation.None) {
            return;
        }
        orientation = event.orientation;
        if (listener != null) {
            listener.onResult(this, orientation);
        }
    }

    /**
     * Sets the layout callback, which runs for the current orientation each time the dialog is shown
     * (its views are there by then) and on each orientation change.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    private Orientation getOrientation() {
        if (orientation != null) {
            return orientation;
        }
        int current = getContext().getResources().getConfiguration().orientation;
        return current == Configuration.ORIENTATION_LANDSCAPE ? Orientation.Landscape : Orientation.Portrait;
    }

    /**
     * Moves the dialog into the given group, leaving the one it was in.
     */
    public void setConfig(DialogConfig config) {
        if (this.config != null) {
            this.config.remove(this);
        }
        this.config = config;
        if (config != null) {
            config.add(this);
        }
    }

    /**
     * Fade-in time in milliseconds when shown; 0 shows at once.
     */
    public void setAnimDuration(int duration) {
        this.animDuration = duration;
    }

    /**
     * Within its group, the dialog is not shown while one of a higher priority is showing.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public void show() {
        if (config != null && !config.canShow(this)) {
            return;
        }
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onResult(this, getOrientation());
        }
        Window window = getWindow();
        if (animDuration > 0 && window != null) {
            View decor = window.getDecorView();
            decor.setAlpha(0f);
            decor.animate().alpha(1f).setDuration(animDuration).start();
        }
    }

    public void setSize(int width, int height) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    public void setWidth(int width) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        window.setAttributes(params);
    }

    /**
     * Vertical offset of the window from the edge its gravity puts it at.
     */
    public void setWindowY(int y) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = y;
        window.setAttributes(params);
    }

    /**
     * Hides the status bar while shown, or lets it show again.
     */
    public void setFullScreen(boolean fullScreen) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Hides the navigation bar (a swipe from the edge brings it back for a while), or shows it.
     */
    public void setImmersive(boolean immersive) {
        if (immersive) {
            hideNavigationBar();
            return;
        }
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
    }

    /**
     * Stops following orientation changes and leaves the group. Does not dismiss.
     */
    /** Releases a web view the dialog holds; dialogs with one override it. */
    public void releaseWebView() {
    }

    public void destroy() {
        if (orientationAware) {
            orientationAware = false;
            EventBus.getDefault().unregister(this);
        }
        setConfig(null);
        listener = null;
    }
}
