/*
 * Shows a bottom sheet that the user cannot dismiss or drag down. onCreate applies the sheet theme
 * and injects dependencies from a lazily built component. onCreateDialog attaches a show listener;
 * once the dialog is displayed, it finds the Material sheet container, expands it and snaps it
 * back whenever a drag begins. onCreateView inflates the binding and sizes its root to the screen
 * height in pixels.
 */
package org.kp.m.coverageandcosts.pendingclaims.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import org.kp.m.coverageandcosts.databinding.BottomSheetSubmitRfiBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mobile.core.R as CoreR
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.view.BaseBottomSheetFragment

/**
 * Full-height bottom sheet that stays expanded and cannot be cancelled or dragged down.
 */
class RfiBottomSheetDialogFragment : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetSubmitRfiBinding

    /**
     * Built on first access, which must come after the fragment is attached because requireContext
     * throws otherwise; onCreate makes that first access through inject.
     */
    private val componentDelegate: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
                .build()
    }

    val coverageAndCostsComponent: CoverageAndCostsComponent
        get() = componentDelegate

    companion object {

        /**
         * Called from the show listener, after the sheet container exists in the dialog's view
         * hierarchy, so findViewById can locate it.
         */
        private fun setupBottomSheet(
            rfiBottomSheetDialogFragment: RfiBottomSheetDialogFragment,
            di: DialogInterface
        ) {
            // Blocks dismissal by the back button and by taps outside the sheet.
            rfiBottomSheetDialogFragment.isCancelable = false
            // The as? cast yields null for any other dialog type, and a missing container also
            // yields null; in either case the behavior setup below is skipped.
            val dialog = di as? BottomSheetDialog
            dialog?.findViewById<View>(R.id.design_bottom_sheet)?.run {
                val bottomSheetBehavior = BottomSheetBehavior.from(this)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Snap back to expanded as soon as the user starts dragging
                        if (newState == BottomSheetBehavior.STATE_DRAGGING)
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    // Slide progress is ignored; only state changes are acted on.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }

        /**
         * Sets no arguments Bundle; the fragment gets everything it needs from its injected
         * component.
         */
        fun newInstance(): RfiBottomSheetDialogFragment {
            return RfiBottomSheetDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which follows onCreate, so that the dialog is created
        // with this theme.
        setStyle(STYLE_NORMAL, CoreR.style.Kp_BottomSheetDialogTheme)
        // This first read of coverageAndCostsComponent builds the lazy component and then fills
        // this fragment's injected members.
        coverageAndCostsComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class ever returns anything other than a
        // BottomSheetDialog.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Inside apply, this is the dialog, so the fragment is named explicitly; it is the
            // same dialog, passed as a DialogInterface.
            setOnShowListener { setupBottomSheet(this@RfiBottomSheetDialogFragment, it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSubmitRfiBinding.inflate(inflater, container, false).apply {
            // The height comes from the screen, not from the parent, so the content is as tall as
            // whatever getScreenHeightInPixel reports.
            val height = ScreenUtils.getScreenHeightInPixel()
            // Replaces the inflated layout params; because the view was inflated without
            // attaching, the dialog adds it later using these params.
            root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
        }
        return binding.root
    }
}
