/*
 * Walks a map's entries with callbacks from the caller to test, look up, drop, replace or rewrite
 * entries. The query methods stop at the first matching entry in the map's own iteration order, so
 * with a HashMap source which entry counts as first is unspecified. The building methods return a
 * fresh HashMap, empty for a null map, and leave the input untouched.
 */
package com.brivitra.patientengagement.core.utilities;

import androidx.annotation.Nullable;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers that go through the entries of a map. Each returns a new map and leaves the given one as it is.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * The test is applied to each entry's key and value, and true marks the entry as a match.
     */
    public interface EntryPredicate<K, V> {
        boolean apply(K key, V value);
    }

    public interface EntryTransformer<K, V> {
        /**
         * @return the entry to keep in place of the given one, or null to drop it
         */
        @Nullable
        AbstractMap.SimpleEntry<K, V> transform(K key, V value);
    }

    public static <K, V> boolean containsKeyWhere(@Nullable Map<K, V> map, EntryPredicate<K, V> predicate) {
        if (map == null) {
            return false;
        }
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (predicate.apply(entry.getKey(), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null result means either that nothing matched or that a matching entry holds a null value;
     * the return alone can't tell these apart.
     */
    @Nullable
    public static <K, V> V getFirstValueWhere(@Nullable Map<K, V> map, EntryPredicate<K, V> predicate) {
        if (map == null) {
            return null;
        }
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (predicate.apply(entry.getKey(), entry.getValue())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * The entries that match are replaced by the one entry newKey, newValue.
     */
    public static <K, V> HashMap<K, V> replaceWhere(@Nullable Map<K, V> map, K newKey, V newValue, EntryPredicate<K, V> predicate) {
        HashMap<K, V> result = new HashMap<>();
        boolean replaced = false;
        if (map != null) {
            for (Map.Entry<K, V> entry : map.entrySet()) {
                if (predicate.apply(entry.getKey(), entry.getValue())) {
                    replaced = true;
                } else {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // For example, {a=1, b=2} with a predicate on key a and new entry c=9 gives {b=2, c=9}.
        // With no match, the copy gets no new entry. If newKey equals a key that was kept, the new
        // value overwrites it.
        if (replaced) {
            result.put(newKey, newValue);
        }
        return result;
    }

    /**
     * The map without the entries that match.
     */
    public static <K, V> HashMap<K, V> filter(@Nullable Map<K, V> map, EntryPredicate<K, V> predicate) {
        HashMap<K, V> result = new HashMap<>();
        if (map != null) {
            for (Map.Entry<K, V> entry : map.entrySet()) {
                if (!predicate.apply(entry.getKey(), entry.getValue())) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    public static <K, V> HashMap<K, V> transform(@Nullable Map<K, V> map, EntryTransformer<K, V> transformer) {
        HashMap<K, V> result = new HashMap<>();
        if (map != null) {
            for (Map.Entry<K, V> entry : map.entrySet()) {
                AbstractMap.SimpleEntry<K, V> transformed = transformer.transform(entry.getKey(), entry.getValue());
                if (transformed != null) {
                    // When two transformed entries share a key, the one visited later wins.
                    result.put(transformed.getKey(), transformed.getValue());
                }
            }
        }
        return result;
    }
}
