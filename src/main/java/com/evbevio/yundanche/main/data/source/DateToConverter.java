package com.evbevio.yundanche.main.data.source;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO converter between a date string and epoch milliseconds. The pattern holds 23:59:59 as
 * literal text, so output always ends with that time, and parsing only accepts strings that end
 * with it.
 */
public class DateToConverter implements PropertyConverter<String, Long> {

    /**
     * SimpleDateFormat is not thread-safe, so one instance per converter must not be shared across
     * threads. It uses the default time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd 23:59:59");

    @Override
    public String convertToEntityProperty(Long databaseValue) {
        return dateFormat.format(new Date(databaseValue));
    }

    /**
     * On a ParseException this stores null, no date, rather than a false one. A null input makes
     * parse throw NullPointerException, which is not caught.
     */
    @Override
    public Long convertToDatabaseValue(String entityProperty) {
        Long time = null;
        try {
            time = dateFormat.parse(entityProperty).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
