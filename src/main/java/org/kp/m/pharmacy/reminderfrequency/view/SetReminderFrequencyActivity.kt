/*
 * Hosts the reminder-frequency screen: a RecyclerView of header, start-date and end-date sections
 * whose state comes from `ReminderFrequencyViewModel`. Incoming preferences arrive as an intent
 * extra and seed the view model. The activity then renders `viewState` and reacts to one-shot
 * `viewEvents`. One event opens the day-frequency picker for a result, which is fed back through
 * `setFrequencyDays`. The other returns the edited preferences to the caller and finishes. The
 * companion is the navigation entry point and pairs a slide-in-up transition with the slide-out-up
 * used on back.
 */
package org.kp.m.pharmacy.reminderfrequency.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.SetReminderFrequencyBinding
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyAction
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences

class SetReminderFrequencyActivity : PharmacyBaseActivity(), ViewBindingInflater {
    /**
     * The binding is created in `setupBinding` and must exist before `initializeUI` binds the view
     * model and the RecyclerView.
     */
    private lateinit var activityBinding: SetReminderFrequencyBinding
    private lateinit var setReminderFrequencyViewModel: ReminderFrequencyViewModel
    private lateinit var animationSetOut: AnimatorSet
    private lateinit var animationSetIn: AnimatorSet

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var setReminderFrequencyAdapter: ReminderFrequencyAdapter

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean,
    ) {
        activityBinding =
            SetReminderFrequencyBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before `ViewModelProvider` is built, because it needs the injected
        // `viewModelFactory`.
        pharmacyComponent.inject(this)
        setContentView(R.layout.activity_set_reminder_frequency)
        setReminderFrequencyViewModel =
            ViewModelProvider(this, viewModelFactory).get(ReminderFrequencyViewModel::class.java)

        // `initializeUI` needs the view model assigned above, since the binding, the adapter and
        // the observers all reference it.
        initializeUI()

        // The key matches the one written in `navigate`. A missing extra gives null, which falls
        // back to a default `ReminderFrequencyUserPreferences()`, so the view model is always
        // initialized.
        intent.getParcelableExtra<ReminderFrequencyUserPreferences>(
            "frequency_user_preference_data",
        ).run {
            setReminderFrequencyViewModel.initialize(this ?: ReminderFrequencyUserPreferences())
        }
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this,
                CoreR.drawable.ic_close_blue,
            ),
        )
    }

    /**
     * The view model is told about the back press before the activity finishes. The exit
     * transition mirrors the slide-in-up used when the screen is launched.
     */
    override fun onBackPressed() {
        setReminderFrequencyViewModel.onBackClick()
        super.onBackPressed()
        overridePendingTransition(
            R.animator.animation_no_transition,
            R.animator.animation_slide_out_up,
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button (shown as a close icon) goes through the same back path. The
        // inner `return true` leaves the function directly.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun initializeUI() {
        animationSetIn =
            AnimatorInflater.loadAnimator(this, R.animator.fade_in_slide_up) as AnimatorSet
        animationSetOut =
            AnimatorInflater.loadAnimator(this, R.animator.fade_out_slide_down) as AnimatorSet
        // The fade-out animation waits 1000 ms before it starts.
        animationSetOut.startDelay = 1000L
        activityBinding.setViewModel(setReminderFrequencyViewModel)
        activityBinding.lifecycleOwner = this
        setReminderFrequencyAdapter = ReminderFrequencyAdapter(setReminderFrequencyViewModel)

        activityBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        activityBinding.recyclerView.adapter = setReminderFrequencyAdapter

        observeViewState()
        observeViewEvents()
    }

    private fun observeViewState() {
        setReminderFrequencyViewModel.viewState.observe(
            this,
            Observer {
                // Every state emission refreshes the progress indicator, the toolbar title, the
                // close button's accessibility description and the section list together. A null
                // `content` clears the title and description.
                updateProgressIndicator(it.isLoading)
                supportActionBar?.let { actionBar ->
                    actionBar.title = it.content?.screenTitle
                    actionBar.setHomeActionContentDescription(it.content?.closeButtonADA)
                }
                setReminderFrequencyAdapter.submitList(
                    it.setReminderFrequencySectionList,
                )
            },
        )
    }

    private fun observeViewEvents() {
        setReminderFrequencyViewModel.viewEvents.observe(
            this,
            Observer {
                // Only content that has not been handled yet is acted on, so a re-delivered event
                // does not navigate twice.
                it.getContentIfNotHandled()?.let { event ->
                    when (event) {
                        is ReminderFrequencyAction.LaunchDayFrequencyActivity -> {
                            // Launches the picker with request code 3, so its result returns to
                            // `onActivityResult` below.
                            navigator.performNavigation(
                                this,
                                NavigationDestination.LaunchDestination2.LaunchDayFrequencyTypeActivity(
                                    event.frequencyUserPreferences,
                                ),
                                REQUEST_CODE_REMINDER_TYPE,
                            )
                        }

                        is ReminderFrequencyAction.NavigateToPreviousScreen -> {
                            // The result goes back under "FREQUENCY_DATA", a different key from
                            // the "frequency_user_preference_data" key used for input.
                            val intent = Intent()
                            intent.putExtra(
                                "FREQUENCY_DATA",
                                event.reminderFrequencyUserPreferences,
                            )
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }.exhaustive
                }
            },
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this screen's own request code that carries data is used.
        // Cancels and other request codes are ignored, and so is a missing preferences extra,
        // through the `?.let`.
        if (requestCode == REQUEST_CODE_REMINDER_TYPE && resultCode == Activity.RESULT_OK && data != null) {
            data.getParcelableExtra<ReminderFrequencyUserPreferences>(
                "frequency_user_preference_data",
            )?.let {
                setReminderFrequencyViewModel.setFrequencyDays(it)
            }
        }
    }

    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchSetReminderFrequencyActivity> {
        /**
         * Identifies the day-frequency picker launch in `onActivityResult`.
         */
        private const val REQUEST_CODE_REMINDER_TYPE = 3

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.LaunchSetReminderFrequencyActivity,
            requestCode: Int?,
        ) {
            val setReminderFrequencyActivity =
                Intent(
                    context,
                    SetReminderFrequencyActivity::class.java,
                )
            setReminderFrequencyActivity.putExtra(
                "frequency_user_preference_data",
                key.frequencyUserPreferences,
            )
            // The request code may be null, so whether the launch expects a result is left to
            // `startForResultIfPossible`.
            context.startForResultIfPossible(setReminderFrequencyActivity, requestCode)
            context.overridePendingTransition(
                R.animator.animation_slide_in_up,
                R.animator.animation_no_transition,
            )
        }
    }
}
