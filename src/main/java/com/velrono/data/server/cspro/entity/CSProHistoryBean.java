/*
 * Holds one day's count, with the day as a yyyy-MM-dd string, and reformats that string for chart
 * labels.
 */
package com.velrono.data.server.cspro.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CSProHistoryBean {
    public String date; //年月日
    public int count; //数量

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    /**
     * Builds a new formatter on each call, parses date with the input pattern, then switches the
     * same formatter to M.d, so month 3 day 5 becomes 3.5. A string that fails to parse returns
     * "0.0".
     */
    public String getDateForChart() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            sdf.applyPattern("M.d");
            return sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0.0";
    }

    /**
     * Same parse as getDateForChart, but the output pattern adds Chinese month and day markers.
     */
    public String getDateForMarkerView() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            sdf.applyPattern("M月d日");
            return sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0.0";
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
