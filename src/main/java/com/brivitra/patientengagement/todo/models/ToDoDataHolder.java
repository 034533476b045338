package com.brivitra.patientengagement.todo.models;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands loaded to-do data (the task list, the reminder time zone) from one to-do screen to the
 * next, per patient, for the life of the process.
 */
public final class ToDoDataHolder {
    private static final Map<String, Object> values = new HashMap<>();

    private ToDoDataHolder() {
    }

    private static String keyOf(String key, @Nullable String patientId) {
        return patientId + "#" + key;
    }

    public static synchronized void put(String key, @Nullable Object value, @Nullable String patientId) {
        values.put(keyOf(key, patientId), value);
    }

    @Nullable
    public static synchronized Object get(String key, @Nullable String patientId) {
        return values.get(keyOf(key, patientId));
    }
}
