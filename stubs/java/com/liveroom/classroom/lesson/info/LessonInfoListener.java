/* Stand-in for the live classroom SDK's lesson info listener: the count of LessonInfo.getUnreadCount changed. */
package com.liveroom.classroom.lesson.info;

public interface LessonInfoListener {

    void onUnreadCountChanged(int unreadCount);
}
