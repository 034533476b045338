/*
 * Shows a list of appointment notification reminders and routes the user elsewhere when the view
 * model asks. onCreate injects dependencies from a lazily built component, reads the relationship
 * id and reminder flags from the launch intent, passes them to ApptNotificationsViewModel, and
 * binds the list adapter. States from the view model go into the adapter. Events from the view
 * model become dialogs, accessibility focus or navigation through Navigator. Leaving by back or by
 * the home button asks the view model to update preferences. The companion launcher writes the
 * same intent keys that onCreate and navigateFromIntent read.
 */
package org.kp.m.appts.notifications.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RemindersDataModel
import org.kp.m.appts.databinding.ActivityApptsNotificationsBinding
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersDataModel
import org.kp.m.appts.notifications.view.adapter.NotificationsAdapter
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel
import org.kp.m.appts.notifications.viewmodel.NotificationViewEvent
import org.kp.m.appts.notifications.viewmodel.NotificationViewState
import org.kp.m.appts.presentation.AppointmentBaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class NotificationActivity :
    AppointmentBaseActivity(),
    ViewBindingInflater {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    lateinit var viewModel: ApptNotificationsViewModel
    private lateinit var binding: ActivityApptsNotificationsBinding
    private lateinit var adapter: NotificationsAdapter
    /**
     * Read from the launch intent in onCreate and passed to initialize and to every
     * updatePreferences call; it stays null when that extra is absent.
     */
    private var relationshipId: String? = null

    /**
     * Built on first access, which is the inject call in onCreate; one core component instance
     * feeds both the appointments builder and the Qualtrics component.
     */
    private val appointmentComponent: AppointmentsComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        val builder =
            DaggerAppointmentsComponent.builder().coreComponent(coreComponent)
                .myChartComponent(DaggerMyChartComponent.factory().create())
        builder.navigationComponent(
            NavigationComponentLookup.provideNavigationComponent(
                applicationContext
            )
        )
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent)).build()
    }

    /**
     * index counts the child views the RecyclerView has attached, not adapter positions, so it
     * must name a row that is currently laid out. The view gets input focus first and then
     * accessibility focus, which moves a screen reader onto it.
     */
    private fun focusItemForAccessibility(index: Int) {
        binding.apptsReminderRecyclerview.getChildAt(index).requestFocus()
        binding.apptsReminderRecyclerview.getChildAt(index)
            .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    private fun submitReminderList(apptsNotificationState: NotificationViewState) {
        adapter.submitList(apptsNotificationState.reminderModalList)
    }

    /**
     * Inside run the event is the receiver, which is why the activity is named as
     * this@NotificationActivity below. When getContentIfNotHandled yields null, nothing in the
     * when runs.
     */
    private fun handleViewEvent(event: SingleEvent<NotificationViewEvent>) {
        event.getContentIfNotHandled()?.run {
            when (this) {
                is NotificationViewEvent.ClearAll -> showSystemErrorDialog()
                is NotificationViewEvent.ClearSelection -> {
                    navigateFromIntent()
                }
                is NotificationViewEvent.DismissNotifications -> {
                    // Shows the no-connection error, and the callback given to the dialog finishes
                    // this activity.
                    ErrorDialogHelper(this@NotificationActivity).showErrorDialog(
                        getString(org.kp.m.network.R.string.http_no_internet_connection),
                        getString(org.kp.m.commons.R.string.error_please_check_network)
                    ) { finish() }
                }
                is NotificationViewEvent.NavigateToSettings -> {
                    navigator.performNavigation(
                        this@NotificationActivity,
                        NavigationDestination.ScreenAction.NotificationChannelScreen(false)
                    )
                }
                is NotificationViewEvent.NavigateToHome -> {
                    navigator.performNavigation(
                        this@NotificationActivity,
                        NavigationDestination.ClaimsDestination.LaunchContactUs(
                            returnToDashboard = true
                        )
                    )
                }
                is NotificationViewEvent.ApplyFocusOnAppointmentNotificationItem -> {
                    focusItemAfterDelay(index)
                }
                is NotificationViewEvent.NavigateToAddPhoneNumber -> {
                    // Opens the phone number screen in Add mode with an empty list of existing
                    // numbers and no prompt path, extras or previous screen.
                    navigator.performNavigation(
                        this@NotificationActivity,
                        NavigationDestination.ScreenAction.UpdatePhoneNumberScreen(
                            listOfPhoneNumbers = arrayListOf(),
                            guId = guid,
                            action = "Add",
                            promptPath = null,
                            navigationDataExtra = null,
                            previousScreen = null
                        )
                    )
                }
                is NotificationViewEvent.ManageUserAppointmentNotification -> Unit
            }.exhaustive
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.run {
            title = getString(R.string.appts_notification_title)
            setActionBarState(8704)
            setDisplayHomeAsUpEnabled(true)
            // Screen readers announce the up arrow with the close label.
            setHomeActionContentDescription(getString(R.string.appts_close_btn_label))
        }
    }

    /**
     * Needs binding from setupBinding, plus viewModel and adapter from onCreate; any of these
     * still unset throws on access because they are lateinit. The lifecycle owner lets the layout
     * observe LiveData. Item animations are turned off, and pending bindings are run at once so
     * the first frame shows the view model's data.
     */
    fun initializeUI() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.apptsReminderRecyclerview.adapter = adapter
        binding.apptsReminderRecyclerview.itemAnimator = null
        binding.executePendingBindings()
    }

    private fun focusItemAfterDelay(index: Int) {
        // Does nothing unless accessibility is enabled.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            // Handler() uses the calling thread's looper, the main thread here because events
            // arrive through a LiveData observer; focus is moved 200 ms later.
            Handler().postDelayed({
                focusItemForAccessibility(index)
            }, 200)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Null states are skipped; each non-null state hands its reminderModalList to the
            // adapter.
            notificationViewState.observe(this@NotificationActivity, {
                it?.let { state -> submitReminderList(state) }
            })

            viewEvents.observe(this@NotificationActivity, {
                handleViewEvent(it)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 833 updates the text preferences; any other pair,
        // such as a cancelled 833 or an OK for another code, resets the preferences.
        if (resultCode == Activity.RESULT_OK && requestCode == 833)
            viewModel.updateTextNotificationPreferences()
        else
            viewModel.resetNotificationPreferences()
    }

    /**
     * Does not call super, so the default finish does not run; the view model is asked to update
     * preferences for relationshipId instead.
     */
    override fun onBackPressed() {
        viewModel.updatePreferences(relationshipId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before viewModelFactory is used to build the view model below.
        appointmentComponent.inject(this)
        setContentView(R.layout.activity_appts_notifications)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ApptNotificationsViewModel::class.java)
        // The adapter is created before the observers are attached because observed states go
        // straight into it.
        adapter = NotificationsAdapter(viewModel)
        observeViewModel()
        // Null when the launch intent has no reminder extra; otherwise the five flags are copied
        // by position into a RemindersDataModel.
        val remindersDataModel =
            intent.getParcelableExtra<NotificationRemindersDataModel>(
                "kp.intent.data.notification"
            )
                ?.run {
                    RemindersDataModel(
                        isPreferencesInfoAvailable,
                        isProfileInfoAvailable,
                        isEmailEnabled,
                        isTextEnabled,
                        isSecureMessageEnabled
                    )
                }
        // Read under the key that the companion launcher fills from notificationRelationshipId.
        relationshipId =
            intent.getStringExtra("kp.intent.generic.mmr.item.relationship")
        // Runs after the observers are attached and before the binding is wired to the view model.
        viewModel.initialize(relationshipId, remindersDataModel)
        initializeUI()
        suppressDefaultScreenViewEvent("appointment notifications")
    }

    /**
     * The home button updates preferences just as back does; true is returned for every item, so
     * no selection is passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.updatePreferences(relationshipId)
        }
        return true
    }

    override fun onRestart() {
        super.onRestart()
        // Runs when the activity comes back from being stopped, such as after returning from
        // another screen, and asks the view model to refresh.
        viewModel.refreshUI()
    }

    /**
     * The manage-notifications flag is checked first, so an intent with both flags set opens
     * manage users notifications; with neither flag set, the appointments list opens. Extras
     * missing from the bundle come through as false, and as null when there are no extras at all.
     * The activity finishes after whichever launch runs.
     */
    private fun navigateFromIntent() {
        if (intent.getBooleanExtra("kp.intent.data.is.from.manage.notifications", false)) {
            navigator.performNavigation(
                this,
                NavigationDestination.BillingCommand.LaunchManageUsersNotificationActivity(
                    relationshipId = intent.extras?.getString(
                        "kp.intent.generic.appointments.relation.id"
                    ),
                    isFromApptDetails = intent.extras?.getBoolean("kp.intent.data.is.from.appt.details"),
                    ncalIdentifiers = intent.extras?.getStringArray(
                        "kp.intent.generic.appointments.contact.id"
                    )?.toList(),
                    bookingReason = intent.extras?.getString("kp.intent.generic.appointments.booking.reason.note"),
                    isApptStartTimePassed = intent.extras?.getBoolean(
                        "kp.intent.generic.appointments.start.time.has.passed"
                    )
                )
            )
        } else if (intent.getBooleanExtra("kp.intent.data.is.from.appt.details", false)) {
            navigator.performNavigation(
                this,
                NavigationDestination.BillingCommand.LaunchNcalAppointmentDetailsActivity(
                    ncalIdentifiers = intent.extras?.getStringArray(
                        "kp.intent.generic.appointments.contact.id"
                    )?.toList(),
                    relId = intent.extras?.getString(
                        "kp.intent.generic.appointments.relation.id"
                    ),
                    isAppointmentPassed = intent.extras?.getBoolean(
                        "kp.intent.generic.appointments.start.time.has.passed"
                    ),
                    bookingReason = intent.extras?.getString("kp.intent.generic.appointments.booking.reason.note")
                )
            )
        } else {
            navigator.performNavigation(
                this,
                NavigationDestination.BillingCommand.LaunchAppointmentsList(true)
            )
        }
        finish()
    }

    /**
     * Writes every extra under the keys that onCreate and navigateFromIntent read. The
     * notification relationship id and the appointment relationship id go under separate keys.
     * CLEAR_TOP removes the activities above an existing instance in the task instead of stacking
     * another copy on top.
     */
    companion object : NavigationLauncher<NavigationDestination.BillingCommand.LaunchAppointmentNotificationActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchAppointmentNotificationActivity,
            value: Int?
        ) {
            with(context) {
                val intent = Intent(this, NotificationActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra(
                    "kp.intent.generic.mmr.item.relationship",
                    key.notificationRelationshipId
                )
                intent.putExtra(
                    "kp.intent.generic.appointments.relation.id",
                    key.appointmentRelationshipId
                )
                intent.putExtra("kp.intent.data.is.from.manage.notifications", key.isFromManageNotifications)
                intent.putExtra("kp.intent.data.notification", key.remindersDataModel)
                intent.putExtra("kp.intent.data.is.from.appt.details", key.isFromApptDetails)
                intent.putExtra("kp.intent.generic.appointments.booking.reason.note", key.bookingReason)
                intent.putExtra("kp.intent.generic.appointments.start.time.has.passed", key.isApptStartTimePassed)
                // The list is stored as an array, and navigateFromIntent turns it back into a
                // list; a null list stores null.
                intent.putExtra(
                    "kp.intent.generic.appointments.contact.id",
                    key.ncalIdentifiers?.toTypedArray()
                )
                startActivity(intent)
            }
        }
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup, attachToRoot: Boolean
    ) {
        // Sets the binding that initializeUI relies on, so this must run before onCreate reaches
        // initializeUI.
        binding =
            ActivityApptsNotificationsBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    fun showSystemErrorDialog() {
        // Shows the shared error dialog; in this file only the ClearAll event calls it.
        DialogUtils.showErrorDialog(this, true)
    }
}
