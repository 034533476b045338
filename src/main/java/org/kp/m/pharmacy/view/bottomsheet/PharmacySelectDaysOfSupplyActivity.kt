/*
 * Shows a days-of-supply picker: the Navigator companion starts it for a result with a parcelable
 * arguments extra, and onCreate injects dependencies, builds the view model, wires the list
 * adapter and observers, then asks the view model to load data for those arguments. View states
 * drive the progress indicator, the binding and the section list, while one-shot view events
 * either return the chosen supply data with RESULT_OK or close the screen without setting a
 * result.
 */
package org.kp.m.pharmacy.view.bottomsheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination.LaunchDestination2.LaunchPharmacySelectedDaysOfSupplyActivity
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.SelectDaysOfSupplyArguments
import org.kp.m.pharmacy.databinding.BottomSheetBinding
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacyInstructionsViewAction
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel
import org.kp.m.pharmacy.viewmodel.itemstate.EditDaysOfSupplySource
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class PharmacySelectDaysOfSupplyActivity : AppBaseActivity() {
    /**
     * Lets the navigation layer open this screen from a LaunchPharmacySelectedDaysOfSupplyActivity
     * key; a null requestCode is handed to startForResultIfPossible as is.
     */
    companion object Navigator : NavigationLauncher<LaunchPharmacySelectedDaysOfSupplyActivity> {
        override fun navigate(context: FragmentActivity, key: LaunchPharmacySelectedDaysOfSupplyActivity, requestCode: Int?) {
            context.startForResultIfPossible(
                    Intent(context, PharmacySelectDaysOfSupplyActivity::class.java)
                            .apply {
                                // This key must match the one read back in onCreate, otherwise the
                                // default argument set is used.
                                putExtra("ARGUMENT_DATA_DAYS_OF_SUPPLY", key.data)
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            },
                    requestCode)
            // The slide-in-up enter animation pairs with the slide-out-up used when the screen
            // closes on NoAction.
            context.overridePendingTransition(R.animator.slide_in_up, R.animator.animation_no_transition)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built on first access, which happens at the inject call in onCreate.
     */
    val pharmacyComponent: PharmacyComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerPharmacyComponent.builder().coreComponent(coreComponent)
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                .build()
    }

    lateinit var binding: BottomSheetBinding
    lateinit var pharmacySelectDaysOfSupplyViewModel: PharmacySelectDaysOfSupplyViewModel
    lateinit var pharmacySelectDaysOfSupplyAdapter: DaysOfSupplySectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first because viewModelFactory is lateinit and is read just below.
        pharmacyComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pharmacy_select_days_of_supply)
        pharmacySelectDaysOfSupplyViewModel = ViewModelProvider(this, viewModelFactory).get(PharmacySelectDaysOfSupplyViewModel::class.java)
        // The adapter has to exist before observing, since the view-state observer submits lists
        // to it.
        bindViewAndAdapter()
        observeViewModels()
        var arguments = intent?.getParcelableExtra<SelectDaysOfSupplyArguments>("ARGUMENT_DATA_DAYS_OF_SUPPLY")
        if (arguments == null) {
            // if arguments is null create a default arguments
            arguments = SelectDaysOfSupplyArguments("",
                    "",
                    "",
                    "",
                    emptyList(),
                    "M",
                    EditDaysOfSupplySource.CHECKOUT,
                    "",
                    null,
                    null,
                    null)
        }
        // Triggers the load whose states the observers above render.
        pharmacySelectDaysOfSupplyViewModel.getPrescriptionAmountData(arguments)
    }

    fun observeViewModels() {
        // Each state toggles the progress indicator and replaces the whole sections list in the
        // adapter.
        pharmacySelectDaysOfSupplyViewModel.viewState.observe(this, {
            updateProgressIndicator(it.isLoading)
            binding.setViewState(it)
            pharmacySelectDaysOfSupplyAdapter.submitList(it.sectionsList)
        })
        pharmacySelectDaysOfSupplyViewModel.viewEvents.observe(this, {
            // Only events for which getContentIfNotHandled yields non-null content are acted on.
            it.getContentIfNotHandled()?.let { contentIfNotHandled ->
                val activity = this
                when (contentIfNotHandled) {
                    is PharmacyInstructionsViewAction.SaveSelectedDaysOfSupply -> {
                        val intent = Intent().apply {
                            putExtra("selectedDaySupplyData", contentIfNotHandled.daysOfSupplyData)
                        }
                        // The caller reads the chosen data from the "selectedDaySupplyData" extra
                        // of this RESULT_OK intent.
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                    is PharmacyInstructionsViewAction.NoAction -> {
                        // No result is set here, so the caller receives the default
                        // RESULT_CANCELED.
                        activity.finish()
                        activity.overridePendingTransition(R.animator.animation_no_transition, R.animator.slide_out_up)
                    }
                }
            }
        })
    }

    fun bindViewAndAdapter() {
        binding.lifecycleOwner = this
        // The layout binds to the view model directly as well as to the view state set by the
        // observer.
        binding.setViewModel(pharmacySelectDaysOfSupplyViewModel)
        pharmacySelectDaysOfSupplyAdapter = DaysOfSupplySectionAdapter(pharmacySelectDaysOfSupplyViewModel)
        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(this@PharmacySelectDaysOfSupplyActivity)
            // Item animations are turned off, so each submitList update of the sections appears
            // without animated transitions.
            itemAnimator = null
            adapter = pharmacySelectDaysOfSupplyAdapter
        }
    }
}
