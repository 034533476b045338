/*
 * Turns a deep-link action string into a constant by uppercasing its first character, so
 * "wayfinding" becomes Wayfinding, and falls back to Maps for unmatched input.
 */
package com.brabevel.core.management.models

import java.util.Locale

enum class PTRDeepLinkUrlAction {
    Maps,
    Wayfinding;

    companion object {
        fun getActionFromString(action: String): PTRDeepLinkUrlAction {
            return try {
                valueOf(action.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
            } catch (illegal: IllegalArgumentException) {
                Maps
            }
        }
    }
}
