/*
 * Returns a fixed hint to tap the "helpTab" button when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object HelpTabHint : () -> String {
    override fun invoke(): String = "Tap the \"helpTab\" button"
}
