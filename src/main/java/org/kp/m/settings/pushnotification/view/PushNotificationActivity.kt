/*
 * Shows the push notification settings screen, which is a list of preference rows fed by a view
 * model, plus a title and a progress indicator. onCreate injects dependencies from a lazily built
 * Dagger component, wires up the view model, binding and adapter, and then starts observing.
 * onResume fetches the data again each time the screen comes back. Two LiveData streams drive the
 * screen: view state goes to updateViewState, and one-shot actions go to handleNavigation.
 * handleNavigation records the step with appFlow and then finishes, navigates, shows a dialog or
 * schedules reminder workers.
 */
package org.kp.m.settings.pushnotification.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.remindertotakeprovider.cancelAllNotificationScheduledWorkers
import org.kp.m.remindertotakeprovider.scheduleNotificationWorker
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.ActivitySmartNotificationsBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.commons.IntentFactory
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationAction
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewState
import org.kp.m.settings.pushnotification.viewmodel.itemstate.PushNotificationItemState
import org.kp.m.settings.view.PreferencesAdapter

class PushNotificationActivity : SettingsBaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Registered as the launcher for the PushNotificationSettings destination. The helpers below
     * live here as well, and because they sit inside the companion they can reach the activity's
     * private fields through the activity argument.
     */
    companion object PushNotificationNavigator :
        NavigationLauncher<NavigationDestination.ScreenAction.PushNotificationSettings> {

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.PushNotificationSettings,
            requestCode: Int?
        ) {
            context.startActivity(Intent(context, PushNotificationActivity::class.java))
        }

        /**
         * Each state is applied whole: the loading flag goes to the progress indicator, a null
         * content item gives an empty title, and submitList replaces the adapter's list with the
         * preferences.
         */
        private fun updateViewState(activity: PushNotificationActivity, viewState: PushNotificationViewState) {
            activity.updateProgressIndicator(viewState.isLoading)
            activity.updateTitle(viewState.contentItemState)
            activity.recyclerViewAdapter.submitList(viewState.preferences)
        }

        private fun handleNavigation(activity: PushNotificationActivity, navigationEvent: SingleEvent<PushNotificationAction>) {
            // The action is read through getContentIfNotHandled, and a null result means there is
            // nothing to handle, so the when below is skipped.
            val action: PushNotificationAction? = navigationEvent.getContentIfNotHandled()

            action?.let {
                when (it) {
                    is PushNotificationAction.SaveSettings -> {
                        // This uses the same labels as onBackPressed, and then the screen closes.
                        activity.appFlow.recordFlow("Notifications", "NotificationChannel", "Back button tapped")
                        activity.finish()
                    }
                    is PushNotificationAction.DismissError -> {
                        activity.appFlow.recordFlow("Notifications", "Notifications", "Show error dialog")
                        DialogUtils.showErrorDialog(activity, true)
                    }
                    is PushNotificationAction.PushCategorySelected -> {
                        activity.appFlow.recordFlow("Notifications", "NotificationPreferences", "Navigate to NotificationPreferences")
                        // Opens the preferences screen for the chosen category and passes the push
                        // channel's type string as the channel.
                        activity.navigator.performNavigation(activity, NavigationDestination.ScreenAction.NotificationPreferences(it.category,
                            NotificationChannelType.PUSH_NOTIFICATION.type))
                    }
                    is PushNotificationAction.RetryLoad -> {
                        activity.appFlow.recordFlow("Notifications", "Notifications", "Show error dialog")
                        // Shows the no-internet title and the network check message, and the
                        // trailing lambda passed to the dialog finishes the activity.
                        ErrorDialogHelper(activity)
                            .showErrorDialog(
                                activity.getString(org.kp.m.network.R.string.http_no_internet_connection),
                                activity.getString(
                                    org.kp.m.commons.R.string.error_please_check_network
                                )
                            ) { activity.finish() }
                    }
                    is PushNotificationAction.LoadSettings -> {
                        // Cancels the scheduled notification workers for this context, then closes
                        // the screen.
                        cancelAllNotificationScheduledWorkers(activity)
                        activity.finish()
                    }
                    is PushNotificationAction.ResetSettings -> {
                        // Open the device settings for this app
                        activity.startActivity(IntentFactory.buildIntentForLocationPermission(activity.packageName))
                    }

                    is PushNotificationAction.ScheduleRemindersToTakeNotification -> {
                        // Passes the action's schedules to the reminder scheduling helper, and the
                        // screen stays open.
                        scheduleNotificationWorker(activity, it.schedules)
                    }
                }
            }
        }
    }

    /**
     * super is not called, so the screen stays open at this point. In this class it closes only
     * from handleNavigation, on SaveSettings, on LoadSettings or in the RetryLoad dialog callback.
     * The view model is asked to update the remote preference with true.
     */
    override fun onBackPressed() {
        appFlow.recordFlow("Notifications", "NotificationChannel", "Back button tapped")
        pushNotificationViewModel.updatedRemotePreference(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button takes the same path as back, so both record the flow and
            // request the remote update.
            android.R.id.home -> {
                onBackPressed()
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the data is fetched again when the user returns from the
        // preferences screen opened by PushCategorySelected.
        pushNotificationViewModel.fetchPushNotificationData()
        appFlow.recordFlow("Notifications", "Notifications", "OnResume called")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because setupViews reads viewModelFactory and
        // observeViewModel needs the view model that setupViews creates. Reordering these calls
        // throws UninitializedPropertyAccessException on a lateinit.
        settingsComponent.inject(this)
        setContentView(R.layout.activity_smart_notifications)
        setupViews()
        observeViewModel()
        appFlow.recordFlow("Notifications", "Notifications", "OnCreate called")
    }

    private lateinit var pushNotificationViewModel: PushNotificationViewModel

    /**
     * Built on the first access to settingsComponent and reused after that. It combines the
     * application's core component, a new MyChart component and the navigation component for the
     * application context.
     */
    private val settingsComponentLazy = lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(
                NavigationComponentLookup.provideNavigationComponent(this.applicationContext)
            )
            .build()
    }

    val settingsComponent: SettingsComponent
        get() = settingsComponentLazy.value

    /**
     * Assigned in setupBinding, which must have run before setupViews reads it. The adapter and
     * the recycler view are assigned in setupViews.
     */
    private lateinit var binding: ActivitySmartNotificationsBinding
    private lateinit var recyclerViewAdapter: PreferencesAdapter
    private lateinit var recyclerView: RecyclerView

    private fun observeViewModel() {
        // Both observers use the activity as lifecycle owner, so updates arrive only while it is
        // active and stop once it is destroyed.
        pushNotificationViewModel.viewState.observe(this) {
            updateViewState(this, it)
        }
        pushNotificationViewModel.navigationLiveData.observe(this) {
            handleNavigation(this, it)
        }
    }

    private fun updateTitle(item: PushNotificationItemState?) {
        supportActionBar?.apply {
            title = item?.screenTitle ?: ""
        }
    }

    private fun setupViews() {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so the view model's state survives rotation.
        pushNotificationViewModel = ViewModelProvider(this, viewModelFactory).get(PushNotificationViewModel::class.java)
        // Lets LiveData bound in the layout update along with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(pushNotificationViewModel)
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter receives the view model so that row interactions can call back into it.
        recyclerViewAdapter =
            PreferencesAdapter(pushNotificationViewModel)
        recyclerView.adapter = recyclerViewAdapter
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivitySmartNotificationsBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }
}
