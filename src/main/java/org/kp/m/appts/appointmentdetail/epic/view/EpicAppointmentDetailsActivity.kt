/*
 * Shows one appointment's details and turns the user's actions on it into dialogs, other screens
 * or deep links. onCreate injects dependencies, binds the layout to
 * EpicAppointmentDetailsViewModel, asks it to fetch the appointment from the launch extras, and
 * then observes two streams: one-shot viewEvents, routed by a large when block to the private
 * dialog and navigation helpers, and viewState, pushed into four list adapters, the progress
 * dialogs and the cancel/reschedule section. Screens started for a result come back through
 * onActivityResult, keyed by the request code each launcher used, and several branches call
 * setRefreshResult so the caller knows whether to reload. Deep-link launches set refreshOnStart,
 * which makes the next onStart reload the appointment once.
 */
package org.kp.m.appts.appointmentdetail.epic.view

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import epic.mychart.android.library.api.classes.WPAPIPersonManager
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.enums.WPAPIAppointmentSelfArrivalMechanism
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import java.net.URL
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.AppointmentIntents
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.base.AppointmentBaseActivity
import org.kp.m.appts.appointmentdetail.epic.CancelReasonsModel
import org.kp.m.appts.appointmentdetail.epic.view.adapter.EpicAppointmentDetailAdapter
import org.kp.m.appts.appointmentdetail.epic.viewmodel.AppointmentDetailEvent
import org.kp.m.appts.appointmentdetail.epic.viewmodel.getArrivedApptContentModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.getFormattedCalendarNotes
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddToCalendarModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddressModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentPhoneNumberModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.JoinVideoModel
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemType
import org.kp.m.appts.appointmentdetail.setAppbarLayoutListener
import org.kp.m.appts.appointmentdetail.showCancelRescheduleFacilityDetails
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.databinding.EpicAppointmentDetailsBinding4 as EpicAppointmentDetailsBinding
import org.kp.m.appts.di.AppointmentsComponentResolver
import org.kp.m.appts.epicappointmentcancelreasons.view.EpicAppointmentCancelReasonsActivity
import org.kp.m.appts.mobileweb.MedReconWebActivity
import org.kp.m.appts.presentation.AppointmentQuestionnaireActivity
import org.kp.m.appts.presentation.activity.epic.PexipLegalConsentActivity
import org.kp.m.appts.questionnaire.QuestionnaireData
import org.kp.m.appts.questionnaire.QuestionnaireMode
import org.kp.m.appts.questionnaire.view.ApptQuestionnaireActivity
import org.kp.m.appts.staticmap.StaticMapFetcher
import org.kp.m.appts.surgicalprocedure.view.ProcedureTimeBottomSheet
import org.kp.m.appts.surgicalprocedure.view.ProcedureTimeBottomSheetFragment
import org.kp.m.appts.util.AppointmentFileUtils
import org.kp.m.appts.util.AppointmentKeys
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.PermissionCallback
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.BandwidthUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.PermissionRequestHelper
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.asString
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.m.epicmychart.proxy.ProxyManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.qualtrics.InterceptType
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.m.widget.view.progressbar.createAlertDialogWithProgressBar
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The activity is both the appointment base screen and a DeepLinkHandler, so it can pass itself as
 * the handler when loading the reschedule deep link; its own deep-link answers are constants.
 */
class EpicAppointmentDetailsActivity :
    AppointmentBaseActivity(),
    PermissionCallback,
    DeepLinkHandler {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var staticMapHelper: StaticMapFetcher

    /**
     * Routes to screens outside this module by NavigationDestination key; calls that pass a
     * request code (103, 105, 211) come back through onActivityResult.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Used only by displayReviewRating, which runs after a finish with result.
     */
    @Inject
    lateinit var qualtricsProvider: QualtricsManager

    /**
     * Receives tagged error and debug lines for failed deep links, a missing map app and unmatched
     * activity results.
     */
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Records the screen's create step in the app flow trail.
     */
    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Loads deep-link URLs built from WPAPIActivityIdentifier; its load call can throw
     * MyChartError, and every call site in this class catches and logs it.
     */
    @Inject
    lateinit var kpMyChartFeatureManager: FeatureLoader

    /**
     * Each deep-link launcher calls setProxy on it before building its URL, and the ResetState
     * event calls resetCurrentUser.
     */
    @Inject
    lateinit var kpMyChartProxyManager: ProxyManager

    /**
     * Adapters start null and are created once in setupRecyclerViews; provider feeds the details
     * list, dateTimeAdapter the actions list, inviteGuestAdapter the guest list and surgeonAdapter
     * the surgery list.
     */
    private var provider: EpicAppointmentDetailAdapter? = null
    private var dateTimeAdapter: EpicAppointmentDetailAdapter? =
        null
    private var inviteGuestAdapter: EpicAppointmentDetailAdapter? =
        null
    private var surgeonAdapter: EpicAppointmentDetailAdapter? =
        null
    /**
     * Assigned in onCreate from DataBindingUtil; reading it before then throws because it is
     * lateinit.
     */
    private lateinit var binding: EpicAppointmentDetailsBinding
    /**
     * Obtained through ViewModelProvider scoped to this activity, so the same instance backs every
     * adapter, observer and dialog handler in this class.
     */
    private lateinit var detailViewModel: EpicAppointmentDetailsViewModel
    /**
     * Set by the check-in, arrival, future-details and questionnaires deep-link launchers just
     * before loading; onStart reloads the appointment once and clears it, so the details are fresh
     * when the user returns from the deep-linked flow.
     */
    private var refreshOnStart = false
    private var busyScreenHelper: PermissionRequestHelper? = null
    /**
     * The progress dialog last shown by showProgressDialog, kept so the next state can dismiss it
     * and onDestroy can close it.
     */
    private var busyDialog: AlertDialog? = null
    /**
     * Constant identifiers this screen reports; the two private listener classes at the end report
     * their own destination with the same source name used in appFlow.recordFlow.
     */
    override fun destination(): String {
        return "KPMyChart:Reschedule"
    }

    override fun source(): String {
        return "EpicAppointmentDetailsActivity"
    }

    /**
     * All four permission callbacks are empty, so a permission result changes nothing on this
     * screen.
     */
    override fun permissionsGranted(requestCode: Int) {}
    override fun permissionsDenied(requestCode: Int) {}
    override fun partialPermissionsGranted(requestCode: Int, arrayList: java.util.ArrayList<String?>) {}
    override fun neverAskAgain(requestCode: Int) {}
    /**
     * Order matters here: inject, super, set the layout, create the view model, bind it, request
     * data, observe events, and finally setupRecyclerViews, which creates the adapters and
     * attaches the viewState observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because appFlow is read two lines down and viewModelFactory a few
        // lines later; touching a lateinit field before it is set throws
        // UninitializedPropertyAccessException.
        AppointmentsComponentResolver.provideAppointmentsComponent(this)
            .inject(this)
        super.onCreate(savedInstanceState)
        appFlow.recordFlow(
            "apptDetailsEpic",
            "apptDetailsEpic",
            "On create called")
        // Inflates the layout and makes it the content view in one step; every view reference
        // below goes through this binding.
        binding =
            DataBindingUtil.setContentView(this,
                R.layout.activity_epic_appointment_details)
        // The lambda reads detailViewModel only when the navigation icon is tapped, after onCreate
        // has assigned it below; it records the surgical back flow before handing the press to the
        // back dispatcher.
        binding.toolbar
            .setNavigationOnClickListener { view: View? ->
                detailViewModel.recordBackFlowSurgical()
                onBackPressedDispatcher.onBackPressed()
            }
        // Created through the injected factory, so the view model's own dependencies come from the
        // same injected component.
        detailViewModel =
            ViewModelProvider(this,
                viewModelFactory).get(EpicAppointmentDetailsViewModel::class.java)
        binding.setEpicAppointmentDetailsViewModel(detailViewModel)
        // Setting the lifecycle owner lets LiveData expressions in the layout update while this
        // activity is active.
        binding.lifecycleOwner = this
        // Runs after binding is set because it reads several bound views.
        setupAccessibility()
        val intent = intent
        // Without extras no fetch is started here. The vv-url extra must be a URL or absent: a
        // missing key yields null, while a value of any other type makes the cast throw
        // ClassCastException; the companion navigate below never sets vv-url, so that path passes
        // null.
        intent?.extras?.let { bundle ->
            detailViewModel.fetchAppointmentDetails(bundle.getString("kp.intent.generic.appointments.relation.id"),
                    bundle.getBoolean("kp.intent.generic.appointments.start.time.has.passed"),
                    bundle.getString("kp.intent.generic.appointments.contact.id"),
                    bundle.getBoolean("kp.intent.generic.appointments.isSurgery"),
                    bundle["vv-url"] as URL?)
        }
        // Each wrapped event is acted on only when contentIfNotHandled yields a value. Read each
        // branch for what it calls rather than the event name: for instance NavigateBack opens the
        // cancel confirmation and HideLoading shows the generic error dialog.
        detailViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let { appointmentDetailEvent ->
                when (appointmentDetailEvent) {
                    is AppointmentDetailEvent.LaunchDirection -> {
                        openMapDirections(appointmentDetailEvent.addressModel)
                    }

                    is AppointmentDetailEvent.LaunchPhoneCallDialog -> {
                        showPhoneCallDialog(appointmentDetailEvent.phoneNumberModel)
                    }

                    is AppointmentDetailEvent.LaunchCheckInWebView -> {
                        navigateToPreCheckin(appointmentDetailEvent.appointmentID,
                            appointmentDetailEvent.relationID)
                    }

                    is AppointmentDetailEvent.NavigateBack -> {
                        // Asks the user to confirm cancelling; the positive button calls
                        // cancelAppointment through onCancelDialogClicked.
                        showCancelDialog()
                    }

                    is AppointmentDetailEvent.ClearAppointmentDetails -> {
                        showCancelFailureDialog()
                    }

                    is AppointmentDetailEvent.LaunchAppointmentListScreen -> {
                        // Sets the refresh result, finishes and then asks for a review rating.
                        finishWithResult(appointmentDetailEvent.shouldForceApiRefresh)
                    }

                    is AppointmentDetailEvent.LaunchQualtricsSurvey -> {
                        openSurveyWebView(appointmentDetailEvent.surveyUrl)
                    }

                    is AppointmentDetailEvent.LaunchCalendar -> {
                        addToCalendar(appointmentDetailEvent.addToCalendarModel)
                    }

                    is AppointmentDetailEvent.LaunchJoinVideo -> {
                        navigateToPexipConsent(appointmentDetailEvent.joinVideoModel,
                            appointmentDetailEvent.zoomEntitlement,
                            appointmentDetailEvent.groupSessionEntitlement)
                    }

                    is AppointmentDetailEvent.RetryLoad -> {
                        // Shows the kill-switch message; no retry is started from here.
                        showKillSwitchDialog()
                    }

                    is AppointmentDetailEvent.LaunchPatientVisitGuideWebView -> {
                        // Writes the received bytes to a local PDF and opens it in a viewer app.
                        saveAndOpenPdf(appointmentDetailEvent.byteArray)
                    }

                    is AppointmentDetailEvent.HideLoading -> {
                        // Shows the generic error dialog; the ShowLoading branch below shows the
                        // visit guide error, while the loading overlay itself is driven by
                        // viewState.isLoading in bindViewState.
                        showErrorDialog()
                    }

                    is AppointmentDetailEvent.ShowLoading -> {
                        showVisitGuideError()
                    }

                    is AppointmentDetailEvent.LaunchCancelReasonsScreen -> {
                        navigateToCancelReasons(appointmentDetailEvent.cancelReasonsModel)
                    }

                    is AppointmentDetailEvent.SetResultOnRefreshComplete -> {
                        // Only records the result for the caller; the activity stays open.
                        setRefreshResult(appointmentDetailEvent.forceApiRefresh)
                    }

                    is AppointmentDetailEvent.OpenHelp -> {
                        showConfirmFailed()
                    }

                    is AppointmentDetailEvent.DismissDialog -> {
                        // Shows an error dialog that finishes the screen with a refresh result
                        // whichever button closes it.
                        showLoadFailureDialog()
                    }

                    is AppointmentDetailEvent.LaunchFAQWebView -> {
                        navigateToUrl(appointmentDetailEvent.url)
                    }

                    is AppointmentDetailEvent.LaunchInviteGuestScreen -> {
                        navigateToInviteGuest(appointmentDetailEvent)
                    }

                    is AppointmentDetailEvent.ConfirmCancel -> {
                        // Marks the caller for a forced reload and announces the confirmed text to
                        // accessibility services without leaving the screen.
                        setRefreshResult(true)
                        AccessibilityUtils.announceText(getString(R.string.appts_details_confirmed_text),
                            this)
                    }

                    is AppointmentDetailEvent.LaunchAlertDialogForSendingReportToSupportTeam -> {
                        showPoorNetworkDialog(appointmentDetailEvent.emailAddress)
                    }

                    is AppointmentDetailEvent.LaunchContactYourCareTeam -> {
                        // The event already carries a ready navigation key, so it is passed
                        // through unchanged.
                        navigator.performNavigation(this, appointmentDetailEvent.key)
                    }

                    is AppointmentDetailEvent.LaunchQuestionnaireDeepLinkByQueryString -> {
                        launchHistoryQuestionnaire(appointmentDetailEvent.title,
                            appointmentDetailEvent.query,
                            appointmentDetailEvent.relationshipId)
                    }

                    is AppointmentDetailEvent.LaunchQuestionnaireDeepLinkById -> {
                        launchQuestionnaire(appointmentDetailEvent.title,
                            appointmentDetailEvent.questionnaireId,
                            appointmentDetailEvent.csn,
                            appointmentDetailEvent.relationshipId,
                            appointmentDetailEvent.type)
                    }

                    is AppointmentDetailEvent.LaunchQuestionnaireList -> {
                        launchAppointmentQuestionnaire(appointmentDetailEvent.relationshipId)
                    }

                    is AppointmentDetailEvent.Dismiss -> {
                        // Moves accessibility focus to the network strength banner's primary text.
                        binding.networkStrengthBinding.primaryText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }

                    is AppointmentDetailEvent.FocusAccessibilityWhenNetworkStatusUpdated -> {
                        // Announces only when the user tapped recheck, so status updates from
                        // other causes stay silent.
                        if (appointmentDetailEvent.isRecheckNetworkClicked) {
                            AccessibilityUtils.announceText(getString(appointmentDetailEvent.textRes),
                                this)
                        }
                    }

                    is AppointmentDetailEvent.LaunchEnterPriseBookingCareTeam -> {
                        // A null proxyId becomes an empty string here because navigateToCareTeam
                        // takes a non-null String.
                        navigateToCareTeam(appointmentDetailEvent.careTeamMembers,
                            appointmentDetailEvent.patientAge,
                            appointmentDetailEvent.patientGender,
                            appointmentDetailEvent.proxyId ?: "",
                            appointmentDetailEvent.ptPrimaryFacilityData,
                            appointmentDetailEvent.oldAppointmentData)
                    }

                    is AppointmentDetailEvent.LaunchSmartSurvey -> {
                        // Launched with request code 103; that result branch removes the survey
                        // link and sets a refresh result without closing the screen.
                        navigator.performNavigation(this,
                            NavigationDestination.AccountDestination.LaunchMMRPapActivity(appointmentDetailEvent.relationshipId,
                                true),
                            103)
                    }

                    is AppointmentDetailEvent.ShowDefaultError -> {
                        DialogUtils.showErrorDialog(this, false)
                    }

                    is AppointmentDetailEvent.LaunchRescheduleAppointmentWebView -> {
                        // Launches the reschedule web view with request code 211; on return the
                        // caller is told to refresh and this screen closes.
                        navigateToRescheduleAppointment(appointmentDetailEvent.encryptedCsnId,
                            appointmentDetailEvent.relationshipId,
                            appointmentDetailEvent.bookingId,
                            appointmentDetailEvent.visitType,
                            appointmentDetailEvent.appointmentDate,
                            appointmentDetailEvent.appointmentTime)
                    }

                    is AppointmentDetailEvent.LaunchImHere -> showArrivedDialog()
                    is AppointmentDetailEvent.LaunchRescheduleFlow -> showRescheduleDialog(
                            appointmentDetailEvent.csnId)

                    is AppointmentDetailEvent.CloseScreen -> showIssueDialog()
                    is AppointmentDetailEvent.LaunchJoinVideoForGuestInvite -> navigateToVideoVisit(
                            appointmentDetailEvent.videoVisitUrl)

                    is AppointmentDetailEvent.LaunchWayfindingEntryScreen -> navigateToFacility(
                            appointmentDetailEvent.facilityID)

                    is AppointmentDetailEvent.LaunchProcedureTimeBottomSheet -> {
                        // Opens the procedure time bottom sheet with the surgery time, arrival
                        // time, description and provider time zone as arguments.
                        showSurgeryDetailsFragment(appointmentDetailEvent.appointmentDateTime,
                            appointmentDetailEvent.isSurgeryIn48Hours,
                            appointmentDetailEvent.arrivalTime,
                            appointmentDetailEvent.contentDesc,
                            appointmentDetailEvent.providerTimeZone)
                    }

                    is AppointmentDetailEvent.LaunchPatientFriendlyNameBottomSheet -> {
                        showPatientNameFragment(appointmentDetailEvent.patientFriendlyName)
                    }

                    is AppointmentDetailEvent.LaunchMedReconWebActivity -> {
                        // Uses request code 160, the same as pre-checkin, so either screen
                        // returning RESULT_OK reloads the appointment.
                        navigateToMedRecon(appointmentDetailEvent.appointmentID,
                            appointmentDetailEvent.appointmentDateTime)
                    }

                    is AppointmentDetailEvent.LaunchScheduleAppointmentSlottingPageFlow -> {
                        // Opens appointment slotting with request code 105; handleDismissResult
                        // decides on return whether to close this screen.
                        navigateToClinicians(appointmentDetailEvent.appliedClinicians,
                            appointmentDetailEvent.proxyId,
                            appointmentDetailEvent.patientGender,
                            appointmentDetailEvent.patientAge,
                            appointmentDetailEvent.ptPrimaryFacility,
                            appointmentDetailEvent.oldAppointmentData)
                    }

                    is AppointmentDetailEvent.LaunchViewMyHomePageWebActivity -> {
                        navigateToWebPage(appointmentDetailEvent.webUrl)
                    }

                    is AppointmentDetailEvent.LaunchSurgeryGuideWebView -> {
                        navigateToSurgicalService(appointmentDetailEvent.surgicalServiceTitle,
                            appointmentDetailEvent.region,
                            appointmentDetailEvent.location,
                            appointmentDetailEvent.surgeryInstructionsWebHeader)
                    }

                    is AppointmentDetailEvent.LaunchSurgeryCheckListWebView -> {
                        navigateToSurgeryChecklist(appointmentDetailEvent.regionName,
                            appointmentDetailEvent.surgeryChecklistURL,
                            appointmentDetailEvent.surgeryCheckListWebHeader,
                            appointmentDetailEvent.relationshipId)
                    }

                    is AppointmentDetailEvent.LaunchECheckinMyChart -> {
                        // Each deep-link launcher below sets the proxy, builds a URL, loads it and
                        // marks the screen for a reload on the next onStart.
                        launchCheckInDeepLink(appointmentDetailEvent.csnId,
                            appointmentDetailEvent.proxyName)
                    }

                    is AppointmentDetailEvent.LaunchImHereMyChart -> {
                        launchArrivalDeepLink(appointmentDetailEvent.csnId,
                            appointmentDetailEvent.appointmentTime,
                            appointmentDetailEvent.proxyName)
                    }

                    is AppointmentDetailEvent.LaunchQrCodeMyChart -> {
                        launchFutureDetailsDeepLink(appointmentDetailEvent.csnId,
                            appointmentDetailEvent.proxyName)
                    }

                    is AppointmentDetailEvent.LaunchQuestionnairesMyChart -> {
                        launchQuestionnairesDeepLink(appointmentDetailEvent.proxyName)
                    }

                    is AppointmentDetailEvent.ResetState -> {
                        kpMyChartProxyManager.resetCurrentUser(this)
                    }

                    is AppointmentDetailEvent.LaunchRescheduleDeeplinkMyChart -> {
                        // Unlike the other deep-link branches this one passes the activity itself
                        // as the handler and closes the screen once load returns, so it never sets
                        // refreshOnStart.
                        kpMyChartProxyManager.setProxy(this,
                            "",
                            appointmentDetailEvent.proxyName)
                        // The scheduling deep link gets the reschedule workflow and the
                        // appointment csn as query parameters; for csnId 123 the URL ends in
                        // ?workflow=reschedule&csn=123.
                        val url = WPAPIActivityIdentifier.Scheduling()
                            .deepLinkUrl() + "?workflow=reschedule&csn=" + appointmentDetailEvent.csnId
                        try {
                            kpMyChartFeatureManager.load(this, url, this)
                            // finish runs only when load returns without throwing; on MyChartError
                            // the message is logged and the details screen stays open.
                            finish()
                        } catch (e: MyChartError) {
                            kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsActivity",
                                "deep link opening failed with " + e.msg)
                        }
                    }

                    else -> {}
                }
            }
        }
        // Creates the adapters and attaches the viewState observer after the event observer, so
        // both are in place before the first resume.
        setupRecyclerViews(binding)
    }

    /**
     * Hands the actions list to AccessibilityUtils and installs two delegates that place the
     * toolbar and the calendar icon around the collapsing toolbar in screen-reader order.
     */
    private fun setupAccessibility() {
        AccessibilityUtils.modifyRecyclerviewHeaderText(this, binding.actionsRecyclerView, 0, 0, false)
        binding.toolbar.accessibilityDelegate =
            TraversalBeforeDelegate(binding)
        binding.addToCalendarIcon.accessibilityDelegate =
            TraversalAfterDelegate(binding)
    }

    /**
     * Each time node info is built for the toolbar, the toolbar is told to be read before the
     * collapsing toolbar. The id is set on the view before super runs, because super fills info
     * from the view's traversal ids, so the order is already in the node being built.
     */
    private class TraversalBeforeDelegate internal constructor(private val binding: EpicAppointmentDetailsBinding) :
        View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo,
        ) {
            binding.toolbar.setAccessibilityTraversalBefore(binding.collapsingToolbar.id)
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }

    /**
     * Mirror of the delegate above: the calendar icon is read after the collapsing toolbar, set
     * before super for the same reason.
     */
    private class TraversalAfterDelegate internal constructor(private val binding: EpicAppointmentDetailsBinding) :
        View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo,
        ) {
            binding.addToCalendarIcon.setAccessibilityTraversalAfter(binding.collapsingToolbar.id)
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }

    /**
     * finish only schedules the close, so displayReviewRating still runs in this activity
     * afterwards. With the defaults, as in the cancel-reasons result branch, no forced refresh is
     * requested and the screen closes.
     */
    private fun finishWithResult(forceApiRefresh: Boolean = false, finishActivity: Boolean = true) {
        setRefreshResult(forceApiRefresh)
        if (finishActivity) {
            finish()
        }
        displayReviewRating()
    }

    /**
     * Each call replaces any earlier result, so the last setResult before the activity closes is
     * what the caller receives; for example ConfirmCancel sets true, and a later
     * finishWithResult() with its default would overwrite it with false.
     */
    private fun setRefreshResult(forceApiRefresh: Boolean) {
        val data = Intent()
        data.putExtra("kp.intent.generic.appts.action.refresh_create_or_reschedule_appointment", forceApiRefresh)
        setResult(RESULT_OK, data)
    }

    /**
     * Asks the survey manager for a review-rating intercept tagged with the Scheduling qualifying
     * event.
     */
    private fun displayReviewRating() {
        qualtricsProvider.displayQualtricsCreative(InterceptType.REVIEW_RATING,
            Pair("QualifyingEvent", "Scheduling"))
    }

    /**
     * Resolves title, address and notes from the model and hands them to IntentFactory together
     * with the begin, end and all-day values unchanged.
     */
    private fun addToCalendar(addToCalendarModel: EpicAppointmentAddToCalendarModel) {
        var calendarTitle: String? = null
        // A null title stays null; otherwise the text resource is resolved against this activity's
        // resources.
        addToCalendarModel.calenderTitle?.let { calenderTitle ->
            calendarTitle = calenderTitle.asString(resources)
        }

        var address: String? = null
        // A resource id of 0 makes the model's plain string the address; any other id is looked up
        // with getString.
        if (addToCalendarModel.calendarAddressResID == 0) {
            address = addToCalendarModel.calendarAddressSuffixOrPrefixString
        } else {
            address = getString(addToCalendarModel.calendarAddressResID)
        }
        val notes = addToCalendarModel.getFormattedCalendarNotes(this)
        IntentFactory.createAndStartCalendarInviteIntent(
            addToCalendarModel.appointmentBeginTime,
            addToCalendarModel.isAllDay,
            addToCalendarModel.appointmentEndTime,
            calendarTitle,
            address,
            notes,
            this,
        )
    }

    private fun navigateToWebPage(endpoint: String) {
        navigator.performNavigation(this,
            NavigationDestination.BillingCommand.LaunchViewMyHomePageWebActivity(endpoint))
    }

    /**
     * Opens a history questionnaire selected by a query string rather than by questionnaire id or
     * csn; the relationship id goes both inside QuestionnaireData and in a separate extra.
     */
    private fun launchHistoryQuestionnaire(
        title: String,
        query: String,
        relationshipId: String,
    ) {
        val questionnaireData = QuestionnaireData(title,
            "",
            "",
            relationshipId,
            QuestionnaireMode.HISTORY_QUESTION,
            null,
            query)
        val intent = Intent(this, ApptQuestionnaireActivity::class.java)
        intent.putExtra("kp.intent.generic.mmr.item.questionnaire", questionnaireData)
        intent.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId)
        // Request code 210 is shared by all three questionnaire launchers; its result branch
        // forces a refresh and closes this screen whatever the result code.
        startActivityForResult(intent, 210)
    }

    /**
     * Maps the item type to a questionnaire mode and opens the questionnaire by id and csn for the
     * relationship.
     */
    private fun launchQuestionnaire(
        title: String,
        questionnaireId: String,
        csn: String,
        relationshipId: String,
        questionnaireItemType: QuestionnaireItemType,
    ) {
        // when is used as an expression with no else branch, so adding a QuestionnaireItemType
        // value or subtype without a branch here stops compilation.
        val questionnaireMode = when (questionnaireItemType) {
            QuestionnaireItemType.GENERAL -> {
                QuestionnaireMode.QUESTIONNAIRE
            }
            QuestionnaireItemType.HISTORY -> {
                QuestionnaireMode.HISTORY_QUESTION
            }
        }
        val exhaustive = questionnaireMode.exhaustive
        val questionnaireRedirect = Intent(this, ApptQuestionnaireActivity::class.java)
        questionnaireRedirect.putExtra("kp.intent.generic.mmr.item.questionnaire",
            QuestionnaireData(title,
                questionnaireId,
                csn,
                relationshipId,
                exhaustive))
        questionnaireRedirect.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId)
        startActivityForResult(questionnaireRedirect, 210)
    }

    /**
     * Opens the questionnaire list for the relationship; a null id is passed on as is.
     */
    private fun launchAppointmentQuestionnaire(relationshipId: String?) {
        val intent = Intent(this, AppointmentQuestionnaireActivity::class.java)
        intent.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId)
        startActivityForResult(intent, 210)
    }

    private fun navigateToRescheduleAppointment(
        encryptedCsnId: String,
        relationshipId: String?,
        bookingId: String?,
        visitType: String?,
        appointmentDate: String?,
        appointmentTime: String?,
    ) {
        // isHealthClass comes from this screen's launch intent, set by the companion navigate; an
        // intent without it yields false.
        val isHealthClass = intent.getBooleanExtra("kp.intent.is.healthclass", false)
        navigator.performNavigation(this,
            NavigationDestination.BillingCommand.LaunchRescheduleAppointmentWebView(encryptedCsnId,
                relationshipId,
                bookingId,
                visitType,
                appointmentDate,
                appointmentTime,
                isHealthClass),
            211)
    }

    /**
     * An adapter is created only while its field is still null, and every adapter gets the same
     * view model. The viewState observer added at the end pushes each state's lists into them.
     */
    private fun setupRecyclerViews(binding: EpicAppointmentDetailsBinding) {
        if (null == provider) {
            provider =
                EpicAppointmentDetailAdapter(
                    detailViewModel)
        }
        // Each list gets its own vertical LinearLayoutManager built from that list's context.
        binding.epicAppointmentDetailsBinding.detailsRecyclerView.layoutManager =
            LinearLayoutManager(binding.epicAppointmentDetailsBinding.detailsRecyclerView.context)
        binding.epicAppointmentDetailsBinding.detailsRecyclerView.adapter = provider
        if (dateTimeAdapter == null) {
            dateTimeAdapter =
                EpicAppointmentDetailAdapter(
                    detailViewModel)
        }
        binding.actionsRecyclerView.layoutManager = LinearLayoutManager(binding.actionsRecyclerView.context)
        binding.actionsRecyclerView.adapter = dateTimeAdapter
        if (inviteGuestAdapter == null) {
            inviteGuestAdapter =
                EpicAppointmentDetailAdapter(
                    detailViewModel)
        }
        binding.inviteGuestsBinding.recyclerView.layoutManager =
            LinearLayoutManager(binding.inviteGuestsBinding.recyclerView.context)
        binding.inviteGuestsBinding.recyclerView.adapter = inviteGuestAdapter
        if (surgeonAdapter == null) {
            surgeonAdapter =
                EpicAppointmentDetailAdapter(
                    detailViewModel)
        }
        binding.surgeryRecyclerView.layoutManager = LinearLayoutManager(binding.surgeryRecyclerView.context)
        binding.surgeryRecyclerView.adapter = surgeonAdapter
        // Every state emission reruns bindViewState over the whole screen.
        detailViewModel.viewState.observe(this) { viewState ->
            bindViewState(binding, viewState)
        }
    }

    /**
     * Applies one state object to the whole screen: loading overlay, four lists, progress dialog,
     * app bar listener and the cancel/reschedule section are all rebuilt from it.
     */
    private fun bindViewState(binding: EpicAppointmentDetailsBinding, viewState: EpicAppointmentDetailsViewState) {
        showBusyIndicator(viewState.isLoading)
        // An empty questionnaire list is submitted only when questionnaireItemStateListForceUpdate
        // is set: an empty list with the flag false leaves the current rows, with the flag true it
        // clears them. These items go to dateTimeAdapter, the actions list.
        if (viewState.questionnaireItemStateList.isNotEmpty() ||
            viewState.questionnaireItemStateListForceUpdate
        ) {
            dateTimeAdapter?.submitList(viewState.questionnaireItemStateList)
        }
        // Null lists are skipped, so each adapter keeps its last submitted rows until a non-null
        // list arrives.
        viewState.invitedGuestItemStateList?.let { invitedGuestItemStateList ->
            inviteGuestAdapter?.submitList(invitedGuestItemStateList)
        }
        viewState.providerItemStateList?.let { providerItemStateList ->
            provider?.submitList(providerItemStateList)
        }
        // The surgeon list is reached through the surgery details model; if either is null the
        // surgery list keeps its rows.
        viewState.epicAppointmentSurgeryDetailsModel?.surgeonDetailsList?.let { surgeonDetailsList ->
            surgeonAdapter?.submitList(surgeonDetailsList)
        }
        // Cancel progress and arrival update share one dialog; showProgressDialog decides which
        // message is shown.
        showProgressDialog(viewState.inProgress, viewState.isEciArrivalStatusUpdated)
        // Reinstalls the app bar listener on each state, passing that state so the collapsing
        // header and calendar controls follow it.
        setAppbarLayoutListener(binding.appBarLayout,
            binding.addToCalendarIcon,
            binding.addToCalendarText,
            binding.headerText,
            viewState,
            binding.collapsingToolbar)
        // The four views are declared without values and each branch assigns all four, so the
        // compiler proves they are set before use.
        val instructionImageView: ImageView
        val instructionDescTextView: TextView
        val rescheduleButton: Button
        val cancelButton: Button
        // Office visits show the cancel/reschedule controls in the facility section
        if (viewState.epicAppointmentDetailsModel?.appointmentTypeString == "office") {
            val detailLayout = binding.facilityDetailsBinding.alertsInclude
            instructionImageView = detailLayout.alertIcon
            instructionDescTextView = detailLayout.instructionsTextView
            rescheduleButton = detailLayout.rescheduleButton
            cancelButton = detailLayout.cancelButton
        } else {
            // Any type other than office, including a missing details model or type string, takes
            // the controls from the details section.
            val detailLayout = binding.epicAppointmentDetailsBinding.cancelRescheduleAlerts
            instructionImageView = detailLayout.alertIcon
            instructionDescTextView = detailLayout.instructionsTextView
            rescheduleButton = detailLayout.rescheduleButton
            cancelButton = detailLayout.cancelButton
        }
        // The chosen views and the full state go to showCancelRescheduleFacilityDetails to be
        // filled in.
        showCancelRescheduleFacilityDetails(instructionImageView,
            viewState,
            instructionDescTextView,
            rescheduleButton,
            cancelButton)
    }

    /**
     * Picks one of three messages and either tears down or replaces the progress dialog. The
     * arrival update wins: both flags true shows the arrival loading text, inProgress alone shows
     * the cancelling text, and both false leaves the empty message unused and closes any dialog
     * still showing.
     */
    private fun showProgressDialog(inProgress: Boolean, isEciArrivalStatusUpdated: Boolean) {
        val message = if (isEciArrivalStatusUpdated) {
            getString(R.string.eci_im_here_loading)
        } else if (inProgress) {
            getString(R.string.canceling_appointment_dialog_message)
        } else {
            ""
        }
        if (!inProgress && !isEciArrivalStatusUpdated) {
            val dialog = busyDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
                busyDialog = null
            }
        } else {
            // While either flag is true every state emission dismisses the old dialog and shows a
            // new one, and busyDialog always holds the latest.
            busyDialog?.dismiss()
            val dialog = createAlertDialogWithProgressBar(this,
                message,
                message,
                R.style.CustomAlertDialog,
                org.kp.m.core.R.style.Kp_TextAppearance_Paragraph)
            dialog.show()
            busyDialog = dialog
        }
    }

    /**
     * Shows or hides the shared busy screen from viewState.isLoading on each state; the hide call
     * is given the device log.
     */
    private fun showBusyIndicator(visible: Boolean) {
        if (visible) {
            ProgressDialogHandler.showBusyScreen(this)
        } else {
            ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        }
    }

    /**
     * The model travels as a Parcelable under cancelReasonModel; request code 100 returns here,
     * and only RESULT_OK closes this screen via finishWithResult.
     */
    private fun navigateToCancelReasons(cancelReasonsModel: CancelReasonsModel) {
        val intent =
            Intent(this, EpicAppointmentCancelReasonsActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("cancelReasonModel", cancelReasonsModel)
        intent.putExtras(bundle)
        startActivityForResult(intent, 100)
    }

    /**
     * getButton returns the dialog's buttons only once the dialog has been shown, so the content
     * descriptions are set after show().
     */
    private fun showCancelDialog() {
        val builder =
            DialogUtils.createAlertDialog(this,
                R.string.appts_appointment_cancel_confirm,
                getString(R.string.appointment_detail_cancel_dialog_message),
                R.string.appointment_detail_reschedule_cancel_dialog_positive_button_text,
                R.string.appointment_detail_reschedule_cancel_dialog_negative_button_text
            ) { dialog: DialogInterface?, which: Int -> onCancelDialogClicked(this, dialog, which) }
        builder.show()
        builder.getButton(DialogInterface.BUTTON_POSITIVE).contentDescription =
            getString(R.string.appointment_detail_cancel_dialog_positive_button_content_description)
        builder.getButton(DialogInterface.BUTTON_NEGATIVE).contentDescription =
            getString(R.string.appointment_detail_cancel_dialog_negative_button_content_description)
    }

    /**
     * The OK click dismisses through onDialogDismiss, which ignores any other button.
     */
    private fun showCancelFailureDialog() {
        DialogUtils.createAlertDialog(this,
            R.string.appointment_detail_cancel_dialog_title,
            getString(R.string.appts_cancel_appointment_failure_message),
            R.string.appointment_detail_cancel_failure_dialog_ok,
            0
        ) { dialog: DialogInterface?, which: Int -> onDialogDismiss(dialog, which) }.show()
    }

    /**
     * Asks whether the user has arrived; yes calls updateArrivalStatus and dismisses, no only
     * dismisses. Content descriptions are set after show for the same reason as in
     * showCancelDialog.
     */
    private fun showArrivedDialog() {
        val arrivedDialog =
            DialogUtils.createAlertDialog(this,
                R.string.have_you_arrived,
                getString(R.string.have_you_arrived_subtext),
                R.string.appointment_detail_reschedule_cancel_dialog_positive_button_text,
                R.string.appointment_detail_reschedule_cancel_dialog_negative_button_text
            ) { dialog: DialogInterface?, which: Int ->
                onArrivedDialogClicked(this, dialog, which)
            }
        arrivedDialog.show()
        arrivedDialog.getButton(DialogInterface.BUTTON_POSITIVE).contentDescription =
            getString(R.string.eci_have_you_arrived_yes_ada)
        arrivedDialog.getButton(DialogInterface.BUTTON_NEGATIVE).contentDescription =
            getString(R.string.eci_have_you_arrived_no_ada)
    }

    /**
     * Reports a problem processing the arrival; Continue resets the arrival UI through
     * onContinueDialogClicked.
     */
    private fun showIssueDialog() {
        val arrivedDialog =
            DialogUtils.createAlertDialog(this,
                R.string.eci_run_into_issue,
                getString(R.string.eci_problem_processing_request),
                R.string.appts_new_appointment_continue,
                0
            ) { dialog: DialogInterface?, which: Int ->
                onContinueDialogClicked(this, dialog, which)
            }
        arrivedDialog.show()
        arrivedDialog.getButton(DialogInterface.BUTTON_POSITIVE).contentDescription =
            getString(R.string.eci_continue_access)
    }

    /**
     * This and showVisitGuideError share the OK label and accent color; they differ only in title
     * and message.
     */
    private fun showErrorDialog() {
        DialogUtils.showErrorDialog(this,
            getString(org.kp.m.commons.R.string.error_title),
            getString(org.kp.m.commons.R.string.error_content),
            getString(R.string.patient_visit_guide_ok),
            null,
            ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp))
    }

    private fun showVisitGuideError() {
        DialogUtils.showErrorDialog(this,
            getString(R.string.patient_visit_guide_error_title),
            getString(R.string.patient_visit_guide_error_content),
            getString(R.string.patient_visit_guide_ok),
            null,
            ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp))
    }

    /**
     * Dispatches on the request code each launcher used; branches 210, 211, 102, 103 and 105 act
     * whatever the result code is.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Cancel reasons (100): only RESULT_OK closes the screen, and finishWithResult() with
            // its defaults requests no forced refresh.
            100 -> if (resultCode == RESULT_OK) {
                finishWithResult()
            }

            // Questionnaires (210) and the reschedule web view (211): the caller is told to force
            // a refresh and this screen closes.
            210, 211 -> {
                setRefreshResult(true)
                finish()
            }

            // Email report (102): the footer text is disabled once the mail app returns, whatever
            // it reports.
            102 -> binding.networkStrengthBinding.footerText.isEnabled = false
            // Invite guests (101): needs RESULT_OK and data; the hide flag defaults to false, and
            // without a guest list nothing is refreshed.
            101 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val hideInviteGuest =
                        data.getBooleanExtra("kp.intent.extra.hide.invite.guest", false)
                    var invitedGuestList: ArrayList<EpicGuestInvite>? = null
                    // API 33 and above use the typed overload of getParcelableArrayListExtra;
                    // older versions use the untyped one.
                    invitedGuestList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableArrayListExtra("kp.intent.extra.invite.guest.list",
                            EpicGuestInvite::class.java)
                    } else {
                        data.getParcelableArrayListExtra("kp.intent.extra.invite.guest.list")
                    }
                    invitedGuestList?.let {
                        detailViewModel.refreshInviteGuestList(hideInviteGuest, it)
                    }
                }
            }

            // Smart survey (103): the survey link is removed and a refresh result set; the screen
            // stays open.
            103 -> {
                detailViewModel.removeSmartSurveyLink()
                setRefreshResult(true)
            }

            // Pre-checkin and med recon (160): the appointment is reloaded only on RESULT_OK.
            160 -> if (resultCode == RESULT_OK) {
                detailViewModel.refreshAppointment()
            }

            // Appointment slotting (105): handleDismissResult decides whether to close.
            105 -> {
                handleDismissResult(data)
            }

            else -> kaiserDeviceLog.d("Appointments:EpicAppointmentDetailsActivity",
                "onActivityResult req $requestCode resultCode $resultCode")
        }
    }

    /**
     * Passes the slotting screen's dismiss flags back to this screen's caller.
     * dismissConfirmationPage wins if both are true and tells the caller to dismiss this detail
     * page too; dismissProxyPucker alone sets the detail-page flag false and forwards its own
     * flag. Null data or neither flag leaves the result untouched and the screen open.
     */
    private fun handleDismissResult(data: Intent?) {
        if (data != null && data.extras?.getBoolean("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage",
                false) == true
        ) {
            val intent = Intent().apply {
                putExtra("org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailActivity.dismissDetailPage", true)
                putExtra("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage", true)
            }
            setResult(RESULT_OK, intent)
            finish()
        } else if (data != null && data.extras?.getBoolean("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker",
                false) == true
        ) {
            val intent = Intent().apply {
                putExtra("org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailActivity.dismissDetailPage", false)
                putExtra("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker", true)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Consumes refreshOnStart once: the first onStart after a deep-link launch reloads the
     * appointment, later starts do not.
     */
    override fun onStart() {
        super.onStart()
        if (refreshOnStart) {
            detailViewModel.refreshAppointment()
            refreshOnStart = false
        }
    }

    /**
     * Runs on every resume, the first included, so the invite-guest link and view model state are
     * rechecked after any child screen returns.
     */
    override fun onResume() {
        super.onResume()
        detailViewModel.updateInviteGuestLink()
        detailViewModel.checkAndResetState()
    }

    /**
     * Shown when no activity can handle the directions intent; OK dismisses.
     */
    private fun showMapNotInstalledDialog() {
        DialogUtils.createAlertDialog(this,
            R.string.appt_details_map_not_installed_dialog_title,
            getString(R.string.appt_details_map_not_installed_dialog_description),
            R.string.appointment_detail_cancel_failure_dialog_ok,
            0
        ) { dialog: DialogInterface?, which: Int -> onDialogDismiss(dialog, which) }.show()
    }

    /**
     * Pre-checkin uses request code 160 and is handled like med recon on return.
     */
    private fun navigateToPreCheckin(appointmentID: String, relationID: String) {
        startActivityForResult(
            AppointmentIntents.buildIntentForAppointmentPreCheckin(this,
                appointmentID,
                relationID),
            160
        )
    }

    /**
     * Confirm-failed message with an OK button and no click listener.
     */
    private fun showConfirmFailed() {
        DialogUtils.createAlertDialog(this,
            R.string.appts_title_confirm_failed,
            getString(R.string.appts_confirm_failed_msg),
            org.kp.m.commons.R.string.ok,
            0,
            null)
            .show()
    }

    private fun navigateToUrl(url: String?) {
        navigator.performNavigation(this,
            NavigationDestination.BillingCommand.LaunchEpicFaqRoute(url))
    }

    /**
     * Passes the current guests, appointment info and visit type id; the edited list comes back
     * under the same guest-list key in the 101 result branch.
     */
    private fun navigateToInviteGuest(s: AppointmentDetailEvent.LaunchInviteGuestScreen) {
        val intent = Intent(this, EpicAppointmentInviteGuestActivity::class.java)
        intent.putParcelableArrayListExtra("kp.intent.extra.invite.guest.list", s.invitedGuests)
        intent.putExtra("kp.intent.extra.appointment.info", s.appointmentInfo)
        intent.putExtra("kp.intent.extra.visit.type.cid", s.visitTypeCID)
        startActivityForResult(intent, 101)
    }

    /**
     * Positive forwards csnId to onRescheduleAlertPositiveButtonClicked; negative records the
     * no-reschedule click and dismisses. Content descriptions are set after show.
     */
    private fun showRescheduleDialog(csnId: String) {
        val builder =
            DialogUtils.createAlertDialog(this,
                R.string.appointment_detail_reschedule_dialog_title,
                getString(R.string.appointment_detail_reschedule_dialog_message),
                R.string.appointment_detail_reschedule_cancel_dialog_positive_button_text,
                R.string.appointment_detail_reschedule_cancel_dialog_negative_button_text
            ) { dialog: DialogInterface?, which: Int ->
                onRescheduleDialogClicked(this, csnId, dialog, which)
            }
        builder.show()
        builder.getButton(DialogInterface.BUTTON_POSITIVE).contentDescription =
            getString(R.string.appointment_detail_reschedule_dialog_positive_button_content_description)
        builder.getButton(DialogInterface.BUTTON_NEGATIVE).contentDescription =
            getString(R.string.appointment_detail_reschedule_dialog_negative_button_content_description)
    }

    /**
     * Opens appointment slotting with the care team members; navigateToClinicians builds the same
     * destination but passes null members, true as the second argument and the applied clinicians
     * string. Both return under request code 105.
     */
    private fun navigateToCareTeam(
        careTeamMembers: AppointmentData?,
        patientAge: Int?,
        patientGender: String?,
        proxyId: String,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        oldAppointmentData: OldAppointmentData?,
    ) {
        val isFromApptDetail = true
        navigator.performNavigation(this,
            NavigationDestination.BalanceDestination.LaunchAppointmentSlotting(
                careTeamMembers,
                false,
                false,
                proxyId,
                patientGender,
                patientAge,
                "",
                isFromApptDetail,
                ptPrimaryFacilityData,
                true,
                oldAppointmentData,
                false
            ),
            105)
    }

    /**
     * Opens the guest video consent directly from the URL carried by the event.
     */
    private fun navigateToVideoVisit(url: URL) {
        navigator.performNavigation(this,
            NavigationDestination.BillingCommand.LaunchVideoVisitConsentForGuestFromURL(url))
    }

    private fun navigateToFacility(facilityID: Int?) {
        navigator.performNavigation(this,
            NavigationDestination.WayfindingCommand.LaunchWayfindingEntryScreen(facilityID))
    }

    private fun navigateToSurgeryChecklist(
        region: String,
        surgeryChecklistURL: String,
        surgeryCheckListWebHeader: String,
        relationshipId: String,
    ) {
        navigator.performNavigation(this,
            NavigationDestination.BillingCommand.LaunchSurgeryChecklistWebViewActivity(region,
                surgeryChecklistURL,
                surgeryCheckListWebHeader,
                relationshipId))
    }

    private fun navigateToSurgicalService(
        surgicalServiceTitle: String,
        region: String,
        location: String,
        surgeryInstructionsWebHeader: String,
    ) {
        navigator.performNavigation(this,
            NavigationDestination.BillingCommand.LaunchSurgeryInstructionsWebViewActivity(
                surgicalServiceTitle, region, location, surgeryInstructionsWebHeader))
    }

    /**
     * Fills the consent screen's extras from JoinVideoModel: guests get the video URL, everyone
     * else the patient name and appointment info. appointmentType must be non-null, or the !!
     * throws NullPointerException before the screen starts.
     */
    private fun navigateToPexipConsent(
        joinVideoModel: JoinVideoModel,
        isSecondPhaseZoom: Boolean,
        isGroupVisit: Boolean,
    ) {
        val intent = Intent(this, PexipLegalConsentActivity::class.java)
        val isGuestEligibleToJoin = joinVideoModel.isGuestInvite
        val appointmentType = joinVideoModel.appointmentType
        intent.putExtra("guest", isGuestEligibleToJoin)
        intent.putExtra("kp.intent.data.is.video.visit.now", joinVideoModel.isVideoVisitNow)
        intent.putExtra(AppointmentKeys.apptTypeKey, appointmentType!!.name)
        intent.putExtra("isSecondPhaseZoom", isSecondPhaseZoom)
        intent.putExtra("isGroupVisit", isGroupVisit)
        intent.putExtra("acceptButtonText", joinVideoModel.acceptText)
        intent.putExtra("declineButtonText", joinVideoModel.declineText)
        if (isGuestEligibleToJoin) {
            intent.putExtra("vv-url", joinVideoModel.videoVisitUrl)
        } else {
            intent.putExtra("name", joinVideoModel.patientName)
            intent.putExtra("appointmentInfo", joinVideoModel.appointmentInfo)
        }
        // Started without a request code, so nothing comes back to onActivityResult.
        startActivity(intent)
    }

    private fun navigateToClinicians(
        appliedClinicians: String?,
        proxyId: String?,
        patientGender: String?,
        patientAge: Int?,
        ptPrimaryFacility: PtPrimaryFacilityData?,
        oldAppointmentData: OldAppointmentData?,
    ) {
        val isFromApptDetail = true
        navigator.performNavigation(this,
            NavigationDestination.BalanceDestination.LaunchAppointmentSlotting(
                null,
                true,
                false,
                proxyId,
                patientGender,
                patientAge,
                appliedClinicians,
                isFromApptDetail,
                ptPrimaryFacility,
                true,
                oldAppointmentData,
                false
            ),
            105)
    }

    private fun openSurveyWebView(surveyUrl: String?) {
        // Opens the survey URL in the generic web view titled with the survey title, without a
        // request code.
        val intent = IntentFactory.buildIntentForGenericWebView(this,
            surveyUrl,
            getString(R.string.qualtrics_survey_title),
            true,
            true,
            true,
            false,
            false)
        startActivity(intent)
    }

    /**
     * Builds a view URI from the navigation prefix resource plus the percent-encoded facility
     * address and wraps it in a chooser titled from resources. If nothing can handle it,
     * startActivity throws ActivityNotFoundException, which is logged and turned into the
     * map-not-installed dialog.
     */
    private fun openMapDirections(address: EpicAppointmentAddressModel) {
        val navigationPrefix = String.format(Locale.ENGLISH,
            getString(R.string.appointment_facility_navigation))
        val destination = String.format("%s", address.facilityAddress)
        val uri = Uri.parse(navigationPrefix + Uri.encode(destination, "UTF-8"))
        val intent = Intent.createChooser(
            Intent(Intent.ACTION_VIEW, uri),
            getString(R.string.appointment_details_location_direction_open_in))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsActivity", e.message)
            showMapNotInstalledDialog()
        }
    }

    private fun showPhoneCallDialog(facilityPhoneNumber: EpicAppointmentPhoneNumberModel) {
        // Builds the call dialog for the facility number with Call and Cancel labels and no
        // listeners.
        DialogUtils.buildPhoneCallDialog(this,
            facilityPhoneNumber.facilityPhoneNumber,
            getString(org.kp.m.commons.R.string.call),
            getString(org.kp.m.commons.R.string.cancel),
            null,
            null)
    }

    /**
     * Sends the generated bandwidth logs to the given address through the one mail app package
     * named in the intent. If that app is missing, startActivityForResult throws
     * ActivityNotFoundException and a sorry dialog appears instead; otherwise request code 102
     * returns to onActivityResult.
     */
    private fun sendEmailLogs(emailAddress: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            `package` = "com.google.android.gm"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_TEXT,
                BandwidthUtils.generateLogs(false, this@EpicAppointmentDetailsActivity,
                    kaiserDeviceLog))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_poor_network_email_subject))
            // message/rfc822 marks the content as an email message.
            type = "message/rfc822"
        }
        try {
            startActivityForResult(intent, 102)
        } catch (ex: ActivityNotFoundException) {
            DialogUtils.createAlertDialog(this,
                R.string.sorry,
                resources.getString(R.string.gmail_app_not_installed),
                org.kp.m.widget.R.string.button_ok,
                0,
                null)
                .show()
        }
    }

    /**
     * The positive button sends the logs by email; the negative button dismisses.
     */
    private fun showPoorNetworkDialog(emailAddress: String) {
        DialogUtils.createAlertDialog(this,
            R.string.send_poor_network_alert_title,
            getString(R.string.send_poor_network_alert_body),
            R.string.send_report_to_kpsupport_button,
            org.kp.m.commons.R.string.cancel
        ) { dialog: DialogInterface?, which: Int ->
            onEmailDialogClicked(this, emailAddress, dialog, which)
        }.show()
    }

    fun showKillSwitchDialog() {
        DialogUtils.showErrorDialog(this,
            getString(org.kp.m.core.R.string.killswitch_title),
            getString(org.kp.m.core.R.string.killswitch_message),
            getString(org.kp.m.widget.R.string.kill_switch_ok),
            null,
            ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp))
    }

    /**
     * Touches outside do not cancel it, and onDismissFinish closes the screen with a refresh
     * result whichever button is pressed.
     */
    private fun showLoadFailureDialog() {
        DialogUtils.createAlertDialog(this,
            org.kp.m.commons.R.string.error_title,
            getString(org.kp.m.commons.R.string.error_content),
            org.kp.m.commons.R.string.ok,
            0
        ) { dialog: DialogInterface?, which: Int -> onDismissFinish(this, dialog, which) }
            .also { builder -> builder.setCanceledOnTouchOutside(false) }
            .show()
    }

    /**
     * Constant answers to DeepLinkHandler: false from onDeepLinkInvoked and true from
     * shouldExecuteDeepLink for any link or person; the two listener classes below answer the same
     * way.
     */
    override fun onDeepLinkInvoked(deepLink: IWPDeepLink, rulesMap: Map<String, String>): Boolean {
        return false
    }

    override fun shouldExecuteDeepLink(deepLink: IWPDeepLink, person: IWPPerson): Boolean {
        return true
    }

    /**
     * No dialog is shown for any validation result.
     */
    override fun showInformativeDialog(validationResult: Int) {}
    private fun launchCheckInDeepLink(csnId: String?, proxyName: String?) {
        // The proxy is set before the null check, so it changes even when csnId is null and
        // nothing is loaded.
        kpMyChartProxyManager.setProxy(this, "", proxyName)
        var url: String? = null
        if (csnId != null) {
            url = WPAPIActivityIdentifier.EcheckIn(csnId, false).deepLinkUrl()
        }
        val listener = EcheckInDeepLinkListener()
        if (url != null) {
            try {
                // refreshOnStart is set before load, so it stays set even when load throws and the
                // next onStart still reloads; updateMyChartFlowState runs only after load returns.
                refreshOnStart = true
                kpMyChartFeatureManager.load(this, url, listener)
                detailViewModel.updateMyChartFlowState()
            } catch (e: MyChartError) {
                kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsActivity", e.msg)
            }
        }
    }

    /**
     * Needs both a csnId and a current person from WPAPIPersonManager; if either is null no URL is
     * built and nothing loads. The arrival is marked as user initiated.
     */
    private fun launchArrivalDeepLink(csnId: String?, appointmentTime: Date, proxyName: String?) {
        kpMyChartProxyManager.setProxy(this, "", proxyName)
        val user = WPAPIPersonManager.getCurrentPerson()
        val mechanism = WPAPIAppointmentSelfArrivalMechanism.USER_INITIATED
        var url: String? = null
        if (csnId != null) {
            url = user?.let {
                WPAPIActivityIdentifier.AppointmentArrivalCheckIn(csnId,
                    it,
                    appointmentTime,
                    mechanism).deepLinkUrl()
            }
        }
        if (url != null) {
            try {
                refreshOnStart = true
                // Unlike the check-in and future-details launchers, no listener is passed here.
                kpMyChartFeatureManager.load(this, url)
                detailViewModel.updateMyChartFlowState()
            } catch (e: MyChartError) {
                kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsActivity", e.msg)
            }
        }
    }

    /**
     * Same steps as launchCheckInDeepLink, with the future appointment details link and its own
     * listener.
     */
    private fun launchFutureDetailsDeepLink(csnId: String?, proxyName: String?) {
        kpMyChartProxyManager.setProxy(this, "", proxyName)
        var url: String? = null
        if (csnId != null) {
            url = WPAPIActivityIdentifier.FutureAppointmentDetails(csnId, false).deepLinkUrl()
        }
        val listener = FutureDetailsDeepLinkListener()
        if (url != null) {
            try {
                refreshOnStart = true
                kpMyChartFeatureManager.load(this, url, listener)
                detailViewModel.updateMyChartFlowState()
            } catch (e: MyChartError) {
                kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsActivity", e.msg)
            }
        }
    }

    /**
     * The questionnaires link takes no appointment id, so the URL is built unconditionally and
     * loaded when non-null.
     */
    private fun launchQuestionnairesDeepLink(proxyName: String?) {
        kpMyChartProxyManager.setProxy(this, "", proxyName)
        val url: String? = WPAPIActivityIdentifier.Questionnaires().deepLinkUrl()
        if (url != null) {
            try {
                refreshOnStart = true
                kpMyChartFeatureManager.load(this, url)
                detailViewModel.updateMyChartFlowState()
            } catch (e: MyChartError) {
                kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsActivity", e.msg)
            }
        }
    }

    /**
     * Writes the bytes to a fixed file name via AppointmentFileUtils and views the returned URI as
     * a PDF; if saving returns null nothing opens. The read-grant flag lets the viewer read the
     * URI it is given.
     */
    private fun saveAndOpenPdf(byteArray: ByteArray) {
        var data = AppointmentFileUtils.saveByteArrayFileLocally(byteArray,
            "pvg.pdf",
            this,
            kaiserDeviceLog)
        val target = Intent(Intent.ACTION_VIEW)
        target.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        data?.let {
            target.setDataAndType(data, "application/pdf")
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(target)
        }
    }

    /**
     * Sets the arguments before show, so the bottom sheet has them when it is created.
     */
    private fun showSurgeryDetailsFragment(
        appointmentDateTime: String?,
        isSurgeryIn48Hours: Boolean,
        arrivalTime: String?,
        contentDesc: String?,
        providerTimeZone: String?,
    ) {
        val bottomSheet =
            ProcedureTimeBottomSheetFragment.newInstance()
        val bundle = Bundle()
        bundle.putString("datetime", appointmentDateTime)
        bundle.putBoolean("isIn48Hours", isSurgeryIn48Hours)
        bundle.putString("arrivaltime", arrivalTime)
        bundle.putString("description", contentDesc)
        bundle.putString("providerTimezone", providerTimeZone)
        bottomSheet.arguments = bundle
        // Both bottom sheets use the same fragment tag.
        bottomSheet.show(supportFragmentManager, "Appointments:EpicAppointmentDetailsActivity")
    }

    /**
     * Uses ProcedureTimeBottomSheet, a different class from the one above, with only the patient
     * friendly name as its argument.
     */
    private fun showPatientNameFragment(name: String) {
        val bottomSheet = ProcedureTimeBottomSheet.newInstance()
        val bundle = Bundle()
        bundle.putString("patient_friendly_name", name)
        bottomSheet.arguments = bundle
        bottomSheet.show(supportFragmentManager, "Appointments:EpicAppointmentDetailsActivity")
    }

    /**
     * Request code 160 makes a successful return reload the appointment.
     */
    private fun navigateToMedRecon(appointmentID: String, appointmentDateTime: String) {
        val intent = Intent(this, MedReconWebActivity::class.java)
        intent.putExtra("kp.intent.generic.appointments.appointment.id", appointmentID)
        intent.putExtra("kp.intent.generic.appointments.appointment.date", appointmentDateTime)
        startActivityForResult(intent, 160)
    }

    /**
     * Dismisses any progress dialog still showing, so it is not left attached to a destroyed
     * window, and drops the references.
     */
    override fun onDestroy() {
        super.onDestroy()
        busyScreenHelper = null
        busyDialog?.dismiss()
        busyDialog = null
    }

    /**
     * Listener passed to load by launchCheckInDeepLink; it reports its own destination, the same
     * source name as the create flow record, and constant deep-link answers.
     */
    private class EcheckInDeepLinkListener : DeepLinkHandler {
        override fun destination(): String {
            return "KPMyChart:EcheckIn"
        }
        override fun onDeepLinkInvoked(
            iwpDeepLink: IWPDeepLink,
            map: Map<String, String>,
        ): Boolean = false

        override fun shouldExecuteDeepLink(iwpDeepLink: IWPDeepLink, iwpPerson: IWPPerson): Boolean =
            true

        override fun source(): String {
            return "apptDetailsEpic"
        }
    }

    /**
     * Listener passed to load by launchFutureDetailsDeepLink, built like the check-in listener
     * with its own destination.
     */
    private class FutureDetailsDeepLinkListener : DeepLinkHandler {
        override fun destination(): String {
            return "KPMyChart:FutureAppointmentDetails"
        }

        override fun source(): String {
            return "apptDetailsEpic"
        }
        override fun onDeepLinkInvoked(
            iwpDeepLink: IWPDeepLink,
            map: Map<String, String>,
        ): Boolean = false

        override fun shouldExecuteDeepLink(iwpDeepLink: IWPDeepLink, iwpPerson: IWPPerson): Boolean =
            true
    }

    /**
     * context is always this at the call sites. Positive cancels through the view model; negative
     * records the no-cancel analytics tag and dismisses, and needs a non-null dialog for the !!.
     */
    private fun onCancelDialogClicked(context: EpicAppointmentDetailsActivity, dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            context.detailViewModel.cancelAppointment()
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            context.detailViewModel.recordAdobeClickEventAnalytics("yml:appointments:cancelappointmentscreen:nocancel")
            dialog!!.dismiss()
        }
    }

    /**
     * Yes updates the arrival status, then dismisses; no only dismisses.
     */
    private fun onArrivedDialogClicked(context: EpicAppointmentDetailsActivity, dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            context.detailViewModel.updateArrivalStatus()
            dialog!!.dismiss()
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog!!.dismiss()
        }
    }

    /**
     * Only the positive button is handled: it resets the arrival UI with the arrived content model
     * and dismisses.
     */
    private fun onContinueDialogClicked(context: EpicAppointmentDetailsActivity, dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            context.detailViewModel.updateArrivalStatusUI(false,
                getArrivedApptContentModel(true))
            dialog!!.dismiss()
        }
    }

    /**
     * Dismisses on the positive button; other buttons do nothing here.
     */
    private fun onDialogDismiss(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog!!.dismiss()
        }
    }

    private fun onEmailDialogClicked(
        context: EpicAppointmentDetailsActivity,
        emailAddress: String?,
        dialog: DialogInterface?,
        which: Int,
    ) {
        // Positive needs a non-null email address, as the !! throws otherwise, and starts the
        // email; negative dismisses.
        if (which == DialogInterface.BUTTON_POSITIVE) context.sendEmailLogs(emailAddress!!) else if (which == DialogInterface.BUTTON_NEGATIVE) dialog!!.dismiss()
    }

    /**
     * Ignores dialog and which: any click closes the screen with a forced refresh result.
     */
    private fun onDismissFinish(context: EpicAppointmentDetailsActivity, dialog: DialogInterface?, which: Int) {
        context.setRefreshResult(true)
        context.finish()
    }

    /**
     * Positive hands csnId to the view model's reschedule handler; negative records the
     * no-reschedule click and dismisses.
     */
    private fun onRescheduleDialogClicked(
        context: EpicAppointmentDetailsActivity,
        csnId: String,
        dialog: DialogInterface?,
        which: Int,
    ) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            context.detailViewModel.onRescheduleAlertPositiveButtonClicked(csnId)
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            context.detailViewModel.recordAdobeClickEventAnalytics("yml:appointments:rescheduleapopintmentscreen:noreschedule")
            dialog!!.dismiss()
        }
    }

    /**
     * Launcher for the LaunchEpicAppointmentDetailsActivity key; it copies the key's fields into
     * the extras that onCreate and navigateToRescheduleAppointment read.
     */
    companion object : NavigationLauncher<NavigationDestination.BillingCommand.LaunchEpicAppointmentDetailsActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchEpicAppointmentDetailsActivity,
            requestCode: Int?,
        ) {
            val intent = Intent(context, EpicAppointmentDetailsActivity::class.java)

            intent.putExtra("kp.intent.is.healthclass", key.isHealthClass)
            intent.putExtra("kp.intent.generic.appointments.contact.id", key.contactID)
            intent.putExtra("kp.intent.generic.appointments.relation.id", key.relId)
            intent.putExtra("kp.intent.generic.action.return_to_dashboard", true)
            intent.putExtra("kp.intent.generic.appointments.isSurgery", key.isSurgery)
            intent.putExtra("kp.intent.generic.appointments.start.time.has.passed",
                key.isAppointmentPassed)

            // Started with startActivity, so requestCode is ignored and the results this screen
            // sets do not reach the launcher through onActivityResult.
            context.startActivity(intent)
        }
    }
}
