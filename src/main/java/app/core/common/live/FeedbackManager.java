package app.core.common.live;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.liveplatform.LiveParams;

/**
 * Opens the live classroom (com.zaltenex.edu.EduActivity) for one lesson. The classroom is named
 * by its class name, since it is built apart from the screens that open it.
 */
public final class FeedbackManager {

    /** The LiveParams of the room to enter; the same key LiveActivityProxy reads. */
    public static final String EXTRA_LIVE_PARAMS = "extra_channel_params";

    /** The class id of a room entered from a share link. */
    public static final String EXTRA_CLASS_ID = "extra_class_id";

    /** The live lesson of a booked room (the room's assistant is the one of its category). */
    public static final String EXTRA_LIVE_LESSON_ID = "extra_live_lesson_id";

    private static final String LIVE_CLASS_ACTIVITY = "com.zaltenex.edu.EduActivity";

    private FeedbackManager() {
    }

    public static void startLive(Activity activity, LiveParams params) {
        activity.startActivity(liveIntent(activity, params));
    }

    /**
     * Enters the room a share link names: the top channel, its sub channel (sid), the lesson and
     * the class the share was made for.
     */
    public static void startLiveByShare(Activity activity, long topId, long sid, long lessonId,
                                        String courseName, int clsId) {
        LiveParams params = new LiveParams(topId, sid, lessonId, courseName, topId, sid);
        Intent intent = liveIntent(activity, params);
        intent.putExtra(EXTRA_CLASS_ID, clsId);
        activity.startActivity(intent);
    }

    /**
     * Enters the room of a booked lesson that is live now: the top channel, its sub channel (sid),
     * the lesson, the class (roomId) and the live lesson. The category and names only name the
     * lesson for statistics; the room does not need them.
     */
    public static void report(Activity activity, long topId, long sid, long lessonId, String courseName,
                              long roomId, long liveLessonId, int secondCategoryId,
                              String secondCategoryName, String liveLessonName) {
        LiveParams params = new LiveParams(topId, sid, lessonId, courseName, topId, sid);
        Intent intent = liveIntent(activity, params);
        intent.putExtra(EXTRA_CLASS_ID, (int) roomId);
        intent.putExtra(EXTRA_LIVE_LESSON_ID, liveLessonId);
        activity.startActivity(intent);
    }

    private static Intent liveIntent(Activity activity, LiveParams params) {
        Intent intent = new Intent();
        intent.setClassName(activity, LIVE_CLASS_ACTIVITY);
        intent.putExtra(EXTRA_LIVE_PARAMS, params);
        return intent;
    }
}
