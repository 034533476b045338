/*
 * Replaces each target in list order, ignoring case, with the same value.
 */
package org.kp.m.dashboard.util

fun String.replaceList(targets: List<String>, replacedValue: String): String {
    var result = this
    targets.forEach {
        result = result.replace(it, replacedValue, ignoreCase = true)
    }
    return result
}
