// Stand-in for com.google.firebase.database.DatabaseReference (not served): a path in the local tree.
// A value listener gets the node's snapshot on the main looper, as RTDB delivers it, until it is removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseReference {
    private static final List<Object[]> LISTENERS = new ArrayList<>();
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public DatabaseReference getRef() {
        return this;
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Object[] entry = {this, listener};
        synchronized (LISTENERS) {
            LISTENERS.add(entry);
        }
        // Posts one delivery of the node as it stands now. RTDB calls the listener again on each
        // change and calls onCancelled on failure, but this stub never calls back again and never
        // calls onCancelled.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (LISTENERS) {
                if (!LISTENERS.contains(entry)) {
                    return;
                }
            }
            listener.onDataChange(new DataSnapshot(this, DataSnapshot.at(database.root, path)));
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.removeIf(e -> e[1] == listener && ((DatabaseReference) e[0]).path.equals(path));
        }
    }
}
