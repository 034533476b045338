/*
 * Shows a full-height bottom sheet dialog that lists care options from GetCareViewModel and turns
 * the view model's navigation events into screens, dialogs and deep links. onCreate injects
 * dependencies and builds the view model, onCreateDialog makes the sheet open expanded, and
 * onViewCreated binds the list and seeds the view model from the fragment arguments. The UI
 * LiveData fills the header and the card list through updateDashboardItems. The navigation
 * LiveData is routed through one when expression to a private helper for each event, and the sheet
 * is dismissed afterwards except for a few events. Several helpers cast the host activity to
 * DashboardActivity, so those events require that host.
 */
package org.kp.m.dashboard.getcareoption.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import javax.inject.Inject
import org.kp.m.R
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.AppointmentIntents
import org.kp.m.appts.util.buildNavigationKeyForMyChartEVisitAppointment
import org.kp.m.commons.CustomTabsHelper
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.mobile.core.setVisibleWithTextOrGone
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.dashboard.view.DashboardDialogs
import org.kp.m.di.AppComponentAccessor
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.m.epicmychart.proxy.ProxyManager
import org.kp.m.findurgentcare.MedicalEmergencyIntents
import org.kp.m.memberserviceschat.chat.enqueueRefreshMemberServiceChatWorkRequest
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.ProxyPickerNavigationType
import org.kp.app.navigation.ProxyPickerType
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Fragment for Dashboard bottomsheet
 */
class GetCareBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Used only by launchCovidStatus and launchEVisit, which load a deep link through it after the
     * proxy manager below has been set.
     */
    @Inject
    lateinit var kpMyChartFeatureManager: FeatureLoader

    @Inject
    lateinit var kpMyChartProxyManager: ProxyManager

    /**
     * Assigned in onViewCreated before the UI observer is registered, so updateDashboardItems can
     * always reach it.
     */
    private lateinit var getCareBottomSheetAdapter: GetCareBottomSheetAdapter
    /**
     * Assigned in onCreate from viewModelFactory, so nothing may touch it before onCreate has run.
     */
    lateinit var getCareViewModel: GetCareViewModel

    companion object FACTORY {

        /**
         * Returns a sheet with no arguments; callers such as showBottomSheet attach the "getcare"
         * model (and optionally "getcareItems") before showing it.
         */
        fun newInstance(): GetCareBottomSheetFragment {
            return GetCareBottomSheetFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, org.kp.m.core.R.style.Kp_BottomSheetDialogTheme)
        // Injection has to come before the next line because the view model is built with the
        // injected viewModelFactory.
        AppComponentAccessor.provideAppComponent(activity).inject(this)
        getCareViewModel = ViewModelProviders.of(this, viewModelFactory).get(GetCareViewModel::class.java)

        appFlow.recordFlow(
            "GetCare Funnel",
            "GetCare Funnel",
            "AppFlow - GetCareBottomSheetFragment - onCreate Called"
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the base sheet's dialog is a BottomSheetDialog; any other dialog
        // type would throw a ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The bottom sheet view exists only once the dialog is shown, so expansion is deferred to
        // the show listener.
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        // The dialog is passed, with the build configuration and the session, to
        // secureSensitiveDataIfRequired before it is returned.
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), dialog)
        return dialog
    }

    private fun expandBottomSheet(di: DialogInterface) {
        // Returns quietly if the interface is not a BottomSheetDialog or the sheet container
        // cannot be found, leaving the default state.
        val bottomSheetDialog = di as? BottomSheetDialog ?: return

        val bottomSheetView = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        val behavior = BottomSheetBehavior.from(bottomSheetView)
        // Forcing STATE_EXPANDED opens the full-height sheet at once instead of at its peek
        // height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Adds the callback that hides the sheet when it collapses, so a drag down closes it
        // instead of leaving it half open.
        behavior.addBottomSheetCallback(BottomSheetStateCallback(behavior))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        appFlow.recordFlow(
            "GetCare Funnel",
            "GetCare Funnel",
            "AppFlow - GetCareBottomSheetFragment - onCreateView Called"
        )
        val view =
            View.inflate(context, R.layout.fragment_get_care_bottom_sheet, null)
        // The full screen height in pixels becomes the root height, which together with the
        // expanded state gives a full-height sheet.
        val xMarginFromScreenHeight = ScreenUtils.getScreenHeightInPixel()
        view.rootView.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                xMarginFromScreenHeight
            )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appFlow.recordFlow(
            "GetCare Funnel",
            "GetCare Funnel",
            "AppFlow - GetCareBottomSheetFragment - onViewCreated Called"
        )
        // Runs before the list is bound; it reads views through the fragment's view, which is set
        // by the time onViewCreated runs.
        setupEmergencyText()
        getCareBottomSheetAdapter = GetCareBottomSheetAdapter(getCareViewModel)
        val recyclerView = view.findViewById<RecyclerView>(R.id.actions)
        // Nested scrolling is switched off so the list scrolls along with the sheet rather than on
        // its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = getCareBottomSheetAdapter
        AccessibilityUtils.modifyRecyclerviewHeaderText(requireContext(), recyclerView, 0, 0, false)
        // Each UI state replaces the adapter list and rebinds the header; the observer follows
        // viewLifecycleOwner, so it stops when the view is destroyed.
        getCareViewModel.getDashboardUiLiveData().observe(viewLifecycleOwner) { uiState ->
            updateDashboardItems(uiState.dashboardUiList)
        }

        // "getcare" is optional; without it fetchGetCareActionItems is not called, while init is
        // always called, with null when "getcareItems" is absent.
        val getCareModel = arguments?.getParcelable<GetCareModel>("getcare")
        getCareViewModel.init(arguments?.getParcelableArrayList("getcareItems"))
        getCareModel?.let { getCareViewModel.fetchGetCareActionItems(it) }

        // Only the content returned by contentIfNotHandled is acted on; a null result skips both
        // the routing and the dismissal below.
        getCareViewModel.getNavigationLiveData().observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { navEvent ->
                when (navEvent) {
                    is GetCareNavigationEvent.NavigateToEmergencyCare -> openMedicalEmergency()
                    is GetCareNavigationEvent.NavigateToMessageCenter -> refreshMessagesAndNavigate()
                    is GetCareNavigationEvent.NavigateToHealthPlan -> openMedicalRecords()
                    is GetCareNavigationEvent.NavigateToMedicalAdvice -> navigateToRecordsTab()
                    is GetCareNavigationEvent.NavigateToNurseAdvice -> openAppointmentProxyPicker()
                    is GetCareNavigationEvent.NavigateToMyChartEVisit -> launchEVisit(navEvent.proxy)
                    is GetCareNavigationEvent.LaunchVirtualCareOptions -> navigateToEVisitAppointment()
                    is GetCareNavigationEvent.NavigateToLocations -> navigateToUrgentCareSearch()
                    is GetCareNavigationEvent.NavigateToImmediateCare -> navigateToFindCareNow()
                    is GetCareNavigationEvent.NavigateChatWithDoctor -> getCareViewModel.navigateToChat(
                        navEvent.title,
                        navEvent.chatWithKPEntryTypes
                    )
                    is GetCareNavigationEvent.NavigateToDialer -> {
                        // A plain as cast, so a NavigateToDialer event carrying anything other
                        // than a card model throws a ClassCastException.
                        val dashboardUiModel =
                            navEvent.dashboardUiModel as DashboardUiModel.DashboardCardUiModel
                        showPhoneCallDialog(dashboardUiModel)
                        // No need to dismiss as click was a link to phone number.
                    }
                    is GetCareNavigationEvent.ShowErrorDialog -> showErrorDialog(
                        getString(org.kp.m.core.R.string.killswitch_title),
                        getString(org.kp.m.core.R.string.killswitch_message),
                        getString(org.kp.m.widget.R.string.kill_switch_ok)
                    )
                    is GetCareNavigationEvent.ShowUnavailableGCNDialog -> showErrorDialogFromResources(
                        navEvent.title,
                        navEvent.description,
                        navEvent.primaryCTA
                    )
                    is GetCareNavigationEvent.OpenAppSettings -> DialogUtils.showEntitlementDeniedDialog(
                        requireContext()
                    )
                    is GetCareNavigationEvent.NavigateToFindClinic -> openNewAppointment()
                    is GetCareNavigationEvent.ShowOfflineDialog -> navigateToProxySelection()
                    is GetCareNavigationEvent.NavigateToCareOptions -> openVideoVisitProxyPicker()
                    is GetCareNavigationEvent.ShowLoading -> initiateBusyIndicator()
                    is GetCareNavigationEvent.DismissDialog -> hideBusyIndicator()
                    is GetCareNavigationEvent.CloseBottomSheet -> dismiss()
                    is GetCareNavigationEvent.NavigateEmbeddedWebView -> openUrlInCustomTab(navEvent)
                    is GetCareNavigationEvent.NavigateInAppWebView -> navigateToWebView(navEvent)
                    is GetCareNavigationEvent.NavigationCovidVaccine -> navigateToImmunizationRecords(
                        navEvent.immunizationKeys
                    )
                    is GetCareNavigationEvent.NavigateToChatWithKP -> showChatActiveDialog()
                    is GetCareNavigationEvent.NavigateToChatKey -> navigator.performNavigation(
                        requireActivity(),
                        navEvent.key
                    )
                    is GetCareNavigationEvent.NavigateToChatProxy -> navigateToChat(
                        navEvent.title,
                        navEvent.chatWithKPEntryTypes
                    )
                    is GetCareNavigationEvent.NavigateToProxyPicker -> navigateToVaccinationReview(
                        navEvent.title,
                        navEvent.webUrl
                    )
                    is GetCareNavigationEvent.NavigateTalkWithDoctor -> navigateToProxyPicker()
                    is GetCareNavigationEvent.LaunchGetCareBottomSheet -> showBottomSheet(
                        parentFragmentManager,
                        navEvent.careModel
                    )
                    is GetCareNavigationEvent.NavigateToVUCProxyPicker -> navigateToSmartCareAssessment(
                        navEvent.title
                    )
                    is GetCareNavigationEvent.NavigateToVirtualUrgentCareWebView -> navigateToWebPage(
                        navEvent.title,
                        navEvent.url
                    )
                    is GetCareNavigationEvent.LaunchHomeScreen -> navigateToDefaultDestination()
                    is GetCareNavigationEvent.RefreshCareOptions -> refreshMemberServiceChat()
                    is GetCareNavigationEvent.NavigateToFindDoctor -> navigateToCreateAppointment()
                    is GetCareNavigationEvent.NavigateToCovidTesting -> navigateToCovidStatus()
                    is GetCareNavigationEvent.NavigateToMyChartCovidStatus -> launchCovidStatus(navEvent.proxy)
                    is GetCareNavigationEvent.NavigateToMyChart -> navigateToMyChartLanding()
                    is GetCareNavigationEvent.NavigateToPhone -> Unit // the view model sends no phone-number event
                }.exhaustive

                // Every event except these five dismisses the sheet once it is handled. A busy
                // indicator, the emergency screen, an error dialog, the phone dialog and the chat
                // refresh keep it open so the user returns to the same sheet. A new GetCareNavigationEvent
                // is dismissed by default unless it is added here.
                if (
                    navEvent is GetCareNavigationEvent.ShowLoading ||
                    navEvent is GetCareNavigationEvent.NavigateToEmergencyCare ||
                    navEvent is GetCareNavigationEvent.ShowUnavailableGCNDialog ||
                    navEvent is GetCareNavigationEvent.NavigateToDialer ||
                    navEvent is GetCareNavigationEvent.RefreshCareOptions
                ) {
                    // do nothing
                } else {
                    // For LaunchGetCareBottomSheet the new sheet is already shown on
                    // parentFragmentManager, so dismissing this one leaves the new one in its
                    // place.
                    dismiss()
                }
            }
        }
    }

    /**
     * Splits one UI list into the card rows for the adapter and a single header model for the
     * title, subtitle and button listeners.
     */
    private fun updateDashboardItems(dashboardUiList: List<DashboardUiModel>) {
        // Returns without changes when the view is gone, such as after onDestroyView.
        val rootView = view ?: return
        val headerCell = rootView.findViewById<TextView>(R.id.header_cell)
        val subHeaderTitleTextView = rootView.findViewById<TextView>(R.id.subheader_textview)

        // Only card models reach the adapter; header models and any other subtype are dropped from
        // the list.
        getCareBottomSheetAdapter.submitList(dashboardUiList.filterIsInstance<DashboardUiModel.DashboardCardUiModel>())
        // first throws NoSuchElementException if the list has no DashboardHeaderUiModel, so every
        // UI state must contain a header.
        dashboardUiList.first { dashboardUiModel -> dashboardUiModel is DashboardUiModel.DashboardHeaderUiModel }
            .also {
                val headerUiModel = it as DashboardUiModel.DashboardHeaderUiModel
                headerCell.text = headerUiModel.title
                subHeaderTitleTextView.setVisibleWithTextOrGone(headerUiModel.subTitle)
                // Listeners are set again on each emission, which replaces the previous ones so
                // they always capture the latest header.
                rootView.findViewById<AppCompatButton>(R.id.btn_cancel)
                    .setOnClickListener {
                        getCareViewModel.onCancelClick(headerUiModel.title)
                    }

                rootView.findViewById<TextView>(R.id.emergency_link_textview)
                    .setOnClickListener {
                        // Passes the header title, not the link text, to onRMTClick, and does
                        // nothing when that title is null.
                        headerUiModel.title?.let { emergencyLinkLabel ->
                            getCareViewModel.onRMTClick(emergencyLinkLabel)
                        }
                    }
            }
    }

    /**
     * Starts the proxy chooser for a get-care appointment with the "apptevisit" type string;
     * context may be null if the fragment is detached.
     */
    private fun openAppointmentProxyPicker() {
        startActivity(
            AppointmentIntents.buildIntentForChooseProxyActivityForGetCareAppointment(
                context,
                "apptevisit"
            )
        )
    }

    private fun openVideoVisitProxyPicker() {
        startActivity(
            AppointmentIntents.buildIntentForChooseProxyActivityFromDashboard(
                context,
                "videoVisitNow"
            )
        )
    }

    /**
     * Builds the new-appointment intent with true as its flag and adds two boolean extras under
     * the given keys before starting it.
     */
    private fun openNewAppointment() {
        val intent = AppointmentIntents.buildIntentForEpicNewAppointmentsCreateAppointment(context, true)
        intent.putExtra("kp.intent.generic.action.close_choose_proxy_after_action", true)
        intent.putExtra("kp.intent.extra.navigating.from.dashboard", true)
        startActivity(intent)
    }

    /**
     * Creates a fresh sheet that carries only the "getcare" model, so its init receives null for
     * "getcareItems" and its list comes from fetchGetCareActionItems.
     */
    private fun showBottomSheet(fragmentManager: FragmentManager, getCareModel: GetCareModel) {
        val bottomSheetFragment = newInstance()
        val bundle = Bundle()
        bundle.putParcelable("getcare", getCareModel)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(fragmentManager, "HomeFragment")
    }

    /**
     * Records the alert in the app flow, then shows the error dialog with a single OK action, null
     * for the next argument and the blue mild colour.
     */
    fun showErrorDialog(title: String, message: String, okCta: String) {
        appFlow.recordFlow(
            "GetCare Funnel",
            "GetCare Funnel",
            "AppFlow - GetCareBottomSheetFragment - Alert Dialog"
        )
        DialogUtils.showErrorDialog(
            requireContext(),
            title,
            message,
            okCta,
            null,
            ContextCompat.getColor(requireContext(), org.kp.m.core.R.color.blue_mild_kp)
        )
    }

    /**
     * Resolves each TextResource with the fragment's resources, which throws IllegalStateException
     * if the fragment is not attached.
     */
    private fun showErrorDialogFromResources(
        title: TextResource,
        message: TextResource,
        okCta: TextResource
    ) {
        showErrorDialog(
            title.asString(resources),
            message.asString(resources),
            okCta.asString(resources)
        )
    }

    /**
     * The busy screen stays until DismissDialog or refreshMessagesAndNavigate hides it;
     * ShowLoading keeps the sheet open while it shows.
     */
    private fun initiateBusyIndicator() = ProgressDialogHandler.showBusyScreen(context)

    private fun hideBusyIndicator() {
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
    }

    /**
     * Requires the host to be DashboardActivity; any other host throws a ClassCastException.
     */
    private fun showChatActiveDialog() {
        (requireActivity() as DashboardActivity).showChatSessionActiveDialog()
    }

    /**
     * Navigates to the dashboard destination with a null first argument and the flags false,
     * false, true.
     */
    private fun navigateToMyChartLanding() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.AccountCommand.DashboardActivity(null, false, false, true)
        )
    }

    private fun openMedicalRecords() {
        (requireActivity() as DashboardActivity).openMedicalRecordsTab()
    }

    /**
     * Launches the advice destination with the flags false, true, false through navigateToKey, so
     * it is skipped when the fragment is detached.
     */
    private fun navigateToRecordsTab() {
        // Navigate to the medical record tab
        navigateToKey(
            NavigationDestination.AdviceEvent.LaunchAdvice(false, true, false)
        )
    }

    /**
     * Hides any busy screen first, asks DashboardActivity to refresh its message list, then opens
     * the message type selector with 999 as the extra argument.
     */
    private fun refreshMessagesAndNavigate() {
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        (requireActivity() as DashboardActivity).refreshMessageList()
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.MessageDestination.MessageTypeSelectorScreen(true, false),
            999
        )
    }

    /**
     * The sheet is not dismissed for this event, so it is still there when the user comes back
     * from the emergency screen.
     */
    private fun openMedicalEmergency() {
        startActivity(MedicalEmergencyIntents.buildIntentForMedicalEmergency(context))
    }

    /**
     * Uses the nullable activity, so navigation is skipped when detached, whereas the other
     * helpers call requireActivity and throw.
     */
    private fun navigateToKey(launchAdvice: NavigationDestination.AdviceEvent.LaunchAdvice) {
        activity?.let {
            navigator.performNavigation(it, launchAdvice)
        }
    }

    /**
     * Opens the locator with a single filter, "Urgent Care", and a null extra argument.
     */
    private fun navigateToUrgentCareSearch() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.InsuranceDestination.LaunchLocator(arrayListOf("Urgent Care")),
            null
        )
    }

    /**
     * The ShowOfflineDialog event is routed here and opens the help destination with 1005 as the
     * extra argument, not a dialog.
     */
    private fun navigateToProxySelection() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BalanceDestination.LaunchHowCanWeHelpYou,
            1005
        )
    }

    /**
     * Skips everything when the fragment has no context; otherwise the card subtitle is linkified
     * as a phone number, which is both handed to the dialog builder and reported to the view model
     * with the card title.
     */
    private fun showPhoneCallDialog(dashboardUiModel: DashboardUiModel.DashboardCardUiModel) {
        context?.let {
            val phoneNumber = PhoneNumberFormatter.linkifyPhoneNumber(
                context,
                SpannableString(dashboardUiModel.subTitle)
            )
            DashboardDialogs.buildPhoneCallDialog(it, phoneNumber)
            getCareViewModel.onPhoneNumberClicked(
                title = dashboardUiModel.title,
                number = phoneNumber
            )
        }
    }

    /**
     * Builds two styled texts: a bold label with a colon in front of the emergency warning, and
     * the review link text, which is coloured and bold.
     */
    private fun setupEmergencyText() {
        view?.let {
            val textView = it.findViewById<TextView>(R.id.emergency_care_textview)
            val emergency = getString(org.kp.m.sharedfeatures.R.string.find_doctor_important)
            val seeReview = getString(org.kp.m.commons.R.string.locator_emergency_warning_text)

            // Joined as label, ": ", warning, so the label's length plus one is the index just
            // past the colon.
            val emergencyText = StringBuilder()
                .append(emergency)
                .append(": ")
                .append(seeReview)
                .toString()
                .toSpannable()
                .apply {
                    // The end index is exclusive, so for a label of 9 characters the span covers
                    // indices 0 to 9, which is the label and its colon but not the following
                    // space.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        emergency.length + 1,
                        0
                    )
                }
            textView.text = emergencyText

            val emergencyLinkText = it.findViewById<TextView>(R.id.emergency_link_textview)
            val replaceTitle = getString(org.kp.m.memberserviceschat.R.string.review_emergency_information)

            // Holds only the replacement title; the StringBuilder adds nothing beyond turning it
            // into a spannable.
            val formattedText = StringBuilder()
                .append(replaceTitle)
                .toString()
                .toSpannable()
                .apply {
                    // Both spans cover the whole title, from 0 to its length.
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(it.context, org.kp.m.core.R.color.blue_mild_kp)
                        ),
                        0,
                        replaceTitle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        replaceTitle.length,
                        0
                    )
                }
            emergencyLinkText.text = formattedText
        }
    }

    /**
     * Opens the proxy chooser in billing picker mode with the "kpathfindcarenow" type string.
     */
    private fun navigateToFindCareNow() {
        val proxyPickerType = "kpathfindcarenow"
        val putBillingProxyPickerMode = true
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BillingCommand.LaunchChooseProxyScreen(
                proxyPickerType,
                putBillingProxyPickerMode
            )
        )
    }

    /**
     * The destination key is built from the context by the appointments helper and is sent with
     * 1007 as the extra argument.
     */
    private fun navigateToEVisitAppointment() {
        navigator.performNavigation(
            requireActivity(),
            requireContext().buildNavigationKeyForMyChartEVisitAppointment(),
            1007
        )
    }

    /**
     * Opens the event URL in a custom tab; Uri.parse does not validate it, so a malformed URL is
     * passed on as it is.
     */
    private fun openUrlInCustomTab(navEvent: GetCareNavigationEvent.NavigateEmbeddedWebView) {
        val customTabsIntent = CustomTabsHelper.createCustomTabsIntent(requireContext())
        with(customTabsIntent) {
            launchUrl(requireContext(), Uri.parse(navEvent.url))
        }
    }

    /**
     * Used for NavigateToChatProxy; NavigateChatWithDoctor goes to the view model's navigateToChat
     * instead of this helper.
     */
    private fun navigateToChat(title: String, chatWithKPEntryTypes: ChatWithKPEntryTypes) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.ChatRoute.ChatProxyPicker(title, chatWithKPEntryTypes)
        )
    }

    /**
     * Copies the event's URL, title and both web flags into the generic web view destination, with
     * 1008 as the extra argument.
     */
    private fun navigateToWebView(navEvent: GetCareNavigationEvent.NavigateInAppWebView) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.AccountCommand.LaunchGenericWebview(
                url = navEvent.url,
                webViewTitle = navEvent.title,
                interceptionEnabled = navEvent.isWebInterceptionEnabled,
                genericUrl = navEvent.isGenericUrl
            ), 1008
        )
    }

    /**
     * Reached on LaunchHomeScreen, yet it opens the schedule-appointment access-denied screen.
     */
    private fun navigateToDefaultDestination() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BillingCommand.LaunchScheduleAppointmentAccessDeniedActivity
        )
    }

    /**
     * The picker strings are resolved when the event arrives and sent with the COVID_STATUS type
     * and 10089 as the extra argument.
     */
    private fun navigateToCovidStatus() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.ProxyPickerCommand.LaunchProxyPicker(
                title = getString(R.string.mychart_covid_status_title),
                header = getString(R.string.review_covid_vaccination_record),
                buttonText = getString(org.kp.m.appts.R.string.appts_new_appointment_continue),
                proxyPickerType = ProxyPickerType.COVID_STATUS
            ),
            10089
        )
    }

    /**
     * Same picker as navigateToCovidStatus but with appointment strings, the
     * APPT_DIRECT_SCHEDULING type and 1006 as the extra argument.
     */
    private fun navigateToCreateAppointment() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.ProxyPickerCommand.LaunchProxyPicker(
                title = getString(org.kp.m.appts.R.string.appts_epic_appointment_create_appointment_choose_patient_title),
                header = getString(org.kp.m.appts.R.string.appts_new_appointment_create_appointment_appt_for),
                buttonText = getString(org.kp.m.appts.R.string.appts_new_appointment_continue),
                proxyPickerType = ProxyPickerType.APPT_DIRECT_SCHEDULING
            ),
            1006
        )
    }

    /**
     * Opens the web-view proxy picker for the vaccination record review, passing the event's title
     * and web URL.
     */
    private fun navigateToVaccinationReview(title: String, webUrl: String) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.WebViewCommand.LaunchProxyPicker(
                title,
                ProxyPickerNavigationType.REVIEW_COVID_19_VACCINATION_RECORD,
                webUrl
            )
        )
    }

    /**
     * Reached on NavigateTalkWithDoctor; it opens the advice destination as a first-level entry
     * from talk-with-doctor, not by phone.
     */
    private fun navigateToProxyPicker() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.AdviceEvent.LaunchAdvice(isFirstLevel = true, isFromTalkWithDoctor = true, isFromByPhone = false)
        )
    }

    /**
     * The key list may be null and is passed on as it is.
     */
    private fun navigateToImmunizationRecords(immunizationKeys: List<String>?) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.AccountDestination.VaccinationRecordKey(immunizationKeys)
        )
    }

    /**
     * Turns a collapse into a hide; for a BottomSheetDialog the hidden state closes the dialog, so
     * the sheet never rests collapsed.
     */
    class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<*>) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // do nothing as it is required to override
        }

        /**
         * Other states, including dragging and settling, are left to the behaviour.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * Opens the web-view proxy picker for the smart care assessment with no URL.
     */
    private fun navigateToSmartCareAssessment(title: String) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.WebViewCommand.LaunchProxyPicker(
                title,
                ProxyPickerNavigationType.SMART_CARE_ASSESSMENT,
                null
            )
        )
    }

    /**
     * Passes the title and URL, which may be null, with no rel id and no entry point.
     */
    private fun navigateToWebPage(title: String, url: String?) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.WebViewCommand.LaunchVirtualUrgentCareWebView(
                title = title,
                relId = null,
                url = url,
                entryPoint = null
            )
        )
    }

    /**
     * Enqueues the chat refresh work on the application context so it can outlive this sheet; the
     * sheet stays open for this event and nothing happens when detached.
     */
    private fun refreshMemberServiceChat() {
        activity?.let {
            enqueueRefreshMemberServiceChatWorkRequest(it.applicationContext)
        }
    }

    /**
     * Sets the proxy by name with a null first argument, then loads the status deep link only when
     * its URL is not null.
     */
    private fun launchCovidStatus(proxy: Proxy) {
        val defaultCallback = createDeepLinkCallback("CovidStatus")
        try {
            kpMyChartProxyManager.setProxy(requireActivity(), null, proxy.name)
            val link = WPAPIActivityIdentifier.CovidStatus().deepLinkUrl()
            link?.let {
                kpMyChartFeatureManager.load(requireActivity(), it, defaultCallback)
            }
        } catch (myChartError: MyChartError) {
            kaiserDeviceLog.e("App:GetCareBottomSheetFragment", myChartError.message)
        }
    }

    /**
     * Like launchCovidStatus but with an empty string instead of null in the proxy call and the
     * symptom checker deep link.
     */
    private fun launchEVisit(proxy: Proxy) {
        val defaultCallback = createDeepLinkCallback("EVisit")
        try {
            kpMyChartProxyManager.setProxy(requireActivity(), "", proxy.name)
            val link = WPAPIActivityIdentifier.SymptomChecker().deepLinkUrl()
            link?.let {
                kpMyChartFeatureManager.load(requireActivity(), it, defaultCallback)
            }
        } catch (e: Exception) {
            kaiserDeviceLog.e("App:GetCareBottomSheetFragment", e.message)
        }
    }

    /**
     * Builds the handler passed to the feature loader; both hooks return false, and only the
     * destination text changes per caller.
     */
    private fun createDeepLinkCallback(destinationName: String): DeepLinkHandler {
        return object : DeepLinkHandler {
            override fun onDeepLinkInvoked(
                deepLink: IWPDeepLink,
                params: Map<String, String>
            ): Boolean {
                return false
            }

            override fun shouldExecuteDeepLink(link: IWPDeepLink, person: IWPPerson): Boolean {
                return false
            }

            override fun destination(): String {
                // Appends the caller's name to a fixed prefix and colon, so "EVisit" gives that
                // prefix followed by ":EVisit".
                return "KPMyChart:$destinationName"
            }

            override fun source(): String {
                // Names this fragment as the source, using the same text as the log tag in the
                // launch helpers.
                return "App:GetCareBottomSheetFragment"
            }
        }
    }
}
