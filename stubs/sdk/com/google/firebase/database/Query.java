// Stand-in for Firebase Realtime Database (com.google.firebase.database): not served by any registry here; a small in-memory database holding only the members this app calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * A view of one location: its children in key order, optionally cut to the first n. Listeners
 * added here get the current data on the main looper, and value/child listeners hear again
 * whenever the view changes.
 */
public class Query {

    final FirebaseDatabase db;
    final List<String> path;
    private final int limitFirst;

    Query(FirebaseDatabase db, List<String> path, int limitFirst) {
        this.db = db;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
        this.limitFirst = limitFirst;
    }

    /** Children are always kept in key order here, so this view is the same location. */
    public Query orderByKey() {
        return new Query(db, path, limitFirst);
    }

    public Query limitToFirst(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer");
        }
        return new Query(db, path, limit);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        db.register(new Registration(listener) {
            private boolean delivered;
            private Object last;

            @Override
            void onView(Object view) {
                if (delivered && Objects.equals(last, view)) {
                    return;
                }
                delivered = true;
                last = view;
                listener.onDataChange(new DataSnapshot(key(), DataTree.copy(view)));
            }
        });
        return listener;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        db.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(key(), view()));
            }
        });
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        db.register(new Registration(listener) {
            private Map<String, Object> last = DataTree.newNode();

            @Override
            void onView(Object view) {
                Map<String, Object> now = view instanceof Map ? asNode(view) : DataTree.newNode();
                for (Map.Entry<String, Object> e : last.entrySet()) {
                    if (!now.containsKey(e.getKey())) {
                        listener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
                    }
                }
                String previous = null;
                for (Map.Entry<String, Object> e : now.entrySet()) {
                    Object before = last.get(e.getKey());
                    DataSnapshot child = new DataSnapshot(e.getKey(), DataTree.copy(e.getValue()));
                    if (before == null) {
                        listener.onChildAdded(child, previous);
                    } else if (!before.equals(e.getValue())) {
                        listener.onChildChanged(child, previous);
                    }
                    previous = e.getKey();
                }
                last = now;
            }
        });
        return listener;
    }

    /** Detaches a listener added through addValueEventListener; it hears nothing more. */
    public void removeEventListener(ValueEventListener listener) {
        db.unregister(listener);
    }

    /** Detaches a listener added through addChildEventListener; it hears nothing more. */
    public void removeEventListener(ChildEventListener listener) {
        db.unregister(listener);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asNode(Object view) {
        return (Map<String, Object>) view;
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** The data this query sees now: a copy of the location, limited when a limit is set. */
    Object view() {
        Object value = db.read(path);
        if (limitFirst <= 0 || !(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> limited = DataTree.newNode();
        for (Map.Entry<String, Object> e : asNode(value).entrySet()) {
            if (limited.size() == limitFirst) {
                break;
            }
            limited.put(e.getKey(), e.getValue());
        }
        return limited;
    }

    /** A listener attached to this query; it is run on the main looper after each change. */
    abstract class Registration implements Runnable {
        /** The listener this registration tells. */
        final Object owner;
        boolean removed;

        Registration(Object owner) {
            this.owner = owner;
        }

        abstract void onView(Object view);

        @Override
        public void run() {
            if (!removed) {
                onView(view());
            }
        }
    }
}
