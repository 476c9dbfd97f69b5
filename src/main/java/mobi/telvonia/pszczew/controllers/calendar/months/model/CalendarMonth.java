package mobi.telvonia.pszczew.controllers.calendar.months.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One month of the calendar (calendar/list): its name with the year ("grudzień 2026") and its
 * events.
 */
public class CalendarMonth {

    @SerializedName("month")
    private String month;

    @SerializedName("events")
    private List<CalendarEvent> events;

    public String getMonth() {
        return month;
    }

    public List<CalendarEvent> getEvents() {
        return events;
    }
}
