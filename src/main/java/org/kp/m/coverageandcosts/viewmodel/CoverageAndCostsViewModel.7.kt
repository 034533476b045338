package org.kp.m.coverageandcosts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostSection
import org.kp.m.coverageandcosts.repository.remote.responsemodels.hasSubHeaderForEstimatorFeatures
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.PaymentReminderSettings
import org.kp.m.coverageandcosts.usecase.models.PremiumBillingData
import org.kp.m.coverageandcosts.view.CornerRadiusType
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.entitlements.getEntitlementByEntitlementCode
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel

class CoverageAndCostsViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val coverageAndCostsUseCase: CoverageAndCostsUseCase,
    private val preferences: AppSettingsStore,
    private val analytics: AnalyticsManager2,
    private val killSwitch: KillSwitch,
    private val userSession: SessionManager,
    private val entitlementRepository: EntitlementRepository,
    private val featureAccess: AccessLevelProvider,
    private val coverageUseCase: PaymentReminderSettings
) : DisposableViewModel(), DualChoiceListener {

    private val mutableViewState = MutableLiveData<CoverageAndCostsViewState>()
    val viewState: LiveData<CoverageAndCostsViewState> = mutableViewState
    private var hasPendingClaims = false

    private var isDualChoiceShown = false

    private val navigationEvent = MutableLiveData<SingleEvent<CoverageLaunchAction>>()
    val viewEvents: LiveData<SingleEvent<CoverageLaunchAction>> = navigationEvent

    /**
     * Returns null when the sub-feature is missing or has no layoutType; the inner return exits
     * the whole function, not just the let block.
     */
    fun createCoverageItem(featureId: String, parentFeature: CoverageAndCostFeature): CoverageAndCostsFeatureItemState? {
        return findSubFeature(featureId, parentFeature)?.let {
            CoverageAndCostsFeatureItemState(
                header = it.featureName,
                position = 0,
                viewType = it.layoutType ?: return null,
                iconType = it.iconId,
                body = it.featureDescription,
                targetType = it.targetType,
                redirectLink = it.target,
                targetForMedicare = it.targetForMedicare,
                targetLabel = it.targetLabel,
                analyticsTag = parentFeature.analyticsTag,
                entitlementCodes = it.entitlementCodes,
                killSwitchCode = it.killSwitchCode,
                cornerRadiusType = CornerRadiusType.CR_NONE,
                showDivider = false,
                dynamicBannerData = null,
                buttonText = it.buttonText,
                hasAllEntitlements = hasAllEntitlements(it.entitlementCodes)
            )
        }
    }

    /**
     * Shows the message when claims are pending or billing and claims access is not granted.
     */
    fun isDualChoiceMessageNeeded(): Boolean = hasPendingClaims || !isBillingAndClaimsPerformanceGranted()

    fun canCollapseDualChoiceMessage(): Boolean = coverageAndCostsUseCase.isDualChoiceFeatureEnabled

    /**
     * With no selected proxy user and a null proxy, both sides are null, so this returns true.
     */
    fun checkIsProxyAlreadySelected(proxy: Proxy?): Boolean = coverageAndCostsUseCase.getSelectedProxyUser()?.relationshipId == proxy?.relationshipId

    override fun collapseDualChoiceView() {
        // The analytics click is recorded before the collapse event, and only when the dual choice
        // feature is enabled.
        if (canCollapseDualChoiceMessage()) {
            analytics.recordClickEvent("dual choice ppo:benefits & coverage:collapse")
            navigationEvent.value = SingleEvent(CoverageLaunchAction.CollapseDualChoiceDetails(true))
        }
    }

    fun filterMedicalPaymentHistory(section: CoverageAndCostSection): CoverageAndCostSection {
        // When dual choice is shown but the enhancement is off, the section is returned unchanged.
        return if (isDualChoiceShown) {
            if (isPaymentHistoryEnhancementEnabled()) {
                val medicalPaymentHistoryDetail = mutableViewState.value?.alternateDetails?.find {
                    it.featureId == "medicalPaymentHistory"
                }
                val feature = findFeatureById("medicalPaymentHistory")
                val index = section.features.indexOfFirst { it.featureId == "medicalPaymentHistory" }
                // The first matching entry is swapped for a copy that uses the alternate name and
                // description from the current view state, with an empty target and label. Each
                // text falls back to "" when no alternate detail exists.
                val enhancedFeature = feature?.copy(
                    featureName = medicalPaymentHistoryDetail?.altFeatureName ?: medicalPaymentHistoryDetail?.altFeatureName ?: "",
                    featureDescription = medicalPaymentHistoryDetail?.altFeatureDescription ?: medicalPaymentHistoryDetail?.altFeatureDescription ?: "",
                    targetLabel = "",
                    target = ""
                )

                section.features.toMutableList().apply {
                    // The index guard avoids an out-of-range write when the section lacks the
                    // feature; the section is then copied unchanged.
                    enhancedFeature?.takeIf { index != -1 }?.let { this[index] = it }
                }.let {
                    section.copy(features = it)
                }

            } else section
        } else {
            // Removes every medicalPaymentHistory entry when the dual choice view is not shown.
            section.features.toMutableList().filter { it.featureId != "medicalPaymentHistory" }.let {
                section.copy(features = it)
            }
        }
    }

    /**
     * A null billing object counts as not eligible.
     */
    fun isEligibleForPremiumBillInfo(premiumObj: PremiumBillingData?): Boolean =
        premiumObj != null && premiumObj.isEligibleForPremiumBillInfo

    fun isBillingAndClaimsPerformanceGranted() =
        featureAccess.getAccessLevel(Feature.BILLING_AND_CLAIMS_PERFORMANCE) == FeatureAccessLevel.GRANTED

    /**
     * Requires both the migration status and a granted access level.
     */
    fun isPaymentHistoryEnhancementEnabled() =
        coverageAndCostsUseCase.getUserMigrationStatus() &&
                featureAccess.getAccessLevel(Feature.PAYMENT_HISTORY_ENHANCEMENT) == FeatureAccessLevel.GRANTED

    fun isDueDateReminder(it: CoverageAndCostFeature) = it.iconId == IconType.DUE_DATE_REMINDER

    /**
     * Rebuilds every item from the current sections, carrying the existing bill pay item's amount
     * and flags into the new list.
     */
    fun updateBillPayState() {
        val billPayItem = viewState.value?.coverageAndCostsItems?.find {
            it.viewType == ViewType.BILL_PAY
        } as CoverageAndCostsBillPayItemState?

        val billPayAmount = billPayItem?.billingAmount.orEmpty()
        val isBillPayError = billPayItem?.isBillPayError ?: false
        val isBillPayEnabled = billPayItem?.isBillPayLoading ?: false

        // A missing view state falls back to empty sections and false flags.
        val sections = mutableViewState.value?.sections ?: emptyList()
        val guarantorInfo = mutableViewState.value?.isGuarantorAccount ?: false
        val hpaBalance = mutableViewState.value?.hpaBalance
        val isHpaEligible = mutableViewState.value?.isHpaEligible
        val isHpaError = mutableViewState.value?.isHpaError
        val isPliLoading = mutableViewState.value?.isHpaLoading ?: false
        val paperlessBannerTextType = mutableViewState.value?.paperlessBannerTextType
        val preferencesBannerData = mutableViewState.value?.preferencesData
        val openableLinks = mutableViewState.value?.openableLinks
        val commonlyUsedOpenableLinks = mutableViewState.value?.commonlyUsedServiceOpenableLinks

        val amrHandleBillingOffices = canViewSingleBillingOffice()
        val proxyAccountBillingOffice = mutableViewState.value?.isSingleBillingOffice ?: false
        val premiumObj = mutableViewState.value?.premiumBillData

        // The arguments are positional, so their order must match buildSectionItems' parameter
        // list.
        val updatedItems = buildSectionItems(
            sections,
            guarantorInfo,
            billPayAmount,
            isBillPayError,
            isBillPayEnabled,
            preferencesBannerData,
            paperlessBannerTextType,
            openableLinks,
            commonlyUsedOpenableLinks,
            hpaBalance,
            isHpaEligible,
            isHpaError,
            amrHandleBillingOffices,
            proxyAccountBillingOffice,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            premiumObj,
            null,
            null,
            "",
            isPliLoading
        )

        // If no view state exists yet, it stays null; copy is never called.
        mutableViewState.value = mutableViewState.value?.copy(coverageAndCostsItems = updatedItems)
    }

    fun hasViewAndPayPremiumBills(): Boolean = findFeatureById("viewAndPayPremiumBills") != null

    /**
     * Needs a non-null item list holding a PREMIUM_BILL_INFO item; otherwise the !! or the cast
     * throws.
     */
    fun updatePremiumBillInfo(isShow: Boolean, isError: Boolean) {
        val tempPremiumObj = PremiumBillingData(true, errorLoadingData = isError, showLoadingIndicator = isShow)

        val updatedItems = mutableViewState.value?.coverageAndCostsItems?.toMutableList()!!
        val item = updatedItems.find {
            it.viewType == ViewType.PREMIUM_BILL_INFO
        } as CoverageAndCostsPremiumBillItemState

        updatedItems[updatedItems.indexOfFirst {
            it.viewType == ViewType.PREMIUM_BILL_INFO
        }] = item.copy(
            errorLoadingData = tempPremiumObj.errorLoadingData,
            showLoadingIndicator = tempPremiumObj.showLoadingIndicator
        )

        // premiumBillData must be in the state before updateBillPayState runs, because that method
        // reads it back when rebuilding the items.
        mutableViewState.value = mutableViewState.value?.copy(coverageAndCostsItems = updatedItems, premiumBillData = tempPremiumObj)
        updateBillPayState()
    }

    /**
     * Returns "" when no proxy is selected or the selection is the user themself.
     */
    fun getSelectedProxyRelId(): String {
        return coverageAndCostsUseCase.getSelectedProxyUser()?.let {
            if (!it.isSelf) {
                it.relationshipId
            } else {
                ""
            }
        } ?: ""
    }

    fun getUserPlanType(): String {
        return userSession.getUserAccount().getConsumerPlanType()
    }

    fun isPushNotificationPromptNeeded(): Boolean {
        return coverageUseCase.isMemberEligibleForPushNotification() &&
                !coverageUseCase.isDueDateReminderPushNotificationEnabled()
    }

    fun addFeatureItem(
        items: MutableList<PositionAware>,
        feature: CoverageAndCostFeature,
        section: CoverageAndCostSection,
        index: Int,
        groupStartPos: Int,
        position: Int,
        preferencesBannerData: String?,
        paperlessBannerTextType: String?,
        coverageAndCostsSubHeader: CoverageAndCostsSubHeader
    ) {
        var viewType = feature.layoutType
        var cornerRadiusType = CornerRadiusType.CR_ALL
        var showDivider = false
        var subHeaderItem = CoverageAndCostsSubHeader()
        // A section is drawn as a group when more than one feature lies from groupStartPos to the
        // end, or when it has an estimator sub-header. Example with three features and
        // groupStartPos 0: index 0 gets CR_TOP with a divider, index 1 gets CR_NONE with a
        // divider, and index 2 gets CR_BOTTOM with no divider.
        if (section.features.size - groupStartPos > 1 || hasSubHeaderForEstimatorFeatures(section)) {
            cornerRadiusType = CornerRadiusType.CR_NONE
            viewType = ViewType.GROUP

            if (index == groupStartPos) {
                cornerRadiusType = CornerRadiusType.CR_TOP
                subHeaderItem = coverageAndCostsSubHeader
            }

            // Checked after the top case, so a lone grouped feature ends up with CR_BOTTOM but
            // keeps the sub-header.
            if (index == section.features.lastIndex) {
                cornerRadiusType = CornerRadiusType.CR_BOTTOM
            } else {
                showDivider = true
            }
        }

        // A feature with no layoutType outside a group adds no item.
        viewType?.let { nonNullViewType ->
            val goPaperlessDynamicProps = feature.goPaperlessBannerText?.find {
                it.bannerType == paperlessBannerTextType
            }

            items.add(
                CoverageAndCostsFeatureItemState(
                    header = goPaperlessDynamicProps?.header ?: feature.featureName,
                    position = position,
                    viewType = nonNullViewType,
                    iconType = feature.iconId,
                    body = goPaperlessDynamicProps?.description ?: feature.featureDescription,
                    targetType = feature.targetType,
                    redirectLink = feature.target,
                    targetForMedicare = feature.targetForMedicare,
                    targetLabel = feature.targetLabel,
                    analyticsTag = feature.analyticsTag,
                    entitlementCodes = feature.entitlementCodes,
                    killSwitchCode = feature.killSwitchCode,
                    cornerRadiusType = cornerRadiusType,
                    showDivider = showDivider,
                    dynamicBannerData = preferencesBannerData,
                    buttonText = goPaperlessDynamicProps?.buttonText ?: feature.buttonText,
                    subHeaderData = subHeaderItem
                )
            )
        }
    }

    fun hasPendingClaimsForView(): Boolean = findFeatureById("pendingClaims") != null

    // Helper method to check if view and pay premium bills info is available
    fun hasViewAndPayPremiumBillsInfo(): Boolean = findFeatureById("viewAndPayPremiumBillsInfo") != null

    fun hasAllEntitlements(codes: List<Int>): Boolean {
        // An empty code list yields true. A code with no matching entitlement makes the result
        // false.
        return codes.all { code ->
            val entitlement = getEntitlementByEntitlementCode(code)

            entitlement?.let {
                entitlementRepository.hasEntitlement(userSession.getGuId(), entitlement)
            } ?: false
        }
    }

    fun isGuestPayVisible(viewType: ViewType?, isGuestPay: Boolean, isPayingForOthers: Boolean): Boolean {
       // Needs the view type to be flagged as guest pay plus either flag; a null viewType gives
       // false.
       return (isGuestPay && viewType?.isGuestPay == true) || (isPayingForOthers && viewType?.isGuestPay == true)
    }

    /**
     * Stays true until the stored preference says the dual choice message was displayed.
     */
    fun isVisitingCoverageInfoFirstTimeInCurrentSession() = !preferences.isCoverageCostsDualChoiceMessageDisplayed()

    fun getPlanTypes(): List<String> = listOf("DHMO", "HDHP", "PPO", "POS")

    companion object
}
