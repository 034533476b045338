/*
 * Wraps two SharedPreferences files: the app's default preferences, which are only read here, and
 * a private "_sys" file that holds everything else. init must run before the other accessors, and
 * later calls to init are ignored. putBoolean and putStringSet save with commit, which writes
 * before returning. The other writers use apply, which writes in the background.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import epic.mychart.android.library.general.CustomStrings;

import java.util.HashSet;
import java.util.Set;

/**
 * Static access to the default and system shared preferences.
 */
public final class PrefsStore {
    private static SharedPreferences defaultPrefs;
    private static SharedPreferences sysPrefs;
    private static boolean initialized;

    public static void init(Context context) {
        // After the first call, later contexts are ignored.
        if (initialized) { return; }

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        sysPrefs = context.getSharedPreferences("_sys", Context.MODE_PRIVATE);
        initialized = true;
    }

    public static boolean getDefaultBoolean(String key) {
        return defaultPrefs.getBoolean(key, false);
    }

    public static String getDefaultString(String key) {
        return defaultPrefs.getString(key, "");
    }

    public static boolean contains(String key) {
        return sysPrefs.contains(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sysPrefs.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanOrFalse(String key) {
        return getBoolean(key, false);
    }

    public static String getString(String key, String defaultValue) {
        // Before init this returns an empty string, whatever default is passed.
        return initialized ? sysPrefs.getString(key, defaultValue) : "";
    }

    public static long getLong(String key, long defaultValue) {
        return sysPrefs.getLong(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return sysPrefs.getInt(key, defaultValue);
    }

    public static Set<String> getStringSet(String key) {
        Set<String> stringSet = sysPrefs.getStringSet(key, new HashSet<>());
        // Returns a new HashSet copy when the stored set is a HashSet, and an empty set otherwise.
        // Callers can therefore change the result without touching the stored set.
        return stringSet instanceof HashSet ? new HashSet<>(stringSet) : new HashSet<>();
    }

    public static void putBoolean(String key, boolean value) {
        // Before init, this does nothing.
        if (sysPrefs == null) { return; }

        SharedPreferences.Editor editor = sysPrefs.edit();
        editor.putBoolean(key, value);
        //noinspection AndroidLintApplySharedPref
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = sysPrefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = sysPrefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = sysPrefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = sysPrefs.edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = sysPrefs.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void removeEntry(String key) {
        SharedPreferences.Editor editor = sysPrefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Returns a key for use with preferences that are stored for the a particular account.
     * @return key for preferences that are stored for a particular account.
     */
    public static String getSessionKey() {
        // Builds "prefix^accountId^currentAccountId^"; for example, "P", "A1" and "A2" give
        // "P^A1^A2^".
        return CustomStrings.getKeyPrefix() +  "^" + SessionUtil.getAccountId() + "^" + SessionUtil.getCurrentAccountId() + "^";
    }
}
