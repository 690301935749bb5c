// Stand-in for Firebase Realtime Database (com.google.firebase.database): not served by any registry here; a small in-memory database holding only the members this app calls.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Helpers for the stored tree: turning app objects into stored values (objects map through Gson
 * to nested maps), turning them back, key order, path parsing and push keys.
 */
final class DataTree {

    static final Gson GSON = new Gson();

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static int pushSequence;

    /** Keys that read as 32-bit integers come first in numeric order, then the rest as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private DataTree() {
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11 || !key.matches("-?(0|[1-9][0-9]*)")) {
            return null;
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    /** Splits "a/b/c" (leading, trailing or double slashes ignored) into its keys. */
    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                if (part.matches(".*[.#$\\[\\]].*")) {
                    throw new IllegalArgumentException("Invalid key in path: " + path);
                }
                keys.add(part);
            }
        }
        return keys;
    }

    /** A new unique key: 8 characters of time, then a sequence and randomness, so keys sort by creation. */
    static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            pushSequence++;
        } else {
            lastPushTime = now;
            pushSequence = 0;
        }
        char[] out = new char[20];
        long t = now;
        for (int i = 7; i >= 0; i--) {
            out[i] = PUSH_CHARS.charAt((int) (t % 64));
            t /= 64;
        }
        int seq = pushSequence;
        for (int i = 11; i >= 8; i--) {
            out[i] = PUSH_CHARS.charAt(seq % 64);
            seq /= 64;
        }
        for (int i = 12; i < 20; i++) {
            out[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        }
        return new String(out);
    }

    /** Converts an app value into its stored form; null (or an empty object) means "nothing". */
    static Object toStored(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        if (value instanceof Map) {
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = toStored(e.getValue());
                if (child != null) {
                    node.put(String.valueOf(e.getKey()), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) {
                items.addAll((Collection<?>) value);
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(Array.get(value, i));
                }
            }
            TreeMap<String, Object> node = newNode();
            for (int i = 0; i < items.size(); i++) {
                Object child = toStored(items.get(i));
                if (child != null) {
                    node.put(String.valueOf(i), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                Object child = fromJson(e.getValue());
                if (child != null) {
                    node.put(e.getKey(), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (json.isJsonArray()) {
            TreeMap<String, Object> node = newNode();
            JsonArray array = (JsonArray) json;
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) {
                    node.put(String.valueOf(i), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        JsonPrimitive p = (JsonPrimitive) json;
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            return number(p.getAsNumber());
        }
        return p.getAsString();
    }

    /** Whole numbers are stored as Long, others as Double. */
    private static Object number(Number n) {
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return n.longValue();
        }
        double d = n.doubleValue();
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e15) {
            return (long) d;
        }
        return d;
    }

    /** Stores value at path under root (removing it when null) and returns the new root. */
    @SuppressWarnings("unchecked")
    static TreeMap<String, Object> put(TreeMap<String, Object> root, List<String> path, Object value) {
        if (path.isEmpty()) {
            return value instanceof TreeMap ? (TreeMap<String, Object>) value : newNode();
        }
        String key = path.get(0);
        if (path.size() == 1) {
            if (value == null) {
                root.remove(key);
            } else {
                root.put(key, value);
            }
            return root;
        }
        Object child = root.get(key);
        TreeMap<String, Object> node = child instanceof TreeMap ? (TreeMap<String, Object>) child : newNode();
        node = put(node, path.subList(1, path.size()), value);
        if (node.isEmpty()) {
            root.remove(key);
        } else {
            root.put(key, node);
        }
        return root;
    }

    /** A deep copy of a stored value. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                node.put((String) e.getKey(), copy(e.getValue()));
            }
            return node;
        }
        return value;
    }

    /** A stored value as the app reads it, mapped to the given class through Gson. */
    static <T> T toClass(Object stored, Class<T> type) {
        if (stored == null) {
            return null;
        }
        if (type.isInstance(stored) && !(stored instanceof Map)) {
            return type.cast(stored);
        }
        return GSON.fromJson(GSON.toJsonTree(stored), type);
    }
}
