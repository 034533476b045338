/*
 * Holds a participant's display name, UUID and an event string, with no JSON key mapping.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

data class ParticipantAnnouncementEvent(
    val displayName: String,
    val uuid: String,
    val event: String
)
