/*
 * Returns a fixed hint to tap the "chatTab" button when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object ChatTabHint : () -> String {
    override fun invoke(): String = "Tap the \"chatTab\" button"
}
