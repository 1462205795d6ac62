package app.live.room.module.rank.event;

/**
 * Asks whether the answer card may be submitted now.
 */
public class SubmitStateRequestEvent {
}
