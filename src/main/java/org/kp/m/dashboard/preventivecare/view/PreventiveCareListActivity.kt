/*
 * Shows a person's preventive care gaps in a list and turns user actions into dialogs or
 * navigation. onCreate injects dependencies, gets PreventiveCareViewModel, inflates the layout,
 * builds the adapter and attaches observers, and only then asks the view model to load. Each view
 * state carries a loading flag and the section list, which go to the progress indicator and the
 * adapter. One-shot events from viewEvents show or dismiss a proxy picker, open a phone call
 * dialog or hand a destination to the navigator. The companion object is the launcher that starts
 * this screen with a relationship id as an extra.
 */
package org.kp.m.dashboard.preventivecare.view

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.app.R
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapDetail
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareEvent
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSectionViewState
import org.kp.m.dashboard.view.DashboardDialogs
import org.kp.m.databinding.PreventiveCareLayoutBinding
import org.kp.app.AppComponentProvider.Companion.getAppComponent
import org.kp.m.getadvice.buildIntentForMedicalEmergency
import org.kp.app.navigation.NavigationDestination.AccountCommand
import org.kp.app.navigation.NavigationDestination.AccountDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator

/**
 * This activity is responsible to display list of Preventive Care Gaps.
 */
class PreventiveCareListActivity : AppBaseActivity() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var binding: PreventiveCareLayoutBinding
    private lateinit var preventiveCareViewModel: PreventiveCareViewModel
    private lateinit var preventiveCareGapsAdapter: PreventiveCareGapsAdapter
    /**
     * One dialog instance is reused. It is shown on LaunchProxyPicker and dismissed on proxy
     * selection or NoOpEvent.
     */
    private lateinit var proxyPicker: PreventiveCareProxyPickerDialog
    /**
     * Relationship id put in by the companion launcher; it is an empty string when the extra is
     * absent.
     */
    private var selectedProxy: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because viewModelFactory is read a few lines below to build the
        // view model.
        getAppComponent(applicationContext).inject(this)
        super.onCreate(savedInstanceState)
        selectedProxy = intent.getStringExtra("selectedProxy").orEmpty()
        preventiveCareViewModel = ViewModelProvider(this, viewModelFactory)[PreventiveCareViewModel::class.java]
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_preventive_care_section_list
        )
        proxyPicker = PreventiveCareProxyPickerDialog()
        // setupRecyclerView must run before observeViewState. The observer submits lists to
        // preventiveCareGapsAdapter, a lateinit that throws if it is read before it is assigned.
        setupRecyclerView()
        observeViewState()
        setupToolbar()
        // Loading starts only after the adapter, observers and toolbar are in place.
        preventiveCareViewModel.initData()
    }

    private fun observeViewState() {
        preventiveCareViewModel.viewState.observe(this, Observer { state ->
            val viewState = state as PreventiveCareSectionViewState
            updateProgressIndicator(viewState.isLoading)
            // ListAdapter diffs the new list against the current one off the main thread and
            // updates only the rows that changed.
            preventiveCareGapsAdapter.submitList(viewState.sectionList)
            binding.setViewModel(preventiveCareViewModel)
            preventiveCareViewModel.viewEvents.observe(this, Observer { event ->
                (event.contentIfNotHandled as PreventiveCareEvent?)?.run {
                    when (this) {
                        is PreventiveCareEvent.LaunchProxyPicker -> proxyPicker.show(
                            supportFragmentManager,
                            PreventiveCareListActivity::class.java.simpleName
                        )
                        is PreventiveCareEvent.GetSelectedPreventiveCareProxyUser -> {
                            // After a proxy is selected, the picker closes and initData runs again
                            // so the list reloads.
                            proxyPicker.dismiss()
                            preventiveCareViewModel.initData()
                        }
                        is PreventiveCareEvent.LaunchMedicalRecordImmunisationItemDetail -> navigateToProxyRecord(
                            this.proxy.proxyId,
                            this.proxy.relationshipId
                        )
                        is PreventiveCareEvent.LaunchMedicalRecordImmunisationNewItemDetail -> navigateToRelationshipScreen(
                            this.proxy.proxyId,
                            this.proxy.relationshipId
                        )
                        is PreventiveCareEvent.LaunchScheduleAnAppointmentWebView -> navigateToRelationship(this.relId)
                        is PreventiveCareEvent.LaunchMedicalRecordItemDetail -> navigateToRelationshipDetails(this.proxy.relationshipId)
                        is PreventiveCareEvent.LaunchPreventiveDestinationScreen -> launchGenericWebView(
                            this.url, this.webviewTitle
                        )
                        is PreventiveCareEvent.LaunchMedicalRecordTestResultDetail -> navigateToProxyProfile(
                            this.proxy.relationshipId, this.proxy.name, this.deploymentDescriptor
                        )
                        is PreventiveCareEvent.LaunchMedicalRecordQuestionnairesItemDetail -> navigateToProxyDetail(
                            this.relationshipId,
                            this.title
                        )

                        is PreventiveCareEvent.LaunchCallEvent -> showPhoneCallDialog(this.phoneNumber, this.preventiveCareGapDetail)

                        // NoOpEvent performs no navigation; it only dismisses the proxy picker.
                        PreventiveCareEvent.NoOpEvent -> proxyPicker.dismiss()
                    }.exhaustive
                }
            })
        })
    }

    private fun showPhoneCallDialog(phoneNumber: String, preventiveCareGapDetail: PreventiveCareGapDetail) {
        // Both dialog callbacks report the same gap detail and number to the view model, with the
        // action label "Call" or "Cancel". Only the confirm callback goes on to start the intent
        // that buildIntentForMedicalEmergency builds for that number.
        DashboardDialogs.buildPhoneCallDialogCallBack(
            this,
            phoneNumber,
            {
                preventiveCareViewModel.handelPreventiveCareGapsAnalyticsNative(
                    preventiveCareGapDetail, "Call", phoneNumber
                )
                startActivity(buildIntentForMedicalEmergency(phoneNumber))
            },
            {
                preventiveCareViewModel.handelPreventiveCareGapsAnalyticsNative(
                    preventiveCareGapDetail, "Cancel", phoneNumber
                )
            }
        )
    }

    /**
     * Each navigate helper hands one destination to the injected navigator, with this activity as
     * the context. The argument values pass through unchanged, in the order received.
     */
    private fun navigateToProxyRecord(relationshipId: String, proxyId: String) {
        navigator.performNavigation(
            this,
            NavigationDestination.AccountDestination.LaunchImmunizationNewScreen(relationshipId, proxyId)
        )
    }

    private fun navigateToRelationshipScreen(relationshipId: String, proxyId: String) {
        navigator.performNavigation(
            this,
            NavigationDestination.AccountDestination.LaunchImmunizationsScreen(relationshipId, proxyId)
        )
    }

    private fun navigateToRelationship(caregiverId: String) {
        navigator.performNavigation(
            this,
            AccountCommand.LaunchMakeAnAppointmentWebview(caregiverId)
        )
    }

    private fun navigateToRelationshipDetails(medicalRecord: String) {
        navigator.performNavigation(
            this,
            NavigationDestination.ScreenDestination.LaunchPersonalActionPlanScreen(medicalRecord)
        )
    }

    /**
     * Opens a generic web view with the event's url and title, passing the two boolean flags as
     * fixed values.
     */
    private fun launchGenericWebView(mid: String, screenName: String) {
        navigator.performNavigation(
            this,
            AccountCommand.LaunchGenericWebview(
                mid, screenName, true, false
            )
        )
    }

    private fun navigateToProxyProfile(
        relationshipId: String,
        proxyName: String,
        deploymentDescriptor: String
    ) {
        navigator.performNavigation(
            this,
            NavigationDestination.ScreenDestination.LaunchTestResultsScreen(relationshipId, proxyName, deploymentDescriptor)
        )
    }

    private fun navigateToProxyDetail(relationshipId: String, title: String) {
        navigator.performNavigation(
            this,
            NavigationDestination.ScreenDestination.LaunchQuestionnairesScreen(relationshipId, title)
        )
    }

    private fun setupRecyclerView() {
        // Setting the lifecycle owner lets LiveData used in layout expressions update the views
        // while this activity is active.
        binding.lifecycleOwner = this
        val layoutManager = LinearLayoutManager(this)
        // Rows the adapter creates receive this same view model instance.
        preventiveCareGapsAdapter = PreventiveCareGapsAdapter(preventiveCareViewModel)
        binding.recyclerView.apply {
            adapter = preventiveCareGapsAdapter
            setLayoutManager(layoutManager)
        }
    }

    private fun setupToolbar() {
        // Clearing the state list animator removes the app bar's state-driven elevation animation.
        binding.appBar.stateListAnimator = null

        // Gives the navigation button a spoken label for accessibility services.
        binding.toolbar.navigationContentDescription =
            binding.toolbar.context.getString(org.kp.m.commons.R.string.back)
        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks handle the press
            // before the default behaviour.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The navigator calls this launcher to open the screen. The key's relationshipId is stored
     * under the same "selectedProxy" key that onCreate reads back.
     */
    companion object : NavigationLauncher<NavigationDestination.AccountCommand.PreventiveCareListActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountCommand.PreventiveCareListActivity,
            requestCode: Int?
        ) {
            with(Intent(context, PreventiveCareListActivity::class.java)) {
                putExtra("selectedProxy", key.relationshipId)
                context.startActivity(this)
            }
        }
    }
}
