package lib.live.edu.module.main.event;

/**
 * Asks the room to quit the class at once.
 */
public class QuitClassEvent {
}
