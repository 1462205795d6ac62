package lib.live.edu.module.main.event;

/**
 * Asks the room to leave the class (the toolbar's exit button).
 */
public class ExitEvent {
}
