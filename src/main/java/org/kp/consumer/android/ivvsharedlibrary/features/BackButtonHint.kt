/*
 * Returns a fixed hint to tap the "back" button, the same text as BackButtonHintAlt.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object BackButtonHint : () -> String {
    override fun invoke(): String = "Tap the \"back\" button"
}
