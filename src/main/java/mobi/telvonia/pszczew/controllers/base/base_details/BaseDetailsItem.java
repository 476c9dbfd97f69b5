/*
 * Gson model of the fields shared by details answers: the id, the title and the media entries,
 * each read into a NewsDetailsItem.
 */
package mobi.telvonia.pszczew.controllers.base.base_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mobi.telvonia.pszczew.controllers.news.details.model.NewsDetailsItem;

/**
 * What every details screen shows: the id, the title and the media pages.
 */
public class BaseDetailsItem {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("media")
    private List<NewsDetailsItem> media;

    /**
     * Integer rather than int, so an answer without an id leaves this null.
     */
    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null when the answer has no media; BaseDetailsController.showMedia swaps null for an empty
     * list.
     */
    public List<NewsDetailsItem> getMedia() {
        return media;
    }
}
