/*
 * A list entry for a sub-category: ListItem copies the id, image, language and title from an
 * OfflineCategory, and this class adds the category's direction string.
 */
package mobi.telvonia.pszczew.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import mobi.telvonia.pszczew.controllers.offline.model.OfflineCategory;

public class CategoryItem extends ListItem implements RealmModel {

    @Expose
    @SerializedName("direction")
    private String direction;

    public CategoryItem(OfflineCategory item) {
        super(item);
        this.direction = item.getDirection();
    }
}
