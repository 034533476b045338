/*
 * Runs the confidential-appointment step of enterprise booking. Booking context arrives as intent
 * extras, and the clinician, proxy id and patient age are passed to a view model whose state is
 * bound into the layout. One-shot view model events either close the screen, show a cancel
 * confirmation, or open the appointment review screen with request code 212. Results from that
 * screen are checked in onActivityResult. Dismissal flags are passed back to this screen's caller
 * before finishing, while a confidential-flow flag makes the view model reload with the returned
 * care team. Dependencies are injected before super.onCreate, and observeViewModel runs before
 * initData.
 */
package org.kp.m.finddoctor.enterprisebooking.confidentialappointments.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.aem.CancelPopup
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.AccessibilityUtil
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.ConfidentialAppointmentsBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentEvent
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

class ConfidentialAppointmentActivity : AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var appFlow: AppFlow
    /**
     * Assigned in onCreate; the view model and every later state are bound into it.
     */
    lateinit var confidentialAppointmentsPageBinding: ConfidentialAppointmentsBinding
    private lateinit var confidentialAppointmentsViewModel: ConfidentialAppointmentsViewModel

    /**
     * The launcher copies each field of the destination key into an extra; the string keys read
     * back in onCreate, openReviewAndBookPage and onActivityResult must match these exactly.
     */
    companion object : NavigationLauncher<NavigationDestination.BalanceDestination.LaunchConfidentialAppointment> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BalanceDestination.LaunchConfidentialAppointment,
            requestCode: Int?
        ) {
            val intent = Intent(context, ConfidentialAppointmentActivity::class.java)
            intent.putExtra(
                "showSlottingPage",
                key.showSlottingPage
            )
            intent.putExtra("isFromHomePage", key.isFromHomePage)
            // Key capitalisation differs from isFromHomePage; the read in openReviewAndBookPage
            // uses the same "IsFromHomeSlottingPage" spelling and must stay in step.
            intent.putExtra(
                "IsFromHomeSlottingPage",
                key.isFromHomeSlottingPage
            )
            intent.putExtra("proxyIndex", key.proxyIndex)
            // The appointment data is stored under "clinicianInfo", which onCreate reads as the
            // clinician.
            intent.putExtra("clinicianInfo", key.appointmentData)
            intent.putExtra("proxyId", key.proxyId)
            intent.putExtra("patientAge", key.patientAge)
            intent.putExtra("isRescheduleFlow", key.isRescheduleFlow)
            intent.putExtra("oldAppointmentData", key.oldAppointmentData)
            // Read back in openReviewAndBookPage as PtPrimaryFacilityData and forwarded to the
            // review destination.
            intent.putExtra("PtPrimaryFacilityPage", key.ptPrimaryFacilityData)
            intent.putExtra("isBookSoonestAvailableAppointment", key.isBookSoonestAvailableAppointment)
            intent.putExtra("AvailableClinicians", key.availableClinicians)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    /**
     * Built on first access, which is the inject call in onCreate, from the application-wide core
     * and navigation components.
     */
    val findDoctorComponent: FindDoctorComponent by lazy {
        FindDoctorComponent.builder().coreComponent(CoreComponentProviders.provideCoreComponent(application)).
        navigationComponent(NavigationComponentLookup.provideNavigationComponent(application)).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit fields are assigned before the rest of onCreate
        // reads them.
        findDoctorComponent.inject(this)
        super.onCreate(savedInstanceState)
        confidentialAppointmentsPageBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_confidential_appointments_page)
        appFlow.recordFlow("ConfidentialPage", "ConfidentialPage", "On create called")
        confidentialAppointmentsViewModel =
            ViewModelProvider(this, viewModelFactory).get(ConfidentialAppointmentsViewModel::class.java)
        confidentialAppointmentsPageBinding.viewModel = confidentialAppointmentsViewModel

        observeViewModel()
        // If the activity was started without extras, initData is never called here.
        val bundle = intent.extras
        bundle?.let {
            val clinician: AppointmentData? = it.getParcelable("clinicianInfo")
            val proxyId: String? = it.getString("proxyId")
            // getInt returns 0 when "patientAge" is missing, so a launch without an age
            // initialises the view model with 0.
            val patientAge: Int = it.getInt("patientAge")
            // On first entry there is no current care team, so the last argument is null. The
            // empty string is passed unchanged in both initData calls.
            confidentialAppointmentsViewModel.initData(clinician, proxyId, "", patientAge, null)
        }
    }

    fun observeViewModel() {
        // Each state emission replaces the binding's state, and the layout redraws from it.
        confidentialAppointmentsViewModel.viewState.observe(this, Observer {
            confidentialAppointmentsPageBinding.state = it
        })
        // Only events whose content comes back non-null are acted on. Each branch either finishes,
        // shows the dialog, or navigates.
        confidentialAppointmentsViewModel.viewEvents.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { navigationObject ->
                when (navigationObject) {
                    is ConfidentialAppointmentEvent.BackEvent -> {
                        finish()
                    }
                    is ConfidentialAppointmentEvent.CancelButtonEvent -> {
                        showCancelErrorDialog(navigationObject.cancelPopUp)
                    }
                    is ConfidentialAppointmentEvent.LaunchEnterPriseBookingReviewAndBooking -> {
                        openReviewAndBookPage(
                            navigationObject.careTeam, navigationObject.showSlottingPage, navigationObject.proxyId, navigationObject.patientAge, navigationObject.makeConfidential, navigationObject.currentAppointmentData)
                    }
                    else -> kaiserDeviceLog.d(
                        "Core:BitmapUtil",
                        "Invalid navigation object = $navigationObject"
                    )
                }.exhaustive
            }
        })
    }

    /**
     * A null popup gives null title, text and button labels to the dialog builder.
     */
    fun showCancelErrorDialog(cancelPopUp: CancelPopup?) {
        appFlow.recordFlow("ConfidentialPage", "ConfidentialPage", "Show cancel error dialog")
        val dialog: AlertDialog = DialogUtils.createAlertDialog(
            this, cancelPopUp?.title,
            cancelPopUp?.text,
            cancelPopUp?.positiveButton,
            cancelPopUp?.negativeButton, null,
            DialogInterface.OnClickListener { dialog, id ->
                when (id) {
                    // Confirming cancel returns RESULT_OK with the dismissProxyPucker flag set,
                    // then finishes. The caller decides what to dismiss, in the same way
                    // onActivityResult forwards this flag.
                    DialogInterface.BUTTON_POSITIVE -> {
                        val data = Intent()
                        data.putExtra(
                            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker",
                            true
                        )
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                    // Declining only closes the dialog and stays on this page.
                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                }
            },
            null
        )
        dialog.show()
        // Button content descriptions are added after show because AlertDialog buttons exist only
        // once the dialog is shown.
        AccessibilityUtil.addContentDescToAlertDialog(
            dialog, cancelPopUp?.positiveButtonADA,
            cancelPopUp?.negativeButtonADA
        )
    }

    /**
     * Merges the arguments carried by the event with the rest of the booking context taken from
     * this activity's launch extras.
     */
    fun openReviewAndBookPage(
        clinician: AppointmentData?,
        showSlottingPage: Boolean,
        proxyId: String?,
        age: Int?,
        isAppointmentConfidential: Boolean?,
        currentAppointmentData: AppointmentData?
    ) {
        appFlow.recordFlow("ConfidentialPage", "ConfidentialPage", "Open review and book page")
        val bundle = intent.extras
        val data: PtPrimaryFacilityData? = bundle?.getParcelable("PtPrimaryFacilityPage")
        // Each flag falls back to false when extras are missing, so a bare launch goes to review
        // as not-soonest and not-from-home.
        val isBookSoonestAvailableAppointment: Boolean = intent.extras?.getBoolean(
            "isBookSoonestAvailableAppointment") ?: false
        val isFromHomePage: Boolean = intent.extras?.getBoolean(
            "isFromHomePage", false) ?: false
        val isFromHomeSlottingPage: Boolean = intent.extras?.getBoolean(
            "IsFromHomeSlottingPage", false) ?: false
        val availableClinicians: String? = intent.extras?.getString(
            "AvailableClinicians")
        // Read with getParcelableExtra directly on the intent, unlike the other values. It is null
        // when no earlier appointment was passed.
        val oldAppointment: OldAppointmentData? = intent.getParcelableExtra(
            "oldAppointmentData")

        // The fixed values 0, false and true are passed unchanged on every call. Request code 212
        // is the one onActivityResult tests, so both must change together.
        navigator.performNavigation(
            this,
            NavigationDestination.BalanceDestination.LaunchAppointmentReview(
                0,
                clinician,
                showSlottingPage,
                isFromHomePage,
                isFromHomeSlottingPage,
                proxyId,
                age,
                false,
                oldAppointment,
                data,
                true,
                isAppointmentConfidential,
                isBookSoonestAvailableAppointment,
                availableClinicians,
                currentAppointmentData
            ),
            212
        )
    }

    /**
     * Only RESULT_OK results that carry extras are handled. The three branches are tested in order
     * and the first match wins. For example, a result with both dismissConfirmationPage and
     * dismissProxyPucker true takes only the first branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && data != null) {
            val bundle = data.extras
            if (bundle != null) {
                if (requestCode == 212 && (data.getBooleanExtra(
                        "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage",
                        false
                    ))
                ) {
                    val dataValueFromIntent = Intent()
                    // Copies the review screen's editReminderPage value, defaulting to false, so
                    // the caller of this activity receives it unchanged.
                    dataValueFromIntent.putExtra(
                        "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.editReminderPage",
                        data.getBooleanExtra(
                            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.editReminderPage",
                            false
                        )
                    )
                    dataValueFromIntent.putExtra(
                        "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage",
                        true
                    )
                    // Passing the result up and finishing unwinds this screen along with the
                    // review screen.
                    setResult(RESULT_OK, dataValueFromIntent)
                    finish()
                } else if ((requestCode == 212) && data.getBooleanExtra(
                        "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker",
                        false
                    )
                ) {
                    val dataValueFromIntent = Intent()
                    // Forwards only the dismissProxyPucker flag; other extras in the review result
                    // are not copied.
                    dataValueFromIntent.putExtra(
                        "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker",
                        true
                    )
                    setResult(RESULT_OK, dataValueFromIntent)
                    finish()
                } else if ((requestCode == 212) && data.getBooleanExtra(
                        "ARG_CONFIDENTIAL_FLOW",
                        false
                    )
                ) {
                    // This branch keeps the activity open. It re-initialises the view model with
                    // the care team returned by the review screen, plus the proxy id and age from
                    // the original launch intent.
                    val proxyId = intent.getStringExtra("proxyId")
                    val careTeamClinician = bundle.getParcelable<AppointmentData?>("CareTeamInfo")
                    val currentCareTeamClinician =
                        bundle.getParcelable<AppointmentData?>("CurrentCareTeamInfo")
                    // Unlike onCreate, the age here is nullable: it is null if the launch intent
                    // had no extras, and 0 if the extras lacked "patientAge".
                    confidentialAppointmentsViewModel.initData(
                        careTeamClinician,
                        proxyId,
                        "",
                        intent.extras?.getInt("patientAge"),
                        currentCareTeamClinician
                    )
                }
            }
        }
    }

}
