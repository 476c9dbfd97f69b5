/*
 * Draws the map's MapMarkerItem markers and clusters, adding nothing to the default renderer of
 * the maps utility library.
 */
package mobi.telvonia.pszczew.controllers.map.cluster;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Renders the map's marker items with the default cluster look.
 */
public class ClusterRenderer extends DefaultClusterRenderer<MapMarkerItem> {

    /**
     * It only passes the context, the map and the cluster manager on to DefaultClusterRenderer.
     */
    public ClusterRenderer(Context context, GoogleMap map, ClusterManager<MapMarkerItem> clusterManager) {
        super(context, map, clusterManager);
    }
}
