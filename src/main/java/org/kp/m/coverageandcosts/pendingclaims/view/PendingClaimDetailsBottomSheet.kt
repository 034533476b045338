/*
 * Shows one RfiClaim's details in a bottom sheet. newInstance puts the claim in the arguments.
 * onCreate injects the view model factory from a coverage component that is built on first use.
 * onCreateView then hands the claim to PendingClaimInfoViewModel, binds that view model to the
 * sheet's layout and watches its events to dismiss the sheet. Injection has to happen in onCreate,
 * before onCreateView reads viewModelFactory.
 */
package org.kp.m.coverageandcosts.pendingclaims.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.coverageandcosts.databinding.FragmentBottomSheetPendingClaimDetailsBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimInfoViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewAction
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mobile.core.SingleEvent

/**
 * Written from its caller (missing from the tree): the claim details sheet the add-information screen opens for
 * its claim, bound to the claim details view model (PendingClaimInfoViewModel) and its binding
 * (fragment_bottom_sheet_pending_claim_details); the view model's close event dismisses it.
 */
class PendingClaimDetailsBottomSheet : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built lazily, at its first use in onCreate, because requireContext throws while the fragment
     * is not attached.
     */
    private val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory; onCreateView reads it, so this must run first.
        coverageAndCostsComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so a recreated view gets the same view model back while the
        // fragment lives.
        val viewModel = ViewModelProvider(this, viewModelFactory)[PendingClaimInfoViewModel::class.java]
        // A missing argument arrives as null, since the cast is to the nullable RfiClaim?.
        viewModel.onCreate(arguments?.getSerializable(KEY_RFI_CLAIM) as RfiClaim?)
        viewModel.viewEvents.observe(viewLifecycleOwner) {
            // The view model is a raw BaseViewModel2 (Java), so its events arrive untyped.
            if ((it as? SingleEvent<*>)?.getContentIfNotHandled() == PendingClaimsViewAction.GalleryClick) dismiss()
        }
        return FragmentBottomSheetPendingClaimDetailsBinding.inflate(inflater, container, false).apply {
            // LiveData bound in the layout then follows the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(viewModel)
        }.root
    }

    companion object {
        private const val KEY_RFI_CLAIM = "rfiClaim"

        /**
         * The claim travels in the arguments, which Android keeps when it recreates the fragment;
         * putSerializable needs RfiClaim to be Serializable.
         */
        fun newInstance(rfiClaim: RfiClaim?) = PendingClaimDetailsBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_RFI_CLAIM, rfiClaim) }
        }
    }
}
