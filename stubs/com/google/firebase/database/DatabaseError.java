// Stand-in for com.google.firebase.database.DatabaseError (not served): the local tree never fails.
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
