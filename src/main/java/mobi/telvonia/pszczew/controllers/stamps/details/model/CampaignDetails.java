/*
 * Gson model of the campaign details answer: its id, texts, image and list of stamps, read through
 * getters only.
 */
package mobi.telvonia.pszczew.controllers.stamps.details.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Szczegoly kampanii z jej pieczatkami (campaign/details)
 */
public class CampaignDetails {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * Null when the answer has no stamps array, and CampaignDetailsController checks for this
     * before copying.
     */
    @SerializedName("stamps")
    private List<Stamp> stamps;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public List<Stamp> getStamps() {
        return stamps;
    }
}
