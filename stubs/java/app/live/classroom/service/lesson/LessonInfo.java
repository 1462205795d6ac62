/*
 * Stand-in for the live classroom SDK's lesson info (the room's state as the class server reports it); no
 * registry serves the SDK. lib.live.edu.service.course.ICourseService is the SDK's course service that holds it.
 */
package app.live.classroom.service.lesson;

import com.liveroom.classroom.lesson.info.LessonInfoListener;

public interface LessonInfo {

    long getUid();

    /** The student's name in the class. */
    String getName();

    String getLessonTitle();

    boolean isInClass();

    String getNotInClassMessage();

    String getClassBeginMessage();

    boolean isTeacherReady();

    long getTeacherUid();

    /** The students in the class (the discussion tab's count). */
    int getUnreadCount();

    void addListener(LessonInfoListener listener);

    void removeListener(LessonInfoListener listener);
}
