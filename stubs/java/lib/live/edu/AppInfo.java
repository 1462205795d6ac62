/*
 * Stand-in for the live classroom SDK's launcher (lib.live.edu.AppInfo): the class entered, as the launch intent
 * names it, the student and teacher and whether the lesson is interactive as the class server reports them when the
 * room logs in, and the user's passport, which the room's pages get as their token.
 */
package lib.live.edu;

import java.io.Serializable;

public class AppInfo implements Serializable {

    long classId;
    String className;
    long lessonId;
    long liveLessonId;
    long uid;
    String nickName;
    long teacherId;
    String teacherName;
    String teacherAvatar;
    long classStartTime;
    String token = "";
    boolean interactive;

    public long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public long getCourseLessonId() {
        return lessonId;
    }

    public String getCourseLessonName() {
        return className;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return className;
    }

    public long getUid() {
        return uid;
    }

    public String getUserId() {
        return String.valueOf(uid);
    }

    public String getNickName() {
        return nickName;
    }

    public int getTeacherId() {
        return (int) teacherId;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getClassStartTime() {
        return classStartTime;
    }

    public long getExamId() {
        return 0;
    }

    public String getExamIdText() {
        return "";
    }

    public String getExamName() {
        return null;
    }

    /** The token the ad page gets (AdView: its zaltenex_token), the passport. */
    public String getAdSetting() {
        return token;
    }

    /** Whether the consultation dialog shows the logo. */
    public boolean getConsultationMode() {
        return false;
    }

    public int getOrgId() {
        return 0;
    }

    public String getAppId() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    /** The token the shop, coupon and teacher pages get (their zaltenex_token), the passport. */
    public String getAppToken() {
        return token;
    }

    public String getAppVersion() {
        return "";
    }

    public String getWechatAppId() {
        return "";
    }

    public long getRoomId() {
        return classId;
    }

    public String getRoomName() {
        return className;
    }

    /** The user's token for the room's own servers (the app's passport). */
    public String getToken() {
        return token;
    }

    public long getLiveLessonId() {
        return liveLessonId;
    }

    public long getPschId() {
        return 0;
    }

    public long getSchId() {
        return 0;
    }

    public boolean isForceMute() {
        return false;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public String getShareUrl() {
        return ClassServer.BASE + "/liveroom/page?classId=" + classId;
    }
}
