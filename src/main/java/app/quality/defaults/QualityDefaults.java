package app.quality.defaults;

import app.live.classroom.base.event.BaseEvent;

/**
 * Has no fields; the type alone is the information.
 */
public class QualityDefaults extends BaseEvent {

}
