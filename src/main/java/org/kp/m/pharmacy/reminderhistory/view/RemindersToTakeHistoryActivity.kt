/*
 * Shows the reminder-to-take history as a sectioned list. On creation the activity injects its
 * dependencies and gets the view model from the injected factory. It then binds the layout to that
 * view model and sets up a RecyclerView whose adapter uses the same view model. Each view state
 * update refreshes the progress indicator and passes the section list to the adapter for diffing.
 * Other features open the screen through the companion launcher.
 */
package org.kp.m.pharmacy.reminderhistory.view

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
import org.kp.m.core.di.ViewModelFactory2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.ActivityRemindersToTakeHistoryBinding
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel
import org.kp.mobile.core.R as CoreR

class RemindersToTakeHistoryActivity : PharmacyBaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var remindersToTakeHistoryViewModel: RemindersToTakeHistoryViewModel
    private lateinit var activityBinding: ActivityRemindersToTakeHistoryBinding
    private lateinit var remindersToTakeHistoryAdapter: RemindersToTakeHistoryAdapter

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = ActivityRemindersToTakeHistoryBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate and before viewModelFactory is read below,
        // or the lateinit field throws UninitializedPropertyAccessException.
        getPharmacyComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminders_to_take_history)
        remindersToTakeHistoryViewModel =
            ViewModelProvider(this, viewModelFactory).get(RemindersToTakeHistoryViewModel::class.java)
        // This runs only after the view model is assigned, because initializeUI binds it and
        // passes it to the adapter.
        initializeUI()
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, CoreR.drawable.ic_back_button_blue))
    }

    private fun observeViewState() {
        remindersToTakeHistoryViewModel.viewState.observe(this) {
            updateProgressIndicator(it.isLoading)
            // The title is cleared again on every update, not just once.
            supportActionBar?.title = ""
            remindersToTakeHistoryAdapter.submitList(it.remindersToTakeHistorySectionList)
        }
    }

    /**
     * The adapter must exist before observeViewState registers, because the observer submits lists
     * to it. Setting lifecycleOwner lets the binding observe LiveData.
     */
    fun initializeUI() {
        activityBinding.setViewModel(remindersToTakeHistoryViewModel)
        activityBinding.lifecycleOwner = this
        remindersToTakeHistoryAdapter = RemindersToTakeHistoryAdapter(remindersToTakeHistoryViewModel)
        activityBinding.recyclerReminders.layoutManager = LinearLayoutManager(this)
        activityBinding.recyclerReminders.adapter = remindersToTakeHistoryAdapter
        observeViewState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button is treated as a back press and consumed.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchEmptyActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.LaunchEmptyActivity,
            requestCode: Int?
        ) {
            // Starts the screen with no extras and passes requestCode through unchanged to
            // startForResultIfPossible.
            context.startForResultIfPossible(
                Intent(context, RemindersToTakeHistoryActivity::class.java),
                requestCode
            )
        }
    }
}
