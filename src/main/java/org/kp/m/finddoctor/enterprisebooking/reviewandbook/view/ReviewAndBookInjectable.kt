/*
 * Shows a deductible card in a bottom sheet backed by ReviewAndBookBasicViewModel. newInstance
 * places a CostEstimateItemResponse in the arguments, and onViewCreated passes it to the view
 * model. The view model's state is then bound into the layout. The only event handled closes the
 * sheet. Dependencies are injected in onCreate before the view model is built. When shown, the
 * sheet opens expanded and is hidden instead of collapsed.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view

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
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.R
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.finddoctor.databinding.DeductibleCardBottomSheetBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.di.FindDoctorComponent2
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.BottomSheetEvent
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookBasicViewModel
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse

class ReviewAndBookInjectable : BaseBottomSheetFragment() {

    private lateinit var binding: DeductibleCardBottomSheetBinding

    /**
     * Assigned in onCreate from the injected factory and used in onViewCreated, so any access
     * before onCreate throws.
     */
    private lateinit var deductableCardViewModel: ReviewAndBookBasicViewModel

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Lazy because requireContext only works once the fragment is attached; the first access
     * happens in onCreate.
     */
    val appointmentsComponent: FindDoctorComponent2 by lazy {
        FindDoctorComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
                .build()
    }

    /**
     * Re-read from the arguments on every access. It yields null if the arguments are missing or
     * have no entry under this key, which must match newInstance.
     */
    private val costEstimateItem get() = arguments?.getParcelable<CostEstimateItemResponse>("costEstimateItem")

    private fun dismissSheet() {
        dismiss()
    }

    /**
     * Runs from the show listener. If the cast fails or no design_bottom_sheet view exists, the
     * chain stops and nothing changes.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        (di as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Combined with the forced expanded state, this makes a downward drag end in hidden
            // rather than the collapsed state.
            sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Dont need to do anything
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Hide the sheet instead of leaving it collapsed
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }

            })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created in onCreateDialog so the dialog uses this theme.
        setStyle(STYLE_NORMAL, R.style.Kp_BottomSheetDialogTheme)
        // Fills the lateinit viewModelFactory and the other injected fields, so it has to come
        // before the ViewModelProvider call.
        appointmentsComponent.inject(this)
        deductableCardViewModel = ViewModelProvider(this, viewModelFactory).get(ReviewAndBookBasicViewModel::class.java)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            expandBottomSheet(di)
        }
        // Applied to the dialog before it is returned, using the build configuration and session
        // manager injected in onCreate.
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeductibleCardBottomSheetBinding.inflate(inflater, container, false)
        // Unlike the fixed height used by the cost-estimate sheet, the height here follows the
        // content.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        binding.root.layoutParams = layoutParams
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = deductableCardViewModel
        // Receives null when the fragment was not created through newInstance.
        deductableCardViewModel.initViewModel(costEstimateItem)
        deductableCardViewModel.viewState.observe(this) { state ->
            binding.state = state
        }
        deductableCardViewModel.viewEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // Acts only on content that getContentIfNotHandled returns non-null.
                // DismissBottomSheetEvent is the one case handled, and it closes the sheet.
                when (it) {
                    is BottomSheetEvent.DismissBottomSheetEvent -> dismissSheet()
                }
            }
        }
    }

    companion object {
        /**
         * Puts the item in the arguments bundle under costEstimateItem, so the getter can read it
         * again after the fragment is recreated.
         */
        fun newInstance(costEstimateItemResponse: CostEstimateItemResponse): ReviewAndBookInjectable {
            val fragment = ReviewAndBookInjectable()
            val args = Bundle()
            args.putParcelable("costEstimateItem", costEstimateItemResponse)
            fragment.arguments = args
            return fragment
        }
    }
}
