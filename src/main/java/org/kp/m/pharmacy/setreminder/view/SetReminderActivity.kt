/*
 * Shows the reminder-setting screen for one prescription. The activity reads PrescriptionDetails
 * from its launching intent and asks SetReminderViewModel to fetch schedules. Each
 * SetReminderViewState is then rendered into the progress indicator, the action bar and a
 * ReminderSectionAdapter list. One-off SetReminderAction events drive error dialogs, navigation to
 * the update-reminder and frequency screens, or scheduling the notification worker and finishing.
 * Results from those two screens return through onActivityResult, keyed by private request codes,
 * and are passed to the view model. The companion object launches the screen and holds the state
 * and event handlers, which take the activity as a parameter.
 */
package org.kp.m.pharmacy.setreminder.view

import org.kp.m.remindertotakeprovider.scheduleNotificationWorker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.databinding.SetReminderBinding
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderAction
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewState
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences
class SetReminderActivity : PharmacyBaseActivity(), ViewBindingInflater {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var activityPharmacySetReminderBinding: SetReminderBinding
    lateinit var setReminderViewModel: SetReminderViewModel
    private lateinit var setReminderAdapter: ReminderSectionAdapter


    /**
     * The toolbar home button notifies the view model, then leaves through onBackPressed. That
     * path also calls finish and plays the slide-out animation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setReminderViewModel.onBackClick()
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * An update-reminder result reloads schedules whatever the result code, so returning from that
     * screen without saving still refreshes. A frequency result is applied only when it is
     * RESULT_OK and carries a non-null FREQUENCY_DATA extra; otherwise it is dropped. Other
     * request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_UPDATE_REMINDER) {
            setReminderViewModel.refreshScheduleData()
        }  else if (requestCode == REQUEST_EDIT_FREQUENCY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val newTimes = data.getParcelableExtra<ReminderFrequencyUserPreferences>("FREQUENCY_DATA")
                if (newTimes != null) {
                    setReminderViewModel.setFrequencyUserPreferences(newTimes)
                }
            }
        }
    }

    /**
     * After the default handling, finish is called and the transition is replaced, so the screen
     * slides out upward, matching the slide-in-up played in navigate.
     */
    @Override
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.animator.animation_no_transition, R.animator.animation_slide_out_up)
    }

    /**
     * init and scrollToTop read this lateinit binding, so it must be inflated before they run, or
     * they throw UninitializedPropertyAccessException.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityPharmacySetReminderBinding = SetReminderBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit factory and navigator are set
        // before anything later in creation reads them.
        pharmacyComponent.inject(this)
        super.onCreate(savedInstanceState)
        // The view model must exist before init, because init binds it into the layout and hands
        // it to the adapter.
        setReminderViewModel = ViewModelProvider(this, viewModelFactory).get(SetReminderViewModel::class.java)
        setContentView(R.layout.activity_set_reminder)
        init()
        // Observers are registered here, and the fetch starts only at the end of onCreate in
        // loadPrescriptionData.
        observeViewModel()
        setReminderViewModel.recordScreenAnalytics(
            "reminder to take",
            "set reminders"
        )
        // When accessibility focus lands on the toolbar, the list scrolls back to position 0, and
        // returning true still lets the event be sent. Every other event goes through the default
        // delegate behaviour.
        toolbar.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                return when (event.eventType) {
                    AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> {
                        scrollToTop(0)
                        true
                    }
                    else -> super.onRequestSendAccessibilityEvent(host, child, event)
                }
            }
        }
        loadPrescriptionData()
    }

    /**
     * The scroll is posted to the RecyclerView's queue, so it runs after pending layout work. The
     * only caller passes position 0.
     */
    private fun scrollToTop(position: Int) {
        activityPharmacySetReminderBinding.recyclerView.post {
            scrollToPosition(activityPharmacySetReminderBinding.recyclerView,position)
        }
    }

    /**
     * The adapter is built with the view model, and its rows are filled only when handleViewState
     * calls submitList.
     */
    private fun init() {
        activityPharmacySetReminderBinding.setViewModel(setReminderViewModel)
        activityPharmacySetReminderBinding.lifecycleOwner = this
        setReminderAdapter = ReminderSectionAdapter(setReminderViewModel)
        activityPharmacySetReminderBinding.recyclerView.adapter = setReminderAdapter
    }

    /**
     * If the intent has no "prescriptions" extra, nothing is fetched and the screen keeps its
     * initial state.
     */
    private fun loadPrescriptionData() {
        val prescriptionDetails = intent.getParcelableExtra<PrescriptionDetails>("prescriptions")
        prescriptionDetails?.let {
            setReminderViewModel.fetchScheduleData(prescriptionDetails)
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop delivering when it is
     * destroyed.
     */
    private fun observeViewModel() {
        setReminderViewModel.viewState.observe(this) { handleViewState(this, it) }
        setReminderViewModel.viewEvents.observe(this) { handleViewEvents(this, it) }
    }

    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.SetReminderActivity> {

        /**
         * These request codes let onActivityResult tell the two child screens apart.
         * REQUEST_UPDATE_REMINDER is sent with the update screen and REQUEST_EDIT_FREQUENCY with
         * the frequency screen.
         */
        private const val REQUEST_UPDATE_REMINDER = 1
        private const val REQUEST_EDIT_FREQUENCY = 2

        //To handle accessibility
        private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
            recyclerView.smoothScrollToPosition(position)
        }

        /**
         * Each state is applied in full. The title falls back to an empty string when contentModel
         * is null, the close icon is set again on every call, and the list is replaced by
         * reminderMethodsList.
         */
        private fun handleViewState(setReminderActivity: SetReminderActivity, viewState: SetReminderViewState) {
            setReminderActivity.updateProgressIndicator(viewState.isLoading)
            setReminderActivity.supportActionBar?.run {
                title = viewState.contentModel?.screenTitle ?: ""
                setHomeActionContentDescription(viewState.contentModel?.closeTitleADA)
                setHomeAsUpIndicator(ContextCompat.getDrawable(setReminderActivity, org.kp.mobile.core.R.drawable.ic_close_blue))
            }
            setReminderActivity.setReminderAdapter.submitList(viewState.reminderMethodsList)
        }

        /**
         * contentIfNotHandled returns the payload only the first time, so an event delivered again
         * to a new observer does not repeat a dialog or navigation. The cast throws
         * ClassCastException for any payload that is not a SetReminderAction, and getExhaustive
         * makes the when cover every action subtype.
         */
        private fun handleViewEvents(setReminderActivity: SetReminderActivity, event: SingleEvent<*>) {
            event.contentIfNotHandled?.run {
                when (val action = this as SetReminderAction) {
                    is SetReminderAction.NavigateBackAction -> {
                        DialogUtils.showErrorDialog(setReminderActivity, true)
                    }

                    is SetReminderAction.CancelAction -> {
                        // The callback passed to the dialog finishes the activity, so this
                        // no-connection error closes the screen.
                        ErrorDialogHelper(setReminderActivity).showErrorDialog(
                            setReminderActivity.getString(org.kp.m.network.R.string.http_no_internet_connection),
                            setReminderActivity.getString(org.kp.m.commons.R.string.error_please_check_network)
                        ) { setReminderActivity.finish() }
                    }

                    is SetReminderAction.NavigateToUpdateReminderScreen -> {
                        // This screen is launched with REQUEST_UPDATE_REMINDER, so its return
                        // triggers refreshScheduleData in onActivityResult.
                        setReminderActivity.navigator.performNavigation(setReminderActivity, NavigationDestination.LaunchDestination2.LaunchUpdateReminderActivity(action.scheduleId, action.prescriptionDetails), REQUEST_UPDATE_REMINDER)
                    }

                    is SetReminderAction.ScheduleRemindersToTakeNotification -> {
                        // Hands the received schedules to the notification worker scheduler, then
                        // closes this screen.
                        scheduleNotificationWorker(setReminderActivity, action.schedules)
                        setReminderActivity.finish()
                    }

                    is SetReminderAction.NavigateToEditFrequency -> {
                        // The current frequency preferences go to the frequency screen, and the
                        // chosen values come back as FREQUENCY_DATA under REQUEST_EDIT_FREQUENCY.
                        setReminderActivity.navigator.performNavigation(setReminderActivity,
                            NavigationDestination.LaunchDestination2.LaunchSetReminderFrequencyActivity(action.frequencyUserPreferences), REQUEST_EDIT_FREQUENCY)

                    }
                }.getExhaustive
            }
        }

        /**
         * Puts the destination's detail under the "prescriptions" key that loadPrescriptionData
         * reads. It starts the activity through startForResultIfPossible with the given, possibly
         * null, requestCode, then plays the slide-in-up animation.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.LaunchDestination2.SetReminderActivity, requestCode: Int?) {
            val intent = Intent(context, SetReminderActivity::class.java).apply {
                putExtra("prescriptions", key.detail)
            }
            context.startForResultIfPossible(intent, requestCode)
            context.overridePendingTransition(R.animator.animation_slide_in_up, R.animator.animation_no_transition)
        }
    }
}
