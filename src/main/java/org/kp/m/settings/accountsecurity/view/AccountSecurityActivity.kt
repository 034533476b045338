/*
 * Shows the account and security settings screen as a list driven by AccountSecurityViewModel, and
 * turns the view model's one-shot actions into dialogs, biometric opt-in or opt-out, navigation
 * and a front-door login. onCreate builds the Dagger component and injects fields, then gets the
 * view model before initialiseViews and observeViewState run, because both use the view model and
 * the injected collaborators. initialiseViews subscribes to viewEvents, creates the adapter and
 * asks the view model for its sections. observeViewState then passes each view state's sections to
 * that adapter. The fingerprint-disable dialog is kept in alertDialog so onDestroy can dismiss it,
 * and every back path ends in onBackPressed, which notifies the view model and finishes.
 */
package org.kp.m.settings.accountsecurity.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.AccessibilityUtils.modifyRecyclerviewHeaderText
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.mobile.session.SessionFacade
import org.kp.m.settings.R
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityAction
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewState
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.careawayuseraction.BlockerType
import org.kp.m.settings.databinding.AccountSecurityActivityBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.commons.R as KpR
import org.kp.m.core.R as KpCoreR
import org.kp.m.widget.R as KpWidgetR

/**
 * initialiseViews and onDestroy read activityAccountSecurityBinding, so setupBinding must have run
 * before them; otherwise the lateinit access throws UninitializedPropertyAccessException.
 */
class AccountSecurityActivity : SettingsBaseActivity(), ViewBindingInflater {
    @Inject
    lateinit var appFlow: AppFlow
    private lateinit var activityAccountSecurityBinding: AccountSecurityActivityBinding

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityAccountSecurityBinding = AccountSecurityActivityBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var sessionUtil: UserSessionService

    @Inject
    lateinit var configuration: BuildConfiguration

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var loginWrapper: SessionFacade

    @Inject
    lateinit var traceManager: TraceManager

    /**
     * Built once per activity instance, on first access, which is the inject call in onCreate; it
     * wires the core, navigation and MyChart components into the settings component.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder().coreComponent(provideCoreComponent(application))
                .navigationComponent(provideNavigationComponent(applicationContext))
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .build()
    }

    private lateinit var accountSecurityViewModel: AccountSecurityViewModel
    private lateinit var accountSecurityAdapter: AccountSecurityAdapter

    /**
     * Holds only the dialog from launchFingerprintLoginDisableDialog; the password-changed and
     * error dialogs are not stored here.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)
        // Must come before any use of the @Inject fields, starting with traceManager on the next
        // line.
        settingsComponent.inject(this)

        traceManager.reportAction("KPM - AccountSecurityActivity - onCreate")
        appFlow.recordFlow("Account&Security", "Account&Security", "OnCreate called")
        // The provider is scoped to this activity, so later calls in this activity get the same
        // view model instance.
        accountSecurityViewModel = ViewModelProvider(this, viewModelFactory).get(AccountSecurityViewModel::class.java)
        // initialiseViews creates accountSecurityAdapter, which updateSections needs once
        // observeViewState starts delivering states.
        initialiseViews()
        observeViewState()
        appFlow.recordFlow("ChangePassword", "ChangePassword", "Navigate to Account Security")
        supportActionBar?.setHomeActionContentDescription(resources.getString(R.string.account_security))
        supportActionBar?.setTitle(resources.getString(R.string.account_security))
        supportActionBar?.setHomeAsUpIndicator(KpCoreR.drawable.ic_back_button_blue)
        supportActionBar?.setHomeActionContentDescription(KpR.string.back)
        toolbar.setNavigationOnClickListener {
            appFlow.recordFlow("Account&Security", "Profile&Setting", "Back button tapped")
            onBackPressed()
        }
        setAnalyticsScreenName("account & security", accountSecurityViewModel.getAnalyticsScreenAttributes())
    }

    /**
     * The dialog is dismissed and dropped before super.onDestroy so it does not outlive the
     * activity window.
     */
    override fun onDestroy() {
        activityAccountSecurityBinding.root.hideKeyBoard(this)
        alertDialog?.dismiss()
        alertDialog = null
        appFlow.recordFlow("Account&Security", "Profile&Setting", "OnDestroy called")
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // When checkSessionOfUser returns false, the sections are rebuilt with true on every
        // start; when it returns true, nothing is rebuilt here.
        if (!sessionUtil.checkSessionOfUser(
                        this)) accountSecurityViewModel.addSectionsToList(true)
        appFlow.recordFlow("Account&Security", "Account&Security", "OnStart called")
    }


    private fun initialiseViews() {
        traceManager.reportAction("KPM - AccountSecurityActivity - initialiseViews")
        activityAccountSecurityBinding.lifecycleOwner = this
        val llm = LinearLayoutManager(this)
        activityAccountSecurityBinding.recyclerView.layoutManager = llm
        accountSecurityAdapter = AccountSecurityAdapter(accountSecurityViewModel)
        // Only events whose content getContentIfNotHandled returns non-null are acted on, so an
        // event already handled is skipped.
        accountSecurityViewModel.viewEvents.observe(this) {
            it.getContentIfNotHandled()?.let { viewAction ->
                when (viewAction) {
                    // This action does not open any screen; it shows the kill-switch error dialog
                    // with a single button.
                    AccountSecurityAction.NavigateToChangePassword -> {
                        appFlow.recordFlow("Account&Security", "ChangePassword",
                                "Back to AccountAndSecurity from ChangePassword ->Failure")
                        traceManager.reportAction("KPM - AccountSecurityActivity - initialiseViews - ShowKillSwitchDialog")
                        showErrorDialog(getString(KpCoreR.string.killswitch_title),
                                getString(KpCoreR.string.killswitch_message),
                                getString(KpWidgetR.string.kill_switch_ok))
                    }
                    AccountSecurityAction.EnableFingerprintLogin -> {
                        traceManager.reportAction("KPM - AccountSecurityActivity - initialiseViews - OptInBiometrics")
                        appFlow.recordFlow("Account&Security", "Account&Security",
                                "optInBiometrics Toggle clicked for enable")
                        enableBiometricLogin()
                    }
                    AccountSecurityAction.DisableFingerprintLogin -> {
                        traceManager.reportAction("KPM - AccountSecurityActivity - initialiseViews - OptOutBiometrics")
                        appFlow.recordFlow("Account&Security", "Account&Security",
                                "optInBiometrics Toggle clicked for disable")
                        disableBiometricLogin()
                    }
                    // Shows the password-changed dialog, whose OK button leads to the front-door
                    // login.
                    AccountSecurityAction.ResetFingerprintState -> {
                        traceManager.reportAction(
                                "KPM - AccountSecurityActivity - initialiseViews - LogOutUser")
                        showChangePasswordSuccessDialog()
                    }
                    // Opens the blocker screen with BlockerType.DELETE_ACCOUNT through the
                    // injected navigator.
                    AccountSecurityAction.ShowUserIdInfo -> {
                        traceManager.reportAction(
                                "KPM - AccountSecurityActivity - initialiseViews - ShowCAFHScreen")
                        appFlow.recordFlow("Account&Security",
                                "CareAwayUserAccessBlocker",
                                "launch Blocker")
                        navigator.performNavigation(this@AccountSecurityActivity,
                                NavigationDestination.ScreenAction.BlockerScreen(BlockerType.DELETE_ACCOUNT)
                                )
                    }
                    // Goes straight to the front-door login without showing a dialog first.
                    AccountSecurityAction.ConfirmAccountDeactivation -> {
                        traceManager.reportAction(
                                "KPM - AccountSecurityActivity - initialiseViews - LogOutUserWithoutDialog")
                        appFlow.recordFlow("Account&Security",
                                "FrontDoor", "Confirm Logout ")
                        showFrontDoorAuth()

                    }
                    // recreate destroys and rebuilds this activity, so onCreate runs again and
                    // rebuilds the sections.
                    AccountSecurityAction.ShowDeactivateDialog -> {
                        restartActivity()
                    }
                    is AccountSecurityAction.LaunchFingerprintLoginDisableDialog -> {
                        traceManager.reportAction(
                                "KPM - AccountSecurityActivity - initialiseViews - LaunchFingerprintLoginDisableDialog")
                        appFlow.recordFlow("Account&Security",
                                "Account&Security",
                                "launch Fingerprint Login Disable Dialog")
                        launchFingerprintLoginDisableDialog(viewAction.biometricLoginToggleEnabled)
                    }
                    // Opens the MFA settings screen.
                    AccountSecurityAction.NavigateToDeleteAccount -> {
                        traceManager.reportAction(
                                "KPM - AccountSecurityActivity - initialiseViews - ShowMfaScreen")
                        appFlow.recordFlow("Account&Security", "2FA",
                                "Navigate to MFA activity")
                        navigator.performNavigation(this@AccountSecurityActivity,
                                NavigationDestination.ScreenAction.MfaSettings
                                )
                    }
                }.exhaustive
            }
        }

        // Builds the first list; the view state it produces reaches the adapter through
        // observeViewState.
        accountSecurityViewModel.addSectionsToList(true)
        // setHasStableIds throws IllegalStateException once the adapter has observers, so it must
        // come before the adapter is attached below.
        accountSecurityAdapter.setHasStableIds(true)
        // With no item animator, rebuilt rows such as the biometric toggle redraw without change
        // animations.
        activityAccountSecurityBinding.recyclerView.itemAnimator = null
        activityAccountSecurityBinding.recyclerView.adapter = accountSecurityAdapter
        modifyRecyclerviewHeaderText(this, activityAccountSecurityBinding.recyclerView, 0, 0, false)
    }

    private fun observeViewState() {
        accountSecurityViewModel.viewState.observe(this) { updateSections(it) }
    }

    /**
     * Yes disables fingerprint login; No cancels the disable and rebuilds the list with the
     * opposite of biometricEnabled, so a true argument rebuilds with false.
     */
    private fun launchFingerprintLoginDisableDialog(biometricEnabled: Boolean) {
        traceManager.reportAction("KPM - AccountSecurityActivity - launchFingerprintLoginDisableDialog")
        val alertDailog = DialogUtils.createAlertDialog(
                this,
                R.string.biometric_authentication_label,
                getString(R.string.fingerprint_disable_alert_message),
                KpR.string.yes,
                KpR.string.no,
                DialogInterface.OnClickListener { dialog, id ->
                    when (id) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            accountSecurityViewModel.onUserDisableFingerAuth()
                            dialog.dismiss()
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            accountSecurityViewModel.onUserCancelDisableFingerAuth()
                            accountSecurityViewModel.addSectionsToList(!biometricEnabled)
                            dialog.dismiss()
                        }
                    }
                }
        )
        // With setCancelable(false) below, neither back nor an outside touch cancels the dialog,
        // so this listener fires only if code calls cancel().
        alertDailog.setOnCancelListener {
            accountSecurityViewModel.onUserCancelDisableFingerAuth()
        }
        alertDailog.setCanceledOnTouchOutside(false)
        alertDailog.setCancelable(false)
        // AlertDialog creates its buttons during show, so getButton must follow this call; before
        // it the buttons are null.
        alertDailog.show()
        alertDailog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(alertDailog.context, KpR.color.kp_interactive_blue))
        alertDailog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(alertDailog.context, KpR.color.kp_interactive_blue))
        // Kept so onDestroy can dismiss it; a later call replaces the reference.
        this.alertDialog = alertDailog
    }


    /**
     * The list is rebuilt with true only when loginWrapper invokes the callback passed here.
     */
    private fun enableBiometricLogin() {
        traceManager.reportAction("KPM - AccountSecurityActivity - optInBiometrics")

        loginWrapper.optInBiometrics(this) {
            accountSecurityViewModel.addSectionsToList(true)
        }
    }

    /**
     * No sections are rebuilt here; the list changes only when the view model emits a new state.
     */
    private fun disableBiometricLogin() {
        loginWrapper.optOutBiometrics()
    }

    private fun restartActivity() {
        recreate()
    }

    /**
     * A single OK button (0 for the other labels); tapping it records an analytics click and a
     * flow, then opens the front-door login.
     */
    private fun showChangePasswordSuccessDialog() {
        traceManager.reportAction("KPM - AccountSecurityActivity - showChangePasswordSuccessDialog")
        val alertDailog = DialogUtils.createAlertDialog(
                this,
                R.string.password_changed,
                getString(R.string.password_changed_message),
                KpR.string.ok,
                0,
                0,
                DialogInterface.OnClickListener { _, _ ->
                    accountSecurityViewModel.recordAnalyticClickEvent("Profile & Settings:account & security:change password success")
                    appFlow.recordFlow("Account&Security", "FrontDoor", "Shown password change success alert")
                    showFrontDoorAuth()
                }
        )
        // An outside touch does not close the dialog, but setCancelable is not changed, so the
        // back key can still dismiss it without running the OK listener or the login.
        alertDailog.setCanceledOnTouchOutside(false)
        appFlow.recordFlow("Account&Security", "Account&Security", "On close clicked")
        alertDailog.show()
        alertDailog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(alertDailog.context, KpR.color.kp_interactive_blue))
    }

    /**
     * Passes null as the listener, so the button only closes the dialog, and the flow is recorded
     * once the dialog has been requested.
     */
    private fun showErrorDialog(title: String, message: String, buttonLabel: String) {
        DialogUtils.showErrorDialog(this, title, message,
                buttonLabel,
                null,
                ContextCompat.getColor(this, KpCoreR.color.blue_mild_kp))
        appFlow.recordFlow("Account&Security", "Account&Security", "showChangePasswordSuccessDialog")
    }

    /**
     * Uses applicationContext rather than this activity when asking loginWrapper to show the
     * front-door login.
     */
    private fun showFrontDoorAuth() {
        traceManager.reportAction("KPM - AccountSecurityActivity - showFrontDoorAuth")
        loginWrapper.showFrontDoorLogin(applicationContext, 13)
    }

    /**
     * Lets the navigator open this screen for NavigationDestination.ScreenAction.AccountSecurity;
     * the key and requestCode are ignored, and startActivity returns no result.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.AccountSecurity> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ScreenAction.AccountSecurity, requestCode: Int?) {
            context.startActivity(Intent(context, AccountSecurityActivity::class.java))
        }
    }

    /**
     * Public for tests; hands the view state's sections list to the adapter and does nothing else.
     */
    @VisibleForTesting
    fun updateSections(viewState: AccountSecurityViewState) {
        accountSecurityAdapter.submitList(viewState.sections)
    }

    /**
     * super.onBackPressed is not called; the view model is notified and the activity finishes
     * directly, and the toolbar's back button also lands here.
     */
    override fun onBackPressed() {
        accountSecurityViewModel.onBackPressed()
        appFlow.recordFlow("Account&Security", "Profile&Setting", "Back button tapped")
        this.finish()
    }
}
