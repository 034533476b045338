package epic.mychart.android.library.location.models

import android.content.Context
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.core.utilities.CryptoUtils
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.google.gson.annotations.SerializedName
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAppointmentSelfArrivalMechanism
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.general.AuthenticateResponse
import epic.mychart.android.library.location.AppointmentLocationManager
import epic.mychart.android.library.location.ArrivalEventStorage
import epic.mychart.android.library.location.services.ArrivalAuditRequests
import epic.mychart.android.library.utilities.SessionUtil
import java.util.Date

/**
 * Class that wraps Arrival Events (e.g. audit events)
 * Will independently handle storing last audit
 */
internal class AppointmentArrivalEventTracker {

    /**
     * The available types for an arrival event.
     * @property value The number sent to the server.
     * @property auditFlag (optional) The audit flag bit that can only be recorded once for the tracked CSN
     */
    internal enum class ArrivalEventType(val value: Int, val auditFlag: Long = 0) {
        /**
        * The visit was tracked.
        */
        VISIT_TRACKED(10, 1L shl 0),
        /**
         * The user was notified of the arrival.
         */
        VISIT_NOTIFIED(11, 1L shl 1),
        /**
         * A prompt to confirm the arrival was displayed to the user.
         */
        VISIT_PROMPTED(12),
        /**
         * The user snoozed the arrival prompt.
         */
        VISIT_SNOOZED(13),
        /**
         * The user declined the arrival prompt.
         */
        VISIT_DECLINED(14),
        /**
         * An unknown or unassigned event type.
         */
        UNKNOWN(99);

        /**
         * Maps a server number back to its type. Any number outside 10–14 becomes UNKNOWN, which
         * has no audit flag and so is never deduplicated.
         */
        internal companion object {
            fun fromValue(value: Int): ArrivalEventType {
                return when (value) {
                    10 -> VISIT_TRACKED
                    11 -> VISIT_NOTIFIED
                    12 -> VISIT_PROMPTED
                    13 -> VISIT_SNOOZED
                    14 -> VISIT_DECLINED
                    else -> UNKNOWN
                }
            }
        }
    }

    /** Current list of saved events */
    @SerializedName("StoredEvent")
    private var storedEvents: ArrayList<ArrivalEvent> = ArrayList()

    /**
     * Currently tracked CSN
     */
    @SerializedName("TrackingCSN")
    private var trackingCsn: String? = null

    /**
     * Currently tracked flag
     * Represents any auditable events that were already audited and shouldn't be audited again for the tracked CSN
     */
    @SerializedName("TrackingFlag")
    private var trackingFlag: Long = 0

    /**
     * Update the currently tracked CSN, resetting the tracking flag if it changes
     * @param csn New CSN to track
     */
    private fun updateTrackingCsn(csn: String?) {
        // A different CSN (compared ignoring case) starts a new appointment. Its audit flags reset
        // and any stored events for the previous CSN are discarded.
        if (!StringUtils2.isEqualIgnoreCase(csn, trackingCsn)) {
            trackingCsn = csn
            trackingFlag = 0
            storedEvents.clear()
        }
    }

    /**
     * Try to store an event type if it has flag and the flag is not already recorded
     * @param eventType Event type to store
     * @return Whether or not the flag was recorded
     */
    private fun tryRecordAuditFlag(eventType: ArrivalEventType): Boolean {
        // Infix `and` binds tighter than `>`, so this tests (auditFlag and trackingFlag) > 0.
        // Example: trackingFlag 1 (tracked already recorded), VISIT_NOTIFIED flag 2 gives 2 and 1
        // = 0, so it is recorded and the flag becomes 3. A second VISIT_TRACKED gives 1 and 3 = 1,
        // so it is refused.
        return if (eventType.auditFlag > 0 && eventType.auditFlag and trackingFlag > 0) {
            false
        } else {
            // A type with no flag ORs in 0, leaving trackingFlag unchanged, and always reports
            // true.
            trackingFlag = trackingFlag or eventType.auditFlag
            true
        }
    }

    /** Encrypt and save events to local storage */
    private fun persistEvents(context: Context, orgId: String) {
        try {
            val gson = GsonUtil.getGson()
            // Serializes the whole tracker (StoredEvent, TrackingCSN, TrackingFlag) so flags and
            // pending events survive a restart.
            val json = gson.toJson(this)
            if (!StringUtils2.isNullOrEmpty(json)) {
                val encrypted = CryptoUtils.encrypt(json, CryptoUtils.EMPTY_BYTES)
                ArrivalEventStorage.getInstance().saveTracker(context, orgId, encrypted)
            }
        } catch (ex: Exception) {
            // Exceptions are ignored
        }
    }

    internal companion object {
        /**
         * Null until the tracker is first loaded from storage. The loaded tracker is then reused
         * for every later call.
         */
        private var instance: AppointmentArrivalEventTracker? = null

        private fun setInstance(instance: AppointmentArrivalEventTracker?) {
            AppointmentArrivalEventTracker.instance = instance
        }

        internal fun getInstance(): AppointmentArrivalEventTracker? {
            return instance
        }

        /**
         * Try to flush any saved audit events to the server
         */
        fun flushStoredEvents(context: Context, orgId: String) {
            // Loads the stored tracker only when none is in memory. If storage returns null,
            // nothing is flushed.
            setInstance(getInstance() ?: ArrivalEventStorage.getInstance().loadTracker(context, orgId))
            getInstance()?.let {
                if (it.storedEvents.count() > 0) {
                    // Stored events are cleared once they have been handed to the server request.
                    if (submitEvents(context, ArrayList(it.storedEvents))) {
                        it.storedEvents.clear()
                        saveEvents(it, context, orgId)
                    }
                }
            }
        }

        /**
         * Submits a single arrival event to the server
         * @param context The context to use for the request
         */
        fun recordEvent(context: Context, eventType: ArrivalEventType, csn: String, patientIndex: Int, selfArrivalMechanism: WPAPIAppointmentSelfArrivalMechanism) {
            val event = ArrivalEvent(
                    eventType = eventType.value,
                    eventTime = Date(),
                    csn = csn,
                    patientIndex = patientIndex,
                    selfArrivalMechanism = AppointmentLocationManager.SelfArrivalMechanism.getValue(selfArrivalMechanism))
            submitEvents(context, arrayListOf(event))
        }

        /**
         * Submits a collection of arrival events to the server
         * @param context The context to use for the request
         * @return false when a precondition failed and nothing was handed to a request
         */
        internal fun submitEvents(context: Context, arrivalEvents: ArrayList<ArrivalEvent> ): Boolean {
            val userContext = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.currentUserContext
            // A non-null guard result means a condition failed. The events are then returned
            // without being sent or stored here.
            if (ConditionGuard.guard(
                            WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED,
                            SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.ARRIVAL_EVENT_AUDIT),
                            userContext != null,
                            SessionUtil.getServer() != null
                    ) != null) {
                return false
            }

            val shouldTrackEvents = arrayListOf<ArrivalEvent>()
            for (event in arrivalEvents) {
                // Safe to dereference because the guard above already required a server.
                val orgId = SessionUtil.getServer()!!.orgId
                // This records and persists the audit flag before the request below is sent.
                if (shouldTrackEvent(context, orgId, event.csn, event.eventType)) {
                    shouldTrackEvents.add(event)
                }
            }

            if (shouldTrackEvents.size == 0) {
                return true
            }

            // All events that passed the filter go out together in one request.
            ArrivalAuditRequests.getRequestFactory().createAuditRequest(userContext, shouldTrackEvents.toTypedArray()).run()
            return true
        }

        /**
         * Submits an arrival event to the server
         */
        fun recordArrivalEvent(context: Context, arrivalEventType: ArrivalEventType, appt: MonitoredForArrivalAppointment) {
            ConditionGuard.guard(
                    !StringUtils2.isNullOrEmpty(appt.orgId),
                    !StringUtils2.isNullOrEmpty(appt.csn),
                    !StringUtils2.isNullOrEmpty(appt.patientIndex.toString())
            )?.let {
                return
            }

            val orgId = appt.orgId
            // Switching to a new CSN clears the previously stored events, so this appointment's
            // event can be stored below.
            trackCsn(context = context, orgId = orgId, csn = appt.csn)
            val instance = getInstance()
            // The tracker holds at most one pending event. A new event is ignored while one is
            // still stored.
            if (instance != null && instance.storedEvents.count() <= 0) {
                val arrivalEvent = ArrivalEvent(arrivalEventType.value, Date(), appt.csn, appt.patientIndex, AppointmentLocationManager.SelfArrivalMechanism.getValue(appt.selfArrivalMechanism))
                instance.storedEvents.add(arrivalEvent)
                saveEvents(instance, context, appt.orgId)
            }
        }

        private fun trackCsn(context: Context, orgId: String, csn: String) {
            setInstance(getInstance() ?: ArrivalEventStorage.getInstance().loadTracker(context, orgId))
            getInstance()?.let { setTrackingCsn(it, csn) }
        }

        /**
         * Determine whether an arrival event should be tracked
         * Will refresh the tracked appointment
         * @param context The context to use
         * @param orgId The Organization ID requested
         * @param csn The CSN requested
         * @param eventType The event type requested
         */
        private fun shouldTrackEvent(context: Context, orgId: String, csn: String, eventType: Int): Boolean {
            // Only VISIT_TRACKED and VISIT_NOTIFIED are limited to once per CSN. Every other type
            // is always sent and leaves the tracker untouched.
            if (eventType != ArrivalEventType.VISIT_TRACKED.value && eventType != ArrivalEventType.VISIT_NOTIFIED.value) {
                return true
            }

            // Refreshes the tracked CSN first, so the flag check below runs against this event's
            // appointment.
            trackCsn(context = context, orgId = orgId, csn = csn)

            var shouldTrack = true
            val instance = getInstance()
            // With no tracker available, a flagged event is not sent at all.
            if (instance != null && tryRecordAuditFlag(instance, ArrivalEventType.fromValue(eventType))) {
                // Persists the newly set flag so it also holds after a restart.
                getInstance()?.let { saveEvents(it, context, orgId) }
            } else {
                shouldTrack = false
            }
            return shouldTrack
        }

        /**
         * Encrypt and save the tracker's events to local storage
         */
        private fun saveEvents(tracker: AppointmentArrivalEventTracker, context: Context, orgId: String) {
            tracker.persistEvents(context, orgId)
        }

        /**
         * Record an event types if it has flag and the flag is not already recorded
         * @param eventType Event type to store
         * @return Whether or not the flag was recorded
         */
        private fun tryRecordAuditFlag(tracker: AppointmentArrivalEventTracker, eventType: ArrivalEventType): Boolean {
            return tracker.tryRecordAuditFlag(eventType = eventType)
        }

        /**
         * Set the CSN being tracked
         */
        private fun setTrackingCsn(tracker: AppointmentArrivalEventTracker, csn: String?) {
            tracker.updateTrackingCsn(csn = csn)
        }
    }
}
