/*
 * Holds one day's study length and date as strings in a serializable bean, and formats the date
 * either for a chart axis label or for a tapped-point marker, with each method reparsing the
 * stored yyyy-MM-dd text.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import app.html.util.TimeFormatUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CSProStudyLengthBean implements Serializable {
    public String studyLength;
    public String date;

    public boolean showDayOfWeek; //图例x轴底下是否显示的是星期数，默认不显示，显示的是月-日

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(String studyLength) {
        this.studyLength = studyLength;
    }

    // 图例专用
    public String getDateForChart() {
        // The formatter parses with the input pattern first and only then switches to the output
        // pattern, so the order of these steps matters; text that fails to parse skips to the
        // fallback string "0.0".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(this.date);
            sdf.applyPattern("M.d");
            // With showDayOfWeek set, the label is the weekday text from TimeFormatUtils placed
            // above the month.day text on a second line; if that weekday text is empty, only
            // month.day is returned.
            if (isShowDayOfWeek()) {
                String dateStr = TimeFormatUtils.getDayOfWeek(date);
                if (TextUtils.isEmpty(dateStr)) {
                    return sdf.format(date);
                } else {
                    return dateStr + "\n" + sdf.format(date);
                }
            } else {
                return sdf.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0.0";
    }

    // 图例点击提示框专用
    public String getDateForMarkerView() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(this.date);
            // The output pattern gives the month and day without leading zeros, each followed by
            // its Chinese unit character.
            sdf.applyPattern("M月d日");

            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0.0";
    }

    public boolean isShowDayOfWeek() {
        return showDayOfWeek;
    }

    public void setShowDayOfWeek(boolean showDayOfWeek) {
        this.showDayOfWeek = showDayOfWeek;
    }
}
