package mobi.telvonia.pszczew.controllers.routes.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What route/list gives for one parent: the route categories below it and its routes.
 */
public class RouteList {

    @SerializedName("categories")
    private List<RouteCategory> categories;

    @SerializedName("routes")
    private List<Route> routes;

    public List<RouteCategory> getCategories() {
        return categories;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    /**
     * A category of routes; its id is the parent id of the list below it.
     */
    public static class RouteCategory {

        @SerializedName("id")
        private Integer id;

        @SerializedName("title")
        private String title;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
