/*
 * Shows a bottom sheet of premium billing links that opens half-expanded, and sends its taps
 * through a view model. onCreate injects dependencies from a lazily built component before it
 * obtains the view model, because the factory exists only after injection. The dialog is set to
 * half-expanded when shown and is kept from collapsing, and its root is sized to the full screen
 * height. View-model events start navigation through the navigator, either to a documents screen
 * or to a web view, and the sheet then dismisses itself. The close button also notifies the view
 * model and dismisses.
 */
package org.kp.m.coverageandcosts.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.databinding.PremiumBillingResourcesBottomSheetBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.viewmodel.PremiumBillingEvent
import org.kp.m.coverageandcosts.viewmodel.PremiumBillingResourceBottomSheetViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator

class PremiumBillingResourceBottomSheet : BaseBottomSheetFragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory2
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var buildConfiguration: BuildConfiguration
    @Inject lateinit var sessionManager: UserSessionManager

    /**
     * Built on first access from the application context's core and navigation components;
     * requireContext throws if this is read before the fragment is attached, which onCreate
     * satisfies.
     */
    val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder().coreComponent(CoreComponentProviders.provideCoreComponent(
            requireContext().applicationContext)).navigationComponent(
            NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext)).build()
    }

    private lateinit var binding: PremiumBillingResourcesBottomSheetBinding
    private lateinit var premiumBillingResourceBottomSheetViewModel: PremiumBillingResourceBottomSheetViewModel

    companion object Factory {
        fun newInstance(): PremiumBillingResourceBottomSheet {
            return PremiumBillingResourceBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, org.kp.mobile.core.R.style.Kp_BottomSheetDialogTheme)
        // Must run before the next line, because viewModelFactory is a lateinit field filled only
        // by this injection.
        coverageAndCostsComponent.inject(this)
        premiumBillingResourceBottomSheetViewModel =
            ViewModelProvider(this, viewModelFactory).get(PremiumBillingResourceBottomSheetViewModel::class.java)
    }

    // Keeps the sheet from collapsing below the half-expanded state.
    class SheetStateResetCallback(private val behavior: BottomSheetBehavior<*>) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any move to collapsed, such as from a downward drag, is reversed at once, so the
            // sheet settles half-expanded; other states, such as hidden or fully expanded, are
            // left alone.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base dialog is not a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container and its behavior are looked up only once the dialog is showing; if
        // design_bottom_sheet is not found, the sheet state is left untouched.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                // From here on, any transition to collapsed is turned back into half-expanded.
                behavior.addBottomSheetCallback(SheetStateResetCallback(behavior))
            }
        }

        // Applies the shared sensitive-data handling to this dialog, based on the build
        // configuration and the user session.
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(),
            dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = PremiumBillingResourcesBottomSheetBinding.inflate(inflater, container, false)
        val screenHeightInPixel = ScreenUtils.getScreenHeightInPixel()
        // Replaces the inflated root's layout params with full width and the full screen height in
        // pixels; with the half-expanded state, only part of this height shows at first.
        binding.root.layoutParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT,
            screenHeightInPixel)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the view model to the data-binding layout so the layout's bindings can reach it.
        binding.setViewModel(premiumBillingResourceBottomSheetViewModel)
        binding.buttonClose.setOnClickListener {
            closeSheet(it)
        }
        // The fragment itself, not its view lifecycle, is the lifecycle owner of this observer.
        premiumBillingResourceBottomSheetViewModel.viewEvents.observe(this, Observer {
            // A null result here skips the whole block, so no navigation happens and the sheet is
            // not dismissed.
            val premiumBillingEvent = it.getContentIfNotHandled()
            premiumBillingEvent?.let { event ->
               when (event) {
                    is PremiumBillingEvent.LaunchLatestPremiumCharges -> openBillingStatement()
                    is PremiumBillingEvent.LaunchPremiumPaymentHistory -> {
                        openWebView(getString(R.string.premium_payment_history_webview_label),
                            event.premiumPaymentHistory, "premium payment history webview")
                    }
                    is PremiumBillingEvent.LaunchCoverageSummary -> {
                        openWebView(getString(R.string.premium_coverage_summary_webview_label),
                            event.coverageSummary, "coverage summary webview" )
                    }
                    is PremiumBillingEvent.LaunchPremiumBillingHelp -> {
                        openHelpWebView(getString(R.string.premium_help_webview_label), event.premiumBillingHelpUrl,
                            "help with premium bills")
                    }
                }.exhaustive
                // Each handled event dismisses the sheet after its navigation has been requested.
                dismiss()
            }
        })
    }

    /**
     * Opens the documents screen for premium billing, titled with the billing statement label;
     * nothing happens when the fragment has no activity.
     */
    private fun openBillingStatement() {
        activity?.let {
            navigator.performNavigation(it, NavigationDestination.ScreenAction.MyDocuments(
                categoryTitle = resources.getString(R.string.premium_billing_statement_webview_label),
                isPremiumBilling = true))
        }
    }
    /**
     * Launches the FSSO web view with the given title, URL and page name and an empty string as
     * the third argument; skipped when there is no activity.
     */
    private fun openWebView(title: String, url: String, pageName: String) {
        activity?.let {
            navigator.performNavigation(it, NavigationDestination.DocumentsDestination.LaunchFssoWebView(
                    title,
                    url,
                    "",
                    pageName)
            )
        }
    }
    /**
     * Unlike openWebView, this uses the secure web view destination: the title is passed twice,
     * with two empty strings between, and the page name goes in as launchFrom.
     */
    private fun openHelpWebView(title: String, url: String, pageName: String) {
        activity?.let {
            navigator.performNavigation(it, NavigationDestination.DocumentsDestination.LaunchSecureWebView(
                    title,
                    url,
                    "",
                    "",
                    title,
                    launchFrom = pageName
                )
            )
        }
    }

    private fun closeSheet(view: View) {
        // The view model is told about the close before the sheet is dismissed.
        premiumBillingResourceBottomSheetViewModel.onCloseButtonClick()
        dismiss()
    }
}
