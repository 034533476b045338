/*
 * Shows a benefit summary task card inside a GmwBaseFragment and turns the view model's one-shot
 * actions into navigation or alert dialogs. newInstance puts the summary URL in the arguments.
 * onCreate injects dependencies from the activity's GMW component, onCreateView inflates the
 * binding, and onViewCreated binds the view model and observes its events and state. Both
 * navigation paths launch with request code 601. When that code comes back in onActivityResult,
 * the view model marks the task completed and accessibility talkback is pointed at the card. Every
 * state emission asks the host activity, if it implements UpdatedProgressView, to show updated
 * progress.
 */
package org.kp.m.gmw.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.CoreMarker
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.gmw.R
import org.kp.m.gmw.databinding.BenefitSummaryBinding
import org.kp.m.gmw.di.GmwComponentResolver
import org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewModel
import org.kp.m.gmw.viewmodel.GmwViewAction
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR
import org.kp.m.network.R as NetworkR

class GmwProgressFragment : GmwBaseFragment(), CoreMarker {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: BenefitSummaryBinding

    /**
     * Lazy so the first read, in onViewCreated, happens after onCreate has injected
     * viewModelFactory.
     */
    private val benefitSummaryViewModel: GmwBenefitSummaryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(GmwBenefitSummaryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolves the component through the hosting activity; this must run before
        // benefitSummaryViewModel or navigator is used, because both depend on lateinit fields.
        GmwComponentResolver.provideGMWComponent(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BenefitSummaryBinding.inflate(inflater, container, false)
        // LiveData in the layout is observed with the view lifecycle, so the binding stops
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Opens the URL stored by newInstance in a secure web view titled with the benefit summary
     * string; a missing URL becomes an empty string instead of throwing.
     */
    private fun navigateToBenefitSummary(analyticsTag: String, docPrefData: String, featureName: String) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.DocumentsDestination.LaunchSecureWebView(
                requireContext().getString(R.string.benefit_summary_title),
                requireArguments().getString("benfitSummaryUrl") ?: "",
                analyticsTag, docPrefData, featureName
            ),
            // Request code checked in onActivityResult
            601
        )
    }

    /**
     * Uses the same request code 601 as the benefit summary path, so returning from this link is
     * handled the same way in onActivityResult.
     */
    private fun navigateToWebLink(url: String, analyticsTag: String) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BillingDestination2.LaunchGmwHealthEvent(
                requireContext().getString(R.string.benefit_summary_title),
                url,
                analyticsTag
            ),
            601
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request code is checked, so the task is marked completed on any result code,
        // including a cancelled return, from either navigation path.
        if (requestCode == 601) {
            benefitSummaryViewModel.makeBenefitSummaryTaskAsCompleted()
            invokeAccessibilityTalkback(binding.cardView)
        }
    }

    private fun showFeatureNotAvailableDialog(doctileTextResId: Int, message: String) {
        // Only the positive button records the click event and dismisses the dialog; other button
        // values do nothing here.
        val dialog = DialogUtils.createAlertDialog(requireContext(), doctileTextResId, message, CommonsR.string.ok, 0) { dialogInterface, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                benefitSummaryViewModel.recordFeatureNotAvailableButtonClickEvent()
                dialogInterface.dismiss()
            }
        }
        dialog.show()
        // The button is tinted after show(), because AlertDialog buttons do not exist until the
        // dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(dialog.context, CommonsR.color.kp_interactive_blue))
    }

    private fun showKillSwitchDialog() {
        // Shows the kill-switch title and message with an OK button, using the blue_mild_kp color.
        DialogUtils.showErrorDialog(requireContext(),
            getString(CoreR.string.killswitch_title),
            getString(CoreR.string.killswitch_message),
            getString(CoreR.string.OK),
            null,
            ContextCompat.getColor(requireContext(), CoreR.color.blue_mild_kp))
    }

    private fun showNoInternetDialog(context: Context) {
        val appDialog = DialogUtils.createAlertDialog(context, NetworkR.string.http_no_internet_connection, context.getString(CommonsR.string.error_please_check_network), CoreR.string.OK, 0, null)
        appDialog.show()
        appDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
    }

    override fun onResume() {
        super.onResume()
        // Recorded on every resume, which includes coming back from the screens launched with
        // request code 601.
        benefitSummaryViewModel.recordScreenLoadEvent()
        // On each resume the card's height is reset to wrap its content and a new layout is
        // requested; a card with no layout params is left as it is.
        with(binding.cardView.layoutParams) {
            if (this != null) {
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.cardView.requestLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setGmwTaskViewModel(benefitSummaryViewModel)
        // Tied to viewLifecycleOwner, so this observer is removed with the view. ShowTermsOfUse
        // opens the feature-not-available dialog, NavigateToNotifications opens the kill-switch
        // dialog, and any other action does nothing.
        benefitSummaryViewModel.viewEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { viewAction ->
                when (viewAction) {
                    is GmwViewAction.LaunchViewBenefit -> navigateToBenefitSummary(viewAction.analyticsTag,
                        viewAction.docPrefData, viewAction.featureName)
                    is GmwViewAction.ShowErrorDialog -> showNoInternetDialog(requireContext())
                    is GmwViewAction.ShowTermsOfUse -> showFeatureNotAvailableDialog(R.string.feature_not_available_title, requireContext()
                        .getString(R.string.feature_not_available_message))
                    is GmwViewAction.NavigateToNotifications -> showKillSwitchDialog()
                    is GmwViewAction.LaunchViewHHBenefit -> navigateToWebLink(viewAction.url, viewAction.analyticsTag)
                    else -> {}
                }
            }

        })

        // The emitted value is not read; any emission triggers showUpdatedProgress when the host
        // activity implements UpdatedProgressView.
        benefitSummaryViewModel.viewState.observe(viewLifecycleOwner, Observer {
            val parent = activity
            if(parent is UpdatedProgressView) {
                parent.showUpdatedProgress()
            }
        })
    }

    companion object {
        /**
         * Stores the URL under "benfitSummaryUrl", the exact spelling navigateToBenefitSummary
         * reads; a different key would yield an empty URL.
         */
        fun newInstance(url: String): GmwProgressFragment {
            val gmwProgressFragment = GmwProgressFragment()
            val bundle = Bundle()
            bundle.putString("benfitSummaryUrl", url)
            gmwProgressFragment.arguments = bundle
            return gmwProgressFragment
        }
    }
}
