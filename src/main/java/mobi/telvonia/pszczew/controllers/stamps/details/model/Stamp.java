/*
 * Gson model of one campaign stamp, with its id, its title and whether the user has collected it.
 */
package mobi.telvonia.pszczew.controllers.stamps.details.model;

import com.google.gson.annotations.SerializedName;

/**
 * Pieczatka kampanii
 */
public class Stamp {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * A primitive, so a missing field reads as not collected.
     */
    @SerializedName("collected")
    private boolean collected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCollected() {
        return collected;
    }
}
