/*
 * Gson model of the answer to adding a stamp: a status that tells success or error, and a list of
 * stamps.
 */
package mobi.telvonia.pszczew.controllers.stamps.details.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mobi.telvonia.pszczew.controllers.stamps.details.model.Stamp;

/**
 * Odpowiedz dodania pieczatki (campaign/stamp/add, campaign/stamp/add/code)
 */
public class StampResponse {

    /**
     * May be null, and CampaignDetailsController treats a null status the same as a bad code.
     */
    @SerializedName("status")
    private StampStatus status;

    @SerializedName("stamps")
    private List<Stamp> stamps;

    public StampStatus getStatus() {
        return status;
    }

    public List<Stamp> getStamps() {
        return stamps;
    }
}
