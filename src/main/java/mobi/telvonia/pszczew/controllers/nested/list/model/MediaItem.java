/*
 * Turns an OfflineItem into a leaf entry of the list, copying its direction, id, language, title
 * and latitude and keeping at most one media object. Every field is marked for Gson, so the item
 * survives the JSON round trip in ListViewState.
 */
package mobi.telvonia.pszczew.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.telvonia.pszczew.controllers.news.details.model.Media;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineItem;

public class MediaItem {

    @Expose
    @SerializedName("direction")
    private String direction;

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("media")
    private Media media;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    public MediaItem(OfflineItem item) {
        this.direction = item.getDirection();
        this.id = item.getId();
        // Only the first entry of the media list is kept. With a null or empty list, media stays
        // null, so callers of getMedia must handle null.
        if (item.getMediaList() != null && item.getMediaList().size() > 0) {
            this.media = (Media) item.getMediaList().get(0);
        }
        this.lang = item.getLang();
        this.title = item.getTitle();
        this.latitude = item.getLatitude();
    }

    public Integer getId() {
        return id;
    }

    public Media getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }
}
