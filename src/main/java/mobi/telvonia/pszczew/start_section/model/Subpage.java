package mobi.telvonia.pszczew.start_section.model;

import io.realm.RealmModel;

/**
 * A subpage of the app (app/subsite/list), listed in the main screen's drawer; stored in Realm.
 */
public class Subpage implements RealmModel {
    private Integer id;
    private String title;
    private String content;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
