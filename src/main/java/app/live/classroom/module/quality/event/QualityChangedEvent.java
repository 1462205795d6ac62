package app.live.classroom.module.quality.event;

import app.quality.model.QualityChange;
import app.quality.model.QualityLevel;

/**
 * Posted when the video quality changes.
 */
public class QualityChangedEvent {

    public final QualityLevel quality;

    public final QualityChange change;

    public QualityChangedEvent(QualityLevel quality, QualityChange change) {
        this.quality = quality;
        this.change = change;
    }
}
