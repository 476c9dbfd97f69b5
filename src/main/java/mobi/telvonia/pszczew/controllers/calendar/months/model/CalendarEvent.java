package mobi.telvonia.pszczew.controllers.calendar.months.model;

import com.google.gson.annotations.SerializedName;

/**
 * One event of a calendar month; its id opens the details (calendar/details).
 */
public class CalendarEvent {

    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("date")
    private String date;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
