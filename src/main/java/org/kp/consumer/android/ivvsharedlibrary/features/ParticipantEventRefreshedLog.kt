/*
 * Returns a fixed text saying the participant event was refreshed.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object ParticipantEventRefreshedLog : () -> String {
    override fun invoke() = "participant event refreshed"
}
