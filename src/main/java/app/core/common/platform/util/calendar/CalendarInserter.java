/*
 * Inserts a calendar event and, optionally, an alert reminder through the CalendarContract
 * provider. insertEvent asks getCalendarId for a target in this order: a visible calendar with at
 * least contributor access, then a local calendar id stored in SharedPreferences, then a newly
 * created local calendar whose id is stored for later calls. A missing calendar id or a null
 * insert result gives -1. A SecurityException is logged and also gives -1.
 */
package app.core.common.platform.util.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

import app.push.Logger;

/**
 * Adds events to the system calendar. The event goes into the first calendar the user can write
 * to; when none can be read, into a local calendar of the app's own, created once and remembered.
 * Needs the WRITE_CALENDAR permission.
 */
public final class CalendarInserter {

    /**
     * The preferences file and key that keep the id of the calendar made by createLocalCalendar,
     * so it is created only once.
     */
    private static final String PREFS = "calendar_inserter";
    private static final String KEY_LOCAL_CALENDAR_ID = "local_calendar_id";
    /**
     * Used as the account name, calendar name, display name and owner of the local calendar, whose
     * account type is ACCOUNT_TYPE_LOCAL.
     */
    private static final String LOCAL_ACCOUNT_NAME = "live";

    private CalendarInserter() {
    }

    /**
     * Inserts an event from startMillis to endMillis. With remind, an alert goes off
     * reminderMinutes before the start. Returns the new event id, or -1 when it could not be
     * inserted.
     */
    public static long insertEvent(Context context, String title, String description, long startMillis,
                                   long endMillis, boolean remind, int reminderMinutes) {
        // Only a SecurityException is caught here; any other provider exception reaches the
        // caller.
        try {
            long calendarId = getCalendarId(context);
            if (calendarId < 0) {
                return -1;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            event.put(CalendarContract.Events.DTEND, endMillis);
            // HAS_ALARM only flags the event; the reminder row itself is added below, once the
            // event id is known.
            event.put(CalendarContract.Events.HAS_ALARM, remind ? 1 : 0);
            // The provider requires EVENT_TIMEZONE for timed events; the device's default zone is
            // used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return -1;
            }
            // parseId reads the last path segment of the returned URI, so ".../events/42" gives
            // 42.
            long eventId = ContentUris.parseId(eventUri);
            if (remind) {
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
                // MINUTES counts back from DTSTART. For example, 15 with a 19:30 start alerts at
                // 19:15.
                reminder.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            }
            return eventId;
        } catch (SecurityException e) {
            Logger.error("CalendarInserter", e);
            return -1;
        }
    }

    private static long getCalendarId(Context context) {
        // A calendar found in the provider always wins over the stored local one.
        long calendarId = findWritableCalendar(context);
        if (calendarId >= 0) {
            return calendarId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The -1 default means no local calendar has been stored yet.
        calendarId = prefs.getLong(KEY_LOCAL_CALENDAR_ID, -1);
        if (calendarId < 0) {
            calendarId = createLocalCalendar(context);
            // Only a real id is saved, so a failed creation is tried again on the next call.
            if (calendarId >= 0) {
                prefs.edit().putLong(KEY_LOCAL_CALENDAR_ID, calendarId).apply();
            }
        }
        return calendarId;
    }

    /**
     * The first visible calendar the user may add events to, or -1. Reading calendars needs
     * READ_CALENDAR; without it this gives -1.
     */
    private static long findWritableCalendar(Context context) {
        String[] projection = {CalendarContract.Calendars._ID};
        // The selection is built from constants only, so no selection arguments are passed. ">="
        // CAL_ACCESS_CONTRIBUTOR also takes in the editor, owner and root levels.
        String selection = CalendarContract.Calendars.VISIBLE + " = 1 AND "
                + CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= " + CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection,
                    selection, null, null);
            // No sort order is given, so "first" is whatever row the provider returns first.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (SecurityException e) {
            Logger.error("CalendarInserter", e);
        } finally {
            // The finally block closes the cursor on every path, including the early return of a
            // found id.
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    private static long createLocalCalendar(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, LOCAL_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME, LOCAL_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, LOCAL_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        // With owner access and VISIBLE set to 1, this calendar itself passes
        // findWritableCalendar's filter whenever calendars can be read.
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, LOCAL_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Calendars can only be created as a sync adapter of their account.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, LOCAL_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        // A null result from insert becomes -1, and getCalendarId then stores nothing.
        Uri result = context.getContentResolver().insert(uri, values);
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
