/*
 * Shows a full-height bottom sheet for editing next-day-delivery special instructions. Dagger
 * injects the view model factory in onCreate. Then onCreateView gets a fragment-scoped
 * SpecialInstructionViewModel and an activity-scoped CheckoutFlowViewModel, seeds the first from
 * the "special_instructions" argument, requests the NDD content and starts observing. View state
 * drives the validation styling of the input and error text. One-shot events either push the
 * edited text to the checkout view model and dismiss, or just dismiss.
 */
package org.kp.m.pharmacy.specialinstructions.view

import org.kp.m.domain.isNotKpBlank
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.databinding.SpecialInstructionsBaseBinding
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionAction
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionViewModel
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.widget.setBottomSheetToFullScreenHeight

class SpecialInstructionNddFragment : BaseBottomSheetFragment() {
    /**
     * Filled by pharmacyComponent.inject in onCreate, and read in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built lazily because requireActivity works only once the fragment is attached; onCreate is
     * the first caller.
     */
    private val pharmacyComponent: PharmacyComponent by lazy {
        val context = requireActivity().applicationContext
        val coreComponent = CoreComponentProviders.provideCoreComponent(context)
        DaggerPharmacyComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireActivity().applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(
                QualtricsDaggerComponent.factory().create(
                    coreComponent
                )
            )
            .build()
    }

    /**
     * These three are assigned in onCreateView, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SpecialInstructionsBaseBinding
    private lateinit var specialInstructionNddViewModel: SpecialInstructionViewModel
    private lateinit var checkoutFlowViewModel: CheckoutFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads the lateinit viewModelFactory.
        pharmacyComponent.inject(this)
        // The style has to be set before onCreateDialog runs for the bottom sheet theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, CoreR.style.Kp_BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class creates a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_special_instruction_ndd_bottom_sheet)
        dialog.setBottomSheetToFullScreenHeight()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpecialInstructionsBaseBinding.inflate(inflater, container, false)
        specialInstructionNddViewModel =
            ViewModelProvider(this, viewModelFactory)[SpecialInstructionViewModel::class.java]
        // Scoped to the activity, so it is shared with the rest of the checkout flow and keeps the
        // updated instructions after this sheet closes.
        checkoutFlowViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[CheckoutFlowViewModel::class.java]
        binding.setViewModel(specialInstructionNddViewModel)
        binding.setCheckoutViewModel(checkoutFlowViewModel)
        // With no arguments, a missing key (which gives the empty default) or a blank value, the
        // view model keeps its own initial instruction.
        arguments?.let { bundle ->
            val specialInstruction = bundle.getString(
                "special_instructions",
                ""
            )
            specialInstruction?.let { instructions ->
                if (instructions.isNotKpBlank()) {
                    specialInstructionNddViewModel.setSpecialInstruction(instructions)
                }
            }
        }
        // Runs on every view creation, so a recreated view fetches the content again.
        specialInstructionNddViewModel.fetchNDDContent()
        // Needed so LiveData expressions in the bound layout observe and refresh.
        binding.lifecycleOwner = this
        observeViewModels()
        return binding.root
    }

    private fun observeViewModels() {
        specialInstructionNddViewModel.viewState.observe(this) {
            binding.setViewState(it)
            if (it.isValidationError) {
                // On a validation error the input gets a red rounded outline, and the error text
                // turns deep red with a leading error icon.
                binding.specialInstructionsInput.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.background_rounded_corner_red,
                    null
                )
                // A non-null empty error marks the field as in error without adding message text;
                // the visible message is in errorText.
                binding.specialInstructionsInput.error = ""
                binding.errorText.apply {
                    setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            CoreR.color.red_deep,
                            null
                        )
                    )
                    setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_error_circle_small,
                            null
                        ),
                        null,
                        null,
                        null
                    )
                    // The icon-to-text gap reuses the xs corner radius dimension, truncated from
                    // float pixels to an int.
                    compoundDrawablePadding = context.resources.let { resources ->
                        resources.getDimension(CoreR.dimen.xs_corner_radius).toInt()
                    }
                }
            } else {
                // No validation error, so the field's error state is cleared and the neutral
                // rounded background is restored.
                binding.specialInstructionsInput.error = null
                binding.specialInstructionsInput.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.background_dolphin_rounded_corner,
                    null
                )
            }
        }
        // The when has no else branch, so a null content or any other action type is ignored.
        specialInstructionNddViewModel.viewEvents.observe(this) { singleEvent ->
            when (val action = singleEvent.contentIfNotHandled) {
                is SpecialInstructionAction.UpdateSpecialInstruction -> {
                    // Checkout state is updated before dismissing, so the activity-scoped model
                    // already holds the new text when the sheet closes.
                    checkoutFlowViewModel.updateSpecialInstructionForNDD(action.updatedInstructions)
                    // The safe call skips the dismiss when the fragment has no dialog at that
                    // moment.
                    dialog?.dismiss()
                }
                is SpecialInstructionAction.DiscardChanges -> {
                    dialog?.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Sets no arguments, so a caller that wants prefilled text must put a
         * "special_instructions" string in the arguments itself.
         */
        fun newInstance(): SpecialInstructionNddFragment = SpecialInstructionNddFragment()
    }
}
