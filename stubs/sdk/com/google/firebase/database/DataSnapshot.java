// Stand-in for Firebase Realtime Database (com.google.firebase.database): not served by any registry here; a small in-memory database holding only the members this app calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The data at one location at one moment. */
public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The data as plain Java: a Map of children, String, Long, Double, Boolean, or null. */
    public Object getValue() {
        return DataTree.copy(value);
    }

    /** The data mapped onto the given class (objects through their fields, as Gson does). */
    public <T> T getValue(Class<T> valueType) {
        return DataTree.toClass(DataTree.copy(value), valueType);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        if (!(value instanceof Map)) {
            return Collections.emptyList();
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
