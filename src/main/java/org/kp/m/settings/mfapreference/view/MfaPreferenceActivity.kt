/*
 * Shows the two-factor preference screen as a RecyclerView of section items driven by
 * MfaPreferenceViewModel, and hands the chosen risk-adaptive flag back to the caller. onCreate
 * injects dependencies through settingsComponent, seeds the view model from the "optionSelected"
 * launch extra, wires the adapter and then starts observing. State updates refill the list, toggle
 * the progress indicator and set up the action bar. Events show error dialogs or finish the screen
 * with a result. The companion launcher writes the extra that this screen reads.
 */
package org.kp.m.settings.mfapreference.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.MfaPreferenceActivityBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.mfa.view.itemstate.MfaPreferenceBodyItemState
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceEvent
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR
import org.kp.m.network.R as NetworkR
import org.kp.m.settings.R as SettingsR

class MfaPreferenceActivity :
    SettingsBaseActivity(),
    ViewBindingInflater {

    private lateinit var binding: MfaPreferenceActivityBinding
    private lateinit var adapter: MfaPreferenceAdapter
    private lateinit var viewModel: MfaPreferenceViewModel
    /**
     * Holds the isMfaRiskAdaptive value from the last state that was neither loading nor in error.
     * It starts as false, so a success event that arrives before any such state returns false.
     */
    private var mfaRiskAdaptive: Boolean? = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * This is built lazily on first use by the inject call in onCreate. It combines the core,
     * navigation and chart components, so it needs the application and must not be touched before
     * the activity is attached.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(provideCoreComponent(application))
            .navigationComponent(provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create()).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because viewModelFactory and appFlow are lateinit and the
        // following calls read them.
        settingsComponent.inject(this)
        setContentView(SettingsR.layout.activity_mfa_preference)
        appFlow.recordFlow("2FA Preference", "2FA Preference", "OnCreate called")
        // The adapter must exist before observing starts, because the state observer calls
        // adapter.submitList.
        setupViewModelAndAdapter()
        observeViewModel()
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        // setupViewModelAndAdapter reads binding.recyclerView, so this callback must have run
        // before that point.
        binding = MfaPreferenceActivityBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }
    private fun setupViewModelAndAdapter() {
        viewModel = ViewModelProvider(this, viewModelFactory)[MfaPreferenceViewModel::class.java].apply {
            // Seeds the screen from the extra written by navigate in the companion. A missing
            // extra defaults to false.
            setScreenItemStates(intent.getBooleanExtra("optionSelected", false))
        }
        adapter = MfaPreferenceAdapter(viewModel)
        binding.run {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this@MfaPreferenceActivity)
        }
    }


    @Suppress("ComplexMethod")
    private fun observeViewModel() {
        // Each state replaces the whole list. The action bar is updated only once loading has
        // ended without error. Its title and home description come from the first item when that
        // item is a body item, and are null otherwise.
        viewModel.viewState.observe(this) { state ->
            adapter.submitList(state.sectionList)
            updateProgressIndicator(state.isLoading)
            if (!state.isError && !state.isLoading) {
                supportActionBar?.run {
                    val bodyItem = state.sectionList[0] as? MfaPreferenceBodyItemState
                    setHomeActionContentDescription(bodyItem?.closeAccessLabel)
                    title = bodyItem?.title
                    // Cached so that finishWithResult can return it later.
                    mfaRiskAdaptive = state.isMfaRiskAdaptive
                    setHomeAsUpIndicator(CoreR.drawable.ic_back_button_blue)
                    show()
                }
            }
        }

        // A null content or an unlisted event falls through to the else branch and is ignored.
        viewModel.viewEvents.observe(this) { event ->
            when (val content = event.contentIfNotHandled) {
                is MfaPreferenceEvent.ShowApiFailedDialog -> showApiFailedDialog(content.title, content.description, content.okButton)
                is MfaPreferenceEvent.ShowNoInternet -> ErrorDialogHelper(this).showErrorDialog(getString(NetworkR.string.http_no_internet_connection), getString(CommonsR.string.error_please_check_network)) { finish() }
                is MfaPreferenceEvent.ShowUpdateSuccess ->
                    finishWithResult()
                else ->  {
                    // do nothing
                }
            }.exhaustive
        }
    }

    /**
     * Returns RESULT_OK with a "mfaRiskAdaptive" extra. For example, if the last settled state had
     * isMfaRiskAdaptive true, the caller receives true. setResult runs before leaving through
     * onBackPressed so the result travels with the finishing activity.
     */
    private fun finishWithResult() {
        val intent = Intent().apply {
            putExtra("mfaRiskAdaptive", mfaRiskAdaptive)
        }
        setResult(Activity.RESULT_OK, intent)
        appFlow.recordFlow("2FA Preference", "2FA", "mfaRiskAdaptive")
        onBackPressed()
    }

    private fun showApiFailedDialog(title: String?, description: String?, okButton: String?) {
        appFlow.recordFlow("2FA Preference", "2FA Preference", "Show error dialog")
        // The OK button is the only callback, and it leaves the screen through onBackPressed.
        DialogUtils.createAlertDialog(this, title, description, okButton, null, null, { _, _ -> onBackPressed() }, null).show()
    }

    /**
     * The home button, the error dialog's OK button and a successful update all route through
     * here. Each of them records the back flow before the activity finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        appFlow.recordFlow("2FA Preference", "2FA", "Back button tapped")
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the action bar up button whose icon is set in the state observer.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Writes the destination's optionSelected under the same "optionSelected" key that
     * setupViewModelAndAdapter reads, then starts the screen with the given optional request code.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.MfaPreference> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ScreenAction.MfaPreference, requestCode: Int?) {
            val mfaPreferenceIntent = Intent(context, MfaPreferenceActivity::class.java).apply {
                putExtra("optionSelected", key.optionSelected)
            }
            context.startForResultIfPossible(mfaPreferenceIntent, requestCode)
        }
    }
}
