/*
 * Keeps its own clone of a Calendar and reads single fields from it, shifting the month so callers
 * get 1 for January.
 */
package ui.model;

import java.util.Calendar;

/**
 * A date and time of the printer's clock, to the minute.
 */
public class SystemTime {
    private final Calendar calendar;

    SystemTime(Calendar calendar) {
        // The clone means later changes to the caller's Calendar do not alter this time.
        this.calendar = (Calendar) calendar.clone();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public int getMonth() {
        // Calendar.MONTH counts from 0, so December (11) gives 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** 0 to 23. */
    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }
}
