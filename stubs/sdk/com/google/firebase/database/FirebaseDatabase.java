// Stand-in for Firebase Realtime Database (com.google.firebase.database): not served by any registry here; a small in-memory database holding only the members this app calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The database: one JSON-like tree kept in memory for the life of the process. Writes change the
 * tree at once; listeners hear about changes on the main looper.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Object lock = new Object();
    /** Root node; a node is a TreeMap of child key to node or leaf (String, Long, Double, Boolean). */
    private TreeMap<String, Object> root = DataTree.newNode();
    private final List<Query.Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /** A deep copy of the value at the path, or null when nothing is stored there. */
    Object read(List<String> path) {
        synchronized (lock) {
            Object node = root;
            for (String key : path) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(key);
            }
            return DataTree.copy(node);
        }
    }

    /** Writes each (path, stored value) pair, all under one lock, then tells the listeners. */
    void write(Map<List<String>, Object> values) {
        synchronized (lock) {
            for (Map.Entry<List<String>, Object> e : values.entrySet()) {
                root = DataTree.put(root, e.getKey(), e.getValue());
            }
        }
        dispatch();
    }

    void register(Query.Registration registration) {
        synchronized (registrations) {
            registrations.add(registration);
        }
        post(registration);
    }

    /** Drops every registration of the listener; a change already posted to it is not delivered. */
    void unregister(Object listener) {
        synchronized (registrations) {
            for (Iterator<Query.Registration> it = registrations.iterator(); it.hasNext(); ) {
                Query.Registration r = it.next();
                if (r.owner == listener) {
                    r.removed = true;
                    it.remove();
                }
            }
        }
    }

    /** Lets each registered listener compare its location with what it last saw. */
    private void dispatch() {
        List<Query.Registration> copy;
        synchronized (registrations) {
            copy = new ArrayList<>(registrations);
        }
        for (Query.Registration r : copy) {
            post(r);
        }
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }
}
