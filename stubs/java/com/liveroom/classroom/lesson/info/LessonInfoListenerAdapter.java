/* Stand-in for the live classroom SDK's LessonInfoListenerAdapter: a LessonInfoListener that does nothing. */
package com.liveroom.classroom.lesson.info;

public class LessonInfoListenerAdapter implements LessonInfoListener {

    @Override
    public void onUnreadCountChanged(int unreadCount) {
    }
}
