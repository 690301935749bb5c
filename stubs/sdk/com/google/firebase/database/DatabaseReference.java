// Stand-in for Firebase Realtime Database (com.google.firebase.database): not served by any registry here; a small in-memory database holding only the members this app calls.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the database. */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, 0);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(DataTree.split(pathString));
        return new DatabaseReference(db, childPath);
    }

    /** A child with a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(DataTree.pushKey());
    }

    /** The last key of this location, or null for the root. */
    public String getKey() {
        return key();
    }

    /**
     * Writes each value at its path (relative to this location) in one step, so listeners see
     * all the writes together. A null value removes what is stored at its path.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> target = new ArrayList<>(path);
            target.addAll(DataTree.split(e.getKey()));
            values.put(target, DataTree.toStored(e.getValue()));
        }
        db.write(values);
        final TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // Completion comes after the listeners have heard of the change.
        db.post(new Runnable() {
            @Override
            public void run() {
                done.setResult(null);
            }
        });
        return done.getTask();
    }
}
