/*
 * Hosts the "how can we help you" booking screen, which shows a list of options from
 * HowCanWeHelpYouViewModel and turns the view model's one-time events into navigation to booking
 * pages, web views, a proxy picker or error dialogs. onCreate injects dependencies from the lazily
 * built FindDoctorComponent, binds the layout, wires the adapter to the view model, and registers
 * observers before the view model starts its own work. State updates drive the busy screen, header
 * and list, while events pick a destination. Most destinations are started with a request code
 * (212 to 217), so their results come back through onActivityResult and handleActivityResultData,
 * which either retries with the selected proxy, opens review and book, or finishes this screen.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.HowCanWeHelpYouBinding2
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.enterprisebooking.careteam.view.ProxyMemberClickListener
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamInjectable
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamBookingFlow
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewState
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.commons.R as CommonsR
import org.kp.m.core.R as CoreR
import org.kp.m.network.R as NetworkR
import org.kp.m.widget.R as WidgetR

class HowCanWeHelpYouActivity : AppBaseActivity(), ProxyMemberClickListener {

    /**
     * Navigation entry point for the LaunchHowCanWeHelpYou destination; the key carries nothing
     * that is read here, and the optional request code is passed to startForResultIfPossible with
     * a plain intent for this activity.
     */
    companion object Launcher : NavigationLauncher<NavigationDestination.BalanceDestination.LaunchHowCanWeHelpYou> {
        override fun navigate(
                context: FragmentActivity,
                key: NavigationDestination.BalanceDestination.LaunchHowCanWeHelpYou,
                intentCode: Int?
        ) =
                context.startForResultIfPossible(Intent(context, HowCanWeHelpYouActivity::class.java), intentCode)
    }

    /**
     * Supplies HowCanWeHelpYouViewModel in onCreate; it is only set once
     * findDoctorComponent.inject has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Built on first access, which is the inject call at the top of onCreate, from the
     * application-wide core and navigation components.
     */
    val findDoctorComponent: FindDoctorComponent by lazy {
        FindDoctorComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    /**
     * Set by DataBindingUtil in onCreate; any use before setContentView would throw because it is
     * lateinit.
     */
    private lateinit var binding: HowCanWeHelpYouBinding2
    private lateinit var howCanWeHelpYouAdapter: HowCanWeHelpYouAdapter
    private lateinit var howCanWeHelpYouViewModel: HowCanWeHelpYouViewModel
    @Inject
    lateinit var appFlow: AppFlow
    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory, appFlow, navigator and
        // kaiserDeviceLog are set before any base-class or later code in onCreate can use them.
        findDoctorComponent.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_how_can_we_help_you)
        appFlow.recordFlow("HowCanWeHelp", "HowCanWeHelp", "On create called")

        howCanWeHelpYouViewModel = ViewModelProvider(this, viewModelFactory).get(HowCanWeHelpYouViewModel::class.java)
        // The adapter receives the view model, presumably so list rows can report taps back to it
        // rather than to this activity.
        howCanWeHelpYouAdapter = HowCanWeHelpYouAdapter(howCanWeHelpYouViewModel)

        // Listeners and observers are set up before the view model's onCreate, so the state and
        // events it produces are handled by the code registered here.
        setupClickListeners()
        observeViewModel()
        howCanWeHelpYouViewModel.onCreate()
    }

    private fun setupClickListeners() {
        // The cancel button in the error layout closes the screen without setting a result.
        binding.errorBinding.cancelButton.setOnClickListener {
            this.finish()
        }
    }

    private fun observeViewModel() {
        howCanWeHelpYouViewModel.viewState.observe(this, {
            // Each new state stops a pull-to-refresh spinner, whether or not a refresh was
            // running.
            binding.refreshLayout.isRefreshing = false
            if (it.loading) {
                ProgressDialogHandler.showBusyScreen(this)
            } else {
                // The logger is passed when hiding the busy screen; hiding is called on every
                // non-loading state, including the first.
                ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            }
            binding.setViewState(it)
            binding.setViewModel(howCanWeHelpYouViewModel)
            // The header text doubles as its content description, so screen readers announce the
            // same name that is shown.
            binding.errorBinding.headerTextView.text = it.headerName
            binding.errorBinding.headerTextView.contentDescription = it.headerName
            // The whole item list is resubmitted on every state; the adapter diffs it against the
            // current list.
            howCanWeHelpYouAdapter.submitList(it.howCanWeHelpYouItems)
        })

        howCanWeHelpYouViewModel.viewEvents.observe(this, {
            // Only content returned by contentIfNotHandled is acted on, so an event yields at most
            // one navigation or dialog per delivery that returns it.
            it.contentIfNotHandled?.let {
                when (it) {
                    is CareTeamBookingFlow.LaunchProxyPickerBottomSheet -> showProxyPicker(it.proxy)
                    is CareTeamBookingFlow.LaunchEnterPriseBookingReviewAndBooking ->
                        navigateToReviewAndBook(it.careTeam, it.showSlottingPage, it.proxyId, it.patientAge,
                            it.ptPrimaryFacilityData)
                    is CareTeamBookingFlow.LaunchAppointmentSlottingPageFlow ->
                        navigateToSlottingPage(it.careTeam, it.isFromBookSoonest, it.proxyId, it.gender, it.age,
                            it.appliedClinicians, it.ptPrimaryFacilityData, it.isConfidentialFlow, it.isOtherClinicianTab)
                    is CareTeamBookingFlow.LaunchEnterPriseBookingCareTeam -> navigateToCareTeam(it.careTeamMembers, it.proxyId,
                        it.patientGender, it.patientAge, it.medicareStatus, it.ptPrimaryFacility)
                    is CareTeamBookingFlow.LaunchHealthAssessmentWebView -> navigateToDirectScheduling(it.proxyRelId)
                    is CareTeamBookingFlow.LaunchKPathRegularAppointmentWebView -> navigateToKPathAppointmentsWithDescriptor(it)
                    is CareTeamBookingFlow.LaunchKPathMultipleAppointmentWebView -> navigateToKPathAppointments(it)
                    is CareTeamBookingFlow.DismissedFlow -> showNoInternetDialog(
                        Pair(NetworkR.string.http_no_internet_connection,
                            getString(CommonsR.string.error_please_check_network)))
                    is CareTeamBookingFlow.ClosedFlow -> showKillSwitchDialog()
                    is CareTeamBookingFlow.LaunchScheduleAnAppointmentActivity -> navigateToSlottingWithAppointment(it.appointmentData,
                        it.proxyId, it.patientGender, it.patientAge, it.ptPrimaryFacility, it.appliedClinicians)
                    is CareTeamBookingFlow.LaunchEnterPriseBookingConfidentialAppointments ->
                        navigateToConfidentialPage(it.careTeam, it.showSlottingPage, it.proxyId, it.patientAge,
                            it.ptPrimaryFacilityData)
                    else -> {
                    }
                }.exhaustive
            }
        })

        binding.apply {
            // Item animations are turned off, so full-list resubmissions on each state swap rows
            // without animating changes.
            recyclerView.itemAnimator = null
            recyclerView.adapter = howCanWeHelpYouAdapter
        }
    }

    private fun showNoInternetDialog(error: Pair<Int, String>) {
        appFlow.recordFlow("HowCanWeHelp", "HowCanWeHelp",
            "Show No internet error dialog")
        // Builds the dialog with an OK button that only dismisses it; the activity stays open so
        // the user can retry.
        val errorDialog = DialogUtils.createAlertDialog(this, error.first, error.second,
            CoreR.string.OK, 0,
            DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface?.dismiss() })
        // Not cancelable, so back or an outside tap cannot close it; only the OK button does.
        errorDialog.setCancelable(false)
        errorDialog.show()
    }

    /**
     * Called by the proxy picker bottom sheet, which receives this activity as its listener in
     * showProxyPicker; the chosen proxy goes to the view model, which decides the next step.
     */
    override fun onProxyMemberClicked(proxy: Proxy) {
        appFlow.recordFlow("HowCanWeHelp", "ProxyPickerBottomSheet",
            "Open proxy picker")
        howCanWeHelpYouViewModel.updateProxy(proxy)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result with null data is ignored; a result that is not OK is acted on only for
        // request code 214.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                handleActivityResultData(requestCode, it)
            }
        } else if (requestCode == 214) {
            // Direct scheduling was left without a result: report the dismissal and close this page too
            val returnIntent = Intent()
            // The caller of this activity receives dismissProxyPucker set to true with RESULT_OK,
            // the same extra that handleActivityResultData itself reads as a signal to finish.
            returnIntent.putExtra("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker", true)
            setResult(Activity.RESULT_OK, returnIntent)
            this.finish()
        }
    }

    // Handles results of the slotting, review and book, confidential and care team pages
    private fun handleActivityResultData(requestCode: Int?, data: Intent?) {
        // Only results from slotting (213), review and book (212), confidential (217) and care
        // team (215) are handled; codes 214 and 216 with an OK result fall through with no effect.
        if (requestCode in arrayOf(213, 212) ||
            requestCode == 217 || requestCode == 215) {
            // A missing proxy extra becomes an empty string, so the lookup below still runs and
            // may return null.
            val selectedProxyId =
                data?.extras?.getString("intent_extra_selected_proxy")
                    ?: ""

            val proxy = howCanWeHelpYouViewModel.getActiveLoginMemberFromProxyId(selectedProxyId)
            // Left empty when no active member matches the proxy id, and that empty id is what
            // isProxyDeniedForBooking then checks.
            var relationshipId = ""
            proxy?.let { relationshipId = it.relationshipId }

            // The checks run in order and the first match wins: leave to the home flow, retry,
            // close after confirmation, close after the proxy picker, or open review and book.
            data?.extras?.let { extras ->
                if (extras.getBoolean("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.howCanWeHelpPage", false)) {
                    finish()
                } else if (howCanWeHelpYouViewModel.isProxyDeniedForBooking(relationshipId) ||
                    extras.containsKey("intent_extra_appointment_data")
                ) {
                    // The member is looked up again from the same proxy id; when none is found, no
                    // retry happens and the screen stays as it is.
                    val activeProxyResult =
                        howCanWeHelpYouViewModel.getActiveLoginMemberFromProxyId(selectedProxyId)
                    activeProxyResult?.let { activeProxy -> howCanWeHelpYouViewModel.onRetry(activeProxy) }
                } else if (extras.getBoolean("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage", false)) {
                    finish()
                } else if (extras.getBoolean("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker", false)) {
                    finish()
                }
                else if (extras.getBoolean("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.openReviewAndBook", false)) {
                    val careTeamData: AppointmentData? = data.getParcelableExtra("CareTeamInfo")
                    val proxyId: String? =
                        data.getStringExtra("CareTeamProxyInfo")
                    // A missing patientAge extra becomes 0.
                    val patientAge = data.getIntExtra("patientAge", 0)
                    careTeamData?.let { careTeam ->
                        (howCanWeHelpYouViewModel.viewState.value as HowCanWeHelpYouViewState).let {
                            navigateToReviewAndBook(careTeam, it.showSlottingPage, proxyId, patientAge, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens review and book for a non-confidential appointment; request code 212 routes its result
     * back into handleActivityResultData.
     */
    private fun navigateToReviewAndBook(
        careTeamData: AppointmentData?,
        showSlottingPage: Boolean,
        proxyFullMemberRelId: String?,
        patientAge: Int?,
        ptPrimaryFacility: PtPrimaryFacilityData?
    ) {
        appFlow.recordFlow("HowCanWeHelp", "ReviewAndBook",
            "Open review and book page")
        navigator.performNavigation(
                context = this,
                key = NavigationDestination.BalanceDestination.LaunchAppointmentReview(
                        0,
                        appointmentData = careTeamData,
                        showSlottingPage = showSlottingPage,
                        isFromHomePage = true,
                        isFromHomeSlottingPage = true,
                        proxyId = proxyFullMemberRelId,
                        patientAge = patientAge,
                        false,
                        ptPrimaryFacilityData = ptPrimaryFacility,
                        isConfidentialFlow = false
                ),
                integer = 212
        )
    }

    /**
     * Opens appointment slotting with the patient, clinician and facility details from the event;
     * request code 213 routes its OK result into handleActivityResultData.
     */
    private fun navigateToSlottingPage(
        careTeamData: AppointmentData?,
        isBookAppointmentSoonest: Boolean,
        proxyFullMemberRelId: String?,
        patientGender: String?,
        patientAge: Int?,
        appliedClinicians: String?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        isConfidentialFlow: Boolean,
        isOtherClinicianTab: Boolean
    ) {
        appFlow.recordFlow("HowCanWeHelp", "SlottingPage", "Open slotting page")
        navigator.performNavigation(
            context = this,
            key = NavigationDestination.BalanceDestination.LaunchAppointmentSlotting(
                appointmentData = careTeamData,
                isBookSoonestAvailableAppointment = isBookAppointmentSoonest,
                false,
                proxyId = proxyFullMemberRelId,
                patientGender = patientGender,
                patientAge = patientAge,
                appliedClinicians = appliedClinicians,
                isFromHomeSlottingPage = true,
                ptPrimaryFacilityData = ptPrimaryFacilityData,
                false,
                null,
                isConfidentialFlow = isConfidentialFlow,
                isOtherClinicianTab = isOtherClinicianTab
            ),
            integer = 213
        )
    }

    /**
     * Opens the care team search filter with the members offered by the view model; request code
     * 215 routes its result into handleActivityResultData.
     */
    private fun navigateToCareTeam(
        careTeamMemberList: List<AppointmentData>?,
        proxyId: String?,
        patientGender: String?,
        patientAge: Int?,
        medicareCobProxyStatus: Boolean,
        ptPrimaryFacilityData: PtPrimaryFacilityData?
    ) {
        appFlow.recordFlow("HowCanWeHelp", "CareTeam", "Open review and book page")
        navigator.performNavigation(
                context = this,
                key = NavigationDestination.BalanceDestination.LaunchSearchFilter(
                        careTeam = careTeamMemberList,
                        proxyId = proxyId.orEmpty(),
                        patientGender = patientGender,
                        patientAge = patientAge,
                        medicareStatus = medicareCobProxyStatus,
                        ptPrimaryFacility = ptPrimaryFacilityData
                ),
                integer = 215
        )
    }

    /**
     * Opens the make-an-appointment web view for the given relationship id, sent as an empty
     * string when null; with request code 214, leaving it without an OK result closes this screen
     * as well.
     */
    private fun navigateToDirectScheduling(relId: String?) {
        appFlow.recordFlow("HowCanWeHelp", "DirectScheduling",
            "Open direct scheduling page")
        navigator.performNavigation(
                context = this,
                key = NavigationDestination.AccountCommand.LaunchMakeAnAppointmentWebview(
                        relId = relId.orEmpty()
                ),
                integer = 214
        )
    }

    /**
     * Opens the regular-appointment web view with the relationship id and deployment descriptor
     * from the event; no request code is given, so nothing is expected back in onActivityResult.
     */
    private fun navigateToKPathAppointmentsWithDescriptor(descriptor: CareTeamBookingFlow.LaunchKPathRegularAppointmentWebView) {
        appFlow.recordFlow("HowCanWeHelp", "KPathAppointments",
            "Open KPathAppointments page")
        navigator.performNavigation(
                context = this,
                key = NavigationDestination.AccountCommand.LaunchKpathRegularApptWebview(
                        relId = descriptor.relId,
                        deploymentDescriptor = descriptor.deploymentDescriptor
                )
        )
    }

    /**
     * Same as the regular variant but for the multiple-appointment web view, also started with no
     * request code.
     */
    private fun navigateToKPathAppointments(descriptor: CareTeamBookingFlow.LaunchKPathMultipleAppointmentWebView) {
        appFlow.recordFlow("HowCanWeHelp", "KPathAppointments",
            "Open KPathAppointments page")
        navigator.performNavigation(
                context = this,
                key = NavigationDestination.AccountCommand.LaunchKpathMultipleApptWebview(
                        relId = descriptor.relId,
                        deploymentDescriptor = descriptor.deploymentDescriptor
                ))
    }

    /**
     * Shown when the view model reports the flow as closed; it only shows the dialog with the kill
     * switch title, message, OK label and accent colour, and leaves the activity open.
     */
    fun showKillSwitchDialog() {
        appFlow.recordFlow("HowCanWeHelp", "HowCanWeHelp",
            "Show Kill switch error dialog")
        DialogUtils.showErrorDialog(this, getString(CoreR.string.killswitch_title),
            getString(CoreR.string.killswitch_message),
            getString(WidgetR.string.kill_switch_ok), null, ContextCompat.getColor(this,
                CoreR.color.blue_mild_kp))
    }


    /**
     * The bottom sheet is created for the current proxy id with this activity as its
     * ProxyMemberClickListener, so a selection comes back through onProxyMemberClicked.
     */
    private fun showProxyPicker(proxy: Proxy) {
        appFlow.recordFlow("HowCanWeHelp", "ProxyPickerBottomSheet",
            "Open proxy picker")
        CareTeamInjectable
            .newInstance(proxy.proxyId, this)
            .show(supportFragmentManager, "HowCanWeHelpYouActivity")
    }

    /**
     * Opens the schedule appointments screen for a specific appointment; its request code 216 is
     * not among those handled in handleActivityResultData.
     */
    private fun navigateToSlottingWithAppointment(careTeamData: AppointmentData?,
                                                  proxyFullMemberRelId: String?,
                                                  patientGender: String?,
                                                  patientAge: Int?,
                                                  ptPrimaryFacilityData: PtPrimaryFacilityData?,
                                                  appliedClinicians: String?) {
        appFlow.recordFlow("HowCanWeHelp", "SlottingPage", "Open slotting page")
        navigator.performNavigation(
                context = this,
                key = NavigationDestination.BalanceDestination.LaunchScheduleAppointmentsActivity(
                        appointmentData = careTeamData,
                        proxyId = proxyFullMemberRelId,
                        patientGender = patientGender,
                        patientAge = patientAge,
                        ptPrimaryFacilityData = ptPrimaryFacilityData,
                        appliedClinicians = appliedClinicians
                ),
                integer = 216
        )
    }

    /**
     * Opens the confidential appointment page with the same home-page flags as review and book;
     * request code 217 routes its result into handleActivityResultData.
     */
    private fun navigateToConfidentialPage(
        careTeamData: AppointmentData?,
        showSlottingPage: Boolean,
        proxyFullMemberRelId: String?,
        patientAge: Int?,
        primaryFacilityData: PtPrimaryFacilityData?
    ) {
        appFlow.recordFlow("HowCanWeHelp", "ConfidentialPage",
            "Open confidential appointment page")
        navigator.performNavigation(
                context = this,
                key = NavigationDestination.BalanceDestination.LaunchConfidentialAppointment(
                0,
                appointmentData = careTeamData,
                showSlottingPage = showSlottingPage,
                isFromHomePage = true,
                isFromHomeSlottingPage = true,
                proxyId = proxyFullMemberRelId,
                patientAge = patientAge,
                false,
                ptPrimaryFacilityData = primaryFacilityData
        ),
                integer = 217)

    }
}
