/*
 * Formats a trip order timestamp for display relative to the current day.
 */
package com.evbevio.yundanche.main.util;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public class AppUtils {

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string. It returns the time prefixed with the word for today
     * or yesterday, or else a "yy/M/dd H:mm" date. On a parse failure the input is returned
     * unchanged.
     */
    public static String getTripOrderDate(String date) {
        String dateStr = date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = simpleDateFormat.parse(date);
            if (DateUtils.isToday(d.getTime())) {
                dateStr = "今天 " + new SimpleDateFormat("H:mm").format(d);
            } else {
                DateTime dateTime = DateTime.now();
                // Milliseconds from the order time to the start of today. For example, an order at
                // 22:30 the day before gives 1.5 hours, which is under one day, so it shows as
                // yesterday 22:30.
                long beforeToday = dateTime.getMillis() - dateTime.getMillisOfDay() - d.getTime();
                if(beforeToday < DateUtils.DAY_IN_MILLIS) {
                    dateStr = "昨天 " + new SimpleDateFormat("H:mm").format(d);
                } else {
                    dateStr = new SimpleDateFormat("yy/M/dd H:mm").format(d);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }
}
