/*
 * Common base for list entries. It copies the id, image, language and title from an
 * OfflineCategory and marks each field for Gson under the JSON names shown, so subclasses
 * serialize under the same keys.
 */
package mobi.telvonia.pszczew.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import mobi.telvonia.pszczew.controllers.offline.model.OfflineCategory;

public class ListItem implements RealmModel {

    @Expose
    @SerializedName("id")
    protected Integer id;
    @Expose
    @SerializedName("image")
    protected String image;
    @Expose
    @SerializedName("lang")
    protected String lang;

    @Expose
    @SerializedName("title")
    protected String title;

    public ListItem(OfflineCategory item) {
        this.id = item.getId();
        this.image = item.getImage();
        this.lang = item.getLang();
        this.title = item.getTitle();
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
