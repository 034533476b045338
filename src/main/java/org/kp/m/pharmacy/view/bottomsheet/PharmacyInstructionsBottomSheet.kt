/*
 * Shows a bottom sheet whose instruction content is chosen by a type string passed in its
 * arguments. newInstance stores the type. onCreate injects the factory through a lazily built
 * Dagger component and gets the view model. onViewCreated reads the type back, asks the view model
 * to load it, and binds each emitted view state to the layout. The sheet opens fully expanded, and
 * a callback hides it whenever it settles collapsed, so it is shown either in full or not at all.
 */
package org.kp.m.pharmacy.view.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kp.mobile.core.R
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.pharmacy.databinding.FragmentPharmacyInstructionsBottomSheetBinding
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacyInstructionsBottomSheetViewModel
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class PharmacyInstructionsBottomSheet : BaseBottomSheetFragment() {

    /**
     * Must be set by the time onCreate reaches ViewModelProvider, which runs right after
     * pharmacyComponent.inject(this); reading it earlier throws.
     */
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var viewModel: PharmacyInstructionsBottomSheetViewModel
    private lateinit var binding: FragmentPharmacyInstructionsBottomSheetBinding

    /**
     * Built on first access, so it needs an attached activity because requireActivity throws
     * otherwise; the same core component feeds both the builder and the Qualtrics factory.
     */
    private val pharmacyComponent: PharmacyComponent by lazy {
        val coreComponentProvider =
            CoreComponentProviders.provideCoreComponent(requireActivity().applicationContext)
        DaggerPharmacyComponent.builder().coreComponent(coreComponentProvider)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireActivity().applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponentProvider))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the dialog is created, so the theme applies to the dialog built in
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.Kp_BottomSheetDialogTheme)
        pharmacyComponent.inject(this)
        viewModel = ViewModelProvider(this,
            viewModelFactory).get(PharmacyInstructionsBottomSheetViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws unless the base class creates a BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded once it is shown
        bottomSheetDialog.setOnShowListener {
            (it as? BottomSheetDialog)
                ?.findViewById<View>(MaterialR.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Added after the sheet is set to expanded, so every later drag to the
                    // collapsed state goes through the callback.
                    sheetBehavior.addBottomSheetCallback(
                        BottomSheetStateCallback(
                            sheetBehavior
                        )
                    )
                }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentPharmacyInstructionsBottomSheetBinding.inflate(inflater, container,
            false).apply {
            // Gives the root the full screen height in pixels, so the expanded sheet fills the
            // screen instead of wrapping its content.
            root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeightInPixel())
            // Lets LiveData used in binding expressions refresh the views while this fragment is
            // active.
            lifecycleOwner = this@PharmacyInstructionsBottomSheet
            executePendingBindings()
        }
        return binding.root
    }

    // Hides the sheet instead of leaving it collapsed
    private class BottomSheetStateCallback(
        private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, @BottomSheetBehavior.State
        newState: Int) {
            // For example, dragging the expanded sheet down to its peek height closes it instead
            // of leaving it collapsed.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to this type when the arguments or the key are missing, as happens if the
        // sheet was not built through newInstance.
        val instructionType = arguments?.getString(InstructionsBSFactory.ARGUMENT_INSTRUCTION_TYPE)
            ?: "UNABLE_TO_ESTIMATE_TYPE"
        // The load is requested before observing; once observed, LiveData still delivers the
        // latest state.
        viewModel.getInstructionsData(instructionType)
        viewModel.apply {
            viewState.observe(this@PharmacyInstructionsBottomSheet, {
                binding.setViewState(it)
            })
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Named companion, so other code can refer to it as InstructionsBSFactory, as the argument
     * lookup in onViewCreated does.
     */
    companion object InstructionsBSFactory {
        @JvmStatic
        fun newInstance(pharmacyInstructionType: String): PharmacyInstructionsBottomSheet {
            val fragment = PharmacyInstructionsBottomSheet()
            val bundle = Bundle()
            bundle.putString(ARGUMENT_INSTRUCTION_TYPE, pharmacyInstructionType)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Shared key: newInstance writes it and onViewCreated reads it back.
         */
        const val ARGUMENT_INSTRUCTION_TYPE = "ARGUMENT_INSTRUCTION_TYPE"
    }
}
