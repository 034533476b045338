/*
 * Stores typed values as strings in a store reached through a shared native pointer. Every put
 * turns its value into text (Boolean.toString, String.valueOf or Gson JSON) and hands it to
 * putValue0. Every typed get reads that text back through getString and parses it. getString is
 * the only read path, so a failed lookup there becomes null, which each typed getter turns into
 * its fallback value (false, INVALID_DOUBLE, INVALID_LONG or null). One Gson instance is created
 * per store and reused for all object reads and writes.
 */
package com.brabevel.core.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brabevel.core.nativecore.wrappers.Plog;
import com.brabevel.core.util.CppSharedPtr;

public final class InternalKeyValueStore implements KeyValueStore {
    static {
        // The multiplatform library is loaded when the class is initialised, before any
        // constructor or helper can make a call.
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    private final CppSharedPtr nativePtr;

    private final Gson gson;

    public InternalKeyValueStore(CppSharedPtr ptr) {
        nativePtr = ptr;
        gson = new Gson();
    }

    private void deleteValue0(CppSharedPtr ref, @NonNull String key) {
        com.brabevel.multiplatform.Multiplatform.call("InternalKeyValueStore.deleteValue0", new Object[]{ref, key});
    }
    private String getValue0(CppSharedPtr ref, @NonNull String key) {
        return (String) com.brabevel.multiplatform.Multiplatform.call("InternalKeyValueStore.getValue0", new Object[]{ref, key});
    }
    private void putValue0(CppSharedPtr ref, @NonNull String key, @Nullable String value) {
        com.brabevel.multiplatform.Multiplatform.call("InternalKeyValueStore.putValue0", new Object[]{ref, key, value});
    }

    @Override
    public final void deleteValue(String key) {
        deleteValue0(nativePtr, key);
    }

    @Override
    public final boolean getBoolean(String key) {
        // Boolean.parseBoolean yields true only for "true" in any letter case, so a stored "1" or
        // "yes" reads as false, just like a missing key.
        var string = getString(key);
        if (string == null) {
            return false;
        }

        try {
            return Boolean.parseBoolean(string);
        }

        catch (NumberFormatException e) {
            Plog.w("Can not parse stored boolean");
            return false;
        }
    }

    @Override
    public final double getDouble(String key) {
        var string = getString(key);
        if (string == null) {
            return KeyValueStore.INVALID_DOUBLE;
        }

        try {
            // Values written by putDouble round-trip: 2.5 is stored as "2.5" and parsed back to
            // 2.5. Text such as "abc" lands in the catch and gives INVALID_DOUBLE.
            return Double.parseDouble(string);
        }

        catch (NumberFormatException e) {
            Plog.w("Can not parse stored double");
            return KeyValueStore.INVALID_DOUBLE;
        }
    }

    @Override
    public final long getLong(String key) {
        var string = getString(key);
        if (string == null) {
            return KeyValueStore.INVALID_LONG;
        }

        try {
            // A stored "42" returns 42, while "4.2" or a number beyond the long range throws and
            // yields INVALID_LONG.
            return Long.parseLong(string);
        }

        catch (NumberFormatException e) {
            Plog.w("Can not parse stored long");
            return KeyValueStore.INVALID_LONG;
        }
    }

    @Override
    public final Object getObject(String key, Class clazz) {
        var string = getString(key);

        try {
            // The class passed here should match the one used with putObject, because Gson's JSON
            // output carries no type information of its own.
            return gson.fromJson(string, clazz);
        }

        catch (JsonSyntaxException e) {
            Plog.w("Could not parse persisted object. Error message: " + e.getMessage());
            return null;
        }
    }

    @Override
    public final String getString(String key) {
        try {
            return getValue0(nativePtr, key);
        }

        catch (Error | Exception e) {
            Plog.w("Error retrieving value with key = " + key + " \n Error =  " + e.getMessage());
            return null;
        }
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        var string_value = Boolean.toString(value);
        putValue0(nativePtr, key, string_value);
    }

    @Override
    public final void putDouble(String key, double value) {
        var string_value = String.valueOf(value);
        putValue0(nativePtr, key, string_value);
    }

    @Override
    public final void putLong(String key, long value) {
        var string_value = String.valueOf(value);
        putValue0(nativePtr, key, string_value);
    }

    @Override
    public final void putObject(String key, Object value, Class clazz) {
        // Passing clazz makes Gson serialise value as that declared type rather than as its
        // runtime class.
        var string_value = gson.toJson(value, clazz);
        putValue0(nativePtr, key, string_value);
    }

    @Override
    public final void putString(String key, String value) {
        putValue0(nativePtr, key, value);
    }
}
