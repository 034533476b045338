package org.kp.m.coverageandcosts.viewmodel

import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostOpenableLinks
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostSection
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.models.CoverageModel
import org.kp.m.coverageandcosts.usecase.models.DeductibleTrackerData
import org.kp.m.coverageandcosts.usecase.models.PremiumBillingData
import org.kp.m.coverageandcosts.view.DeductibleTrackerViewType
import org.kp.m.coverageandcosts.view.ViewType
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.user.Region
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener

class CoverageAndCostsViewModel constructor(
    private val userSession: SessionManager,
    private val environmentConfig: BuildConfiguration,
    private val coverageAndCostsUseCase: CoverageAndCostsUseCase,
    private val analytics: AnalyticsManager2,
    private val appFlow: AppFlow,
    private val mutableViewState: MutableLiveData<CoverageAndCostsViewState>
) : DisposableViewModel(), DualChoiceListener {

    /**
     * Selects the analytics prefix in the track* methods. Null, like any unmatched event, falls
     * back to "Coverage & Costs".
     */
    private var viewType: CoverageAndCostsEvent? = null
    private var isDualChoiceShown: Boolean = false

    fun getDeductibleHeadingType(data: DeductibleTrackerData): DeductibleTrackerViewType? {
        return when {
            // Order matters: codes from getPlanTypes() are tested before the literal "HMO" checks,
            // so a code in both sets gets the DHMO heading. HMO has only phase1 and phase2
            // headings; any other phase, code or null gives null.
            getPlanTypes().contains(data.productCode) && data.phase == "phase1" -> DeductibleTrackerViewType.DHMO_HEADING_PHASE1
            getPlanTypes().contains(data.productCode) && data.phase == "phase2" -> DeductibleTrackerViewType.DHMO_HEADING_PHASE2
            getPlanTypes().contains(data.productCode) && data.phase == "phase3" -> DeductibleTrackerViewType.DHMO_HEADING_PHASE3
            data.productCode == "HMO" && data.phase == "phase1" -> DeductibleTrackerViewType.HMO_HEADING_PHASE1
            data.productCode == "HMO" && data.phase == "phase2" -> DeductibleTrackerViewType.HMO_HEADING_PHASE2
            else -> null
        }.exhaustive
    }

    /**
     * Success2 is processed as migrated billing and Partial as non-migrated. Any other result,
     * such as an error, goes to updatePremiumBillInfo(false, true).
     */
    fun handleScreenEvent(response: DataResult<*>) {
        when (response) {
            is DataResult.Success2<*> -> processPremiumBillSuccessResponse2(response)
            is DataResult.Partial<*> -> processPremiumBillForNonMigratedMembers2()
            else -> updatePremiumBillInfo(false, true)
        }
    }

    fun buildSubsectionModel(
        isPaymentHistoryEnhancedEnabled: Boolean?,
        feature: CoverageAndCostFeature,
        openableLink: CoverageAndCostOpenableLinks?,
        dueDate: String?
    ): HealthPaymentAccountInfo {

        // Takes the first sub-feature whose secondaryTarget is "HPAToolTip", in any case. With a
        // null sub-feature list or no match, every tooltip-derived field below is null.
        val hpaToolTip: CoverageAndCostFeature? =
            feature.subFeature?.firstOrNull { subFeature ->
                subFeature.secondaryTarget.equals("HPAToolTip", ignoreCase = true)
            }

        val featureName = hpaToolTip?.featureName
        val dataPoint = hpaToolTip?.featureDescription
        val dataPointSubUrl = hpaToolTip?.featureSubDescription + " " + dueDate
        val url = hpaToolTip?.target
        val targetType = hpaToolTip?.targetType
        val showSubsection = hpaToolTip?.showSubsection

        val linkName: String? = openableLink?.title
        val description: String? = openableLink?.content
        // Shows only when all four hold: the tooltip asks for a subsection, the member is not
        // self-funded, the flag is exactly true (null counts as false), and isDualChoiceShown is
        // set.
        val showDualChoice: Boolean =
            hpaToolTip?.showSubsection == true && !userSession.userAccount.isSelfFunded && isPaymentHistoryEnhancedEnabled == true && isDualChoiceShown

        return HealthPaymentAccountInfo(
            represent = featureName,
            dataPoint = dataPoint,
            dataPointSubUrl = dataPointSubUrl,
            subsectionType = targetType,
            url = url,
            showSubsection = showSubsection,
            linkName = linkName,
            description = description,
            isPaymentHistoryEnhancedEnabled = isPaymentHistoryEnhancedEnabled,
            showDualChoiceSubsection = showDualChoice
        )
    }

    fun getNavigationCommand(featureItem: CoverageAndCostsFeatureItemState): SingleEvent<CoverageLaunchAction> {
        // GO_PL is the only code that passes a file type (docPreferencesData) and prefers
        // buttonText as the header. Every other code sends no file type and uses the item name as
        // the header.
        val launchExtras: Pair<String?, String?> =
            if (featureItem.killSwitchCode == GO_PL) {
                Pair(featureItem.docPreferencesData, featureItem.buttonText ?: featureItem.name)
            } else
                Pair(null, featureItem.name)

        // Only these three codes get a disclaimer path; all others pass an empty string.
        val disclaimer = when (featureItem.killSwitchCode) {
            MMC_SUBC -> WebViewFeature.SubmitClaim.path
            CC_EAB -> WebViewFeature.BenefitSummary.path
            MMC_MT -> WebViewFeature.MemberTransition.path
            else -> ""
        }

        return when {
            // Self-funded members opening CC_EAB get an FSSO web view built from the environment
            // configuration URL, not the item's own target. Every other case, including
            // non-self-funded CC_EAB, uses the secure web view.
            userSession.userAccount.isSelfFunded && featureItem.killSwitchCode == CC_EAB -> {
                SingleEvent(
                    CoverageLaunchAction.LaunchFssoWebView(
                        featureItem.name,
                        environmentConfig.getEnvironmentConfiguration().getHarringtonHealthUrl(),
                        featureItem.analyticsTag
                    )
                )
            }
            else -> {
                SingleEvent(
                    CoverageLaunchAction.LaunchSecureWebView(
                        header = launchExtras.second,
                        url = featureItem.target,
                        tag = featureItem.analyticsTag,
                        fileType = launchExtras.first,
                        disclaimer = disclaimer,
                        selectedProxyRelId = getSelectedProxyRelId()
                    )
                )
            }
        }
    }

    /**
     * Matches on id, in any case; the first match wins. A null list gives null.
     */
    fun findHpaToolTip(openableLinks: List<CoverageAndCostOpenableLinks>?): CoverageAndCostOpenableLinks? {
        return openableLinks?.firstOrNull { openableLink ->
            openableLink.id.equals("HPAToolTip", ignoreCase = true)
        }
    }

    /**
     * DismissEvent maps to "billing & claims" and RetryEvent to "benefits & coverage". Example:
     * tag "claims" with no event records "Coverage & Costs:claims".
     */
    fun trackLinkClick(featureItem: CoverageAndCostsFeatureItemState) =
        when (viewType) {
            CoverageAndCostsEvent.DismissEvent -> analytics.recordClickEvent(String.format("billing & claims:%s", featureItem.analyticsTag))
            CoverageAndCostsEvent.RetryEvent -> analytics.recordClickEvent(String.format("benefits & coverage:%s", featureItem.analyticsTag))
            else -> analytics.recordClickEvent(String.format("Coverage & Costs:%s", featureItem.analyticsTag))
        }

    fun buildSectionItems(
        sections: List<CoverageAndCostSection>,
        isPaymentHistoryEnhancedEnabled: Boolean,
        selectedProxyName: String?,
        showPremiumBill: Boolean,
        isUnAuthorizedProxy: Boolean,
        viewAndPayBillUrl: String?,
        withAddClaimsUrl: String?,
        coveragePlans: List<String>?,
        planTypesToRemove: List<String>?,
        selectedProxyPlanType: String?,
        isSBoUser: Boolean?,
        isSecureMessagingUser: Boolean?,
        isPremiumBillMember: Boolean?,
        showKaPremiumBillDetail: Boolean,
        coverageAndCostNickName: String?,
        coverageAndCostShowPlanTypes: String?,
        secureUrl: String?,
        guestPayUrl: String?,
        featureTitle: String?,
        id: String?,
        proxyPicDisplayNick: String?,
        deductedPaidModel: PremiumBillingData?,
        deductibleTracker: DeductibleTrackerData?,
        coverageModel: CoverageModel?,
        featureSubtitle: String?,
        isHybridFeatureToggleForDualChoice: Boolean
    ): List<PositionAware> {
        // index is the running position across all sections, not within one section. Headers take
        // a slot here, and addSectionFeatureItems returns the next free slot. Example: a header at
        // 0 followed by three features leaves index at 4 for the next section.
        val items = mutableListOf<PositionAware>()
        var index = 0

        // A section with a null sectionType is skipped entirely, header and features alike.
        sections.forEach { section ->

            section.sectionType?.let { sectionType ->

                if (section.sectionHeader.isNotKpBlank()) {
                    val header = section.sectionHeader

                    items.add(
                        CoverageAndCostsHeaderItemState(
                            sectionTitle = header,
                            sectionIndexId = index,
                            type = sectionType
                        ))
                    index++
                }

                // The returned value must replace index, or the next section would reuse
                // positions.
                index = addSectionFeatureItems(
                    isPaymentHistoryEnhancedEnabled,
                    showPremiumBill,
                    index,
                    selectedProxyName,
                    isUnAuthorizedProxy,
                    items,
                    section,
                    viewAndPayBillUrl,
                    withAddClaimsUrl,
                    coveragePlans,
                    planTypesToRemove,
                    isSBoUser,
                    selectedProxyPlanType,
                    isSecureMessagingUser,
                    isPremiumBillMember,
                    showKaPremiumBillDetail,
                    coverageAndCostNickName,
                    coverageAndCostShowPlanTypes,
                    secureUrl,
                    guestPayUrl,
                    featureTitle,
                    deductedPaidModel,
                    deductibleTracker,
                    coverageModel,
                    proxyPicDisplayNick,
                    id,
                    featureSubtitle,
                    isHybridFeatureToggleForDualChoice
                )
            }
        }

        return items
    }

    /**
     * There is no RetryEvent branch here, so a retry records under "Coverage & Costs".
     */
    fun trackActionClick(featureItem: CoverageAndCostsBillPayItemState) =
        when (viewType) {
            CoverageAndCostsEvent.DismissEvent -> analytics.recordClickEvent(String.format("billing & claims:%s", featureItem.analyticsTag))
            else -> analytics.recordClickEvent(String.format("Coverage & Costs:%s", featureItem.analyticsTag))
        }

    fun trackProxyPickerClick() =
        when (viewType) {
            CoverageAndCostsEvent.DismissEvent -> analytics.recordClickEvent(
                "proxy view:billing & claims screen:click on proxy picker view"
            )
            else -> analytics.recordClickEvent(
                "proxy view:coverage&costs screen:click on proxy picker view"
            )
        }

    fun getPremiumBillingViewType(deductedPaidModel: PremiumBillingData): ViewType =
        if (isEligibleForPremiumBillInfo(deductedPaidModel)) {
            ViewType.PREMIUM_BILL_INFO
        } else {
            ViewType.PREMIUM_BILLING
        }

    fun trackSboBillPayEvent() {
        if (viewType == CoverageAndCostsEvent.DismissEvent) {
            analytics.recordEvent(
                "billing & claims: SBOBillPay",
                linkedMapOf("linkInfo_name" to "billing & claims: SBO Bill Pay: Pay Bills", "linkInfo_tap" to "1")
            )
        } else {
            analytics.recordEvent(PREMIUM_BILL_FEATURE, linkedMapOf("linkInfo_name" to "Coverage & Costs: SBO Bill Pay: Pay Bills", "linkInfo_tap" to "1"))
        }
    }

    fun getPremiumBillingSummaryUrl() =
        environmentConfig.getEnvironmentConfiguration().getPremiumBillingSummaryUrl()

    /**
     * Replaces every comma, so "12,50" becomes "12.50". Null stays null.
     */
    fun normalizeAmount(amount: String?) =
        amount?.replace(",", ".")

    // When both premium bill features are present, only the one matching the member's eligibility is kept.
    fun removePremiumBillFeatures(section: CoverageAndCostSection, deductedPaidModel: PremiumBillingData): CoverageAndCostSection {
        val isViewPayInfo = section.features.any { feature ->
            feature.featureId == VIEW_AND_PAY_PREMIUM_BILLS
        }
        val isDeductTracker = section.features.any { feature ->
            feature.featureId == VIEW_AND_PAY_PREMIUM_BILLS_INFO
        }
        return if (isViewPayInfo && isDeductTracker) {
            // An eligible member keeps the "Info" variant and loses the plain one; otherwise the
            // reverse. A section holding only one of the two is returned unchanged.
            val removedFeatureId = if (isEligibleForPremiumBillInfo(deductedPaidModel)) VIEW_AND_PAY_PREMIUM_BILLS else VIEW_AND_PAY_PREMIUM_BILLS_INFO
            section.copy(features = section.features.filter { feature -> feature.featureId != removedFeatureId })
        } else {
            section
        }
    }

    fun resetViewState() {
        // Copies the current state so its other fields survive. With no current state the value
        // stays null.
        mutableViewState.value =
            mutableViewState.value?.copy(
                viewType = "",
                premiumBillError = true,
                isFranklinPremiumBill = false,
                isRetry = true
            )
        // Runs after the reset is written to mutableViewState.
        updateBillPayState()
    }

    /**
     * Returns 0 for a blank or unknown region code. Android never assigns 0 as a resource ID, so
     * callers can treat it as "no name".
     */
    fun getRegionNameResId(regionCode: String?): Int {
        return if (regionCode.isNotKpBlank()) {
            Region.lookupByKpRegionCode(regionCode)?.regionName ?: 0
        } else {
            0
        }
    }

    fun isSubsectionShown(feature: CoverageAndCostFeature, eligible: Boolean): Boolean {
        // Due-date reminders depend on eligibility; every other feature uses its own
        // showSubsection flag.
        return if (isDueDateReminder(feature)) {
            isSubsectionVisible(feature, eligible)
        } else {
            feature.showSubsection
        }
    }

    /**
     * The first five values are compared with featureItem.killSwitchCode or used as event names.
     * The last two are compared with featureId in removePremiumBillFeatures.
     */
    private companion object {
        private const val MMC_SUBC = "MMC_SUBC"
        private const val MMC_MT = "MMC_MT"
        private const val CC_EAB = "CC_EAB"
        private const val PREMIUM_BILL_FEATURE = "Coverage & Costs: SBOBillPay"
        private const val GO_PL = "GO_PL"
        private const val VIEW_AND_PAY_PREMIUM_BILLS = "viewAndPayPremiumBills"
        private const val VIEW_AND_PAY_PREMIUM_BILLS_INFO = "viewAndPayPremiumBillsInfo"
    }
}
