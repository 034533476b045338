/*
 * Shows and edits one category of notification preferences: it reads the category title, channel
 * and bill-pay flag from the launch intent, hands them to NotificationPreferencesViewModel,
 * renders its list state and carries out the one-off actions it emits. Dependencies come from a
 * Dagger component built here and injected before the view model is created. Back and the home
 * button ask the view model to push the remote preferences instead of closing, so the screen
 * finishes only when an emitted action calls finish. The companion launcher writes the same three
 * extras that onCreate reads.
 */
package org.kp.m.settings.notificationPreferences.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PermissionAlertContent
import org.kp.m.remindertotakeprovider.cancelAllNotificationScheduledWorkers
import org.kp.m.remindertotakeprovider.scheduleNotificationWorker
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.ActivityNotificationPreferencesBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.notificationPreferences.viewmodel.NotificationPreferencesAction
import org.kp.m.settings.notificationPreferences.viewmodel.NotificationPreferencesViewModel
import org.kp.m.settings.notificationPreferences.viewmodel.NotificationPreferencesViewState
import org.kp.m.settings.view.PreferencesAdapter

class NotificationPreferencesActivity : SettingsBaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: org.kp.m.navigation.di.Navigator

    /**
     * Lazy, so the component is built the first time onCreate touches it for injection.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(provideCoreComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }

    private lateinit var notificationPreferencesViewModel: NotificationPreferencesViewModel
    private lateinit var binding: ActivityNotificationPreferencesBinding
    private lateinit var notificationChannelType: String
    private lateinit var category: String
    private var fromBillPay: Boolean = false
    private lateinit var notificationPreferenceAdapter: PreferencesAdapter

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivityNotificationPreferencesBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the ViewModelProvider call, which reads the injected viewModelFactory.
        settingsComponent.inject(this)
        setContentView(R.layout.activity_notification_preferences)
        notificationPreferencesViewModel =
            ViewModelProvider(this, viewModelFactory)[NotificationPreferencesViewModel::class.java]
        // The caller has to supply categoryTitle: without it category stays unassigned, and
        // reading it in updateActionBarTitle or the view model call below throws
        // UninitializedPropertyAccessException.
        intent?.getStringExtra("categoryTitle")?.let {
            category = it
        }
        // Missing extras fall back to an empty channel and to false.
        notificationChannelType = intent?.getStringExtra("notificationChannel") ?: ""
        fromBillPay = intent?.getBooleanExtra("fromBillPay", false) ?: false
        // Binding comes first because it creates the adapter that renderViewState uses, and
        // LiveData hands an existing value to a new observer straight away.
        bindViewModel()
        observeViewModel()
        updateActionBarTitle()
        // The bill-pay flag is passed on as hasUserViewedPreferences.
        notificationPreferencesViewModel.onCreate(
            notificationChannelType = notificationChannelType,
            category = category,
            hasUserViewedPreferences = fromBillPay
        )
    }

    private fun observeViewModel() {
        notificationPreferencesViewModel.viewState.observe(this, ::renderViewState)
        // When getContentIfNotHandled returns null, nothing is dispatched.
        notificationPreferencesViewModel.navigationLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let(::handleNavigation)
        }
    }

    private fun renderViewState(notificationPreferencesViewState: NotificationPreferencesViewState) {
        // The title is set again on every state, together with the loading indicator and the new
        // list.
        updateProgressIndicator(notificationPreferencesViewState.isLoading)
        updateActionBarTitle()
        notificationPreferenceAdapter.submitList(notificationPreferencesViewState.preferences)
    }

    private fun bindViewModel() {
        // The adapter gets the view model itself; the binding used below is assigned only in
        // setupBinding, which has to have run before this point.
        notificationPreferenceAdapter = PreferencesAdapter(notificationPreferencesViewModel)
        binding.setLifecycleOwner(this)
        binding.setViewModel(notificationPreferencesViewModel)
        binding.notificationsList.apply {
            adapter = notificationPreferenceAdapter
            layoutManager = LinearLayoutManager(this@NotificationPreferencesActivity)
        }
        // Applies the pending data-binding values now instead of on the next frame.
        binding.executePendingBindings()
    }

    @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
    private fun handleNavigation(action: NotificationPreferencesAction) {
        // The exhaustive call turns the when into an expression, so adding an action subclass
        // without a branch here fails to compile.
        when (action) {
            is NotificationPreferencesAction.SavePreferences -> {
                DialogUtils.showErrorDialog(this, true)
            }
            is NotificationPreferencesAction.DismissOptInDialog -> {
                // Hands finish to the dialog as its callback.
                ErrorDialogHelper(this).showErrorDialog(
                    getString(org.kp.m.network.R.string.http_no_internet_connection),
                    getString(org.kp.m.commons.R.string.error_please_check_network),
                    ::finish
                )
            }
            is NotificationPreferencesAction.ScreenLoaded -> {
                // Cancels every scheduled reminder worker before closing the screen.
                cancelAllNotificationScheduledWorkers(this)
                finish()
            }
            is NotificationPreferencesAction.ScheduleRemindersToTakeNotification -> {
                // Schedules workers from the schedules carried by the action; the screen stays
                // open.
                scheduleNotificationWorker(this, action.schedules)
            }
            is NotificationPreferencesAction.ReloadPreferences -> {
                finish()
            }
            is NotificationPreferencesAction.ShowNotificationOptInDialog -> {
                showPermissionAlert(action.permissionAlertContent)
            }
        }.exhaustive
    }

    private fun updateActionBarTitle() {
        supportActionBar?.title = category
    }

    /**
     * Only the negative button dismisses the dialog here; positive forwards true without
     * dismissing it, and any other button value does nothing.
     */
    private fun onPushDialogButtonClicked(dialog: DialogInterface?, optIn: Int) {
        when (optIn) {
            DialogInterface.BUTTON_NEGATIVE -> {
                notificationPreferencesViewModel.handlePushNotificationSelection(false)
                dialog?.dismiss()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                notificationPreferencesViewModel.handlePushNotificationSelection(true)
            }
        }
    }

    /**
     * A null content gives the dialog builder a null title, message and button texts.
     */
    private fun showPermissionAlert(content: PermissionAlertContent?) {
        val title = content?.title
        val message = content?.message
        val positive = content?.yesButtonTitle
        val negative = content?.noButtonTitle
        val dialog = DialogUtils.createAlertDialog(
            this,
            0,
            title,
            message,
            positive,
            negative,
            ""
        ) { dialogInterface, which -> onPushDialogButtonClicked(dialogInterface, which) }
        // Touches outside the dialog do not close it, so the choice goes through the button
        // listener.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    // Back saves the remote preferences instead of finishing directly
    override fun onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open until the view model emits
        // an action that finishes it.
        notificationPreferencesViewModel.updatedRemotePreference(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button reuses the back handling and then returns false.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            false
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object Navigator : NavigationLauncher<NavigationDestination.ScreenAction.NotificationPreferences> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.NotificationPreferences,
            requestCode: Int?
        ) {
            // These keys have to match the ones onCreate reads.
            val intent = Intent(context, NotificationPreferencesActivity::class.java).apply {
                putExtra("categoryTitle", key.categoryTitle)
                putExtra("notificationChannel", key.notificationChannel)
                putExtra("fromBillPay", key.isFromBillPay)
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
