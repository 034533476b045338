/*
 * Builds a log line from the participant's string form, evaluated each time it is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.model.Participant

class ParticipantLogMessage(private val participant: Participant, private val id: String) : Function0<String> {

    override fun invoke(): String {
        return "Participant ${participant}"
    }
}
