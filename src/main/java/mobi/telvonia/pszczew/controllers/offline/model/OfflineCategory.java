package mobi.telvonia.pszczew.controllers.offline.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category of the stored offline content, under the category parentId (0 = top), in one language.
 */
public class OfflineCategory {
    private Integer id;
    @SerializedName("parent_id")
    private Integer parentId;
    private String lang;
    private String title;
    private String image;
    private String direction;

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

    public String getImage() {
        return image;
    }

    public String getDirection() {
        return direction;
    }
}
