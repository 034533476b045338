/*
 * Runs the medication-list filter screen. The companion launcher puts the current filters and the
 * refillable flag into the intent, and onCreate passes them to the view model. The view model's
 * state then sets the action-bar text, the button and the section list. Its events either return
 * the chosen filters to the caller with RESULT_OK and close the screen, or open the prescriber
 * picker under request code 1. The picker's doctor array comes back through onActivityResult to
 * updateDoctors. The binding comes from setupBinding and must exist before onCreate uses it.
 */
package org.kp.m.pharmacy.filterMedlist.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.FilterMedListBinding
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListEvent
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewState
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListUserPreferences
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity

/**
 * The medication list's filter screen (written from its callers: the pharmacy navigation module
 * launches it for the FilterMedList key, the component injects its view-model factory and
 * navigator, and the medication list reads the chosen filters back under "FILTERS_DATA"). It shows
 * the prescribed-by, fill-status and reset sections, opens the prescriber picker and returns the
 * applied filters.
 */
class FilterMedListActivity : PharmacyBaseActivity(), ViewBindingInflater {
    /**
     * Builds the intent from the key's fields, using the same extra names that onCreate reads
     * back, and starts it with the request code the caller supplied.
     */
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.FilterMedList> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.FilterMedList,
            requestCode: Int?
        ) {
            val intent = Intent(context, FilterMedListActivity::class.java)
            intent.putExtra("FILTERS_DATA", key.medicationFilters)
            // A null flag on the key is sent as false, so the screen always receives an explicit
            // value.
            intent.putExtra("HAS_REFILLABLE_PRESCRIPTIONS", key.hasRefillablePrescriptions ?: false)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: FilterMedListViewModel
    private lateinit var binding: FilterMedListBinding
    private lateinit var adapter: FilterMedListAdapter
    /**
     * Request code for the prescriber picker. onActivityResult matches on this value, so only
     * results from that launch update the doctors.
     */
    private val prescribedByRequestCode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model is built below, because reading the unset
        // lateinit viewModelFactory would throw.
        pharmacyComponent.inject(this)
        setContentView(R.layout.activity_filter_med_list)
        // The view model is scoped to this activity, so it survives configuration changes and the
        // observers below reattach to the same instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[FilterMedListViewModel::class.java]
        adapter = FilterMedListAdapter(viewModel)
        // binding is assigned only in setupBinding. That method must have run by this point, or
        // the lateinit access throws.
        binding.setViewModel(viewModel)
        // Lets the layout's binding expressions observe LiveData within this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A state that is not a FilterMedListViewState is ignored. A null filterContent sets the
        // title and the close description to null.
        viewModel.viewState.observe(this) { state ->
            (state as? FilterMedListViewState)?.let {
                supportActionBar?.title = it.filterContent?.screenTitle
                supportActionBar?.setHomeActionContentDescription(it.filterContent?.closeTitleADA)
                binding.setButton(it.button)
                adapter.submitList(it.filterMedListSectionList)
            }
        }
        // getContentIfNotHandled yields the event only once. After the event is handled it gives
        // null, which falls to the empty branch.
        viewModel.viewEvents.observe(this) { event ->
            when (val action = event.getContentIfNotHandled()) {
                is FilterMedListEvent.FilterResult -> {
                    // The result reuses the extra key the launcher wrote. finish then closes the
                    // screen so the caller receives this result.
                    setResult(Activity.RESULT_OK, Intent().putExtra("FILTERS_DATA", action.filterData))
                    finish()
                }
                is FilterMedListEvent.LaunchMedListPrescribedByActivity -> navigator.performNavigation(
                    this,
                    NavigationDestination.LaunchDestination2.LaunchMedListPrescribedByActivity(action.selectedDoctors),
                    prescribedByRequestCode
                )
                null -> {}
            }
        }
        // Runs after both observers are attached, so the first state and any immediate event reach
        // the UI. A missing FILTERS_DATA extra passes null.
        viewModel.initializeFilterData(
            intent.getParcelableExtra<MedicationListUserPreferences>("FILTERS_DATA"),
            intent.getBooleanExtra("HAS_REFILLABLE_PRESCRIPTIONS", false)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a different request code leaves the doctors unchanged. A result
        // with no data passes null to updateDoctors.
        if (requestCode == prescribedByRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.updateDoctors(data?.getStringArrayExtra("FILTERS_PRESCRIBED_DOCTORS"))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes without setting a result, so the caller receives RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Supplies the binding that onCreate reads. The lateinit field stays unset until this method
     * runs.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = FilterMedListBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }
}
