package mobi.telvonia.pszczew.controllers.nested.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsItem;

/**
 * An exhibit as exhibits/details returns it: id, title and media come from BaseDetailsItem.
 */
public class ExhibitDetails extends BaseDetailsItem {

    @Expose
    @SerializedName("desc")
    private String desc;

    public String getDesc() {
        return desc;
    }
}
