/*
 * One date group of shows, as built by CinemaScheduleItem.setSchedules: the display date text, the
 * weekday text and the shows on that date.
 */
package com.gd.pegasus.api.responseitem;

import java.util.ArrayList;

public class DateSchedule {

    private String date;
    private String dayOfWeek;
    private ArrayList<ScheduleWithVersion> scheduleWithVersions;

    public String getDate() {
        return date;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes this group; setSchedules relies
     * on this to append later shows.
     */
    public ArrayList<ScheduleWithVersion> getScheduleWithVersions() {
        return scheduleWithVersions;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setScheduleWithVersions(ArrayList<ScheduleWithVersion> scheduleWithVersions) {
        this.scheduleWithVersions = scheduleWithVersions;
    }
}
