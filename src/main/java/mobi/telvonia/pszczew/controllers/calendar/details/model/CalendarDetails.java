/*
 * Gson model of the calendar/details answer. Fields missing from the JSON stay null and are passed
 * as they are to setText and Glide.
 */
package mobi.telvonia.pszczew.controllers.calendar.details.model;

import com.google.gson.annotations.SerializedName;

/**
 * Details of one calendar event (calendar/details).
 */
public class CalendarDetails {

    /**
     * Read from the JSON but exposed by no getter here.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("date")
    private String date;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
