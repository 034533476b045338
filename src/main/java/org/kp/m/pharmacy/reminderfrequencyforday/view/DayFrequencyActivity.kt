/*
 * Shows a list of day-frequency choices built from ReminderFrequencyUserPreferences passed in
 * through an intent extra, and can return updated preferences to the caller. onCreate injects
 * dependencies, gets DayFrequencyViewModel, wires the binding, adapter and observers, and then
 * hands the preferences to the view model. View state drives the action bar and the RecyclerView
 * list. When the view model emits NavigateToPreviousScreen, the new preferences are set as an OK
 * result. The activity itself finishes through onBackPressed.
 */
package org.kp.m.pharmacy.reminderfrequencyforday.view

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
import org.kp.m.pharmacy.databinding.ActivityDayFrequencyBinding
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyEvent
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences

class DayFrequencyActivity : PharmacyBaseActivity(), ViewBindingInflater {

    /**
     * Launcher used by the navigator. The extra key here has to match the key that onCreate reads
     * and the key the result intent writes.
     */
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchDayFrequencyTypeActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.LaunchDayFrequencyTypeActivity,
            requestCode: Int?
        ) {
            val intent = Intent(context, DayFrequencyActivity::class.java)
            intent.putExtra("frequency_user_preference_data", key.frequencyUserPreferences)
            context.startForResultIfPossible(intent, requestCode)
            // The slide-in-up enter animation pairs with the slide-out-up exit that onBackPressed
            // sets.
            context.overridePendingTransition(
                R.animator.animation_slide_in_up,
                R.animator.animation_no_transition
            )
        }
    }

    private lateinit var activityBinding: ActivityDayFrequencyBinding
    private lateinit var dayFrequencyViewModel: DayFrequencyViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    lateinit var dayFrequencyTypeAdapter: DayFrequencyTypeAdapter
    private lateinit var animationSetOut: AnimatorSet
    private lateinit var animationSetIn: AnimatorSet

    override fun onBackPressed() {
        // The view model is notified before super.onBackPressed finishes the activity, because a
        // result set with setResult after finishing is not delivered to the caller.
        dayFrequencyViewModel.onBackClicked()
        super.onBackPressed()
        overridePendingTransition(
            R.animator.animation_no_transition,
            R.animator.animation_slide_out_up
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before viewModelFactory is used on the next lines, or the lateinit
        // access throws.
        pharmacyComponent.inject(this)
        setContentView(R.layout.activity_day_frequency)
        dayFrequencyViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(DayFrequencyViewModel::class.java)
        // Creates the adapter and attaches the observers before the view model is given its input.
        initializeUI()
        // A missing extra falls back to a default ReminderFrequencyUserPreferences instead of
        // failing.
        val reminderFrequencyUserPreferences: ReminderFrequencyUserPreferences = intent.getParcelableExtra("frequency_user_preference_data")
            ?: ReminderFrequencyUserPreferences()
        dayFrequencyViewModel.initialize(reminderFrequencyUserPreferences)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            // The toolbar home (close) button goes through onBackPressed, so it gets the same
            // result handling and exit animation as the system back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun observeViewEvents() {
        // Only content that is not yet handled is acted on, and exhaustive forces every
        // DayFrequencyEvent type to be covered here.
        dayFrequencyViewModel.viewEvents.observe(this, { singleEvent ->
            singleEvent.contentIfNotHandled?.let {
                when (it) {
                    is DayFrequencyEvent.NavigateToPreviousScreen -> {
                        val returnIntent = Intent()
                        returnIntent.putExtra("frequency_user_preference_data", it.reminderFrequencyUserPreferences)
                        // This only records the result; the activity is closed by the back
                        // handling, not here.
                        setResult(Activity.RESULT_OK, returnIntent)
                    }
                }.exhaustive
            }
        })
    }

    private fun observeViewState() {
        // Every state update refreshes the progress indicator, the action bar title, the
        // accessibility text and close icon for the home button, and the list contents.
        dayFrequencyViewModel.viewState.observe(this, { dayFrequencyViewState ->
            updateProgressIndicator(dayFrequencyViewState.isLoading)
            supportActionBar?.run {
                title = dayFrequencyViewState.content?.screenTitle
                setHomeActionContentDescription(dayFrequencyViewState.content?.backButtonADA)
                setHomeAsUpIndicator(ContextCompat.getDrawable(this@DayFrequencyActivity, CoreR.drawable.ic_close_blue))
            }
            // ListAdapter diffs the new list against the current one with
            // DayFrequencyItemDiffCallback.
            dayFrequencyTypeAdapter.submitList(dayFrequencyViewState.dayFrequencySectionList)
        })
    }

    fun initializeUI() {
        animationSetIn = AnimatorInflater.loadAnimator(this, R.animator.fade_in_slide_up) as AnimatorSet
        animationSetOut = AnimatorInflater.loadAnimator(this, R.animator.fade_out_slide_down) as AnimatorSet
        // When the fade-out set is played, it waits 1000 ms before it starts.
        animationSetOut.startDelay = 1000
        // The binding gets the view model and a lifecycle owner so that layout expressions can
        // observe LiveData.
        activityBinding.setViewModel(dayFrequencyViewModel)
        activityBinding.lifecycleOwner = this
        dayFrequencyTypeAdapter = DayFrequencyTypeAdapter(dayFrequencyViewModel)
        activityBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        activityBinding.recyclerView.adapter = dayFrequencyTypeAdapter
        observeViewState()
        observeViewEvents()
    }

    /**
     * ViewBindingInflater hook that creates activityBinding; it must run before initializeUI,
     * which reads the lateinit binding.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = ActivityDayFrequencyBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }
}
