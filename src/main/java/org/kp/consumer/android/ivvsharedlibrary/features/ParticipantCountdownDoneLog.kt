/*
 * Returns a fixed text saying the participant countdown is done, as ParticipantCountdownDoneAltLog
 * does.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object ParticipantCountdownDoneLog : () -> String {
    override fun invoke() = "participant countdown done"
}
