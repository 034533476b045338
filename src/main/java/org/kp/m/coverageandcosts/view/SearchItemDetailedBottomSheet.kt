/*
 * Shows one SearchItem cost estimate in a bottom sheet and acts on its view model's events.
 * newInstance stores the item in the arguments. onCreate injects the factory, navigator and
 * appFlow from a coverage component built on first use. onCreateView gives the item to
 * PopularSearchesDetailedViewModel, binds it to the layout and sends each unhandled event to
 * handleViewEvent. Injection must come before onCreateView, which reads the factory.
 */
package org.kp.m.coverageandcosts.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.textresource.asString
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.coverageandcosts.databinding.SearchItemDetailedBottomSheetBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewModel
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesEvent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator

/**
 * Written from its callers (missing from the tree): the popular searches screen's detail sheet for one cost
 * estimate, bound to PopularSearchesDetailedViewModel (fragment_search_item_detailed_bottom_sheet), with the
 * members the coverage component injects (ScreenInjector). Close dismisses it; the cost
 * estimator button opens the estimator web page, or the kill-switch message when the estimator is switched off.
 */
class SearchItemDetailedBottomSheet : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Lazy because requireContext only works once the fragment is attached, which is true by
     * onCreate.
     */
    private val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets viewModelFactory and navigator, which onCreateView and handleViewEvent use later.
        coverageAndCostsComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(this, viewModelFactory)[PopularSearchesDetailedViewModel::class.java]
        // A missing argument becomes null through the nullable cast, and the view model receives
        // that null.
        viewModel.onCreate(arguments?.getSerializable(KEY_SEARCH_ITEM) as SearchItem?)
        // getContentIfNotHandled returns content only the first time it is read. An event replayed
        // to a new view after rotation is therefore skipped, not handled twice.
        viewModel.viewEvents.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(::handleViewEvent) }
        return SearchItemDetailedBottomSheetBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(viewModel)
        }.root
    }

    /**
     * Close dismisses. The web view event navigates and then dismisses. The unavailable event
     * shows an alert and leaves the sheet open. Any other event is ignored.
     */
    private fun handleViewEvent(event: PopularSearchesEvent) {
        when (event) {
            is PopularSearchesEvent.CloseClickEvent -> dismiss()
            is PopularSearchesEvent.LaunchFssoWebView -> {
                // The title is a text resource resolved against this fragment's resources. The
                // last argument is a fixed label for where the navigation started.
                navigator.performNavigation(
                    requireActivity(),
                    NavigationDestination.DocumentsDestination.LaunchFssoWebView(
                        event.title.asString(resources), event.targetFssoUrl, event.analyticsTag, "popular searches detailed"
                    )
                )
                // The sheet closes only after the navigation call has returned.
                dismiss()
            }
            is PopularSearchesEvent.CostEstimateUnavailableEvent ->
                DialogUtils.createAlertDialog(
                    requireContext(), org.kp.m.core.R.string.killswitch_title,
                    getString(org.kp.m.core.R.string.killswitch_message), org.kp.m.widget.R.string.okay, 0, null
                ).show()
            else -> Unit
        }
    }

    companion object {
        private const val KEY_SEARCH_ITEM = "searchItem"

        /**
         * The item is stored under KEY_SEARCH_ITEM, the same key onCreateView reads.
         */
        fun newInstance(searchItem: SearchItem?) = SearchItemDetailedBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_SEARCH_ITEM, searchItem) }
        }
    }
}
