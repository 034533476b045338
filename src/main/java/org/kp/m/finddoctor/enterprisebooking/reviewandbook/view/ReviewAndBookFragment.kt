/*
 * Shows a cost-estimate disclaimer card in a bottom sheet whose content comes from
 * ReviewAndBookCostEstimateViewModel. A CostEstimateItemResponse goes in through the argument
 * bundle that newInstance builds. onViewCreated reads it back and hands it to the view model,
 * whose view state is bound into the layout. One-shot events from the view model either close the
 * sheet or open a document web view through the navigator. onCreate must inject dependencies
 * before it builds the view model, and the sheet is forced fully expanded each time the dialog is
 * shown.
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
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.finddoctor.databinding.DisclaimerCardBottomSheetBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.di.FindDoctorComponent2
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.CostEstimateEvent
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookCostEstimateViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse

class ReviewAndBookFragment : BaseBottomSheetFragment() {

    private lateinit var binding: DisclaimerCardBottomSheetBinding

    /**
     * Created in onCreate and bound to the layout in onViewCreated, so reading it before onCreate
     * throws.
     */
    private lateinit var disclaimerCardViewModel: ReviewAndBookCostEstimateViewModel

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built lazily on first access from the application context, which needs the fragment to be
     * attached because requireContext throws otherwise; onCreate is where it is first used.
     */
    val appointmentsComponent: FindDoctorComponent2 by lazy {
        FindDoctorComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
                .build()
    }

    /**
     * Read again from the arguments on each access. It is null when no arguments were set or the
     * key is absent, so the key must match the one written in newInstance.
     */
    private val costEstimateItem get() = arguments?.getParcelable<CostEstimateItemResponse>("costEstimateItem")

    private fun dismissSheet() {
        dismiss()
    }

    private fun navigateToDocument(title: String, url: String, type: String) {

        // The fixed "review and book" string is passed as the last argument, after the event's
        // title, url and analytics tag.
        navigator.performNavigation(requireActivity(), NavigationDestination.DocumentsDestination.LaunchFssoWebView(title, url, type, "review and book"))

    }

    /**
     * Called from the dialog's show listener. It does nothing if the interface is not a
     * BottomSheetDialog or if no design_bottom_sheet view is found.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        (di as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Together with the expanded start, this callback makes a sheet dragged down go from
            // expanded straight to hidden, never resting in the collapsed state.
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
        // Set here, before onCreateDialog builds the dialog, so the theme is in place when the
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.Kp_BottomSheetDialogTheme)
        // Must come before the next line, because viewModelFactory is a lateinit field that only
        // this call fills.
        appointmentsComponent.inject(this)
        disclaimerCardViewModel = ViewModelProvider(this, viewModelFactory).get(ReviewAndBookCostEstimateViewModel::class.java)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener receives the dialog as a DialogInterface, and expandBottomSheet casts it
        // back to BottomSheetDialog.
        dialog.setOnShowListener { di ->
            expandBottomSheet(di)
        }
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DisclaimerCardBottomSheetBinding.inflate(inflater, container, false)
        // The root height is fixed at 30 percent of the screen height. For example, a 2000 px
        // screen gives 2000 * 0.3 = 600 px.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeightInPixel() * 0.3).toInt())
        binding.root.layoutParams = layoutParams
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(disclaimerCardViewModel)
        // Passes null when the fragment was created without the costEstimateItem argument.
        disclaimerCardViewModel.initViewModel(costEstimateItem)
        disclaimerCardViewModel.viewState.observe(this) { state ->
            binding.setState(state)
        }
        // The when runs only if getContentIfNotHandled returns content. A dismiss event closes the
        // sheet, and a navigate event opens the cost estimate tool document.
        disclaimerCardViewModel.viewEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let { costEstimateEvent ->
                when (costEstimateEvent) {
                    is CostEstimateEvent.DismissCostEstimateSheet -> dismissSheet()
                    is CostEstimateEvent.NavigateToCostEstimateTool -> navigateToDocument(costEstimateEvent.title, costEstimateEvent.url, costEstimateEvent.analyticsTag)
                }
            }
        }
    }

    companion object {
        /**
         * Stores the item under the same key the costEstimateItem getter reads. Because it sits in
         * the fragment's arguments bundle, the value is still there when the fragment is
         * recreated.
         */
        fun newInstance(costEstimateItemResponse: CostEstimateItemResponse): ReviewAndBookFragment {
            val args = Bundle()
            args.putParcelable("costEstimateItem", costEstimateItemResponse)
            val fragment = ReviewAndBookFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
