/*
 * Decides which preventive care gaps and health info cards a member or proxy may see, combining
 * feature access levels from AccessLevelProvider, kill switch and entitlement answers from
 * EntitlementChecker, and session state from SessionManager. The main path is
 * filterNativePreventiveCareGaps: it yields nothing for care-away-from-home users, optionally
 * folds immunization gaps into one synthetic bundled gap, sorts by display score, and then passes
 * each gap through either a URL-based or a care-gap-number-based filter, chosen by a feature flag.
 * Small entitlement predicates such as isEnableForAppointment, isHCOenable and isPAPEnabled are
 * composed by those filters and also exposed through PreventiveCareFeatures. Some filters change
 * text fields on the gap objects they return instead of copying them.
 */
package org.kp.m.dashboard.preventivecare.usecase

import org.kp.m.commons.SessionManager
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.BundlingTypeForCareGap
import org.kp.mobile.core.aem.HealthInfoCard
import org.kp.m.dashboard.preventivecare.model.CareGaps
import org.kp.m.dashboard.preventivecare.model.CareGapsBundles
import org.kp.m.dashboard.preventivecare.model.HealthInfoData
import org.kp.m.dashboard.preventivecare.model.PreventiveCareActionUrl
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapDetail
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.util.replaceList
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.proxy.ProxyRelation
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.isCareAwayFromHome

/***************************************************************************************
 * Filter for Preventive Care Gaps.
 *
 * PreventiveCareGapFilter class handles operations for knowing care gaps and filter based on entitlements.
 ***************************************************************************************/
class PreventiveCareGapFilter(
    private val kpSessionManager: SessionManager,
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val featureAccessManager: AccessLevelProvider
) : PreventiveCareFeatures {

    companion object {
        /**
         * Used with replaceList and an empty replacement on each immunization gap name, so the
         * bundled text lists names without these words.
         */
        private val immunizationKeywords =
            listOf("immunization", "due", "vacuna contra la", "vacuna contra el")
    }

    /**
     * All three must hold: the proxy selection feature is granted, the self proxy is not a teen,
     * and the sorted proxy list has at least two entries; a list of size 1 always hides the
     * picker.
     */
    override fun isProxyPickerVisible(): Boolean =
        isProxyPickerFeatureEnable && !this.kpSessionManager.userSession.selfProxy.isTeen && this.kpSessionManager.userSession.sortedProxyList.size >= 2

    val isProxyPickerFeatureEnable: Boolean
        get() = this.featureAccessManager.getAccessLevel(Feature.PREVENTIVE_CARE_PROXY_SELECTION) == FeatureAccessLevel.GRANTED

    override fun getRelationShipId(): String?
        {
            val activeProxyListWithoutSelf = this.kpSessionManager.userSession.activeProxyListWithoutSelf
            // The self proxy id is returned only when there are no active proxies other than self;
            // with any other active proxy the result is null.
            return if (activeProxyListWithoutSelf.isNullOrEmpty()) {
                this.kpSessionManager.userSession.selfProxy.proxyId
            } else {
                null
            }
        }

    override fun isCOCareGapEnable(): Boolean =
        featureAccessManager.getAccessLevel(Feature.CO_PREVENTIVE_CARE_GAPS)
                .let {
                    // Every access level other than GRANTED maps to false.
                    when (it) {
                        FeatureAccessLevel.GRANTED -> true
                        else -> false
                    }
                }

    override fun filterNativePreventiveCareGaps(
        preventiveCareGapDetails: List<PreventiveCareGapDetail>,
        proxyUserId: String,
        bundlingTypeForCareGaps: List<BundlingTypeForCareGap>?
    ): List<PreventiveCareGapDetail> {
        // The arguments are swapped inside compareValues, so higher careGapDisplayScore sorts
        // first; scores 5, 9, 2 become 9, 5, 2.
        val compareObject = kotlin.Comparator { o1: PreventiveCareGapDetail, o2: PreventiveCareGapDetail ->
            compareValues(o2.careGapDisplayScore, o1.careGapDisplayScore)
        }

        // Stays empty for care-away-from-home users, so they get an empty result whatever the
        // input.
        val filteredCareGaps = mutableListOf<PreventiveCareGapDetail>()
        // Don't show care gaps to CAH user
        if (!kpSessionManager.user.isCareAwayFromHome()) {
            // if group name is same for aem and API, bundle care gaps
            if (bundlingTypeForCareGaps.isNullOrEmpty() || !isCareGapBundleFeatureEnable()) {
                // Without AEM bundling entries, or with the bundle feature off, gaps pass through
                // unbundled.
                filteredCareGaps.addAll(preventiveCareGapDetails)
            } else {
                // A copy is handed over because bundleCareGaps removes bundled gaps from the list
                // it receives; the caller's list is left as it was.
                filteredCareGaps.addAll(bundleCareGaps(bundlingTypeForCareGaps, preventiveCareGapDetails.toMutableList()))
            }
        }
        // sort care gaps
        if (filteredCareGaps.size > 1) {
            // Sorting runs after bundling, so a bundle is placed by the score it took from its
            // first member, not by the highest member score.
            filteredCareGaps.sortWith(compareObject)
        }
        // filterCareGaps appends in iteration order, so the descending-score order survives
        // filtering.
        return filterCareGaps(filteredCareGaps, proxyUserId)
    }


    /***************************************************************************************
     * bundleCareGaps function
     *
     * param: list of aem bundling object and native care gaps
     * return filtered and manipulated list of native care gaps
     ***************************************************************************************/
    private fun bundleCareGaps(
        bundlingTypeForCareGaps: List<BundlingTypeForCareGap>,
        preventiveCareGapDetails: MutableList<PreventiveCareGapDetail>
    ): MutableList<PreventiveCareGapDetail> {
        val filteredCareGaps = mutableListOf<PreventiveCareGapDetail>()
        // For each AEM group, gaps with the same groupName are gathered; they are removed from the
        // working list only when a bundle is actually produced. Example: AEM [immunization], gaps
        // [A imm, B imm, C other] gives [bundle(A, B), C].
        for (aemObject in bundlingTypeForCareGaps) {
            val ctaGaps = mutableListOf<PreventiveCareGapDetail>()
            for (ctaGapObj in preventiveCareGapDetails) {
                if (ctaGapObj.groupName == aemObject.groupName) {
                    ctaGaps.add(ctaGapObj)
                }
            }
            // Null for every non-immunization group and for an immunization group with no matching
            // gaps, so those gaps stay in the working list unbundled.
            val bundleObj = createCareGapBundle(aemObject, ctaGaps)
            bundleObj?.let {
                // remove bundled cta gaps from nativeCareGaps list
                preventiveCareGapDetails.removeAll(ctaGaps)
                filteredCareGaps.add(it)
            }
        }
        // add filtered remaining gaps to bundled gaps list
        filteredCareGaps.addAll(preventiveCareGapDetails)
        return filteredCareGaps
    }

    /* only the immunization group is bundled */
    private fun createCareGapBundle(
        bundlingTypeForCareGap: BundlingTypeForCareGap,
        filteredNativeCareGaps: List<PreventiveCareGapDetail>
    ): PreventiveCareGapDetail? =
        if (bundlingTypeForCareGap.groupName == CareGapsBundles.IMMUNIZATION.careGapsGroupName) {
            // Returns null when the list is empty, because the loop never creates a bundle.
            createImmunizationBundle(bundlingTypeForCareGap, filteredNativeCareGaps)
        } else {
            null
        }

    /***************************************************************************************
     * createImmunizationBundle function
     *
     * param: bundling Object and selective native care gaps
     * return bundled native care gap
     ***************************************************************************************/
    private fun createImmunizationBundle(
        bundlingTypeForCareGap: BundlingTypeForCareGap,
        filteredNativeCareGaps: List<PreventiveCareGapDetail>
    ): PreventiveCareGapDetail? {
        // The first gap creates the bundle; each later gap only appends its name, so the list is
        // read in the order bundleCareGaps collected it.
        var bundledCta: PreventiveCareGapDetail? = null
        for (gapObj in filteredNativeCareGaps) {
            // Immunization keywords are removed and the rest is trimmed before the name is used in
            // the bundle text.
            var gapName = gapObj.careGapName?.replaceList(immunizationKeywords, "")
            gapName = gapName?.trim()
            if (bundledCta == null) {
                // modify subheader count
                val subHeader =
                    if (filteredNativeCareGaps.size > 1) {
                        // With more than one gap every '#' in the sub header becomes the gap count
                        // (three gaps turn '#' into '3'); a single gap uses singleCareGapSubHeader
                        // instead.
                        bundlingTypeForCareGap.careGapsSubHeader.replace(
                            "#",
                            filteredNativeCareGaps.size.toString(),
                            false
                        )
                    } else {
                        bundlingTypeForCareGap.singleCareGapSubHeader
                    }
                // The bundled gap points at the appointment scheduling path, keeps the member
                // count in bundleItemCount and borrows the display score of the first member in
                // list order.
                bundledCta = PreventiveCareGapDetail(
                    callToActionUrl = "/secure/appointments/schedule",
                    careGapTitle = bundlingTypeForCareGap.header,
                    callToActionText = "",
                    ctaText = "$subHeader $gapName",
                    groupName = CareGapsBundles.IMMUNIZATION.careGapsGroupName,
                    bundleItemCount = filteredNativeCareGaps.size,
                    careGapDisplayScore = filteredNativeCareGaps[0].careGapDisplayScore
                )
            } else {
                // Later names are joined with commas, so gaps named Flu, Tdap and HPV give ctaText
                // "<subHeader> Flu, Tdap, HPV".
                bundledCta.ctaText += ", $gapName"
            }
        }
        return bundledCta
    }

    /*This function is for filter care gap data*/
    private fun filterCareGaps(
        nativeCareGaps: List<PreventiveCareGapDetail>,
        proxyUserId: String
    ): List<PreventiveCareGapDetail> {
        val filteredCareGaps = mutableListOf<PreventiveCareGapDetail>()
        // The filter feature flag is read once per gap, inside the loop.
        nativeCareGaps.forEach { preventiveCareGapDetail ->
            val filterCareGap = if (featureAccessManager.getAccessLevel(Feature.PREVENTIVE_CARE_CAREGAP_FILTER) ==
                FeatureAccessLevel.GRANTED
            ) {
                filterByActionUrl(preventiveCareGapDetail)
            } else {
                filterByCareGapNumber(preventiveCareGapDetail, proxyUserId)
            }
            // A null from either filter drops the gap; a non-null result may be the same object
            // with some texts blanked.
            filterCareGap?.let {
                filteredCareGaps.add(it)
            }
        }
        return filteredCareGaps
    }

    /*filter based on call to action url*/
    private fun filterByActionUrl(it: PreventiveCareGapDetail) =
        when (PreventiveCareActionUrl.getPreventiveCareType(it.callToActionUrl ?: "")) {
            PreventiveCareActionUrl.APPOINTMENT -> {
                filterAppointment(it)
            }
            PreventiveCareActionUrl.PERSONAL_ACTION_PLAN -> {
                filterPersonalActionPlan(it)
            }

            PreventiveCareActionUrl.QUESTIONNAIRE -> {
                filterQuestionnaire(it)
            }

            PreventiveCareActionUrl.DEFAULT -> {
                filterDefault(it)
            }
        }

    /*filter based on care gap number*/
    private fun filterByCareGapNumber(item: PreventiveCareGapDetail, proxyUserId: String) =
        if (item.groupName == CareGapsBundles.IMMUNIZATION.careGapsGroupName) {
            item
        } else if (CareGaps.MAMMOGRAM.careGaps.contains(item.careGapNumber) && isEnableForAppointment(proxyUserId)) {
            item
        } else if (CareGaps.FLU_VACCINE.careGaps.contains(item.careGapNumber)) {
            filterFluVaccine(item, proxyUserId)
        } else if (CareGaps.CERVICAL_CARE_GAP.careGaps.contains(item.careGapNumber)) {
            filterCervical(item, proxyUserId)
        } else if (CareGaps.PAP_COLORECTAL.careGaps.contains(item.careGapNumber)) {
            filterPapColorectal(item, proxyUserId)
        } else if (CareGaps.BLOOD_PRESSURE.careGaps.contains(item.careGapNumber)) {
            filterBloodPressure(item, proxyUserId)
        } else if (CareGaps.COVID_19_VACCINE.careGaps.contains(item.careGapNumber) ||
            CareGaps.NW_CARE_GAPS.careGaps.contains(item.careGapNumber)
        ) {
            item
        } else if (CareGaps.SOCIAL_HEALTH_REVIEW.careGaps.contains(item.careGapNumber) && isQuestionnaireSubTextShown(
                proxyUserId
            )
        ) {
            item
        } else {
            // Numbers not in any listed group are dropped.
            null
        }

    /*Only HCO user can see this*/
    fun filterPapColorectal(item: PreventiveCareGapDetail, proxyUserId: String): PreventiveCareGapDetail? {
        val loggedInUserRegion = kpSessionManager.loggedInUserRegion
        // Kept when the user is in NORTH_WEST with appointment access, or outside NORTH_WEST with
        // PAP access; a NORTH_WEST user with PAP but no appointment access gets null.
        return if (!(loggedInUserRegion == Region.NORTH_WEST && isEnableForAppointment(
                proxyUserId
            ))
            &&
            !(loggedInUserRegion != Region.NORTH_WEST && isPAPEnabled(proxyUserId))
        ) {
            null
        } else {
            item
        }
    }

    /*Blood pressure care gap needs HCO and PAP to be enabled*/
    fun filterBloodPressure(item: PreventiveCareGapDetail, proxyUserId: String) =
        if (!isHCOenable(proxyUserId) || !isPAPEnabled(proxyUserId)) {
            null
        } else {
            item
        }

    /* for NW users without appointment access the call to action text is blank, cta text is blank if questionnaires are not shown */
    private fun filterFluVaccine(item: PreventiveCareGapDetail, proxyUserId: String): PreventiveCareGapDetail {
        // The gap is changed in place, so the object in the caller's list also loses its
        // callToActionText.
        if (this.kpSessionManager.loggedInUserRegion == Region.NORTH_WEST &&
            !isEnableForAppointment(proxyUserId)
        ) {
            item.callToActionText = ""
        }
        // ctaText is cleared whenever questionnaire sub text is not shown, in any region.
        if (!isQuestionnaireSubTextShown(proxyUserId)) {
            item.ctaText = ""
        }
        return item
    }

    /***************************************************************************************
     * filterCervical Function
     *
     * param: careGapDetail: PreventiveCareGapDetail object ,proxyUserId:String
     *
     * return the care gap if cervical care is enabled, else null.
     ***************************************************************************************/
    private fun filterCervical(careGapDetail: PreventiveCareGapDetail, proxyUserId: String): PreventiveCareGapDetail? {
        // hasPap is true when the URL has no '#' and also when the URL is null, since a null
        // contains result falls back to false before negation.
        val hasPap = !(careGapDetail.callToActionUrl?.contains("#") ?: false)
        // With hasPap the appointment checks decide; without it the PAP checks decide.
        return if (isCervicalEnable(hasPap, proxyUserId)) {
            careGapDetail
        } else {
            null
        }
    }

    fun filterAppointment(it: PreventiveCareGapDetail) =
        if (killSwitchAndEntitlementRepository.isKilledForPreventiveAppointment()) {
            it
        } else {
            null
        }

    /**
     * Drops gaps with a blank name, and gaps whose ctaText, callToActionText and callToActionUrl
     * are all blank.
     */
    fun filterDefault(it: PreventiveCareGapDetail) =
        if (it.careGapName.isKpBlank()) {
            // filter out care gaps with blank care gap names
            null
        } else if (it.ctaText.isKpBlank() && isBlankCtaGap(it)) {
            // filter out care gaps with blank cta text and no call to action
            null
        } else {
            it
        }

    fun filterQuestionnaire(it: PreventiveCareGapDetail) =
        if (killSwitchAndEntitlementRepository.isKilledForProxyMMRQuestionnaires()) {
            it
        } else {
            null
        }

    fun filterPersonalActionPlan(it: PreventiveCareGapDetail) =
        if (killSwitchAndEntitlementRepository.isPAPEnabled() && killSwitchAndEntitlementRepository.isHCOFeatureEnabled()) {
            it
        } else {
            null
        }

    private fun isBlankCtaGap(careGapDetail: PreventiveCareGapDetail): Boolean {
        return careGapDetail.callToActionText.isKpBlank() && careGapDetail.callToActionUrl.isKpBlank()
    }

    fun isQuestionnaireSubTextShown(relId: String): Boolean {
        // Needs both the global questionnaire flag and the entitlement for the given relationship
        // id.
        return killSwitchAndEntitlementRepository.isKilledForProxyMMRQuestionnaires() && killSwitchAndEntitlementRepository.isEntitledForProxyMMRQuestionnaires(
            relId
        )
    }

    override fun isCervicalEnable(hasPap: Boolean, guId: String): Boolean {
        return if (hasPap) isEnableForAppointment(guId) else isPAPEnabled(guId)
    }

    override fun isEnableForAppointment(proxyUserId: String): Boolean {
        // All four checks must pass, evaluated left to right with short-circuit, so later
        // repository calls are skipped once one fails.
        return this.killSwitchAndEntitlementRepository.isHCOFeatureEnabled() &&
            this.killSwitchAndEntitlementRepository.isHCOEntitledForProxy(proxyUserId) &&
            this.killSwitchAndEntitlementRepository.isMammogramEnable() &&
            this.killSwitchAndEntitlementRepository.isEntitleForPreventiveCareGapAppointment(proxyUserId)
    }

    override fun isHCOenable(relId: String): Boolean {
        return this.killSwitchAndEntitlementRepository.isHCOEntitledForProxy(relId) &&
            this.killSwitchAndEntitlementRepository.isHCOFeatureEnabled()
    }

    override fun isOPAPPromoVisible(hasPap: Boolean, proxyUserId: String): Boolean {
        // Reduces to HCO access and (PAP access or no hasPap): with HCO, PAP off and hasPap true
        // the promo is hidden; with hasPap false it shows.
        return isHCOenable(proxyUserId) && (!(hasPap || isPAPEnabled(proxyUserId)) || isPAPEnabled(proxyUserId))
    }

    override fun isPAPEnabled(proxyUserId: String?): Boolean {
        // A null or empty id returns false before any repository call; otherwise HCO access, the
        // proxy PAP entitlement and the PAP flag must all hold.
        return proxyUserId != null && proxyUserId.isNotEmpty() && this.isHCOenable(proxyUserId) && this.killSwitchAndEntitlementRepository.isEntitledForProxyPAP(
            proxyUserId
        ) && this.killSwitchAndEntitlementRepository.isPAPEnabled()
    }

    override fun isHCREnabled(proxyUserId: String?): Boolean {
        // Same null and empty guard as isPAPEnabled, followed by the proxy HCR entitlement and the
        // global HCR flag.
        return proxyUserId != null && proxyUserId.isNotEmpty() && killSwitchAndEntitlementRepository.isEntitledForHCR(
            proxyUserId
        ) &&
            killSwitchAndEntitlementRepository.isHCREnabled()
    }

    fun isProxyEnableForTestResult(relId: String): Boolean {
        return this.killSwitchAndEntitlementRepository.isUserEntitledForTestResult(relId) &&
            this.killSwitchAndEntitlementRepository.isTestResultFeatureAvailable()
    }

    fun isProxyEnableForImmunitization(relId: String): Boolean {
        return this.killSwitchAndEntitlementRepository.isUserEntitledForImmunization(relId) &&
            this.killSwitchAndEntitlementRepository.isImmunizationFeatureAvailable()
    }

    override fun isTeenProxy(proxyUserId: String?): Boolean {
        val delegatesMap = this.kpSessionManager.userSession.getDelegatesMap()
        // An empty delegates map, an id that is not a key, or a null id all give false.
        if (delegatesMap.isEmpty()) {
            return false
        }
        val list = delegatesMap[proxyUserId]
        // True if any delegate entry under this id has a relation matching ProxyRelation.TEEN.
        return list?.any { teen -> ProxyRelation.TEEN.isRelated(teen.relation) }
            ?: false
    }

    override fun isYourHealthInfoFeatureEnable(): Boolean =
        this.featureAccessManager.getAccessLevel(Feature.YOUR_HEALTH_INFO) ==
            FeatureAccessLevel.GRANTED

    fun isCareGapBundleFeatureEnable(): Boolean {
        return this.featureAccessManager.getAccessLevel(Feature.CARE_GAP_BUNDLE) ==
            FeatureAccessLevel.GRANTED
    }

    override fun filterYourHealthInfo(
        healthInfoCards: List<HealthInfoCard>,
        relId: String
    ): List<HealthInfoCard> {
        val buildData = mutableListOf<HealthInfoCard>()

        healthInfoCards.forEach {
            // && binds tighter than ||, so these are three alternatives: test result and
            // immunization cards need proxy entitlement plus feature availability, health summary
            // cards are always kept, and any other id is dropped.
            if (//testResult
                it.healthInfoId == HealthInfoData.TEST_RESULT.healthInfoId &&
                this.isProxyEnableForTestResult(
                        relId
                    )
                // immunization
                || it.healthInfoId == HealthInfoData.IMMUNIZATION.healthInfoId &&
                this.isProxyEnableForImmunitization(
                        relId
                    )
                // view health summary
                || it.healthInfoId == HealthInfoData.HEALTH_SUMMARY.healthInfoId
            ) {
                // Cards are added in input order, so the result keeps the original ordering.
                buildData.add(it)
            }
        }
        return buildData
    }
}
