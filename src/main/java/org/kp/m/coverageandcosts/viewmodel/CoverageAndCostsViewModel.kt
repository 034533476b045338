/*
 * Drives the coverage, benefits and billing & claims screens. It loads content and account data
 * through the use cases, merges them into one CoverageAndCostsViewState holding a flat,
 * position-numbered list of row states, and answers row clicks with one-shot launch actions.
 * onCreate must run first: it seeds the loading state that every later handler copies, then starts
 * either the billing & claims content load or the coverage sections load. Each reactive request is
 * held in disposables. Most result handlers apply their change by rebuilding the whole list
 * through updateBillPayState, buildSectionItems and addSectionFeatureItems, using the stored
 * sections plus private flags such as hasPendingClaims and isPremiumBillEligible. Click handlers
 * mostly check a kill switch before posting an action to navigationEvent, which is exposed under
 * three names.
 */
package org.kp.m.coverageandcosts.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.exhaustive
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.PaymentReminderSettings
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchAutoPay
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchBillingAndPaymentNotificationPref
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchBillingStatement
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchContactUs
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchFssoWebView
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchInAppBrowser
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchPaymentMethods
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchPremiumBillPay
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchPrivacyNotice
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchSecureWebView
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.dynatrace.TraceManager
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingDetailsResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingsAndClaimResponseModel
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature
import org.kp.m.coverageandcosts.repository.remote.responsemodels.GuarantorStatusUtils
import org.kp.m.coverageandcosts.usecase.models.CoverageAndCostInformation
import org.kp.m.coverageandcosts.usecase.models.PremiumBillingData
import org.kp.m.domain.toDollarString
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mobile.core.DataResult.Success
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostSection
import org.kp.m.coverageandcosts.repository.remote.responsemodels.GetPaperlessPreferencesResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.PremiumBillingResponse
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.PendingClaimSummaryResponse
import org.kp.m.coverageandcosts.usecase.models.HealthPaymentEligibilityBalanceInfo
import org.kp.m.coverageandcosts.view.ViewType
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostOpenableLinks
import org.kp.m.coverageandcosts.usecase.models.CoverageModel
import org.kp.m.coverageandcosts.usecase.models.DeductibleTrackerData
import org.kp.m.coverageandcosts.view.DeductibleTrackerViewType
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.user.Region
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CommonlyUsedServiceOpenableLinks
import org.kp.m.coverageandcosts.view.CornerRadiusType
import org.kp.m.coverageandcosts.view.YourPlanInformationViewType
import org.kp.m.coverageandcosts.repository.remote.responsemodels.hasSubHeaderForEstimatorFeatures
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.domain.entitlements.EntitlementLookup.getEntitlementByEntitlementCode
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.getExhaustive
import org.kp.m.coverageandcosts.view.viewholder.SearchCategory
import org.kp.m.domain.models.entitlements.Entitlement

// Handles item clicks in the coverage and costs screens and routes each one to a launch target
// or navigation event.
class CoverageAndCostsViewModel(
    private val environmentConfig: BuildConfiguration,
    private val coverageAndCostsUseCase: CoverageAndCostsUseCase,
    private val preferences: AppSettingsStore,
    private val analytics: AnalyticsManager2,
    private val killSwitch: KillSwitch,
    private val userSession: SessionManager,
    private val entitlementRepository: EntitlementRepository,
    private val featureAccess: AccessLevelProvider,
    private val logger: KaiserDeviceLog,
    private val dynatraceReporter: TraceManager,
    private val appFlow: AppFlow,
    private val coverageUseCase: PaymentReminderSettings
) : DisposableViewModel(), DualChoiceListener {

    /**
     * Read by buildSubsectionModel and filterMedicalPaymentHistory. While it is false, the
     * medicalPaymentHistory feature is removed from every section, and the HPA subsection model is
     * marked as not visible.
     */
    private var isDualChoiceShown: Boolean = false
    /**
     * Set to true by processPendingClaimSummarySuccessResponse when the use case accepts a pending
     * claims response. Nothing in this class sets it back, so once true it stays true for the life
     * of this ViewModel. It makes isDualChoiceMessageNeeded true, which is what lets
     * PENDING_CLAIMS features into the item list.
     */
    private var hasPendingClaims = false
    /**
     * Holds isShowGoPaperless from the last paperless preferences result. It is read only through
     * shouldShowSectionHeader, where it decides whether MEMBER_ID_CARD features are added when the
     * screen was not opened with RetryEvent.
     */
    private var isPremiumBillEligible = false

    // LiveData objects that the UI must subscribe to
    private val mutableViewState = MutableLiveData<CoverageAndCostsViewState>()
    /**
     * The only navigation source in the class. landingState, coverageAndCostsNavigationEvent and
     * viewEvents all return this same object, so an observer of any of them receives every action
     * posted here, including error redirects from the loaders.
     */
    private val navigationEvent = MutableLiveData<SingleEvent<CoverageLaunchAction>>()
    val viewState: LiveData<CoverageAndCostsViewState> = mutableViewState
    val landingState: LiveData<SingleEvent<CoverageLaunchAction>> = navigationEvent

    /**
     * Records which event opened the screen. DismissEvent selects the billing & claims analytics
     * names and the billing landing path, and RetryEvent selects the benefits & coverage names.
     * The RefreshEvent default falls into the generic Coverage & Costs branches. onCreate
     * overwrites it before any load starts.
     */
    private var viewType: CoverageAndCostsEvent = CoverageAndCostsEvent.RefreshEvent
    /**
     * Flow label passed to appFlow.recordFlow. onCreate sets Billing for DismissEvent and Benefits
     * for RetryEvent, and loadCoverageAndCostsSections sets it again from the event it loads for.
     */
    private var flowName: String = "Benefits"

    /**
     * Click path for generic feature rows. Analytics are recorded before the kill switch checks,
     * so a click on a disabled feature is still tracked. The feature counts as disabled when its
     * own non-blank kill switch is off, or, for CC_PC, when CC_CLS is off; either case posts
     * LaunchContactUs and stops. Otherwise targetType picks the launcher, and a target type not
     * listed does nothing.
     */
    fun onItemSelected(item: CoverageAndCostsFeatureItemState) {
        logger.i(TAG, "onItemSelected(): ${item.analyticsTag} is clicked")
        // The same flow label is recorded for every row clicked through this method, whatever the
        // item is.
        appFlow.recordFlow("Benefits", "BenefitsWEB", "On Click On Member ID Care Card in Benefits and Coverage")
        recordAnalyticsEvents(item)
        // A blank code has no switch and is never blocked here. The CC_PC branch is reached only
        // when the first test fails, so CC_CLS is checked only after CC_PC itself is known to be
        // enabled.
        if (item.killSwitchCode.isNotKpBlank() && !killSwitch.getFeatureEnabled(item.killSwitchCode)) {
            navigationEvent.value = SingleEvent(LaunchContactUs)
            return
        } else if (item.killSwitchCode == "CC_PC" && !killSwitch.getFeatureEnabled("CC_CLS")) {
            navigationEvent.value = SingleEvent(LaunchContactUs)
            return
        }
        when (item.targetType) {
            TargetType.FSSO -> {
                launchCncTarget(item)
            }
            TargetType.NATIVE -> {
                processNativeTargets(item)
            }
            TargetType.WEB_VIEW -> {
                navigationEvent.value = getNavigationCommand(item)
            }
            TargetType.IN_APP_WEB -> {
                // The target is appended to the locale web base URL by plain concatenation; no
                // separator is inserted between them.
                val webviewCompleteUrl = environmentConfig.environmentConfiguration.webBaseUrlForCurrentLocale + item.target
                navigationEvent.value = SingleEvent(LaunchInAppBrowser(webviewCompleteUrl))
            }
            else -> {}
        }.exhaustive
    }

    /**
     * Conditions are tested in order. A disabled non-blank kill switch wins first. Next, a
     * self-funded member clicking CC_EAB gets the configured self-funded benefit summary page in
     * an FSSO web view. Every other case opens item.target in the secure web view with the
     * selected proxy's relationship id.
     */
    fun onItemSelected(item: BenefitsAndSummaryWithCUSItemState) {
        logger.i(TAG, "onItemSelected(): ${item.analyticsTag} is clicked")
        appFlow.recordFlow("Benefits", "BenefitsWEB", "On Click On Benefit Summary in Benefits and Coverage")
        navigationEvent.value = when {
            item.killSwitchCode.isNotKpBlank() && !killSwitch.getFeatureEnabled(item.killSwitchCode) ->
                SingleEvent(LaunchContactUs)
            userSession.userAccount.isSelfFunded && item.killSwitchCode == "CC_EAB" ->
                SingleEvent(LaunchFssoWebView(item.name, environmentConfig.environmentConfiguration.harringtonHealthUrl, item.analyticsTag))
            else ->
                SingleEvent(LaunchSecureWebView(item.name, item.target, item.analyticsTag, null, item.name, getSelectedProxyRelId()))
        }
    }

    /**
     * Analytics use the single billing office event when the user holds that entitlement, and the
     * normal action click otherwise. There is no blank-code exception here: the kill switch is
     * always queried with item.killSwitchCode before payment methods can open.
     */
    fun onItemSelected(item: CoverageAndCostsBillPayItemState) {
        logger.i(TAG, "onItemSelected(): BillPay is Clicked")
        if (hasSingleBillingOfficeEntitlement()) {
            trackSboBillPayEvent()
        } else {
            trackActionClick(item)
        }
        if (killSwitch.getFeatureEnabled(item.killSwitchCode)) {
            navigationEvent.value = SingleEvent(LaunchPaymentMethods)
        } else {
            navigationEvent.value = SingleEvent(LaunchContactUs)
        }
    }

    /**
     * isFssoLaunch comes from the caller and chooses between the configured premium billing
     * summary page in an FSSO web view and the native premium bill pay screen. The analytics name
     * depends only on whether the screen was opened with DismissEvent.
     */
    fun onItemSelected(item: CoverageAndCostsPremiumBillItemState, isFssoLaunch: Boolean) {
        logger.i(TAG, "onItemSelected(): PremiumBillPay is Clicked")
        if (viewType == CoverageAndCostsEvent.DismissEvent) {
            analytics.recordClickEvent("premium billing:billing & claims:pay premium bill")
        } else {
            analytics.recordClickEvent("premium billing:coverage & costs:pay premium bill")
        }
        if (killSwitch.getFeatureEnabled(item.killSwitchCode)) {
            if (isFssoLaunch) {
                navigationEvent.value = SingleEvent(LaunchFssoWebView(item.targetLabel.orEmpty(), getPremiumBillingSummaryUrl(), item.analyticsTag))
            } else {
                navigationEvent.value = SingleEvent(LaunchPremiumBillPay(R.string.premium_billpay_title, true))
            }
        } else {
            navigationEvent.value = SingleEvent(LaunchContactUs)
        }
    }

    /**
     * The kill switch is checked first, with no blank-code exception, so a banner whose switch is
     * off goes to LaunchContactUs. Each remaining recognised code maps to one launch action, and
     * most also record a click event; MMC_DDR and MMC_HPB record none. Unknown codes fall back to
     * LaunchPrivacyNotice.
     */
    fun onItemSelected(item: InfoBannerItemState) {
        logger.i(TAG, "onItemSelected(): ${item.buttonText} is Clicked")
        navigationEvent.value = when {
            !killSwitch.getFeatureEnabled(item.killSwitchCode) -> SingleEvent(LaunchContactUs)
            item.killSwitchCode == "MMC_BAC" -> {
                analytics.recordClickEvent("banner for view billing & claims:benefits & coverage:view billing & claims")
                SingleEvent(LaunchAutoPay)
            }
            item.killSwitchCode == "MMC_CAB" -> {
                analytics.recordClickEvent("banner for view benefits & coverage:billing & claims:view benefits & coverage")
                SingleEvent(LaunchBillingStatement)
            }
            item.killSwitchCode == "MMC_WBC" -> {
                analytics.recordClickEvent("wellness benefits:benefits & coverage:click explore")
                // The web view title is targetLabel, or an empty string when it is null. The final
                // flag is true here, while MMC_HPB below passes false.
                SingleEvent(LaunchSecureWebView(item.targetLabel.orEmpty(), item.target, item.analyticsTag, "", item.name, getSelectedProxyRelId(), true))
            }
            item.killSwitchCode == "MMC_MFA" -> {
                analytics.recordClickEvent("mfa:billing and claims:launch mfa")
                SingleEvent(LaunchInAppBrowser(item.target))
            }
            // The notification preference screen receives the due-date billing and payment
            // category, read from the payment reminder settings at click time.
            item.killSwitchCode == "MMC_DDR" -> SingleEvent(LaunchBillingAndPaymentNotificationPref(coverageUseCase.fetchDueDateBillingAndPaymentCategory()))
            item.killSwitchCode == "MMC_HPB" -> SingleEvent(LaunchSecureWebView(item.name, item.target, item.analyticsTag, "", item.name, getSelectedProxyRelId(), false))
            else -> SingleEvent(LaunchPrivacyNotice)
        }
    }

    /**
     * The Context is used only to read the web view title resource. The feature name handed to the
     * web view is the DeductibleTracker path, not the item name.
     */
    fun onItemSelected(context: Context, item: CoverageAndCostDeductibleTrackerItemState) {
        logger.i(TAG, "onItemSelected(): View Progress Details is Clicked")
        val featureName = WebViewFeature.DeductibleTracker.path
        navigationEvent.value = if (killSwitch.getFeatureEnabled(item.killSwitchCode)) {
            analytics.recordClickEvent("How Your Plan Works")
            val viewProgressDetails = context.getString(R.string.how_your_plan_works_web_view_title)
            SingleEvent(LaunchSecureWebView(viewProgressDetails, item.target, item.analyticsTag, null, featureName, getSelectedProxyRelId()))
        } else {
            SingleEvent(LaunchContactUs)
        }
    }

    /**
     * Pending claims are requested only when a feature with id pendingClaims exists in the stored
     * sections, so this call has an effect only after the sections have been written to the view
     * state.
     */
    fun fetchPendingClaimSummary() {
        if (hasPendingClaimsForView()) {
            loadPendingClaimSummary()
        } else {
            logger.i(TAG, "fetchPendingClaimSummary(): User is ineligible for Pending Claims summary")
        }
    }

    /**
     * Chooses among three cases based on which premium feature ids exist in the stored sections.
     * viewAndPayPremiumBills triggers a network fetch. viewAndPayPremiumBillsInfo alone builds the
     * non-migrated row locally, with no request. With neither, the list is left untouched.
     */
    fun loadPremiumBillingData() {
        if (hasViewAndPayPremiumBills()) {
            fetchPremiumBillData()
        } else if (hasViewAndPayPremiumBillsInfo()) {
            logger.i(TAG, "loadPremiumBillingData(): User is eligible for Non Migrated Premium Bill")
            processPremiumBillForNonMigratedMembers()
        } else {
            logger.i(TAG, "loadPremiumBillingData(): User is not eligible for Premium Bill Info")
        }
    }


    /**
     * Updated from each successful bill pay response and copied into isGuarantorAccount of the
     * view state. It stays false until the first such response arrives.
     */
    var isGuarantor = false


    /** Looks up a feature by its id across all sections of the current view state. */
    fun getFeatureById(featureId: String): CoverageAndCostFeature? {
        // Searches the top-level features of each stored section in order; sub-features are not
        // searched. The first match wins, and a null view state gives null.
        val sections = mutableViewState.value?.sections ?: emptyList()
        return sections.flatMap { it.features }.firstOrNull { it.featureId == featureId }
    }

    /**
     * Rebuilds the list with the fourth value true and an empty amount. These reach the BILL_PAY
     * row as isBillPayError = true and billingAmount = "". Because that flag also satisfies the
     * BILL_PAY visibility test, the row stays in the list to show the error. The plan information
     * values are empty, the deductible data is null, and nothing happens when the view state is
     * null.
     */
    fun processBillPayErrorResponse() {
        appFlow.recordFlow("BillPay", "BillPay", "BillPay Error Response")
        logger.e(TAG, "processBillPaySuccessResponse(): Failure BillingDetailsResponse")
        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - processBillPayErrorResponse called")
        val currentBillErrorState = mutableViewState.value

        // isSingleBillingOffice fills both the thirteenth and the fourteenth slots here, so it
        // sets both isUserEligibleForSBO and isSboBillingSystem on the rebuilt bill pay row.
        mutableViewState.value = currentBillErrorState?.copy(
            coverageAndCostsItems = buildSectionItems(
                currentBillErrorState.sections ?: emptyList(),
                false,
                "",
                true,
                false,
                currentBillErrorState.preferencesData,
                currentBillErrorState.paperlessBannerTextType,
                currentBillErrorState.openableLinks,
                currentBillErrorState.commonlyUsedServiceOpenableLinks,
                currentBillErrorState.hpaBalance,
                currentBillErrorState.isHpaEligible,
                currentBillErrorState.isHpaError,
                currentBillErrorState.isSingleBillingOffice,
                currentBillErrorState.isSingleBillingOffice,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                currentBillErrorState.premiumBillData,
                null,
                null,
                ""
            )
        )
    }

    /** Reads the guarantor guest pay sub-feature of the given feature. */
    fun getGuarantorGuestPayInfo(feature: CoverageAndCostFeature): GuarantorGuestPayInfo {
        // The id match ignores case. A missing sub-feature list or entry still returns a
        // GuarantorGuestPayInfo, with all three fields null.
        val guestPayFeature = feature.subFeature?.firstOrNull {
            it.featureId.equals("guarantorGuestPay", ignoreCase = true)
        }
        return GuarantorGuestPayInfo(
            guestPayFeature?.featureDescription,
            guestPayFeature?.targetLabel,
            guestPayFeature?.killSwitchCode
        )
    }

    /** Rebuilds the items without a bill pay balance and with bill details hidden. */
    fun disableBillPayItems() {
        // The fourth and fifth values are both true, giving the bill pay row isBillPayError and
        // isBillPayLoading true. The thirteenth value is false, so isUserEligibleForSBO becomes
        // false. The HPA fields and the premium data are carried over from the current state.
        val currentState = mutableViewState.value

        mutableViewState.value = currentState?.copy(
            coverageAndCostsItems = buildSectionItems(
                currentState.sections ?: emptyList(),
                false,
                "",
                true,
                true,
                currentState.preferencesData,
                currentState.paperlessBannerTextType,
                currentState.openableLinks,
                currentState.commonlyUsedServiceOpenableLinks,
                currentState.hpaBalance,
                currentState.isHpaEligible,
                currentState.isHpaError,
                false,
                currentState.isSingleBillingOffice,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                currentState.premiumBillData,
                null,
                null,
                ""
            )
        )
    }

    /**
     * doOnSubscribe runs resetViewState before the request is sent, which marks the HPA as loading
     * and rebuilds the list. A result goes to processHealthPaymentAccountSuccessResponse, and any
     * stream error goes to processHealthPaymentAccountFailure. The subscription is added to
     * disposables.
     */
    fun fetchHealthPaymentAccountBalance(accountId: String) {
        logger.i(TAG, "fetchHealthPaymentAccountBalance(): Fetching Health Payment Account balance")
        disposables.add(
            coverageAndCostsUseCase.fetchHealthPaymentBalance(accountId).iOSubscribeMainThreadObserve()
                .doOnSubscribe { resetViewState() }
                .subscribe(
                    { processHealthPaymentAccountSuccessResponse(it) },
                    { processHealthPaymentAccountFailure() }
                )
        )
    }

    /**
     * Handles bill pay response.
     */
    fun processBillPaySuccessResponse(dataResult: DataResult<BillingDetailsResponse>) {
        // Handles every outcome of the current balance request, not only success. Success rebuilds
        // the list with the guarantor flag and the amount. AccessDenied switches to the guest pay
        // layout for non-guarantors. Any other result takes the error path.
        appFlow.recordFlow("BillPay", "BillPay", "BillPay SuccessResponse")
        logger.i(TAG, "processBillPaySuccessResponse(): Success BillingDetailsResponse")
        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - processBillPaySuccessResponse called")
        when (dataResult) {
            is DataResult.Success -> {
                val data = dataResult.data
                // Guarantor status is derived from the response's context code by
                // GuarantorStatusUtils. The result is kept in the public field as well as in the
                // view state.
                isGuarantor = GuarantorStatusUtils.isGuarantor(
                    data.myChartContextResponse.code
                )

                val currentBillingState = mutableViewState.value

                mutableViewState.value = currentBillingState?.copy(
                    isGuarantorAccount = isGuarantor,
                    isSingleBillingOffice = canViewSingleBillingOffice(),
                    coverageAndCostsItems = buildSectionItems(
                        currentBillingState.sections ?: emptyList(),
                        isGuarantor,
                        data.accountSummary.totalAmountDue.toDollarString(),
                        false,
                        false,
                        currentBillingState.preferencesData,
                        currentBillingState.paperlessBannerTextType,
                        currentBillingState.openableLinks,
                        currentBillingState.commonlyUsedServiceOpenableLinks,
                        currentBillingState.hpaBalance,
                        currentBillingState.isHpaEligible,
                        currentBillingState.isHpaError,
                        canViewSingleBillingOffice(),
                        currentBillingState.isSingleBillingOffice,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        currentBillingState.premiumBillData,
                        null,
                        null,
                        ""
                    )
                )
            }
            is DataResult.AccessDenied -> {
                loadGuestPayForNonGuarantorUsers()
            }
            else -> {
                processBillPayErrorResponse()
            }
        }
    }

    /**
     * Any non-Success result is treated as a failure. Only an Error whose exception is a
     * RemoteApiException with NO_INTERNET leads to the FAQ; everything else leads to the help
     * center. processCoverageAndCostsSectionsError then posts that action and clears the loading
     * flag.
     */
    fun processBillingAndClaimsContentResponse(dataResult: DataResult<BillingsAndClaimResponseModel>) {
        when (dataResult) {
            is DataResult.Success -> {
                logger.i(
                    TAG,
                    "processBillingAndClaimsContentResponse(): Billing and claim content is fetched successfully"
                )
                handleBillingAndClaimsContent(dataResult.data)
            }

            else -> {
                logger.e(
                    TAG,
                    "processBillingAndClaimsContentResponse(): Billing and claim content is not fetched successfully"
                )
                // isNoInternetError returns false for non-Error results, so those results fall
                // into the help center branch.
                val event: SingleEvent<CoverageLaunchAction> = if (isNoInternetError(dataResult)) {
                    SingleEvent(CoverageLaunchAction.LaunchFaq)
                } else {
                    SingleEvent(CoverageLaunchAction.LaunchHelpCenter)
                }

                processCoverageAndCostsSectionsError(event)
            }
        }
    }

    /**
     * The order matters. applyCoverageAndCostsData must store the filtered sections first, because
     * loadPremiumBillingData and fetchPendingClaimSummary look their features up in the stored
     * sections, and every response handler copies the stored view state. The five loads then run
     * independently. Each result rebuilds or patches the list, so they may finish in any order.
     */
    fun handleBillingAndClaimsContent(responseContent: BillingsAndClaimResponseModel) {
        // Missing billingAndClaims content gives an empty section list and null proxy views. The
        // boolean flags are fixed for this landing.
        val filteredList = coverageAndCostsUseCase.filterDisplayableFeatures(
            true,
            responseContent.billingAndClaims?.sections ?: emptyList(),
            false,
            null,
            true,
            false,
            responseContent.billingAndClaims?.proxyViews,
            false
        )
        val premiumBillingData = PremiumBillingData(isEligibleForPremiumBillInfo = true)
        applyCoverageAndCostsData(
            CoverageAndCostInformation(
                sections = filteredList,
                openableLinks = responseContent.billingAndClaims?.openableLinks,
                commonlyUsedServiceOpenableLinks = responseContent.billingAndClaims?.commonlyUsedServiceOpenableLinks,
                alternateDetails = responseContent.billingAndClaims?.alternateDetails,
                premiumBillingData = premiumBillingData,
            )
        )
        loadPremiumBillingData()
        fetchCurrentBalanceData()
        fetchPendingClaimSummary()
        loadHealthPaymentAccountInfo()
        fetchPaperlessPreferences()
    }



    /**
     * Success and Partial build the same state with two differences: Partial passes true as the
     * fourth value, which marks the bill pay row as in error, and it forces isGuarantorAccount to
     * true. Both branches need an existing view state; without one the copy is skipped and nothing
     * changes. Errors split on NO_INTERNET into FAQ or help center, and any other result type goes
     * to the help center.
     */
    fun processCoverageAndCostsInformationResponse(
        response: DataResult<CoverageAndCostInformation>, dualChoiceContentType: CoverageAndCostsEvent,
    ) {
        appFlow.recordFlow(flowName, flowName, "Load Sections -> Process response")
        logger.i(TAG, "processCoverageAndCostsInformationResponse(): Fetch CoverageAndCostsSections Success")
        dynatraceReporter.reportAction(
            "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse",
        )
        when (response) {
            is DataResult.Success -> {
                appFlow.recordFlow(flowName, flowName, "Load Sections -> Success")
                logger.i(TAG, "processCoverageAndCostsInformationResponse(): Success CoverageSection response")
                dynatraceReporter.reportAction(
                    "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse - " +
                        "Success CoverageSection response",
                )
                // The response fields go into buildSectionItems by position. The comments in
                // addSectionFeatureItems show where each one lands. The dual choice content is
                // looked up for the same event that started this load.
                mutableViewState.value = viewState.value?.let { viewState ->
                    viewState.copy(
                        sections = response.data.sections,
                        coverageAndCostsItems = buildSectionItems(
                            response.data.sections,
                            response.data.isUserGuarantor,
                            response.data.totalBillAmount,
                            false,
                            false,
                            response.data.docPreferencesData,
                            response.data.goPaperlessBannerTextType,
                            response.data.openableLinks,
                            response.data.commonlyUsedServiceOpenableLinks,
                            response.data.healthPaymentAccountBalance,
                            response.data.isHealthPaymentAccountEligibility,
                            response.data.isHealthPaymentAccountError,
                            canViewSingleBillingOffice(),
                            response.data.isSingleBillingOffice,
                            response.data.coverageStartDate,
                            response.data.coverageEndDate,
                            response.data.coveragePlanName,
                            response.data.coveredMembers,
                            response.data.upcomingPlanStartDate,
                            response.data.mrn,
                            response.data.regionCode,
                            response.data.premiumBillingData,
                            response.data.deductibleTrackerData,
                            null,
                            response.data.subscriberInfo,
                        ),
                        dualChoiceMessageModel = coverageAndCostsUseCase.getDualChoiceContent(dualChoiceContentType),
                        isGuarantorAccount = response.data.isUserGuarantor,
                        loading = false,
                        preferencesData = response.data.docPreferencesData,
                        paperlessBannerTextType = response.data.goPaperlessBannerTextType,
                        openableLinks = response.data.openableLinks,
                        commonlyUsedServiceOpenableLinks = response.data.commonlyUsedServiceOpenableLinks,
                        alternateDetails = response.data.alternateDetails,
                        proxyItem = ProxyPickerInfo(
                            isShowProxyPicker = coverageAndCostsUseCase.isShowProxyPicker,
                            selectedProxy = coverageAndCostsUseCase.selectedProxyUser,
                        ),
                        isSingleBillingOffice = canViewSingleBillingOffice(),
                        premiumBillData = response.data.premiumBillingData,
                    )
                }
            }
            is DataResult.Partial -> {
                appFlow.recordFlow(flowName, flowName, "Load Sections -> Partial Success")
                logger.i(TAG, "processCoverageAndCostsInformationResponse(): Partial CoverageSection response")
                dynatraceReporter.reportAction(
                    "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse - " +
                        "Partial CoverageSection response",
                )
                mutableViewState.value = viewState.value?.let { viewState ->
                    viewState.copy(
                        sections = response.data.sections,
                        coverageAndCostsItems = buildSectionItems(
                            response.data.sections,
                            response.data.isUserGuarantor,
                            response.data.totalBillAmount,
                            true,
                            false,
                            response.data.docPreferencesData,
                            response.data.goPaperlessBannerTextType,
                            response.data.openableLinks,
                            response.data.commonlyUsedServiceOpenableLinks,
                            response.data.healthPaymentAccountBalance,
                            response.data.isHealthPaymentAccountEligibility,
                            response.data.isHealthPaymentAccountError,
                            canViewSingleBillingOffice(),
                            response.data.isSingleBillingOffice,
                            response.data.coverageStartDate,
                            response.data.coverageEndDate,
                            response.data.coveragePlanName,
                            response.data.coveredMembers,
                            response.data.upcomingPlanStartDate,
                            response.data.mrn,
                            response.data.regionCode,
                            response.data.premiumBillingData,
                            response.data.deductibleTrackerData,
                            null,
                            response.data.subscriberInfo,
                        ),
                        dualChoiceMessageModel = coverageAndCostsUseCase.getDualChoiceContent(dualChoiceContentType),
                        isGuarantorAccount = true,
                        loading = false,
                        preferencesData = response.data.docPreferencesData,
                        paperlessBannerTextType = response.data.goPaperlessBannerTextType,
                        openableLinks = response.data.openableLinks,
                        commonlyUsedServiceOpenableLinks = response.data.commonlyUsedServiceOpenableLinks,
                        alternateDetails = response.data.alternateDetails,
                        proxyItem = ProxyPickerInfo(
                            isShowProxyPicker = coverageAndCostsUseCase.isShowProxyPicker,
                            selectedProxy = coverageAndCostsUseCase.selectedProxyUser,
                        ),
                        isSingleBillingOffice = canViewSingleBillingOffice(),
                        premiumBillData = response.data.premiumBillingData,
                    )
                }
            }
            is DataResult.Error -> {
                // Only a RemoteApiException carrying NO_INTERNET counts as offline. Any other
                // exception, including other RemoteApiError values, goes to the help center
                // branch.
                if (response.exception is RemoteApiException &&
                    (response.exception as RemoteApiException).remoteApiError == RemoteApiError.NO_INTERNET
                ) {
                    appFlow.recordFlow(flowName, flowName, "Load Sections -> Failed - No Network")
                    logger.e(TAG, "processCoverageAndCostsInformationResponse(): Failed due to No Network Connection")
                    dynatraceReporter.reportAction(
                        "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse - " +
                            "Failed due to No Network Connection",
                    )

                    processCoverageAndCostsSectionsError(SingleEvent(CoverageLaunchAction.LaunchFaq))
                } else {
                    appFlow.recordFlow(flowName, flowName, "Load Sections -> Error in response")
                    logger.e(TAG, "processCoverageAndCostsInformationResponse(): failed to get response")
                    dynatraceReporter.reportAction(
                        "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse - " +
                            "Error in response",
                    )
                    processCoverageAndCostsSectionsError(SingleEvent(CoverageLaunchAction.LaunchHelpCenter))
                }
            }
            else -> {
                appFlow.recordFlow(flowName, flowName, "Load Sections -> Error in response")
                logger.e(TAG, "processCoverageAndCostsInformationResponse(): failed to get response")
                dynatraceReporter.reportAction(
                    "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse - " +
                        "Error in response",
                )
                processCoverageAndCostsSectionsError(SingleEvent(CoverageLaunchAction.LaunchHelpCenter))
            }
        }.exhaustive
    }

    /**
     * Errors are only logged. The banner fields and isPremiumBillEligible then keep their previous
     * values, and the list is not rebuilt.
     */
    fun fetchPaperlessPreferences() {
        logger.i(TAG, "fetchPaperlessPreferencesLandingData(): fetching paperless preferences landing Info")
        disposables.add(
            coverageAndCostsUseCase.fetchPaperlessPreferencesLandingData()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    ::processPaperlessPreferencesSuccessResponse,
                ) {
                    logger.e(TAG, "fetchPaperlessPreferencesLandingData(): Error fetching go paperless preferences")
                },
        )
    }


    /**
     * The same LiveData as landingState and viewEvents, returned through a getter.
     */
    val coverageAndCostsNavigationEvent: LiveData<SingleEvent<CoverageLaunchAction>>
        get() = navigationEvent


    /**
     * Cases are tested from the top down. The self-funded or Medicare test must stay above the
     * plain MMC_DCE case, and the self-funded and empty-target MMC_SUBC cases must stay above the
     * generic MMC_SUBC one. For example, MMC_SUBC with a non-self-funded member and target
     * "claims/form" reaches the generic case: it builds a content URL with buildAEMUrl, posts
     * LaunchGenericAEMWebView and returns without the FSSO event. Any other code, including a
     * blank one, uses the default cost URL.
     */
    fun launchCncTarget(coverageAndCostsFeatureItemState: CoverageAndCostsFeatureItemState) {
        val coverageUrlTarget = when {
            coverageAndCostsFeatureItemState.killSwitchCode == "MMC_DCE" && (userSession.getUserAccount().isSelfFunded || isMedicarePlan()) -> {
                environmentConfig.getEnvironmentConfiguration()
                    .getCncOptumUrl()
            }
            coverageAndCostsFeatureItemState.killSwitchCode == "MMC_DCE" -> {
                environmentConfig.getEnvironmentConfiguration()
                    .getCncMedImpactUrl()
            }
            coverageAndCostsFeatureItemState.killSwitchCode == "MMC_SUBC" && userSession.getUserAccount().isSelfFunded -> {
                environmentConfig.getEnvironmentConfiguration()
                    .getSubmitClaimSelfFundedUrl()
            }
            coverageAndCostsFeatureItemState.killSwitchCode == "MMC_SUBC" && coverageAndCostsFeatureItemState.target.isEmpty() -> {
                environmentConfig.getEnvironmentConfiguration()
                    .getSubmitClaimUrl()
            }
            coverageAndCostsFeatureItemState.killSwitchCode == "MMC_SUBC" -> {
                val additionalUrl = environmentConfig.getEnvironmentConfiguration().buildAEMUrl(coverageAndCostsFeatureItemState.target)
                navigationEvent.value =
                    SingleEvent(CoverageLaunchAction.LaunchGenericAEMWebView(additionalUrl, coverageAndCostsFeatureItemState.name))
                return
            }
            else -> {
                environmentConfig.getEnvironmentConfiguration()
                    .getCncTruvenUrl()
            }
        }.exhaustive
        // Reached by every case except the generic MMC_SUBC one. The chosen URL opens in an FSSO
        // web view with the item's name and analytics tag.
        navigationEvent.value =
            SingleEvent(
                CoverageLaunchAction.LaunchFssoWebView(
                    targetFssoUrl = coverageUrlTarget,
                    title = coverageAndCostsFeatureItemState.name,
                    analyticsTag = coverageAndCostsFeatureItemState.analyticsTag
                )
            )
    }

    /**
     * Formats to two decimals with String.format, which uses the default locale. normalizeAmount
     * then turns any comma into a dot. For example, "1234.5" becomes "1234.50", and in a locale
     * with a comma decimal separator the interim "12,50" becomes "12.50". Text that toFloat cannot
     * parse, such as "abc", is logged and yields an empty string.
     */
    fun formatAmount(amount: String?): String? {
        val amountFormat: String = try {
            String.format("%.2f", amount?.toFloat())
        } catch (e: NumberFormatException) {
            logger.e(TAG, e.message, e)
            ""
        }
        return normalizeAmount(amountFormat)
    }

    /**
     * Stream errors are only logged. The success handler decides whether the result counts as
     * having pending claims.
     */
    fun loadPendingClaimSummary() {
        logger.i(TAG, "fetchPendingClaimSummary(): Fetching Pending Claims summary")
        disposables.add(
            coverageAndCostsUseCase.fetchPendingClaimSummary()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { result: DataResult<PendingClaimSummaryResponse> ->
                        processPendingClaimSummarySuccessResponse(result)
                    },
                    {
                        logger.e(TAG, "fetchPendingClaimSummary(): Error fetching Pending Claims Summary")
                    }
                )
        )
    }

    /**
     * Only a response that the use case accepts flips hasPendingClaims and rebuilds the list. A
     * rejected response changes nothing, so PENDING_CLAIMS rows stay out unless billing
     * performance access is not granted.
     */
    fun processPendingClaimSummarySuccessResponse(result: DataResult<PendingClaimSummaryResponse>) {
        logger.i(TAG, "processPendingClaimSummarySuccessResponse(): Pending Claims Summary fetched successfully")
        if (coverageAndCostsUseCase.handlePendingClaimsResponse(result)) {
            hasPendingClaims = true
            updateBillPayState()
        }
    }

    /**
     * isShowGoPaperless is saved first because the rebuild in updateBillPayState reads it, through
     * shouldShowSectionHeader, when deciding on MEMBER_ID_CARD rows. The banner fields are stored
     * before the rebuild so that addFeatureItem can pick the go-paperless text whose bannerType
     * matches.
     */
    fun processPaperlessPreferencesSuccessResponse(result: DataResult<GetPaperlessPreferencesResponse>) {
        logger.i(TAG, "processPaperlessPreferencesSuccessResponse(): Successfully fetched paperless preferences")
        val alertItem = coverageAndCostsUseCase.processGoPaperlessPreference(result)
        isPremiumBillEligible = alertItem.isShowGoPaperless
        mutableViewState.value = viewState.value?.copy(
            preferencesData = alertItem.docPreferencesData,
            paperlessBannerTextType = alertItem.goPaperlessBannerTextType
        )
        updateBillPayState()
    }

    // Case-insensitive lookup of a section by its id
    fun findSectionById(id: String, sections: List<CoverageAndCostSection>?): CoverageAndCostSection? =
        sections?.firstOrNull { it.sectionHeader.equals(id, true) }

    /**
     * Posts the error action first, then clears loading. The copy changes only the loading flag,
     * so any items already built stay in the state.
     */
    fun processCoverageAndCostsSectionsError(errorEvent: SingleEvent<CoverageLaunchAction>) {
        appFlow.recordFlow(flowName, flowName, "Load Sections -> Failed")
        logger.e(TAG, "processCoverageAndCostsSectionsError(): Fetch CoverageAndCostsSections failure")
        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - processCoverageAndCostsSectionsError - Fetch CoverageAndCostsSections failure")
        navigationEvent.value = errorEvent
        mutableViewState.value = viewState.value?.copy(
            loading = false,
        )
    }

    /**
     * Success and Partial results are routed by handleScreenEvent. A stream error records the
     * failure and puts the premium row into its error state without a loading indicator.
     */
    fun fetchPremiumBillData() {
        logger.i(TAG, "fetchPremiumBillData(): Fetch Premium Bill Data")
        disposables.add(
            coverageAndCostsUseCase.fetchUserMigrationAndPremiumBillingData()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { result: DataResult<PremiumBillingResponse> ->
                        handleScreenEvent(result)
                    },
                    {
                        appFlow.recordFlow("BillPay", "BillPay", "Api: Premium Bill -> Failed")
                        logger.i(TAG, "fetchPremiumBillData(): Premium Bill response failure")
                        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - fetchPremiumBillData failed")
                        updatePremiumBillInfo(isShow = false, isError = true)
                    }
                )
        )
    }

    /**
     * Requires a PREMIUM_BILL_INFO row in the current list, because the non-null cast fails
     * without one. The row is patched with the due date and balance, the new premium data is
     * stored, and updateBillPayState then rebuilds the whole list. That rebuild recreates the
     * premium row from the stored premiumBillData, which is why both the row and premiumBillData
     * are updated here.
     */
    fun processPremiumBillSuccessResponse(result: DataResult<PremiumBillingResponse>) {
        appFlow.recordFlow("Billing", "Billing", "Api: Premium Bill -> Success")
        logger.i(TAG, "processPremiumBillSuccessResponse(): Success PremiumBillingResponse")
        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - processPremiumBillSuccessResponse called")
        if (result is Success) {
            val premiumBillingState = coverageAndCostsUseCase.processPremiumBillingResponse(result)

            // Works on a mutable copy, so observers see the change only through the assignment to
            // the view state below.
            val coverageAndCostsItems = mutableViewState.value?.coverageAndCostsItems?.toMutableList()
            val premiumBillItemState =
                coverageAndCostsItems?.firstOrNull { it.viewType == ViewType.PREMIUM_BILL_INFO } as CoverageAndCostsPremiumBillItemState

            val index = coverageAndCostsItems?.indexOfFirst { it.viewType == ViewType.PREMIUM_BILL_INFO } ?: -1
            coverageAndCostsItems?.set(
                index,
                premiumBillItemState.copy(
                    dueDate = premiumBillingState.premiumBillDueDate,
                    balance = premiumBillingState.premiumBillBalance,
                    errorLoadingData = false,
                    showLoadingIndicator = false
                )
            )

            mutableViewState.value = mutableViewState.value?.copy(
                coverageAndCostsItems = coverageAndCostsItems,
                premiumBillData = premiumBillingState
            )
            updateBillPayState()
        } else {
            updatePremiumBillInfo(isShow = false, isError = true)
        }
    }

    /**
     * Replaces the PREMIUM_BILL_INFO row with a PREMIUM_BILLING row built from the
     * viewAndPayPremiumBills feature and a default PremiumBillingData. When either the feature or
     * the row is missing, it falls back to the error state through updatePremiumBillInfo, which
     * itself expects a PREMIUM_BILL_INFO row in the list.
     */
    fun processPremiumBillForNonMigratedMembers() {
        logger.i(TAG, "processPremiumBillForNonMigratedMembers(): Process Premium Bill for Non Migrated Members")
        val coverageAndCostsList = mutableViewState.value?.coverageAndCostsItems?.toMutableList()
        val index = coverageAndCostsList?.indexOfFirst { it.viewType == ViewType.PREMIUM_BILL_INFO } ?: -1
        val premiumBillFeature = getFeatureById("viewAndPayPremiumBills")

        if (premiumBillFeature != null && index != -1) {
            val premiumBillState = PremiumBillingData()

            // The new row keeps the replaced row's position, so its slot in the list does not
            // move.
            val updateItem = CoverageAndCostsPremiumBillItemState(
                name = premiumBillFeature.featureName,
                position = index,
                viewType = ViewType.PREMIUM_BILLING,
                iconId = premiumBillFeature.iconId,
                description = premiumBillFeature.featureDescription,
                targetType = premiumBillFeature.targetType,
                target = premiumBillFeature.target,
                targetLabel = premiumBillFeature.targetLabel,
                analyticsTag = premiumBillFeature.analyticsTag,
                entitlementCodes = premiumBillFeature.entitlementCodes,
                killSwitchCode = premiumBillFeature.killSwitchCode,
                subDescription = premiumBillFeature.featureSubDescription,
                premiumBillResourceText = premiumBillFeature.buttonText,
                dueDate = premiumBillState.premiumBillDueDate,
                balance = premiumBillState.premiumBillBalance,
                errorLoadingData = premiumBillState.errorLoadingData,
                showLoadingIndicator = premiumBillState.showLoadingIndicator
            )

            coverageAndCostsList?.set(index, updateItem)
            mutableViewState.value = mutableViewState.value?.copy(
                coverageAndCostsItems = coverageAndCostsList,
                premiumBillData = premiumBillState
            )
        } else {
            updatePremiumBillInfo(isShow = false, isError = true)
        }
    }

    /**
     * A Success that reports the member as not eligible is handled as a failure, the same as any
     * non-Success result.
     */
    fun processHealthPaymentAccountSuccessResponse(result: DataResult<HealthPaymentEligibilityBalanceInfo>) {
        if (result is Success && result.data.isHealthPaymentAccountEligibility) {
            logger.i(TAG, "processHealthPaymentAccountSuccessResponse(): Successfully fetched Health Payment Account Response")
            mutableViewState.value = viewState.value?.copy(
                isHpaEligible = true,
                hpaBalance = result.data.healthPaymentAccountBalance,
                isHpaError = false,
                isHpaLoading = false
            )
            updateBillPayState()
        } else {
            processHealthPaymentAccountFailure()
        }
    }

    /**
     * isHpaEligible stays true on failure. After the rebuild, the bill pay row therefore gets HPA
     * eligibility true together with isHPAError true and an empty hpaAmount, rather than losing
     * its HPA data.
     */
    fun processHealthPaymentAccountFailure() {
        logger.e(TAG, "processHealthPaymentAccountSuccessResponse(): Failure to fetch Health Payment Account Response")
        mutableViewState.value = viewState.value?.copy(
            isHpaEligible = true,
            hpaBalance = "",
            isHpaError = true,
            isHpaLoading = false
        )
        updateBillPayState()
    }

    /**
     * Maps known deep-link targets to launch actions by exact string match. The ContactUs target
     * opens LaunchCoverageSummary. The payment history launch carries the use case's current
     * migration status. Any unrecognised target opens the privacy notice.
     */
    fun processNativeTargets(coverageAndCostsFeatureItemState: CoverageAndCostsFeatureItemState) {
        logger.i(TAG, "processNativeTargets(): ${coverageAndCostsFeatureItemState.target} event clicked")
        when (coverageAndCostsFeatureItemState.target) {
            "org.kp.m://DMC" -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchAccountSettings)
            }
            "org.kp.m://ContactUs" -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchCoverageSummary)
            }
            "org.kp.m://guestpay" -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchGuestPay)
            }
            "org.kp.m://medicalPaymentHistory" -> {
                val userMigrationStatus = coverageAndCostsUseCase.userMigrationStatus
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPaymentHistory(userMigrationStatus))
            }
            "org.kp.m://billpay" -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPaymentMethods)
            }
            "org.kp.m://pendingclaims" -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPendingClaims)
            }
            else -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPrivacyNotice)
            }
        }.exhaustive
    }



    /**
     * Plan codes from getPlanTypes share the DHMO headings for phases one to three, while HMO has
     * headings only for phases one and two. For example, PPO with "phase2" gives
     * DHMO_HEADING_PHASE2, while HMO with "phase3", or any unlisted code, gives null. Matching is
     * exact and case sensitive.
     */
    fun getDeductibleHeadingType(data: DeductibleTrackerData): DeductibleTrackerViewType? {
        return when {
            getPlanTypes().contains(data.productCode) && data.phase == "phase1" -> DeductibleTrackerViewType.DHMO_HEADING_PHASE1
            getPlanTypes().contains(data.productCode) && data.phase == "phase2" -> DeductibleTrackerViewType.DHMO_HEADING_PHASE2
            getPlanTypes().contains(data.productCode) && data.phase == "phase3" -> DeductibleTrackerViewType.DHMO_HEADING_PHASE3
            data.productCode == "HMO" && data.phase == "phase1" -> DeductibleTrackerViewType.HMO_HEADING_PHASE1
            data.productCode == "HMO" && data.phase == "phase2" -> DeductibleTrackerViewType.HMO_HEADING_PHASE2
            else -> null
        }.exhaustive
    }

    /**
     * Partial is handled as a non-migrated member and gets the locally built row. Error, or any
     * other result type, sets the premium row to error without loading.
     */
    fun handleScreenEvent(response: DataResult<PremiumBillingResponse>) {
        when (response) {
            is DataResult.Success<*> -> processPremiumBillSuccessResponse(response)
            is DataResult.Partial<*> -> processPremiumBillForNonMigratedMembers()
            else -> updatePremiumBillInfo(false, true)
        }
    }

    /**
     * Builds the HPA details for the bill pay row. It combines the feature's sub-feature whose
     * secondaryTarget is HPAToolTip (case ignored) with the matching openable link's title and
     * content. Callers pass the HPA balance in the dueDate slot, so descriptionLine2 is the
     * sub-description, a space, and that balance. isEligible repeats the HPA eligibility flag
     * passed in.
     */
    fun buildSubsectionModel(
        isPaymentHistoryEnhancedEnabled: Boolean?,
        feature: CoverageAndCostFeature,
        openableLink: CoverageAndCostOpenableLinks?,
        dueDate: String?
    ): HealthPaymentAccountInfo {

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
        // All four conditions must hold: the tooltip sub-feature's showSubsection is true, the
        // member is not self-funded, eligibility is exactly true (null counts as false), and
        // isDualChoiceShown is set.
        val showDualChoice: Boolean =
            hpaToolTip?.showSubsection == true && !userSession.userAccount.isSelfFunded && isPaymentHistoryEnhancedEnabled == true && isDualChoiceShown

        return HealthPaymentAccountInfo(
            name = featureName,
            descriptionLine1 = dataPoint,
            descriptionLine2 = dataPointSubUrl,
            targetType = targetType,
            target = url,
            showSection = showSubsection,
            tooltipTitle = linkName,
            tooltipDescription = description,
            isEligible = isPaymentHistoryEnhancedEnabled,
            isHealthPaymentAccountVisible = showDualChoice
        )
    }

    /**
     * For the go-paperless feature, the stored document preferences travel with the launch and the
     * title prefers buttonText. Other features use their name and no preference data. A
     * self-funded member clicking CC_EAB gets the configured self-funded benefit summary in an
     * FSSO web view instead of the secure web view.
     */
    fun getNavigationCommand(featureItem: CoverageAndCostsFeatureItemState): SingleEvent<CoverageLaunchAction> {
        val launchExtras: Pair<String?, String> =
            if (featureItem.killSwitchCode == GO_PL) {
                Pair(featureItem.docPreferencesData, featureItem.buttonText ?: featureItem.name)
            } else
                Pair(null, featureItem.name)

        // The kill switch code also picks the web view feature path. Unlisted codes get an empty
        // path.
        val disclaimer = when (featureItem.killSwitchCode) {
            MMC_SUBC -> WebViewFeature.SubmitClaim.path
            CC_EAB -> WebViewFeature.BenefitSummary.path
            MMC_MT -> WebViewFeature.MemberTransition.path
            else -> ""
        }

        return when {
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
                        title = launchExtras.second,
                        targetUrl = featureItem.target,
                        analyticsTag = featureItem.analyticsTag,
                        docPrefData = launchExtras.first,
                        featureName = disclaimer,
                        proxyRelationShipId = getSelectedProxyRelId()
                    )
                )
            }
        }
    }

    /**
     * Returns the first openable link whose id is HPAToolTip, ignoring case. A null list or no
     * match gives null.
     */
    fun findHpaToolTip(openableLinks: List<CoverageAndCostOpenableLinks>?): CoverageAndCostOpenableLinks? {
        return openableLinks?.firstOrNull { openableLink ->
            openableLink.id.equals("HPAToolTip", ignoreCase = true)
        }
    }

    /**
     * Uses the same case-insensitive first-match rule. It is called once per care type when the
     * benefits summary row is built.
     */
    fun findCommonlyUsedServiceLink(id: String, links: List<CommonlyUsedServiceOpenableLinks>?): CommonlyUsedServiceOpenableLinks? =
        links?.firstOrNull { it.id.equals(id, ignoreCase = true) }

    /**
     * The prefix depends on the opening event: DismissEvent gives billing & claims, RetryEvent
     * gives benefits & coverage, and anything else gives Coverage & Costs. For example, tag
     * "claims" under DismissEvent records "billing & claims:claims".
     */
    fun trackLinkClick(featureItem: CoverageAndCostsFeatureItemState) =
        when (viewType) {
            CoverageAndCostsEvent.DismissEvent -> analytics.recordClickEvent(String.format("billing & claims:%s", featureItem.analyticsTag))
            CoverageAndCostsEvent.RetryEvent -> analytics.recordClickEvent(String.format("benefits & coverage:%s", featureItem.analyticsTag))
            else -> analytics.recordClickEvent(String.format("Coverage & Costs:%s", featureItem.analyticsTag))
        }

    /**
     * Flattens the sections into the ordered list of row states. A section with a null sectionType
     * contributes nothing, not even its header. The running index returned by
     * addSectionFeatureItems carries into the next section, so positions continue across sections.
     * Arguments pass to addSectionFeatureItems by position, and the two signatures use different
     * names: the third value arrives as billAmount, the tenth as verifiedSboId, and the
     * twenty-fifth as baseElectionResponsibility.
     */
    fun buildSectionItems(
        sections: List<CoverageAndCostSection>,
        isPaymentHistoryEnhancedEnabled: Boolean,
        selectedProxyName: String,
        showPremiumBill: Boolean,
        isUnAuthorizedProxy: Boolean,
        viewAndPayBillUrl: String?,
        withAddClaimsUrl: String?,
        coveragePlans: List<CoverageAndCostOpenableLinks>?,
        planTypesToRemove: List<CommonlyUsedServiceOpenableLinks>?,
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
        isHybridFeatureToggleForDualChoice: Boolean = false
    ): List<PositionAware> {
        val items = mutableListOf<PositionAware>()
        var index = 0

        sections.forEach { section ->

            section.sectionType?.let { sectionType ->

                if (section.sectionHeader.isNotKpBlank()) {
                    val header = section.sectionHeader

                    items.add(
                        CoverageAndCostsHeaderItemState(
                            name = header,
                            position = index,
                            viewType = sectionType
                        ))
                    // Only a non-blank header takes a position; a blank header adds no row and
                    // leaves index unchanged.
                    index++
                }

                // The returned value is the position that the next row should take, so reassigning
                // index keeps numbering going into the next section.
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
     * Unlike trackLinkClick there is no RetryEvent case, so bill pay clicks on the benefits &
     * coverage screen log under Coverage & Costs.
     */
    fun trackActionClick(featureItem: CoverageAndCostsBillPayItemState) =
        when (viewType) {
            CoverageAndCostsEvent.DismissEvent -> analytics.recordClickEvent(String.format("billing & claims:%s", featureItem.analyticsTag))
            else -> analytics.recordClickEvent(String.format("Coverage & Costs:%s", featureItem.analyticsTag))
        }

    /**
     * Records one of two names: the billing & claims name for DismissEvent, and the coverage &
     * costs name for every other event.
     */
    fun trackProxyPickerClick() =
        when (viewType) {
            CoverageAndCostsEvent.DismissEvent -> analytics.recordClickEvent(
                "proxy view:billing & claims screen:click on proxy picker view"
            )
            else -> analytics.recordClickEvent(
                "proxy view:coverage&costs screen:click on proxy picker view"
            )
        }

    /**
     * Null data counts as not eligible and gives PREMIUM_BILLING. addSectionFeatureItems gives
     * every premium row this layout, whatever layout the feature itself declares.
     */
    fun getPremiumBillingViewType(deductedPaidModel: PremiumBillingData?): ViewType =
        if (isEligibleForPremiumBillInfo(deductedPaidModel)) {
            ViewType.PREMIUM_BILL_INFO
        } else {
            ViewType.PREMIUM_BILLING
        }

    /**
     * Both branches send the same linkInfo_tap value. They differ in the event name and link name,
     * chosen by whether the screen was opened with DismissEvent.
     */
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

    /**
     * Read from the environment configuration on each call rather than stored.
     */
    fun getPremiumBillingSummaryUrl() =
        environmentConfig.getEnvironmentConfiguration().getPremiumBillingSummaryUrl()

    /**
     * Null stays null. Every comma is replaced; for example, "7,00" becomes "7.00".
     */
    fun normalizeAmount(amount: String?) =
        amount?.replace(",", ".")

    // When both premium bill features are present, only the one matching the member's eligibility is kept.
    fun removePremiumBillFeatures(section: CoverageAndCostSection, deductedPaidModel: PremiumBillingData?): CoverageAndCostSection {
        // Both ids must be present in the same section for anything to be removed; with only one
        // present, the section is returned unchanged. For example, a section holding both ids
        // keeps viewAndPayPremiumBillsInfo when the member is eligible, and keeps
        // viewAndPayPremiumBills when the premium data is null.
        val isViewPayInfo = section.features.any { feature ->
            feature.featureId == VIEW_AND_PAY_PREMIUM_BILLS
        }
        val isDeductTracker = section.features.any { feature ->
            feature.featureId == VIEW_AND_PAY_PREMIUM_BILLS_INFO
        }
        return if (isViewPayInfo && isDeductTracker) {
            val removedFeatureId = if (isEligibleForPremiumBillInfo(deductedPaidModel)) VIEW_AND_PAY_PREMIUM_BILLS else VIEW_AND_PAY_PREMIUM_BILLS_INFO
            section.copy(features = section.features.filter { feature -> feature.featureId != removedFeatureId })
        } else {
            section
        }
    }

    /**
     * Puts the HPA fields into their loading state, marked eligible with no balance and no error.
     * It then rebuilds the list, so the bill pay row shows loading before the balance request
     * runs.
     */
    fun resetViewState() {
        mutableViewState.value =
            mutableViewState.value?.copy(
                hpaBalance = "",
                isHpaEligible = true,
                isHpaError = false,
                isHpaLoading = true
            )
        updateBillPayState()
    }

    /**
     * Returns a string resource id for the region's name, or 0 for a blank or unknown code.
     * Callers must treat 0 as meaning no name.
     */
    fun getRegionNameResId(regionCode: String?): Int {
        return if (regionCode.isNotKpBlank()) {
            Region.lookupByKpRegionCode(regionCode)?.regionName ?: 0
        } else {
            0
        }
    }

    /**
     * Due-date reminder banners, recognised by their icon type, must also pass
     * isSubsectionVisible. Every other banner follows its own showSubsection.
     */
    fun isSubsectionShown(feature: CoverageAndCostFeature, eligible: Boolean): Boolean {
        return if (isDueDateReminder(feature)) {
            isSubsectionVisible(feature, eligible)
        } else {
            feature.showSubsection
        }
    }



	/**
	 * Appends one section's features to infoItems and returns the next position. First, premium
	 * features are reduced according to eligibility, and the medical payment history entry is
	 * removed or given its enhanced text. Each layout type then has its own rule. Only
	 * INFO_BANNER, BILL_PAY, premium rows, MEMBER_ID_CARD and rows added by the fallback advance
	 * the position; the other branches add rows at the current position without advancing it.
	 */
	fun addSectionFeatureItems(
		shouldShowSubsection: Boolean,
		shouldShowFeatures: Boolean,
		currentIndex: Int,
		billAmount: String,
		shouldShowDueNowDate: Boolean,
		infoItems: MutableList<PositionAware>,
		section: CoverageAndCostSection,
		type: String?,
		userName: String?,
		coverageAndCostOpenableLinks: List<CoverageAndCostOpenableLinks>?,
		commonlyUsedServiceList: List<CommonlyUsedServiceOpenableLinks>?,
		sedOfferedDualChoice: Boolean?,
		verifiedSboId: String?,
		isBillPayLoading: Boolean?,
		isSboEnabled: Boolean?,
		showDualChoiceMessage: Boolean,
		productKey: String?,
		requiredProductDiscriminator: String?,
		planCategory: String?,
		planNameFromValidations: String?,
		billingRegion: String?,
		premiumBillingData: PremiumBillingData?,
		deductibleData: DeductibleTrackerData?,
		coverageModel: CoverageModel?,
		regionFromValidations: String?,
		baseHpaFeatureId: String?,
		baseElectionResponsibility: String?,
		isCacheServer: Boolean
	): Int {
		var index = currentIndex

		// Premium removal runs before the medical history filter. Both steps return a section copy
		// when they change anything, so the section passed in is not modified.
		val filteredSection = filterMedicalPaymentHistory(removePremiumBillFeatures(section, premiumBillingData))
		// Set by a FIND_MORE_COST_ESTIMATES feature and passed to every later addFeatureItem call.
		// addFeatureItem attaches it only to the first row of a group, so only features after the
		// estimator entry can carry it.
		var sectionHeader = CoverageAndCostsSubHeader()
		// Counts the features consumed by the typed branches, plus guest pay features that are
		// skipped. Rows added through the fallback addFeatureItem do not increment it. It is
		// passed as groupStartPos, where it decides grouping and which row gets the top corners.
		var featureCount = 0
		filteredSection.features.forEachIndexed { position, feature ->
			when (feature.layoutType) {
				ViewType.INFO_BANNER -> {
					// For due-date reminders, shouldShowSubsection must be true, along with the
					// entitlement, showSubsection and push prompt checks. Most callers fill that
					// slot with the guarantor flag.
					if (isSubsectionShown(feature, shouldShowSubsection)) {
						featureCount++
						infoItems.add(
							InfoBannerItemState(
								name = feature.featureName,
								position = index,
								viewType = feature.layoutType,
								iconId = feature.iconId,
								description = feature.featureDescription,
								targetType = feature.targetType,
								target = feature.target,
								targetLabel = feature.targetLabel,
								analyticsTag = feature.analyticsTag,
								entitlementCodes = feature.entitlementCodes,
								buttonText = feature.buttonText,
								killSwitchCode = feature.killSwitchCode,
							)
						)
						index += 1
					}
				}
				ViewType.BILL_PAY -> {
					// Bill pay is added when either flag is true. Callers set the first from
					// guarantor status and the second true on the error, partial and placeholder
					// paths, so a non-guarantor still gets the row while it is in error or
					// loading.
					if (shouldShowSubsection || shouldShowFeatures) {
						// Several values arrive here under other names: hpaAmount comes from
						// verifiedSboId, which holds the HPA balance, and isHPAError comes from
						// isBillPayLoading, which holds the HPA error flag. isHpaLoading takes the
						// last value, isCacheServer.
						featureCount++
						infoItems.add(
							CoverageAndCostsBillPayItemState(
								name = feature.featureName,
								position = index,
								viewType = feature.layoutType,
								iconId = feature.iconId,
								description = feature.featureDescription,
								targetType = feature.targetType,
								target = feature.target,
								targetLabel = feature.targetLabel,
								analyticsTag = feature.analyticsTag,
								entitlementCodes = feature.entitlementCodes,
								killSwitchCode = feature.killSwitchCode,
								billingAmount = billAmount,
								isBillPayError = shouldShowFeatures,
								isBillPayLoading = shouldShowDueNowDate,
								hpaAmount = verifiedSboId,
								isHPAError = isBillPayLoading,
								healthPaymentAccountInfo = buildSubsectionModel(
									sedOfferedDualChoice,
									feature,
									findHpaToolTip(coverageAndCostOpenableLinks),
									verifiedSboId
								),
								isUserEligibleForSBO = isSboEnabled == true,
								isSboBillingSystem = showDualChoiceMessage,
								isSingleBillingOfficeEntitled = hasSingleBillingOfficeEntitlement(),
								guarantorGuestPayInfo = getGuarantorGuestPayInfo(feature),
								isHpaLoading = isCacheServer,
							)
						)
						index += 1
					}
				}
				ViewType.PREMIUM_BILLING,
				ViewType.PREMIUM_BILL_INFO -> {
					// Both premium layouts are handled alike. The row's layout comes from
					// getPremiumBillingViewType, so a feature declared as PREMIUM_BILLING still
					// becomes PREMIUM_BILL_INFO when the member is eligible.
					if (feature.showSubsection) {
						featureCount++
						val subSectionType = getPremiumBillingViewType(premiumBillingData)
						infoItems.add(
							CoverageAndCostsPremiumBillItemState(
								name = feature.featureName,
								position = index,
								viewType = subSectionType,
								iconId = feature.iconId,
								description = feature.featureDescription,
								targetType = feature.targetType,
								target = feature.target,
								targetLabel = feature.targetLabel,
								analyticsTag = feature.analyticsTag,
								entitlementCodes = feature.entitlementCodes,
								killSwitchCode = feature.killSwitchCode,
								subDescription = feature.featureSubDescription,
								premiumBillResourceText = feature.buttonText,
								dueDate = premiumBillingData?.premiumBillDueDate,
								balance = premiumBillingData?.premiumBillBalance,
								errorLoadingData = premiumBillingData?.errorLoadingData,
								showLoadingIndicator = premiumBillingData?.showLoadingIndicator
							)
						)
						index += 1
					}
				}
				ViewType.PENDING_CLAIMS -> {
					// Added only when isDualChoiceMessageNeeded is true, meaning pending claims
					// were found or billing performance access is not granted. The row takes the
					// current position and does not advance it.
					if (isDualChoiceMessageNeeded()) {
						featureCount++
						infoItems.add(
							CoverageAndCostsFeatureItemState(
								name = feature.featureName,
								position = index,
								viewType = feature.layoutType,
								iconId = feature.iconId,
								description = feature.featureDescription,
								targetType = feature.targetType,
								target = feature.target,
								targetForMedicare = feature.targetForMedicare,
								targetLabel = feature.targetLabel,
								analyticsTag = feature.analyticsTag,
								entitlementCodes = feature.entitlementCodes,
								killSwitchCode = feature.killSwitchCode,
								cornerRadiusType = CornerRadiusType.CR_ALL,
								isSeparatorVisible = false,
								docPreferencesData = type,
								buttonText = feature.buttonText
							)
						)
					}
				}
				ViewType.YOUR_PLAN_INFORMATION -> {
					// Always added. The layout is INDIVIDUAL_DATE_RANGE only when both the start
					// date (productKey) and the end date (requiredProductDiscriminator) are
					// non-empty; either one null or empty gives FAMILY_DATE_RANGE.
					featureCount++
					val yourPlanInformationDualState = if (requiredProductDiscriminator.isNullOrEmpty() || productKey.isNullOrEmpty()) {
						YourPlanInformationViewType.FAMILY_DATE_RANGE
					} else {
						YourPlanInformationViewType.INDIVIDUAL_DATE_RANGE
					}.exhaustive
					// The region prefers the signed-in user's region and falls back to the value
					// passed in. The memberIdCard sub-feature becomes subFeatureInfo when it
					// exists.
					infoItems.add(
						CoverageAndCostYourPlanInformationItemState(
							name = feature.featureName,
							position = index,
							viewType = feature.layoutType,
							iconId = feature.iconId,
							description = feature.featureDescription,
							targetType = feature.targetType,
							target = feature.target,
							targetLabel = feature.targetLabel,
							analyticsTag = feature.analyticsTag,
							entitlementCodes = feature.entitlementCodes,
							killSwitchCode = feature.killSwitchCode,
							yourPlanInformationViewType = yourPlanInformationDualState,
							coverageStartDate = productKey,
							coverageEndDate = requiredProductDiscriminator,
							coveragePlanName = planCategory,
							coveredMembers = planNameFromValidations,
							mrn = baseHpaFeatureId,
							regionCode = getRegionNameResId(userSession.user?.region ?: regionFromValidations),
							upcomingPlanStartDate = billingRegion,
							subscriber = baseElectionResponsibility,
							subFeatureInfo = createCoverageItem("memberIdCard", feature)
						)
					)
				}
				ViewType.SC_INFO -> {
					// Added only when showSubsection is set. The document preference value passed
					// in as type becomes the row's rightTargetText. mapToViewItem returns null
					// only for a null layoutType, so the null check does not filter SC_INFO rows.
					if (feature.showSubsection) {
						featureCount++
						val subSection = feature.mapToViewItem(index, type)
						if (subSection != null) {
							infoItems.add(subSection)
						}
					}
				}
				ViewType.DEDUCTIBLE_TRACKER -> {
					// Always added, even with null deductible data, in which case the heading and
					// raw fields are null. Progress values drop their fraction; for example, a
					// threshold of "2500.75" gives maxProgress 2500. The plan-works link shows
					// only when no non-self proxy is selected and the plan is known to be
					// non-tiered; an unknown tier hides it.
					featureCount++
					val costShareLayout = deductibleData?.let { getDeductibleHeadingType(it) }
					infoItems.add(
						CoverageAndCostDeductibleTrackerItemState(
							name = feature.featureName,
							position = index,
							viewType = feature.layoutType,
							iconId = feature.iconId,
							description = feature.featureDescription,
							targetType = feature.targetType,
							target = feature.target,
							targetLabel = feature.targetLabel,
							analyticsTag = feature.analyticsTag,
							entitlementCodes = feature.entitlementCodes,
							killSwitchCode = feature.killSwitchCode,
							productCode = deductibleData?.productCode,
							phase = deductibleData?.phase,
							deductibleTrackerViewType = costShareLayout,
							accumulatedAmount = formatAmount(deductibleData?.accumulatedAmount),
							thresholdAmount = formatAmount(deductibleData?.thresholdAmount),
							remainingAmount = formatAmount(deductibleData?.remainingAmount),
							deductibleLimit = formatAmount(deductibleData?.deductibleLimit),
							deductibleRemaining = formatAmount(deductibleData?.deductibleRemaining),
							deductibleAccumulated = formatAmount(deductibleData?.deductibleAccumulated),
							isDeductibleLimitMet = deductibleData?.isDeductibleLimitMet,
							isOopLimitMet = deductibleData?.isOopLimitMet,
							maxProgress = deductibleData?.thresholdAmount?.toFloat()?.toInt(),
							currentProgress = deductibleData?.accumulatedAmount?.toFloat()?.toInt(),
							deductibleProgress = deductibleData?.deductibleAccumulated?.toFloat()?.toInt(),
							isDhmo = getPlanTypes().contains(deductibleData?.productCode),
                            isHYPWLinkShow = getSelectedProxyRelId().isNullOrEmpty() &&
                                deductibleData?.isTieredPlan == false,
							subFeatureInfo = createCoverageItem("howYourPlanWorks", feature),
							isFamilyPlan = deductibleData?.isFamilyPlan
						)
					)
				}
				ViewType.FIND_MORE_COST_ESTIMATES -> {
					// Adds no row of its own. It stores the feature name as the subheader for
					// later grouped rows, but still counts toward featureCount.
					featureCount++
					sectionHeader = CoverageAndCostsSubHeader(true, headerText = feature.featureName)
				}
				ViewType.POPULAR_SEARCHES -> {
					// Added whenever present, at the current position without advancing it.
					featureCount++
					infoItems.add(
						CoverageAndCostsPopularSearchesItemState(
							name = feature.featureName,
							position = index,
							viewType = feature.layoutType,
							iconId = feature.iconId,
							description = feature.featureDescription,
							targetType = feature.targetType,
							target = feature.target,
							targetLabel = feature.targetLabel,
							analyticsTag = feature.analyticsTag,
							entitlementCodes = feature.entitlementCodes,
							killSwitchCode = feature.killSwitchCode,
						)
					)
				}
				ViewType.BENEFITS_SUMMARY_WITH_COMMONLY_USED_SERVICE -> {
					// Collects the commonlyUsedService sub-feature and four care links by fixed
					// ids from the commonly used service list. Any missing link stays null, and
					// the link click handler then opens the privacy notice for it.
					featureCount++
					val commonlyUsedServiceFeature = findSubFeature("commonlyUsedService", feature)
					val virtualCare = findCommonlyUsedServiceLink(
						"virtualCare",
						commonlyUsedServiceList
					)
					val preventiveCare = findCommonlyUsedServiceLink(
						"preventiveCare",
						commonlyUsedServiceList
					)
					val emergencyCare = findCommonlyUsedServiceLink(
						"emergencyCare",
						commonlyUsedServiceList
					)
					val urgentCare =
						findCommonlyUsedServiceLink("urgentCare", commonlyUsedServiceList)
					infoItems.add(
						BenefitsAndSummaryWithCUSItemState(
							name = feature.featureName,
							position = index,
							viewType = feature.layoutType,
							iconId = feature.iconId,
							description = feature.featureDescription,
							targetType = feature.targetType,
							target = feature.target,
							targetLabel = feature.targetLabel,
							analyticsTag = feature.analyticsTag,
							entitlementCodes = feature.entitlementCodes,
							killSwitchCode = feature.killSwitchCode,
							subFeatureTitle = commonlyUsedServiceFeature?.featureName,
							subFeatureDescription = commonlyUsedServiceFeature?.featureDescription,
							subFeatureKillSwitchCode = commonlyUsedServiceFeature?.killSwitchCode,
							virtualCare = virtualCare,
							preventiveCare = preventiveCare,
							emergencyCare = emergencyCare,
							urgentCare = urgentCare,
							isSelfFunded = userSession.getUserAccount().isSelfFunded
						)
					)
				}
				ViewType.MEMBER_ID_CARD -> {
					// Added through the generic builder only when go-paperless eligibility is set
					// or the screen was opened with RetryEvent. Rows it skips do not advance the
					// position.
					if (shouldShowSectionHeader()) {
						addFeatureItem(
							infoItems, feature, section,
							position, featureCount, index, type, userName, sectionHeader
						)
						index += 1
					}
				}
				else -> {
					// Guest pay layouts are skipped, and only counted, whenever either flag is
					// true. Every other layout, and guest pay when both flags are false, goes
					// through addFeatureItem. Guest pay rows therefore appear only when both flags
					// are false, as in loadGuestPayForNonGuarantorUsers or a successful balance
					// for a non-guarantor.
					if (isGuestPayVisible(feature.layoutType, shouldShowSubsection, shouldShowFeatures)) {
						featureCount += 1
					} else {
						addFeatureItem(
							infoItems, feature, section,
							position, featureCount, index, type, userName, sectionHeader
						)
						index += 1
					}
				}
			}
		}
		return index
	}

	/**
	 * Read only when MEMBER_ID_CARD rows are added.
	 */
	private fun shouldShowSectionHeader(): Boolean {
		return isPremiumBillEligible || viewType == CoverageAndCostsEvent.RetryEvent
	}

	/**
	 * Searches direct sub-features only, matching the id while ignoring case. A null sub-feature
	 * list gives null.
	 */
	private fun findSubFeature(
		featureId: String,
		feature: CoverageAndCostFeature,
	): CoverageAndCostFeature? {
		logger.i("Coverage & Costs:CoverageAndCostsViewModel", "getSubFeature(): fetch $featureId Sub feature values")
		return feature.subFeature?.find { it.featureId.equals(featureId, true) }
	}




    /**
     * A third name for navigationEvent.
     */
    val viewEvents: LiveData<SingleEvent<CoverageLaunchAction>> = navigationEvent

    /**
     * Returns null when the sub-feature is missing or has no layoutType; the return inside the
     * constructor call exits createCoverageItem itself. The row takes its parent's analytics tag,
     * position 0 and no corners. showHideSubFeature is true only when the user holds every listed
     * entitlement.
     */
    fun createCoverageItem(featureId: String, parentFeature: CoverageAndCostFeature): CoverageAndCostsFeatureItemState? {
        return findSubFeature(featureId, parentFeature)?.let {
            CoverageAndCostsFeatureItemState(
                name = it.featureName,
                position = 0,
                viewType = it.layoutType ?: return null,
                iconId = it.iconId,
                description = it.featureDescription,
                targetType = it.targetType,
                target = it.target,
                targetForMedicare = it.targetForMedicare,
                targetLabel = it.targetLabel,
                analyticsTag = parentFeature.analyticsTag,
                entitlementCodes = it.entitlementCodes,
                killSwitchCode = it.killSwitchCode,
                cornerRadiusType = CornerRadiusType.CR_NONE,
                isSeparatorVisible = false,
                docPreferencesData = null,
                buttonText = it.buttonText,
                showHideSubFeature = hasAllEntitlements(it.entitlementCodes)
            )
        }
    }

    /**
     * Gates PENDING_CLAIMS rows in addSectionFeatureItems.
     */
    fun isDualChoiceMessageNeeded(): Boolean = hasPendingClaims || !isBillingAndClaimsPerformanceGranted()

    /**
     * Reads the use case flag on each call, so collapseDualChoiceView follows its current value.
     */
    fun canCollapseDualChoiceMessage(): Boolean = coverageAndCostsUseCase.isDualChoiceFeatureEnabled

    /**
     * Compares relationship ids, so two nulls count as a match. Saving a null proxy while none is
     * selected, or a proxy with the same id, is treated as already selected.
     */
    fun checkIsProxyAlreadySelected(proxy: Proxy?): Boolean = coverageAndCostsUseCase.getSelectedProxyUser()?.relationshipId == proxy?.relationshipId

    /**
     * When collapsing is not allowed, the call records nothing and posts nothing.
     */
    fun collapseDualChoiceView() {
        if (canCollapseDualChoiceMessage()) {
            analytics.recordClickEvent("dual choice ppo:benefits & coverage:collapse")
            navigationEvent.value = SingleEvent(CoverageLaunchAction.CollapseDualChoiceDetails(true))
        }
    }

    /**
     * With isDualChoiceShown false, the medicalPaymentHistory feature is removed. With it true and
     * the enhancement enabled, the feature found in the stored sections is copied with the
     * alternate name and description and with an empty target and label, then put in its place in
     * this section; nothing changes if the section lacks it. With the enhancement off, the section
     * is returned as is.
     */
    fun filterMedicalPaymentHistory(section: CoverageAndCostSection): CoverageAndCostSection {
        return if (isDualChoiceShown) {
            if (isPaymentHistoryEnhancementEnabled()) {
                val medicalPaymentHistoryDetail = mutableViewState.value?.alternateDetails?.find {
                    it.featureId == "medicalPaymentHistory"
                }
                val feature = getFeatureById("medicalPaymentHistory")
                val index = section.features.indexOfFirst { it.featureId == "medicalPaymentHistory" }
                val enhancedFeature = feature?.copy(
                    featureName = medicalPaymentHistoryDetail?.altFeatureName ?: medicalPaymentHistoryDetail?.altFeatureName ?: "",
                    featureDescription = medicalPaymentHistoryDetail?.altFeatureDescription ?: medicalPaymentHistoryDetail?.altFeatureDescription ?: "",
                    targetLabel = "",
                    target = ""
                )

                section.features.toMutableList().apply {
                    enhancedFeature?.takeIf { index != -1 }?.let { this[index] = it }
                }.let {
                    section.copy(features = it)
                }

            } else section
        } else {
            section.features.toMutableList().filter { it.featureId != "medicalPaymentHistory" }.let {
                section.copy(features = it)
            }
        }
    }

    /**
     * Null data counts as not eligible.
     */
    fun isEligibleForPremiumBillInfo(premiumObj: PremiumBillingData?): Boolean =
        premiumObj != null && premiumObj.isEligibleForPremiumBillInfo

    /**
     * Only GRANTED counts; any other access level gives false.
     */
    fun isBillingAndClaimsPerformanceGranted() =
        featureAccess.getAccessLevel(Feature.BILLING_AND_CLAIMS_PERFORMANCE) == FeatureAccessLevel.GRANTED

    /**
     * Both the use case's migration status and the GRANTED access level are required.
     */
    fun isPaymentHistoryEnhancementEnabled() =
        coverageAndCostsUseCase.getUserMigrationStatus() &&
                featureAccess.getAccessLevel(Feature.PAYMENT_HISTORY_ENHANCEMENT) == FeatureAccessLevel.GRANTED

    fun isDueDateReminder(it: CoverageAndCostFeature) = it.iconId == IconType.DUE_DATE_REMINDER

    /**
     * Rebuilds the whole list from the stored sections and state; most handlers apply their
     * changes this way. The bill pay amount and flags are read back from the current BILL_PAY row,
     * so a rebuild keeps them; with no such row they fall back to an empty amount and false. The
     * seven plan information strings go in empty, the deductible data as null, and the HPA loading
     * flag last.
     */
    fun updateBillPayState() {
        val billPayItem = viewState.value?.coverageAndCostsItems?.find {
            it.viewType == ViewType.BILL_PAY
        } as CoverageAndCostsBillPayItemState?

        val billPayAmount = billPayItem?.billingAmount.orEmpty()
        val isBillPayError = billPayItem?.isBillPayError ?: false
        // The row's isBillPayLoading is passed back in the fifth slot, which is the slot it was
        // built from, so these values carry unchanged through repeated rebuilds.
        val isBillPayEnabled = billPayItem?.isBillPayLoading ?: false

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

        // Replaces only the items. The sections, HPA fields and premium data read above are left
        // as they were.
        mutableViewState.value = mutableViewState.value?.copy(coverageAndCostsItems = updatedItems)
    }

    /**
     * True when any top-level feature in the stored sections has id viewAndPayPremiumBills.
     */
    fun hasViewAndPayPremiumBills(): Boolean = getFeatureById("viewAndPayPremiumBills") != null

    /**
     * Expects a non-null list holding a PREMIUM_BILL_INFO row; the !! and the cast throw
     * otherwise. It patches that row's error and loading flags, stores a new PremiumBillingData
     * built from the given flags as premiumBillData, and then rebuilds the list, which recreates
     * the premium row from that stored data.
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

        mutableViewState.value = mutableViewState.value?.copy(coverageAndCostsItems = updatedItems, premiumBillData = tempPremiumObj)
        updateBillPayState()
    }

    /**
     * Returns an empty string both when no proxy is selected and when the selected proxy is the
     * member themself. Otherwise it returns the proxy's relationship id.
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

    /**
     * Read from the session's user account on each call. isMedicarePlan calls it twice.
     */
    fun getUserPlanType(): String {
        return userSession.getUserAccount().getConsumerPlanType()
    }

    /**
     * True only when the member can receive push notifications and the due-date reminder
     * notification is not yet enabled.
     */
    fun isPushNotificationPromptNeeded(): Boolean {
        return coverageUseCase.isMemberEligibleForPushNotification() &&
                !coverageUseCase.isDueDateReminderPushNotificationEnabled()
    }

    /**
     * Here index is the feature's place in the section list and position is the row's position in
     * the list. The row joins a GROUP when more than one feature remains after groupStartPos, or
     * when the section has an estimator subheader. Example: a deductible tracker followed by three
     * links gives groupStartPos 1 and size 4, so the first link is CR_TOP with the subheader, the
     * second is CR_NONE, and the third is CR_BOTTOM without a divider.
     */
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
        // A single remaining feature with no estimator subheader keeps its own layout, CR_ALL and
        // no divider. When the grouped row at groupStartPos is also the last feature, CR_BOTTOM
        // wins, but the subheader is still attached.
        if (section.features.size - groupStartPos > 1 || section.hasSubHeaderForEstimatorFeatures()) {
            cornerRadiusType = CornerRadiusType.CR_NONE
            viewType = ViewType.GROUP

            if (index == groupStartPos) {
                cornerRadiusType = CornerRadiusType.CR_TOP
                subHeaderItem = coverageAndCostsSubHeader
            }

            if (index == section.features.lastIndex) {
                cornerRadiusType = CornerRadiusType.CR_BOTTOM
            } else {
                showDivider = true
            }
        }

        // A null layout that was not grouped adds nothing. The first go-paperless text entry whose
        // bannerType equals paperlessBannerTextType overrides the name, description and button
        // text; fields it lacks fall back to the feature's own.
        viewType?.let { nonNullViewType ->
            val goPaperlessDynamicProps = feature.goPaperlessBannerText?.find {
                it.bannerType == paperlessBannerTextType
            }

            items.add(
                CoverageAndCostsFeatureItemState(
                    name = goPaperlessDynamicProps?.header ?: feature.featureName,
                    position = position,
                    viewType = nonNullViewType,
                    iconId = feature.iconId,
                    description = goPaperlessDynamicProps?.description ?: feature.featureDescription,
                    targetType = feature.targetType,
                    target = feature.target,
                    targetForMedicare = feature.targetForMedicare,
                    targetLabel = feature.targetLabel,
                    analyticsTag = feature.analyticsTag,
                    entitlementCodes = feature.entitlementCodes,
                    killSwitchCode = feature.killSwitchCode,
                    cornerRadiusType = cornerRadiusType,
                    isSeparatorVisible = showDivider,
                    docPreferencesData = preferencesBannerData,
                    buttonText = goPaperlessDynamicProps?.buttonText ?: feature.buttonText,
                    subHeader = subHeaderItem
                )
            )
        }
    }

    /**
     * Checked by fetchPendingClaimSummary against the stored sections.
     */
    fun hasPendingClaimsForView(): Boolean = getFeatureById("pendingClaims") != null

    // Helper method to check if view and pay premium bills info is available
    fun hasViewAndPayPremiumBillsInfo(): Boolean = getFeatureById("viewAndPayPremiumBillsInfo") != null

    /**
     * An empty code list returns true. A code with no known entitlement makes the whole check
     * false.
     */
    fun hasAllEntitlements(codes: List<Int>): Boolean {
        return codes.all { code ->
            val entitlement = getEntitlementByEntitlementCode(code)

            entitlement?.let {
                entitlementRepository.hasEntitlement(userSession.getGuId(), entitlement)
            } ?: false
        }
    }

    /**
     * True only for guest pay layouts when at least one flag is true, and the caller skips the row
     * in that case. A null layout gives false.
     */
    fun isGuestPayVisible(viewType: ViewType?, isGuestPay: Boolean, isPayingForOthers: Boolean): Boolean {
       return (isGuestPay && viewType?.isGuestPay() == true) || (isPayingForOthers && viewType?.isGuestPay() == true)
    }

    /**
     * True until setDualChoiceDisplayedInCurrentSession stores the displayed flag in app settings.
     */
    fun isVisitingCoverageInfoFirstTimeInCurrentSession() = !preferences.isCoverageCostsDualChoiceMessageDisplayed()

    /**
     * Both the DHMO headings and the isDhmo flag use this list, so adding a code here changes
     * both.
     */
    fun getPlanTypes(): List<String> = listOf("DHMO", "HDHP", "PPO", "POS")

    /**
     * Only an Error result can count as offline. Any other result, or an exception of another
     * type, gives false.
     */
    fun isNoInternetError(result: DataResult<*>?): Boolean {
        if (result is DataResult.Error) {
            return (result.exception as? RemoteApiException)?.remoteApiError == RemoteApiError.NO_INTERNET
        }
        return false
    }
    /**
     * True for an exact match on the Part D plan type, or for any plan type containing
     * MEDICARE_SNP.
     */
    fun isMedicarePlan(): Boolean {
        val userPlanType = getUserPlanType()
        return userPlanType.equals("KFHP_MEDICARE_PART_D") ||
            getUserPlanType()?.contains("MEDICARE_SNP") == true
    }

    /**
     * Only GRANTED counts; canViewSingleBillingOffice also requires the entitlement.
     */
    fun hasSingleBillingOfficeAccessLevel(): Boolean {
        return featureAccess.getAccessLevel(Feature.SINGLE_BILLING_OFFICE) == FeatureAccessLevel.GRANTED
    }

    /**
     * Every later update copies the current view state and does nothing while it is null, so the
     * loading state set here is what they all build on. viewType is stored before the load so that
     * analytics and the builders see the new event. A reset also clears the selected proxy and the
     * migration status first. DismissEvent with billing performance access loads the billing &
     * claims content; every other case loads the coverage sections.
     */
    fun onCreate(resetProxyState: Boolean = false, event: CoverageAndCostsEvent) {
        when (event) {
            CoverageAndCostsEvent.DismissEvent -> {
                flowName = "Billing"
                analytics.recordScreenView(
                    "homescreen",
                    "billing & claims"
                )
            }

            CoverageAndCostsEvent.RetryEvent -> {
                flowName = "Benefits"
                analytics.recordScreenView(
                    "homescreen",
                    "benefits & coverage"
                )
            }

            else -> {
                // The RefreshEvent branch leaves flowName unchanged; loadCoverageAndCostsSections
                // sets it before the request.
                analytics.recordScreenView(
                    "homescreen",
                    "Coverage & Costs"
                )
            }
        }
        appFlow.recordFlow(flowName, flowName, "OnCreate called")
        logger.i(
            CLASS_NAME_TAG, "onCreate(): " + "CoverageAndCostsViewModel with ViewType of " +
                event
        )
        dynatraceReporter.reportAction("APP - CoverageAndCostsViewModel - onCreate called")

        this.viewType = event
        // Replaces the whole state, dropping the sections, items, HPA and premium data of any
        // previous load. loading stays true until a response handler or an error path clears it.
        mutableViewState.value = CoverageAndCostsViewState(coverageAndCostsItems = null, dualChoiceMessageModel = null, isGuarantorAccount = false, loading = true, preferencesData = null, paperlessBannerTextType = null, hpaBalance = null, proxyItem = null, coverageStartDate = null, coverageEndDate = null, coveragePlanName = null, coveredMembers = null, premiumBillData = null)
        // The proxy and migration reset happen before either load starts, so the requests run for
        // the member's own account.
        if (resetProxyState) {
            coverageAndCostsUseCase.resetProxy()
            coverageAndCostsUseCase.setUserMigrationStatus(false)
        }

        if (this.viewType == CoverageAndCostsEvent.DismissEvent && isBillingAndClaimsPerformanceGranted()) {
            createBillingAndClaimsLandingState()
        } else {
            loadCoverageAndCostsSections(event)
        }
    }

    /**
     * Shows the loading indicator on the premium row before the new request is made. Like
     * updatePremiumBillInfo, it needs a PREMIUM_BILL_INFO row in the list.
     */
    fun onRetryFetchingPremiumBillData() {
        appFlow.recordFlow("BillPay", "BillPay", "Api: Premium Bill -> Started")
        logger.i(CLASS_NAME_TAG, "onRetryFetchingPremiumBillData(): Premium Bill retry Button click")
        dynatraceReporter.reportAction("APP - CoverageAndCostsViewModel - onRetryFetchingPremiumBillData called")
        updatePremiumBillInfo(isShow = true, isError = false)
        fetchPremiumBillData()
    }

    /**
     * The rebuild keeps the current bill pay flags. The new balance result then replaces them
     * through processBillPaySuccessResponse or the error path.
     */
    fun onRetryFetchingBillPayData() {
        appFlow.recordFlow("BillPay", "BillPay", "BillPay retry click")
        logger.i(CLASS_NAME_TAG, "onRetryFetchingBillPayData(): BillPay retry Button click")
        dynatraceReporter.reportAction("APP - CoverageAndCostsViewModel - onRetryFetchingBillPayData called")
        updateBillPayState()
        fetchCurrentBalanceData()
    }

    /**
     * Applies the same kill switch rule as feature rows, including the blank-code exception, but
     * without the CC_PC check or analytics. Only native and web view targets are launched; other
     * target types open the privacy notice.
     */
    fun onSubFeatureItemClicked(item: CoverageAndCostsFeatureItemState) {
        logger.i(CLASS_NAME_TAG, "onSubFeatureItemClicked():" + item.name + " sub feature item is Clicked")

        if (item.killSwitchCode.isNotKpBlank() && !killSwitch.getFeatureEnabled(item.killSwitchCode)) {
            navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchContactUs)
            return
        }

        getExhaustive(
            when (item.targetType) {
                TargetType.NATIVE -> {
                    processNativeTargets(item)
                }

                TargetType.WEB_VIEW -> {
                    navigationEvent.value = getNavigationCommand(item)
                }

                else -> {
                    navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPrivacyNotice)
                }
            }
        )
    }

    /**
     * The row's sub-feature kill switch governs all four links. A missing link or URL leaves url
     * empty and opens the privacy notice with no click event. Otherwise the title serves as both
     * the web view title and the feature name, and an empty analytics tag is sent.
     */
    fun onCommonlyUsedServiceLinksClick(
        commonlyUsedServiceTypes: CommonlyUsedServiceTypes,
        item: BenefitsAndSummaryWithCUSItemState
    ) {
        logger.i(CLASS_NAME_TAG, "onCommonlyUsedServiceLinksClick: Commonly used service link clicked")
        if (!killSwitch.getFeatureEnabled(item.subFeatureKillSwitchCode)) {
            navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchContactUs)
            return
        }
        var url = ""
        var urlTitle = ""
        var serviceName = ""
        getExhaustive(
            when (commonlyUsedServiceTypes) {
                CommonlyUsedServiceTypes.VIRTUAL_CARE -> {
                    urlTitle = item.virtualCare?.title?:""
                    item.virtualCare?.url?.let { url = it }
                    serviceName = "virtual care"
                    appFlow.recordFlow(
                        "Benefits",
                        "BenefitsWEB",
                        "On Click on Virtual Care in Benefits and Coverage"
                    )
                }

                CommonlyUsedServiceTypes.PREVENTIVE_CARE -> {
                    urlTitle = item.preventiveCare?.title?:""
                    item.preventiveCare?.url?.let { url = it }
                    serviceName = "preventive care"
                    appFlow.recordFlow(
                        "Benefits",
                        "BenefitsWEB",
                        "On Click on Preventive Care in Benefits and Coverage"
                    )
                }

                CommonlyUsedServiceTypes.EMERGENCY_CARE -> {
                    urlTitle = item.emergencyCare?.title?:""
                    item.emergencyCare?.url?.let { url = it }
                    serviceName = "emergency care"
                    appFlow.recordFlow(
                        "Benefits",
                        "BenefitsWEB",
                        "On Click on Emergency Care in Benefits and Coverage"
                    )
                }

                CommonlyUsedServiceTypes.URGENT_CARE -> {
                    urlTitle = item.urgentCare?.title?:""
                    item.urgentCare?.url?.let { url = it }
                    serviceName = "urgent care"
                    appFlow.recordFlow(
                        "Benefits",
                        "BenefitsWEB",
                        "On Click on Urgent Care in Benefits and Coverage"
                    )
                }
            }
        )

        // isNotKpBlank decides whether a link exists. The service name chosen in the branch above
        // completes the analytics name.
        navigationEvent.value = if (url.isNotKpBlank()) {
            analytics.recordClickEvent(
                "commonly used services:benefits and coverage:" + serviceName
            )
            SingleEvent(CoverageLaunchAction.LaunchSecureWebView(urlTitle,url,"", null, featureName = urlTitle , proxyRelationShipId = getSelectedProxyRelId()))
        } else {
            SingleEvent(CoverageLaunchAction.LaunchPrivacyNotice)
        }
    }

    /**
     * Records the picker click before posting the bottom sheet action with the proxy that was
     * passed in.
     */
    fun onProxyPickerClick(proxy: Proxy) {
        logger.i(CLASS_NAME_TAG, "onProxyPickerClick(): Launch Proxy Picker BottomSheet")
        trackProxyPickerClick()
        navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchProxyPickerBottomSheet(proxy))
    }

    /**
     * Analytics are recorded only when the guest pay workflow is launched.
     */
    fun onGuarantorGuestPayClick(killSwitchCode: String) {
        logger.i(CLASS_NAME_TAG, "onGuarantorGuestPayClick: Guarantor guest pay click")
        // A blank kill switch code, or an enabled feature, shows the guest pay workflow
        if (killSwitchCode.isNotKpBlank() && !killSwitch.getFeatureEnabled(killSwitchCode)) {
            logger.i(CLASS_NAME_TAG, "onGuarantorGuestPayClick: Guarantor guest pay is killed")
            navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchContactUs)
        } else {
            analytics.recordClickEvent("guest pay for guarantors:billing & claims:make a guest payment")
            navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchGuarantorGuestPay)
        }
    }

    /**
     * Checks the fixed MMC_PS switch rather than a code from the item. The service name is wrapped
     * as the search category.
     */
    fun onPopularSearchesItemSelected(serviceName: String) {
        logger.i(CLASS_NAME_TAG, "onItemSelected(): " + "View PopularSearches Item is Clicked")
        navigationEvent.value = if (!killSwitch.getFeatureEnabled("MMC_PS")) {
            SingleEvent(CoverageLaunchAction.LaunchContactUs)
        } else {
            analytics.recordClickEvent("popular Searches")
            SingleEvent(CoverageLaunchAction.LaunchPopularSearches(SearchCategory(serviceName)))
        }
    }

    /**
     * The action is posted before the click is recorded, and the billing & claims analytics name
     * is used whatever viewType is.
     */
    fun onPremiumBillingResources() {
        logger.i(CLASS_NAME_TAG, "onPremiumBillingResources(): PremiumBilling Resource is Clicked")
        navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPremiumBillingResources)
        analytics.recordClickEvent("premium billing:billing & claims:premium billing resources")
    }

    /**
     * The rebuild re-runs isPushNotificationPromptNeeded for due-date banners, so the banner
     * appears or disappears to match the current push settings.
     */
    fun refreshDueDateNotificationBanner() {
        logger.i(CLASS_NAME_TAG, "refreshDueDateNotificationBanner(): Refresh due date notification banner")
        updateBillPayState()
    }

    /**
     * Passes only the tooltip title and description from the HPA details to the launch action.
     */
    fun onHealthPaymentAccountToolTipClick(healthPaymentAccountInfo: HealthPaymentAccountInfo) {
        logger.i(CLASS_NAME_TAG, "onHealthPaymentAccountToolTipClick(): Launch HPA tooltip")
        navigationEvent.value = SingleEvent(
            CoverageLaunchAction.LaunchHealthPaymentAccountInfo(
                healthPaymentAccountInfo.tooltipTitle,
                healthPaymentAccountInfo.tooltipDescription
            )
        )
    }

    /**
     * Only records the flow and the analytics name for the opening event; navigation away is left
     * to the caller.
     */
    fun onCloseClicked() {
        appFlow.recordFlow(flowName, "Dashboard", "Back button tapped")
        logger.i(CLASS_NAME_TAG, "onCloseClicked(): back button is clicked")
        dynatraceReporter.reportAction("APP - CoverageAndCostsViewModel - onCloseClicked called")
        when (viewType) {
            CoverageAndCostsEvent.DismissEvent -> {
                analytics.recordClickEvent("homescreen:billing & claims:close")
            }
            CoverageAndCostsEvent.RetryEvent -> {
                analytics.recordClickEvent("homescreen:benefits & coverage:close")
            }
            else -> {
                analytics.recordClickEvent("homescreen:Coverage & Costs:close")
            }
        }
    }

    /**
     * Only expansion is recorded; a collapse reported through the listener logs nothing.
     */
    override fun onAnimationStateChanged(isExpanded: Boolean) {
        if (isExpanded) {
            analytics.recordClickEvent("dual choice ppo:benefits & coverage:expand")
        }
    }

    /**
     * Called through DualChoiceListener; it records a click and posts no action.
     */
    override fun onTargetOpened() {
        analytics.recordClickEvent("dual choice ppo:benefits & coverage:open webview")
    }

    /**
     * Checked for the session's GUID on each call, with no caching.
     */
    fun hasSingleBillingOfficeEntitlement(): Boolean{
        return entitlementRepository.hasEntitlement(userSession.guId, Entitlement.KP_SINGLE_BILLING_OFFICE)
    }

    /**
     * All four must hold: the flag passed in, the single billing office entitlement, the feature's
     * showSubsection, and a pending push prompt (the member is eligible but the reminder is not
     * yet enabled).
     */
    fun isSubsectionVisible(coverageAndCostFeature: CoverageAndCostFeature,isDueDate:Boolean): Boolean{
        return (isDueDate && hasSingleBillingOfficeEntitlement() && coverageAndCostFeature.showSubsection && isPushNotificationPromptNeeded())
    }

    /**
     * Needs both the access level and the entitlement. It feeds the bill pay row's SBO eligibility
     * and the state's isSingleBillingOffice.
     */
    fun canViewSingleBillingOffice(): Boolean {
        return hasSingleBillingOfficeAccessLevel() && hasSingleBillingOfficeEntitlement()
    }

    /**
     * Proxy unauthorized and proxy error rows get their own names for each screen. Every other row
     * uses the medical payment history name for MMC_MPH and trackLinkClick otherwise.
     */
    fun recordAnalyticsEvents(item : CoverageAndCostsFeatureItemState){
        getExhaustive(
            when (item.viewType) {
         ViewType.PROXY_UNAUTHORIZED -> {
             if(viewType ==CoverageAndCostsEvent.DismissEvent ){
                 analytics.recordClickEvent("proxy view:billing & claims screen:click on contact us button")
             }else{
                 analytics.recordClickEvent("proxy view:coverage&costs screen:click on contact us button")
             }

         }
         ViewType.PROXY_ERROR -> {
             if(viewType ==CoverageAndCostsEvent.DismissEvent ){
                 analytics.recordClickEvent("proxy view:billing & claims screen:click on go to member-portal.example button")
             }else{
                 analytics.recordClickEvent("proxy view:coverage&costs screen:click on go to member-portal.example button")
             }
         }
         else -> {
             // MMC_MPH is logged under billing & claims whatever viewType is.
             if(item.killSwitchCode == "MMC_MPH"){
                 analytics.recordClickEvent("medical payment history:billing & claims:medical payment history")
             }else{
                 trackLinkClick(item)
             }
         }
     }
        )
    }


    /**
     * The when covers the three event types as an expression, so a new CoverageAndCostsEvent
     * subtype needs a case here. A result goes to processCoverageAndCostsInformationResponse with
     * the same event; a stream error only posts the help center action.
     */
    private fun loadCoverageAndCostsSections(viewType: CoverageAndCostsEvent) {
        flowName = when (viewType) {
            is CoverageAndCostsEvent.RetryEvent, is CoverageAndCostsEvent.RefreshEvent -> "Benefits"
            is CoverageAndCostsEvent.DismissEvent -> "Billing"
        }
        appFlow.recordFlow(flowName, flowName, "Load Sections -> Started")
        dynatraceReporter.reportAction(
            "KPM - CoverageAndCostsViewModel - loadCoverageAndCostsSections"
        )
        disposables.add(coverageAndCostsUseCase
            .fetchCoverageAndCostInformation(viewType)
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {}
            .subscribe(
                { processCoverageAndCostsInformationResponse(it, viewType) },
                { navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchHelpCenter) }
            )
        )
    }

    /**
     * Selecting the proxy that is already selected does nothing. Otherwise the proxy is saved and
     * onCreate reloads the screen for the given event, without resetting the proxy.
     */
    fun saveSelectedProxy(proxy: Proxy?, viewType: CoverageAndCostsEvent) {
        appFlow.recordFlow(flowName, flowName, "Proxy Member Selected")
        logger.i("Coverage & Costs:CoverageAndCostsViewModel", "saveSelectedProxy(): Save SelectedProxy in local repo")
        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - saveSelectedProxy called")
        // This check keeps a repeat selection from wiping and reloading the screen.
        if (!checkIsProxyAlreadySelected(proxy)) {
            coverageAndCostsUseCase.saveSelectedProxy(proxy)
            onCreate(event = viewType)
        }
    }

    /**
     * Writes the flag only the first time, so later calls leave app settings untouched.
     */
    fun setDualChoiceDisplayedInCurrentSession() {
        if (!preferences.isCoverageCostsDualChoiceMessageDisplayed()) {
            preferences.setCoverageCostsDualChoiceMessageDisplayState(true)
        }
    }

    /**
     * Constructor values are passed by position, with all corners rounded, no separator, and
     * rightTargetText in the document preference slot. A null layoutType gives null.
     */
    private fun CoverageAndCostFeature.mapToViewItem(
        position: Int,
        rightTargetText: String?
    ): CoverageAndCostsFeatureItemState? =
        layoutType?.let {
            CoverageAndCostsFeatureItemState(
                featureName,
                position,
                it,
                iconId,
                featureDescription,
                targetType,
                target,
                targetForMedicare,
                targetLabel,
                analyticsTag,
                entitlementCodes,
                killSwitchCode,
                CornerRadiusType.CR_ALL,
                false,
                rightTargetText,
                buttonText
            )
        }

    // calling CoverageAndCosts BILLING&CLAIMS landing
    fun createBillingAndClaimsLandingState() {
        // Content results, including failures reported as results, go to
        // processBillingAndClaimsContentResponse; only a stream error goes straight to the help
        // center.
        logger.i(
            "Coverage & Costs:CoverageAndCostsViewModel",
            "createLandingStateForBillingAndClaimsView(): create initial landing state for Billing and Claims"
        )
        disposables.add(
            coverageAndCostsUseCase.getBillingAndClaimsAemContent()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    ::processBillingAndClaimsContentResponse,
                    { navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchHelpCenter) }
                )
        )
    }

    /**
     * Both flags are false, which drops the bill pay row and lets guest pay rows through. The HPA
     * values are cleared, the commonly used links are dropped, and both SBO slots get false,
     * matching isSingleBillingOffice = false in the state. Nothing happens when the view state is
     * null.
     */
    fun loadGuestPayForNonGuarantorUsers() {
        logger.i("Coverage & Costs:CoverageAndCostsViewModel", "loadGuestPayForNonGuarantorUsers(): Loading Guest Pay for Non Guarantor users")
        mutableViewState.value?.let { currentState ->
            mutableViewState.value = currentState.copy(
                coverageAndCostsItems = buildSectionItems(
                    currentState.sections,
                    false,
                    "",
                    false,
                    false,
                    currentState.preferencesData,
                    currentState.paperlessBannerTextType,
                    currentState.openableLinks,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    currentState.premiumBillData,
                    null,
                    null,
                    ""
                ),
                isSingleBillingOffice = false
            )
        }
    }

    /**
     * Builds the first billing & claims list before any account data arrives. Both flags are true,
     * so bill pay appears with its error and loading flags set. HPA is marked not eligible. The
     * premium data is a loading placeholder marked eligible, so the premium row takes
     * PREMIUM_BILL_INFO, the layout that updatePremiumBillInfo and
     * processPremiumBillSuccessResponse look for. Later responses replace these values.
     */
    private fun applyCoverageAndCostsData(coverageAndCostsInformation: CoverageAndCostInformation) {
        mutableViewState.value = viewState.value?.copy(
            sections = coverageAndCostsInformation.sections,
            coverageAndCostsItems = buildSectionItems(
                coverageAndCostsInformation.sections,
                true,
                "",
                true,
                true,
                null,
                null,
                coverageAndCostsInformation.openableLinks,
                coverageAndCostsInformation.commonlyUsedServiceOpenableLinks,
                "",
                false,
                false,
                canViewSingleBillingOffice(),
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                PremiumBillingData(
                    showLoadingIndicator = true,
                    errorLoadingData = false,
                    isEligibleForPremiumBillInfo = true
                ),
                null,
                null,
                null
            ),
            proxyItem = ProxyPickerInfo(
                coverageAndCostsUseCase.isShowProxyPicker(),
                coverageAndCostsUseCase.getSelectedProxyUser()
            ),
            isSingleBillingOffice = canViewSingleBillingOffice(),
            dualChoiceMessageModel = coverageAndCostsUseCase.getDualChoiceContent(viewType),
            loading = false,
            premiumBillData = PremiumBillingData(
                showLoadingIndicator = true,
                errorLoadingData = false,
                isEligibleForPremiumBillInfo = true
            ),
            openableLinks = coverageAndCostsInformation.openableLinks,
            alternateDetails = coverageAndCostsInformation.alternateDetails
        )
    }

    /**
     * Eligibility is the first of two requests. Only a Success leads on to the balance request;
     * any other result or a stream error is logged and the HPA fields stay as they were.
     */
    private fun loadHealthPaymentAccountInfo() {
        logger.i("Coverage & Costs:CoverageAndCostsViewModel", "loadHealthPaymentAccountInfo(): load Health Payment Account Info")
        disposables.add(
            coverageAndCostsUseCase.fetchHealthPaymentAccountEligibility()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { result ->
                        if (result is DataResult.Success) {
                            logger.i("Coverage & Costs:CoverageAndCostsViewModel", "loadHealthPaymentAccountInfo(): User is eligible for HPA")
                            val dobString =
                                result.data.healthPaymentAccountResponse.dateOfBirth
                            // The balance request is keyed by the eligibility response's
                            // dateOfBirth; when it is null, no balance request is made.
                            dobString?.let { fetchHealthPaymentAccountBalance(it) }
                        } else {
                            logger.i("Coverage & Costs:CoverageAndCostsViewModel", "loadHealthPaymentAccountInfo(): User is ineligible for HPA")
                        }
                    },
                    {
                        logger.e("Coverage & Costs:CoverageAndCostsViewModel", "loadHealthPaymentAccountInfo(): Error fetching HPA eligibility")
                    }
                )
        )
    }

    /**
     * Every result, including AccessDenied, goes to processBillPaySuccessResponse, which sorts the
     * outcomes. A stream error takes the bill pay error path.
     */
    private fun fetchCurrentBalanceData() {
        logger.i("Coverage & Costs:CoverageAndCostsViewModel", "fetchCurrentBalanceData(): Fetching Current Balance Data")
        disposables.add(
            coverageAndCostsUseCase.fetchCurrentBalanceInfo()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {}
                .subscribe(
                    ::processBillPaySuccessResponse,
                    { throwable ->
                        processBillPayErrorResponse()
                    }
                )
        )
    }

    /**
     * TAG and CLASS_NAME_TAG hold the same text. The kill switch and feature id constants must
     * equal the codes and ids used in the loaded content for the comparisons above to match.
     */
    companion object {
        const val TAG = "Coverage & Costs:CoverageAndCostsViewModel"
        private const val CLASS_NAME_TAG = TAG
        private const val MMC_SUBC = "MMC_SUBC"
        private const val MMC_MT = "MMC_MT"
        private const val CC_EAB = "CC_EAB"
        private const val PREMIUM_BILL_FEATURE = "Coverage & Costs: SBOBillPay"
        private const val GO_PL = "GO_PL"
        private const val VIEW_AND_PAY_PREMIUM_BILLS = "viewAndPayPremiumBills"
        private const val VIEW_AND_PAY_PREMIUM_BILLS_INFO = "viewAndPayPremiumBillsInfo"
    }
}
