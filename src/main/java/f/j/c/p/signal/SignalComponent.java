/*
 * Turns the media engine's network-quality callbacks into a five-step SignalLevel and broadcasts
 * each change as a SignalEvent on the EventBus. onCreate looks up the course and media components
 * and registers a MediaCallback, and onDestroy removes that same callback. Only reports for uid 0
 * with a known quality are used. The latest level is stored so getLevel can return it. The level
 * starts at VeryGood, so no event is posted until quality first drops below that.
 */
package f.j.c.p.signal;

import app.push.Logger;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;
import lib.live.edu.base.component.ComponentKey;
import f.j.c.p.signal.event.SignalEvent;
import f.j.c.p.signal.level.SignalLevel;
import app.live.classroom.service.lesson.LessonInfo;
import app.rtc.agora.EngineCallback;
import app.rtc.agora.MediaCallback;
import app.rtc.agora.MediaController;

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
    public void onCreate() {
        course = (LessonInfo) this
                .getComponent(ComponentKey.Course);
        media = (MediaController) this
                .getComponent(ComponentKey.Media);
        mediaListener = new MediaCallback() {
            @Override
            public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
                // Agora's quality of the own link (uid 0) runs 1 (excellent) to 6 (down), 0 unknown; the worse
                // direction sets the level.
                int quality = Math.max(txQuality, rxQuality);
                if (uid == 0 && quality > 0) {
                    // Maps quality to an enum ordinal. Quality 1 gives 4 (VeryGood), 2 gives Good,
                    // 3 Normal, 4 Bad and 5 gives 0 (VeryBad); 6 would give -1 and is clamped to
                    // 0.
                    setLevel(SignalLevel.values()[Math.max(0, 5 - quality)]);
                }
            }
        };
        // onDestroy removes this same listener instance, so onCreate must run before onDestroy.
        media.addListener(mediaListener);
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener added in onCreate, then drops the reference.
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
        // Posts only when the level actually changes, so repeated reports of the same quality
        // produce no event.
        if (this.level != signalLevel) {
            this.level = signalLevel;
            Logger.info(TAG, "setSignalLevel " + signalLevel);
            de.greenrobot.event.EventBus.getDefault().post(new SignalEvent(level));
        }
    }
}
