/*
 * Shows the member's areas of care and acts on what its view model sends back. onCreate injects
 * dependencies, gets the view model, inflates the binding, attaches the list adapter and starts
 * observing. Only then does it ask the view model to update the stored role mapping. State updates
 * drive the progress bar, a blocking busy screen and the list. One-shot actions close the screen,
 * open a browser, scroll the list or hand navigation to the injected navigator. Back presses go to
 * the view model first.
 */
package org.kp.m.settings.areaofcare.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.settings.areaofcare.view.adapter.AreaOfCareAdapter
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewAction
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.AreaOfCareActivityBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.viewmodel.ErrorScreenStates
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The member's areas of care (written from its callers: the settings component injects it, the
 * navigation module opens it for RetryAction). The list, the switch between areas and the add row
 * come from [AreaOfCareViewModel]; this screen shows them and carries out its events.
 */
class AreaOfCareActivity : SettingsBaseActivity(), ViewBindingInflater {

    /**
     * Built on first access, which is the inject call at the top of onCreate. Each activity
     * instance builds its own component from the application's core and navigation components.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    companion object : NavigationLauncher<NavigationDestination.ScreenAction.RetryAction> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.RetryAction,
            requestCode: Int?
        ) {
            // Opens this screen for a result with the caller's request code, which may be null.
            context.startForResultIfPossible(Intent(context, AreaOfCareActivity::class.java), requestCode)
        }
    }

    /**
     * Filled by settingsComponent.inject in onCreate. Reading any of these lateinit fields before
     * then throws as uninitialized.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    private lateinit var viewModel: AreaOfCareViewModel
    private lateinit var binding: AreaOfCareActivityBinding
    private lateinit var adapter: AreaOfCareAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the factory used on the next line is an injected
        // field.
        settingsComponent.inject(this)
        // The view model must exist before super.onCreate and setContentView, because setupBinding
        // reads it. It is scoped to this activity, so it survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[AreaOfCareViewModel::class.java]
        super.onCreate(savedInstanceState)
        setContentView(org.kp.m.settings.R.layout.activity_area_of_care)
        // The adapter is created before observing, because the state observer submits lists to it.
        adapter = AreaOfCareAdapter(viewModel)
        // binding must already be set by setupBinding during setContentView; otherwise this
        // lateinit read fails.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        observeViewModel()
        // Called after the observers are attached, so the screen is already listening when loading
        // and list states start to arrive.
        viewModel.updateRoleMappingDB()
        viewModel.recordScreenView("profile & settings:area of care", "profile & settings")
        appFlow.recordFlow("AreaOfCare", "AreaOfCare", "OnCreate called")
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = AreaOfCareActivityBinding.inflate(layoutInflater, rootViewGroup, attachToRoot).apply {
            // Setting lifecycleOwner lets the layout's LiveData expressions update while the
            // activity is active.
            setViewModel(this@AreaOfCareActivity.viewModel)
            lifecycleOwner = this@AreaOfCareActivity
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this) { state ->
            binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // Runs on every emission, so the busy screen is hidden whenever showBlockingProgress
            // is false, even if it was never shown.
            if (state.showBlockingProgress) ProgressDialogHandler.showBusyScreen(this)
            else ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            adapter.submitList(state.sections)
        }
        // Only unused events act: contentIfNotHandled yields null for an event already taken, and
        // ?.let skips that null.
        viewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let { handleViewAction(it) }
        }
    }

    private fun handleViewAction(action: AreaOfCareViewAction) {
        // Done and Back close without a result. NavigateBackAndRefresh sets RESULT_OK first, so a
        // caller that opened this screen for a result can refresh. Both error actions open the
        // same error destination, told apart by BUSINESS_ERROR or DELAY_SCREEN.
        when (action) {
            is AreaOfCareViewAction.DoneClicked, is AreaOfCareViewAction.BackClicked -> finish()
            is AreaOfCareViewAction.SaveClicked -> navigator.performNavigation(this, NavigationDestination.ScreenAction.Refresh)
            is AreaOfCareViewAction.ScreenResumed -> Unit
            is AreaOfCareViewAction.LaunchKPWebsite -> openInBrowser(action.urlToLoad)
            is AreaOfCareViewAction.KPWALinkClicked -> openInBrowser(action.kpwaUrl)
            is AreaOfCareViewAction.FocusToSelectedItem -> binding.recyclerView.scrollToPosition(action.selectedIndex)
            is AreaOfCareViewAction.NavigateBackAndRefresh -> {
                // The result has to be set before finish to reach the caller.
                setResult(RESULT_OK)
                finish()
            }
            is AreaOfCareViewAction.ErrorScreen -> navigator.performNavigation(
                this, NavigationDestination.ScreenAction.ErrorScreen(action.businessError, ErrorScreenStates.BUSINESS_ERROR)
            )
            is AreaOfCareViewAction.ShowDelayPopup -> navigator.performNavigation(
                this, NavigationDestination.ScreenAction.ErrorScreen(action.businessError, ErrorScreenStates.DELAY_SCREEN)
            )
        }
    }

    private fun openInBrowser(url: String) {
        // Records the step in the app flow before leaving for the browser.
        appFlow.recordFlow("AreaOfCare", "Browser", "Open website")
        // The action's URL is parsed as it is and handed to whichever app handles ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** A pending switch of area runs first; the screen closes when there is nothing to switch. */
    override fun onBackPressed() {
        if (!viewModel.shouldTriggerRegionSwitch(this)) {
            super.onBackPressed()
        }
    }
}
