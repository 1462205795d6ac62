package com.zaltenex.edu.base.model;

/**
 * A click in the live room as the plugin logs it: the class and lesson, the screen mode, and what was tapped where.
 */
public class LiveEventModel {

    public String belongPage;
    public String classID;
    public String className;
    public String CourselessonID;
    public String CourselessonName;
    public String examinationID;
    public String examinationName;
    public boolean isFullScreen;
    public String eventName;
    public String belongSeat;
    public String buttonName;
    public String cardType;
}
