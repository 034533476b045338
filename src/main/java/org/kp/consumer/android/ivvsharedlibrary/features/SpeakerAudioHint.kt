/*
 * Returns a fixed hint to tap the "speaker_audio" button when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object SpeakerAudioHint : () -> String {
    override fun invoke(): String = "Tap the \"speaker_audio\" button"
}
