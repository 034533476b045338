/*
 * Maps Immunizations content into a CovidBoosterUiModel by copying the covid19 booster fields and
 * setting button visibility. Text fields fall back to empty strings. Whether the schedule button
 * shows depends on appointment eligibility, which combines entitlements with the user's region.
 */
package org.kp.m.dashboard.caregaps.mapper

import org.kp.m.commons.SessionManager
import org.kp.m.commons.Transformer2
import org.kp.mobile.core.aem.Immunizations
import org.kp.m.dashboard.caregaps.viewmodel.model.CovidBoosterUiModel
import org.kp.m.dashboard.repository.local.EntitlementChecker

class Covid19CareGapsMapper(
    val kpSessionManager: SessionManager,
    private val killSwitchAndEntitlementRepository: EntitlementChecker
) : Transformer2<Immunizations, CovidBoosterUiModel> {
    /**
     * If any link in the covid19 chain is null, the titles are empty, the links are null and the
     * vaccination-record button is hidden.
     */
    override fun transform(from: Immunizations): CovidBoosterUiModel {
        return with(from) {
            CovidBoosterUiModel(
                pageTitle = covid19?.header.orEmpty(),
                header = covid19?.covid19Booster?.header.orEmpty(),
                isScheduleBoosterVisible = isAppointmentEligible(),
                scheduleBooster = covid19?.covid19Booster?.scheduleBooster,
                isViewVaccinationRecordVisible = covid19?.covid19Booster?.viewVaccinationRecord != null,
                viewVaccinationRecord = covid19?.covid19Booster?.viewVaccinationRecord,
                aboutBooster = covid19?.covid19Booster?.aboutBooster
            )
        }
    }

    /**
     * Requires appointment entitlement, and then either region "KNW" or no e-visit entitlement.
     * For example, a "MID" user entitled to both appointments and e-visits gets false.
     */
    fun isAppointmentEligible() = killSwitchAndEntitlementRepository.isEntitledToMakeAnAppointment() &&
        (kpSessionManager.user.region == "KNW" || !killSwitchAndEntitlementRepository.isEntitledForEVisits())
}
