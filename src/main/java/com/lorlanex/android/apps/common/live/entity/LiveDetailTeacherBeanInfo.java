/*
 * Three public text fields for a live teacher: name, picture and description.
 */
package com.lorlanex.android.apps.common.live.entity;

public class LiveDetailTeacherBeanInfo {
    /**  老师名*/
    public String teacherName;
    /** 老师图像*/
    public String teacherPic;
    /** 老师介绍*/
    public String teacherDesc;
}
