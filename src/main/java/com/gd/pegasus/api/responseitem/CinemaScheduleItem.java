/*
 * Extends Cinema with a movie list and a list of per-date show groups. setSchedules flattens each
 * movie's schedules into ScheduleWithVersion entries that copy the movie's id, group seq,
 * language, version group and 3D, Atmos and D-Box flags, then buckets them by show date. A TreeMap
 * keyed by the parsed Date puts the groups in ascending date order before they are appended to
 * schedules.
 */
package com.gd.pegasus.api.responseitem;

import android.content.Context;

import com.gd.pegasus.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CinemaScheduleItem extends Cinema {

    private ArrayList<DateSchedule> schedules;
    private List<Movie> movies;

    public List<Movie> getMovies() {
        return movies;
    }

    public ArrayList<DateSchedule> getSchedules() {
        return schedules;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    /**
     * Reads the movies argument, not the movies field, so setMovies need not be called first; the
     * Context goes only to DateFormatUtil for the display date text.
     */
    public void setSchedules(List<Movie> movies, Context context) {
        // Created on the first call and never cleared, so a second call appends another full set
        // of date groups after the first.
        if (schedules == null)
            schedules = new ArrayList<>();

        // Sorted by show date so the schedules come out in chronological order
        Map<Date, DateSchedule> map = new TreeMap<>();

        for (Movie movie : movies) {
            for (Schedule schedule : movie.getSchedule()) {
                boolean isMidNightShow = DateFormatUtil.isMidNightShow(schedule.getShowDate());
                String dateText = isMidNightShow ? DateFormatUtil.getDisplayScheduleMidNightDate(context, schedule.getShowDate()) : DateFormatUtil.getDisplayScheduleDate(context, schedule.getShowDate());
                String dayOfWeek = isMidNightShow ? DateFormatUtil.getDisplayScheduleMidNightWeek(schedule.getShowDate()) : DateFormatUtil.getDisplayScheduleWeek(schedule.getShowDate());
                try {
                    Date date = isMidNightShow ? DateFormatUtil.getScheduleMidNightDateWithYear(schedule.getShowDate()) : new Date(DateFormatUtil.apiMovieOpeningDateFormatter.parse(schedule.getShowDate()).getTime());
                    ScheduleWithVersion scheduleWithVersion = new ScheduleWithVersion(schedule);
                    scheduleWithVersion.setMovieID(movie.getMovieID());
                    scheduleWithVersion.setMovieGroupSeq(movie.getMovieGroupSeq());
                    scheduleWithVersion.setMovieLang(movie.getMovieLang());
                    scheduleWithVersion.setIs3DFlag(movie.getIs3DFlag());
                    scheduleWithVersion.setIsAtmos(movie.getIsAtmos());
                    scheduleWithVersion.setIsDbox(movie.getIsDbox());
                    scheduleWithVersion.setMovieVersionGroupID(movie.getMovieVersionGroupID());
                    // The first show with a given Date creates the group and fixes its date and
                    // weekday text; later shows with an equal Date join that group in the order
                    // they are met, movie by movie.
                    if (!map.containsKey(date)) {
                        DateSchedule dateSchedule = new DateSchedule();
                        dateSchedule.setDate(dateText);
                        dateSchedule.setDayOfWeek(dayOfWeek);
                        ArrayList<ScheduleWithVersion> scheduleWithVersions = new ArrayList<>();
                        scheduleWithVersions.add(scheduleWithVersion);
                        dateSchedule.setScheduleWithVersions(scheduleWithVersions);
                        map.put(date, dateSchedule);
                    } else {
                        DateSchedule dateSchedule = map.get(date);
                        dateSchedule.getScheduleWithVersions().add(scheduleWithVersion);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        for (Map.Entry<Date, DateSchedule> dateScheduleEntry : map.entrySet()) {
            schedules.add(dateScheduleEntry.getValue());
        }
    }

}
