/*
 * Runs the care-team screen of the booking flow: it reads the launch extras into
 * CareTeamViewModel, renders the view state through data binding and a list adapter, and turns
 * each one-shot CareTeamBookingFlow event into navigation, a dialog, a bottom sheet or a local
 * broadcast. Child screens are started with distinct request codes, and their results come back
 * through onActivityResult, where flags in the returned extras decide whether this screen finishes
 * with a result or opens review-and-book. Location is fetched once per tracking run and handed to
 * the view model; tracking starts on create and on resume when permission and services allow, and
 * stops on pause. The showSlottingPage field carries a value from the last slotting launch event
 * to the later review-and-book launch.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.FusedLocationTracker
import org.kp.m.commons.util.LocationCallback2
import org.kp.m.commons.util.LocationProvider
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.CareTeamListBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamBookingFlow
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingCareTeamViewState
import org.kp.m.finddoctor.enterprisebooking.clinician.view.ClinicianInjectable
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Receives proxy selections from the proxy picker bottom sheet, which gets this activity as its
 * listener, and forwards them to the view model.
 */
class EnterpriseBookingCareTeamActivity : AppBaseActivity(), ProxyMemberClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var careTeamViewModel: CareTeamViewModel

    private lateinit var careTeamAdapter: CareTeamAdapter

    /**
     * Created in onCreate before observeViewModel, so the DefaultFlow handler and the location
     * callback can use it.
     */
    lateinit var locationProvider: LocationProvider

    /**
     * Stays false until a slotting event sets it; it is read only when a returned result asks to
     * open review-and-book, which reuses the value from the last slotting launch.
     */
    private var showSlottingPage = false

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var logger: KaiserDeviceLog

    private lateinit var binding: CareTeamListBinding
    override fun onProxyMemberClicked(proxy: Proxy) {
        careTeamViewModel.updateProxy(proxy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so viewModelFactory, navigator and logger are set before onCreate
        // uses them; findDoctorComponent is built lazily on this first access.
        findDoctorComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_prise_booking_care_team)
        // The view model is created before the adapter because the adapter takes it as its
        // constructor argument.
        careTeamViewModel = ViewModelProvider(this, viewModelFactory).get(CareTeamViewModel::class.java)
        careTeamAdapter = CareTeamAdapter(careTeamViewModel)
        locationProvider = FusedLocationTracker.create(this, logger)
        setupBackButton()
        // Observers are registered before the view model receives the intent data, so the state
        // and events that data produces reach the binding and the event handler.
        observeViewModel()
        loadIntentData()
        startLocationTrackingIfAvailable()
        setupPhoneNumberLinks()
    }

    private fun loadIntentData() {
        // When the activity is launched without extras, the view model's onCreate is never called.
        // Absent values fall back to an empty string, 0 or false, while the care-team list and
        // facility data stay null; the keys match those written by the companion's navigate.
        intent.extras?.let {
            val proxyId = it.getString(KEY_PROXY_ID, "")
            val patientGender = it.getString(KEY_PATIENT_GENDER, "")
            val patientAge = it.getInt(KEY_PATIENT_AGE, 0)
            val medicareStatus = it.getBoolean(KEY_MEDICARE_STATUS, false)
            val careTeamMembers = it.getParcelableArrayList<AppointmentData>(CARE_TEAM_MEMBERS)
            val ptPrimaryFacilityData =
                it.getParcelable<PtPrimaryFacilityData>(KEY_PT_PRIMARY_DATA)
            careTeamViewModel.onCreate(
                proxyId,
                careTeamMembers,
                patientGender,
                patientAge,
                ptPrimaryFacilityData,
                medicareStatus
            )
        }
    }

    /**
     * Sets up clickable & copiable phone number in CareTeamMemberRow
     */
    private fun setupPhoneNumberLinks() {
        SpannableTextUtils.enableAutoPhoneNumbersLink(
            this,
            binding.careTeamRowBinding.message,
            MAXIMUM_ALLOWED_LINKS_PHONE_NUMBER,
            true,
            true
        )
    }

    fun showKillSwitchDialog() {
        org.kp.m.commons.util.DialogUtils.showErrorDialog(
            this,
            getString(org.kp.m.core.R.string.killswitch_title),
            getString(org.kp.m.core.R.string.killswitch_message),
            getString(org.kp.m.widget.R.string.kill_switch_ok),
            null,
            ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp)
        )
    }

    private fun setupBackButton() {
        binding.careTeamFooterBinding.backImageView.setOnClickListener {
            onBackPressed()
        }
    }

    private fun observeViewModel() {
        // Each new state rebinds both the state and the view model and submits its member items to
        // the adapter, which works out the row changes.
        careTeamViewModel.viewState.observe(this) {
            binding.setViewState(it)
            binding.setViewModel(careTeamViewModel)
            careTeamAdapter.submitList(it.careTeamMemberItems)
        }

        careTeamViewModel.viewEvents.observe(this) {
            // Each event is handled once; when contentIfNotHandled gives null for an event already
            // handled, no branch matches and the else branch does nothing.
            when (val careTeamBookingFlow = it.contentIfNotHandled) {
                is CareTeamBookingFlow.LaunchEnterPriseBookingReviewAndBooking -> {
                    navigateToReviewAndBook(
                        careTeamBookingFlow.careTeam,
                        careTeamBookingFlow.showSlottingPage,
                        careTeamBookingFlow.proxyId,
                        careTeamBookingFlow.patientAge
                    )
                }
                is CareTeamBookingFlow.LaunchEnterPriseBookingConfidentialAppointments -> {
                    navigateToLaunchConfidentialAppointment(
                        careTeamBookingFlow.careTeam,
                        careTeamBookingFlow.showSlottingPage,
                        careTeamBookingFlow.proxyId,
                        careTeamBookingFlow.patientAge
                    )
                }
                is CareTeamBookingFlow.LaunchAppointmentSlottingPageFlow -> {
                    // Kept so that a later openReviewAndBook result from the slotting page
                    // launches review-and-book with this same value. The !! below throws if the
                    // event has no care team.
                    showSlottingPage = careTeamBookingFlow.showSlottingPage
                    navigateToSlottingPage(
                        careTeamBookingFlow.careTeam!!,
                        careTeamBookingFlow.proxyId,
                        careTeamBookingFlow.gender,
                        careTeamBookingFlow.age,
                        careTeamBookingFlow.appliedClinicians,
                        careTeamBookingFlow.ptPrimaryFacilityData,
                        careTeamBookingFlow.isConfidentialFlow
                    )
                }
                is CareTeamBookingFlow.LaunchAppointmentSlottingPageForBookSoonestFlow -> {
                    showSlottingPage = careTeamBookingFlow.showSlottingPage
                    navigateToBookSoonestSlottingPage(
                        careTeamBookingFlow.careTeam!!,
                        careTeamBookingFlow.proxyId,
                        careTeamBookingFlow.patientGender,
                        careTeamBookingFlow.patientAge,
                        careTeamBookingFlow.appliedClinicians,
                        careTeamBookingFlow.ptPrimaryFacilityData,
                        careTeamBookingFlow.isConfidentialFlow
                    )
                }
                is CareTeamBookingFlow.DefaultFlow -> {
                    // Permission checking and location tracking start only when the view model
                    // asks for the default flow.
                    checkLocationPermission()
                }
                is CareTeamBookingFlow.LaunchProxyPickerBottomSheet -> {
                    showProxyPicker(careTeamBookingFlow.proxy)
                }
                is CareTeamBookingFlow.SendUpdatedProxyBroadCast -> {
                    sendProxyRefreshBroadcast(careTeamBookingFlow.proxy)
                }
                is CareTeamBookingFlow.LaunchScheduleAppointmentWebView -> {
                    openScheduleWebView(careTeamBookingFlow.proxyRelId)
                }
                is CareTeamBookingFlow.ClosedFlow -> {
                    showKillSwitchDialog()
                }
                is CareTeamBookingFlow.DismissedFlow -> {
                    // Shown when the view model reports the dismissed flow; it is built like the
                    // kill-switch dialog but with no-connection text and no click listener.
                    org.kp.m.commons.util.DialogUtils.showErrorDialog(this,
                        getString(org.kp.m.network.R.string.http_no_internet_connection),
                        getString(org.kp.m.commons.R.string.error_please_check_network),
                        getString(org.kp.m.widget.R.string.kill_switch_ok),
                        null,
                        ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp)
                    )
                }
                is CareTeamBookingFlow.ShowClinicianInfo -> {
                    showClinicianInfo(careTeamBookingFlow.appointmentData)
                }
                else -> {}
            }
        }

        binding.careTeamRecyclerView.run {
            // With no item animator, list updates from submitList are drawn without change
            // animations.
            itemAnimator = null
            adapter = careTeamAdapter
        }
    }

    private fun checkLocationPermission() {
        when {
            // Requests both location permissions together; the outcome comes back in
            // onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE.
            !locationProvider.hasForegroundLocationPermission() -> {
                requestPermissions(
                    arrayOf(
                        ACCESS_FINE_LOCATION,
                        ACCESS_COARSE_LOCATION
                    ),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
            // Permission granted and services on: the view model is told location is usable before
            // tracking starts.
            locationProvider.hasForegroundLocationPermission() && !locationProvider.isLocationServicesDisabled() -> {
                careTeamViewModel.updateLocationPermissionStatus(true)
                startLocationTracking()
            }
            // Permission granted but services off: tracking starts without updating the permission
            // status, and the callback's disabled-services path is where the location dialog is
            // shown.
            locationProvider.hasForegroundLocationPermission() && locationProvider.isLocationServicesDisabled() -> {
                startLocationTracking()
            }
            else -> {
                //Do nothing
            }
        }
    }

    private fun startLocationTracking() {
        // The two interval constants and the priority constant are passed through unchanged to the
        // provider.
        locationProvider.startTrackingLocation(
            locationCallback,
            LOCATION_TIME_INTERVAL, LOCATION_FASTEST_TIME_INTERVAL,
            LOCATION_PRIORITY
        )
    }

    /**
     * Acts as a one-shot listener: after the first delivery it stops tracking, so each start gives
     * the view model at most one location. A null location still stops tracking but leaves the
     * view model's location unchanged.
     */
    private val locationCallback = object : LocationCallback2() {
        override fun onReceiveLocation(location: Location?) {
            if (location != null) {
                careTeamViewModel.setCurrentLocation(location)
            }
            locationProvider.stopTrackingLocation()
        }

        override fun onDisabledLocationPermission() {}
        override fun onDisabledLocationServices() {
            showLocationDisabledDialog()
        }

        override fun onLocationNotAvailable() {}
    }

    private fun showLocationDisabledDialog() {
        // The buttons are handled in onLocationDialogClick, where the negative button opens system
        // settings and the positive button only dismisses.
        DialogUtils.createAlertDialog(
            this,
            R.string.location_disabled_dialog_title,
            getString(R.string.location_disabled_dialog_body),
            org.kp.m.commons.R.string.cancel,
            org.kp.m.commons.R.string.gps_disabled_button_negative,
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                onLocationDialogClick(
                    dialog,
                    which
                )
            }
        ).show()
    }

    private fun showProxyPicker(proxy: Proxy) {
        val proxyId = proxy.proxyId
        // The picker gets the current proxy id and this activity as its ProxyMemberClickListener,
        // so a pick comes back through onProxyMemberClicked.
        CareTeamInjectable.newInstance(proxyId, this)
            .show(
                supportFragmentManager, this@EnterpriseBookingCareTeamActivity::class.java.simpleName
            )
    }

    private fun navigateToSlottingPage(
        careTeamMembers: AppointmentData,
        proxyId: String?,
        patientGender: String?,
        patientAge: Int?,
        appliedClinicians: String?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        isConfidentialFlow: Boolean?
    ) {
        // Launches the slotting page for result under SLOTTING_PAGE_REQUEST_CODE; this differs
        // from the book-soonest variant only in the second argument, false here, and in taking a
        // nullable confidential flag.
        navigator.performNavigation(
            this,
            NavigationDestination.BalanceDestination.LaunchAppointmentSlotting(
                careTeamMembers,
                false,
                false,
                proxyId,
                patientGender,
                patientAge,
                appliedClinicians,
                false,
                ptPrimaryFacilityData,
                false,
                null,
                isConfidentialFlow
            ),
            integer = SLOTTING_PAGE_REQUEST_CODE
        )
    }

    private fun navigateToBookSoonestSlottingPage(
        careTeamMembers: AppointmentData,
        proxyId: String?,
        patientGender: String?,
        patientAge: Int?,
        appliedClinicians: String?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        isConfidentialFlow: Boolean
    ) {
        // Same destination and request code as navigateToSlottingPage, but with true as the second
        // argument to mark the book-soonest path.
        navigator.performNavigation(
            this,
            NavigationDestination.BalanceDestination.LaunchAppointmentSlotting(
                careTeamMembers,
                true,
                false,
                proxyId,
                patientGender,
                patientAge,
                appliedClinicians,
                false,
                ptPrimaryFacilityData,
                false,
                null,
                isConfidentialFlow
            ),
            integer = SLOTTING_PAGE_REQUEST_CODE
        )
    }

    private fun navigateToLaunchConfidentialAppointment(
        appointmentData: AppointmentData,
        showSlottingPage: Boolean,
        proxyId: String?,
        patientAge: Int?
    ) {
        // The facility data is read from the intent that launched this activity, not from the
        // event, so it is null when the launcher supplied none.
        val ptPrimaryFacilityData =
            this@EnterpriseBookingCareTeamActivity.intent.getParcelableExtra<PtPrimaryFacilityData>(
                KEY_PT_PRIMARY_DATA
            )
        // The result comes back under CONFIDENTIAL_APPOINTMENT_REQUEST_CODE, which
        // handleSlottingResult accepts.
        navigator.performNavigation(
            this,
            NavigationDestination.BalanceDestination.LaunchConfidentialAppointment(
                0,
                appointmentData,
                showSlottingPage,
                true,
                true,
                proxyId,
                patientAge,
                false,
                null,
                ptPrimaryFacilityData
            ),
            CONFIDENTIAL_APPOINTMENT_REQUEST_CODE
        )
    }

    private fun navigateToReviewAndBook(
        careTeam: AppointmentData,
        showSlottingPage: Boolean,
        proxyId: String?,
        patientAge: Int?
    ) {
        // As in the confidential path, the facility data comes from the launching intent, so
        // results replayed from the slotting page still carry it.
        val ptPrimaryFacilityData =
            this@EnterpriseBookingCareTeamActivity.intent.getParcelableExtra<PtPrimaryFacilityData>(
                KEY_PT_PRIMARY_DATA
            )
        // Started under BOOK_APPOINTMENT_REQUEST_CODE, so this screen's results go back through
        // handleSlottingResult as well.
        navigator.performNavigation(
            context = this,
            key = NavigationDestination.BalanceDestination.LaunchAppointmentReview(
                0,
                careTeam,
                showSlottingPage,
                true,
                false,
                proxyId,
                patientAge,
                false,
                null,
                ptPrimaryFacilityData,
                false
            ),
            integer = BOOK_APPOINTMENT_REQUEST_CODE
        )
    }

    private fun showClinicianInfo(appointmentData: AppointmentData) {
        ClinicianInjectable.newInstance(appointmentData).show(
            supportFragmentManager,
            this@EnterpriseBookingCareTeamActivity::class.java.simpleName
        )
    }

    private fun sendProxyRefreshBroadcast(proxy: Proxy) {
        // A local broadcast reaches receivers in this app process only; the proxy id goes under
        // KP_PROXY_ID with the refresh action.
        val intent = Intent()
        intent.putExtra(KP_PROXY_ID, proxy.proxyId)
        intent.action = ACTION_REFRESH_PROXY
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun openScheduleWebView(proxyRelId: String?) {
        // This screen closes itself before the web view launch is requested; see
        // finishAndLaunchScheduleWebView.
        finishAndLaunchScheduleWebView(proxyRelId)
    }

    private fun startLocationTrackingIfAvailable() {
        // Unlike checkLocationPermission, this never requests permission or updates the view
        // model; it only starts tracking when both conditions already hold.
        if (locationProvider.hasForegroundLocationPermission() && !locationProvider.isLocationServicesDisabled()) {
            startLocationTracking()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results without data are ignored, so a child screen must return
        // RESULT_OK with an intent for any of the handling below to run.
        if (resultCode == Activity.RESULT_OK && data != null) {
            handleSlottingResult(requestCode, data)
        }
    }

    private fun handleSlottingResult(requestCode: Int, data: Intent) {
        // Only results from the four listed request codes are handled; results returned under
        // LOCATION_SERVICE_REQUEST_CODE, for example, stop here.
        if (requestCode !in listOf(
                SLOTTING_PAGE_REQUEST_CODE,
                BOOK_APPOINTMENT_REQUEST_CODE,
                CONFIDENTIAL_APPOINTMENT_REQUEST_CODE,
                REQUEST_CALENDAR_PERMISSION_REQUEST_CODE
            )
        ) {
            return
        }
        // The flags are checked in order and the first true one wins: if both the
        // dismiss-confirmation and dismiss-proxy flags are true, only finishAndExit runs. With no
        // flag set, or no extras, nothing happens and the screen stays open.
        data.extras?.let { extras ->
            when {
                extras.getBoolean(
                    KP_DISMISS_CONFIRMATION_PAGE,
                    false
                ) -> finishAndExit(data)
                extras.getBoolean(
                    KP_DISMISS_PROXY_PUCKER,
                    false
                ) -> finishWithDismissProxyPucker()
                extras.getBoolean(
                    KP_OPEN_REVIEW_AND_BOOK,
                    false
                ) -> navigateToReviewAndBook(data)

            }
        }
    }

    private fun finishWithDismissProxyPucker() {
        // Passes the dismiss-proxy flag on to this activity's own caller, so the flag travels back
        // one more screen.
        val intent = Intent()
        intent.putExtra(KP_DISMISS_PROXY_PUCKER, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun finishAndExit(data: Intent) {
        // Passes the edit-reminder flag through (false when absent) and sets the
        // dismiss-confirmation flag to true, so the caller can close in turn. The selected proxy
        // comes from the bound view state and is null if no state was ever bound.
        val intent = Intent()
        intent.putExtra(
            KP_EDIT_REMINDER_PAGE,
            data.getBooleanExtra(
                KP_EDIT_REMINDER_PAGE,
                false
            )
        )

        intent.putExtra(
            INTENT_EXTRA_SELECTED_PROXY,
            binding.viewState?.proxyId
        )
        intent.putExtra(
            KP_DISMISS_CONFIRMATION_PAGE,
            true
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun finishAndLaunchScheduleWebView(proxyRelId: String?) {
        val slottingIntent = Intent()
        slottingIntent.putExtra(
            KP_SHOW_SLOTTING_HOW_CAN_WE_HELP_PAGE,
            true
        )
        // finish only schedules the close, so the lines below still run and the broadcast is sent
        // after the result is set.
        setResult(Activity.RESULT_OK, slottingIntent)
        finish()

        val intent = Intent()
        intent.putExtra(
            KP_HOME_SCHEDULING_PROXY_REL_ID, proxyRelId
        )
        intent.action = ACTION_LAUNCH_SCHEDULE_WEBVIEW
        // The web view is launched by whatever receives this local broadcast, carrying the proxy
        // relationship id, which may be null.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun navigateToReviewAndBook(data: Intent) {
        // The proxy id and care team come from the slotting page's result under this screen's
        // care-team keys, and age defaults to 0 when absent. If no appointment data was returned,
        // nothing is launched.
        val proxyId = data.getStringExtra(KEY_CARE_TEAM_PROXY_INFO)
        val patientAge = data.getIntExtra(KEY_PATIENT_AGE, 0)
        val appointmentData = data.getParcelableExtra<AppointmentData>(KEY_CARE_TEAM_INFO)
        // Reuses showSlottingPage from the last slotting launch event, so it is false when no such
        // event came first.
        appointmentData?.let { navigateToReviewAndBook(it, this.showSlottingPage, proxyId, patientAge) }
    }

    private fun onLocationDialogClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                // Opens the system location settings for result. On return, onResume calls
                // startLocationTrackingIfAvailable, which starts tracking if the user turned
                // services on.
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    LOCATION_SERVICE_REQUEST_CODE
                )
            }
            DialogInterface.BUTTON_POSITIVE -> dialog.dismiss()
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The result reports the current view state back to the caller; when no state has been
        // posted yet, every extra below is null.
        val value: EnterpriseBookingCareTeamViewState? = careTeamViewModel.viewState.value
        intent.putExtra(INTENT_EXTRA_SELECTED_PROXY, value?.proxyId)
        val appointmentData = value?.appointmentData
        intent.putExtra(KEY_PATIENT_GENDER, value?.patientGender)
        intent.putExtra(KEY_PATIENT_AGE, value?.patientAge)
        intent.putExtra(KEY_MEDICARE_STATUS, value?.medicareStatus)
        if (appointmentData != null) {
            // The appointment data must be an ArrayList at runtime for this cast to succeed; when
            // it is null, the extra is left out.
            intent.putParcelableArrayListExtra(
                INTENT_EXTRA_APPOINTMENT_DATA,
                appointmentData as ArrayList<out Parcelable>?
            )
        }
        // The result is set before finishing so the caller gets RESULT_OK with these extras
        // instead of a canceled result.
        setResult(Activity.RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // Only the first result is checked, which belongs to ACCESS_FINE_LOCATION, the
                // first requested permission. If fine is denied and coarse granted, status goes to
                // false; if fine is granted, status is true only while location services are
                // enabled.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    careTeamViewModel.updateLocationPermissionStatus(!locationProvider.isLocationServicesDisabled())
                    startLocationTrackingIfAvailable()
                } else {
                    careTeamViewModel.updateLocationPermissionStatus(false)
                }
            }
            // Starts tracking again if services are now available; the status in the view model is
            // not updated here.
            LOCATION_SERVICE_REQUEST_CODE -> startLocationTrackingIfAvailable()
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with onPause this keeps tracking limited to the foreground; since the callback
        // stops after one location, each resume can fetch one more.
        startLocationTrackingIfAvailable()
    }

    override fun onPause() {
        // Tracking stops while the screen is not in the foreground; onResume starts it again.
        locationProvider.stopTrackingLocation()
        super.onPause()
    }

    /**
     * Starts this activity from a LaunchSearchFilter destination. The keys below are shared
     * between navigate and loadIntentData, and the request codes are distinct so onActivityResult
     * and onRequestPermissionsResult can tell the sources apart.
     */
    companion object : NavigationLauncher<NavigationDestination.BalanceDestination.LaunchSearchFilter> {
        private const val KEY_PROXY_ID = "ProxyId"
        private const val KEY_PT_PRIMARY_DATA = "ptPrimaryFacility"
        private const val KEY_PATIENT_AGE = "patientAge"
        private const val KEY_MEDICARE_STATUS = "medicareStatus"
        private const val KEY_PATIENT_GENDER = "patientGender"
        private const val MAXIMUM_ALLOWED_LINKS_PHONE_NUMBER = 5
        private const val CARE_TEAM_MEMBERS = "CareTeamMembers"
        private const val KEY_CARE_TEAM_INFO = "CareTeamInfo"
        private const val KEY_CARE_TEAM_PROXY_INFO = "CareTeamProxyInfo"
        private const val INTENT_EXTRA_SELECTED_PROXY = "intent_extra_selected_proxy"
        private const val INTENT_EXTRA_APPOINTMENT_DATA = "intent_extra_appointment_data"
        /**
         * These result keys must match the extras the slotting page returns exactly, or
         * handleSlottingResult will never see its flags.
         */
        private const val KP_DISMISS_CONFIRMATION_PAGE =
            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage"
        private const val KP_EDIT_REMINDER_PAGE =
            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.editReminderPage"
        private const val KP_DISMISS_PROXY_PUCKER =
            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker"
        private const val KP_OPEN_REVIEW_AND_BOOK =
            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.openReviewAndBook"
        private const val KP_SHOW_SLOTTING_HOW_CAN_WE_HELP_PAGE =
            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.howCanWeHelpPage"
        private const val KP_PROXY_ID = "kp.intent.is.proxyid"
        private const val KP_HOME_SCHEDULING_PROXY_REL_ID = "kp.intent.is.proxyrelid"
        private const val ACTION_REFRESH_PROXY = "kp.intent.generic.action.refresh.proxy"
        private const val ACTION_LAUNCH_SCHEDULE_WEBVIEW = "kp.intent.generic.action.launch.schedule.webview"
        /**
         * The request codes must stay distinct from one another, because handleSlottingResult and
         * onRequestPermissionsResult branch on their values alone.
         */
        private const val CONFIDENTIAL_APPOINTMENT_REQUEST_CODE = 217
        private const val SLOTTING_PAGE_REQUEST_CODE = 235
        private const val BOOK_APPOINTMENT_REQUEST_CODE = 236
        private const val REQUEST_CALENDAR_PERMISSION_REQUEST_CODE = 237
        private const val LOCATION_PERMISSION_REQUEST_CODE = 238
        private const val LOCATION_SERVICE_REQUEST_CODE = 239
        /**
         * Handed to the location provider as the normal and fastest update intervals, together
         * with the priority value below.
         */
        private const val LOCATION_TIME_INTERVAL = 20000L
        private const val LOCATION_FASTEST_TIME_INTERVAL = 5000L
        private const val LOCATION_PRIORITY = 100

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BalanceDestination.LaunchSearchFilter,
            requestCode: Int?
        ) {
            // Each extra written here is read back by loadIntentData under the same key.
            val activityIntent = Intent(context, EnterpriseBookingCareTeamActivity::class.java)
            activityIntent.putExtra(
                KEY_PROXY_ID,
                key.proxyId
            )
            activityIntent.putExtra(
                KEY_PATIENT_GENDER,
                key.patientGender
            )
            activityIntent.putExtra(
                KEY_PATIENT_AGE,
                key.patientAge
            )
            activityIntent.putExtra(
                KEY_MEDICARE_STATUS,
                key.medicareStatus
            )
            activityIntent.putExtra(
                KEY_PT_PRIMARY_DATA,
                key.ptPrimaryFacility
            )
            key.careTeam?.let {
                // The care team must be an ArrayList at runtime for this cast; when the key has
                // none, the extra is left out and loadIntentData reads null.
                activityIntent.putParcelableArrayListExtra(CARE_TEAM_MEMBERS, it as ArrayList<AppointmentData>)
            }
            context.startForResultIfPossible(activityIntent, requestCode)
        }
    }

    /**
     * Built on first access, which is the inject call at the start of onCreate, from the
     * application-level core and navigation components.
     */
    val findDoctorComponent: FindDoctorComponent by lazy {
        FindDoctorComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }
}
