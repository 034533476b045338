/*
 * Returns a fixed hint to tap the "cancel_audio" button when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object CancelAudioHint : () -> String {
    override fun invoke(): String = "Tap the \"cancel_audio\" button"
}
