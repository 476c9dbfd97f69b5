package mobi.telvonia.pszczew.controllers.offline.model.route;

import java.util.List;

import mobi.telvonia.pszczew.controllers.offline.model.OfflineItem;

/**
 * The answer of offline/route/list: the routes with the items along them.
 */
public class OfflineRoute {
    private Integer id;
    private String title;
    private List<OfflineItem> items;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<OfflineItem> getItems() {
        return items;
    }
}
