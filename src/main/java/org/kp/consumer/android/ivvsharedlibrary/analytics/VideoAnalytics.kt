/*
 * Reports video-visit analytics through VideoVisitSessionController.vvEventHandler. Each log
 * method names a page with trackPageName, adds string or int fields, then calls submitLogEvents,
 * so fields belong between those two calls. Appointment and participant details live in two
 * object-level fields set by setDetails and setParticipantID, and setCommonFields reads them.
 * Until they are set, those fields go out as empty strings. Every handler call uses a safe call,
 * so a null handler turns each step into a no-op.
 */
package org.kp.consumer.android.ivvsharedlibrary.analytics

import org.kp.consumer.android.ivvsharedlibrary.api.response.AppointmentResponse
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.util.BlueTrinagleEnums

object VideoAnalytics {
    /**
     * Last appointment response passed to setDetails; null until then.
     */
    private var conferenceResponse: AppointmentResponse? = null
    private var participantId: String? = null

    /**
     * Like the meeting-ended and thank-you loggers, sends only the page name and the common
     * fields.
     */
    fun logMediaDeniedEvent() {
        VideoVisitSessionController.vvEventHandler?.trackPageName(
                "IVVR-Media Denied",
                "IVVR"
        )
        setCommonFields()
        VideoVisitSessionController.vvEventHandler?.submitLogEvents()
    }

    /**
     * Sends the caller's maps as they are, string entries first, then int entries; the common
     * fields are not added here.
     */
    fun logMediaStatisticsEvent(stringMap: HashMap<String, String>, intMap: HashMap<String, Int>) {
        VideoVisitSessionController.vvEventHandler?.trackPageName(
                "IVVR-Media Statistics",
                "IVVR"
        )
        for (entry in stringMap.entries) {
            VideoVisitSessionController.vvEventHandler?.trackEventsWithString(entry.key, entry.value)
        }
        for (entry in intMap.entries) {
            VideoVisitSessionController.vvEventHandler?.trackEventsWithInt(entry.key, entry.value)
        }
        VideoVisitSessionController.vvEventHandler?.submitLogEvents()

    }

    fun logMeetingEndedEvent() {
        VideoVisitSessionController.vvEventHandler?.trackPageName(
                "IVVR-Meeting Ended",
                "IVVR"
        )
        setCommonFields()
        VideoVisitSessionController.vvEventHandler?.submitLogEvents()
    }

    /**
     * The page name depends on isAudio. The event name is always sent, and data only when
     * non-null, as its toString text.
     */
    fun logSDKEvent(isAudio: Boolean, eventName: String, data: Any?) {
        if (isAudio) {
            VideoVisitSessionController.vvEventHandler?.trackPageName(
                    "IVVR-Audio SDK Events",
                    "IVVR"
            )
        } else {
            VideoVisitSessionController.vvEventHandler?.trackPageName(
                    "IVVR-Video SDK Events",
                    "IVVR"
            )
        }
        // Common fields are not added for SDK events.
        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(BlueTrinagleEnums.pexipSDKevent.toString(), eventName)

        if (data != null) {
            VideoVisitSessionController.vvEventHandler?.trackEventsWithString(BlueTrinagleEnums.pexipSDKdata.toString(), data.toString())
        }
        VideoVisitSessionController.vvEventHandler?.submitLogEvents()
    }

    fun logThankyouEvent() {
        VideoVisitSessionController.vvEventHandler?.trackPageName(
                "IVVR-Thank You",
                "IVVR"
        )
        setCommonFields()
        VideoVisitSessionController.vvEventHandler?.submitLogEvents()
    }

    fun logVideoVisitEvent() {
        VideoVisitSessionController.vvEventHandler?.trackPageName(
                "IVVR-Video Visit Room",
                "IVVR"
        )
        setCommonFields()
        // Both permission flags are sent as the fixed text false.
        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(BlueTrinagleEnums.browserPermisionIsMediaDenied.toString(), "false")
        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(BlueTrinagleEnums.browserPermisionIsSpeakerDenied.toString(), "false")

        VideoVisitSessionController.vvEventHandler?.submitLogEvents()
    }

    /**
     * Adds seven fields from the stored state. csid joins patient region and appointment id with
     * an underscore: region A and id 42 give A_42, while a missing response gives just _.
     */
    fun setCommonFields() {
        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(
                BlueTrinagleEnums.csid.toString(),
                conferenceResponse?.appointment?.patient?.region.orEmpty()   + "_" +
                        conferenceResponse?.appointment?.id.orEmpty()
        )

        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(
                BlueTrinagleEnums.region.toString(),
                conferenceResponse?.appointment?.patient?.region.orEmpty()
        )

        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(
                BlueTrinagleEnums.visitType.toString(),
                conferenceResponse?.appointment?.visitType.orEmpty()
        )

        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(
                BlueTrinagleEnums.participantRole.toString(),
                conferenceResponse?.signedInUser?.role.orEmpty()
        )

        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(
                BlueTrinagleEnums.participantId.toString(),
                conferenceResponse?.signedInUser?.registerId.orEmpty()
        )

        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(
                BlueTrinagleEnums.nuid.toString(),
                conferenceResponse?.signedInUser?.id.orEmpty()
        )

        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(
                BlueTrinagleEnums.pexipParticipantUUID.toString(),
                participantId.orEmpty()
        )
    }

    /**
     * Replaces any earlier response; later log calls use it for the common fields.
     */
    fun setDetails(conferenceResponse: AppointmentResponse) {
        this.conferenceResponse = conferenceResponse
    }
    /**
     * Stored for the pexipParticipantUUID field sent by setCommonFields.
     */
    fun setParticipantID(participantID: String) {
        this.participantId = participantID
    }
}
