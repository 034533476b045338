/*
 * Shows a list of email notification preferences and reacts to one-shot events from
 * EmailChannelViewModel. onCreate builds the settings Dagger graph, injects the activity, gets the
 * view model, reads the bill-pay flag from the launching intent and wires the RecyclerView before
 * it starts observing. View state sets the progress indicator, toolbar title and list rows.
 * Navigation events finish the screen, show error dialogs or open other screens. Back and the
 * toolbar up arrow do not finish the activity directly; the screen closes only on a ClearCategory
 * event or when the no-internet dialog is dismissed.
 */
package org.kp.m.settings.emailchannel.view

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
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.EmailPreferenceActivityBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelEvent
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelEvent.ClearCategory
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelEvent.EmailCategorySelected
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelEvent.NavigateBack
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelEvent.RetryEmail
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelEvent.SendEmail
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelViewModel
import org.kp.m.settings.emailchannel.viewmodel.EmailPreferenceViewState
import org.kp.m.settings.emailchannel.viewmodel.itemstate.EmailPreferenceItemState
import org.kp.m.settings.view.PreferencesAdapter
import org.kp.m.commons.R as CommonsR
import org.kp.m.network.R as NetworkR

class EmailPreferenceActivity : SettingsBaseActivity(), ViewBindingInflater {

    /**
     * Built on first access, which is the inject call in onCreate. It joins the shared core and
     * navigation components with a newly created MyChart component.
     */
    val settingsComponent: SettingsComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(this@EmailPreferenceActivity.application)
        val navigationComponent =
            NavigationComponentLookup.provideNavigationComponent(this@EmailPreferenceActivity.applicationContext)
        val myChartComponent = DaggerMyChartComponent.factory().create()
        DaggerSettingsComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(navigationComponent)
            .myChartComponent(myChartComponent)
            .build()
    }

    private lateinit var emailPreferenceViewModel: EmailChannelViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var activityBinding: EmailPreferenceActivityBinding
    private lateinit var preferenceAdapter: PreferencesAdapter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow
    /**
     * Set in onCreate from the "isBillPayFlow" extra; it is false when the activity is started
     * without that extra.
     */
    private var billPayFlow: Boolean = false

    /**
     * Launcher for the EmailPreference destination. It copies the key's isBillPayFlow into the
     * "isBillPayFlow" extra, which onCreate reads back under the same key.
     */
    companion object EmailPreferenceRoute : NavigationLauncher<NavigationDestination.ScreenAction.EmailPreference> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.EmailPreference,
            integer: Int?
        ) {
            val intent = Intent(context, EmailPreferenceActivity::class.java)
            intent.putExtra("isBillPayFlow", key.isBillPayFlow)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_preference)
        // Must run before ViewModelProvider, because it fills viewModelFactory; reading the
        // lateinit earlier would throw.
        settingsComponent.inject(this)
        emailPreferenceViewModel =
            ViewModelProvider(this, viewModelFactory).get(EmailChannelViewModel::class.java)
        billPayFlow = intent.getBooleanExtra("isBillPayFlow", false)
        // Must precede observeViewModel: handleViewState calls preferenceAdapter.submitList, and
        // that adapter is created here.
        initializeUI()
        supportActionBar?.setHomeActionContentDescription(CommonsR.string.back)
        emailPreferenceViewModel.recordScreenAnalytics()
        observeViewModel()
        appFlow.recordFlow("EmailPreference", "EmailPreference", "OnCreate called")
    }

    /**
     * Does not call super, so the system back action never finishes the activity here; it only
     * asks the view model to update preferences.
     */
    override fun onBackPressed() { // back key is pressed
        appFlow.recordFlow("EmailPreference", "NotificationChannel", "Back button tapped")
        emailPreferenceViewModel.updateEmailPreferences(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow takes the same path as the hardware back key and consumes the
            // click.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        // The only place activityBinding is assigned; initializeUI dereferences it, so it must
        // have run before onCreate reaches initializeUI.
        activityBinding = EmailPreferenceActivityBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    override fun onResume() {
        super.onResume()
        emailPreferenceViewModel.onScreenResumed()
        appFlow.recordFlow("EmailPreference", "EmailPreference", "OnResume called")
    }

    private fun observeViewModel() {
        emailPreferenceViewModel.navigationLiveData.observe(
            this,
            { event -> handleNavigationEvent(this, event) }
        )

        emailPreferenceViewModel.viewState.observe(this, { viewState -> handleViewState(this, viewState) })
    }

    private fun handleNavigationEvent(
        context: EmailPreferenceActivity,
        event: SingleEvent<EmailChannelEvent>
    ) {
        // Acts only on content not yet handled; a null result does nothing.
        event.getContentIfNotHandled()?.let { navEvent ->
            when (navEvent) {
                is ClearCategory -> {
                    context.appFlow.recordFlow("EmailPreference", "NotificationChannel", "Back button tapped")
                    // Closes the screen; this is the normal exit after a back press.
                    context.finish()
                }
                is NavigateBack -> {
                    context.appFlow.recordFlow("EmailPreference", "EmailPreference", "Show error dialog")
                    // Despite its name, NavigateBack shows the generic error dialog and leaves the
                    // screen open.
                    DialogUtils.showErrorDialog(context, true)
                }
                is RetryEmail -> {
                    context.appFlow.recordFlow("EmailPreference", "EmailPreference", "Show error dialog")
                    // Dismissing the no-internet dialog runs the callback, which finishes the
                    // activity.
                    ErrorDialogHelper(context).showErrorDialog(
                        context.getString(NetworkR.string.http_no_internet_connection),
                        context.getString(CommonsR.string.error_please_check_network)
                    ) {
                        context.finish()
                    }
                }
                is EmailCategorySelected -> {
                    context.appFlow.recordFlow("EmailPreference", "NotificationPreferences", "Navigate to NotificationPreferences")
                    // Opens notification preferences for the chosen category, tagged with the
                    // email channel type.
                    context.navigator.performNavigation(context, NavigationDestination.ScreenAction.NotificationPreferences(navEvent.category, NotificationChannelType.EMAIL.type))
                }
                is SendEmail -> {
                    context.appFlow.recordFlow("EmailPreference", "UpdateEmail", "Navigate to UpdateEmailNotification")
                    // EmptyScreen is the destination that UpdateEmailNotificationActivity's
                    // launcher handles.
                    context.navigator.performNavigation(context, NavigationDestination.ScreenAction.EmptyScreen)
                }
            }.exhaustive
        }
    }

    private fun handleViewState(context: EmailPreferenceActivity, viewState: EmailPreferenceViewState) {
        // Runs on every view-state emission, so the indicator, title and list always match the
        // latest state.
        context.updateProgressIndicator(viewState.isLoading)
        context.updateToolbarTitle(viewState.emailPreferenceItemState)
        preferenceAdapter.submitList(viewState.preferences)
    }

    private fun updateToolbarTitle(emailPreferenceItemState: EmailPreferenceItemState?) {

        // A null item state leaves the current title in place; a missing action bar would throw on
        // the !! access.
        emailPreferenceItemState?.let {
            supportActionBar!!.title = emailPreferenceItemState.screenTitle
        }
    }

    fun initializeUI() {
        activityBinding.setViewModel(emailPreferenceViewModel)
        activityBinding.lifecycleOwner = this
        activityBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is given the view model itself, so rows can call back into it.
        preferenceAdapter = PreferencesAdapter(emailPreferenceViewModel)
        activityBinding.recyclerView.adapter = preferenceAdapter
    }

}
