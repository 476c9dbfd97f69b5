// Stand-in for io.realm.RealmModel (Realm Java): Realm's native library cannot load on the JVM, so
// this stand-in only marks the classes that the in-memory Realm stand-in stores.
package io.realm;

public interface RealmModel {
}
