/*
 * Gson model of one entry in the short campaign list: id, title, image string and stamp counts.
 */
package mobi.telvonia.pszczew.controllers.stamps.list.model;

import com.google.gson.annotations.SerializedName;

/**
 * Kampania na liscie (campaign/short)
 */
public class ShortCampaign {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    /**
     * Total number of stamps in the campaign; a missing field reads as 0.
     */
    @SerializedName("stamps_count")
    private int stampsCount;

    /**
     * Number of those stamps already collected, shown before the total in the list row.
     */
    @SerializedName("collected_count")
    private int collectedCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getStampsCount() {
        return stampsCount;
    }

    public int getCollectedCount() {
        return collectedCount;
    }
}
