/*
 * Loads the member's current balance, turns the response into one screen state and publishes it,
 * with click handlers that post navigation destinations and record analytics. A load runs
 * getCurrentBalanceInfo, then processBillPayData, which stores guarantor and deployment details,
 * builds the full state in displayGuarantorView, and finally fetches SBO content that is merged
 * into that state by copying it. Bill rows are built per account type or per SBO balance, then
 * grouped and ordered by sortMedicalBills. Whether SBO content and amounts apply depends on
 * feature access plus entitlement, checked through isUserEligibleForSBO. The guarantor flag and
 * the two LiveData holders are the only state kept between calls.
 */
package org.kp.m.billpay.viewmodel

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kp.m.billpay.BillPayCallbacks
import org.kp.m.billpay.BillPayConstants
import org.kp.m.billpay.BillPayUtils
import org.kp.m.billpay.GuarantorType
import org.kp.m.billpay.R
import org.kp.m.billpay.data.model.BillPaymentDataCache
import org.kp.m.billpay.data.model.GuarantorAccount
import org.kp.m.billpay.data.model.mychart.MyChartBillPayModel
import org.kp.m.billpay.repository.remote.responsemodel.SingleBillingOfficeContentResponseModel
import org.kp.m.billpay.repository.remote.responsemodel.SingleBillingOfficeResponse
import org.kp.m.billpay.repository.remote.responsemodel.showHideSBOInfo
import org.kp.m.billpay.usecase.BillPayPreferencesUseCase
import org.kp.m.billpay.usecase.BillingUseCase
import org.kp.m.billpay.view.MedicalBillType
import org.kp.m.billpay.viewmodel.itemstate.DueDateReminderBannerItemInfo
import org.kp.m.billpay.viewmodel.itemstate.PaymentPlanBalanceInfo
import org.kp.m.billpay.viewmodel.itemstate.RemainingBalanceDueInfo
import org.kp.m.billpay.viewmodel.itemstate.SingleBillingOfficeMessagingItemInfo
import org.kp.m.appflow.AppFlow
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.m.commons.SessionManager
import org.kp.m.dynatrace.TraceManager
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.mdk.log.KaiserDeviceLog

/**
 * View model for MyChart Billing & Payments
 *
 */
class MyChartBillPayViewModel constructor(
    private val myChartBillPayDataChangeNotifier: BillPayCallbacks,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val entitlementsManager: EntitlementRepository,
    private val killSwitch: KillSwitch,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val featureAccessManager: AccessLevelProvider,
    private val billPayUseCase: BillingUseCase,
    private val traceManager: TraceManager,
    private val notificationUseCase: BillPayPreferencesUseCase,
    private val appFlow: AppFlow
) : DisposableViewModel() {

    /**
     * Single holder for everything the screen draws. Most writers replace the whole
     * MyChartBillPayViewState, but the SBO fetch and the banner refresh copy the current value, so
     * they only have an effect once a state has already been posted here.
     */
    private val billPayViewStateLiveData: MutableLiveData<MyChartBillPayViewState> = MutableLiveData()
    /**
     * Each click handler posts a fresh SingleEvent carrying the destination; the view reads the
     * BillPayNavigation inside it to decide where to go.
     */
    private val navigationActionLiveData: MutableLiveData<SingleEvent<BillPayNavigation>> = MutableLiveData()
    /**
     * Set to true only for the 200 and 2002 response codes in displayGuarantorView, and set back
     * to false by resetToNonGuarantor. It stays false until a load has classified the user, and
     * isGuarantor reads it.
     */
    private var guarantor = false

    /**
     * LiveData to return parsed [MyChartBillPayViewState] result.
     *
     * @return Return [LiveData] of type [MyChartBillPayViewState]
     */
    fun getBillPayViewStateMutableLiveData(): LiveData<MyChartBillPayViewState> = billPayViewStateLiveData

    /**
     * LiveData to return navigation path for [BillPayNavigation].
     *
     * @return Return [LiveData] of type [BillPayNavigation]
     */
    fun getNavigationActionLiveData(): LiveData<SingleEvent<BillPayNavigation>> = navigationActionLiveData

    /**
     * Loads the current balance and updates the [MyChartBillPayViewState].
     *
     */
    fun getCurrentBalanceInfo(context: Context) {
        // Care away from home members are shown as non-guarantors.
        if (isUserCareAwayFromHome()) {
            resetToNonGuarantor()
            // Returning here skips both the balance request and the SBO content fetch, so a
            // care-away-from-home member only ever gets the non-guarantor state.
            return
        }

        // The subscription is added to the inherited disposables collection rather than being held
        // in a local variable.
        val compositeDisposable = disposables
        // Flow steps are recorded as Started here and as Success or Failed in the callbacks below,
        // so each load records one start and one outcome.
        appFlow.recordFlow("BillPay",
            "BillPay",
            "Load Current Balance -> Started")
        compositeDisposable.add(
            billPayUseCase.remoteCurrentBalance
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel",
                        "getCurrentBalanceInfo(): Current Balance call is loading")
                    traceManager.reportAction("KPM - MyChartBillPayViewModel - getCurrentBalanceInfo - Current Balance call is successful")
                    // This progress state replaces the whole previous state, so earlier bill rows
                    // and SBO messaging disappear while the request is in flight.
                    billPayViewStateLiveData.value =
                        MyChartBillPayViewState(medicalBillsItemState = emptyList(), isShowProgressBar = true)
                }
                .subscribe(
                    { response ->
                        when (response) {
                            is DataResult.Success<*> -> {
                                kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel",
                                    "getCurrentBalanceInfo(): Current Balance call is successful: " + "$response")
                                traceManager.reportAction("KPM - MyChartBillPayViewModel - getCurrentBalanceInfo - Current Balance call is successful")
                                appFlow.recordFlow("BillPay",
                                    "BillPay",
                                    "Load Current Balance -> Success")
                                // The success payload is cast straight to MyChartBillPayModel, so
                                // the use case must deliver that type on success for this branch
                                // to work.
                                processBillPayData(context, response.data as MyChartBillPayModel)
                            }
                            is DataResult.Error -> {
                                response.exception.let {
                                    // The exception is cast to RemoteApiException to read its
                                    // remoteApiError, and showError then swaps the progress state
                                    // for an error state that carries this error.
                                    showError((response.exception as RemoteApiException).remoteApiError)
                                    kaiserDeviceLog.e("BillPay:MyChartBillPayViewModel",
                                        "getCurrentBalanceInfo(): Failed load Current Balance " + response.exception)
                                    traceManager.reportAction("KPM - MyChartBillPayViewModel - getCurrentBalanceInfo - Failed to load Current Balance")
                                    appFlow.recordFlow("BillPay",
                                        "BillPay",
                                        "Load Current Balance -> Failed")
                                }
                            }
                            else -> {
                                // Results that are neither Success nor Error are only logged and
                                // traced; the view state is not changed in this branch.
                                kaiserDeviceLog.e("BillPay:MyChartBillPayViewModel",
                                    "getCurrentBalanceInfo(): Failed to load CurrentBalance")
                                traceManager.reportAction("KPM - MyChartBillPayViewModel - getCurrentBalanceInfo - Failed to load CurrentBalance")
                                appFlow.recordFlow("BillPay",
                                    "BillPay",
                                    "Load Current Balance -> Failed")
                            }
                        }
                    },
                    {
                        kaiserDeviceLog.e("BillPay:MyChartBillPayViewModel",
                            "onCreate(): Failed load Current Balance " + it.message)
                        traceManager.reportAction("KPM - MyChartBillPayViewModel - getCurrentBalanceInfo - Failed to load Current Balance")
                        appFlow.recordFlow("BillPay",
                            "BillPay",
                            "Load Current Balance -> Failed")
                        // Any throwable raised by the stream is mapped to
                        // RemoteApiError.VORDEL_ERROR, whatever its actual cause was.
                        showError(RemoteApiError.VORDEL_ERROR)
                    }
                )
        )
    }

    /**
     * The order of these steps is required. Guarantor and deployment details are stored first.
     * displayGuarantorView then posts a complete state, and only after that can
     * fetchSingleBillingOfficeInfo2 copy that state to add SBO messaging and the reminder banner.
     */
    fun processBillPayData(context: Context, myChartBillPayModel: MyChartBillPayModel) {
        setPatientBillingGuarantorDetails2(myChartBillPayModel)

        // The numeric code from the context response alone picks between the guarantor,
        // new-guarantor and non-guarantor states.
        val guarantorType = myChartBillPayModel.myChartContextResponse.code
        displayGuarantorView(context, guarantorType, myChartBillPayModel)
        // This call runs even when the code led to the non-guarantor state, so for eligible users
        // SBO content is merged onto that state as well.
        fetchSingleBillingOfficeInfo2()
    }

    /**
     * Walks every guarantor account response and every account ID inside it. It records the owning
     * deployment descriptor and looks up the cached GuarantorAccount and its name. It then writes
     * the descriptor onto that account and onto the session.
     */
    fun setPatientBillingGuarantorDetails2(myChartBillPayModel: MyChartBillPayModel) {
        var deploymentDescriptor: String? = null
        val guarantorAccounts = myChartBillPayModel.myChartGuarantorAccountResponses
        var guarantorAccount: GuarantorAccount? = null

        guarantorAccounts.forEach { guarantorAccountResponse ->
            deploymentDescriptor = guarantorAccountResponse.owningDeploymentDescriptor
            guarantorAccountResponse.accountIDs?.forEach { accountIds ->
                when (accountIds.type) {
                    "INTERNAL" -> {
                        // Each INTERNAL ID replaces the current account with the cached entry for
                        // that ID. With several INTERNAL IDs, the last one looked up is the
                        // account that gets updated below.
                        guarantorAccount =
                            BillPaymentDataCache.getInstance().getGuarantorAccount(accountIds.id)
                    }
                    "NAME" -> {
                        // A NAME ID is applied to whichever account the most recent INTERNAL ID
                        // looked up. If a NAME entry comes before any INTERNAL entry,
                        // guarantorAccount is still null and the name is dropped.
                        guarantorAccount?.guarantorName = accountIds.id
                    }
                    else ->
                        kaiserDeviceLog.e("BillPay:MyChartBillPayViewModel",
                            "setPatientBillingGuarantorDetails(): Guarantor Internal ID not found")
                }.exhaustive
            }
        }

        // Only the final account from the loop receives the deployment ID. If no INTERNAL lookup
        // produced an account, this line does nothing but the session is still offered the
        // descriptor.
        guarantorAccount?.setDeploymentID(deploymentDescriptor)
        setDeploymentDescriptor(deploymentDescriptor)
    }

    /**
     * Sets the deployment descriptor on the user session if it is not set yet.
     *
     */
    fun setDeploymentDescriptor(deploymentDescriptor: String?) {
        // The first non-null descriptor wins. If the session already has a value, or the new
        // descriptor is null, the session keeps what it has; for example, a second load with a
        // different descriptor leaves the first one in place.
        if (kpSessionManager.getUserSession().selfProxy.deploymentDescriptor == null && deploymentDescriptor != null) {
            kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "setDeploymentDescriptor(): session Deployment Descriptor is null")
            kpSessionManager.getUserSession().selfProxy.deploymentDescriptor = deploymentDescriptor
        } else
            kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "setDeploymentDescriptor(): keep the value as it is")
    }

    /**
     * Updates the view state according to the guarantor response code.
     *
     * @param context of type : Context
     */
    @VisibleForTesting
    fun displayGuarantorView(
        context: Context, responseCode: Int, billPayModel: MyChartBillPayModel?
    ) {
        // Code 200 gives GUARANTOR and code 2002 gives NEW_GUARANTOR. Both build the same state
        // and differ only in guarantorType. Every other code, including error codes, goes to the
        // non-guarantor state.
        when (responseCode) {
            200 -> {
                traceManager.reportAction("KPM - MyChartBillPayViewModel - displayGuarantorView - Guarantor")
                guarantor = true
                // The whole state is built in one step. Amounts and bill rows come from the model,
                // the kill-switch flag comes from the MC_MBP feature, and the payment-plan and
                // remaining-balance sections are null unless isSingleBillingOffice is true.
                billPayViewStateLiveData.value =
                    MyChartBillPayViewState(billPayAmountDue = getBillPayAmountDue(billPayModel),
                        medicalBillsItemState = createMedicalBillItems(context, billPayModel),
                        guarantorType = GuarantorType.GUARANTOR,
                        showKillSwitchMessage = isMbpFeatureDisabled(),
                        isSingleBillingOffice = isSingleBillingOffice(billPayModel),
                        paymentPlanBalance = createPaymentPlanItem(context, billPayModel),
                        remainingBalanceDue = createRemainingBalanceDueInfo(
                            context,
                            billPayModel
                        ))
            }
            2002 -> {
                traceManager.reportAction("KPM - MyChartBillPayViewModel - displayGuarantorView - New Guarantor")
                guarantor = true
                billPayViewStateLiveData.value =
                    MyChartBillPayViewState(billPayAmountDue = getBillPayAmountDue(billPayModel),
                        medicalBillsItemState = createMedicalBillItems(context, billPayModel),
                        guarantorType = GuarantorType.NEW_GUARANTOR,
                        showKillSwitchMessage = isMbpFeatureDisabled(),
                        isSingleBillingOffice = isSingleBillingOffice(billPayModel),
                        paymentPlanBalance = createPaymentPlanItem(context, billPayModel),
                        remainingBalanceDue = createRemainingBalanceDueInfo(
                            context,
                            billPayModel
                        ))
            }
            else -> {
                traceManager.reportAction("KPM - MyChartBillPayViewModel - displayGuarantorView - Non Guarantor")
                // Unlike the two guarantor branches, this state takes its kill-switch flag from
                // MC_GBP and clears every amount and bill list.
                resetToNonGuarantor()
            }
        }.exhaustive
    }

    /**
     * Gives the payment-plan section only in the SBO case, and null otherwise. The header amount
     * is the account summary's balanceOnPaymentPlan and the rows come from
     * createSboPaymentPlanItems.
     */
    private fun createPaymentPlanItem(
        context: Context,
        billPayModel: MyChartBillPayModel?
    ): PaymentPlanBalanceInfo? {
        if (isSingleBillingOffice(billPayModel)) {
            val sboPaymentPlans =
                billPayModel?.myChartAccountSummaryResponse?.balanceSummary?.balanceOnPaymentPlan
            return PaymentPlanBalanceInfo(
                paymentPlanBalance = formatAmount(sboPaymentPlans),
                medicalBalances = createSboPaymentPlanItems(context, billPayModel)
            )
        }
        return null
    }

    /**
     * Mirrors createPaymentPlanItem for the part of the balance that is not on a payment plan. It
     * returns null outside the SBO case, which leaves the remainingBalanceDue field empty in the
     * view state.
     */
    private fun createRemainingBalanceDueInfo(
        context: Context,
        billPayModel: MyChartBillPayModel?
    ): RemainingBalanceDueInfo? {
        if (isSingleBillingOffice(billPayModel)) {
            val sboRemainingBalanceDue =
                billPayModel?.myChartAccountSummaryResponse?.balanceSummary?.balanceNotOnPaymentPlan
            return RemainingBalanceDueInfo(
                remainingBalance = formatAmount(sboRemainingBalanceDue),
                medicalBills = createBalanceDueItems(context, billPayModel)
            )
        }
        return null
    }

    fun recordAnalyticsForSboFaq() {
        // Eligible SBO users get the SBO event with link-name and tap data; all other users get a
        // plain click event. Which one is sent depends only on isUserEligibleForSBO.
        return if (isUserEligibleForSBO()) {
            recordSboEvent("SBOBillPay: landing screen: faq", "SBOBillPay:LandingPageFAQ")
        } else {
            analyticsManager.recordClickEvent("FAQ : my chart bill pay : button-click")
        }
    }

    /**
     * Function record analytics for Screen Load.
     *
     */
    fun recordScreenLoadAnalyticsForBillPay() {
        // The screen view name depends on SBO eligibility. Eligible users are recorded under
        // SBOBillPay and everyone else under Bill Pay.
        if (isUserEligibleForSBO()) {
            kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "recordScreenLoadAnalyticsForBillPay(): SBO Bill Pay Landing Screen")
            traceManager.reportAction("KPM - MyChartBillPayViewModel - recordScreenLoadAnalyticsForBillPay - SBO Screen")
            analyticsManager.recordScreenView("SBOBillPay",
                " Landing Screen")
        } else {
            analyticsManager.recordScreenView("Bill Pay",
                "my chart bill pay : screen load")
            kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "recordScreenLoadAnalyticsForBillPay(): Bill Pay Landing Screen")
            traceManager.reportAction("KPM - MyChartBillPayViewModel - recordScreenLoadAnalyticsForBillPay - Bill Pay Screen")
        }
    }

    /**
     * Checks whether the MC_GBP feature is switched off.
     *
     * @return true when the feature is disabled
     */
    fun isGbpFeatureDisabled(): Boolean = !killSwitch.getFeatureEnabled("MC_GBP")

    /**
     * The guarantor states read MC_MBP through this check, while resetToNonGuarantor reads MC_GBP
     * through isGbpFeatureDisabled.
     */
    fun isMbpFeatureDisabled() = !killSwitch.getFeatureEnabled("MC_MBP")

    /**
     * Function to record user click on View Pay Bill.
     *
     */
    fun onViewBillPay() {
        // Analytics are recorded before the navigation event is posted, and the click event
        // differs for SBO-eligible users.
        recordViewAndPayClick()
        kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "onViewBillPay(): View and Pay Bill Click")
        traceManager.reportAction("KPM - MyChartBillPayViewModel - onViewBillPay called")
        // Posts NavigateToBillPayConfirmation as this handler's destination.
        navigationActionLiveData.value = SingleEvent(BillPayNavigation.NavigateToBillPayConfirmation)
    }

    private fun recordViewAndPayClick() {
        if (isUserEligibleForSBO()) {
            recordSboEvent(
                "SBOBillPay: landing screen: View and Pay Bills",
                "SBOBillPay:LandingPageViewAndPayBills"
            )
        } else {
            analyticsManager.recordClickEvent("view pay bill : my chart bill pay : button-click")
        }
    }

    /**
     * Function to record user click on Bill Pay History.
     *
     */
    fun onBillHistory() {
        // The analytics choice happens here, and the destination posted below is
        // NavigateToBillPayHome.
        recordBillHistoryClick()
        kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "onBillHistory(): Bill History Click")
        traceManager.reportAction("KPM - MyChartBillPayViewModel - onBillHistory called")
        navigationActionLiveData.value = SingleEvent(BillPayNavigation.NavigateToBillPayHome)
    }

    private fun recordBillHistoryClick() {
        // Uses the same eligibility split as recordViewAndPayClick, with its own link name and
        // event for the bill history link.
        if (isUserEligibleForSBO()) {
            recordSboEvent(
                "SBOBillPay: landing screen: bill history documents",
                "SBOBillPay:LandingPageBillHistory"
            )
        } else {
            analyticsManager.recordClickEvent("view bill history : my chart bill pay : button-link")
        }
    }

    /**
     * Function to navigate to the contact us screen.
     *
     */
    fun onContactUsActivity() {
        kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "onContactUsActivity(): Contact Us Click")
        traceManager.reportAction("KPM - MyChartBillPayViewModel - onContactUsActivity called")
        // Posts NavigateToBillPayHelp; no analytics event is recorded for this click.
        navigationActionLiveData.value = SingleEvent(BillPayNavigation.NavigateToBillPayHelp)
    }

    /**
     * Function to handle the Refresh Bill Pay click.
     *
     */
    fun onRefreshBillPay() {
        kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "onRefreshBillPay(): Refresh Bill Pay Click")
        traceManager.reportAction("KPM - MyChartBillPayViewModel - onRefreshBillPay called")
        // Posts NavigateToBillPayReceipt as this handler's destination; no analytics event is
        // recorded.
        navigationActionLiveData.value = SingleEvent(BillPayNavigation.NavigateToBillPayReceipt)
    }

    /**
     * Function to handle the Medical Bills info click.
     *
     */
    fun onMedicalBillsInfo() {
        // The tooltip click event is recorded first, then NavigateToBillPaySettings is posted.
        recordToolTipClick()
        kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "onMedicalBillsInfo(): Medical Bills Info Click")
        traceManager.reportAction("KPM - MyChartBillPayViewModel - onMedicalBillsInfo called")
        navigationActionLiveData.value = SingleEvent(BillPayNavigation.NavigateToBillPaySettings)
    }

    /**
     * Function to navigate to payment plan balance screen.
     *
     */
    fun onPaymentPlanBalanceClick() {
        kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "onPaymentPlanBalanceClick(): Payment Plan Balance Click")
        // Posts NavigateToPaymentPlan with no payload. It is neither traced nor recorded in
        // analytics.
        navigationActionLiveData.value = SingleEvent(BillPayNavigation.NavigateToPaymentPlan)
    }

    /**
     * Function to navigate to remaining balance due screen.
     *
     */
    fun onRemainingBalanceDue(
        remainingBalanceDueInfo: RemainingBalanceDueInfo,
        isOnlyStatementCharge: Boolean
    ) {
        kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "onRemainingBalanceDue(): Remaining Balance Due Click")
        // Unlike the other destinations, this one carries data: the caller's
        // RemainingBalanceDueInfo and its statement-charge flag are passed through unchanged.
        navigationActionLiveData.value = SingleEvent(
            BillPayNavigation.NavigateToRemainingBalance(
                remainingBalanceDueInfo,
                isOnlyStatementCharge
            )
        )
    }

    /**
     * Function to record user click on Bill Pay tool tip
     *
     */
    fun recordToolTipClick() {
        analyticsManager.recordClickEvent("bill pay:my chart bill pay:tool tip")
    }

    /**
     * Records user click on back button operation and create tracing
     *
     */
    fun onBackButtonClicked() {
        // Only records and traces the click. It posts no navigation event, so leaving the screen
        // is up to the caller.
        analyticsManager.recordClickEvent("bill pay:my chart bill pay:back")
        kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "onBackButtonClicked(): Back Button Click")
        traceManager.reportAction("KPM - MyChartBillPayViewModel - onBackButtonClicked")
    }

    /**
     * Function to navigate to Bill Pay Faq
     *
     */
    fun onBillPayFaqClick() {
        kaiserDeviceLog.i("BillPay:MyChartBillPayViewModel", "onBillPayFaqClick(): Bill Pay FAQ Click")
        // Posts NavigateToBillPayReview for the FAQ click. The FAQ analytics live separately in
        // recordAnalyticsForSboFaq.
        navigationActionLiveData.value = SingleEvent(BillPayNavigation.NavigateToBillPayReview)
    }

    /**
     * Every amount goes through formatAmount, so a null model or a missing section still gives a
     * formatted value rather than a null string. The total comes from getTotalBalance, the
     * professional and hospital amounts from personalFamily, and the venture and dental amounts
     * from their own responses.
     */
    @VisibleForTesting
    fun getBillPayAmountDue(billPayModel: MyChartBillPayModel?): MyChartBillPayAmountDue {
        val personalFamilyResponse =
            billPayModel?.myChartAccountSummaryResponse?.personalFamily
        val accountSummaryResponse = billPayModel?.myChartAccountSummaryResponse
        return MyChartBillPayAmountDue(
            totalAmtBill = getTotalBalance(billPayModel),
            professionalBill = formatAmount(personalFamilyResponse?.professionalBillingTotal),
            hospitalBill = formatAmount(personalFamilyResponse?.hospitalBillingTotal),
            ventureBill = formatAmount(accountSummaryResponse?.myChartVentureAccountResponse?.totalCurrentAmountDue),
            dentalBill = formatAmount(accountSummaryResponse?.myChartDentalResponse?.totalCurrentAmountDue)
        )
    }

    fun getTotalBalance(billPayModel: MyChartBillPayModel?): String {
        // If any account has billingSystem "SBO" but the user lacks the SBO entitlement, the total
        // is the literal "$0.00". For example, one SBO account, no entitlement and totalAmountDue
        // 120.0 gives "$0.00". A null model or list makes the condition null, which falls to the
        // else branch and formats the summary total.
        return when (billPayModel?.myChartGuarantorAccountResponses?.any { it.billingSystem == "SBO" }) {
            true -> {
                if (hasSboEntitlement()) {
                    formatAmount(billPayModel?.myChartAccountSummaryResponse?.totalAmountDue)
                } else {
                    "\$0.00"
                }
            }
            else -> formatAmount(billPayModel?.myChartAccountSummaryResponse?.totalAmountDue)
        }
    }

    fun getAccessLabel(medicalBillsInfo: MedicalBillsInfoItemState): Int {
        // Returns a string resource ID rather than text. SBO rows use their type's
        // sboRemainingBalanceAccessLabel and the others use accessLabelId. The comparators and
        // sortMedicalBills resolve and compare the resulting text.
        return if (medicalBillsInfo.isSingleBillingOffice) {
            medicalBillsInfo.medicalBillType.sboRemainingBalanceAccessLabel
        } else {
            medicalBillsInfo.medicalBillType.accessLabelId
        }
    }

    fun createMedicalBillItems(
        context: Context,
        billPayModel: MyChartBillPayModel?
    ): List<MedicalBillsItemState> {
        val medicalBillsItemList = mutableListOf<MedicalBillsItemState>()
        // Each account response adds rows according to its type abbreviation, matched exactly and
        // case-sensitively. "P/F" can add up to two rows, one professional and one hospital.
        // "VENTURE ACCT" and "Dental" each read the professionalBilling block. Any other
        // abbreviation adds nothing.
        billPayModel?.myChartGuarantorAccountResponses?.forEach { guarantorAccountResponse ->
            when (guarantorAccountResponse.accountType?.abbreviation) {
                "P/F" -> {
                    // A row is added only when isPositiveAmount accepts the total, so zero or
                    // missing totals produce no row. The due date is uppercased before labelling,
                    // while isPastDue reads the raw date because that check ignores case.
                    guarantorAccountResponse.professionalBilling?.let {
                        if (isPositiveAmount(it.professionalBillingTotal)) {
                            medicalBillsItemList.add(
                                MedicalBillsItemState(
                                    medicalBillsInfoItemState = MedicalBillsInfoItemState(
                                        medicalBillType = MedicalBillType.PROFESSIONAL_BILLS,
                                        billAmountDueDate = getPaymentDueLabel(
                                            context,
                                            it.lastStatement?.paymentDueDate?.uppercase()
                                        ),
                                        billAmount = formatAmount(it.professionalBillingTotal),
                                        isPastDue = isDueUponReceipt(it.lastStatement?.paymentDueDate),
                                        isSingleBillingOffice = isSingleBillingOffice(billPayModel)
                                    )
                                )
                            )
                        }
                    }
                    // The hospital row reads the hospitalBilling block of the same "P/F" account,
                    // so a single account can contribute both a professional and a hospital row.
                    guarantorAccountResponse.hospitalBilling?.let {
                        if (isPositiveAmount(it.hospitalBillingTotal)) {
                            medicalBillsItemList.add(
                                MedicalBillsItemState(
                                    medicalBillsInfoItemState = MedicalBillsInfoItemState(
                                        medicalBillType = MedicalBillType.HOSPITAL_BILLS,
                                        billAmountDueDate = getPaymentDueLabel(
                                            context,
                                            it.lastStatement?.paymentDueDate?.uppercase()
                                        ),
                                        billAmount = formatAmount(it.hospitalBillingTotal),
                                        isPastDue = isDueUponReceipt(it.lastStatement?.paymentDueDate),
                                        isSingleBillingOffice = isSingleBillingOffice(billPayModel)
                                    )
                                )
                            )
                        }
                    }
                }
                "VENTURE ACCT" -> {
                    // Venture accounts read their total from professionalBilling and are typed as
                    // VENTURE_BILLS.
                    guarantorAccountResponse.professionalBilling?.let {
                        if (isPositiveAmount(it.professionalBillingTotal)) {
                            medicalBillsItemList.add(
                                MedicalBillsItemState(
                                    medicalBillsInfoItemState = MedicalBillsInfoItemState(
                                        medicalBillType = MedicalBillType.VENTURE_BILLS,
                                        billAmountDueDate = getPaymentDueLabel(
                                            context,
                                            it.lastStatement?.paymentDueDate?.uppercase()
                                        ),
                                        billAmount = formatAmount(it.professionalBillingTotal),
                                        isPastDue = isDueUponReceipt(it.lastStatement?.paymentDueDate),
                                        isSingleBillingOffice = isSingleBillingOffice(billPayModel)
                                    )
                                )
                            )
                        }
                    }
                }
                "Dental" -> {
                    // Dental accounts also read professionalBilling, but are typed as
                    // DENTAL_BILLS.
                    guarantorAccountResponse.professionalBilling?.let {
                        if (isPositiveAmount(it.professionalBillingTotal)) {
                            medicalBillsItemList.add(
                                MedicalBillsItemState(
                                    medicalBillsInfoItemState = MedicalBillsInfoItemState(
                                        medicalBillType = MedicalBillType.DENTAL_BILLS,
                                        billAmountDueDate = getPaymentDueLabel(
                                            context,
                                            it.lastStatement?.paymentDueDate?.uppercase()
                                        ),
                                        billAmount = formatAmount(it.professionalBillingTotal),
                                        isPastDue = isDueUponReceipt(it.lastStatement?.paymentDueDate),
                                        isSingleBillingOffice = isSingleBillingOffice(billPayModel)
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        // sortMedicalBills replaces the last element of its result, so it is only called with a
        // non-empty list; an empty list is returned as it is.
        return if (medicalBillsItemList.isNotEmpty()) {
            sortMedicalBills(context, medicalBillsItemList)
        } else {
            medicalBillsItemList
        }
    }

    fun getPaymentDueLabel(context: Context, paymentDueDate: String?): String {
        // Matching uses uppercase literals, which is why callers uppercase the date first. Receipt
        // markers become the past-due text, and the failure marker or BillPayConstants.EMPTY
        // become the date-failure text. Anything else goes to BillPayUtils for formatting, with ""
        // if that gives null; a null input also takes that branch.
        return when (paymentDueDate) {
            "DUE UPON RECEIPT", "UPON RECEIPT" -> context.getString(R.string.past_due)
            "PAYMENTDUEDATE RETRIEVAL FAILED", BillPayConstants.EMPTY -> context.getString(
                R.string.medical_bills_date_failure
            )
            else -> BillPayUtils.getFormattedMedicalBillDueDate(paymentDueDate, kaiserDeviceLog)
                ?: ""
        }
    }

    /**
     * Retry is offered only to SBO-eligible users, and never when the error is NO_INTERNET.
     */
    fun isRetryAllowed(error: RemoteApiError) =
        error != RemoteApiError.NO_INTERNET && isUserEligibleForSBO()

    private fun showError(error: RemoteApiError) {
        // The error state hides the progress bar, empties the bill list and records SBO
        // eligibility alongside the error, so the view can check isRetryAllowed against the same
        // conditions.
        billPayViewStateLiveData.value =
            MyChartBillPayViewState(medicalBillsItemState = emptyList(), isShowProgressBar = false, remoteApiError = error, isUserEligibleForSBO = isUserEligibleForSBO())
    }

    companion object {
        /**
         * Passes every dependency through to the constructor in declaration order; there is no
         * other setup.
         */
        fun create(
            myChartBillPayDataChangeNotifier: BillPayCallbacks,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            entitlementsManager: EntitlementRepository,
            killSwitch: KillSwitch,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog,
            featureAccessManager: AccessLevelProvider,
            billPayUseCase: BillingUseCase,
            traceManager: TraceManager,
            notificationUseCase: BillPayPreferencesUseCase,
            appFlow: AppFlow
        ): MyChartBillPayViewModel {
            return MyChartBillPayViewModel(
                myChartBillPayDataChangeNotifier,
                kpSessionManager,
                buildConfiguration,
                entitlementsManager,
                killSwitch,
                analyticsManager,
                kaiserDeviceLog,
                featureAccessManager,
                billPayUseCase,
                traceManager,
                notificationUseCase,
                appFlow
            )
        }
    }

    fun getSboPaymentDueDate(sboResponse: SingleBillingOfficeResponse?): String? {
        return when {
            // An autopay next payment date takes priority when isNotKpBlank accepts it. Otherwise
            // the last statement's due date is used. Both are uppercased to match
            // getPaymentDueLabel, and a null response gives null.
            sboResponse?.paymentPlan?.autoPay?.nextPaymentDate?.uppercase()
                .isNotKpBlank() -> {
                sboResponse?.paymentPlan?.autoPay?.nextPaymentDate?.uppercase()
            }
            else -> {
                sboResponse?.lastStatement?.paymentDueDate?.uppercase()
            }
        }
    }

    fun isDueUponReceipt(paymentDueDate: String?): Boolean {
        // The comparison ignores case, so "upon receipt" and "Due Upon Receipt" both return true.
        // A blank or null date returns false without being compared.
        return if (paymentDueDate.isNotKpBlank()) {
            paymentDueDate.equals("DUE UPON RECEIPT", true) ||
                paymentDueDate.equals("UPON RECEIPT", true)
        } else {
            false
        }
    }

    /**
     * This is an exact comparison with 0.0, so a null model or a null total returns false, and
     * only a total of exactly zero returns true.
     */
    fun hasZeroAmountDue(billPayModel: MyChartBillPayModel?): Boolean =
        billPayModel?.myChartAccountSummaryResponse?.totalAmountDue == 0.0

    fun isUserEligibleForSBO(): Boolean {
        // Because isSingleBillingOffice calls this for every bill row, one render can report this
        // trace action many times.
        traceManager.reportAction("KPM - MyChartBillPayViewModel - isUserEligibleForSBO called")
        return hasSingleBillingOfficeAccess() && hasSboEntitlement()
    }

    /**
     * The entitlement is looked up for the session's guId on every call; nothing is cached here.
     */
    fun hasSboEntitlement() = entitlementsManager.hasEntitlement(
        kpSessionManager.guId,
        Entitlement.KP_SINGLE_BILLING_OFFICE
    )

    fun isSingleBillingOffice(billPayModel: MyChartBillPayModel?): Boolean {
        if (isUserEligibleForSBO()) {
            // Needs SBO eligibility plus either an "SBO" billing-system account or a zero total.
            // For example, an eligible user with no SBO accounts and totalAmountDue 0.0 gets true,
            // while an ineligible user always gets false.
            if (billPayModel?.myChartGuarantorAccountResponses?.any { it.billingSystem == "SBO" } == true) {
                traceManager.reportAction("KPM - MyChartBillPayViewModel - isSingleBillingOffice - True")
                return true
            } else if (hasZeroAmountDue(billPayModel)) {
                traceManager.reportAction("KPM - MyChartBillPayViewModel - isSingleBillingOffice - True")
                return true
            }
        }
        traceManager.reportAction("KPM - MyChartBillPayViewModel - isSingleBillingOffice - False")
        return false
    }

    /**
     * Only the GRANTED access level counts; every other FeatureAccessLevel value is treated as no
     * access.
     */
    fun hasSingleBillingOfficeAccess() = featureAccessManager.getAccessLevel(Feature.SINGLE_BILLING_OFFICE) == FeatureAccessLevel.GRANTED

    fun createSboPaymentPlanItems(
        context: Context,
        billPayModel: MyChartBillPayModel?
    ): List<MedicalBillsItemState> {
        val medicalBillsItemList = mutableListOf<MedicalBillsItemState>()
        // Keeps only the accounts whose SBO plan has a remaining amount other than zero, and
        // builds one row for each. The row type is matched by account title, falling back to
        // PROFESSIONAL_BILLS. The amount is the remaining balance and the payment balance is the
        // monthly amount due.
        billPayModel?.myChartGuarantorAccountResponses?.filter {
            isPositiveAmount(
                it.singleBillingOffice?.paymentPlan?.remainingAmount
            )
        }?.forEach { guarantorAccountResponse ->
            medicalBillsItemList.add(
                MedicalBillsItemState(
                    medicalBillsInfoItemState = MedicalBillsInfoItemState(
                        medicalBillType = MedicalBillType.values()
                            .firstOrNull { it.title == guarantorAccountResponse.accountType?.title }
                            ?: MedicalBillType.PROFESSIONAL_BILLS,
                        billAmountDueDate = getPaymentDueLabel(
                            context,
                            getSboPaymentDueDate(guarantorAccountResponse.singleBillingOffice)
                        ),
                        billAmount = formatAmount(guarantorAccountResponse.singleBillingOffice?.paymentPlan?.remainingAmount),
                        paymentBalance = formatAmount(guarantorAccountResponse.singleBillingOffice?.paymentPlan?.monthlyAmountDue),
                        isSingleBillingOffice = isSingleBillingOffice(billPayModel)
                    )
                )
            )
        }
        return if (medicalBillsItemList.isNotEmpty()) {
            sortMedicalBills(context, medicalBillsItemList)
        } else {
            medicalBillsItemList
        }
    }

    /**
     * Despite the name, this returns true for any non-null amount other than zero, so 12.5 and
     * -3.0 both pass while null and 0.0 do not.
     */
    fun isPositiveAmount(amount: Double?): Boolean {
        return amount != null && amount != 0.0
    }

    fun createBalanceDueItems(
        context: Context,
        billPayModel: MyChartBillPayModel?
    ): List<MedicalBillsItemState> {
        val medicalBillsItemList = mutableListOf<MedicalBillsItemState>()
        // Same pattern as createSboPaymentPlanItems, but it keeps accounts with a non-zero
        // balanceNotOnPaymentPlan. The due label and past-due flag come from the SBO last
        // statement rather than the autopay date.
        billPayModel?.myChartGuarantorAccountResponses?.filter {
            isPositiveAmount(
                it.singleBillingOffice?.balanceSummary?.balanceNotOnPaymentPlan
            )
        }?.forEach { guarantorAccountResponse ->
            medicalBillsItemList.add(
                MedicalBillsItemState(
                    medicalBillsInfoItemState = MedicalBillsInfoItemState(
                        medicalBillType = MedicalBillType.values()
                            .firstOrNull { it.title == guarantorAccountResponse.accountType?.title }
                            ?: MedicalBillType.PROFESSIONAL_BILLS,
                        billAmountDueDate = getPaymentDueLabel(
                            context,
                            guarantorAccountResponse.singleBillingOffice?.lastStatement?.paymentDueDate?.uppercase()
                        ),
                        billAmount = formatAmount(guarantorAccountResponse.singleBillingOffice?.balanceSummary?.balanceNotOnPaymentPlan),
                        isPastDue = isDueUponReceipt(
                            guarantorAccountResponse.singleBillingOffice?.lastStatement?.paymentDueDate
                        ),
                        isSingleBillingOffice = isSingleBillingOffice(billPayModel)
                    )
                )
            )
        }
        // The non-empty check keeps an empty list away from sortMedicalBills.
        return if (medicalBillsItemList.isNotEmpty()) {
            sortMedicalBills(context, medicalBillsItemList)
        } else {
            medicalBillsItemList
        }
    }

    fun isUserCareAwayFromHome(): Boolean {
        // Reads the current session user on each call, so a change to the session user takes
        // effect on the next load.
        return kpSessionManager.user.isCareAwayFromHome()
    }

    fun resetToNonGuarantor() {
        guarantor = false
        // Replaces the whole state and leaves every amount section null. The kill-switch flag is
        // taken from MC_GBP here.
        billPayViewStateLiveData.value =
            MyChartBillPayViewState(
                guarantorType = GuarantorType.NON_GUARANTOR,
                showKillSwitchMessage = isGbpFeatureDisabled(),
                paymentPlanBalance = null,
                remainingBalanceDue = null,
                billPayAmountDue = null,
                medicalBillsItemState = emptyList()
            )
    }

    fun isGuarantor(): Boolean {
        // Reports the classification from the most recent load, and false before any load has
        // finished.
        return guarantor
    }

    /**
     * Buckets rows by comparing their label with the resolved past-due and date-failure strings or
     * with "". The output order is past due, then dated rows, then date failures, then blank
     * dates. For example, the labels [date failure, a formatted date, past due] come out as [past
     * due, date, date failure].
     */
    fun sortMedicalBills(context: Context, medicalBillsList: List<MedicalBillsItemState>): List<MedicalBillsItemState> {
        val sortedMedicalBillsList = mutableListOf<MedicalBillsItemState>()
        val pastDueList = mutableListOf<MedicalBillsItemState>()
        val dueDateList = mutableListOf<MedicalBillsItemState>()
        val dueDateFailureList = mutableListOf<MedicalBillsItemState>()
        val blankDueDateList = mutableListOf<MedicalBillsItemState>()
        medicalBillsList.forEach {
            when (it.medicalBillsInfoItemState.billAmountDueDate) {
                context.getString(R.string.past_due) -> pastDueList.add(it)
                context.getString(R.string.medical_bills_date_failure) -> dueDateFailureList.add(it)
                "" -> blankDueDateList.add(it)
                else -> dueDateList.add(it)
            }
        }
        sortedMedicalBillsList.addAll(
            pastDueList.sortedWith(
                PastDueLabelComparator(
                    context,
                    this
                )
            )
        )
        // Dated rows sort by parsed date, earliest first, and rows with equal dates fall back to
        // the lowercased access label text.
        sortedMedicalBillsList.addAll(
            dueDateList.sortedWith(
                compareBy({ parseDueDate(it.medicalBillsInfoItemState.billAmountDueDate) },
                    { context.getString(getAccessLabel(it.medicalBillsInfoItemState)).lowercase(Locale.getDefault()) })
            )
        )
        sortedMedicalBillsList.addAll(
            dueDateFailureList.sortedWith(
                DateFailureLabelComparator(
                    context,
                    this
                )
            )
        )
        sortedMedicalBillsList.addAll(
            blankDueDateList.sortedWith(
                BlankDueDateLabelComparator(
                    context,
                    this
                )
            )
        )
        // The last item is rebuilt without the bottom divider line.
        val last = sortedMedicalBillsList.last().medicalBillsInfoItemState
        // The last row is rebuilt with showSepator = false. Only the fields listed here are
        // carried over, so any other field of MedicalBillsInfoItemState takes its constructor
        // default on this row. The call to last() needs at least one element.
        sortedMedicalBillsList[sortedMedicalBillsList.lastIndex] =
            sortedMedicalBillsList.last().copy(
                medicalBillsInfoItemState = MedicalBillsInfoItemState(
                    billAmount = last.billAmount, billAmountDueDate = last.billAmountDueDate,
                    medicalBillType = last.medicalBillType, isPastDue = last.isPastDue,
                    paymentBalance = last.paymentBalance,
                    isSingleBillingOffice = last.isSingleBillingOffice,
                    showSepator = false
                )
            )
        return sortedMedicalBillsList
    }

    /**
     * Orders rows alphabetically by their resolved access label, lowercased with the default
     * locale. The date-failure and blank-date comparators below use the same logic.
     */
    private class PastDueLabelComparator(
        private val context: Context,
        val viewModel: MyChartBillPayViewModel
    ) : Comparator<MedicalBillsItemState> {
        override fun compare(item1: MedicalBillsItemState, item2: MedicalBillsItemState): Int {
            val s1 = context.getString(
                viewModel.getAccessLabel(
                    item1.medicalBillsInfoItemState
                )
            ).lowercase(Locale.getDefault())
            val s2 = context.getString(
                viewModel.getAccessLabel(
                    item2.medicalBillsInfoItemState
                )
            ).lowercase(Locale.getDefault())
            return s1.compareTo(s2)
        }
    }

    /**
     * Same label ordering as PastDueLabelComparator, applied to the date-failure bucket.
     */
    private class DateFailureLabelComparator(
        private val context: Context,
        val viewModel: MyChartBillPayViewModel
    ) : Comparator<MedicalBillsItemState> {
        override fun compare(item1: MedicalBillsItemState, item2: MedicalBillsItemState): Int {
            val s1 = context.getString(
                viewModel.getAccessLabel(
                    item1.medicalBillsInfoItemState
                )
            ).lowercase(Locale.getDefault())
            val s2 = context.getString(
                viewModel.getAccessLabel(
                    item2.medicalBillsInfoItemState
                )
            ).lowercase(Locale.getDefault())
            return s1.compareTo(s2)
        }
    }

    /**
     * Same label ordering again, applied to rows whose due label is "".
     */
    private class BlankDueDateLabelComparator(
        private val context: Context,
        val viewModel: MyChartBillPayViewModel
    ) : Comparator<MedicalBillsItemState> {
        override fun compare(item1: MedicalBillsItemState, item2: MedicalBillsItemState): Int {
            val s1 = context.getString(
                viewModel.getAccessLabel(
                    item1.medicalBillsInfoItemState
                )
            ).lowercase(Locale.getDefault())
            val s2 = context.getString(
                viewModel.getAccessLabel(
                    item2.medicalBillsInfoItemState
                )
            ).lowercase(Locale.getDefault())
            return s1.compareTo(s2)
        }
    }

    /**
     * Parses the label with the month-day-year slash pattern from DateTimeFormats in the default
     * locale. A label that fails to parse becomes the current date, so it sorts as if it were due
     * now.
     */
    private fun parseDueDate(dueDate: String): Date {
        return try {
            val simpleDateFormat =
                SimpleDateFormat(
                    DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.text,
                    Locale.getDefault()
                )
            simpleDateFormat.parse(dueDate)
        } catch (e: ParseException) {
            Date()
        } as Date
    }

    fun formatAmount(amount: Double?): String {
        // All amount text comes from BillPayUtils through this method, which also handles null
        // amounts, so every screen amount shares one format.
        return BillPayUtils.getFormattedAmount(amount, kaiserDeviceLog)
    }

    /**
     * Function to check is the notification eligible.
     *
     */
    fun isDueDateNotificationEligible(eligible: Boolean?) =
        eligible == true &&
            notificationUseCase.isEligibleForPushNotification() &&
            !notificationUseCase.isDueDatePushNotificationEnabled()

    /**
     * Runs only for SBO-eligible users. On success it merges SBO messaging and the due-date banner
     * into the current state; on failure it only logs, traces and records the flow, leaving the
     * state as it was.
     */
    fun fetchSingleBillingOfficeInfo2() {
        traceManager.reportAction("KPM - MyChartBillPayViewModel - fetchSingleBillingOfficeInfo")
        if (isUserEligibleForSBO()) {
            val compositeDisposable = disposables
            appFlow.recordFlow("BillPay",
                "BillPay",
                "Load SBO Info -> Started")
            compositeDisposable.add(
                billPayUseCase.getSingleBillingOfficeAemContent()
                    .iOSubscribeMainThreadObserve()
                    .subscribe(
                        {
                            when (it) {
                                is DataResult.Success<*> -> {
                                    kaiserDeviceLog.i(
                                        "BillPay:MyChartBillPayViewModel",
                                        "fetchSingleBillingOfficeInfo(): Single Billing Office content from AEM fetched Successfully."
                                    )
                                    traceManager.reportAction("KPM - MyChartBillPayViewModel - fetchSingleBillingOfficeInfo - Single Billing Office content from AEM fetched Successfully")
                                    appFlow.recordFlow("BillPay",
                                        "BillPay",
                                        "Load SBO Info -> Success")
                                    // The success payload is cast to
                                    // SingleBillingOfficeContentResponseModel, so the use case
                                    // must deliver that type on success.
                                    val responseModel =
                                        it.data as SingleBillingOfficeContentResponseModel

                                    // Messaging is added only when showHideSBOInfo accepts the
                                    // info block. If no state has been posted yet, copy on a null
                                    // value yields null.
                                    if (responseModel.singleBillingOffice.singleBillingOfficeInfo.showHideSBOInfo()) {
                                        billPayViewStateLiveData.value =
                                            getBillPayViewStateMutableLiveData().value?.copy(
                                                singleBillingOfficeMessagingItemInfo = SingleBillingOfficeMessagingItemInfo(
                                                    isVisible = true,
                                                    infoHeader = responseModel.singleBillingOffice.singleBillingOfficeInfo.header,
                                                    infoDescription = responseModel.singleBillingOffice.singleBillingOfficeInfo.description
                                                )
                                            )
                                    }

                                    // This second copy reads the value just written above, so the
                                    // messaging info survives. Missing banner text becomes "", and
                                    // the banner shows only if the visibility flag is true and
                                    // both notification preference checks pass.
                                    billPayViewStateLiveData.value =
                                        getBillPayViewStateMutableLiveData().value?.copy(
                                            dueDateReminderBannerItemInfo = DueDateReminderBannerItemInfo(
                                                showBanner = isDueDateNotificationEligible(
                                                    responseModel.singleBillingOffice.dueDateReminderBanner?.visibility
                                                ),
                                                bannerHeader = responseModel.singleBillingOffice.dueDateReminderBanner?.header
                                                    ?: "",
                                                bannerDescription = responseModel.singleBillingOffice.dueDateReminderBanner?.description
                                                    ?: "",
                                                actionTitle = responseModel.singleBillingOffice.dueDateReminderBanner?.actionTitle
                                                    ?: ""
                                            )
                                        )
                                }

                                else -> {
                                    // Non-success results leave the view state unchanged, so the
                                    // screen keeps whatever displayGuarantorView posted, without
                                    // SBO additions.
                                    kaiserDeviceLog.e(
                                        "BillPay:MyChartBillPayViewModel",
                                        "fetchSingleBillingOfficeInfo(): Error fetching Single Billing Office content from AEM"
                                    )
                                    traceManager.reportAction("KPM - MyChartBillPayViewModel - fetchSingleBillingOfficeInfo - Error fetching Single Billing Office content from AEM")
                                    appFlow.recordFlow("BillPay",
                                        "BillPay",
                                        "Load SBO Info -> Failed")
                                }
                            }
                        },
                        {
                            kaiserDeviceLog.e(
                                "BillPay:MyChartBillPayViewModel",
                                "fetchSingleBillingOfficeInfo(): Error fetching Single Billing Office content from AEM : " + it.message
                            )
                            traceManager.reportAction("KPM - MyChartBillPayViewModel - fetchSingleBillingOfficeInfo - Error fetching Single Billing Office content from AEM")
                            appFlow.recordFlow("BillPay",
                                "BillPay",
                                "Load SBO Info -> Failed")
                        }
                    )
            )
        }
    }

    /**
     * Decides whether navigateToNotification opens the billing-and-payment preference screen or
     * the general notification settings.
     */
    private fun hasBillingNotificationAccess() = featureAccessManager.getAccessLevel(Feature.BILLING_AND_PAYMENT_NOTIFICATION) == FeatureAccessLevel.GRANTED

    /**
     * Function to refresh the visibility of due date reminder banner.
     *
     */
    fun refreshDueDateBannerVisibility() {
        kaiserDeviceLog.i(
            "BillPay:MyChartBillPayViewModel",
            "refreshDueDateBannerVisibility(): Refresh due date banner visibility"
        )

        billPayViewStateLiveData.value?.let {
            // Acts only when a banner with a non-blank header was loaded earlier. It passes true
            // as the eligibility flag, so the two notification preference checks alone decide the
            // new showBanner value.
            if (it.dueDateReminderBannerItemInfo != null && (it.dueDateReminderBannerItemInfo.bannerHeader).isNotKpBlank()) {
                billPayViewStateLiveData.value = getBillPayViewStateMutableLiveData().value?.copy(
                    dueDateReminderBannerItemInfo = it.dueDateReminderBannerItemInfo.copy(
                        showBanner = isDueDateNotificationEligible(
                            true
                        )
                    )
                )
            }
        }
    }

    /**
     * Function to handle due date banner link click.
     *
     */
    fun navigateToNotification() {
        analyticsManager.recordClickEvent("medical bill due date notification:medical bill pay:setup due date reminders")
        kaiserDeviceLog.i(
            "BillPay:MyChartBillPayViewModel",
            "navigateToNotification(): Set Up Due Date Reminder"
        )
        // With billing notification access, the destination carries the category fetched from the
        // preferences use case; without it, the general notification settings screen is posted.
        navigationActionLiveData.value = if (hasBillingNotificationAccess()) {
            SingleEvent(
                BillPayNavigation.NavigateToBillingAndPaymentNotificationPref(
                    notificationUseCase.fetchBillingAndPaymentCategory()
                )
            )
        } else {
            SingleEvent(
                BillPayNavigation.NavigateToNotificationSettings
            )
        }
    }

    /**
     * Function to record analytics for a tapped link on the SBO landing screen
     *
     * @param linkName : String
     * @param event : String
     */
    fun recordSboEvent(linkName: String, event: String) {
        // A LinkedHashMap keeps the two keys in insertion order. The tap value is always "1" and
        // the link name is whatever the caller passed.
        val sboAnalyticsMap: MutableMap<String, String> = LinkedHashMap()
        sboAnalyticsMap["linkInfo_name"] = linkName
        sboAnalyticsMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(event, sboAnalyticsMap)
    }
}
