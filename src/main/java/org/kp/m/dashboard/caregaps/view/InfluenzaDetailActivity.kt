/*
 * Shows the influenza care gap detail screen and turns view-model events into navigation, dialogs
 * or an activity result. Dependencies are injected in onCreate before the view model is first
 * used. Its view state drives the data binding, and one-shot view events go through a single
 * `when`. Any navigation that leaves for a scheduling flow stores a ScheduleFluShot in
 * pendingFluShot. The next onResume then shows the schedule dialog once and clears it. The dialog
 * listener callbacks either just dismiss, or finish the screen with or without a result extra. The
 * companion object starts the screen for a result with a slide-in transition.
 */
package org.kp.m.dashboard.caregaps.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.app.AppComponentProvider
import org.kp.app.R
import org.kp.mobile.core.aem.AlreadyReceivedFluShot
import org.kp.mobile.core.aem.DontWantFluShot
import org.kp.mobile.core.aem.ScheduleFluShot
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.caregaps.CareGapAction
import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel
import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewState
import org.kp.m.dashboard.view.AlreadyReceivedFluShotDialogListener
import org.kp.m.dashboard.view.CareGapActionListener
import org.kp.m.dashboard.view.DashboardDialogs
import org.kp.m.dashboard.view.FluShotDialogListener
import org.kp.m.databinding.CareGapFluShotBinding
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mdk.log.KaiserDeviceLog

class InfluenzaDetailActivity : CareGapsBaseActivity(), FluShotDialogListener, AlreadyReceivedFluShotDialogListener {
    /**
     * Assigned by setContentView in onCreate, before either observer can run.
     */
    private lateinit var binding: CareGapFluShotBinding
    /**
     * Set by the four scheduling navigations, read in onResume, and cleared once the schedule
     * dialog is shown; null means no dialog is waiting.
     */
    private var pendingFluShot: ScheduleFluShot? = null
    /**
     * Built on first access, so it depends on viewModelFactory having been injected by then.
     */
    private val viewModel: InfluenzaDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(InfluenzaDetailViewModel::class.java)
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything touches the lazy viewModel, which needs the injected
        // factory.
        AppComponentProvider.getAppComponent(applicationContext).inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_influenza_detail)
        binding.toolbar.setNavigationContentDescription(getString(R.string.off_prem_care_gap_back_button))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The cast is unconditional, so any other state type would throw ClassCastException here.
        viewModel.viewState.observe(this) { state ->
            val viewState = state as InfluenzaDetailViewState
            binding.titleView.text = viewState.influenzaUiModel.pageTitle
            binding.setInfluenzaUiModel(viewState.influenzaUiModel)
            // The view model is bound alongside the UI model so the layout can call it directly.
            binding.setViewmodel(viewModel)
        }
        viewModel.viewEvents.observe(this) {
            // A null from getContentIfNotHandled skips handling, so an event already consumed does
            // nothing.
            it.getContentIfNotHandled()?.run {
                when (this) {
                    is CareGapAction.LearnMoreAction -> launchWebView(url)
                    is CareGapAction.RelIdAction -> navigateToRelId(relId)
                    is CareGapAction.PatientRecordAction -> navigateToPatientRecord(this)
                    is CareGapAction.ScheduleEVisitAction -> navigateToEVisit(this)
                    is CareGapAction.KillSwitchAction -> showKillSwitchDialog()
                    is CareGapAction.RelatedCareGapAction -> navigateToRelatedCareGap(this)
                    is CareGapAction.ScheduleAppointmentAction -> navigateToAppointment(this)
                    is CareGapAction.DismissFluShotAction -> showDismissFluShotDialog(dontWantFluShot, listener)
                    is CareGapAction.AlreadyReceivedAction -> showAlreadyReceivedFluShotDialog(alreadyReceivedFluShot)
                    is CareGapAction.DismissConfirmedAction -> {
                        // The result is set before onBackPressed finishes the screen, so the
                        // caller receives the dismiss flag.
                        val intent = Intent()
                        intent.putExtra("org.kp.m.dashboard.caregaps.view.InfluenzaDetailActivity.dismissFluShotConfirmed", true)
                        setResult(RESULT_OK, intent)
                        onBackPressed()
                    }
                    else -> kaiserDeviceLog.e("App:InfluenzaDetailActivity", "No matching event")
                }.exhaustive
            }
        }

        // Registered after binding, so the title can move into the collapsed toolbar.
        binding.appBarLayout.setToolbarOffsetChangeListener(binding.collapsingToolbar, binding.titleView)
        // Called only after both observers are registered, so the first state and events are not
        // missed.
        viewModel.populateInfluenzaUI()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the exit slide mirrors the entry transition set in navigate.
        overridePendingTransition(R.anim.animation_slide_in_left, R.anim.animation_slide_out_right)
    }

    private fun navigateToRelId(relId: String) {
        navigator.performNavigation(this, NavigationDestination.AccountDestination.LaunchImmunizationsScreen("", relId))
    }

    private fun navigateToPatientRecord(action: CareGapAction.PatientRecordAction) {
        // Stored before leaving, so the schedule dialog appears when this screen resumes after the
        // appointment flow.
        pendingFluShot = action.scheduleFluShot
        navigator.performNavigation(this, NavigationDestination.AccountCommand.LaunchMakeAnAppointmentWebview(action.relId))
    }

    private fun navigateToEVisit(action: CareGapAction.ScheduleEVisitAction) {
        pendingFluShot = action.scheduleFluShot
        navigator.performNavigation(this, NavigationDestination.AccountCommand.LaunchEvisitWebview(action.relId, action.deploymentDescriptor, action.eVisitType))
    }

    private fun navigateToRelatedCareGap(action: CareGapAction.RelatedCareGapAction) {
        pendingFluShot = action.scheduleFluShot
        navigator.performNavigation(this, NavigationDestination.AccountCommand.LaunchKpathMultipleApptWebview(action.relId, action.deploymentDescriptor))
    }

    private fun navigateToAppointment(action: CareGapAction.ScheduleAppointmentAction) {
        pendingFluShot = action.scheduleFluShot
        navigator.performNavigation(this, NavigationDestination.AccountCommand.LaunchKpathRegularApptWebview(action.relId, action.deploymentDescriptor))
    }

    private fun showDismissFluShotDialog(dontWantFluShot: DontWantFluShot, listener: CareGapActionListener) {
        val customDialog = DashboardDialogs.createDismissFluShotAlertDialog(this, dontWantFluShot, listener)
        customDialog.show()
        // Each dialog helper here calls show() before the width is applied.
        customDialog.setLayoutParamAlmostWidth()
    }

    private fun showScheduleFluShotDialog(scheduleFluShot: ScheduleFluShot) {
        val customDialog = DashboardDialogs.createScheduleFluShotAlertDialog(this, scheduleFluShot)
        customDialog.show()
        customDialog.setLayoutParamAlmostWidth()
        // Cleared so later resumes do not show the dialog again.
        pendingFluShot = null
    }

    fun showAlreadyReceivedFluShotDialog(alreadyReceivedFluShot: AlreadyReceivedFluShot) {
        val customDialog = DashboardDialogs.createAlreadyReceivedFluShotAlertDialog(this, alreadyReceivedFluShot)
        customDialog.show()
        customDialog.setLayoutParamAlmostWidth()
    }

    override fun onFluShotPrimaryButtonClick(dialog: DialogInterface) {
        // The region flag from the view model selects the appointments list variant.
        navigator.performNavigation(this, NavigationDestination.BillingCommand.LaunchAppointmentsList(viewModel.isNCal()))
        dialog.dismiss()
        val intent = Intent()
        // Tells the caller that the user chose to schedule from the flu shot dialog.
        intent.putExtra("org.kp.m.dashboard.caregaps.view.InfluenzaDetailActivity.isFromScheduleFluShot", true)
        setResult(RESULT_OK, intent)
        // Finishing directly skips the slide transition that onBackPressed adds.
        super.finish()
    }

    override fun onFluShotSecondaryButtonClick(dialog: DialogInterface) {
        // The user stays on the detail screen.
        dialog.dismiss()
    }

    override fun onAlreadyReceivedFluShotPrimaryButtonClick(dialog: DialogInterface) {
        dialog.dismiss()
        // Finishes without a result, unlike the schedule path.
        super.finish()
    }

    override fun onAlreadyReceivedFluShotSecondaryButtonClick(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The schedule dialog only appears when a scheduling navigation has stored a value. For
        // example, after returning from the e-visit flow, it shows once and then the value is
        // null.
        pendingFluShot?.let { flushot -> showScheduleFluShotDialog(flushot) }
        // Runs after any pending dialog is shown.
        viewModel.handleOnResume()
    }

    /**
     * Lets the navigator open this screen from the LaunchInfluenzaDetail destination.
     */
    companion object : NavigationLauncher<NavigationDestination.AccountCommand.LaunchInfluenzaDetail> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountCommand.LaunchInfluenzaDetail,
            requestCode: Int?
        ) {
            val intent = Intent(context, InfluenzaDetailActivity::class.java)
            // The request code is passed through, and it may be null.
            context.startForResultIfPossible(intent, requestCode)
            // The entry slide is reversed by the transition in onBackPressed.
            context.overridePendingTransition(R.anim.animation_slide_in_right, R.anim.animation_slide_out_left)
        }
    }
}
