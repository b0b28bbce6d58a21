// Stand-in for the Firebase realtime database: one node of the JSON tree, with its key.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    /** Nulls first, then booleans, numbers and strings, then nodes. */
    static final Comparator<Object> VALUE_ORDER = (a, b) -> {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0 || a == null || a instanceof JSONObject) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    };

    /** Keys that are whole numbers come first, in numeric order, then the rest as strings. */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = wholeNumber(a), y = wholeNumber(b);
        if (x != null && y != null) {
            return Long.compare(x, y);
        }
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    private final String key;
    final Object value;
    private final List<DataSnapshot> children;

    DataSnapshot(String key, Object value) {
        this(key, value, null);
    }

    DataSnapshot(String key, Object value, List<DataSnapshot> children) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
        this.children = children;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        if (children != null) {
            return children;
        }
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject node = (JSONObject) value;
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = node.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys, KEY_ORDER);
            for (String childKey : keys) {
                list.add(new DataSnapshot(childKey, node.opt(childKey)));
            }
        }
        return list;
    }

    public DataSnapshot child(String path) {
        DataSnapshot node = this;
        for (String childKey : path.split("/")) {
            Object childValue = node.value instanceof JSONObject ? ((JSONObject) node.value).opt(childKey) : null;
            node = new DataSnapshot(childKey, childValue);
        }
        return node;
    }

    /**
     * This getValue only casts the stored value. A class that needs mapping, or a number type
     * other than the one org.json parsed (Long for a small number parsed as Integer), throws
     * ClassCastException here, whereas Firebase maps and converts the value.
     */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }

    private static Long wholeNumber(String key) {
        try {
            return Long.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
