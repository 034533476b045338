/*
 * Answers feature-gating questions and hands out slices of cached landing content. Each kill check
 * reads a named flag from KillSwitch. Entitlement checks go to EntitlementRepository or to the
 * local data source. Every content getter walks the same chain from the local data source's stored
 * AEM response down to landingScreen, so it returns whatever that response holds at call time.
 */
package org.kp.m.gmw.usecase

import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.gmw.repository.local.GmwLocalDataSource
import org.kp.m.gmw.repository.remote.responsemodel.LandingScreen
import org.kp.m.gmw.repository.remote.responsemodel.Pcp
import org.kp.m.gmw.repository.remote.responsemodel.ReviewContactInfo
import org.kp.m.gmw.repository.remote.responsemodel.ReviewMemberId
import org.kp.m.gmw.repository.remote.responsemodel.ScheduleAppointment
import org.kp.m.gmw.repository.remote.responsemodel.TransferPrescription
import org.kp.m.gmw.repository.remote.responsemodel.ViewBenefitSummary

class GmwLandingUseCaseImpl(
    private val gmwAemLocalRepoImpl: GmwLocalDataSource,
    private val killSwitch: KillSwitch,
    private val entitlementsManager: EntitlementRepository
) : GmwContentUseCases {

    /**
     * A feature counts as killed when its flag is not enabled; for example, a disabled "CARE_TEAM"
     * flag makes this return true.
     */
    override fun isCareTeamKilled() = !killSwitch.getFeatureEnabled("CARE_TEAM")
    override fun isContactInfoKilled() = !killSwitch.getFeatureEnabled("PNPref")
    override fun isDmcKilled() = !killSwitch.getFeatureEnabled("DMC")
    /**
     * Delegates straight to the local data source, with no kill-switch check of its own.
     */
    override fun isRxTransferEntitled() = gmwAemLocalRepoImpl.getGmwRxTransferEntitlementStatus()
    override fun getGMWContactInfoAEMContent(): ReviewContactInfo =
        gmwAemLocalRepoImpl.gmwLocalAEMResponse.guidedMemberWelcome.landingScreen.reviewContactInfo

    override fun getGMWPCDAEMContent(): Pcp =
        gmwAemLocalRepoImpl.gmwLocalAEMResponse.guidedMemberWelcome.landingScreen.pcp

    /**
     * Returns the whole landingScreen object, from which the other content getters each take one
     * field.
     */
    override fun getGMWProfileAEMContent(): LandingScreen =
        gmwAemLocalRepoImpl.gmwLocalAEMResponse.guidedMemberWelcome.landingScreen

    override fun getGmwBenefitSummaryAemContent(): ViewBenefitSummary =
        gmwAemLocalRepoImpl.gmwLocalAEMResponse.guidedMemberWelcome.landingScreen.benefitSummary

    override fun getGmwReviewMemberIdAemContent(): ReviewMemberId =
        gmwAemLocalRepoImpl.gmwLocalAEMResponse.guidedMemberWelcome.landingScreen.reviewMember

    override fun getGmwScheduleAppointmentAemContent(): ScheduleAppointment =
        gmwAemLocalRepoImpl.gmwLocalAEMResponse.guidedMemberWelcome.landingScreen.scheduleAppointment

    override fun getGmwTransferPresciptionAemContent(): TransferPrescription =
        gmwAemLocalRepoImpl.gmwLocalAEMResponse.guidedMemberWelcome.landingScreen.transferRx

    override fun isScheduleAppointmentKilled() = (
        killSwitch.getFeatureEnabled("HCO") &&
            killSwitch.getFeatureEnabled("APP_SAPP") &&
            killSwitch.getFeatureEnabled("APPCTR")
        )

    /**
     * Like the other kill checks, this inverts the flag, so a disabled "CC_EAB" reads as killed.
     */
    override fun isSelfFundedMemberBenefitSummaryKilled() =
        !killSwitch.getFeatureEnabled("CC_EAB")

    /**
     * True only when the member holds both entitlements for self; holding CNC_ELIGIBILITY_BENEFITS
     * alone gives false.
     */
    override fun isSelfFundedMemberEntitledBenefitSummary() =
        entitlementsManager.hasEntitlementForSelf(Entitlement.CNC_ELIGIBILITY_BENEFITS) &&
            entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES)
}
