package com.brabevel.core.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An abstract interface for the storage module. It provides different data types to be stored as values with a unique keys.
 */
public interface KeyValueStore {
    /**
     * Sentinel for a missing or unparsable double. It equals Double.MIN_VALUE, the smallest
     * positive subnormal, so a stored 4.9E-324 reads as invalid.
     */
    double INVALID_DOUBLE = 0x0.0000000000001p-1022;
    /**
     * Sentinel for a missing or unparsable long. It equals Long.MIN_VALUE.
     */
    long INVALID_LONG = 0x8000000000000000L;

    void deleteValue(@NonNull String key);

    boolean getBoolean(@NonNull String key);

    double getDouble(@NonNull String key);

    long getLong(@NonNull String key);

    @Nullable
    <T> T getObject(@NonNull String key, Class<T> clazz);

    @Nullable String getString(@NonNull String key);

    void putBoolean(@NonNull String key, boolean value);

    void putDouble(@NonNull String key, double value);

    void putLong(@NonNull String key, long value);

    <T> void putObject(@NonNull String key, @NonNull T object, @NonNull Class<T> clazz);

    void putString(@NonNull String key, @NonNull String value);
}
