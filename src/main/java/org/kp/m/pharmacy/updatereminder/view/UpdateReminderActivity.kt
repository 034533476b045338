/*
 * Hosts the update-reminder screen. onCreate injects dependencies, obtains the view model, wires
 * the list adapter and observers, then asks the view model to load a schedule from the
 * "scheduleId" and "prescriptions" intent extras. Each view state drives the progress indicator,
 * toolbar title, list contents and a character-limit banner. One-off events either schedule
 * reminder notifications and close the screen, or show error dialogs. The companion launcher
 * writes those same extras and slides the screen in from below, and back or close slides it out
 * upward.
 */
package org.kp.m.pharmacy.updatereminder.view

import org.kp.m.remindertotakeprovider.scheduleNotificationWorker
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.KeyboardUtil
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.databinding.UpdateReminderBinding
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.updatereminder.viewmodel.ReminderNotificationState
import org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel
class UpdateReminderActivity : PharmacyBaseActivity(), ViewBindingInflater {

    private lateinit var updateReminderViewModel: UpdateReminderViewModel
    private lateinit var activityBinding: UpdateReminderBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var navigationDelegate: Navigator
    lateinit var updateReminderAdapter: UpdateReminderAdapter
    /**
     * Reassigned by attachKeyboardVisibilityListener and run on every global layout pass of the
     * root view.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Fade-out for the character-limit banner; started only from the fade-in's end callback.
     */
    private lateinit var animationSetOut: AnimatorSet
    private lateinit var animationSetIn: AnimatorSet

    /**
     * Layout passes happen when the keyboard opens or closes because the window resizes, so
     * checking on each pass keeps the save button in step.
     */
    private fun attachKeyboardVisibilityListener(rootView: View, saveBtn: View) {
        // Hide the save button while the soft keyboard is shown
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            saveBtn.visibility = if (KeyboardUtil.isKeyboardShown(saveBtn.rootView)) View.GONE else View.VISIBLE
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun initializeUI() {
        // Both animator sets are loaded here, before any state is observed, because
        // showInvalidCharacterMessage reads them as lateinit fields.
        animationSetIn = AnimatorInflater.loadAnimator(this, R.animator.fade_in_slide_up) as AnimatorSet
        animationSetOut = AnimatorInflater.loadAnimator(this, R.animator.fade_out_slide_down) as AnimatorSet
        // The fade-out waits one second after it is started, so the banner stays fully visible for
        // at least that long after the fade-in ends.
        animationSetOut.startDelay = 1000L
        // activityBinding must already be set through setupBinding before this runs, or the
        // lateinit access throws.
        activityBinding.setViewModel(updateReminderViewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        activityBinding.lifecycleOwner = this
        // The adapter is created before the observers are attached because the view-state observer
        // calls submitList on it.
        updateReminderAdapter = UpdateReminderAdapter(updateReminderViewModel)
        activityBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        activityBinding.recyclerView.adapter = updateReminderAdapter
        observeViewState(activityBinding)
        observeViewEvents()
        attachKeyboardVisibilityListener(activityBinding.root, activityBinding.saveButton)
    }

    /**
     * Observes one-off view events from the view model
     */
    private fun observeViewEvents() {

        updateReminderViewModel.viewEvents.observe(this) {
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is ReminderNotificationState.ScheduleRemindersToTakeNotification -> {
                        // Hands the schedules from the event to the notification worker, then
                        // closes the screen.
                        scheduleNotificationWorker(this, event.schedules)
                        finish()
                    }
                    is ReminderNotificationState.DismissState -> {
                        // The screen stays open here; only a generic error dialog is shown.
                        DialogUtils.showErrorDialog(this, true)
                    }
                    is ReminderNotificationState.CloseState -> {
                        // The trailing lambda passed to the helper finishes the activity, so this
                        // state ends the screen through the dialog.
                        ErrorDialogHelper(this).showErrorDialog(
                            getString(org.kp.m.network.R.string.http_no_internet_connection),
                            getString(org.kp.m.commons.R.string.error_please_check_network)
                        ) {
                            finish()
                        }
                    }
                }.exhaustive
            }
        }
    }

    private fun observeViewState(binding: UpdateReminderBinding) {
        updateReminderViewModel.viewState.observe(
            this@UpdateReminderActivity
        ) {
            updateProgressIndicator(it.isLoading)
            supportActionBar?.let { actionBar ->
                actionBar.title = it.content?.screenTitle
                actionBar.setHomeActionContentDescription(it.content?.closeButtonADA)
            }
            updateReminderAdapter.submitList(it.updateReminderSectionList)
            // The banner is shown on every emission with hasLimitReached set, restarting its
            // animation each time. For example, an instructionLimit of 250 formats the message
            // with 251.
            if (it.hasLimitReached) {
                showInvalidCharacterMessage(
                    binding.invalidCharacterCounterView.root, resources.getString(
                        R.string.character_count_error,
                        it.instructionLimit + 1
                    )
                )
            }

        }
    }

    /**
     * Makes the banner visible, announces it for accessibility, fades it in and, once the fade-in
     * ends, starts the delayed fade-out on the same view.
     */
    private fun showInvalidCharacterMessage(view: View, message: String) {
        view.announceForAccessibility(message)
        view.visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.invalid_textview).text = message

        // Each call adds one listener below, so leftovers are cleared first. Without this, several
        // listeners from earlier calls would all start the fade-out.
        animationSetIn.listeners?.clear()

        // Stops a pending or running fade-out from an earlier message so it cannot hide the new
        // one.
        animationSetOut.cancel()

        animationSetIn.setTarget(view)
        animationSetIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // If a fade-out is still running when the fade-in begins, end jumps it to its
                // final state so the two sets do not animate the view together.
                if (animationSetOut.isRunning) {
                    animationSetOut.end()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                animationSetOut.setTarget(view)
                animationSetOut.start()

                // The listener removes itself so a later start of the fade-in does not fire this
                // run's fade-out again.
                animationSetIn.listeners?.clear()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animationSetIn.start()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reverses the slide-in-up transition used by navigate, sliding this screen out upward.
        overridePendingTransition(R.animator.animation_no_transition, R.animator.animation_slide_out_up)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, which reads the lateinit
        // viewModelFactory.
        pharmacyComponent.inject(this)
        setContentView(R.layout.activity_update_reminder)
        updateReminderViewModel =
            ViewModelProvider(this, viewModelFactory).get(UpdateReminderViewModel::class.java)
        initializeUI()

        // The keys must match those written by navigate. A missing schedule id becomes an empty
        // string and missing prescriptions become a default PrescriptionDetails, so the fetch
        // always gets non-null arguments.
        val notificationId = intent.getStringExtra("scheduleId").orEmpty()
        val scheduleDetails = intent.getParcelableExtra<PrescriptionDetails>("prescriptions")
            ?: PrescriptionDetails()
        updateReminderViewModel.fetchScheduleByScheduleId(notificationId, scheduleDetails)

        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this,
                org.kp.mobile.core.R.drawable.ic_close_blue
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar close (home) button records the analytics click, then goes through
            // onBackPressed so it gets the same exit animation.
            updateReminderViewModel.recordClickEvent("reminder to take:update reminder:close")
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = UpdateReminderBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchUpdateReminderActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.LaunchUpdateReminderActivity,
            startForResultRequestCode: Int?
        ) {
            // Builds the launch intent with the extras that onCreate reads back under the same
            // keys.
            val intent = Intent(context, UpdateReminderActivity::class.java)
            intent.putExtra("scheduleId", key.scheduleId)
            intent.putExtra("prescriptions", key.detail)
            context.startForResultIfPossible(intent, startForResultRequestCode)
            // Slides the new screen up while the calling screen stays still.
            context.overridePendingTransition(
                R.animator.animation_slide_in_up,
                R.animator.animation_no_transition
            )
        }
    }
}
