// Stand-in for the Firebase realtime database: a query reads its path from the JSON file that the
// system property "firebase.database" names when a listener is added, orders and limits the
// children, and hands the snapshot to the listener on the main thread, unless it was removed first.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Query {

    /** The listeners added and not removed: they stay registered, as on the server. */
    private static final Set<ValueEventListener> LISTENERS = new HashSet<>();

    final List<String> path;
    private final String orderBy;
    private final int limitLast;

    Query(List<String> path, String orderBy, int limitLast) {
        this.path = path;
        this.orderBy = orderBy;
        this.limitLast = limitLast;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, limitLast);
    }

    public Query limitToLast(int limit) {
        return new Query(path, orderBy, limit);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        LISTENERS.add(listener);
        try {
            final DataSnapshot snapshot = read();
            main.post(() -> {
                if (LISTENERS.contains(listener)) listener.onDataChange(snapshot);
            });
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("Can't read the database: " + e);
            main.post(() -> {
                if (LISTENERS.remove(listener)) listener.onCancelled(error);
            });
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }

    private DataSnapshot read() throws Exception {
        String file = System.getProperty("firebase.database");
        if (file == null) {
            throw new IllegalStateException("the system property firebase.database is not set");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        DataSnapshot node = new DataSnapshot(null, new JSONObject(bytes.toString("UTF-8")));
        for (String key : path) {
            node = node.child(key);
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (DataSnapshot child : node.getChildren()) {
            children.add(child);
        }
        if (orderBy != null) {
            // A stable sort, so children with equal values stay in key order.
            Collections.sort(children, Comparator.comparing(
                    (DataSnapshot child) -> child.child(orderBy).value, DataSnapshot.VALUE_ORDER));
        }
        children = children.subList(Math.max(0, children.size() - limitLast), children.size());
        return new DataSnapshot(node.getKey(), node.value, children);
    }
}
