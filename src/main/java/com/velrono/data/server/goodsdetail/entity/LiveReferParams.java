/*
 * Serializable holder for four String referral values: course lesson id and name, and class id and
 * name. They are set through the constructor and exposed through getters and setters, and there is
 * no other logic.
 */
package com.velrono.data.server.goodsdetail.entity;

import java.io.Serializable;

public class LiveReferParams implements Serializable {

    public String mReferCourselessonID;
    public String mReferCourselessonName;
    public String mReferclassID;
    public String mReferclassName;


    /**
     * The arguments go in the order lesson ID, lesson name, class ID, class name. Because all four
     * are Strings, swapped arguments still compile and are stored in the wrong fields.
     */
    public LiveReferParams(String referCourselessonID, String referCourselessonName, String referclassID, String referclassName) {
        mReferCourselessonID = referCourselessonID;
        mReferCourselessonName = referCourselessonName;
        mReferclassID = referclassID;
        mReferclassName = referclassName;
    }

    public String getReferCourselessonID() {
        return mReferCourselessonID;
    }

    public String getReferCourselessonName() {
        return mReferCourselessonName;
    }

    public String getReferclassID() {
        return mReferclassID;
    }

    public String getReferclassName() {
        return mReferclassName;
    }

    public void setReferCourselessonID(String referCourselessonID) {
        mReferCourselessonID = referCourselessonID;
    }

    public void setReferCourselessonName(String referCourselessonName) {
        mReferCourselessonName = referCourselessonName;
    }

    public void setReferclassID(String referclassID) {
        mReferclassID = referclassID;
    }

    public void setReferclassName(String referclassName) {
        mReferclassName = referclassName;
    }
}
