/*
 * Stand-in for the live classroom SDK's course service (lib.live.edu.service.course): the lesson info of the
 * room entered, kept up to date from the class server by LiveManager.
 */
package lib.live.edu.service.course;

import app.live.classroom.service.lesson.LessonInfo;

public interface ICourseService extends LessonInfo {

    /** How many are in the class now. */
    int getOnlineCount();
}
