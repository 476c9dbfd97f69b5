package mobi.telvonia.pszczew.controllers.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mobi.telvonia.pszczew.controllers.news.details.model.Media;

/**
 * An item (exhibit) of the stored offline content, under the category parentId, in one language;
 * latitude holds "latitude,longitude" when the item has a place (read with CoordinateParser).
 */
public class OfflineItem {
    private Integer id;
    @SerializedName("parent_id")
    private Integer parentId;
    private String lang;
    private String title;
    private String direction;
    private String latitude;
    @SerializedName("media")
    private List<Media> mediaList;

    public Integer getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getLang() {
        return lang;
    }

    public String getTitle() {
        return title;
    }

    public String getDirection() {
        return direction;
    }

    public String getLatitude() {
        return latitude;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }
}
