package com.brivitra.patientengagement.core.mychartweb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

/**
 * Information about a session state change.
 */
public class WebSessionEvent {
    /**
     * The type of event that is occurring. Use this type to determine what that changes the caller is requesting.
     */
    public enum SessionEventType {
        /**
         * Each value has a matching factory method below. Callers are expected to use those
         * factories instead of the constructor.
         */
        INIT_SESSION, SWITCH_CONTEXT, CLEANUP_SESSION, KEEP_ALIVE, SET_UP_LOGOUT
    }

    /**
     * The factories mark the user and patient contexts non-null except in createCleanupSession.
     * The encounter context is nullable in all of them.
     */
    public final SessionEventType eventType;
    public final UserContext userContext;
    public final PatientContext patientContext;
    public final EncounterContext encounterContext;

    /**
     * Stores the arguments as given, with no null checks. The fields are final, so an event never
     * changes after creation.
     */
    public WebSessionEvent(SessionEventType eventType, UserContext userContext,
                            PatientContext patientContext, EncounterContext encounterContext) {
        this.eventType = eventType;
        this.userContext = userContext;
        this.patientContext = patientContext;
        this.encounterContext = encounterContext;
    }

    /**
     * Create an event to set up a new session in the web context of the given user, patient, and encounter.
     *
     * @param userContext The user context.
     * @param patientContext The patient context.
     * @param encounterContext The encounter context.
     * @return The session event.
     */
    @NonNull public static WebSessionEvent createInitSession(@NonNull UserContext userContext,
                                                             @NonNull PatientContext patientContext,
                                                             @Nullable EncounterContext encounterContext) {
        return new WebSessionEvent(SessionEventType.INIT_SESSION, userContext, patientContext, encounterContext);
    }

    /**
     * Create an event to switch to the web context of the given patient and encounter.
     *
     * @param userContext The user context.
     * @param patientContext The patient context.
     * @param encounterContext The encounter context.
     * @return The session event.
     */
    @NonNull public static WebSessionEvent createSwitchContext(@NonNull UserContext userContext,
                                                               @NonNull PatientContext patientContext,
                                                               @Nullable EncounterContext encounterContext) {
        return new WebSessionEvent(SessionEventType.SWITCH_CONTEXT, userContext, patientContext, encounterContext);
    }

    /**
     * Create an event to clean up the current web session.
     *
     * @param userContext The user context.
     * @param patientContext The patient context.
     * @param encounterContext The encounter context.
     * @return The session event.
     */
    @NonNull public static WebSessionEvent createCleanupSession(@Nullable UserContext userContext,
                                                                @Nullable PatientContext patientContext,
                                                                @Nullable EncounterContext encounterContext) {
        // Used when the session ends, so any context may be absent and handlers must allow nulls
        // here.
        return new WebSessionEvent(SessionEventType.CLEANUP_SESSION, userContext, patientContext, encounterContext);
    }

    /**
     * Create an event to extend the current web session.
     *
     * @param userContext The user context.
     * @param patientContext The patient context.
     * @param encounterContext The encounter context.
     * @return The session event.
     */
    @NonNull public static WebSessionEvent createKeepAlive(@NonNull UserContext userContext,
                                                           @NonNull PatientContext patientContext,
                                                           @Nullable EncounterContext encounterContext) {
        return new WebSessionEvent(SessionEventType.KEEP_ALIVE, userContext, patientContext, encounterContext);
    }

    /**
     * Create an event for when the caller knows a logout is upcoming. This should tell the web session to prepare for
     * the upcoming logout.
     *
     * @param userContext The user context.
     * @param patientContext The patient context.
     * @param encounterContext The encounter context.
     * @return The session event.
     */
    @NonNull public static WebSessionEvent createSetUpLogout(@NonNull UserContext userContext,
                                                             @NonNull PatientContext patientContext,
                                                             @Nullable EncounterContext encounterContext) {
        return new WebSessionEvent(SessionEventType.SET_UP_LOGOUT, userContext, patientContext, encounterContext);
    }

    /**
     * The getters return the same values as the public final fields.
     */
    public SessionEventType getEventType() {
        return eventType;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public PatientContext getPatientContext() {
        return patientContext;
    }

    public EncounterContext getEncounterContext() {
        return encounterContext;
    }
}
