/*
 * Builds one level of the nested list from offline data. The constructor keeps only the offline
 * categories and items whose parent id equals the given id and whose language matches the app's
 * current language code. It wraps each kept entry as a CategoryItem or a MediaItem. Both lists are
 * exposed to Gson, so the whole level can be saved as JSON and restored.
 */
package mobi.telvonia.pszczew.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineCategory;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineContent;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineItem;

public class ListContent {

    @Expose
    @SerializedName("categories")
    private List<CategoryItem> categories = null;

    @Expose
    @SerializedName("items")
    private List<MediaItem> items = null;

    public ListContent(OfflineContent content, Integer id) {
        categories = new ArrayList<CategoryItem>();
        items = new ArrayList<MediaItem>();
        // keep only the entries under the given parent in the current language
        for (OfflineCategory item : content.getCategories()) {
            // equals is called on the entry's own parent id and language, so an entry with a null
            // parent id or a null language throws here. A null id argument matches no entry.
            if (item.getParentId().equals(id) && item.getLang().equals(ThisApplication.getAppData().getLanguageCode())) {
                categories.add(new CategoryItem(item));
            }
        }
        for(OfflineItem mediaItem : content.getItems()) {
            if (mediaItem.getParentId().equals(id) && mediaItem.getLang().equals(ThisApplication.getAppData().getLanguageCode())) {
                items.add(new MediaItem(mediaItem));
            }
        }
    }

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
    }

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }
}
