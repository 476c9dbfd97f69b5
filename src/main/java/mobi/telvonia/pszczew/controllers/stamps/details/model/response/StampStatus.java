package mobi.telvonia.pszczew.controllers.stamps.details.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Status dodania pieczatki: error "true" oznacza blad opisany w message
 */
public class StampStatus {

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
