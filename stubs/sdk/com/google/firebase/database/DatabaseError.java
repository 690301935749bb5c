// Stand-in for Firebase Realtime Database (com.google.firebase.database): not served by any registry here; a small in-memory database holding only the members this app calls.
package com.google.firebase.database;

/** Why a listener was cancelled. The in-memory database has no access rules, so it cancels none. */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
