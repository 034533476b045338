/*
 * Shows filter tags as wrapping chips in a full-screen bottom sheet, lets the user toggle them or
 * select and clear them all, and hands the chosen tags to a CostForCareServicesViewModel when
 * filters are applied. The caller builds the sheet with newInstance, which puts the tags in the
 * arguments bundle and sets the cost view model directly. onCreate injects the factory and creates
 * the filter view model. onViewCreated then reads the arguments, starts that view model,
 * subscribes to its one-shot events and binds the chip list to its view state. When the dialog is
 * shown, configureBottomSheet opens it expanded.
 */
package org.kp.m.coverageandcosts.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.databinding.PopularSearchFilterBottomSheetBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewState
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesEvent
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewModel
import org.kp.m.navigation.di.NavigationComponentLookup
import com.google.android.material.R as MaterialR
import org.kp.mobile.core.R as CoreR

class FilterBottomSheet : BaseBottomSheetFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Assigned in onCreateView; every later method reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: PopularSearchFilterBottomSheetBinding
    lateinit var popularSearchesFilterViewModel: PopularSearchesFiltersViewModel
    /**
     * Set by newInstance, or resolved lazily from the activity in the apply branch of
     * handleViewEvent.
     */
    lateinit var costForCareServicesViewModel: CostForCareServicesViewModel
    /**
     * Rebuilt on each setupFilters call and attached to filtersRecyclerView there.
     */
    lateinit var popularSearchesFilterAdapter: ViewHolderListAdapter
    /**
     * Setups the view in full screen.
     */
    @SuppressLint("PrivateResource")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Assumes the base class builds a BottomSheetDialog; any other dialog type makes this cast
        // throw.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet behaviour is configured when the dialog is shown, when configureBottomSheet
        // looks up the dialog's design_bottom_sheet view.
        bottomSheetDialog.setOnShowListener { dialogInterface -> configureBottomSheet(dialogInterface) }
        return bottomSheetDialog
    }

    /**
     * requireContext throws if the fragment is not attached; the first access is in onCreate, when
     * a context exists.
     */
    val coverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the theme is
        // not applied.
        setStyle(STYLE_NORMAL, CoreR.style.Kp_BottomSheetDialogTheme)
        // Must come before the ViewModelProvider call, because it fills the lateinit
        // viewModelFactory.
        coverageAndCostsComponent.inject(this)
        // Scoped to this fragment, so the filter state belongs to the sheet, not to the host
        // activity.
        popularSearchesFilterViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[PopularSearchesFiltersViewModel::class.java]
    }

    /**
     * When the bottom sheet is expanded and half drawn, we don't want it to collapse again. Keeping it hidden.
     *
     * @param dialogInterface View and Fragment Interaction.
     */
    private fun configureBottomSheet(dialogInterface: DialogInterface?) {
        isCancelable = true
        if (dialogInterface is BottomSheetDialog) {
            val bottomSheetDialog = dialogInterface
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(MaterialR.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                // Opens straight to full height instead of the peek height.
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A drag down to the collapsed state hides the sheet instead of leaving it
                        // at peek height.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            behaviour.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        //Nothing to implement here
                    }
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = PopularSearchFilterBottomSheetBinding.inflate(inflater, container, false)
        // Sizing the root to the full screen height makes the sheet cover the screen once
        // expanded.
        val height = ScreenUtils.getScreenHeightInPixel()
        binding.root.layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootLayout.requestFocus()
        val params = binding.scrollView.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.scrollView.isNestedScrollingEnabled = true
        binding.setViewModel(popularSearchesFilterViewModel)
        binding.lifecycleOwner = this
        binding.closeButton.setOnClickListener { clickedView: View -> onCloseClicked(clickedView) }
        if (AccessibilityLinkUtils.isAccessibilityEnabled(binding.rootLayout.context)) {
            // Posting with a 1 ms delay runs the announcement after the current view setup has
            // returned.
            Handler(Looper.getMainLooper()).postDelayed({ announceModalAccess() }, 1)
        }
        // Precondition: EXTRA_FILTERS must hold a FilterTag; a missing or null entry makes this
        // cast throw.
        val filterTags = arguments?.getSerializable("EXTRA_FILTERS") as FilterTag
        // May be null; it is passed on to the view model unchanged.
        val selectedFilterTags = arguments?.getStringArrayList(
            "EXTRA_SELECTED_TAGS"
        )
        binding.setViewModel(popularSearchesFilterViewModel)
        // Must run before setupFilters, which observes the view state this call prepares.
        popularSearchesFilterViewModel.onCreate(filterTags, selectedFilterTags)
        popularSearchesFilterViewModel.getViewEvents().observe(this
        ) { viewEvent: SingleEvent<out PopularSearchesEvent?> ->
            viewEvent.contentIfNotHandled?.let {
                handleViewEvent(
                    it
                )
            }
        }
        setupFilters(filterTags)
    }

    private fun announceModalAccess() {
        binding.rootLayout.announceForAccessibility(activity?.getString(R.string.modal_access_label))
    }

    private fun announceFilterState(allFiltersEnabled: Boolean) {
        // If the fragment is detached, activity is null and a null message is announced.
        val msg: String? = if (allFiltersEnabled) {
            activity?.getString(R.string.all_filters_selected_access_label)
        } else activity?.getString(R.string.all_filters_cleared_access_label)
        binding.clearAllButton.announceForAccessibility(msg)
    }

    fun announceSelectAll(allFiltersEnabled: Boolean) {
        // Only when accessibility is on; the post defers the announcement until after the current
        // click handling.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(binding.clearAllButton.context)) Handler(
            Looper.getMainLooper()
        ).postDelayed({
            announceFilterState(
                allFiltersEnabled
            )
        }, 1)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    fun handleViewEvent(viewEvent: PopularSearchesEvent) {
        if (viewEvent is PopularSearchesEvent.OnFilterItemClicked) {
            // Redraws only the chip at the clicked position rather than resubmitting the whole
            // list.
            binding.filtersRecyclerView.adapter?.notifyItemChanged(viewEvent.position)
        } else if (viewEvent is PopularSearchesEvent.ApplyFiltersClickEvent) {
            // The sheet is dismissed first; the tags are still read from its view model on the
            // next line.
            dismiss()
            // A sheet re-created by the system did not come from newInstance; it uses the host
            // activity's view model, the one newInstance is given.
            if (!::costForCareServicesViewModel.isInitialized) {
                costForCareServicesViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CostForCareServicesViewModel::class.java]
            }
            // Passes null when the view state has not been emitted yet.
            costForCareServicesViewModel.onFilterApplied(popularSearchesFilterViewModel.viewState.value?.selectedTags)
        } else if (viewEvent is PopularSearchesEvent.OnSelectClearClicked) {
            announceSelectAll(viewEvent.isSelectAll)
        }
    }

    /**
     * Update the Filter Tags to UI to show the provided filter options.
     *
     * @param filterTags Filter object to be displayed
     */
    fun setupFilters(filterTags: FilterTag) {
        // The int view type is the enum ordinal from the second lambda, and values()[it] maps it
        // back. For example, an item whose viewType is the second constant gets type 1 and is
        // created by values()[1]. The lambda parameter named position holds that type, not a list
        // position.
        popularSearchesFilterAdapter = ViewHolderListAdapter(
            { viewGroup: ViewGroup, position: Int ->
                PopularSearchesFiltersViewType.values()[position]
                    .createViewHolder(viewGroup, popularSearchesFilterViewModel) as org.kp.mobile.core.BindingViewHolder<org.kp.m.core.view.itemstate.ViewTypeItem>
            }) { itemState: ViewTypeItem ->
            val viewType = itemState.viewType as PopularSearchesFiltersViewType
            viewType.ordinal
        }
        popularSearchesFilterViewModel.viewState.observe(
            this
        ) { viewStateWrapper: PopularSearchesFiltersViewState ->
            viewStateWrapper.filterTags = filterTags
            val itemStateList = viewStateWrapper.filtersList
            popularSearchesFilterAdapter.submitList(itemStateList)
        }
        val flexBoxLayoutManager = FlexboxLayoutManager(context)
        // WRAP makes chips flow onto new lines instead of one row.
        flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
        binding.filtersRecyclerView.layoutManager = flexBoxLayoutManager
        binding.filtersRecyclerView.adapter = popularSearchesFilterAdapter
        // Disables item animations, so notifyItemChanged redraws a chip in place.
        binding.filtersRecyclerView.itemAnimator = null
    }

    companion object Factory {
        /**
         * The single entry point for creating the sheet; the arguments are bundled so the system
         * can restore them on re-creation.
         */
        fun newInstance(
            filterTags: FilterTag?,
            selectedTags: ArrayList<String>?,
            costForCareServicesViewModel: CostForCareServicesViewModel
        ): FilterBottomSheet {
            val filterBottomSheet = FilterBottomSheet()
            // Kept as a plain field rather than in the arguments bundle; the apply-filters branch
            // of handleViewEvent reads it, or the host activity's when the system re-created the
            // sheet.
            filterBottomSheet.costForCareServicesViewModel = costForCareServicesViewModel
            val bundle = Bundle()
            // A null filterTags is stored as is, which makes the FilterTag cast in onViewCreated
            // throw.
            bundle.putSerializable("EXTRA_FILTERS", filterTags)
            bundle.putStringArrayList("EXTRA_SELECTED_TAGS", selectedTags)
            filterBottomSheet.arguments = bundle
            return filterBottomSheet
        }
    }
}
