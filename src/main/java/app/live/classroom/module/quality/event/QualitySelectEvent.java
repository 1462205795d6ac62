package app.live.classroom.module.quality.event;

import app.quality.model.QualityLevel;

/**
 * The video quality the user picked.
 */
public class QualitySelectEvent {

    public final QualityLevel quality;

    public QualitySelectEvent(QualityLevel quality) {
        this.quality = quality;
    }

    public QualityLevel getQuality() {
        return quality;
    }
}
