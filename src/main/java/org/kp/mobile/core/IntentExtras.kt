@file:JvmName("IntentExtras")

package org.kp.mobile.core

import android.content.Intent
import android.os.Build

/**
 * Null-safe. Returns true if [intent] has non-null [Intent.getExtras].
 * @param [intent] Intent to check.
 */
fun hasNonNullExtras(intent: Intent?): Boolean = intent?.extras != null

/**
 * Null-safe. Returns true if [intent] has non-null [Bundle.getParcelable] at [key].
 * @param [intent] Intent to check.
 * @param [key] Key to query.
 * @param [clazz] Class of type to query.
 */
fun hasNonNullParcelable(
    intent: Intent?,
    key: String,
    clazz: Class<*>
): Boolean {
    // API 33 added the typed getParcelable(key, clazz); older releases use the untyped overload,
    // where [clazz] is not consulted.
    val version: Int = Build.VERSION.SDK_INT
    if (version >= Build.VERSION_CODES.TIRAMISU) {
        if (hasNonNullExtras(intent)) {
            val extra: Any? =
                intent?.extras?.getParcelable(key, clazz)
            if (extra != null) {
                return true
            }
        }
    } else {
        if (hasNonNullExtras(intent)) {
            val extra: Any? = intent?.extras?.getParcelable(key)
            if (extra != null) {
                return true
            }
        }
    }
    // Reached when the intent is null, has no extras, or holds nothing non-null at [key].
    return false
}

/**
 * Null-safe. Returns true if [intent] has non-null [Bundle.getStringArray] at [key].
 * @param [intent] Intent to check.
 * @param [key] Key to query.
 */
fun hasNonNullStringArrayExtra(intent: Intent?, key: String): Boolean {
    if (hasNonNullExtras(intent)) {
        // A value of another type stored under [key] reads as null here, so the result is false.
        val extra = intent?.extras?.getStringArray(key)
        if (extra != null) {
            return true
        }
    }
    return false
}

/**
 * Null-safe. Returns true if [intent] has non-null [Bundle.getString] at [key].
 * @param [intent] Intent to check.
 * @param [key] Key to query.
 */
fun hasNonNullStringExtra(intent: Intent?, key: String): Boolean {
    if (hasNonNullExtras(intent)) {
        val extra = intent?.extras?.getString(key)
        if (extra != null) {
            return true
        }
    }
    return false
}
