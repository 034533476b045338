/*
 * Answers whether appointment features are on for the current user by combining kill-switch flags,
 * per-user entitlements, feature access levels and app settings. Every check reads its sources at
 * call time and caches nothing, so results follow the current session and flags. Most flag checks
 * AND the master `areHCOFeaturesEnabled` gate with one named feature flag. Entitlement checks are
 * keyed by session ids (`guId`, the self proxy's relationship id or proxy id), so a user session
 * must exist before any of them is called.
 */
package org.kp.m.appts.domain

import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel

class AppointmentFeatureChecker2(private val featureAccessManager: AccessLevelProvider,
                                private val killSwitchEntitlementRepository: AppointmentEntitlements,
                                private val killSwitch : KillSwitch,
                                private val entitlementsManager: EntitlementRepository,
                                private val kpSessionManager: SessionManager,
                                private val settingsManager: AppSettingsStore,
                                private val kaiserDeviceLog: KaiserDeviceLog) : AppointmentFeatureChecker {

    /**
     * Builds the checker behind the `AppointmentFeatureChecker` interface. The
     * `appointmentsKillSwitchAndEntitlementRepository` argument becomes the
     * `killSwitchEntitlementRepository` property.
     */
    companion object FeatureCheckerFactory {
        @Suppress("LongParameterList")
        fun create(featureAccessManager: AccessLevelProvider,
                   appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
                   killSwitch: KillSwitch,
                   entitlementsManager: EntitlementRepository,
                   kpSessionManager: SessionManager,
                   settingsManager: AppSettingsStore,
                   kaiserDeviceLog: KaiserDeviceLog) : AppointmentFeatureChecker {
            return AppointmentFeatureChecker2(featureAccessManager=featureAccessManager,
                killSwitchEntitlementRepository=appointmentsKillSwitchAndEntitlementRepository,
                killSwitch=killSwitch,
                entitlementsManager=entitlementsManager,
                kpSessionManager=kpSessionManager,
                settingsManager=settingsManager,
                kaiserDeviceLog = kaiserDeviceLog)
        }
    }

    /**
     * Re-read from the session on each access, so after a user switch it reflects the new self
     * proxy.
     */
    private val selfRelationshipId: String
        get() = kpSessionManager.userSession.selfProxy.relationshipId

    /**
     * Both eVisit flags, this one and EVI3 below, are ignored unless the master HCO gate is also
     * on.
     */
    private val isEvi1FeatureEnabled: Boolean
        get() = killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("EVI1")

    private val isEvi3FeatureEnabled: Boolean
        get() = killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("EVI3")

    /**
     * Creating appointments needs both the HCO gate and the APP_SAPP flag.
     */
    override fun canCreateNewAppointmentFeatureEnabled(): Boolean =
        killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("APP_SAPP")

    override fun isCheckInEntitled(relationId: String): Boolean {
        return entitlementsManager.hasEntitlement(relationId, Entitlement.KP_SCHEDULE_PRECHECKIN)
    }

    /**
     * All three conditions must hold, and `&&` short-circuits, so the repository and settings are
     * read only once access is GRANTED. The settings value must exactly match one of the two
     * strings. For example, "enterprisebookingwithcostestimation" passes, while any other value
     * fails.
     */
    override fun isEnterpriseBookingEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.ENTERPRISE_BOOKING) == FeatureAccessLevel.GRANTED &&
            killSwitchEntitlementRepository.isUserEntitledForEnterpriseBooking(selfRelationshipId) &&
            (settingsManager.getEnterPriseBookingAdobeExperienceConfiguration() == "enterprisebooking" ||
                settingsManager.getEnterPriseBookingAdobeExperienceConfiguration() == "enterprisebookingwithcostestimation")
    }

    /**
     * Returns true only when access is GRANTED but the repository reports booking disabled. If
     * access is not granted, this returns false even though booking is also not enabled.
     */
    override fun isEnterpriseBookingKilled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.ENTERPRISE_BOOKING) == FeatureAccessLevel.GRANTED && !killSwitchEntitlementRepository.isEnterpriseBookingEnabled()
    }

    /**
     * Returns true if either the EVI1 or the EVI3 check passes.
     */
    override fun isEvisitFeatureEnabled(): Boolean = isEvi1FeatureEnabled || isEvi3FeatureEnabled

    /**
     * Unlike most checks here, this one and the health-class check below skip the master HCO gate.
     */
    override fun isFindCareNowKillSwitchEnabled(): Boolean = killSwitch.getFeatureEnabled("FindCareNow")

    override fun isHealthClassKillSwitchEnabled(): Boolean = killSwitch.getFeatureEnabled("APP_SHCLASS")

    /**
     * Both entitlements are checked against the session `guId`. Missing either one denies
     * creation.
     */
    override fun isMemberEntitledToCreateAppointments(): Boolean {
        return entitlementsManager.hasEntitlement(kpSessionManager.guId, Entitlement.KP_SCHEDULE_APPOINTMENT)
            && entitlementsManager.hasEntitlement(kpSessionManager.guId, Entitlement.HCO_FEATURES)
    }


    override fun isMemberEntitledToEvisit(): Boolean {
        // The module instance is fetched again for each flag, passing the device log each time.
        val isMemberEntitledToEvisit30 = AppointmentsModule.getInstance(kaiserDeviceLog).isEVisit30Entitled(kpSessionManager.guId)
        val isMemberEntitledToEvisit10 = AppointmentsModule.getInstance(kaiserDeviceLog).isEvisit10MobileEntitled && AppointmentsModule.getInstance(kaiserDeviceLog).isEvisit10EpicEntitled

        val isMemberEntitledToHCO = entitlementsManager.hasEntitlement(kpSessionManager.guId, Entitlement.HCO_FEATURES)

        // HCO entitlement is always required. For example, eVisit 3.0 alone plus HCO gives true,
        // but eVisit 1.0 mobile without eVisit 1.0 Epic and no eVisit 3.0 gives false.
        return ((isMemberEntitledToEvisit30 || isMemberEntitledToEvisit10) && isMemberEntitledToHCO)

    }

    /**
     * Unlike the other entitlement checks, this one uses the self proxy's `proxyId`. Both MyChart
     * entitlements and GRANTED access are required.
     */
    override fun isMyChartEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.MY_CHART_APPOINTMENT_BOOKING) == FeatureAccessLevel.GRANTED
            && entitlementsManager.hasEntitlement(kpSessionManager.userSession.selfProxy.proxyId, Entitlement.KP_MYCHART_APPOINTMENT_BOOKING)
            && entitlementsManager.hasEntitlement(kpSessionManager.userSession.selfProxy.proxyId, Entitlement.MYCHART_LOGIN_GLOBAL)
    }

    override fun isNCalUser(): Boolean = kpSessionManager.user.isNCalUser

    override fun isPastVisitEntitled(): Boolean = entitlementsManager.hasEntitlement(kpSessionManager.guId, Entitlement.KP_ENCOUNTER_PAST_VISIT_LIST)

    override fun isPastVisitFeatureEnabled(): Boolean = killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("PVIS")

    override fun isReferralsEnabled(): Boolean = killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("Referrals")

    override fun isScalRedesignEnable(): Boolean = killSwitchEntitlementRepository.isScalRedesginEnabled()

    override fun isViewManageAppointmentEnabled(): Boolean = killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("APP_CAPP")

    override fun isWaitListEnabled(): Boolean = killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("Waitlist")
}
