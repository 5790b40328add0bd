package com.zennerix.newidea.component.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * Stand-in for the component library's date helpers; hands on to commons-lang3 where it can.
 */
public class DateUtils {

    public static final ThreadLocal<DateFormat> PATTERN_NO_DELIMITER_FORMAT =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd"));

    /**
     * "yyyy-MM-dd HH:mm:ss", or null for a null date.
     */
    public static String formatDateTime(Date date) {
        return date == null ? null : DateFormatUtils.format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date addField(Date date, int calendarField, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date first, Date second) {
        return org.apache.commons.lang3.time.DateUtils.isSameDay(first, second);
    }

    /**
     * The seconds left in today.
     */
    public static long getCurSeconds() {
        LocalDateTime now = LocalDateTime.now();
        return now.until(now.toLocalDate().plusDays(1).atStartOfDay(), ChronoUnit.SECONDS);
    }
}
