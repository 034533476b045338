/*
 * Shows a full-height bottom sheet for editing SDD special instructions and picking a delivery
 * window. onCreate injects the factory, then onCreateView builds the binding, gets a
 * fragment-scoped SpecialInstructionSDDViewModel and an activity-scoped CheckoutFlowViewModel,
 * starts the content fetch, registers observers, seeds the edit data from arguments and attaches
 * the time-option adapter. Each view state sets the validation styling, the submit button and the
 * option list. Each view event pushes an update to the checkout view model and closes the dialog.
 */
package org.kp.m.pharmacy.specialinstructions.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.SpecialInstructionSddBottomSheetBinding
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.specialinstructions.viewmodel.DeliveryTimingAction
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.widget.setBottomSheetToFullScreenHeight
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.BaseBottomSheetFragment
import javax.inject.Inject

class SpecialInstructionSddBottomSheetFragment : BaseBottomSheetFragment() {

    private lateinit var specialInstructionSDDViewModel: SpecialInstructionSDDViewModel
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance any other
     * fragment of that activity gets through this factory.
     */
    private lateinit var checkoutViewModel: CheckoutFlowViewModel
    private lateinit var binding: SpecialInstructionSddBottomSheetBinding
    /**
     * Assigned in onCreateView after the observers are registered; state callbacks only run once
     * the fragment is started, so the adapter exists by then.
     */
    lateinit var deliveryTimeOptionsAdapter: DeliveryTimeAdapter
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    companion object {
        fun newInstance(): SpecialInstructionSddBottomSheetFragment {
            return SpecialInstructionSddBottomSheetFragment()
        }
    }

    /**
     * Built lazily on first access, which is the inject call in onCreate, so the fragment must
     * already be attached to an activity.
     */
    private val pharmacyComponent: PharmacyComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(requireActivity().applicationContext)
        DaggerPharmacyComponent
            .builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireActivity().applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads the lateinit viewModelFactory.
        pharmacyComponent.inject(this)
        setStyle(STYLE_NORMAL, CoreR.style.Kp_BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class returns a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_special_instruction_sdd_bottom_sheet)
        dialog.setBottomSheetToFullScreenHeight()
        return dialog
    }

    fun observeViewModels() {

        specialInstructionSDDViewModel.viewState.observe(this@SpecialInstructionSddBottomSheetFragment, Observer { viewState ->

            binding.setViewState(viewState)

            // Error branch: instruction text turns red with a leading error icon and the input
            // gets a red rounded border; the else branch hides the instruction text, clears the
            // error and restores the neutral border.
            if (viewState.isValidationError) {
                binding.noteInputLayout.error = ""
                binding.instructionText.setTextColor(
                    ResourcesCompat.getColor(
                        binding.instructionText.resources,
                        CoreR.color.red_deep,
                        null
                    )
                )
                binding.instructionText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        binding.instructionText.resources,
                        R.drawable.ic_error_circle_small,
                        null
                    ), null, null, null
                )
                // The dimension is in pixels as a float; toInt truncates it, so 7.9 becomes 7.
                binding.instructionText.compoundDrawablePadding = binding.instructionText.context
                    .resources.getDimension(CoreR.dimen.xs_corner_radius).toInt()
                binding.noteInputLayout.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.background_rounded_corner_red,
                    null
                )
            } else {
                binding.instructionText.visibility = View.GONE
                binding.noteInputLayout.error = null
                binding.noteInputLayout.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.background_dolphin_rounded_corner,
                    null
                )
            }
            // The submit button follows the state flag on every emission, not only on validation
            // changes.
            binding.secondaryButton.isEnabled = viewState.submitButtonEnabled

            // The header list from each state replaces the adapter's current list.
            deliveryTimeOptionsAdapter.submitList(viewState.headerList)
        })

        // The when has no else, so a null result or any other action type does nothing.
        specialInstructionSDDViewModel.viewEvents.observe(this@SpecialInstructionSddBottomSheetFragment, Observer { events ->
            when (val action = events.getContentIfNotHandled()) {
                is DeliveryTimingAction.UpdateSpecialInstructionWindow -> {
                    // Both actions call the checkout view model with true and close the dialog, so
                    // discarding and updating end the same way here.
                    checkoutViewModel.updateSpecialInstructionForSDD(true)
                    dialog?.dismiss()
                }
                is DeliveryTimingAction.DiscardChanges -> {
                    checkoutViewModel.updateSpecialInstructionForSDD(true)
                    dialog?.dismiss()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SpecialInstructionSddBottomSheetBinding.inflate(inflater, container, false)

        specialInstructionSDDViewModel = ViewModelProvider(this@SpecialInstructionSddBottomSheetFragment, viewModelFactory)
            .get(SpecialInstructionSDDViewModel::class.java)
        checkoutViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(CheckoutFlowViewModel::class.java)
        // The empty default applies only when arguments exist but lack the key; newInstance sets
        // no arguments, so both values are null for a sheet created that way.
        val specialInstructions = arguments?.getString("special_instructions", "")
        val selectedDeliverySlot = arguments?.getParcelable<DeliveryWindow>("selected_delivery_slot")
        binding.setViewModel(specialInstructionSDDViewModel)
        binding.lifecycleOwner = this@SpecialInstructionSddBottomSheetFragment
        // Order: fetch starts, observers are registered, then the edit data is seeded. State
        // changes from these calls reach the observer once the fragment is started.
        specialInstructionSDDViewModel.fetchSDDContent()
        observeViewModels()
        specialInstructionSDDViewModel.setDataForEdit(specialInstructions, selectedDeliverySlot)
        deliveryTimeOptionsAdapter = DeliveryTimeAdapter(specialInstructionSDDViewModel)
        binding.recyclerView.apply {

            // A LinearLayoutManager with no orientation given lays the options out vertically.
            layoutManager = LinearLayoutManager(context)

            adapter = deliveryTimeOptionsAdapter
        }

        return binding.root
    }
}
