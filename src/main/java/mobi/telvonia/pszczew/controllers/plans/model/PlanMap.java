package mobi.telvonia.pszczew.controllers.plans.model;

import com.google.gson.annotations.SerializedName;

/**
 * One plan map (plans/maps): a title and the image of the map.
 */
public class PlanMap {

    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
