/*
 * Wraps a quest point as an item for the map's cluster manager. The constructor copies the point's
 * position, title, image and item id once, and the getters return these copies.
 */
package mobi.telvonia.pszczew.controllers.map.cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import mobi.telvonia.pszczew.controllers.quests.details.model.QuestPoint;

/**
 * A quest point on the map: its place, title, image and the id of the item it opens.
 */
public class MapMarkerItem implements ClusterItem {
    private final LatLng position;
    private final String title;
    private final String imageUrl;
    private final Long id;

    public MapMarkerItem(QuestPoint point) {
        // The primitive getters are used, so a point with a missing coordinate throws here.
        this.position = new LatLng(point.getLocation().getLat(), point.getLocation().getLng());
        this.title = point.getTitle();
        this.imageUrl = point.getImage();
        // The int item id is widened to long and boxed.
        this.id = (long) point.getItemId();
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        // No marker has snippet text, so only the title is given for the marker.
        return null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getId() {
        return id;
    }
}
