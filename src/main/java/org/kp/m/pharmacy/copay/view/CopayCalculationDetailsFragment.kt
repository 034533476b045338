/*
 * Shows a full-height bottom sheet that explains how copay is calculated, with its text bound from
 * view model state and analytics sent on open and close. onCreate injects the Dagger graph and
 * gets the view model. onCreateView inflates the binding, and onViewCreated reads the caller's
 * screen name from arguments, records a screen view and starts observing state. When the dialog
 * shows, the sheet is forced open and a callback hides it on collapse. Every dismissal then
 * records a close click with the same screen name.
 */
package org.kp.m.pharmacy.copay.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.mobile.core.R
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.pharmacy.copay.viewmodel.CopayCalculationDetailsViewModel
import org.kp.m.pharmacy.copay.viewmodel.CopayCalculationDetailsViewState
import org.kp.m.pharmacy.databinding.HowCopayCalculatedBinding
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

/**
 * Bottom sheet fragment that shows the copay calculation details.
 */
class CopayCalculationDetailsFragment : BaseBottomSheetFragment() {

    /**
     * Set by pharmacyComponent.inject in onCreate, and it must be set before the ViewModelProvider
     * call that follows.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var copayCalculationDetailsBottomSheetFragmentViewModel: CopayCalculationDetailsViewModel
    lateinit var binding: HowCopayCalculatedBinding
    /**
     * Read from arguments in onViewCreated and read again by close analytics in onDismiss, so
     * arguments must be present for it to be set before any dismissal.
     */
    lateinit var screenNameFromWhereTheFragmentOpened: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Kp_BottomSheetDialogTheme)
        // Injection has to come first because the view model lookup on the next line needs
        // viewModelFactory.
        pharmacyComponent.inject(this)
        copayCalculationDetailsBottomSheetFragmentViewModel =
            ViewModelProvider(this, viewModelFactory)[CopayCalculationDetailsViewModel::class.java]
    }

    /**
     * Built on first use in onCreate, when the fragment is attached so requireActivity returns the
     * host; it joins the core, navigation, member chat and Qualtrics components into the pharmacy
     * graph.
     */
    private val pharmacyComponent: PharmacyComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(requireActivity().applicationContext)
        DaggerPharmacyComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireActivity().applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs when the dialog appears, the point at which the sheet view exists and
        // can be found and expanded.
        dialog.setOnShowListener {
            onDialogShow(it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HowCopayCalculatedBinding.inflate(inflater, container, false)
        // Giving the root the full screen height in pixels lets the expanded sheet cover the
        // screen instead of wrapping its content.
        val screenHeight = ScreenUtils.getScreenHeightInPixel()
        binding.root.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                screenHeight
            )
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            screenNameFromWhereTheFragmentOpened =
                getString("HOW_COPAY_IS_CALCULATED_FRAGMENT", "")
            copayCalculationDetailsBottomSheetFragmentViewModel.recordHowCopayIsCalculatedScreenAnalytics(
                screenNameFromWhereTheFragmentOpened
            )
        }
        // Each state emission rebinds the whole layout through the generated setter.
        copayCalculationDetailsBottomSheetFragmentViewModel.viewState.observe(this) { bindViewState(it) }
        // The button only dismisses; close analytics come from onDismiss, so they also fire when
        // the sheet is dragged away.
        binding.calculateButton.setOnClickListener {
            dismissDialog(it)
        }
    }

    /**
     * Binds the copay view state to the layout
     */
    private fun bindViewState(viewState: CopayCalculationDetailsViewState) {
        binding.setCopayViewState(viewState)
    }

    private fun dismissDialog(it: View?) {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        recordCloseAnalytics()
    }

    private fun recordCloseAnalytics() {
        copayCalculationDetailsBottomSheetFragmentViewModel.recordCopayInformationModalCloseClick(
            screenNameFromWhereTheFragmentOpened
        )
    }

    companion object {
        /**
         * The bundle should carry the HOW_COPAY_IS_CALCULATED_FRAGMENT screen name used by both
         * analytics calls.
         */
        fun newInstance(bundle: Bundle) =
            CopayCalculationDetailsFragment().apply {
                arguments = bundle
            }

        private fun onDialogShow(dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the dialog is not a BottomSheetDialog or has no Material sheet view, nothing
            // changes.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(BottomSheetStateCallback(behavior))
            }
        }

        /**
         * Hides the sheet once it collapses
         */
        private class BottomSheetStateCallback(val behavior: BottomSheetBehavior<View>) :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Turning a collapse into hidden makes a downward drag take the sheet off screen
                // instead of leaving it at peek height, and hiding dismisses the dialog.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // No - op
            }
        }
    }
}
