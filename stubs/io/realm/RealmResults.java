// Stand-in for io.realm.RealmResults (Realm Java): the rows a RealmQuery found in the stand-in
// Realm's in-memory store. Realm's native library cannot load on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, List<E> rows) {
        super(rows);
        this.realm = realm;
    }

    /** Removes these rows from the store; true when there were any. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        for (E row : this) {
            realm.delete(row);
        }
        clear();
        return deleted;
    }
}
