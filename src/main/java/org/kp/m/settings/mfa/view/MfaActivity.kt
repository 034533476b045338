/*
 * Runs the two-factor settings screen: MfaEnrollmentViewModel supplies a view state that fills
 * MfaListAdapter, and one-shot events that open dialogs or other screens. onCreate injects
 * dependencies from a lazily built settings component and then calls setupViewModel to wire the
 * adapter and observers. Injection has to come first because the view model factory is injected.
 * The preference and contact screens are opened with request codes 10 and 15, and onActivityResult
 * hands their returned extras back to the view model. Dialog button handlers live in the companion
 * object and take the activity as a parameter.
 */
package org.kp.m.settings.mfa.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dynatrace.android.callback.Callback
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.MfaActivityBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.mfa.view.itemstate.MfaBodyItemState
import org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel
import org.kp.m.settings.mfa.viewmodel.MfaViewEvent

/**
 * The action bar is hidden in onCreate and is shown only when a state arrives that is neither
 * loading nor in error.
 */
class MfaActivity() : SettingsBaseActivity(), ViewBindingInflater {
    /**
     * This is assigned only in setupBinding, and setupViewModel reads it, so the inflation must
     * happen before setupViewModel runs.
     */
    lateinit var binding: MfaActivityBinding
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var appFlow: AppFlow
    /**
     * viewModel and adapter are set in setupViewModel. The companion dialog handlers reach them
     * through the activity, so those dialogs work only after that setup.
     */
    lateinit var viewModel: MfaEnrollmentViewModel
    lateinit var adapter: MfaListAdapter

    /**
     * This is the launcher used by the navigation layer. It ignores key and requestCode and starts
     * the screen with startActivity, so no result comes back to the caller.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.MfaSettings> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.MfaSettings,
            requestCode: Int?
        ) {
            context.startActivity(Intent(context, MfaActivity::class.java))
        }

        /**
         * Because of the finally block, the exit callback is made even if the back handling
         * throws, keeping the enter and exit calls paired.
         */
        private fun onToolbarNavigationClick(mfaActivity: MfaActivity, view: View) {
            Callback.onClick_enter(view)
            try {
                onBackButtonClick(mfaActivity, view)
            } finally {
                Callback.onClick_exit()
            }
        }

        /**
         * Records the back tap in the app flow before delegating to onBackPressed.
         */
        private fun onBackButtonClick(mfaActivity: MfaActivity, v: View) {
            mfaActivity.appFlow.recordFlow(
                "2FA",
                "Account&Security",
                "Back button tapped"
            )
            mfaActivity.onBackPressed()
        }

        /**
         * The API error dialog closes the whole screen, and the button index is ignored.
         */
        private fun onFinishDialogClick(mfaActivity: MfaActivity, dialog: DialogInterface, which: Int) {
            mfaActivity.finish()
        }

        /**
         * The generic error dialog also finishes the activity, whatever button index is passed in.
         */
        private fun onOkDialogClick(mfaActivity: MfaActivity, dialog: DialogInterface, which: Int) {
            mfaActivity.finish()
        }

        /**
         * Only BUTTON_POSITIVE disables MFA and sets the call flag to true. Any other value goes
         * to the else branch, which clears the flag; for example, the negative button
         * (BUTTON_NEGATIVE, -2) takes that path.
         */
        private fun onDisableMfaDialogClick(
            mfaActivity: MfaActivity,
            mfaDialog: DialogInterface,
            btnSelection: Int
        ) {
            if (btnSelection == DialogInterface.BUTTON_POSITIVE) {
                mfaActivity.viewModel.disableMfa()
                mfaActivity.appFlow.recordFlow(
                    "2FA",
                    "2FA",
                    "positive button clicked to set ShouldMakeMfaCallValue"
                )
                mfaActivity.viewModel.setShouldMakeMfaCallValue(true)
            } else {
                // Rebinding position 0 makes the first row's view reflect its current item again
                // without submitting a new list.
                mfaActivity.adapter.notifyItemChanged(0)
                mfaActivity.appFlow.recordFlow(
                    "2FA",
                    "2FA",
                    "On close clicked"
                )
                mfaDialog.dismiss()
                mfaActivity.viewModel.setShouldMakeMfaCallValue(false)
            }
        }
    }

    /**
     * This is built on first access, which happens in onCreate. It needs application and
     * applicationContext, which are available only once the activity is attached.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    /**
     * The order matters: setupViewModel reads the injected viewModelFactory and appFlow is used
     * right after injection, so inject must run before both.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mfa)
        settingsComponent.inject(this)
        appFlow.recordFlow("2FA", "2FA", "OnCreate called")
        setupViewModel()
        toolbar.setNavigationOnClickListener { view -> onToolbarNavigationClick(this@MfaActivity, view) }
        val actionBar = supportActionBar
        actionBar?.hide()
    }

    fun setupViewModel() {
        // Because the view model is scoped to this activity, the same instance outlives
        // configuration changes, and the new observers reattach to it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MfaEnrollmentViewModel::class.java)
        adapter = MfaListAdapter(viewModel)
        binding.lifecycleOwner = this
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        // Each event is handed out only once. If it is delivered again, for example to a new
        // observer after rotation, contentIfNotHandled returns null and the event is skipped.
        viewModel.viewEvents.observe(this) { event ->
            val viewEvent = event.contentIfNotHandled ?: return@observe
            // Using the when as an expression through .exhaustive means it must cover every
            // MfaViewEvent case. Close shows a no-connection dialog that finishes the screen.
            when (viewEvent) {
                is MfaViewEvent.Refresh -> showErrorDialog()
                is MfaViewEvent.MfaTurnedOn -> navigateToMfaPreference(viewEvent.optionSelected)
                is MfaViewEvent.Dismissed -> navigateToContactInfo()
                is MfaViewEvent.ShowApiError -> showOkDialog(viewEvent.title, viewEvent.message, viewEvent.okButton)
                is MfaViewEvent.ShowDisableMfaAlertDialog -> showDisableMfaDialog(
                    viewEvent.title,
                    viewEvent.message,
                    viewEvent.okButton,
                    viewEvent.cancelButton
                )
                is MfaViewEvent.Close -> ErrorDialogHelper(this@MfaActivity).showErrorDialog(
                    getString(org.kp.m.network.R.string.http_no_internet_connection),
                    getString(org.kp.m.commons.R.string.error_please_check_network)
                ) { finish() }
            }.exhaustive
        }
        // Each state replaces the whole list and the progress indicator. The title is taken from
        // the first section, and it becomes null when that section is not an MfaBodyItemState.
        viewModel.viewState.observe(this) { state ->
            adapter.submitList(state.sectionList)
            updateProgressIndicator(state.isLoading)
            // Once the action bar is shown here, later loading or error states do not hide it
            // again.
            if (!state.isError && !state.isLoading) {
                val actionBar = supportActionBar
                if (actionBar != null) {
                    actionBar.setHomeActionContentDescription(resources.getString(org.kp.m.commons.R.string.back))
                    actionBar.title = (state.sectionList[0] as? MfaBodyItemState)?.title
                    actionBar.setHomeAsUpIndicator(org.kp.m.core.R.drawable.ic_back_button_blue)
                    actionBar.show()
                }
            }
        }
    }

    /**
     * Request code 15 sends the contact info result to the second branch of onActivityResult.
     */
    fun navigateToContactInfo() {
        appFlow.recordFlow(
            "2FA",
            "ContactInfo",
            "Launch Contact Info"
        )
        navigator.performNavigation(this, NavigationDestination.ScreenAction.ContactInfo(), 15)
    }

    /**
     * Request code 10 sends the returned risk-adaptive choice back through onActivityResult, and
     * optionSelected is passed to the preference screen.
     */
    fun navigateToMfaPreference(optionSelected: Boolean) {
        appFlow.recordFlow(
            "2FA",
            "2FA Preference",
            "Navigate to Mfa Preference"
        )
        navigator.performNavigation(this, NavigationDestination.ScreenAction.MfaPreference(optionSelected), 10)
    }

    /**
     * Example: a code 15 result whose phone_number_list_updated is false still updates the email
     * if the email extra is present, because that lookup sits outside the phone check.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultIntent)
        // 10: returning from the MFA preference screen, 15: returning from contact info
        if (resultCode == RESULT_OK && requestCode == 10) {
            resultIntent?.extras?.let { extras ->
                val mfaRiskAdaptive = extras.getBoolean("mfaRiskAdaptive")
                viewModel.updatedScreenAfterPrefChanges(mfaRiskAdaptive)
            }
        } else if (resultCode == RESULT_OK && requestCode == 15) {
            // Comparing with true turns a missing intent, missing extras or a null result into
            // false.
            val shouldUpdateContactInfo = resultIntent?.extras?.getBoolean(
                "kp.intent.extra.phone_number_list_updated",
                false
            ) == true
            if (shouldUpdateContactInfo) {
                resultIntent?.extras?.getString("kp.intent.extra.primary_phone_number")
                    ?.let { mfaPhoneNumber ->
                        viewModel.updatedContactInfo(mfaPhoneNumber)
                    }
            }
            // Updating the email does not depend on the phone list flag.
            resultIntent?.extras?.getString("kp.intent.extra.email_address")
                ?.let { primaryEmail ->
                    viewModel.updatedEmailAddress(primaryEmail)
                }
        }
    }

    /**
     * The help item is added before the superclass adds anything of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The help item opens the help screen with no request code, so no result comes back. The
     * result of super is returned for every item, including help.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Callback.onOptionsItemSelected_enter(item)
        try {
            if (item.itemId == R.id.menu_item) {
                navigator.performNavigation(this, NavigationDestination.ScreenAction.MfaHelp, null)
                appFlow.recordFlow(
                    "2FA",
                    "2FA Help",
                    "Navigate to MFA Help activity"
                )
                viewModel.recordHelpButtonClickEvent()
            }
            return super.onOptionsItemSelected(item)
        } finally {
            Callback.onOptionsItemSelected_exit()
        }
    }

    /**
     * The texts are fixed, and pressing the OK button finishes the screen.
     */
    fun showErrorDialog() {
        appFlow.recordFlow("2FA", "2FA", "Show error dialog")
        val errorDialog = DialogUtils.createAlertDialog(
            this,
            getString(org.kp.m.commons.R.string.error_title),
            getString(org.kp.m.commons.R.string.error_content),
            getString(org.kp.m.widget.R.string.okay),
            "",
            "",
            { dialog, which -> onOkDialogClick(this@MfaActivity, dialog, which) },
            null
        )
        errorDialog.setCanceledOnTouchOutside(false)
        errorDialog.show()
        // The button color is set only after show(), because AlertDialog creates its buttons when
        // it is shown and getButton would return null before then.
        errorDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(errorDialog.context, org.kp.m.commons.R.color.kp_interactive_blue)
            )
    }

    /**
     * Works like showErrorDialog but with texts supplied by the caller; its button also finishes
     * the activity.
     */
    fun showOkDialog(title: String, message: String, okButton: String) {
        appFlow.recordFlow("2FA", "2FA", "Show error dialog")
        val errorDialog = DialogUtils.createAlertDialog(
            this,
            title,
            message,
            okButton,
            "",
            "",
            { dialog, which -> onFinishDialogClick(this@MfaActivity, dialog, which) },
            null
        )
        errorDialog.setCanceledOnTouchOutside(false)
        errorDialog.show()
        errorDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(errorDialog.context, org.kp.m.commons.R.color.kp_interactive_blue)
            )
    }

    /**
     * This is the only place binding is assigned, so it must run before setupViewModel.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = MfaActivityBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    /**
     * Unlike the other two dialogs, this one passes a cancel label. Both buttons go to
     * onDisableMfaDialogClick, which branches on the button pressed.
     */
    fun showDisableMfaDialog(title: String, message: String, okButton: String, cancelButton: String) {
        appFlow.recordFlow(
            "2FA",
            "2FA",
            "show dialog for Disable Mfa"
        )
        val disableMfaDialog = DialogUtils.createAlertDialog(
            this,
            title,
            message,
            okButton,
            cancelButton,
            "",
            { mfaDialog, btnSelection -> onDisableMfaDialogClick(this@MfaActivity, mfaDialog, btnSelection) },
            null
        )
        disableMfaDialog.setCanceledOnTouchOutside(false)
        disableMfaDialog.show()
        disableMfaDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(disableMfaDialog.context, org.kp.m.commons.R.color.kp_interactive_blue)
            )
    }
}
