/*
 * Shows the success screen for a newly issued instant medical record number. onCreate injects
 * dependencies, gets the view model and calls setupViews, which reads a string resource id, an MRN
 * code and a KPWA flag from the launching intent, formats them into display texts and hands them
 * to the view model to build the section list. Observed view state feeds those sections to the
 * adapter, and observed view events either open a URL or leave the screen. The Continue button,
 * system back and the toolbar close icon all end in navigateToAreaOfCare.
 */
package org.kp.m.settings.instantmrnsuccess.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.configuration.BuildConfiguration
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.settings.R
import org.kp.m.settings.databinding.ActivityInstantMrnSuccessBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewEvent
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewState
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent

class InstantMRNSuccessActivity : BaseActivity(), ViewBindingInflater {
    lateinit var configuration: BuildConfiguration

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var instantMRNSuccessViewModel: InstantMRNSuccessViewModel

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    private lateinit var instantMRNsuccessAdapter: InstantMRNSuccessAdapter
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Built lazily on first access, which is the inject call in onCreate; it needs the application
     * context, so it cannot be touched before the activity is attached.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instant_mrn_success)
        // Must run before the ViewModelProvider call, because viewModelFactory is lateinit and is
        // only set by this injection.
        settingsComponent.inject(this)

        instantMRNSuccessViewModel = ViewModelProvider(this, viewModelFactory)
            .get(InstantMRNSuccessViewModel::class.java)

        // setupViews assigns the lateinit adapter, and renderViewState depends on it, so this call
        // comes before the observers are registered.
        setupViews()
        observeViewModel()
        supportActionBar?.setHomeActionContentDescription(resources.getString(R.string.add_an_area_of_care_title))
        supportActionBar?.title = resources.getString(R.string.add_an_area_of_care_title)
        supportActionBar?.setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue)
        // Runs after the call above, so the home action's content description ends up as the close
        // string, matching the close icon.
        supportActionBar?.setHomeActionContentDescription(org.kp.m.commons.R.string.close)
        appFlow.recordFlow("InstantMRNSuccess", "InstantMRNSuccess", "OnCreate called")
        // Routing the close icon through onBackPressed gives the close icon and system back a
        // single exit path.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupViews() {
        // Reads the binding that setupBinding inflates, so the binding must already exist when
        // onCreate reaches this point.
        activityInstantMrnSuccessBinding.setViewModel(instantMRNSuccessViewModel)
        activityInstantMrnSuccessBinding.lifecycleOwner = this
        // This value is passed to getString as a resource id, so it must be a valid string
        // resource; when the extra is missing it falls back to 0.
        val selectedAreaOfCode = intent?.getIntExtra(SELECTED_AREA_OF_CODE, 0)?: 0
        val newInstantMrnCode = intent?.getStringExtra(NEW_INSTANT_MRN_CODE)?: ""
        // The region text and the success text each take the area-of-care name as their format
        // argument; the MRN text takes the raw code.
        val regionString = String.format(getString(R.string.your_region), getString(selectedAreaOfCode))
        val successString = String.format(getString(R.string.success_text), getString(selectedAreaOfCode))
        val mrnString = String.format(getString(R.string.medical_record_number), newInstantMrnCode)
        val isKpwaSelected = intent?.getBooleanExtra(IS_KPWA_SELECTED, false) ?: false

        instantMRNSuccessViewModel.addSectionsToList(regionString, successString,
            mrnString, isKpwaSelected)
        activityInstantMrnSuccessBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        instantMRNsuccessAdapter = InstantMRNSuccessAdapter(instantMRNSuccessViewModel)
        // The ids come from getItemId, which returns the item's position, so an id follows the row
        // slot and not the section content.
        instantMRNsuccessAdapter.setHasStableIds(true)
        activityInstantMrnSuccessBinding.recyclerView.itemAnimator = null
        activityInstantMrnSuccessBinding.recyclerView.adapter = instantMRNsuccessAdapter

        // Called after the adapter is attached, with header index arguments of 0.
        AccessibilityUtils.modifyRecyclerviewHeaderText(this, activityInstantMrnSuccessBinding.recyclerView,0,0, false)
    }

    private fun observeViewModel() {
        instantMRNSuccessViewModel.viewState.observe(this) {
            renderViewState(it)
        }

        instantMRNSuccessViewModel.viewEvents.observe(this) {
            // contentIfNotHandled hands out each event's content once, so an event that is
            // delivered again returns null and is ignored.
            it.contentIfNotHandled?.let(::handleViewEvent)
        }
    }

    private fun handleViewEvent(event: InstantMRNSuccessViewEvent) {
        when (event) {
            is InstantMRNSuccessViewEvent.HelpSectionClicked -> openUrl(event.url)
            is InstantMRNSuccessViewEvent.ContinueButtonClicked -> navigateToAreaOfCare()
            is InstantMRNSuccessViewEvent.KpwaLinkClicked -> openUrl(event.url)
        }
    }

    private fun navigateToAreaOfCare() {
        appFlow.recordFlow("InstantMRNSuccess", "AreaOfCare", "Navigate to AreaOfCare")
        // Navigates to RetryAction and then finishes, so this screen is removed from the back
        // stack.
        navigator.performNavigation(this,
            NavigationDestination.ScreenAction.RetryAction)
        finish()
    }

    private fun openUrl(url: String) {
        // Uri.parse does not validate the string; a URL that no installed app can open is caught
        // below and logged, and the user stays on this screen.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            kaiserDeviceLog.e(LOG_TAG, "No activity found")
        }
    }

    // Back leads to the area of care screen rather than the previous one
    override fun onBackPressed() {
        navigateToAreaOfCare()
    }

    private fun renderViewState(state: InstantMRNSuccessViewState) {
        // ListAdapter diffs the new list against the current one off the main thread before it
        // updates the rows.
        instantMRNsuccessAdapter.submitList(state.sections)
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        activityInstantMrnSuccessBinding = ActivityInstantMrnSuccessBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    private lateinit var activityInstantMrnSuccessBinding: ActivityInstantMrnSuccessBinding

    /**
     * Launches this screen for the InstantMRNSuccess destination. requestCode is ignored and the
     * activity is started with startActivity, not for a result.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.InstantMRNSuccess> {
        const val LOG_TAG = "Settings:InstantSuccessActivity"
        const val SELECTED_AREA_OF_CODE = "SELECTED_AREA_OF_CODE"
        const val NEW_INSTANT_MRN_CODE = "NEW_INSTANT_MRN_CODE"
        const val IS_KPWA_SELECTED = "IS_KPWA_SELECTED"

        override fun navigate(context: FragmentActivity,
                              key: NavigationDestination.ScreenAction.InstantMRNSuccess,
                              requestCode: Int?) {

            val intent = Intent(context, InstantMRNSuccessActivity::class.java)
            // These keys must match the reads in setupViews. The area value is read back with
            // getIntExtra, which returns its default when the stored extra is not an Int.
            intent.putExtra(SELECTED_AREA_OF_CODE, key.selectedAreaOfCare)
            intent.putExtra(NEW_INSTANT_MRN_CODE, key.instantMrnCode)
            intent.putExtra(IS_KPWA_SELECTED, key.isKPWASelected)

            context.startActivity(intent)

        }
    }

}
