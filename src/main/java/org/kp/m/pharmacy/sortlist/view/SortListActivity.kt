/*
 * Shows a list of sort choices and returns the chosen sort type to the screen that launched it.
 * The launcher passes the current choice in the "SORT_TYPE" extra, onCreate hands it to the view
 * model, and the observed view state fills the title, the close-button description and the adapter
 * list. When the view model emits NavigateToPreviousScreen, the activity puts the new choice back
 * under the same extra key, sets RESULT_OK and finishes.
 */
package org.kp.m.pharmacy.sortlist.view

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
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.ActivitySortScreenBinding
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.sortlist.viewmodel.SortListNavigation
import org.kp.m.pharmacy.sortlist.viewmodel.SortListViewModel

class SortListActivity : PharmacyBaseActivity(), ViewBindingInflater {
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchSortListActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.LaunchSortListActivity,
            requestCode: Int?
        ) {
            // The same "SORT_TYPE" key is read in onCreate and written to the result intent, so
            // all three uses must stay in step.
            val intent = Intent(context, SortListActivity::class.java)
            intent.putExtra("SORT_TYPE", key.sortTypeSelected)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var sortListViewModel: SortListViewModel
    lateinit var sortListAdapter: SortListAdapter
    lateinit var activityBinding: ActivitySortScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because viewModelFactory is lateinit and is read two lines
        // below.
        pharmacyComponent.inject(this)
        setContentView(R.layout.activity_sort_screen)
        sortListViewModel = ViewModelProvider(this, viewModelFactory)[SortListViewModel::class.java]
        // initializeUI creates the adapter before it registers observers, and fetchSortData runs
        // after that, so the first view state finds sortListAdapter already set.
        initializeUI()
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this,
                org.kp.mobile.core.R.drawable.ic_close_blue
            )
        )
        sortListViewModel.fetchSortData(intent.getStringExtra("SORT_TYPE"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button shows the close icon set in onCreate and acts as back; returning true
        // consumes the click.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleViewEvent(event: SingleEvent<SortListNavigation>) {
        // A null here means the event was already consumed, so a re-delivered event does not set
        // the result or finish a second time.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is SortListNavigation.NavigateToPreviousScreen -> {
                    val intent = Intent()
                    intent.putExtra("SORT_TYPE", it.sortTypeSelected)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }.exhaustive
        }
    }

    fun observeViewModels() {
        sortListViewModel.viewState.observe(this) { viewState ->
            supportActionBar?.let {
                it.title = viewState.content?.screenTitle
                it.setHomeActionContentDescription(viewState.content?.closeButtonADA)
            }
            sortListAdapter.submitList(viewState.sortScreenMedListSectionList)
        }
        sortListViewModel.viewEvents.observe(this) { handleViewEvent(it) }
    }

    fun initializeUI() {
        // activityBinding must already have been assigned through setupBinding, or this lateinit
        // read throws.
        activityBinding.setViewModel(sortListViewModel)
        activityBinding.lifecycleOwner = this
        sortListAdapter = SortListAdapter(sortListViewModel)
        activityBinding.sortRecyclerView.layoutManager = LinearLayoutManager(this)
        activityBinding.sortRecyclerView.adapter = sortListAdapter
        // With no item animator, resubmitted lists redraw without change animations.
        activityBinding.sortRecyclerView.itemAnimator = null
        observeViewModels()
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        activityBinding = ActivitySortScreenBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }
}
