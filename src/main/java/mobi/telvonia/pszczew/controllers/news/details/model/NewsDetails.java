package mobi.telvonia.pszczew.controllers.news.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsItem;

/**
 * A news entry as news/details returns it: id, title and media come from BaseDetailsItem.
 */
public class NewsDetails extends BaseDetailsItem {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("desc")
    private String desc;

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }
}
