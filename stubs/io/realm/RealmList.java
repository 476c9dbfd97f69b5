// Stand-in for io.realm.RealmList (Realm Java): the list type of model fields, here a plain
// in-memory list. Realm's native library cannot load on the JVM.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
