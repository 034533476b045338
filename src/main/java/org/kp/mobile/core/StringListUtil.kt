package org.kp.mobile.core

/**
 * Checks whether the list holds [s], comparing each element with equals(String, ignoreCase).
 */
fun List<String>.contains(s: String, ignoreCase: Boolean): Boolean {
    // An empty list returns false. With ignoreCase false, this behaves like contains(s).
    return any { inList ->
        inList.equals(s, ignoreCase)
    }
}
