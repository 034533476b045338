/*
 * Decides whether appointment features may be shown by combining three kinds of gate: named
 * kill-switch flags read from KillSwitch, entitlements from EntitlementRepository (per
 * relationship id, per logged-in guId or for the user themself), and feature access levels from
 * AccessLevelProvider, where only GRANTED counts as on. Most checks are AND chains of these reads,
 * evaluated on each call; the class keeps no mutable state of its own. The session manager
 * supplies the logged-in user's guId, region and proxy list, so results follow the current
 * session. A few checks hand off directly to AppointmentsModule or VideoVisitNavigationHandler.
 */
package org.kp.m.appts.data.killswitchentitlement

import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.commons.SessionManager
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region

class AppointmentFeatureGateImpl(
    val killSwitch: KillSwitch,
    val entitlementsManager: EntitlementRepository,
    val kpSessionManager: SessionManager,
    val appointmentsModule: AppointmentsModule,
    val videoVisitModule: VideoVisitNavigationHandler,
    val featureAccessManager: AccessLevelProvider
) : AppointmentEntitlements {

    /**
     * True when any of APP_CAPP, APP_SAPP or PVIS is on; || stops at the first enabled flag, so
     * later flags are not read.
     */
    private fun isCappSappOrPvisEnabled() =
        killSwitch.getFeatureEnabled("APP_CAPP") || isSAPPEnabled() || isPVISEnabled()

    /**
     * The ITINERARY_VIEW flag is waived for proxies. Example: with HCO on, ITINERARY_VIEW off and
     * APP_CAPP on, the result is false when isProxy is false and true when isProxy is true.
     */
    private fun isHcoItineraryOrCappEnabled(isProxy: Boolean): Boolean {
        return killSwitch.getFeatureEnabled("HCO")
                && (killSwitch.getFeatureEnabled("ITINERARY_VIEW") || isProxy)
                && isCAPPEnabled()
    }

    /**
     * The 3.0 check uses the logged-in user's guId, while the 1.0 check below takes no user and
     * needs both module checks to pass.
     */
    private fun isEvisit30Enabled() = appointmentsModule.isEVisit30Entitled(kpSessionManager.guId)

    private fun isEVisit10Enabled() = appointmentsModule.isEvisit10MobileEntitled() && appointmentsModule.isEvisit10EpicEntitled()

    private fun isPVISEnabled() = killSwitch.getFeatureEnabled("PVIS")

    /**
     * Reads the same APP_CAPP key that isCappSappOrPvisEnabled reads directly by string, so a
     * change to the key must be made in both places.
     */
    private fun isCAPPEnabled() = killSwitch.getFeatureEnabled("APP_CAPP")

    private fun isSAPPEnabled() = killSwitch.getFeatureEnabled("APP_SAPP")

    /**
     * Both entitlements are checked for the logged-in guId, never for a proxy; the HCO_FEATURES
     * lookup runs only if KP_SCHEDULE_APPOINTMENT is held.
     */
    override fun hasEntitledForAppointment(): Boolean {
        return entitlementsManager.hasEntitlement(
            kpSessionManager.guId,
            Entitlement.KP_SCHEDULE_APPOINTMENT
        ) &&
                entitlementsManager.hasEntitlement(
                    kpSessionManager.guId,
                    Entitlement.HCO_FEATURES
                )
    }

    /**
     * All three values are computed up front, so every lookup runs even when an earlier one
     * already decides the result; the user needs either eVisit version plus HCO_FEATURES.
     */
    override fun hasEntitledForEvisit(): Boolean {
        val isEVisit30Entitled = isEvisit30Enabled()
        val isEVisit10Entitled = isEVisit10Enabled()
        val hasHcoEntitlement = entitlementsManager.hasEntitlement(
            kpSessionManager.guId,
            Entitlement.HCO_FEATURES
        )
        return (isEVisit30Entitled || isEVisit10Entitled) && hasHcoEntitlement
    }

    /**
     * Uses the areHCOFeaturesEnabled property rather than the HCO key that other checks read by
     * name.
     */
    override fun isAppointmentCenterIsEnabled(): Boolean {
        return killSwitch.areHCOFeaturesEnabled && isAPPCTREnabled()
    }

    /**
     * Adds the APP_CAPP/APP_SAPP/PVIS requirement on top of the two gates in
     * isAppointmentCenterIsEnabled.
     */
    override fun isAppointmentCenterViewScheduleFeatureEnabled(): Boolean {
        return killSwitch.areHCOFeaturesEnabled && isAPPCTREnabled() && isCappSappOrPvisEnabled()
    }

    /**
     * Same entitlement as isConfirmNowEntitled, but the id here is non-null, so there is no null
     * guard.
     */
    override fun isAppointmentEntitledToConfirm(relationId: String): Boolean {
        return entitlementsManager.hasEntitlement(
            relationId,
            Entitlement.KP_CONFIRM_APPOINTMENT
        )
    }

    override fun isCheckInEntitled(relationshipId: String): Boolean =
        entitlementsManager.hasEntitlement(relationshipId, Entitlement.KP_SCHEDULE_PRECHECKIN)


    /**
     * A null relationshipId returns false before the repository is consulted.
     */
    override fun isConfirmNowEntitled(relationshipId: String?): Boolean {
        relationshipId ?: return false
        return entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.KP_CONFIRM_APPOINTMENT
        )
    }

    override fun isDualChoiceEnabled(): Boolean {
        return appointmentsModule.isDualChoiceFeatureEntitled()
    }

    /**
     * The nullable id goes straight to the repository, so null handling rests with hasEntitlement;
     * both entitlements must be held by the same relationship.
     */
    override fun isEBRescheduleEntitledAndFeatured(relationshipId: String?): Boolean {
        return entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.APPLICATION_FEATURES_ENTERPRISEBOOKING_RESCHEDULE
        ) && entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.ENTERPRISE_BOOKING_CARE_TEAM_CARD_VIEW
        )
    }

    /**
     * Both the ECI_VV_APPTDETAILS and HCO flags must be on; no entitlement or access level is
     * consulted.
     */
    override fun isEciKillSwitchFeatureEnable(): Boolean =
        killSwitch.getFeatureEnabled("ECI_VV_APPTDETAILS") && killSwitch.getFeatureEnabled(
            "HCO"
        )

    /**
     * The access level is read unconditionally, and the ECI_IM_HERE lookup happens only when
     * E_ARRIVAL is GRANTED.
     */
    override fun isEciVisibleInHeader(relationshipId: String?): Boolean {
        val featureEnable =
            featureAccessManager.getAccessLevel(Feature.E_ARRIVAL) == FeatureAccessLevel.GRANTED
        return featureEnable && entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.ECI_IM_HERE
        )
    }

    private fun isAPPCTREnabled() = killSwitch.getFeatureEnabled("APPCTR")

    /**
     * Needs four gates; APP_SAPP is read here by literal rather than through isSAPPEnabled, which
     * reads the same key.
     */
    override fun isEnterpriseBookingEnabled() =
        killSwitch.areHCOFeaturesEnabled && isAPPCTREnabled() && killSwitch.getFeatureEnabled(
            "APP_SAPP"
        ) && isENTERPRISEBOOKINGEnabled()

    /**
     * Differs from isEnterpriseBookingEnabled: it reads the HCO flag instead of
     * areHCOFeaturesEnabled, adds the APPT_RESCHL flag and does not require APP_SAPP.
     */
    override fun isEnterpriseBookingFeatureEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("HCO")
                && isENTERPRISEBOOKINGEnabled()
                && isRESCHEDULEOptionEnabled()
                && isAPPCTREnabled()
    }

    override fun isEnterpriseBookingProxySelectionEnabled(relationshipId: String): Boolean {
        return entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.PROXY_FEATURE_ENABLE_ENTITLEMENT_ENTERPRISE_BOOKING
        )
    }

    override fun isEntitledForAppEntryWayFinding(): Boolean {
        // Only the user themself is checked for the entitlement; proxies are not considered.
        return killSwitch.getFeatureEnabled("WYFND_FF") && entitlementsManager.hasEntitlementForSelf(
            Entitlement.WAY_FINDING_APP_ENTRY
        )
    }

    /**
     * Checks the user's own guId first; only if that fails are the proxies in proxyList scanned,
     * stopping at the first relationshipId that holds the entitlement. With an empty proxy list
     * the result is the self check alone.
     */
    override fun isEntitledForSelfOrAtleastOneProxy(entitlement: Entitlement): Boolean {
        return (entitlementsManager.hasEntitlementForWaitListOrReferral(
            kpSessionManager.guId,
            entitlement
        )) || kpSessionManager.userSession.proxyList.values.any {
            entitlementsManager.hasEntitlementForWaitListOrReferral(
                it.relationshipId,
                entitlement
            )
        }
    }

    override fun isFeatureDeprecated(featureKey: String, loggedInUserRegion: String): Boolean {
        return killSwitch.isFeatureDeprecated(featureKey, loggedInUserRegion)
    }

    /**
     * Entitlement is read before the access level, the reverse of isEciVisibleInHeader, so
     * E_ARRIVAL is read only when ECI_GEOLOCATION_DEEPLINKING is held.
     */
    override fun isGeolocationEntitled(relationshipId: String?): Boolean {
        return (entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.ECI_GEOLOCATION_DEEPLINKING
        )
                && featureAccessManager.getAccessLevel(Feature.E_ARRIVAL) == FeatureAccessLevel.GRANTED)
    }

    override fun isGetDirectionEnabled(): Boolean = killSwitch.getFeatureEnabled(
        "GET_DIR"
    )

    override fun isHcoFeatureEnabled(relationshipId: String): Boolean {
        return entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.HCO_FEATURES
        )
    }

    override fun isHealthClassEntitled(): Boolean {
        return entitlementsManager.hasEntitlement(
            kpSessionManager.guId,
            Entitlement.KP_MAKE_SCHEDULE_HEALTHCLASS_APPOINTMENT
        )
    }

    override fun isInviteGuestEnabledFor(visitTypeCID: String): Boolean {
        // Guest invites are only offered for visit type 1251
        return if (visitTypeCID.isNotKpBlank() && visitTypeCID == "1251") {
            // The content may be null; comparing with == true turns a missing content object,
            // missing scheduledGuestInvites or null isEnabled into false.
            val vvContent = videoVisitModule.getAEMConfigurationContent()
            vvContent?.scheduledGuestInvites?.isEnabled == true
        } else false
    }

    /**
     * Adds entitlements for the logged-in guId to the private HCO/ITINERARY_VIEW/APP_CAPP gate.
     * For a proxy, both the ITINERARY_VIEW flag and the ITINERARY_VIEW entitlement are waived, but
     * APPOINTMENT_API_CALLS is still required on the logged-in guId. Example: a proxy with HCO and
     * APP_CAPP on and APPOINTMENT_API_CALLS held gets true without any itinerary grant.
     */
    override fun isItineraryEnabled(isProxy: Boolean): Boolean {
        return isHcoItineraryOrCappEnabled(isProxy) &&
                (entitlementsManager.hasEntitlement(
                    kpSessionManager.guId,
                    Entitlement.ITINERARY_VIEW
                ) || isProxy) &&
                entitlementsManager.hasEntitlement(
                    kpSessionManager.guId,
                    Entitlement.APPOINTMENT_API_CALLS
                )
    }

    override fun isItineraryViewEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("ITINERARY_VIEW") &&
                entitlementsManager.hasEntitlement(
                    kpSessionManager.guId,
                    Entitlement.ITINERARY_VIEW
                )
    }

    /**
     * Returns true when the logged-in user lacks KP_SCHEDULE_APPOINTMENT, the inverse of the first
     * check in hasEntitledForAppointment.
     */
    override fun isKPScheduleAppointmentFeature(): Boolean {
        return !entitlementsManager.hasEntitlement(
            kpSessionManager.guId,
            Entitlement.KP_SCHEDULE_APPOINTMENT)
    }

    override fun isKillSwitchForHealthClassFeatureDisabled(): Boolean {
        // A proper name for this flag would be isKillSwitchForHealthClassFeatureEnabled
        return killSwitch.getFeatureEnabled("APP_SHCLASS")
    }

    /**
     * Only OFFICE appointments qualify; a null or any other type returns false without reading the
     * flag or the entitlement.
     */
    override fun isLocationInstructionsEnabled(type: AppointmentType?, relationshipId: String?): Boolean {
        return type == AppointmentType.OFFICE && killSwitch.getFeatureEnabled(
            "locationInstrs"
        ) && entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.LOCATION_INSTRUCTIONS
        )
    }

    override fun isMedReconEnable(): Boolean {
        val featureAccessLevel: FeatureAccessLevel =
            featureAccessManager.getAccessLevel(Feature.MEDICATION_RECONCILIATION)
        return featureAccessLevel == FeatureAccessLevel.GRANTED
    }

    /**
     * Access level, self entitlement and HCO/medRecon_apptMode flags are split across three
     * methods that do not call one another, so callers combine them.
     */
    override fun isMedReconEntitlementEnable(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.KP_RC_MEDICAL_RECONCILIATION)
    }

    override fun isMedicationReconciliationEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("HCO")
                && killSwitch.getFeatureEnabled("medRecon_apptMode")
    }

    override fun isMemberEntitledToViewManageAppointments(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES) &&
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_VIEW_MANAGE_APPOINTMENT)
    }

    override fun isMoreButtonRequired(): Boolean {
        // ncal holds true when the logged-in region is anything other than NORTHERN_CALIFORNIA.
        val ncal = Region.NORTHERN_CALIFORNIA != kpSessionManager.getLoggedInUserRegion()
        // and/or are infix Boolean functions, not short-circuit operators, so both proxy scans run
        // even when ncal is false. The result is true outside NORTHERN_CALIFORNIA when self or any
        // proxy has referrals history or waitlist.
        return ncal and (isEntitledForSelfOrAtleastOneProxy((Entitlement.KP_ENCOUNTER_REFERRALS_HISTORY))
                or isEntitledForSelfOrAtleastOneProxy((Entitlement.KP_ENCOUNTER_WAITLIST)))
    }

    override fun isMyChartEcheckinEnabled(relationshipId: String?): Boolean {
        return featureAccessManager.getAccessLevel(Feature.MYCHART_ECHECKIN) == FeatureAccessLevel.GRANTED && entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.MYCHART_ECHECKIN
        )
    }

    /**
     * Unlike the other MyChart checks, the entitlement is looked up for the session's selfProxy
     * proxyId rather than a passed relationship.
     */
    override fun isMyChartEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.MY_CHART_RESCHEDULE_APPOINTMENT) == FeatureAccessLevel.GRANTED &&
                entitlementsManager.hasEntitlement(
            kpSessionManager.userSession.selfProxy.proxyId,
            Entitlement.KP_MYCHART_APPOINTMENT_BOOKING
        )
    }

    override fun isMyChartImHereEnabled(relationshipId: String?): Boolean {
        return featureAccessManager.getAccessLevel(Feature.MYCHART_IM_HERE) == FeatureAccessLevel.GRANTED &&
                entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.MYCHART_IM_HERE
        )
    }

    override fun isMyChartQuestionnairesEnabled(relationshipId: String?): Boolean {
        return featureAccessManager.getAccessLevel(Feature.MYCHART_QUESTIONNAIRES) == FeatureAccessLevel.GRANTED && entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.MYCHART_QUESTIONNAIRES
        )
    }

    /**
     * Only VIDEO can pass; the access level is fetched before the type test, so it is read for
     * every type.
     */
    override fun isNCALAppointmentUXEnabled(type: AppointmentType?): Boolean {
        val featureAccessLevelNCAL = featureAccessManager.getAccessLevel(Feature.NCAL_APPOINTMENT_UX)
        return type == AppointmentType.VIDEO && featureAccessLevelNCAL == FeatureAccessLevel.GRANTED
    }

    /**
     * Each zoom type needs the shared NCAL_APPOINTMENT_ZOOM_VISITS access level, its own flag and
     * an entitlement, and one-on-one uses the second-phase entitlement instead of the VVE one.
     * Every other type, including null, returns true, so other appointment types are not blocked
     * here.
     */
    override fun isNCALZoomTypeEnabled(type: AppointmentType?, relationshipId: String?): Boolean {
        val featureAccessLevelNCALVisits = featureAccessManager.getAccessLevel(Feature.NCAL_APPOINTMENT_ZOOM_VISITS)
        return when (type) {
            AppointmentType.ZOOM_HEALTH_CLASS -> return featureAccessLevelNCALVisits == FeatureAccessLevel.GRANTED &&
                    killSwitch.getFeatureEnabled("zoomOnlineClass") &&
                    isVideoVisitEvolutionEntitled(relationshipId)
            AppointmentType.ZOOM_GROUP -> return featureAccessLevelNCALVisits == FeatureAccessLevel.GRANTED &&
                    killSwitch.getFeatureEnabled("ncalZoomGroupVisits") &&
                    isVideoVisitEvolutionEntitled(relationshipId)
            AppointmentType.ZOOM_ONE_ON_ONE -> return featureAccessLevelNCALVisits == FeatureAccessLevel.GRANTED &&
                    killSwitch.getFeatureEnabled("ncalZoomOneOnOne") &&
                    isSecondPhaseZoomVVEEntitled(relationshipId)
            else -> true
        }
    }

    /**
     * PVG and ApptQualtrics below each need areHCOFeaturesEnabled plus their own flag.
     */
    override fun isPVGEnabled(): Boolean {
        return killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("PVG")
    }

    override fun isQualtricsEnabled(): Boolean {
        return killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("ApptQualtrics")
    }

    override fun isQuestionnaireEnabled(): Boolean {
        return appointmentsModule.isQuestionnaireEnabled
    }

    override fun isRCSurgicalProcedureEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("RC_SURGICAL_PROCEDURE")
                && killSwitch.getFeatureEnabled("HCO")
    }

    /**
     * Chains the self entitlement, RECEIVE_CARE_FOR_SURGERY access and the two flags in
     * isRCSurgicalProcedureEnabled, with the flags read last.
     */
    override fun isRCSurgicalProcedureEntitledAndFeatured(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.KP_RC_SURGICAL_PROCEDURE)
                && featureAccessManager.getAccessLevel(Feature.RECEIVE_CARE_FOR_SURGERY) == FeatureAccessLevel.GRANTED
                && isRCSurgicalProcedureEnabled()
    }

    /**
     * True means the APPT_RESCHL flag is off.
     */
    override fun isRescheduleOptionKilled(): Boolean {
        return !isRESCHEDULEOptionEnabled()
    }

    override fun isScalRedesginEnabled(): Boolean {
        // Region is compared with the literal code SCA on kpSessionManager.user, not through the
        // Region enum used in isMoreButtonRequired.
        return (featureAccessManager.getAccessLevel(Feature.SCAL_APPOINTMENT_REDESIGN) == FeatureAccessLevel.GRANTED) && (kpSessionManager.user.region == "SCA")
    }

    /**
     * Checks access level and flag only; the matching entitlement is the separate
     * isSecondPhaseZoomVVEEntitled, which isNCALZoomTypeEnabled uses for one-on-one visits.
     */
    override fun isSecondPhaseZoomVVEEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.SECOND_PHASE_ZOOM_VVE) == FeatureAccessLevel.GRANTED && killSwitch.getFeatureEnabled(
            "secondPhaseZoomVVisits"
        )

    }

    override fun isSecondPhaseZoomVVEEntitled(relationshipId: String?): Boolean {
        return entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.KP_SECOND_PHASE_ZOOM_VVE_ENABLED
        )
    }

    override fun isSurgeryAppointmentsFeatureEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("HCO")
                && killSwitch.getFeatureEnabled("APP_SURG")
    }

    /**
     * This check and the instructions check below read only their own flags, with no HCO gate,
     * unlike isRCSurgicalProcedureEnabled.
     */
    override fun isSurgeryChecklistEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("RC_SURGICAL_PROCEDURE_GUIDES_CHECKLIST")
    }

    override fun isSurgeryGuidesAndInstructionsEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("RC_SURGICAL_PROCEDURE_GUIDES_INSTRUCTIONS")
    }

    private fun isENTERPRISEBOOKINGEnabled() =
        killSwitch.getFeatureEnabled("ENTERPRISE_BOOKING")

    private fun isRESCHEDULEOptionEnabled() =
        killSwitch.getFeatureEnabled("APPT_RESCHL")

    /**
     * Combines three kinds of gate: access level, the 3TIER_CHOICE flag and HCO_FEATURES for the
     * user themself.
     */
    override fun isThreeTierChoiceEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.THREE_TIER_CHOICE) == FeatureAccessLevel.GRANTED  && killSwitch.getFeatureEnabled(
            "3TIER_CHOICE"
        ) && entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES)
    }

    /**
     * The care-team entitlement is checked for the given relationship, but HCO_FEATURES is always
     * checked for the logged-in guId, so a proxy's result also depends on the user's own HCO
     * entitlement.
     */
    override fun isUserEntitledForEnterpriseBooking(relationshipId: String?): Boolean {
        return entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.ENTERPRISE_BOOKING_CARE_TEAM_CARD_VIEW
        ) && entitlementsManager.hasEntitlement(
            kpSessionManager.guId,
            Entitlement.HCO_FEATURES
        )
    }

    /**
     * Uses the same split as isUserEntitledForEnterpriseBooking: the card entitlement is checked
     * per relationship and HCO_FEATURES per logged-in guId.
     */
    override fun isUserEntitledForEnterpriseBookingHealthAssessment(relationshipId: String?): Boolean {
        return entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.HEALTH_ASSESSMENT_CARD_ENTERPRISE_BOOKING
        ) && entitlementsManager.hasEntitlement(
            kpSessionManager.guId,
            Entitlement.HCO_FEATURES
        )
    }

    override fun isUserEntitledForRescheduleOption(relationshipId: String?): Boolean {
        // A null relationshipId returns false without a repository lookup.
        relationshipId ?: return false

        return entitlementsManager.hasEntitlement(
            relationshipId,
            Entitlement.KP_RESCHEDULE_APPOINTMENT
        )
    }

    override fun isVideoVisitEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("HCO")
                && killSwitch.getFeatureEnabled("IVV")
    }

    override fun isVideoVisitEvolutionEnabled(): Boolean {
        // Reads the zoomGroupVisits flag, which is distinct from ncalZoomGroupVisits used in
        // isNCALZoomTypeEnabled.
        return featureAccessManager.getAccessLevel(Feature.VVE) == FeatureAccessLevel.GRANTED && killSwitch.getFeatureEnabled("zoomGroupVisits")
    }

    override fun isVideoVisitEvolutionEntitled(relationshipId: String?): Boolean {
        return entitlementsManager.hasEntitlement(relationshipId, Entitlement.KP_VVE_ZOOM_ENABLED)
    }

    override fun isViewManageAppointmentEnabled(): Boolean {
        // Checks flags only, unlike isMemberEntitledToViewManageAppointments, which checks only
        // entitlements.
        return killSwitch.areHCOFeaturesEnabled && isCAPPEnabled()
    }
}
