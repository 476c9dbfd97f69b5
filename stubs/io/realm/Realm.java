// Stand-in for io.realm.Realm (Realm Java): Realm's native library cannot load on the JVM, so this
// stand-in keeps the rows of the process in memory, one table per model class. Rows written are
// copies of the caller's objects (as Realm's managed objects are); copyFromRealm hands back a
// detached copy. Write transactions take one process-wide lock, as Realm's writes do.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final Map<Class<?>, List<RealmModel>> TABLES = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
    }

    public void commitTransaction() {
        WRITE_LOCK.unlock();
    }

    /** Nothing to release: the in-memory store outlives the instance. */
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        E row = copy(object);
        synchronized (TABLES) {
            TABLES.computeIfAbsent(row.getClass(), c -> new ArrayList<>()).add(row);
        }
        return row;
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> rows = new ArrayList<>();
        for (E object : objects) {
            rows.add(copyToRealm(object));
        }
        return rows;
    }

    /** The stored classes declare no primary key, so there is no row to update: it inserts. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyToRealm(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyToRealm(objects);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copy(realmObject);
    }

    List<RealmModel> rows(Class<?> clazz) {
        synchronized (TABLES) {
            List<RealmModel> table = TABLES.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    void delete(RealmModel row) {
        synchronized (TABLES) {
            List<RealmModel> table = TABLES.get(row.getClass());
            if (table != null) {
                table.removeIf(stored -> stored == row);
            }
        }
    }

    static Object readField(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in " + object.getClass());
    }

    /** Copies a model object field by field, with its lists and the model objects it holds. */
    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        if (object instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) object) {
                list.add(copy(element));
            }
            return (E) list;
        }
        if (!(object instanceof RealmModel)) {
            return object;
        }
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, copy(field.get(object)));
                }
            }
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass(), e);
        }
    }
}
