/*
 * Returns a fixed text saying the participant countdown is done, as ParticipantCountdownDoneLog
 * does.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object ParticipantCountdownDoneAltLog : () -> String {
    override fun invoke() = "participant countdown done"
}
