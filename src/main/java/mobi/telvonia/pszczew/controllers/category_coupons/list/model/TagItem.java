package mobi.telvonia.pszczew.controllers.category_coupons.list.model;

import io.realm.RealmModel;

/**
 * A tag as fetched from tags/list; TagsCallback stores the fetched list as it is, beside the
 * user's Tag rows.
 */
public class TagItem implements RealmModel {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
