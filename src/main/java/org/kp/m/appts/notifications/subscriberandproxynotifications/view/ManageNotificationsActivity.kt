/*
 * Shows a list of notification rows from NotificationRemindersViewModel and turns the view model's
 * one-time events into navigation or an error dialog. In onCreate, the lazily built appointments
 * component injects the navigator and factory. Only after that is the view model created, then the
 * adapter is built, the observers are registered, initialize is called and the binding is wired.
 * The companion launcher writes intent extras that this activity reads back under the same keys to
 * forward relationship, origin, booking note, start-time flag and contact ids to the next route.
 * Back press, the toolbar home action and a ClearSelection event all leave through navigateBack.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.view

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.databinding.ManageNotificationsBinding
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.notifications.subscriberandproxynotifications.view.adapter.ManageUsersNotificationAdapter
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersViewModel
import org.kp.m.appts.notifications.viewmodel.NotificationViewEvent.ClearAll
import org.kp.m.appts.notifications.viewmodel.NotificationViewEvent.ClearSelection
import org.kp.m.appts.notifications.viewmodel.NotificationViewEvent.ManageUserAppointmentNotification
import org.kp.m.appts.notifications.viewmodel.NotificationViewEvent.NavigateToHome
import org.kp.m.appts.presentation.AppointmentBaseActivity
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.StatusBarStyler
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination.BillingCommand.LaunchAppointmentNotificationActivity as LaunchAppointmentNotificationRoute
import org.kp.app.navigation.NavigationDestination.BillingCommand.LaunchAppointmentsList as LaunchAppointmentsListRoute
import org.kp.app.navigation.NavigationDestination.BillingCommand.LaunchManageUsersNotificationActivity as LaunchManageUsersNotificationRoute
import org.kp.app.navigation.NavigationDestination.BillingCommand.LaunchNcalAppointmentDetailsActivity as LaunchNcalAppointmentDetailsRoute
import org.kp.app.navigation.NavigationDestination.ClaimsDestination.LaunchContactUs
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class ManageNotificationsActivity : AppointmentBaseActivity(), ViewBindingInflater {
  @Inject
  lateinit var navigator: org.kp.m.navigation.di.Navigator

  @Inject
  lateinit var viewModelFactory: ViewModelFactory2

  private lateinit var binding: ManageNotificationsBinding
  lateinit var viewModel: NotificationRemindersViewModel
  private lateinit var adapter: ManageUsersNotificationAdapter

  /**
   * Built on first access, which is the inject call in onCreate, because applicationContext is
   * only usable once the activity is attached.
   */
  private val appointmentComponent: AppointmentsComponent by lazy {
    val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
    DaggerAppointmentsComponent.builder()
      .coreComponent(coreComponent)
      .myChartComponent(DaggerMyChartComponent.factory().create())
      .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
      .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
      .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
      .build()
  }

  private fun observeViewModel() {
    // Each new view state replaces the adapter's list with reminderModalList, and the adapter
    // diffs the old and new rows.
    viewModel.viewState.observe(this) {
      adapter.submitList(it.reminderModalList)
    }
    viewModel.viewEvents.observe(this) {
      // A null from contentIfNotHandled skips the event, so nothing below runs for it.
      it.contentIfNotHandled?.let { event ->
        when (event) {
          is ManageUserAppointmentNotification -> {
            with(event) {
              // relId and remindersDataModel come from the event, while the relationship, origin
              // flag, contact ids, booking note and start-time flag are copied from this
              // activity's own intent extras.
              navigator.performNavigation(
                this@ManageNotificationsActivity,
                LaunchAppointmentNotificationRoute(
                  relId,
                  intent.extras?.getString("kp.intent.generic.mmr.item.relationship"),
                  true,
                  remindersDataModel,
                  intent.extras?.getBoolean("kp.intent.data.is.from.appt.details"),
                  intent.extras?.getStringArray("kp.intent.generic.appointments.contact.id")?.toList(),
                  intent.extras?.getString("kp.intent.generic.appointments.booking.reason.note"),
                  intent.extras?.getBoolean("kp.intent.generic.appointments.start.time.has.passed")
                )
              )
            }
          }

          is ClearSelection -> {
            // Leaving by ClearSelection follows the same route as the back button.
            navigateBack()
          }

          is NavigateToHome -> {
            // Opens the contact-us route with returnToDashboard set to true.
            navigator.performNavigation(
              this@ManageNotificationsActivity,
              LaunchContactUs(returnToDashboard = true)
            )
          }

          is ClearAll -> {
            // A ClearAll event shows the generic service error dialog instead of navigating
            // anywhere.
            ErrorDialogHelper(
              this@ManageNotificationsActivity
            ).showErrorDialog(
              getString(CommonsR.string.general_service_error),
              getString(CommonsR.string.general_service_error_body)
            )
          }
          else -> Unit
        }.exhaustive
      }
    }
  }

  override fun initActionBar() {
    super.initActionBar()
    supportActionBar?.let {
      it.title = getString(R.string.appts_notification_title)
      setActionBarState(8704)
      it.setDisplayHomeAsUpEnabled(true)
      it.setHomeActionContentDescription(getString(R.string.appts_close_btn_label))
      // The background is loaded from a color resource through ContextCompat.getDrawable.
      it.setBackgroundDrawable(
        ContextCompat.getDrawable(
          this,
          R.color.appts_details_bg_color
        )
      )
    }
  }

  /**
   * Needs binding, viewModel and adapter to be assigned already, which is why onCreate calls it
   * last.
   */
  fun initializeUI() {
    binding.lifecycleOwner = this
    binding.setViewModel(viewModel)
    binding.recyclerView.adapter = adapter
    // With no item animator, resubmitted lists update rows without change animations.
    binding.recyclerView.itemAnimator = null
    // Applies the view model binding at once instead of waiting for the next frame.
    binding.executePendingBindings()
  }

  private fun navigateBack() {
    // When the extra is missing it defaults to false, so the screen falls back to the appointments
    // list route.
    if (intent.getBooleanExtra("kp.intent.data.is.from.appt.details", false)) {
      navigator.performNavigation(
        this,
        LaunchNcalAppointmentDetailsRoute(
          intent.extras?.getStringArray("kp.intent.generic.appointments.contact.id")?.toList(),
          intent.extras?.getString("kp.intent.generic.mmr.item.relationship"), intent.extras?.getBoolean(
            "kp.intent.generic.appointments.start.time.has.passed"
          ), intent.extras?.getString("kp.intent.generic.appointments.booking.reason.note")
        )
      )
    } else {
      navigator.performNavigation(
        this,
        LaunchAppointmentsListRoute(isNCal = true)
      )
    }
    // The activity finishes after either route, so this screen does not stay on the back stack.
    finish()
  }

  /**
   * super is not called, so the system back action always goes through navigateBack.
   */
  override fun onBackPressed() {
    navigateBack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    StatusBarStyler.setBackgroundColor(window, CoreR.color.pebble)
    // Injection must come before the next statement, which reads viewModelFactory.
    appointmentComponent.inject(this)
    setContentView(R.layout.activity_manage_notifications)
    viewModel = ViewModelProvider(this, viewModelFactory).get(
      NotificationRemindersViewModel::class.java
    )
    // The adapter gets the view model so its view holders can reach it.
    adapter = ManageUsersNotificationAdapter(viewModel)
    // Observers are registered before initialize, so the states and events it produces reach this
    // activity.
    observeViewModel()
    viewModel.initialize()
    initializeUI()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Every menu item is reported as handled, but only the home action navigates.
    if (item.itemId == android.R.id.home) {
      navigateBack()
    }
    return true
  }

  /**
   * Assigns the binding that initializeUI later wires to the view model and adapter.
   */
  override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
    binding = ManageNotificationsBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
  }

  /**
   * The companion is named Navigator, which is why the injected field above spells out
   * org.kp.m.navigation.di.Navigator in full.
   */
  companion object Navigator : NavigationLauncher<LaunchManageUsersNotificationRoute> {
    override fun navigate(
      context: FragmentActivity,
      key: LaunchManageUsersNotificationRoute,
      requestCode: Int?
    ) {
      Intent(context, ManageNotificationsActivity::class.java)
        .apply {
          // If an instance of this activity is already in the task, the activities above it are
          // cleared.
          flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
          putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
          putExtra("kp.intent.data.is.from.appt.details", key.isFromApptDetails)
          putExtra("kp.intent.generic.appointments.booking.reason.note", key.bookingReason)
          putExtra("kp.intent.generic.appointments.start.time.has.passed", key.isApptStartTimePassed)
          // The identifier list is stored as an array, or null when the list is null, and is read
          // back with getStringArray and toList.
          putExtra(
            "kp.intent.generic.appointments.contact.id",
            key.ncalIdentifiers?.toTypedArray()
          )
        }.also { context.startActivity(it) }
    }
  }
}
