package shared.live.classroom.events.courseware.event;

/**
 * Posted when the landscape title bar's courseware button is tapped.
 */
public class CoursewareEvent {
}
