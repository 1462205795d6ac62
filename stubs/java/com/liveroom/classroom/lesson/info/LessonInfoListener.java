/* Stand-in for the live classroom SDK's lesson info listener: the count of unread notices changed. */
package com.liveroom.classroom.lesson.info;

public interface LessonInfoListener {

    void onUnreadCountChanged(int unreadCount);
}
