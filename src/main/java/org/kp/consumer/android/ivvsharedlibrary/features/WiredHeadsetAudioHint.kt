/*
 * Returns a fixed hint to tap the "wired_headset_audio" button when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object WiredHeadsetAudioHint : () -> String {
    override fun invoke(): String = "Tap the \"wired_headset_audio\" button"
}
