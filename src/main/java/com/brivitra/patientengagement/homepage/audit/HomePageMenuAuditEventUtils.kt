package com.brivitra.patientengagement.homepage.audit

import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAccessResult
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI
import com.brivitra.patientengagement.core.session.PatientIndex

internal object HomePageMenuAuditEventUtils {

    /**
     * A batch of 10 events is submitted even without a terminating action.
     */
    private const val sMaxAuditEventBatchSize = 10
    private val _auditedEvents = arrayListOf<HomePageMenuAuditEvent>()

    private const val sDeviceSource = "MyChart Android"

    init {
        _auditedEvents.clear()
    }

    /**
     * Determines whether to send the audits through the webservice or temporarily hold on to them.
     *
     * @param auditEvent An audit event to record, or null if just attempting to send over any events not yet logged
     * @param overrideEventLimit If true, submits the logs regardless of the event limit
     */
    @Synchronized
    private fun logAndSubmitEvents(auditEvent: HomePageMenuAuditEvent?, overrideEventLimit: Boolean = false) {
        // When auditing is not allowed for this user, the event is dropped rather than queued.
        if (!shouldAuditHomePageMenuEvents()) {
            // Exit if we shouldn't audit for this user
            return
        }

        // Without an application component the event is dropped before it is queued.
        val applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java) ?: return

        auditEvent?.let { _auditedEvents.add(it) }

        // If we don't terminate the menu or exceed our event limit, don't submit the events.
        if (auditEvent?.isTerminatingAction() != true
            && _auditedEvents.size < sMaxAuditEventBatchSize
            && !(overrideEventLimit && _auditedEvents.size > 0)) {
            return
        }

        // Submit the events only if we are in a patient context; the batch is cleared either way.
        if (applicationComponent.currentPatientContext != null) {
            GeneratedHomePageMenuAuditWebServiceAPI.getApi()
                .auditMenuActions(applicationComponent.currentUserContext, sDeviceSource, _auditedEvents.toTypedArray())
                .run()
        }

        // Without a patient context the queued events are discarded, not kept for later.
        _auditedEvents.clear()
    }

    private fun shouldAuditHomePageMenuEvents(): Boolean {
        val homePageComponent = ComponentRegistry.getComponentAPIProvider()
            .get(ComponentAPIKey.HomePage, IHomePageComponentAPI::class.java) ?: return false
        val applicationComponent = ComponentRegistry.getComponentAPIProvider()
            .get(ComponentAPIKey.Application, ApplicationComponent::class.java) ?: return false
        return homePageComponent.hasAccessForHomePageMenuAudit(applicationComponent.currentUserContext) == ComponentAccessResult.ACCESS_ALLOWED
    }

    /**
     * Flushes any unsent audit logs.
     */
    fun flushMenuAuditLogs() {
        // Passing null adds nothing and only forces out whatever is already queued.
        logAndSubmitEvents(null, true)
    }

    /**
     * Logs a home page menu audit event, tagged with the current patient's index.
     */
    fun logEvent(event: HomePageMenuAuditEvent) {
        val applicationComponent = ComponentRegistry.getComponentAPIProvider()
            .get(ComponentAPIKey.Application, ApplicationComponent::class.java) ?: return

        // The index is 0 when there is no patient context or the patient is not a PatientIndex.
        event._patientIndex = (applicationComponent.currentPatientContext?.patient as? PatientIndex)?.patientIndex ?: 0
        logAndSubmitEvents(event)
    }
}
