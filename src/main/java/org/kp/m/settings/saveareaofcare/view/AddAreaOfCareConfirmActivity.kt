/*
 * An activity that confirms a chosen area of care. It gets the choice as three intent extras
 * written by its companion launcher and hands them to AddAreaOfCareConfirmViewModel. It then
 * follows the view model: view state turns the blocking busy screen on or off, and one-shot events
 * either leave the screen open after an error or navigate to the refresh, error or success
 * destination and finish. In onCreate, injection and view model creation must happen before
 * super.onCreate and layout setup.
 */
package org.kp.m.settings.saveareaofcare.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.AreaOfCareConfirmScreenBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel
import org.kp.m.settings.saveareaofcare.viewmodel.SaveAreaOfCareEvent
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Confirms adding the area of care chosen on the add screen (written from its callers: the settings
 * component injects it, the navigation module opens it for AreaOfCareAction). The layout's buttons
 * call [AddAreaOfCareConfirmViewModel] through the binding; this screen passes on the choice and
 * carries out the save's outcome.
 */
class AddAreaOfCareConfirmActivity : SettingsBaseActivity(), ViewBindingInflater {

    /**
     * Built lazily, when onCreate calls inject on it, from the core, navigation and MyChart
     * components of the running application.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    /**
     * Acts as the launcher for AreaOfCareAction: navigate copies the action's selected area,
     * region code and KPWA flag into extras under these keys, and onCreate reads them back by the
     * same keys.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.AreaOfCareAction> {
        private const val SELECTED_AREA_OF_CARE = "SELECTED_AREA_OF_CARE"
        private const val SELECTED_REGION_CODE = "SELECTED_REGION_CODE"
        private const val IS_KPWA_SELECTED = "IS_KPWA_SELECTED"

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.AreaOfCareAction,
            requestCode: Int?
        ) {
            context.startActivity(Intent(context, AddAreaOfCareConfirmActivity::class.java).apply {
                putExtra(SELECTED_AREA_OF_CARE, key.selectedAreaOfCare)
                putExtra(SELECTED_REGION_CODE, key.regionCode)
                putExtra(IS_KPWA_SELECTED, key.isKPWASelected)
            })
        }
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    private lateinit var viewModel: AddAreaOfCareConfirmViewModel
    private lateinit var binding: AreaOfCareConfirmScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because viewModelFactory is lateinit and the next line reads it;
        // reading it before injection throws UninitializedPropertyAccessException.
        settingsComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[AddAreaOfCareConfirmViewModel::class.java]
        super.onCreate(savedInstanceState)
        setContentView(org.kp.m.settings.R.layout.activity_area_of_care_confirm_screen)
        // Absent extras fall back to 0 for the area, an empty region code and false for KPWA, so
        // the view model always gets non-null values.
        viewModel.updateBundleToViewState(
            intent.getIntExtra(SELECTED_AREA_OF_CARE, 0),
            intent.getStringExtra(SELECTED_REGION_CODE).orEmpty(),
            intent.getBooleanExtra(IS_KPWA_SELECTED, false)
        )
        supportActionBar?.hide()
        // binding is lateinit and is only assigned in setupBinding, so setupBinding must have run
        // before this line or the access throws.
        setSupportActionBar(binding.toolbar)
        observeViewModel()
        appFlow.recordFlow("ConfirmAddAreaOfCare", "ConfirmAddAreaOfCare", "OnCreate called")
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = AreaOfCareConfirmScreenBinding.inflate(layoutInflater, rootViewGroup, attachToRoot).apply {
            // Reads viewModel, which is only assigned in onCreate, so this must run after that
            // assignment; the buttons in the layout reach the view model through this binding.
            setViewModel(this@AddAreaOfCareConfirmActivity.viewModel)
            lifecycleOwner = this@AddAreaOfCareConfirmActivity
        }
    }

    private fun observeViewModel() {
        // Each state emission either shows the busy screen on this activity or hides it, depending
        // only on showBlockingProgress.
        viewModel.viewState.observe(this) { state ->
            if (state.showBlockingProgress) ProgressDialogHandler.showBusyScreen(this)
            else ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        }
        viewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let { handleEvent(it) }
        }
    }

    private fun handleEvent(event: SaveAreaOfCareEvent) {
        when (event) {
            is SaveAreaOfCareEvent.ChooseDifferentAreaOfCare -> {
                // Requests the Refresh destination and then closes this screen.
                navigator.performNavigation(this, NavigationDestination.ScreenAction.Refresh)
                finish()
            }
            is SaveAreaOfCareEvent.ShowErrorScreen -> {
                // Passes an empty first argument, the event's error type and its selected area to
                // the error screen, then closes this screen.
                navigator.performNavigation(
                    this,
                    NavigationDestination.ScreenAction.ErrorScreen("", event.errorType, event.selectedAreaOfCare)
                )
                finish()
            }
            is SaveAreaOfCareEvent.NoInternetError, is SaveAreaOfCareEvent.GenericError -> {
                // On these errors the screen stays open, and both the inline progress bar and the
                // busy screen are cleared.
                binding.progressBar.visibility = View.GONE
                ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            }
            is SaveAreaOfCareEvent.OnSuccessUpdate -> {
                // Records the flow step before navigating with the event's region name, MRN code
                // and KPWA flag, then closes this screen.
                appFlow.recordFlow("ConfirmAddAreaOfCare", "InstantMRNSuccess", "Navigate to InstantMRNSuccess")
                navigator.performNavigation(
                    this,
                    NavigationDestination.ScreenAction.InstantMRNSuccess(event.regionName, event.mrnCode, event.isKpwaSelected)
                )
                finish()
            }
        }
    }
}
