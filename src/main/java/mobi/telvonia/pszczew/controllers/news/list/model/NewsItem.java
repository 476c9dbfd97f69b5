/*
 * One news entry as Gson reads it from news/list; the Expose marks only limit fields when the Gson
 * instance is set to honour them.
 */
package mobi.telvonia.pszczew.controllers.news.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of news/list.
 */
public class NewsItem {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("lead")
    private String lead;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Unboxed when a row is tapped, so an entry without an id throws there.
     */
    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLead() {
        return lead;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }
}
