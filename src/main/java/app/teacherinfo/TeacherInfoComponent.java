/*
 * Copies teacher and lesson details from the launcher component when created, and listens for
 * LessonLoadedEvent to fill in the lesson id if the launcher gave none.
 */
package app.teacherinfo;

import lib.live.edu.AppInfo;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;
import lib.live.edu.base.component.ComponentKey;
import app.live.classroom.data.lesson.event.LessonLoadedEvent;

import de.greenrobot.event.EventBus;

/**
 * 保存老师信息
 */
public class TeacherInfoComponent extends BaseComponent {
    public static final String TAG = "TeacherInfoComponent";
    public static final String LESSON_BY_GREEN_LIVE_ID_URL
            = "https://api.example/mobile/v2/lessons/lessonByGreenLiveLessonId";

    public String teacherName;
    public String teacherAvatar;
    public int teacherId;
    public long lessonId;
    /**
     * Starts true and nothing here changes it, so isLoaded reports true.
     */
    public boolean loaded = true;

    @Override
    public ComponentType getType() {
        return ComponentType.TeacherInfo;
    }

    /**
     * Reads the Launcher component as AppInfo; a component of another type there throws
     * ClassCastException.
     */
    @Override
    public void onCreate() {
        // 插件添加时保存老师信息
        AppInfo appInfo = (AppInfo) getComponent(ComponentKey.Launcher);

        teacherName = appInfo.getTeacherName();
        teacherAvatar = appInfo.getTeacherAvatar();
        teacherId = appInfo.getTeacherId();
        lessonId = appInfo.getLessonId();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * @return 是否加载完成。true 表示加载完成
     */
    public boolean isLoaded() {
        return loaded;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void onEventMainThread(LessonLoadedEvent event) {
        // 只在尚未保存时保存一次
        if(lessonId == 0) {
            // Zero marks an unknown id: a launcher id wins, otherwise the first loaded lesson's id
            // is kept and later events change nothing.
            lessonId = event.getLesson().id;
        }
    }

}
