/*
 * Shows a list of prescribing clinicians and returns the doctors selected on it to the caller. The
 * companion's navigate puts the current selection into an intent extra, and onCreate reads that
 * same extra back and passes it to the view model's fetchDoctorData. Each view state then refills
 * the RecyclerView, the button and the action bar. A SelectDoctors event writes the new selection
 * under the same key, sets RESULT_OK and closes the screen.
 */
package org.kp.m.pharmacy.medlistprescribedby.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.commons.extensions.updateProgressIndicatorWithHideDelay
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.ActivityMedListPrescribedByBinding
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewEvent
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity

class MedListPrescribedByActivity : PharmacyBaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator
    private lateinit var medListPrescribedByViewModel: MedListPrescribedByViewModel
    lateinit var medListPrescribedByAdaptor: MedListPrescribedByAdapter
    lateinit var activityBinding: ActivityMedListPrescribedByBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen first because viewModelFactory is lateinit and is read on the
        // next lines.
        pharmacyComponent.inject(this)
        setContentView(R.layout.activity_med_list_prescribed_by)

        medListPrescribedByViewModel = ViewModelProvider(this, viewModelFactory)[MedListPrescribedByViewModel::class.java]

        // initializeUI must run before observeViewModel, since the view-state observer calls
        // submitList on the adapter that initializeUI creates. It also relies on activityBinding
        // having been assigned by setupBinding, or the lateinit access throws.
        initializeUI()
        observeViewModel()
        // If the extra is absent, the chain yields null, which becomes an empty list, so
        // fetchDoctorData always gets a non-null list.
        intent.getStringArrayExtra(FILTERS_PRESCRIBED_DOCTORS)?.toList()
            .run {
                medListPrescribedByViewModel.fetchDoctorData(this ?: emptyList(), true)
            }
    }

    private fun observeViewModel() {
        medListPrescribedByViewModel.viewState.observe(this) { viewState ->
            updateProgressIndicatorWithHideDelay(viewState.isLoading)
            // The whole section list is handed over each time, and ListAdapter diffs it against
            // the previous one.
            medListPrescribedByAdaptor.submitList(viewState.medListPrescribedBySectionList)
            activityBinding.setButton(viewState.button)
            supportActionBar?.apply {
                title = AemContentHelper.getValidAemContent(viewState.content?.screenTitle)
                setHomeActionContentDescription(
                    AemContentHelper.getValidAemContent(viewState.content?.closeTitleADA)
                )
            }
        }
        medListPrescribedByViewModel.viewEvents.observe(this) { viewEvent ->
            when (val contentIfNotHandled = viewEvent.contentIfNotHandled) {
                is MedListPrescribedByViewEvent.SelectDoctors -> {
                    // The selected doctors go back as an array under FILTERS_PRESCRIBED_DOCTORS,
                    // the same key navigate used on the way in.
                    Intent().apply {
                        putExtra(
                            FILTERS_PRESCRIBED_DOCTORS,
                            contentIfNotHandled.selectedDoctors.toTypedArray()
                        )
                        setResult(RESULT_OK, this)
                    }
                    // finish is called after setResult so the caller receives RESULT_OK with the
                    // selection.
                    this.finish()
                }
            }
        }
    }

    private fun initializeUI() {
        activityBinding.setViewModel(medListPrescribedByViewModel)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        activityBinding.lifecycleOwner = this
        medListPrescribedByAdaptor = MedListPrescribedByAdapter(medListPrescribedByViewModel)
        activityBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MedListPrescribedByActivity)
            adapter = medListPrescribedByAdaptor
            // With no item animator, list updates from submitList appear without change
            // animations.
            itemAnimator = null
        }
        supportActionBar?.apply {
            setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
        }
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = ActivityMedListPrescribedByBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }


    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchMedListPrescribedByActivity> {
        /**
         * This single key carries the doctor array both into the activity and back out in the
         * result.
         */
        private const val FILTERS_PRESCRIBED_DOCTORS = "FILTERS_PRESCRIBED_DOCTORS"

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.LaunchMedListPrescribedByActivity,
            requestCode: Int?
        ) {
            Intent(context, MedListPrescribedByActivity::class.java).also {
                it.putExtra(
                    FILTERS_PRESCRIBED_DOCTORS,
                    key.selectedDoctors.toTypedArray()
                )
            }.let {
                context.startForResultIfPossible(it, requestCode)
            }
        }
    }
}
