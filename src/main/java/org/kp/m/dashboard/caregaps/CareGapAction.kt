/*
 * Each variant carries what its receiver needs to act: the member's relId, the region's
 * deploymentDescriptor, a URL, or one of the org.kp.mobile.core.aem content models. Receivers
 * branch on the type with when, so the sealed hierarchy makes the compiler flag a when expression
 * that misses a variant.
 */
package org.kp.m.dashboard.caregaps

import org.kp.m.dashboard.view.CareGapActionListener
import org.kp.mobile.core.aem.AlreadyReceivedFluShot
import org.kp.mobile.core.aem.DontWantFluShot
import org.kp.mobile.core.aem.ScheduleFluShot
import org.kp.mobile.core.aem.ScheduleBooster

/**
 * What the flu shot and COVID booster screens do next: open a page or a scheduling flow for the
 * member (relId) in their region (deploymentDescriptor), or show one of their dialogs.
 */
sealed class CareGapAction {
    /**
     * A single object instance serves every send, so receivers can match it with == or is.
     */
    object KillSwitchAction : CareGapAction()
    object DismissConfirmedAction : CareGapAction()
    /**
     * Data classes compare by value, so two actions with the same url are equal.
     */
    data class LearnMoreAction(val url: String) : CareGapAction()
    data class RelIdAction(val relId: String) : CareGapAction()
    data class PatientRecordAction(val relId: String, val scheduleFluShot: ScheduleFluShot) : CareGapAction()
    data class ScheduleAppointmentAction(
        val relId: String,
        val deploymentDescriptor: String,
        val scheduleFluShot: ScheduleFluShot
    ) : CareGapAction()
    /**
     * Has the same fields as ScheduleAppointmentAction; only the type tells a receiver which path
     * to take.
     */
    data class RelatedCareGapAction(
        val relId: String,
        val deploymentDescriptor: String,
        val scheduleFluShot: ScheduleFluShot
    ) : CareGapAction()
    /**
     * Adds eVisitType to the scheduling fields.
     */
    data class ScheduleEVisitAction(
        val relId: String,
        val deploymentDescriptor: String,
        val eVisitType: String,
        val scheduleFluShot: ScheduleFluShot
    ) : CareGapAction()
    /**
     * Equality and hashCode here also depend on the listener instance, not only on the content.
     */
    data class DismissFluShotAction(val dontWantFluShot: DontWantFluShot, val listener: CareGapActionListener) : CareGapAction()
    data class AlreadyReceivedAction(val alreadyReceivedFluShot: AlreadyReceivedFluShot) : CareGapAction()
    data class ShowBoosterConfirmationEvent(val scheduleCovidBooster: ScheduleBooster) : CareGapAction()
    data class AboutBoosterEvent(val aboutBoosterUrl: String) : CareGapAction()
    data class NavigateToVaccinationRecordEvent(val viewCovidBoosterRecordUrl: String, val webviewTitle: String) : CareGapAction()
    /**
     * Carries only the relId, with no region or content model.
     */
    data class NavigateToSchedulingByGuidEvent(val relId: String) : CareGapAction()
    data class NavigateToEVisitEvent(val relId: String, val deploymentDescriptor: String, val eVisitType: String) : CareGapAction()
    data class NavigateToAppointmentSchedulingEvent(val relId: String, val deploymentDescriptor: String) : CareGapAction()
    data class NavigateToMultipleAppointmentEvent(val relId: String, val deploymentDescriptor: String) : CareGapAction()
}
