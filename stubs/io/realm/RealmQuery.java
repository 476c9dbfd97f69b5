// Stand-in for io.realm.RealmQuery (Realm Java): filters the rows of one class in the stand-in
// Realm's in-memory store by field values. Realm's native library cannot load on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Adds a condition to this query (as Realm does) and returns it. */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmModel row : realm.rows(clazz)) {
            if (matches(row)) {
                found.add(clazz.cast(row));
            }
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        for (RealmModel row : realm.rows(clazz)) {
            if (matches(row)) {
                return clazz.cast(row);
            }
        }
        return null;
    }

    private boolean matches(RealmModel row) {
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!Objects.equals(Realm.readField(row, fieldNames.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
