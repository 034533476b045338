/*
 * Maps Immunizations content into an InfluenzaUiModel, passing the flu shot links through and
 * setting two visibility flags from entitlements. Unlike the COVID rule, this schedule rule admits
 * only the regions "KNW" and "MID". The already-received option follows the MMR questionnaire
 * entitlement.
 */
package org.kp.m.dashboard.caregaps.mapper

import org.kp.m.commons.SessionManager
import org.kp.m.commons.Transformer2
import org.kp.mobile.core.aem.Immunizations
import org.kp.m.dashboard.caregaps.viewmodel.model.InfluenzaUiModel
import org.kp.m.dashboard.repository.local.EntitlementChecker

class FluCareGapsMapper(
    val kpSessionManager: SessionManager,
    private val killSwitchAndEntitlementRepository: EntitlementChecker
) : Transformer2<Immunizations, InfluenzaUiModel> {
    /**
     * A null influenza or fluShot leaves the titles empty and every link null, while both
     * visibility flags still come from entitlements.
     */
    override fun transform(from: Immunizations): InfluenzaUiModel {
        return with(from) {
            InfluenzaUiModel(
                pageTitle = influenza?.header.orEmpty(),
                header = influenza?.fluShot?.header.orEmpty(),
                isScheduleFluShotVisible = isAppointmentEligible(),
                isAlreadyReceivedFluShotVisible = killSwitchAndEntitlementRepository.isEntitledToMMRQuestionnaires(),
                findFluShot = influenza?.fluShot?.findFluShot,
                scheduleFluShot = influenza?.fluShot?.scheduleFluShot,
                alreadyReceivedFluShot = influenza?.fluShot?.alreadyReceivedFluShot,
                dontWantFluShot = influenza?.fluShot?.dontWantFluShot,
                aboutFluShot = influenza?.fluShot?.aboutFluShot
            )
        }
    }

    /**
     * With appointment entitlement, "KNW" always qualifies and "MID" qualifies only without
     * e-visit entitlement. Any other region gives false, and a "MID" user with e-visits also gets
     * false.
     */
    fun isAppointmentEligible() = killSwitchAndEntitlementRepository.isEntitledToMakeAnAppointment() &&
        (kpSessionManager.user.region == "KNW" || (kpSessionManager.user.region == "MID" && !killSwitchAndEntitlementRepository.isEntitledForEVisits()))
}
