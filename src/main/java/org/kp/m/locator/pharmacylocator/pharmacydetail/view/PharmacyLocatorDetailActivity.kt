/*
 * Shows one pharmacy's details as a list of sections and can return the user's pick to the screen
 * that opened it. Callers launch it through the companion navigate, which packs the facility and
 * display texts into extras. onCreate then injects dependencies, gets the view model, inflates the
 * layout, wires the list and toolbar, and only then starts observing. View state drives the
 * progress indicator, title and section list, while one-time view events open maps, confirm a
 * call, flag a default pharmacy or finish with a result. The order in onCreate matters because the
 * factory, binding, view model and adapter are lateinit and are read by the later steps.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.MediaStoreUtil
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.databinding.AbstractPharmacyDetailBinding
import org.kp.m.locator.di.LocatorComponents
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewEvent
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyLocatorDetailViewState
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible

class PharmacyLocatorDetailActivity : AppBaseActivity() {

    /**
     * Filled by locatorComponent.inject in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigationComponent: Navigator

    private lateinit var activityBinding: AbstractPharmacyDetailBinding
    private lateinit var pharmacyLocatorDetailViewModel: PharmacyDetailViewModel

    // Opens the pharmacy detail screen for a result.
    companion object : NavigationLauncher<NavigationDestination.InsuranceDestination.LaunchNewPharmacyDetail> {
        /**
         * The extra keys written here are the ones observeViewModel reads back, so the two must
         * change together. department must be a Serializable FacilityDetails.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.InsuranceDestination.LaunchNewPharmacyDetail,
            resultCode: Int?
        ) {
            val i = Intent(context, PharmacyLocatorDetailActivity::class.java).apply {
                putExtra("department", key.department)
                putExtra("isShowSelectOption", key.isShowSelectPharmacy)
                putExtra("disclaimerText", key.spduTimeDisclaimerText)
                putExtra("selectPharmacyText", key.pickupPharmacyButtonText)
                // If an instance of this activity is already in the task, the activities above it
                // are cleared.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startForResultIfPossible(i, resultCode)
        }
    }
    /**
     * Built on first access from the application-context core and navigation components. That
     * first access is the inject call in onCreate.
     */
    private val locatorComponent by lazy {

        LocatorComponents.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this.applicationContext))
            .build()
    }

    private fun observeViewModel() {

        // Each state replaces the whole section list. This uses the adapter, so setupViews must
        // have run first.
        val observeViewStateAction = { viewState: PharmacyLocatorDetailViewState ->
            updateProgressIndicator(viewState.isLoading)
            activityBinding.toolbar.title = viewState.screenTitle
            pharmacyDetailSectionListAdapter.submitList(viewState.sectionList)
        }
        pharmacyLocatorDetailViewModel.viewState.observe(
            this,
            Observer(observeViewStateAction)
        )

        val observeViewEventsAction = { event: SingleEvent<PharmacyDetailViewEvent> ->
            event.contentIfNotHandled?.let { pendingEvent ->
                when (pendingEvent) {
                    is PharmacyDetailViewEvent.OpenDefaultMapApplication -> openMapsApp(
                        pendingEvent.facilityLocationUri
                    )
                    is PharmacyDetailViewEvent.PhoneCallDialog -> showCallConfirmation(pendingEvent.phoneNumber)
                    is PharmacyDetailViewEvent.SetResultAndSelectPharmacy -> {

                        // These keys are the contract with the caller that started this screen for
                        // a result. Setting RESULT_OK and then calling finish hands them back and
                        // closes the detail screen.
                        val dataIntent = Intent().apply {
                            putExtra("departmentId", pendingEvent.deptId)
                            putExtra("department", pendingEvent.department)
                            putExtra(
                                "isSameDayPickupEligible",
                                pendingEvent.isSameDayPickupEligible
                            )
                            putExtra("startTime", pendingEvent.mStartTime)
                            putExtra("endTime", pendingEvent.mEndTime)
                            putExtra("timeZone", pendingEvent.mTimeZoneCode)
                        }

                        setResult(RESULT_OK, dataIntent)
                        finish()
                    }
                    is PharmacyDetailViewEvent.DefaultPharmacySetEvent -> {
                        // This marks the activity's own launch intent. onBackButtonClicked returns
                        // that intent with RESULT_CANCELED, so the caller still sees the flag
                        // after a toolbar back.
                        intent.putExtra("defaultPharmacy", true)
                    }
                    is PharmacyDetailViewEvent.ShowSystemErrorDialog -> {
                        DialogUtils.showErrorDialog(this, pendingEvent.finishActivityOnPositiveButtonClick)
                    }
                }
            }
        }
        pharmacyLocatorDetailViewModel.viewEvents.observe(
            this,
            Observer<SingleEvent<PharmacyDetailViewEvent>> { observeViewEventsAction(it) }
        )

        // The fetch runs only after both observers are registered. Without a department extra no
        // fetch happens, and a value that is not a FacilityDetails makes the cast throw. Missing
        // texts fall back to empty strings and a missing flag to false.
        intent.getSerializableExtra("department")?.let {
            val location = it as FacilityDetails
            val showSelectOption = intent.getBooleanExtra("isShowSelectOption", false)
            val disclaimerText = intent.getStringExtra("disclaimerText") ?: ""
            val selectPharmacyText =
                intent.getStringExtra("selectPharmacyText") ?: ""
            pharmacyLocatorDetailViewModel.fetchAEMContentForLocatorDetails(
                this,
                location,
                showSelectOption,
                disclaimerText,
                selectPharmacyText
            )
        }
    }

    private lateinit var pharmacyDetailSectionListAdapter: PharmacyDetailAdapter

    private fun setupViews() {

        activityBinding.lifecycleOwner = this
        activityBinding.setViewModel(pharmacyLocatorDetailViewModel)

        pharmacyDetailSectionListAdapter =
            PharmacyDetailAdapter(pharmacyLocatorDetailViewModel)

        with(activityBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@PharmacyLocatorDetailActivity)
            // A null animator turns off item animations when a submitted list changes rows.
            itemAnimator = null
            adapter = pharmacyDetailSectionListAdapter
        }

        activityBinding.toolbar.run {
            setNavigationContentDescription(context.getString(R.string.back))
            setNavigationOnClickListener {
                onBackButtonClicked()
            }
        }

    }

    private fun onBackButtonClicked() {
        // The result is set before back is dispatched, so it is in place when the activity
        // finishes.
        setResult(Activity.RESULT_CANCELED, intent)
        onBackPressedDispatcher.onBackPressed()
    }

    fun openMapsApp(mapLocation: Uri) {
        // When this check fails the method returns without opening anything and gives the user no
        // feedback.
        if (MediaStoreUtil.isMapOrWazeInstalledAndEnabled(this)) {
            val intent = Intent(Intent.ACTION_VIEW, mapLocation)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
        }
    }

    private fun dialPhoneNumber(phoneNumber: String) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        dialIntent.data = Uri.parse("tel:$phoneNumber")
        startActivity(dialIntent)
    }

    /**
     * Reached from a PhoneCallDialog event. The number itself is the dialog message, and only the
     * positive button dials it.
     */
    private fun showCallConfirmation(phoneNumber: String) {

        val builder = AlertDialog.Builder(this)
        builder.setMessage(phoneNumber)
            .setPositiveButton(resources.getString(R.string.dialog_call)) { _,_ ->
                dialPhoneNumber(phoneNumber)
            }
            .setNegativeButton(getString(android.R.string.cancel)) { dialog,_ ->
                dialog.dismiss()
            }

        // Create the AlertDialog object
        val dialog: Dialog = builder.create()
        // Touches outside the dialog do not dismiss it, so the user picks Call or Cancel. The back
        // key can still cancel it, since the dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the ViewModelProvider call on the next line reads
        // viewModelFactory.
        locatorComponent.inject(this)
        pharmacyLocatorDetailViewModel = ViewModelProvider(this, viewModelFactory)
            .get(PharmacyDetailViewModel::class.java)

        // setContentView both sets the layout and returns its binding, which setupViews and the
        // state observer then use.
        activityBinding = DataBindingUtil.setContentView(
            this, org.kp.m.locator.R.layout.activity_new_pharmacy_detail
        )

        setupViews()
        // Observing comes after setupViews because the state observer submits lists to the adapter
        // created there.
        observeViewModel()
    }
}
