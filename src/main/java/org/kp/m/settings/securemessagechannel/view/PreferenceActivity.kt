/*
 * Shows the secure-message notification preferences for one channel as a list, driven by
 * SecureMessagePreferenceViewModel. The companion launcher puts the channel name and analytics tag
 * into the intent. onCreate injects dependencies from a lazily built SettingsComponent, binds the
 * view model and adapter, starts observing, and then reads those extras. Each onResume asks the
 * view model to load data for the channel. View states update the progress indicator, toolbar
 * title and list, while one-shot events close the screen, show error dialogs or open a category's
 * preferences. Back presses go through the view model instead of closing the screen directly.
 */
package org.kp.m.settings.securemessagechannel.view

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
import org.kp.m.commons.R as commonR
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination.ScreenAction
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.network.R as networkR
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.SecureMessagePreferenceBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.securemessagechannel.viewmodel.PreferenceViewState
import org.kp.m.settings.securemessagechannel.viewmodel.SecureMessageEvent
import org.kp.m.settings.securemessagechannel.viewmodel.SecureMessagePreferenceViewModel
import org.kp.m.settings.view.PreferencesAdapter

class PreferenceActivity : SettingsBaseActivity(), ViewBindingInflater {

    /**
     * Set from the "channel_name" extra in onCreate, or an empty string when the extra is absent.
     * onResume reads it, and so does navigation to a category.
     */
    private lateinit var notificationChannelType: String
    /**
     * Set from the "analytic_tag" extra in onCreate, or an empty string when the extra is absent.
     */
    private lateinit var analyticsTag: String

    companion object : NavigationLauncher<ScreenAction.ChannelScreen> {
        override fun navigate(context: FragmentActivity, key: ScreenAction.ChannelScreen, requestCode: Int?) {
            context.startForResultIfPossible(
                Intent(context, PreferenceActivity::class.java).apply {
                    // These extra keys must match the getStringExtra calls in onCreate. If only
                    // one side is renamed, the fields silently become empty strings.
                    putExtra("channel_name", key.channelName)
                    putExtra("analytic_tag", key.analyticsTag)
                }, requestCode
            )
        }
    }

    private lateinit var secureMessagePreferenceViewModel: SecureMessagePreferenceViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var activityBinding: SecureMessagePreferenceBinding

    private lateinit var preferenceAdapter: PreferencesAdapter

    @Inject
    lateinit var navigator: Navigator

    /**
     * Built on first access, which is the inject call in onCreate. It wires the core, navigation
     * and MyChart components into one graph.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent((application)))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * This is the only place activityBinding is assigned. It must run before initializeUI, or the
     * lateinit access there throws.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = SecureMessagePreferenceBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secure_message_preference)
        // Injection must come before ViewModelProvider, which needs viewModelFactory, and before
        // any appFlow call.
        settingsComponent.inject(this)
        secureMessagePreferenceViewModel =
            ViewModelProvider(this, viewModelFactory).get(SecureMessagePreferenceViewModel::class.java)
        // initializeUI must run before observeViewModel, because handleViewState calls
        // preferenceAdapter.submitList and the adapter is only created here.
        initializeUI()
        supportActionBar?.setHomeActionContentDescription(commonR.string.back)
        observeViewModel()
        suppressDefaultScreenViewEvent("notifications:secure message notifications")
        // Reading the extras after observing is fine, because the first use of
        // notificationChannelType is in onResume, which runs after onCreate.
        notificationChannelType = intent.getStringExtra("channel_name").orEmpty()
        analyticsTag = intent.getStringExtra("analytic_tag").orEmpty()
        appFlow.recordFlow("SecureMessagePreference", "SecureMessagePreference", "OnCreate called")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the NotificationPreferences screen,
        // so the list is loaded again each time.
        secureMessagePreferenceViewModel.onScreenResumed(notificationChannelType = notificationChannelType)
        appFlow.recordFlow("SecureMessagePreference", "SecureMessagePreference", "OnResume called")
    }

    fun initializeUI() {
        activityBinding.setViewModel(secureMessagePreferenceViewModel)
        activityBinding.lifecycleOwner = this
        activityBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        preferenceAdapter = PreferencesAdapter(secureMessagePreferenceViewModel)
        activityBinding.recyclerView.adapter = preferenceAdapter
    }

    private fun observeViewModel() {
        // Each event arrives wrapped in SingleEvent, and getContentIfNotHandled returns its
        // content only once, so a redelivered LiveData value does not repeat the action.
        secureMessagePreferenceViewModel.viewEvents.observe(this, ::handleViewEvent)
        // Null states are ignored.
        secureMessagePreferenceViewModel.viewState.observe(this) { it?.let(::handleViewState) }
    }

    private fun handleViewEvent(viewEvent: SingleEvent<SecureMessageEvent>) {
        viewEvent.getContentIfNotHandled()?.let {
            // The when is used as an expression through getExhaustive, so the compiler requires a
            // branch for every SecureMessageEvent subclass.
            when (it) {
                is SecureMessageEvent.BackPressed -> {
                    appFlow.recordFlow("SecureMessagePreference", "NotificationChannel", "Back button tapped")
                    // onBackPressed does not call super, so on back this finish is what closes the
                    // screen.
                    finish()
                }

                is SecureMessageEvent.ShowErrorDialog -> {
                    appFlow.recordFlow("SecureMessagePreference", "NotificationChannel", "Show error dialog")
                    DialogUtils.showErrorDialog(this, true)
                }

                is SecureMessageEvent.NoInternetConnection -> {
                    appFlow.recordFlow("SecureMessagePreference", "NotificationChannel", "Show error dialog")
                    val errorDialogHelper = ErrorDialogHelper(this)
                    // The dialog's callback finishes the activity, so closing the no-internet
                    // dialog also leaves the screen.
                    errorDialogHelper.showErrorDialog(
                        getString(networkR.string.http_no_internet_connection),
                        getString(org.kp.m.commons.R.string.error_please_check_network)
                    ) { finish() }
                }

                is SecureMessageEvent.SecureCategorySelected -> {
                    appFlow.recordFlow(
                        "SecureMessagePreference",
                        "NotificationPreferences",
                        "Navigate to NotificationPreferences"
                    )
                    // Passes the selected category together with this screen's channel type to the
                    // next screen.
                    navigator.performNavigation(
                        this,
                        ScreenAction.NotificationPreferences(it.category, notificationChannelType)
                    )
                }
            }.getExhaustive
        }
    }


    private fun handleViewState(viewState: PreferenceViewState) {
        this.updateProgressIndicator(viewState.isLoading)
        setToolbarTitle(viewState.detailsScreenTitle)
        preferenceAdapter.submitList(viewState.preferencesList)
    }

    private fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow goes through the same onBackPressed path. It therefore
                // records the tap and updates preferences instead of finishing directly.
                onBackPressed()
                return true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        appFlow.recordFlow("SecureMessagePreference", "NotificationChannel", "Back button tapped")
        // super is never called here. The screen closes only when the view model later sends
        // BackPressed, or through the no-internet dialog.
        secureMessagePreferenceViewModel.updateSecureMessagePreferences(true)
    }
}
