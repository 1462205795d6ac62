/*
 * Holds the current quality level, starting at Origin, and updates it from QualitySelectEvent
 * between onCreate and onDestroy, announcing each real change as a QualityChangedEvent.
 */
package app.quality;

import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;
import app.quality.model.QualityChange;
import app.quality.model.QualityLevel;
import app.live.classroom.module.quality.event.QualityChangedEvent;
import app.live.classroom.module.quality.event.QualitySelectEvent;

import de.greenrobot.event.EventBus;

/**
 * 画质管理 Component
 */
public class QualityComponent extends BaseComponent {
    public static final String TAG = "QualityComponent";

    public QualityLevel quality = QualityLevel.Origin;

    public QualityLevel getQuality() {
        return quality;
    }

    public void setQuality(QualityLevel quality) {
        // Selecting the current level again posts nothing, so listeners see only actual changes,
        // always marked changed rather than changing.
        if (this.quality == quality) {
            return;
        }
        this.quality = quality;
        QualityChangedEvent event = new QualityChangedEvent(
                quality,
                QualityChange.changed);
        EventBus.getDefault().post(event);
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Quality;
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread, since onEvent is the plain EventBus handler name.
     */
    public void onEvent(QualitySelectEvent event) {
        setQuality(event.getQuality());
    }
}
