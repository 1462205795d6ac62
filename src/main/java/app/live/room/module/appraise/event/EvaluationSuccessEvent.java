package app.live.room.module.appraise.event;

/**
 * Posted when the evaluation page reports the evaluation sent.
 */
public class EvaluationSuccessEvent {
}
