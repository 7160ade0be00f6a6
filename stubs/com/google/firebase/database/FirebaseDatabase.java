// Stand-in for the Firebase Realtime Database (not served): the tree of each app is read from the data file
// shipped with the app, firebase/<app name>.json on the class path; whole numbers come back as Long, as in RTDB.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    final Object root;

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        FirebaseDatabase db = INSTANCES.get(app.getName());
        if (db == null) {
            db = new FirebaseDatabase(load("/firebase/" + app.getName() + ".json"));
            INSTANCES.put(app.getName(), db);
        }
        return db;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    private static Object load(String path) {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            return DataSnapshot.toValue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
