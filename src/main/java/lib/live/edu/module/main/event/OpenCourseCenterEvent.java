package lib.live.edu.module.main.event;

/**
 * Asks the room to quit the class and open the course center.
 */
public class OpenCourseCenterEvent {
}
