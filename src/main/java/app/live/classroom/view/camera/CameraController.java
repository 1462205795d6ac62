package app.live.classroom.view.camera;

import app.live.classroom.component.camera.state.CameraStatusEvent;
import de.greenrobot.event.EventBus;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;

/**
 * The student's own camera: open starts it and stop ends it; each change posts the user's camera status
 * (1 on, 0 off).
 */
public class CameraController extends BaseComponent {

    private boolean started;

    @Override
    public ComponentType getType() {
        return ComponentType.Camera;
    }

    public void open() {
        started = true;
        EventBus.getDefault().post(new CameraStatusEvent(Long.parseLong(getUserId()), 1));
    }

    public void stop() {
        started = false;
        EventBus.getDefault().post(new CameraStatusEvent(Long.parseLong(getUserId()), 0));
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPlaying() {
        return started;
    }
}
