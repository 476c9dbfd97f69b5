// Stand-in for io.realm.RealmObject (Realm Java): the base class of stored model classes. Realm's
// native library cannot load on the JVM; the stand-in Realm keeps these objects in memory.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
