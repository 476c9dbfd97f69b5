package mobi.telvonia.pszczew.controllers.calendar.months.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One month of the calendar (calendar/list): its number (1-12), its year and its events.
 */
public class CalendarMonth {

    @SerializedName("month")
    private int month;

    @SerializedName("year")
    private int year;

    @SerializedName("events")
    private List<CalendarEvent> events;

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public List<CalendarEvent> getEvents() {
        return events;
    }
}
