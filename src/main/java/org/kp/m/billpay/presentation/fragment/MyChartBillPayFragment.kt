/*
 * Drives a bill-pay screen from MyChartBillPayViewModel. When the view is created it inflates a
 * data-bound layout, observes a view-state LiveData and a navigation-event LiveData, builds the
 * medical bills list and asks for the current balance. Each view state sets the progress bar, the
 * kill-switch or error dialogs and the guarantor or failure layout, then hands the bill items to
 * the adapter. Each navigation event goes through processViewEvent to a Navigator destination, a
 * bottom sheet, a web view started for a result, or a balance reload, with AppFlow recording it.
 * Injection and view model creation in onCreate must finish before onCreateView uses them.
 */
package org.kp.m.billpay.presentation.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.BillPayNavigator
import org.kp.m.billpay.GuarantorType
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.BillPaymentBinding
import org.kp.m.billpay.di.BillPayComponents
import org.kp.m.billpay.presentation.activity.MyChartBillPayActivity
import org.kp.m.billpay.view.MedicalBillsAdapter
import org.kp.m.billpay.viewmodel.BillPayNavigation
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToBillPayConfirmation
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToBillPayHelp
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToBillPayHome
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToBillPayReceipt
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToBillPayReview
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToBillPaySettings
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToBillingAndPaymentNotificationPref
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToNotificationSettings
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToPaymentHistory
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToPaymentPlan
import org.kp.m.billpay.viewmodel.BillPayNavigation.NavigateToRemainingBalance
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel
import org.kp.m.billpay.viewmodel.MyChartBillPayViewState
import org.kp.m.billpay.viewmodel.itemstate.RemainingBalanceDueInfo
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.BaseFragment
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.network.HttpError
import org.kp.m.network.HttpErrorCode
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.mdk.log.KaiserDeviceLog

/**
 * showBillPayFailure casts the host activity to MyChartBillPayActivity to show error dialogs
 * through it.
 */
class MyChartBillPayFragment : BaseFragment() {

    /**
     * Assigned in onCreate. The public methods below read it, so calling them before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var myChartBillPayViewModel: MyChartBillPayViewModel
    /**
     * Assigned in onCreateView. Every view-state handler touches it, so it must exist before any
     * observer is called.
     */
    private lateinit var binding: BillPaymentBinding
    /**
     * Created in setupRecyclerView. Every view state submits its bill items to it.
     */
    private lateinit var medicalBillsAdapter: MedicalBillsAdapter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var deviceLog: KaiserDeviceLog

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * A null result from getContentIfNotHandled is skipped. Otherwise the event is routed by
     * processViewEvent.
     */
    private fun onNavigationEvent(event: SingleEvent<BillPayNavigation>) {
        event.getContentIfNotHandled()?.let {
            processViewEvent(it)
        }
    }

    /**
     * The kill switch takes priority: when it is set, the guarantor, failure and error-dialog
     * branches are all skipped for that state. The progress bar and bill list still update either
     * way. If both error flags are set, two dialogs are shown for the same state.
     */
    private fun onViewStateChanged(state: MyChartBillPayViewState) {
        setProgressBarVisible(state.isShowProgressBar)
        if (state.showKillSwitchMessage) {
            traceManager.reportAction("KPM - MyChartBillPayFragment - initialiseViewStateObservable - showKillSwitchDialog called")
            appFlow.recordFlow(
                "BillPay",
                "BillPay",
                "Show error dialog")
            showKillSwitchDialog()
        } else {
            state.guarantorType?.let {
                traceManager.reportAction("KPM - MyChartBillPayFragment - initialiseViewStateObservable - guarantorType called")
                handleGuarantorType(it)
            }

            state.billPayFailure?.let {
                traceManager.reportAction("KPM - MyChartBillPayFragment - initialiseViewStateObservable - onContentDataFailure called")
                showBillPayFailure(it)
            }
            if (state.showNoInternetErrorMessage) {
                traceManager.reportAction("KPM - MyChartBillPayFragment - initialiseViewStateObservable - showCurrentBalanceErrorDialog no internet called")

                appFlow.recordFlow(
                    "BillPay",
                    "BillPay",
                    "Show error dialog")
                showErrorDialog(
                    org.kp.m.network.R.string.http_no_internet_connection,
                    getString(org.kp.m.commons.R.string.error_please_check_network))
            }
            if (state.showNonSboErrorMessage) {
                traceManager.reportAction("KPM - MyChartBillPayFragment - initialiseViewStateObservable - showCurrentBalanceErrorDialog for non SBO region system error called")

                appFlow.recordFlow(
                    "BillPay",
                    "BillPay",
                    "Show error dialog")
                showErrorDialog(
                    org.kp.m.commons.R.string.general_service_error,
                    getString(org.kp.m.commons.R.string.general_service_error_body))
            }
        }
        // Runs for every state, including kill-switch states, so the list always reflects the
        // latest items.
        medicalBillsAdapter.submitList(state.medicalBillsItemState)

    }

    /**
     * The OK button of showErrorDialog lands here, so confirming either error dialog ends the
     * whole host activity, not just the dialog.
     */
    private fun onErrorDialogConfirmed(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        activity?.finish()
    }

    private fun dismissDialog(di: DialogInterface) {
        di.dismiss()
    }

    /**
     * Kill-switch OK and cancel only dismiss the dialog and leave the screen open, unlike the
     * error dialogs.
     */
    private fun onDialogOkClick(dialogInterface: DialogInterface, which: Int) {
        dismissDialog(dialogInterface)
    }

    private fun onDialogCancel(dialogInterface: DialogInterface) {
        dismissDialog(dialogInterface)
    }

    /**
     * Hides the content and divider while the balance reloads. The next view state decides,
     * through handleGuarantorType or showBillPayFailure, what becomes visible again. It is called
     * on view creation, on a refresh event and on return from the web view.
     */
    private fun loadCurrentBalance() {
        binding.scrollView.visibility = View.GONE
        binding.divider.visibility = View.GONE
        myChartBillPayViewModel.getCurrentBalanceInfo(requireContext())
    }

    /**
     * Because the when is the receiver of exhaustive, Kotlin treats it as an expression and
     * requires a branch for every GuarantorType constant. Adding a constant therefore fails to
     * compile until it is handled here.
     */
    private fun handleGuarantorType(type: GuarantorType) {
        when (type) {
            GuarantorType.GUARANTOR -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - guarantorType - GUARANTOR")
                setGuarantorViewsVisible(true)
            }
            GuarantorType.NON_GUARANTOR -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - guarantorType - NON_GUARANTOR")
                navigateToNonGuarantorScreen()
            }
            GuarantorType.NEW_GUARANTOR -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - guarantorType - NEW_GUARANTOR")
                showNewGuarantorViews()
            }
            GuarantorType.NOT_AUTHORIZED -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - guarantorType - NOT_AUTHORIZED")
                setGuarantorViewsVisible(false)
            }
            // Account id types, never a view state's guarantor type.
            GuarantorType.INTERNAL, GuarantorType.NAME -> Unit
        }.exhaustive
    }

    private fun observeNavigationActions() {
        myChartBillPayViewModel.getNavigationActionLiveData().observe(viewLifecycleOwner, ::onNavigationEvent)
    }

    /**
     * Setting itemAnimator to null turns off the default change animations when submitList updates
     * rows.
     */
    private fun setupRecyclerView() {
        medicalBillsAdapter = MedicalBillsAdapter()
        binding.headerBinding.itemsList.run {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = null
            adapter = medicalBillsAdapter
        }
    }

    private fun observeViewState() {
        myChartBillPayViewModel.getBillPayViewStateMutableLiveData().observe(viewLifecycleOwner, ::onViewStateChanged)
    }

    /**
     * Opens the medical bills help screen. It does nothing if the fragment is no longer attached
     * to an activity.
     */
    private fun navigateToBillPayFaq() {
        activity?.let {
            navigator.performNavigation(
                it,
                NavigationDestination.AppointmentDestination.LaunchMedicalBillsHelpScreen
            )
        }
    }

    /**
     * Finishes the host right after launching, so Back from the non-guarantor screen does not
     * return here. requireActivity throws if the fragment is detached.
     */
    private fun navigateToNonGuarantorScreen() {
        val activity = requireActivity()
        navigator.performNavigation(
            activity, NavigationDestination.AppointmentDestination.LaunchNonGuarantorScreen
        )
        requireActivity().finish()
    }

    /**
     * Shown in the child fragment manager, so the bottom sheet is tied to this fragment's
     * lifecycle.
     */
    private fun showMedicalBillsInfoDialog() {
        MedicalBillInfoBottomSheet.newInstance()
            .show(childFragmentManager, "BillPay:MyChartBillPayFragment")
    }

    private fun navigateToNotificationPreference() {
        activity?.let {
            navigator.performNavigation(
                it,
                NavigationDestination.ScreenAction.NotificationChannelScreen(false, isFromBillPay = true)
            )
        }
    }

    /**
     * The category comes from the navigation event and is paired with the push-notification
     * channel type.
     */
    private fun navigateToPushNotificationCategory(category: String) {
        activity?.let {
            navigator.performNavigation(
                it,
                NavigationDestination.ScreenAction.NotificationPreferences(
                    category, NotificationChannelType.PUSH_NOTIFICATION.type, true
                )
            )
        }
    }


    private fun navigateToPaymentBalance() {
        activity?.let {
            navigator.performNavigation(it, NavigationDestination.BillPay.PaymentPlanBalance)
        }
    }

    private fun navigateToRemainingBalance(
        remainingBalanceDueInfo: RemainingBalanceDueInfo,
        hasOnlyStatementCharges: Boolean
    ) {
        activity?.let {
            navigator.performNavigation(
                it,
                NavigationDestination.AppointmentDestination.LaunchRemainingBalanceScreen(
                    remainingBalanceDueInfo,
                    hasOnlyStatementCharges
                )
            )
        }
    }

    private fun navigateToContactInfo() {
        activity?.let {
            navigator.performNavigation(
                it,
                NavigationDestination.ClaimsDestination.LaunchContactUs(false)
            )
        }
    }

    /**
     * Worked cases: a NO_INTERNET code shows the given error through the activity. Any other code
     * for a user not eligible for SBO is replaced by a SYSTEM_ERROR carrying the generic body
     * text. Any other code for an eligible user shows no dialog. Eligible users then see the
     * failure card with a visible but disabled action button; others get the content hidden.
     */
    private fun showBillPayFailure(billPayFailure: HttpError?) {
        if (billPayFailure?.code?.equals(HttpErrorCode.NO_INTERNET) == true) {
            (activity as MyChartBillPayActivity?)?.displayErrorDialog(billPayFailure)
        } else if (!myChartBillPayViewModel.isUserEligibleForSBO()) {
            val systemError =
                HttpError(HttpErrorCode.SYSTEM_ERROR, getString(org.kp.m.commons.R.string.general_service_error_body))
            (activity as MyChartBillPayActivity?)?.displayErrorDialog(systemError)
        }
        if (myChartBillPayViewModel.isUserEligibleForSBO()) {
            binding.run {
                scrollView.visibility = View.VISIBLE
                bannerBinding.root.visibility = View.GONE
                dialogBinding.root.visibility = View.VISIBLE
                titleTextView.visibility = View.VISIBLE
                messageTextView.visibility = View.VISIBLE
                amountTextView.visibility = View.GONE
                divider.visibility = View.VISIBLE
                actionButton.visibility = View.VISIBLE
                actionButton.isEnabled = false
            }
        } else {
            binding.run {
                scrollView.visibility = View.GONE
                actionButton.visibility = View.GONE
                divider.visibility = View.GONE
                amountTextView.visibility = View.VISIBLE
                dialogBinding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the documents screen with the "billing" argument and an empty second argument.
     */
    private fun navigateToBillHistory() {
        val activity = requireActivity()
        navigator.performNavigation(
            activity,
            NavigationDestination.ScreenAction.MyDocuments("billing", "")
        )
    }

    /**
     * Request code 1 is the value onActivityResult matches to reload the balance after the web
     * view closes.
     */
    private fun navigateToBillPayWebView() {
        startActivityForResult(BillPayNavigator.buildIntentForBillPayWebViewActivity(context), 1)
    }

    /**
     * Records the event class name first, then runs the navigation and records the destination
     * label it returns. The labels are AppFlow tags, not routes. The when has no else, so every
     * BillPayNavigation subtype needs a branch. Some event names differ from what they open:
     * BillPaySettings shows the info sheet, BillPayReview opens the help screen. PaymentHistory
     * and NotificationSettings both open notification preferences under the same label.
     */
    private fun processViewEvent(navigation: BillPayNavigation) {

        appFlow.recordFlow(
            "BillPay",
            "BillPay",
            "ProcessViewEvent - ${navigation::class.java.simpleName}"
        )

        val destination = when (navigation) {
            is NavigateToBillPayHome -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - onViewNavigation - Bill History")
                navigateToBillHistory()
                "Documents"
            }
            is NavigateToBillPayConfirmation -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - onViewNavigation - Bill Pay WebView")
                navigateToBillPayWebView()
                "BillPayWebV"
            }
            is NavigateToBillPayHelp -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - onViewNavigation - Bill Pay WebView")
                navigateToContactInfo()
                "ContactInfo"
            }
            is NavigateToBillPaySettings -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - onViewNavigation - Medical Bills Info")
                showMedicalBillsInfoDialog()
                "BillPayToolTip"
            }
            is NavigateToBillPayReceipt -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - onViewNavigation - Refresh Bill Pay")
                refreshBillPay()
                "BillPay"
            }
            is NavigateToRemainingBalance -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - onViewNavigation - Remaining Balance Screen")
                navigateToRemainingBalance(
                    navigation.remainingBalanceDueInfo,
                    navigation.hasOnlyStatementCharges
                )
                "BillPayRemBal"
            }
            is NavigateToPaymentPlan -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - onViewNavigation - Payment Balance Screen")
                navigateToPaymentBalance()
                "BillPayPayBal"
            }

            is NavigateToBillPayReview -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - onViewNavigation - Bill Pay FAQ Screen")
                navigateToBillPayFaq()
                "MedicalBillHelp"
            }
            is NavigateToPaymentHistory -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - onViewNavigation - Notification Preference Screen")
                navigateToNotificationPreference()
                "DueDateRemCha"
            }

            is NavigateToBillingAndPaymentNotificationPref -> {
                traceManager.reportAction("KPM - MyChartBillPayFragment - onViewNavigation - Billing and Payment Notification Preference Screen")
                navigateToPushNotificationCategory(navigation.category)
                "DueDateRemPref"
            }
            is NavigateToNotificationSettings -> {
                navigateToNotificationPreference()
                "DueDateRemCha"
            }
        }

        // For example, a NavigateToRemainingBalance event ends by recording "Navigator to ->
        // BillPayRemBal".
        appFlow.recordFlow(
            "BillPay",
            destination,
            String.format("Navigator to -> %s", destination)
        )
    }

    private fun refreshBillPay() {
        loadCurrentBalance()
    }

    private fun recordScreenLoadAnalytics() {
        myChartBillPayViewModel.recordScreenLoadAnalyticsForBillPay()
    }

    /**
     * Returns early when the fragment is not added, because requireContext would throw.
     */
    private fun showErrorDialog(@StringRes titleResId: Int, message: String) {
        if (!isAdded) {
            return
        }
        val dialog = DialogUtils.createAlertDialog(
            requireContext(),
            titleResId,
            message,
            org.kp.m.widget.R.string.button_ok,
            0,
            { dialogInterface: DialogInterface, which: Int ->
                onErrorDialogConfirmed(
                    dialogInterface,
                    which
                )
            })
        // An outside touch does not dismiss the dialog, so the user has to press OK, which
        // finishes the activity.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The button colour is set after show() because AlertDialog.getButton returns null until
        // the dialog has been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(
                dialog.context,
                org.kp.m.commons.R.color.kp_interactive_blue
            )
        )
    }

    /**
     * Delegates to the view model, which in turn emits its own navigation events through the
     * observed LiveData.
     */
    fun handleNavigationforBillPayFAQClick() {
        myChartBillPayViewModel.onBillPayFaqClick()
    }

    fun isGuarantor(): Boolean = myChartBillPayViewModel.isGuarantor()

    /**
     * The two branches mirror each other: true shows the content, action button and divider and
     * hides the section layout; false reverses all four.
     */
    private fun setGuarantorViewsVisible(visible: Boolean) {
        if (visible) {
            binding.run {
                scrollView.visibility = View.VISIBLE
                actionButton.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                sectionBinding.root.visibility = View.GONE
            }
        } else {
            binding.run {
                scrollView.visibility = View.GONE
                actionButton.visibility = View.GONE
                divider.visibility = View.GONE
                sectionBinding.root.visibility = View.VISIBLE
            }
        }
        // Asks the host to rebuild its options menu so the menu matches the layout just applied.
        activity?.invalidateOptionsMenu()
    }

    private fun setProgressBarVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun showKillSwitchDialog() {
        if (!isAdded) {
            return
        }
        // The cancel listener set in apply makes Back go through onDialogCancel, since outside
        // touches are turned off below.
        val dialog = DialogUtils.createAlertDialog(
            requireContext(),
            org.kp.m.core.R.string.killswitch_title,
            getString(org.kp.m.core.R.string.killswitch_message),
            org.kp.m.widget.R.string.kill_switch_ok,
            0,
            { dialogInterface: DialogInterface, which: Int -> onDialogOkClick(dialogInterface, which) }).apply { setOnCancelListener { dialogInterface: DialogInterface -> onDialogCancel(dialogInterface) } }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(
                dialog.context,
                org.kp.m.commons.R.color.kp_interactive_blue
            )
        )
    }


    // Request code 1 is the bill pay web view; reload the balance when it returns
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The reload depends only on the request code; the result code and data are ignored.
        if (requestCode == 1) {
            loadCurrentBalance()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Lets the host forward Back presses to the view model.
     */
    fun onBackButtonClicked() {
        myChartBillPayViewModel.onBackButtonClicked()
    }

    companion object {
        fun newInstance(): MyChartBillPayFragment = MyChartBillPayFragment()
    }

    /**
     * Injected in onCreate and used right after to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: traceManager, appFlow and viewModelFactory are lateinit fields read on
        // the following lines.
        BillPayComponents.provideBillPayComponent(activity).inject(this)
        traceManager.reportAction("KPM - MyChartBillPayFragment - onCreate Called")

        // Scoped to this fragment through ViewModelProviders.of(this), so the view model outlives
        // configuration changes but is not shared with the activity.
        myChartBillPayViewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(MyChartBillPayViewModel::class.java)

        setHasOptionsMenu(true)
        appFlow.recordFlow("BillPay", "BillPay", "On create called")
        recordScreenLoadAnalytics()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_chart_bill_pay,
            container,
            false
        )
        // Lets binding expressions observe the view model's LiveData for as long as the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(myChartBillPayViewModel)
        // The observers are registered before setupRecyclerView creates the adapter. This is still
        // ordered correctly, because LiveData delivers to a viewLifecycleOwner observer only once
        // that lifecycle is started, which is after this method returns.
        observeViewState()
        observeNavigationActions()
        setupRecyclerView()
        // Runs on every view creation, so coming back to the fragment from the back stack loads
        // the balance again.
        loadCurrentBalance()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from screens launched from here.
        myChartBillPayViewModel.refreshDueDateBannerVisibility()
    }

    /**
     * Matches the guarantor layout, but the action button stays disabled and the section layout's
     * visibility is left as it was.
     */
    private fun showNewGuarantorViews() {
        binding.scrollView.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.actionButton.isEnabled = false
        activity?.invalidateOptionsMenu()
    }


    /**
     * Delegates the SBO FAQ analytics to the view model and needs onCreate to have run.
     */
    fun setAnalyticsParametersForFAQ() {
        myChartBillPayViewModel.recordAnalyticsForSboFaq()
    }
}
