/*
 * Answers yes/no questions about which dashboard features the signed-in member may see. It
 * combines kill switch flags looked up by short string keys, entitlements checked for the session
 * guId, the self proxy id or a given relationship id, feature access levels, and flags read from
 * the appointments, urgent care and medical records modules. No results are cached in fields, so
 * every call reflects the current session and flags. Some checks build on others, such as chat on
 * the member service chat checks and MyChart on the global MyChart login entitlement. The polarity
 * of the results varies, since several methods return true when a feature is off.
 */
package org.kp.m.dashboard.usecase

import org.kp.m.appts.AppointmentsModule
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.isAppLanguageSpanish
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.findurgentcare.FindUrgentCareModule
import org.kp.m.medicalrecords.MmrModule
import org.kp.mdk.log.KaiserDeviceLog

class DashboardFeatureUseCase(
    private val killSwitch: KillSwitch,
    private val kpSessionManager: SessionManager,
    private val entitlementsManager: EntitlementRepository,
    private val appointmentModule: AppointmentsModule,
    private val findUrgentCareModule: FindUrgentCareModule,
    private val settingsManager: AppSettingsStore,
    private val featureAccessManager: AccessLevelProvider,
    private val kaiserDeviceLog: KaiserDeviceLog
) : DashboardFeatureFlags {

    override fun checkIsEntitlementForSelfRequestFailed(): Boolean {
        return kpSessionManager.isEntitlementForSelfRequestFailed
    }

    /**
     * Both the HCO group switch and the "DMC" switch must be on, so turning off either one hides
     * the feature.
     */
    override fun checkKillSwitchForDMC(): Boolean {
        return killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("DMC")
    }

    /**
     * The "HCO" switch gates whatever key is passed in, so for example "IMM" gives true only when
     * both "HCO" and "IMM" are enabled.
     */
    override fun checkKillSwitchForFeature(feature: String): Boolean {
        return killSwitch.getFeatureEnabled("HCO") && killSwitch.getFeatureEnabled(feature)
    }

    /**
     * Reads from the medical records module instance obtained with the device log, not from the
     * injected kill switch.
     */
    override fun checkKillSwitchForMedicalRecords(): Boolean {
        return MmrModule.getInstance(kaiserDeviceLog).isMyMedicalRecordEnabled
    }

    override fun checkKillSwitchForMessages(): Boolean {
        return killSwitch.getFeatureEnabled("MSG") && killSwitch.areHCOFeaturesEnabled
    }

    override fun checkKillSwitchForPharmacy(): Boolean {
        return killSwitch.getFeatureEnabled("RX")
    }

    override fun hasMemberServiceEntitlementEnabledForPharmacy(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.CHAT_WITH_PHARMACY)
    }

    /**
     * True means denied, as the negation of the direct schedule entitlement for the session guId.
     */
    override fun isAppointmentDeniedEntitlement(): Boolean {
        return !appointmentModule.hasEntitledForDirectSchedule(kpSessionManager.guId)
    }

    /**
     * Returns true when scheduling is unavailable, that is when either the appointments switch or
     * the schedule switch is off.
     */
    override fun isAppointmentScheduleKillSwitchIsEnabled(): Boolean {
        return !(appointmentModule.isAppointmentsEnabled && appointmentModule.isAppointmentsScheduleEnabled)
    }

    /**
     * True when the "MMC_BAC" flag is off, and the other Killed methods invert their flags the
     * same way.
     */
    override fun isBillsAndClaimsKilled(): Boolean {
        return !killSwitch.getFeatureEnabled("MMC_BAC")
    }

    /**
     * A Spanish-language app always reports not entitled, whatever the member service chat
     * entitlement says.
     */
    override fun isChatServicesIsNotEntitled(): Boolean {
        return isAppLanguageSpanish || !isMemberServiceChatIsEntitled()
    }

    override fun isChatWithDocEnabledForTeen(relId: String): Boolean {
        return entitlementsManager.hasEntitlementForUser(relId, Entitlement.KP_TEEN_CHAT_WITH_A_DOC)
    }

    /**
     * Applies the same language and entitlement test as isChatServicesIsNotEntitled and then also
     * requires the "MS_CHAT" switch, so all three must agree.
     */
    override fun isChatWithDoctorEnabled(): Boolean {
        return if (isAppLanguageSpanish || !isMemberServiceChatIsEntitled()) {
            false
        } else {
            isMemberServiceChatEnabled()
        }
    }

    override fun isCoverageAndBenefitsKilled(): Boolean {
        return !killSwitch.getFeatureEnabled("MMC_CAB")
    }

    override fun isDmcEntitled(relId: String): Boolean {
        return entitlementsManager.hasEntitlement(relId, Entitlement.KP_FINANCIAL_PLAN_VIEW_MEMBERSHIP_CARD)
    }

    /**
     * Returns at the first proxy other than self that has both the membership card view
     * entitlement and the HCO features entitlement. An empty proxy list gives false.
     */
    override fun isDmcEntitledForMinimumOneProxy(): Boolean {
        kpSessionManager.userSession.activeProxyListWithoutSelf.forEach {
            if (entitlementsManager.hasEntitlementForUser(
                    it.relationshipId,
                    Entitlement.KP_FINANCIAL_PLAN_VIEW_MEMBERSHIP_CARD
                ) &&
                entitlementsManager.hasEntitlement(it.relationshipId, Entitlement.HCO_FEATURES)
            ) {
                return true
            }
        }
        return false
    }

    override fun isEnterpriseBookingAnnualHealthEnabled(): Boolean {
        return appointmentModule.isEnterpriseBookingAnnualHealthEnabled
    }

    override fun isEnterpriseBookingEnabled(): Boolean {
        return appointmentModule.isEnterpriseBookingEnabled && appointmentModule.isAppointmentsEnabled
    }

    /**
     * Besides the care team card entitlement for guId, the stored experience configuration must
     * equal one of exactly two strings, so any other value gives false.
     */
    override fun isEnterpriseBookingEntitled(): Boolean {
        return entitlementsManager.hasEntitlement(
            kpSessionManager.guId,
            Entitlement.ENTERPRISE_BOOKING_CARE_TEAM_CARD_VIEW
        ) &&
            (settingsManager.getEnterPriseBookingAdobeExperienceConfiguration() == "enterprisebooking" || settingsManager.getEnterPriseBookingAdobeExperienceConfiguration() == "enterprisebookingwithcostestimation")
    }

    /**
     * Checks the booking entitlement against the self proxy id, and then the global MyChart login
     * entitlement through isEntitledForKPMyChartGlobal.
     */
    override fun isEntitledForKPMyChartAppointment(): Boolean {
        return entitlementsManager.hasEntitlement(
            kpSessionManager.userSession.selfProxy.proxyId,
            Entitlement.KP_MYCHART_APPOINTMENT_BOOKING
        ) && isEntitledForKPMyChartGlobal()
    }

    override fun isEntitledForKPMyChartGlobal(): Boolean {
        return entitlementsManager.hasEntitlement(
            kpSessionManager.userSession.selfProxy.proxyId,
            Entitlement.MYCHART_LOGIN_GLOBAL
        )
    }

    override fun isEntitledForMyChartCovidAppointment(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.MYCHART_COVID_VACCINE_APPOINTMENT)
    }

    /**
     * True when the feature is off, meaning either both appointments and find care are disabled,
     * or both eVisit30 and Evisit10 are disabled. For example, appointments off with find care on
     * and eVisit30 on gives false.
     */
    override fun isEvisitKillSwitchEnabled(): Boolean {
        return ((!appointmentModule.isAppointmentsEnabled) && (!findUrgentCareModule.isFindCareEnabled)) || ((!appointmentModule.isEVisit30Enabled) && (!appointmentModule.isEvisit10Enabled))
    }

    override fun isEvistIsEnabled(): Boolean {
        // Every condition is evaluated up front before being combined
        val isEVisit30Available =
            appointmentModule.isEVisit30Entitled(kpSessionManager.guId) && appointmentModule.isEVisit30Enabled
        // The Evisit10 path needs both the mobile and the Epic entitlement in addition to its
        // switch.
        val isEvisit10Available = appointmentModule.isEvisit10MobileEntitled &&
            appointmentModule.isEvisit10EpicEntitled && appointmentModule.isEvisit10Enabled
        val hasHcoEntitlement = entitlementsManager.hasEntitlement(kpSessionManager.guId, Entitlement.HCO_FEATURES)
        // Appointments count as available when the main switch is on and at least one of
        // view/cancel, schedule or past visit information is on.
        val isAppointmentsAvailable = appointmentModule.isAppointmentsEnabled && (appointmentModule.isAppointmentsViewCancelEnabled || appointmentModule.isAppointmentsScheduleEnabled || appointmentModule.isPastVisitInformationEnabled)
        // Either eVisit path is enough, but appointment availability and the HCO entitlement must
        // both hold.
        return (isEVisit30Available || isEvisit10Available) &&
            isAppointmentsAvailable &&
            hasHcoEntitlement
    }

    /**
     * All six switches must be on, so turning off any one of them, such as "PVIS", gives false.
     */
    override fun isFindCareNowKillSwitchEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("FindCareNow") &&
            killSwitch.getFeatureEnabled("APPCTR") &&
            killSwitch.getFeatureEnabled("APP_SAPP") &&
            killSwitch.getFeatureEnabled("APP_CAPP") &&
            killSwitch.getFeatureEnabled("PVIS") &&
            killSwitch.getFeatureEnabled("HCO")
    }

    override fun isGeoAlertEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("CRATIP")
    }

    /**
     * Uses the same appointment availability rule as isEvistIsEnabled but no entitlements. Here
     * true means the eVisit entry is usable.
     */
    override fun isGetCareEvisitKillSwitchEnabled(): Boolean {
        return (appointmentModule.isAppointmentsEnabled && (appointmentModule.isAppointmentsViewCancelEnabled || appointmentModule.isAppointmentsScheduleEnabled || appointmentModule.isPastVisitInformationEnabled)) &&
            (appointmentModule.isEvisit10Enabled || appointmentModule.isEVisit30Enabled)
    }

    override fun isKpathEntitlementEnabled(): Boolean {
        return appointmentModule.hasEntitledForAppointment(kpSessionManager.guId)
    }

    override fun isMedicaidKilled(): Boolean {
        return !killSwitch.getFeatureEnabled("MEDCD")
    }

    override fun isMedicalRecordDeprecated(): Boolean {
        // Deprecation of "MMR" is looked up for the current user's region.
        return killSwitch.isFeatureDeprecated("MMR", kpSessionManager.user.region)
    }

    override fun isMemberServiceChatEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("MS_CHAT")
    }

    override fun isMemberServiceChatIsEntitled(): Boolean {
        return entitlementsManager.hasEntitlement(kpSessionManager.guId, Entitlement.KP_MEMBER_SERVICE_CHAT)
    }

    /**
     * Applies three gates in order: access level GRANTED, the appointment center entitlement for
     * the self proxy, and the global MyChart entitlement. The && operator stops at the first one
     * that fails.
     */
    override fun isMyChartApptCenterEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.MYCHART_APPOINTMENT_CENTER) == FeatureAccessLevel.GRANTED &&
            entitlementsManager.hasEntitlement(
                kpSessionManager.userSession.selfProxy.proxyId,
                Entitlement.MYCHART_APPOINTMENT_CENTER
            ) && isEntitledForKPMyChartGlobal()
    }

    /**
     * Reads entitlements through hasEntitlementForSelf instead of the self proxy id that the other
     * MyChart checks use.
     */
    override fun isMyChartEVisitEntitled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.MYCHART_EVISIT_STATUS) == FeatureAccessLevel.GRANTED &&
            hasSelfEntitlement(Entitlement.MYCHART_LOGIN_GLOBAL) &&
            hasSelfEntitlement(Entitlement.E_VISIT_3_0_MC_MBL)
    }

    /**
     * Matches isEntitledForKPMyChartAppointment plus the feature access gate in front.
     */
    override fun isMyChartEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.MY_CHART_APPOINTMENT_BOOKING) == FeatureAccessLevel.GRANTED &&
            entitlementsManager.hasEntitlement(kpSessionManager.userSession.selfProxy.proxyId, Entitlement.KP_MYCHART_APPOINTMENT_BOOKING) && isEntitledForKPMyChartGlobal()
    }

    override fun isMyChartFeatureEntitled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.MYCHART_LOGIN_GLOBAL)
    }

    override fun isPreventiveCareFilterFeatureEnable(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.PREVENTIVE_CARE_CAREGAP_FILTER) == FeatureAccessLevel.GRANTED
    }

    override fun isSmartCareAssessmentEntitled(): Boolean {
        return hasSelfEntitlement(Entitlement.SMART_CARE_ASSESSMENT) &&
            hasSelfEntitlement(Entitlement.HCO_FEATURES) &&
            hasSelfEntitlement(Entitlement.KP_SCHEDULE_APPOINTMENT)
    }

    /**
     * True when the HCO group is off or the "VUC" switch is off.
     */
    override fun isSmartCareAssessmentKilled(): Boolean {
        return (!killSwitch.areHCOFeaturesEnabled) || (isVucKilled)
    }

    override fun isVaccineRecordEnabled(): Boolean {
        return (killSwitch.getFeatureEnabled("IMM") && killSwitch.getFeatureEnabled("HCO"))
    }

    override fun isVaccineRecordEntitled(): Boolean {
        return (hasSelfEntitlement(Entitlement.HCO_FEATURES) && hasSelfEntitlement(Entitlement.KP_IMMUNIZATIONS))
    }

    override fun isVideoVisitNowEnabled(): Boolean {
        return appointmentModule.isAppointmentsEnabled && appointmentModule.isVideoVisitNowEnabled
    }

    private fun hasSelfEntitlement(entitlement: Entitlement): Boolean {
        return entitlementsManager.hasEntitlementForSelf(entitlement)
    }

    /**
     * Inverted flag that is true when the "VUC" switch is off, and it is read again on each
     * access.
     */
    private val isVucKilled: Boolean
        get() = !killSwitch.getFeatureEnabled("VUC")
}
