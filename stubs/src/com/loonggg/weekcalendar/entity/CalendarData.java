// Stand-in for the WeekCalendar library's CalendarData (com.loonggg weekcalendar, a modified copy
// not on Maven Central). One calendar day; month is 1-based. Serializable, since the selected days
// travel between screens as an ArrayList extra.
package com.loonggg.weekcalendar.entity;

import java.io.Serializable;

public class CalendarData implements Serializable {

    private static final long serialVersionUID = 1L;

    public int year;
    public int month;
    public int day;

    public CalendarData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
