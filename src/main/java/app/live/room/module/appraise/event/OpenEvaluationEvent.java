package app.live.room.module.appraise.event;

/**
 * Posted when the teacher info page asks to open the evaluation page at the given URL.
 */
public class OpenEvaluationEvent {

    public final String url;

    public OpenEvaluationEvent(String url) {
        this.url = url;
    }
}
