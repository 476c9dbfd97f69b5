package mobi.telvonia.pszczew.controllers.tags.model;

import io.realm.RealmModel;

/**
 * The stored row of a notification tag (TagsCallback makes it from tags/list) with the user's
 * selected flag.
 */
public class Tag implements RealmModel {
    private Integer id;
    private String name;
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
