/*
 * Builds the property map for each of the app's analytics events and hands it, under a fixed event
 * name, to SensorsTracker.trackEvent. No state is kept between calls, so the methods can be called
 * in any order. Most methods fill a fresh HashMap, so property order is not kept. The
 * content-style events share one map builder, and the course reservation starts from the
 * live-lesson map that SensorsTracker builds. Values go in as given, nulls included.
 */
package app.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.analytics2.SensorsTracker;
import app.registration.RegistrationInfo;

/**
 * The app's named analytics events, each sent through SensorsTracker with its properties.
 */
public class EventTracker {

    /**
     * A null registration sends nothing, so callers need not check it first. Otherwise the event
     * carries the register time, the getLastTime value under userId, and the attrs URL and
     * channel.
     */
    public static void trackUserRegistration(Context context, RegistrationInfo registration) {
        if (registration == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("registerTime", registration.getRegisterTime());
        properties.put("userId", registration.getLastTime());
        // attrs is read without a null check, so a registration with no attrs throws
        // NullPointerException here.
        properties.put("url", registration.attrs.getUrl());
        properties.put("channel", registration.attrs.getChannel());
        SensorsTracker.trackEvent(context, "UserRegistration", properties);
    }

    public static void trackSearchBoxClick(Context context, String belongPage) {
        // With only one property, the key/value overload of trackEvent is used instead of a map.
        SensorsTracker.trackEvent(context, "SearchBoxClick", "belongPage", belongPage);
    }

    public static void trackSearch(Context context, String keyword, String keywordType, boolean hasResult,
                                   boolean isSubmitted, boolean isKeywordChanged) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("keyword", keyword);
        properties.put("keywordType", keywordType);
        properties.put("hasResult", hasResult);
        properties.put("isSubmitted", isSubmitted);
        properties.put("isKeywordChanged", isKeywordChanged);
        SensorsTracker.trackEvent(context, "Search", properties);
    }

    public static void trackSearchResult(Context context, String keyword, String resultType, Object resultId,
                                         String resultTitle) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("keyword", keyword);
        properties.put("resultType", resultType);
        // resultId is an Object, so numeric and text ids both pass through unchanged.
        properties.put("resultId", resultId);
        properties.put("resultTitle", resultTitle);
        SensorsTracker.trackEvent(context, "SearchResultClick", properties);
    }

    public static void trackContentDetail(Context context, String belongPage, String contentType, Object contentId,
                                          String contentTitle, String categoryName, int price, String teacherName) {
        // categoryName ends up under the contentSource key through content().
        SensorsTracker.trackEvent(context, "ContentDetail",
                content(belongPage, contentType, contentId, contentTitle, categoryName, price, teacherName));
    }

    public static void trackContentFavorites(Context context, String belongPage, String contentType,
                                             Object contentId, String contentTitle, String categoryName, int price,
                                             String teacherName) {
        SensorsTracker.trackEvent(context, "ContentFavorites",
                content(belongPage, contentType, contentId, contentTitle, categoryName, price, teacherName));
    }

    public static void trackCollect(Context context, String belongPage, String contentType, Object contentId,
                                    String contentTitle, String author, int price, String teacherName) {
        // Here the author, not a category, fills contentSource, so this event and ContentFavorites
        // share that key with different meanings.
        SensorsTracker.trackEvent(context, "Collect",
                content(belongPage, contentType, contentId, contentTitle, author, price, teacherName));
    }

    public static void trackLike(Context context, String belongPage, String contentType, Object contentId,
                                 String contentTitle, String author, int price, String teacherName) {
        // This builds the same map as Collect but sends it under the event name Like.
        SensorsTracker.trackEvent(context, "Like",
                content(belongPage, contentType, contentId, contentTitle, author, price, teacherName));
    }

    public static void trackAppShare(Context context, String belongPage, String shareChannel, Object contentId,
                                     String contentTitle, String sharePoster) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("belongPage", belongPage);
        properties.put("shareChannel", shareChannel);
        properties.put("contentId", contentId);
        properties.put("contentTitle", contentTitle);
        properties.put("sharePoster", sharePoster);
        SensorsTracker.trackEvent(context, "AppShare", properties);
    }

    public static void trackJzjDataAction(Context context, String categoryId, String categoryName, String materialId,
                                          String materialTitle, String fileType, String belongPage) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("categoryId", categoryId);
        properties.put("categoryName", categoryName);
        properties.put("materialId", materialId);
        properties.put("materialTitle", materialTitle);
        properties.put("fileType", fileType);
        properties.put("belongPage", belongPage);
        // The event goes out as DataDownload, with each of the six strings under its own key.
        SensorsTracker.trackEvent(context, "DataDownload", properties);
    }

    public static void trackReserveCourse(Context context, String belongPage, String belongSeat, long liveLessonId,
                                          String liveLessonName, int secondCategoryId, String secondCategoryName,
                                          int categoryId, String categoryName, int teacherId, String teacherName,
                                          boolean isSubscribe, boolean isSummit, boolean isFree, String startTime,
                                          String endTime) {
        // The three nulls leave those live-lesson slots empty for a reservation. The returned map
        // must accept put, because the start and end times are added to it next.
        Map<String, Object> properties = SensorsTracker.liveProperties(belongPage, belongSeat, liveLessonId,
                liveLessonName, secondCategoryId, secondCategoryName, categoryId, categoryName, teacherId, teacherName,
                isSubscribe, null, isSummit, isFree, null, null);
        properties.put("startTime", startTime);
        properties.put("endTime", endTime);
        SensorsTracker.trackEvent(context, "ReserveCourse", properties);
    }

    /**
     * Shared builder for the content-style events. The fifth argument is stored as contentSource
     * whether the caller passed a category or an author. price is boxed to an Integer, so a free
     * item still sends 0.
     */
    private static Map<String, Object> content(String belongPage, String contentType, Object contentId,
                                               String contentTitle, String categoryOrAuthor, int price,
                                               String teacherName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("belongPage", belongPage);
        properties.put("contentType", contentType);
        properties.put("contentId", contentId);
        properties.put("contentTitle", contentTitle);
        properties.put("contentSource", categoryOrAuthor);
        properties.put("price", price);
        properties.put("teacherName", teacherName);
        return properties;
    }
}
