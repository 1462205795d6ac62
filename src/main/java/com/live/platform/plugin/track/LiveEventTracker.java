/*
 * Builds the property map for two live-room analytics events and hands it to
 * SensorsTracker.trackEvent. Both public methods start from lesson(), which fills the six page,
 * seat, class and lesson keys the two events share, then add their own keys before sending under a
 * fixed event name.
 */
package com.live.platform.plugin.track;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.analytics2.SensorsTracker;

/**
 * The live room's clicks and pop-up clicks, sent through SensorsTracker with their properties.
 */
public class LiveEventTracker {

    /**
     * Sends LiveRoomClick with the six shared keys plus buttonName, the examination id and name,
     * and isFullScreen, which goes into the map boxed as a Boolean rather than as text.
     */
    public static void trackRoomClick(Context context, String belongPage, String belongSeat, String buttonName,
                                      String classID, String className, String courselessonID,
                                      String courselessonName, String examinationID, String examinationName,
                                      boolean isFullScreen) {
        Map<String, Object> properties = lesson(belongPage, belongSeat, classID, className, courselessonID, courselessonName);
        properties.put("buttonName", buttonName);
        properties.put("examinationID", examinationID);
        properties.put("examinationName", examinationName);
        properties.put("isFullScreen", isFullScreen);
        SensorsTracker.trackEvent(context, "LiveRoomClick", properties);
    }

    /**
     * Sends LivePopClick with the six shared keys plus cardType.
     */
    public static void trackPopClick(Context context, String belongPage, String belongSeat, String cardType,
                                     String classID, String className, String courselessonID, String courselessonName) {
        Map<String, Object> properties = lesson(belongPage, belongSeat, classID, className, courselessonID, courselessonName);
        properties.put("cardType", cardType);
        SensorsTracker.trackEvent(context, "LivePopClick", properties);
    }

    /**
     * Returns a new HashMap on every call, so each event adds its own keys to its own map; null
     * arguments are stored as null values, which HashMap accepts.
     */
    private static Map<String, Object> lesson(String belongPage, String belongSeat, String classID, String className,
                                              String courselessonID, String courselessonName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("belongPage", belongPage);
        properties.put("belongSeat", belongSeat);
        properties.put("classID", classID);
        properties.put("className", className);
        // These two keys start with a capital C, unlike classID; each key is sent exactly as
        // spelled here, so renaming one changes the property name the event carries.
        properties.put("CourselessonID", courselessonID);
        properties.put("CourselessonName", courselessonName);
        return properties;
    }
}
