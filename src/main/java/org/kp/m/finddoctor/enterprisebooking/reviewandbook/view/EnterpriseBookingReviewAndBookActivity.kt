/*
 * Runs the review-and-book step of appointment booking. It reads the launch extras that the
 * companion navigate writes and passes them to ReviewAndBookViewModel.initData. It then reacts to
 * two LiveData streams. The viewState stream feeds the adapter's list, the busy screen and the
 * cancel button. The one-shot viewEvents stream picks a dialog, a fragment or a navigation.
 * Slotting is launched with request code 240 and confirmation with 241, and both results return
 * through onActivityResult. Most exits hand a flag back with setResult and finish, so a chain of
 * booking screens closes one after another. A single location fix, taken only when permission
 * exists, is pushed into the ViewModel.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view

import org.kp.app.navigation.NavigationDestination

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.biometric.R as BiometricR
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.SessionManager
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.FusedLocationTracker
import org.kp.m.commons.util.LocationCallback2
import org.kp.m.commons.util.LocationProvider
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.R as CoreR
import org.kp.mobile.core.aem.CancelPopup
import org.kp.mobile.core.aem.EditPopup
import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.mobile.core.aem.ErrorData
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.core.view.AccessibilityUtil
import org.kp.m.domain.isKpBlank
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.ReviewAndBookBinding2
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationData
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.AddAdditionalComments
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.AppointmentNotConfirmed
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.BackToAppointmentEvent
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.CancelAppointmentEvent
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.ConfirmAppointmentEvent
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.EditAppointmentEvent
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.NavigateToDeductibleDetailScreen
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.NavigateToDisclaimerScreen
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.RequiredTextBoxErrorEvent
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.ResetAppointmentEvent
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.UpdateConfirmAppointmentApiErrorEvent
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.UpdateLocationEvent
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.AppointmentEvent.UpdatePhoneNumberData
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AppointmentDetailsItemState
import org.kp.app.navigation.NavigationDestination.BalanceDestination
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchAppointmentReview
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.network.R as NetworkR
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.m.widget.R as WidgetR
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds clinicianInfo as the appointment under review. onCreate sets it from the intent, and a
 * slotting result at request code 240 replaces it. The edit and error dialogs later send it back
 * to slotting.
 */
class EnterpriseBookingReviewAndBookActivity : AppBaseActivity() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kpSessionManager: SessionManager

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Assigned in onCreate by DataBindingUtil; touching it before setContentView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reviewAndBookbinding: ReviewAndBookBinding2

    private lateinit var enterpriseBookingReviewAndBookViewModel: ReviewAndBookViewModel

    private lateinit var enterpriseReviewAndBookAdapter: ReviewAndBookAdapter

    /**
     * Null until onCreate reads "clinicianInfo" from the extras, and it stays null when the
     * activity starts without extras.
     */
    private var clinicianInfo: AppointmentData? = null

    /**
     * When true, the edit and "choose another time" actions return a flag to the caller with
     * setResult and finish, instead of launching slotting from here.
     */
    private var showSlottingPage = false

    private var isFromHomePage = false

    /**
     * Read from the extra key "IsFromHomeSlottingPage", with a capital I, and forwarded unchanged
     * to LaunchAppointmentSlotting.
     */
    private var isFromHomeSlottingPage = false

    val findDoctorComponent: FindDoctorComponent by lazy {
        FindDoctorComponent.builder()
            .coreComponent(provideCoreComponent(application))
            .navigationComponent(provideNavigationComponent(application))
            .build()
    }

    /**
     * Created in onCreate with FusedLocationTracker.create. It must exist before
     * startLocationIfPermitted or requestLocationPermission run.
     */
    lateinit var locationProvider: LocationProvider

    /**
     * Takes one fix and stops. A non-null location goes to the ViewModel, and tracking stops after
     * the first callback even when the location is null.
     */
    private val locationCallback = object : LocationCallback2() {
        override fun onReceiveLocation(currentLocation: Location?) {
            currentLocation?.let {
                enterpriseBookingReviewAndBookViewModel.setCurrentLocation(it)
            }
            locationProvider.stopTrackingLocation()
        }

        // Not-available, disabled-services and disabled-permission reports are ignored, so the
        // ViewModel keeps whatever location it already had.
        override fun onLocationNotAvailable() {
        }

        override fun onDisabledLocationServices() {
        }

        override fun onDisabledLocationPermission() {
        }
    }

    /**
     * Set from getInt in onCreate, which gives 0 when the key is missing. It is forwarded to
     * slotting and into the result intent for the confidential or cancel case.
     */
    private var patientAge: Int? = null
    /**
     * Only RESULT_OK results carrying extras are handled. The first branch must stay ahead of the
     * plain requestCode == 240 branch, because both match 240 and only the first one checks the
     * dismiss flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A result intent with no extras ends handling here, even if its request code matches.
            val bundle = data.extras ?: return
            when {
                (requestCode == 240 && data.getBooleanExtra(
                    "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker",
                    false
                )) -> {
                    // Passes the dismiss flag one level up and closes this screen too. A caller
                    // checking the same key can then close itself in the same way.
                    val returnPuckerIntent = Intent()
                    returnPuckerIntent.putExtra(
                        "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker",
                        true
                    )
                    setResult(Activity.RESULT_OK, returnPuckerIntent)
                    finish()
                }
                requestCode == 240 -> {
                    // Both reads may return null. The null values are stored or forwarded as they
                    // are.
                    val selectedClinicianInfo =
                        bundle.getParcelable<AppointmentData>("CareTeamInfo")
                    val currentAppointmentInfo =
                        bundle.getParcelable<AppointmentData>("CurrentCareTeamInfo")

                    // In the confidential flow, or when slotting reports a cancel click, the
                    // selection goes back to this screen's caller instead of being shown again
                    // here.
                    val isConfidentialFlow = bundle.getBoolean("ARG_CONFIDENTIAL_FLOW", false)
                    clinicianInfo = selectedClinicianInfo
                    if (isConfidentialFlow || data.getBooleanExtra(
                            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.cancelClick",
                            false
                        )
                    ) {
                        val appointmentDataIntent = Intent()
                        appointmentDataIntent.putExtra("CareTeamInfo", clinicianInfo)
                        appointmentDataIntent.putExtra("CurrentCareTeamInfo", currentAppointmentInfo)
                        // patientAge is an Int?, so it is boxed into the extras as an Integer.
                        appointmentDataIntent.putExtra("patientAge", patientAge)
                        appointmentDataIntent.putExtra("ARG_CONFIDENTIAL_FLOW", isConfidentialFlow)
                        setResult(Activity.RESULT_OK, appointmentDataIntent)
                        finish()
                    } else {
                        // The new selection goes into the ViewModel, which recreate() keeps, and
                        // into the intent, whose "clinicianInfo" onCreate reads again.
                        enterpriseBookingReviewAndBookViewModel.setAppointmentData(clinicianInfo)
                        intent.putExtra("clinicianInfo", clinicianInfo)
                        this.recreate()
                        // After recreate is requested, accessibility focus is moved to the header
                        // cancel button so screen readers start from the top.
                        reviewAndBookbinding.headerBinding.cancelButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        reviewAndBookbinding.headerBinding.cancelButton.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
                        )
                        // Starts location tracking again only if foreground location permission is
                        // granted.
                        startLocationIfPermitted()
                    }
                }


                // Matches only a confirmation result with dismissConfirmationPage set. A 241
                // result without that flag falls through to else and does nothing.
                requestCode == 241 &&
                        data.getBooleanExtra(
                            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage",
                            false
                        ) -> {
                    val returnPuckerIntent = Intent()
                    // Copies editReminderPage from the confirmation result, false when absent, so
                    // the caller learns whether the reminder should be edited.
                    returnPuckerIntent.putExtra(
                        "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.editReminderPage",
                        data.getBooleanExtra(
                            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.editReminderPage",
                            false
                        )
                    )
                    returnPuckerIntent.putExtra(
                        "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage",
                        true
                    )
                    setResult(Activity.RESULT_OK, returnPuckerIntent)
                    finish()
                }

                else -> Unit
            }
        }
    }

    /**
     * The order matters. Injection comes before super.onCreate, and the binding and ViewModel
     * exist before observeViewModel attaches the adapter and observers. initData runs after the
     * observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        findDoctorComponent.inject(this)
        super.onCreate(savedInstanceState)
        reviewAndBookbinding =
            DataBindingUtil.setContentView(this, R.layout.activity_enterprise_booking_review_and_book)
        enterpriseBookingReviewAndBookViewModel =
            ViewModelProvider(this, viewModelFactory)[ReviewAndBookViewModel::class.java]
        reviewAndBookbinding.setViewModel(enterpriseBookingReviewAndBookViewModel)
        enterpriseReviewAndBookAdapter = ReviewAndBookAdapter(enterpriseBookingReviewAndBookViewModel)
        locationProvider = FusedLocationTracker.create(this, kaiserDeviceLog)
        observeViewModel()

        // A static flag shared through the companion. It is true from onCreate until onDestroy of
        // this activity.
        isVisible = true
        // Without extras, initData is skipped entirely, and only location tracking is started
        // below.
        val bundle = intent.extras
        if (bundle != null) {
            showSlottingPage = bundle.getBoolean("showSlottingPage", false)
            isFromHomePage = bundle.getBoolean("isFromHomePage", false)
            isFromHomeSlottingPage = bundle.getBoolean("IsFromHomeSlottingPage", false)
            bundle.getInt("proxyIndex")
            clinicianInfo = bundle.getParcelable("clinicianInfo")
            val proxyId = getProxyId()
            // Gives 0 rather than null when "patientAge" was never put.
            patientAge = bundle.getInt("patientAge")
            val isRescheduleFlow = bundle.getBoolean("isRescheduleFlow", false)
            val oldAppointmentData = intent.getParcelableExtra<OldAppointmentData>("oldAppointmentData")
            // Nullable only by type here, since the extras are known to be non-null inside this
            // block. getBoolean gives false for a missing key.
            val isConfidentialFlow = intent.extras?.getBoolean("ARG_CONFIDENTIAL_FLOW")
            val isAppointmentConfidential = intent.extras?.getBoolean("ARG_IS_APPOINTMENT_CONFIDENTIAL")
            enterpriseBookingReviewAndBookViewModel.initData(
                clinicianInfo,
                locationProvider.hasForegroundLocationPermission(),
                proxyId,
                "",
                isRescheduleFlow,
                oldAppointmentData,
                isFromHomePage,
                isConfidentialFlow,
                isAppointmentConfidential
            )
        }
        // Runs whether or not extras were present. It starts tracking only if permission is
        // already held and never asks for it.
        startLocationIfPermitted()
    }

    override fun onDestroy() {
        super.onDestroy()
        isVisible = false
    }

    /**
     * Returns null when there are no extras or no "proxyId" string.
     */
    private fun getProxyId(): String? {
        val bundle = intent.extras
        return bundle?.getString("proxyId")
    }

    /**
     * Attaches the adapter, then registers the state and event observers with this activity as the
     * lifecycle owner, so they stop on destroy.
     */
    private fun observeViewModel() {
        val reviewAndBookRecyclerView = reviewAndBookbinding.recyclerView
        // With no item animator, the notifyItemChanged calls in this class redraw rows without
        // change animations.
        reviewAndBookRecyclerView.itemAnimator = null
        reviewAndBookRecyclerView.adapter = enterpriseReviewAndBookAdapter
        // On each state emission, a non-null list is submitted, the location row is refreshed, the
        // busy screen follows the loading flag, and the cancel listener is bound once AEM content
        // exists.
        enterpriseBookingReviewAndBookViewModel.viewState.observe(this, Observer {
            it.reviewAndItems?.let { list ->
                enterpriseReviewAndBookAdapter.submitList(list)
            }
            updateLocationItem(it)
            if (it.loading) {
                ProgressDialogHandler.showBusyScreen(this)
            } else {
                ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            }
            it.reviewAEMPageContent?.let { aemPage ->
                bindClickListeners(aemPage)
            }
        })
        // Acts only on content that getContentIfNotHandled yields. Each branch maps one
        // AppointmentEvent type to a dialog, an adapter refresh or a navigation.
        enterpriseBookingReviewAndBookViewModel.viewEvents.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is EditAppointmentEvent -> {
                        showEditPopup(it.editPopup)
                    }
                    is CancelAppointmentEvent -> {
                        showCancelPopup(it.cancelPopup)
                    }
                    is AddAdditionalComments -> {
                        // Assumes the additional-comments row is the last one. With 5 items,
                        // position 4 is redrawn.
                        enterpriseReviewAndBookAdapter.notifyItemChanged(enterpriseReviewAndBookAdapter.itemCount - 1)
                    }
                    is UpdateLocationEvent -> {
                        updateLocationItem(it.appointmentItem)
                    }
                    is ConfirmAppointmentEvent -> {
                        // The !! throws NullPointerException if the event carries no
                        // appointmentData. Null instructions and address become empty strings.
                        proceedToConfirmation(
                            it.appointmentData!!,
                            it.proxyName,
                            it.addtionalDetails,
                            it.patientInstructions.orEmpty(),
                            it.appointmentAddress.orEmpty(),
                            it.zipCode,
                            it.resource,
                            it.confirmationData,
                            it.isConfirmationFlow,
                            it.confirmationTitle,
                            it.confirmationDesc,
                            it.confirmationAdaLabel
                        )
                    }
                    is AppointmentNotConfirmed -> {
                        showErrorPopup(
                            it.errorTitleText.orEmpty(),
                            it.errorBodyText.orEmpty(),
                            it.positiveButton.orEmpty(),
                            it.adaTitle
                        )
                    }
                    is UpdateConfirmAppointmentApiErrorEvent -> {
                        showErrorDialog(
                            it.errorTitleText.orEmpty(),
                            it.errorBodyText.orEmpty(),
                            it.positiveButton.orEmpty()
                        )
                    }
                    is NavigateToDisclaimerScreen -> {
                        // The two cost-estimate events open different dialog fragments: disclaimer
                        // uses ReviewAndBookFragment, and deductible uses ReviewAndBookInjectable.
                        showCostEstimateDetailDialog(it.costEstimateItemResponse!!)
                    }
                    is RequiredTextBoxErrorEvent -> {
                        showAdditionalDetailsDialog(it.error, it.positiveCta)
                    }
                    is UpdatePhoneNumberData -> {
                        enterpriseReviewAndBookAdapter.notifyItemChanged(it.index)
                    }
                    is ResetAppointmentEvent -> {
                        // A reset event leads to a permission request. If permission is already
                        // granted, tracking starts straight away.
                        requestLocationPermission()
                    }
                    is BackToAppointmentEvent -> {
                        showNetworkError()
                    }
                    is NavigateToDeductibleDetailScreen -> {
                        showCostEstimateDialog(it.costEstimateItemResponse!!)
                    }
                    else -> {
                        // Any other event type is only logged.
                        kaiserDeviceLog.d("Core:BitmapUtil", "Invalid navigation object = $it")
                    }
                }.exhaustive
            }
        })
    }

    /**
     * Shows the deductible-detail fragment built from the response, through the support fragment
     * manager.
     */
    private fun showCostEstimateDialog(response: CostEstimateItemResponse) {
        val fragment = ReviewAndBookInjectable.newInstance(response)
        fragment.show(this.supportFragmentManager, "Core:BitmapUtil")
    }

    private fun showCostEstimateDetailDialog(response: CostEstimateItemResponse) {
        val fragment = ReviewAndBookFragment.newInstance(response)
        fragment.show(this.supportFragmentManager, "Core:BitmapUtil")
    }

    /**
     * Title and body come from the error's additional-details fields. The positive button tells
     * the ViewModel through onclickDialog and then dismisses.
     */
    private fun showAdditionalDetailsDialog(error: ErrorData?, positiveCta: String?) {
        val dialog = DialogUtils.createAlertDialog(
            this,
            error?.additionalDetailsLabel,
            error?.additionalDetailsText,
            positiveCta,
            null,
            null,
            { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        enterpriseBookingReviewAndBookViewModel.onclickDialog()
                        dialog.dismiss()
                    }
                }
            },
            null
        )
        dialog.show()
    }

    /**
     * Every text is nullable and passed to DialogUtils as it is. The positive button records
     * analytics and then leaves this screen for slotting in one of two ways. The negative button
     * records analytics and dismisses.
     */
    private fun showEditPopup(editPopup: EditPopup?) {
        val title = editPopup?.title
        val message = editPopup?.text
        val positive = editPopup?.positiveButton
        val negative = editPopup?.negativeButton
        val dialog = DialogUtils.createAlertDialog(
            this,
            title,
            message,
            positive,
            negative,
            null,

            { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        enterpriseBookingReviewAndBookViewModel.onEditModelPositiveButtonAnalytics()
                        // If slotting launched this screen, it returns editAppointment=true and
                        // finishes. Otherwise it starts slotting from here with request code 240.
                        when {
                            (showSlottingPage) -> {
                                val intent = Intent()
                                intent.putExtra(
                                    "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.editAppointment",
                                    true
                                )
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }

                            else -> {
                                // Inside this branch, `intent` is the activity's launch intent,
                                // not the local Intent of the branch above.
                                val confidentialFlow = intent.extras?.getBoolean("ARG_CONFIDENTIAL_FLOW")
                                val currentAppointmentData =
                                    intent.getParcelableExtra<AppointmentData>("currentAppointmentData")
                                // For example, in a confidential flow with
                                // "currentAppointmentData" present, that appointment reopens
                                // slotting. If either condition fails, clinicianInfo is used.
                                navigateToAppointmentSlotting(
                                    if (confidentialFlow == true && currentAppointmentData != null
                                    ) {
                                        currentAppointmentData
                                    } else {
                                        clinicianInfo
                                    }
                                )
                            }
                        }
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        enterpriseBookingReviewAndBookViewModel.onEditModelNegativeButtonAnalytics()
                        dialog.dismiss()
                    }
                }
            },
            null
        )
        dialog.show()
        AccessibilityUtil.addContentDescToAlertDialog(
            dialog,
            editPopup?.positiveButtonADA,
            editPopup?.negativeButtonADA
        )
    }

    /**
     * The positive button returns dismissProxyPucker=true and finishes. This is the same key
     * onActivityResult forwards from a slotting result, so a caller handling it can close as well.
     * The negative button only dismisses.
     */
    private fun showCancelPopup(cancelPopup: CancelPopup?) {
        val title = cancelPopup?.title
        val message = cancelPopup?.text
        val positive = cancelPopup?.positiveButton
        val negative = cancelPopup?.negativeButton
        val dialog = DialogUtils.createAlertDialog(
            this,
            title,
            message,
            positive,
            negative,
            null,

            { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val intent = Intent()
                        intent.putExtra(
                            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker",
                            true
                        )
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            },
            null
        )
        dialog.show()
        AccessibilityUtil.addContentDescToAlertDialog(
            dialog,
            cancelPopup?.positiveButtonADA,
            cancelPopup?.negativeButtonADA
        )
    }

    /**
     * The positive button records analytics, then either returns chooseAnotherTime=true to the
     * caller or reopens slotting with clinicianInfo. This path has no confidential substitution.
     */
    private fun showErrorPopup(title: String, message: String, positiveButton: String, adaTitle: String?) {
        val errorDialog = DialogUtils.createAlertDialog(
            this,
            title,
            message,
            positiveButton,
            null,
            null,
            { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        enterpriseBookingReviewAndBookViewModel.onChooseAnotherTimeClickAnalytics()
                        when {
                            (showSlottingPage) -> {
                                val intent = Intent()
                                intent.putExtra(
                                    "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.chooseAnotherTime",
                                    true
                                )
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }

                            else -> {
                                navigateToAppointmentSlotting(clinicianInfo)
                            }
                        }
                    }
                }
            },
            null
        )
        // Runs once the dialog is shown, when its views exist. If the title view is found, it
        // allows up to 5 lines and reads adaTitle to accessibility services.
        errorDialog.setOnShowListener {
            val textView = errorDialog.findViewById<TextView>(BiometricR.id.alertTitle)

            if (textView != null) {
                textView.maxLines = 5
                textView.contentDescription = adaTitle
            }
        }
        errorDialog.show()
    }

    /**
     * A plain platform dialog. The button cancels it and nothing else happens; the ViewModel is
     * not told.
     */
    private fun showErrorDialog(title: String, message: String, positiveButton: String) {
        android.app.AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { dialog, _ ->
                dialog.cancel()
            }
            .create().show()
    }

    /**
     * Uses fixed no-connection strings and the mild-blue color. The null argument is passed
     * through to DialogUtils.showErrorDialog.
     */
    private fun showNetworkError() {
        DialogUtils.showErrorDialog(
            this,
            getString(NetworkR.string.http_no_internet_connection),
            getString(CommonsR.string.error_please_check_network),
            getString(WidgetR.string.kill_switch_ok),
            null,
            ContextCompat.getColor(this, CoreR.color.blue_mild_kp)
        )
    }

    /**
     * Prepares the confirmation hand-off. It builds the reminder text, starts a geocode lookup for
     * the zip, hides the keyboard, and swaps the form for the footer. It then waits 2000 ms before
     * navigating.
     */
    private fun proceedToConfirmation(
        appointmentData: AppointmentData,
        proxyName: String?,
        additionalComments: String,
        patientInstructions: String,
        address: String,
        zipCode: String?,
        resource: Pair<TextResource, String>?,
        confirmationData: AppointmentConfirmationData,
        isConfidentialFlow: Boolean?,
        confidentialTitle: String?,
        confidentialDesc: String?,
        confidentialAdaLabel: String?
    ) {
        var appointmentReminderTxt = ""
        // With a resource, the placeholder is removed and the second part is appended. For
        // example, "sent to {phone_or_email}" with second "ABC" becomes "sent to ABC". Without a
        // resource the text stays empty.
        when {
            (resource != null) -> {
                appointmentReminderTxt =
                    resource.first.asString(reviewAndBookbinding.root.resources)
                        .replace(
                            "{phone_or_email}",
                            ""
                        ) + resource.second
            }

            else -> Unit
        }
        // The region code is needed alongside the postal code for the lat/long lookup.
        val regionCode = kpSessionManager.getLoggedInUserRegion().kpRegionCode
        val postalCode = zipCode
        // Only a non-null, non-blank zip starts the lookup. Navigation continues either way.
        if (!postalCode.isKpBlank() && postalCode != null) {
            enterpriseBookingReviewAndBookViewModel.getLatLongFromPostalCode(postalCode, regionCode)
        }
        currentFocus?.let {
            it.hideKeyBoard(this)
        }
        // Hides the main content and shows the footer, then moves accessibility focus to its title
        // for the delay before navigation.
        reviewAndBookbinding.group.visibility = View.GONE
        reviewAndBookbinding.footerBinding.rootLayout.visibility = View.VISIBLE
        reviewAndBookbinding.footerBinding.titleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        reviewAndBookbinding.footerBinding.titleText.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            null
        )

        // Read from the launch intent, not from the event, and false when absent.
        val isRescheduleFlow = intent.getBooleanExtra("isRescheduleFlow", false)
        // Handler() binds to the current thread's Looper, which is the main thread here, and the
        // navigation runs 2000 ms later.
        Handler().postDelayed({
            navigateToConfirmation(
                appointmentData,
                proxyName,
                additionalComments,
                patientInstructions,
                address,
                appointmentReminderTxt,
                postalCode,
                confirmationData,
                isRescheduleFlow,
                isConfidentialFlow,
                confidentialTitle,
                confidentialDesc,
                confidentialAdaLabel
            )
        }, 2000L)
    }

    /**
     * Launches confirmation with request code 241, so its result reaches the
     * dismissConfirmationPage branch of onActivityResult. The phoneNum parameter receives the
     * reminder text built by proceedToConfirmation.
     */
    private fun navigateToConfirmation(
        appointmentData: AppointmentData,
        proxyName: String?,
        additionalComments: String,
        patientInstructions: String,
        address: String,
        phoneNum: String,
        zipCode: String?,
        confirmationData: AppointmentConfirmationData,
        isRescheduleFlow: Boolean?,
        isConfidentialFlow: Boolean?,
        confidentialTitle: String?,
        confidentialDesc: String?,
        confidentialAdaLabel: String?
    ) {
        navigator.performNavigation(
            this,
            NavigationDestination.BalanceDestination.LaunchAppointmentConfirmationPageActivity(
                appointmentData,
                proxyName,
                additionalComments,
                patientInstructions,
                address,
                phoneNum,
                zipCode,
                confirmationData,
                isRescheduleFlow,
                isConfidentialFlow,
                confidentialTitle,
                confidentialDesc,
                confidentialAdaLabel
            ),
            241
        )
    }

    /**
     * Forwards the launch extras the slotting screen needs, together with the given appointment.
     * It launches with request code 240, so the returned selection comes back through
     * onActivityResult.
     */
    private fun navigateToAppointmentSlotting(clinicianInfo: AppointmentData?) {
        val bundle = intent.extras
        val proxyId = bundle?.getString("proxyId")
        val facilityData = bundle?.getParcelable<PtPrimaryFacilityData>("PtPrimaryFacilityPage")
        val isConfidentialFlow = intent.extras?.getBoolean("ARG_CONFIDENTIAL_FLOW")
        // Defaults to false when the extras or the key are missing. isConfidentialFlow, by
        // contrast, stays null when the extras are null.
        val isSoonestAppointment = intent.extras?.getBoolean("isBookSoonestAvailableAppointment") ?: false
        val clinicians = intent.extras?.getString("AvailableClinicians")
        val oldAppointmentData = intent.getParcelableExtra<OldAppointmentData>("oldAppointmentData")
        navigator.performNavigation(
            this,
            BalanceDestination.LaunchAppointmentSlotting(
                clinicianInfo,
                isSoonestAppointment,
                true,
                proxyId,
                null,
                patientAge,
                clinicians,
                isFromHomeSlottingPage,
                facilityData,
                false,
                oldAppointmentData,
                isConfidentialFlow
            ),
            240
        )
    }

    /**
     * Called from onCreate and after a new slotting selection. It never prompts for permission;
     * requestLocationPermission does that.
     */
    fun startLocationIfPermitted() {
        if (locationProvider.hasForegroundLocationPermission()) {
            startLocationTracking()
        }
    }

    /**
     * Each start ends after the first callback, because locationCallback stops tracking when it
     * receives a location.
     */
    private fun startLocationTracking() {
        locationProvider.startTrackingLocation(
            locationCallback,
            20000L,
            5000L,
            100
        )
    }

    /**
     * Refreshes the row at position 1 only if it is an AppointmentDetailsItemState with location
     * permission and a non-empty distance. get(1) needs at least two items when the list is
     * non-null.
     */
    private fun updateLocationItem(it: EnterpriseBookingReviewAndBookViewState) {
        val index = if (it.reviewAndItems?.get(1) is AppointmentDetailsItemState && ((it.reviewAndItems[1] as AppointmentDetailsItemState).isLocationPermissionProvided &&
                    (it.reviewAndItems[1] as AppointmentDetailsItemState).locationDistance.isNotEmpty())
        ) {
            // indexOf gives the first item equal to element 1, so this is 1 unless an equal item
            // sits at position 0.
            it.reviewAndItems.indexOf(it.reviewAndItems[1])
        } else {
            null
        }
        index?.let { enterpriseReviewAndBookAdapter.notifyItemChanged(it) }
    }

    /**
     * If permission is missing, it asks for both fine and coarse location with request code 242.
     * If permission is already granted, it starts tracking at once.
     */
    fun requestLocationPermission() {
        if (!locationProvider.hasForegroundLocationPermission())
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 242
            )
        else startLocationTracking()
    }


    /**
     * Starts tracking only for request code 242 when the first result, fine location by the order
     * of the request array, is granted. An empty grantResults array does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 242
            && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startLocationTracking()
        }
    }

    /**
     * Runs on every state emission that carries AEM content. A View keeps a single click listener,
     * so the second call replaces the first, and a tap calls onCancelCta, which leads to a
     * CancelAppointmentEvent dialog.
     */
    private fun bindClickListeners(aemPage: EnterpriseAemPage) {
        reviewAndBookbinding.headerBinding.cancelButton.setOnClickListener { finish() }
        reviewAndBookbinding.headerBinding.cancelButton.setOnClickListener {
            enterpriseBookingReviewAndBookViewModel.onCancelCta()
        }
    }

    /**
     * Acts as the navigator's launcher for LaunchAppointmentReview. It copies each key field into
     * an extra under the exact names that onCreate, getProxyId, showEditPopup and
     * navigateToAppointmentSlotting read back.
     */
    companion object : NavigationLauncher<LaunchAppointmentReview> {
        @JvmField
        var isVisible = false

        override fun navigate(context: FragmentActivity, key: LaunchAppointmentReview, integer: Int?) {
            val intent = Intent(context, EnterpriseBookingReviewAndBookActivity::class.java)
            intent.putExtra("showSlottingPage", key.showSlottingPage)
            intent.putExtra("isFromHomePage", key.isFromHomePage)
            intent.putExtra("IsFromHomeSlottingPage", key.isFromHomeSlottingPage)
            intent.putExtra("proxyIndex", key.proxyIndex)
            // The appointment is stored under "clinicianInfo", the same key onActivityResult
            // overwrites before recreate.
            intent.putExtra("clinicianInfo", key.appointmentData)
            intent.putExtra("proxyId", key.proxyId)
            intent.putExtra("patientAge", key.patientAge)
            intent.putExtra("isRescheduleFlow", key.isRescheduleFlow)
            intent.putExtra("oldAppointmentData", key.oldAppointmentData)
            intent.putExtra("PtPrimaryFacilityPage", key.ptPrimaryFacilityData)
            intent.putExtra("isBookSoonestAvailableAppointment", key.isBookSoonestAvailableAppointment)
            intent.putExtra("ARG_IS_APPOINTMENT_CONFIDENTIAL", key.isAppointmentConfidential)
            intent.putExtra("ARG_CONFIDENTIAL_FLOW", key.isConfidentialFlow)
            intent.putExtra("AvailableClinicians", key.availableClinicians)
            intent.putExtra("currentAppointmentData", key.currentAppointmentData)
            // The integer is passed as the request code; startForResultIfPossible decides how the
            // activity is started.
            context.startForResultIfPossible(intent, integer)
        }
    }
}
