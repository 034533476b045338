/*
 * Shows one task page of the GMW flow, bound through data binding to a GmwReviewMemberIdViewModel
 * built by an injected factory. Injection in onCreate must run before the lazy view model is first
 * read, and the binding made in onCreateView must exist before onViewCreated or onActivityResult
 * touch it. One-shot events from the view model open a navigation destination or one of two
 * dialogs. Returning from that destination with RESULT_OK tells the view model the task is
 * complete, and every view-state emission asks a host activity implementing UpdatedProgressView to
 * refresh its progress.
 */
package org.kp.m.gmw.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.util.DialogUtils
import org.kp.m.gmw.databinding.GmwReviewMemberBinding
import org.kp.m.gmw.di.GmwComponentResolver.provideGMWComponent
import org.kp.m.gmw.viewmodel.GmwReviewMemberIdViewModel
import org.kp.m.gmw.viewmodel.GmwViewAction
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.mobile.core.CoreMarker
import org.kp.mobile.core.R
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.di.ViewModelFactory2

class GmwFeatureFragment : GmwBaseFragment(),CoreMarker {
    /**
     * Named companion so callers write GmwFeatureFragment.newInstance(); no arguments are put into
     * a bundle.
     */
    companion object ReviewMemberFragmentCompanion {
        fun newInstance(): GmwFeatureFragment {
            return GmwFeatureFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built on first access, so it must not be read before onCreate has injected viewModelFactory;
     * being scoped to this fragment, it survives configuration changes.
     */
    private val taskViewModel: GmwReviewMemberIdViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(GmwReviewMemberIdViewModel::class.java)
    }

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var accessibilityHelper: AccessLevelProvider
    lateinit var binding: GmwReviewMemberBinding

    private fun navigateToReview() {
      // 501 is the request code checked in onActivityResult
      navigator.performNavigation(
          requireActivity(),
          NavigationDestination.HelpDestination.LaunchDmc(),
          501
      )
    }

    /**
     * Passes an OK label and a null listener, with the button text tinted in the core blue colour.
     */
    private fun showKillSwitchDialog() {
        DialogUtils.showErrorDialog(
            requireContext(),
            getString(R.string.killswitch_title),
            getString(R.string.killswitch_message),
            getString(R.string.OK), null,
            ContextCompat.getColor(requireContext(), R.color.blue_mild_kp)
        )
    }

    private fun showNoInternetDialog(context: Context) {
        val noInternetDialog = DialogUtils.createAlertDialog(context, org.kp.m.network.R.string.http_no_internet_connection,
            context.getString(org.kp.m.commons.R.string.error_please_check_network), R.string.OK, 0, null)
        // The dialog is shown before its button is styled because AlertDialog creates its buttons
        // on show, and getButton would return null before that.
        noInternetDialog.show()
        noInternetDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(context, org.kp.m.commons.R.color.kp_interactive_blue))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the request code passed in navigateToReview; a cancelled result leaves
        // the task untouched. The binding must already be inflated here.
        if (resultCode == Activity.RESULT_OK && requestCode == 501){
            taskViewModel.completeGMWReviewMemberTask()
            invokeAccessibilityTalkback(binding.cardView)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Resolves the component from the host activity and fills the @Inject fields.
        provideGMWComponent(activity).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GmwReviewMemberBinding.inflate(inflater, container, false)
        // Lets LiveData-backed binding expressions update while the view exists and stop once it
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this fragment records another load event.
        taskViewModel.recordScreenLoadEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setGmwTaskViewModel(taskViewModel)
        removeAccessibilityClickAction(binding.subtitleText)
        // getContentIfNotHandled hands out an action only until it has been taken, so a
        // redelivered event falls into the else branch and does nothing. NavigateToNotifications
        // opens the kill-switch dialog.
        taskViewModel.viewEvents.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                is GmwViewAction.NavigateToPharmacy -> navigateToReview()
                is GmwViewAction.ShowErrorDialog -> showNoInternetDialog(requireContext())
                is GmwViewAction.NavigateToNotifications -> showKillSwitchDialog()
                else -> {}
            }
        }
        // The emitted state itself is ignored, and each emission only triggers a progress refresh.
        // Hosts that do not implement UpdatedProgressView are skipped.
        taskViewModel.viewState.observe(viewLifecycleOwner) {
            (activity as? UpdatedProgressView)?.showUpdatedProgress()
        }

    }
}
