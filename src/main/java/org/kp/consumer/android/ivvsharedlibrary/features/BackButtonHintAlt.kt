/*
 * Returns a fixed hint to tap the "back" button, the same text as BackButtonHint.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object BackButtonHintAlt : () -> String {
    override fun invoke(): String = "Tap the \"back\" button"
}
