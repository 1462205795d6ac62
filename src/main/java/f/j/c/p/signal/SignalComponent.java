package f.j.c.p.signal;

import app.push.Logger;
import f.j.c.m.a.BaseComponent;
import f.j.c.m.a.ComponentType;
import f.j.c.m.c.ComponentKey;
import f.j.c.p.signal.event.SignalEvent;
import f.j.c.p.signal.level.SignalLevel;
import f.j.c.q.a.LessonInfo;
import app.rtc.agora.EngineCallback;
import app.rtc.agora.MediaCallback;
import app.rtc.agora.MediaController;

/**
 * Holds the lesson's current signal level. It starts at VeryGood, so no weak-network prompt shows
 * before any report arrives.
 */
public class SignalComponent extends BaseComponent {
    public static final String TAG = "SignalComponent";
    public MediaController media;
    public LessonInfo course;
    public EngineCallback mediaListener;
    public SignalLevel level = SignalLevel.VeryGood;
    public int levelIndex = -1;

    @Override
    public ComponentType getType() {
        return ComponentType.Signal;
    }

    @Override
    public void init() {
        course = (LessonInfo) this
                .getComponent(ComponentKey.Course);
        media = (MediaController) this
                .getComponent(ComponentKey.Media);
        mediaListener = new MediaCallback() {
            @Override
            public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
            }
        };
        // release removes this same listener instance, so init must run before release.
        media.addListener(mediaListener);
    }

    @Override
    public void release() {
        // Unregisters the listener added in init, then drops the reference.
        media.removeListener(this.mediaListener);
        mediaListener = null;
    }

    public SignalLevel getLevel() {
        return this.level;
    }

    /**
     * 设置信号等级
     */
    private void setLevel(SignalLevel signalLevel) {
        // Only a real change is logged and posted, so repeated reports of the same level send no
        // event.
        if (this.level != signalLevel) {
            this.level = signalLevel;
            Logger.info(TAG, "setSignalLevel " + signalLevel);
            de.greenrobot.event.EventBus.getDefault().post(new SignalEvent(level));
        }
    }
}
