package mobi.telvonia.pszczew.controllers.routes.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route (route/list entry, or the whole route from route): its description and its points,
 * each of which may lead to an item.
 */
public class Route {

    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("points")
    private List<RoutePoint> points;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<RoutePoint> getPoints() {
        return points;
    }

    /**
     * A stop of the route; id_item names the item it opens (null for none).
     */
    public static class RoutePoint {

        @SerializedName("title")
        private String title;

        @SerializedName("id_item")
        private Integer itemId;

        public String getTitle() {
            return title;
        }

        public Integer getItemId() {
            return itemId;
        }
    }
}
