/*
 * Shows the COVID booster screen. It binds activity_covid_booster, renders the view model's state
 * into the toolbar title and the bound UI model, and turns one-shot CareGapAction events into web
 * views, navigation commands or dialogs. Its companion opens the screen for a result, and the
 * flu-shot dialog's primary button returns RESULT_OK to that caller.
 */
package org.kp.m.dashboard.caregaps.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.R
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.caregaps.CareGapAction
import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel
import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewState
import org.kp.m.dashboard.view.DashboardDialogs
import org.kp.m.dashboard.view.FluShotDialogListener
import org.kp.m.databinding.CareGapsBinding
import org.kp.app.AppComponentProvider.Companion.getAppComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mdk.log.KaiserDeviceLog

/**
 * An activity screen displays the Covid Booster Page.
 */
class CovidBoosterActivity : CareGapsBaseActivity(), FluShotDialogListener {
    private lateinit var binding: CareGapsBinding

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * The view model is created on first access, so viewModelFactory must already be injected by
     * then.
     */
    private val viewModel: CovidBoosterViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CovidBoosterViewModel::class.java]
    }

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * This reverses the right-in/left-out transition that the companion's navigate plays when the
     * screen opens.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.animation_slide_in_left, R.anim.animation_slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before anything reads viewModel, so the lazy
        // ViewModelProvider call finds viewModelFactory set.
        getAppComponent(applicationContext).inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_covid_booster)

        binding.toolbar.setNavigationContentDescription(getString(R.string.off_prem_care_gap_back_button))
        // The toolbar's back arrow goes through onBackPressed, so it plays the same exit animation
        // as the system back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The cast throws if the view model ever emits a state other than CovidBoosterViewState.
        viewModel.viewState.observe(this) { state ->
            val viewState = state as CovidBoosterViewState
            binding.titleView.text = viewState.covidBoosterUiModel.pageTitle
            binding.setCovidBoosterUiModel(viewState.covidBoosterUiModel)
            binding.setViewModel(viewModel)
        }

        // Only events whose content is not yet handled are acted on. Each branch maps one
        // CareGapAction to a screen action, and any other event is only logged.
        viewModel.viewEvents.observe(this) { consumable ->
            consumable.contentIfNotHandled?.let { event ->
                when (event) {
                    is CareGapAction.AboutBoosterEvent -> launchWebView(event.aboutBoosterUrl)
                    is CareGapAction.NavigateToVaccinationRecordEvent -> launchGenericWebView(
                        event.viewCovidBoosterRecordUrl,
                        event.webviewTitle
                    )
                    is CareGapAction.KillSwitchAction -> showKillSwitchDialog()
                    is CareGapAction.NavigateToSchedulingByGuidEvent -> navigateToDocument(event)
                    is CareGapAction.NavigateToEVisitEvent -> navigateToEVisit(event)
                    is CareGapAction.NavigateToMultipleAppointmentEvent -> navigateToVisitDetails(event)
                    is CareGapAction.NavigateToAppointmentSchedulingEvent -> navigateToAppointment(
                        event
                    )
                    is CareGapAction.ShowBoosterConfirmationEvent -> showScheduleBoosterDialog(
                        event
                    )
                    else -> kaiserDeviceLog.e("App:CovidBoosterActivity", "No matching event")
                }.exhaustive
            }
        }
        // The collapsing toolbar's scroll offset drives the title view.
        binding.appBarLayout.setToolbarOffsetChangeListener(
            binding.collapsingToolbar, binding.titleView
        )
        // This starts the first UI build after both observers are registered, so its results
        // arrive through the viewState observer above.
        viewModel.populateCovidBoosterUI()
    }

    private fun showScheduleBoosterDialog(event: CareGapAction.ShowBoosterConfirmationEvent) {
        DashboardDialogs.createScheduleBoosterAlertDialog(this, event.scheduleCovidBooster)
            .apply {
                show()
                // The dialog's width is adjusted only after show().
                this.setLayoutParamAlmostWidth()
            }
    }

    /**
     * Each of these helpers forwards the event's fields unchanged into an AccountCommand
     * destination and lets the navigator perform it from this activity.
     */
    private fun navigateToEVisit(event: CareGapAction.NavigateToEVisitEvent) = navigator.performNavigation(
        this,
        NavigationDestination.AccountCommand.LaunchEvisitWebview(
            event.relId,
            event.deploymentDescriptor,
            event.eVisitType
        )
    )

    private fun navigateToAppointment(event: CareGapAction.NavigateToAppointmentSchedulingEvent) =
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.LaunchKpathRegularApptWebview(
                event.relId,
                event.deploymentDescriptor
            )
        )

    private fun navigateToVisitDetails(event: CareGapAction.NavigateToMultipleAppointmentEvent) =
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.LaunchKpathMultipleApptWebview(
                event.relId,
                event.deploymentDescriptor
            )
        )

    private fun navigateToDocument(event: CareGapAction.NavigateToSchedulingByGuidEvent) =
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.LaunchMakeAnAppointmentWebview(
                event.relId
            )
        )

    private fun launchGenericWebView(url: String, webViewTitle: String) =
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.LaunchGenericWebview(
                url,
                webViewTitle,
                true,
                false
            )
        )

    /**
     * The secondary button only closes the dialog and leaves the user on this screen.
     */
    override fun onFluShotSecondaryButtonClick(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * The appointments list is opened with the view model's isNCal flag. Then this screen reports
     * RESULT_OK to whoever started it for a result and finishes.
     */
    override fun onFluShotPrimaryButtonClick(dialog: DialogInterface) {
        navigator.performNavigation(
            this,
            NavigationDestination.BillingCommand.LaunchAppointmentsList(viewModel.isNCal())
        )
        dialog.dismiss()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The view model is notified on every resume, including returns from the web views and
        // destinations launched here.
        viewModel.handleOnResume()
    }

    /**
     * The companion registers this screen as the launcher for PendingLaunchDestination. It starts
     * the activity for a result when a request code is given.
     */
    companion object : NavigationLauncher<NavigationDestination.AccountCommand.PendingLaunchDestination> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountCommand.PendingLaunchDestination,
            requestCode: Int?
        ) {
            context.startForResultIfPossible(
                Intent(context, CovidBoosterActivity::class.java),
                requestCode
            )

            // This plays the forward slide transition, which onBackPressed mirrors on exit.
            context.overridePendingTransition(
                R.anim.animation_slide_in_right,
                R.anim.animation_slide_out_left
            )
        }
    }
}
