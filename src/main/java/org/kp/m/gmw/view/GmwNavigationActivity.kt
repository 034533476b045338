/*
 * Fragment for a GMW task screen that binds GmwRxTransferViewModel to its layout and turns the
 * view model's one-shot events into navigation or dialogs. An appointments event opens the landing
 * screen with request code 303, a terms-of-use event shows a feature-not-available dialog, and an
 * error event shows a no-internet dialog. Any viewState emission asks the host activity to refresh
 * its progress, if it implements UpdatedProgressView. When the landing screen returns RESULT_OK
 * for 303, the task is marked completed and TalkBack focus moves to the card.
 */
package org.kp.m.gmw.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.util.DialogUtils
import org.kp.m.gmw.R
import org.kp.m.gmw.databinding.RxTransferBinding
import org.kp.m.gmw.di.GmwComponentResolver
import org.kp.m.gmw.viewmodel.GmwRxTransferViewModel
import org.kp.m.gmw.viewmodel.GmwViewAction
import org.kp.app.navigation.NavigationDestination.LaunchDestination2.LandingScreenRoute
import org.kp.m.navigation.di.Navigator
import org.kp.mobile.core.CoreMarker
import org.kp.m.core.di.ViewModelFactory2

class GmwNavigationActivity : GmwBaseFragment(), CoreMarker {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: RxTransferBinding

    /**
     * Lazy so the view model is created only after onCreate has injected viewModelFactory.
     */
    private val viewModel: GmwRxTransferViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            GmwRxTransferViewModel::class.java
        )
    }

    companion object {
        fun newInstance(): GmwNavigationActivity {
            return GmwNavigationActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GmwComponentResolver.provideGMWComponent(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RxTransferBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.recordScreenLoadEvent()
        // On every resume, the card's height is reset to WRAP_CONTENT and a layout pass is
        // requested, so it is measured again from its current content. The null checks skip this
        // when the card or its layout params are missing.
        if (binding.cardView != null) {
            val layoutParam = binding.cardView.layoutParams
            if (layoutParam != null) {
                layoutParam.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                binding.cardView.requestLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setGmwTaskViewModel(viewModel)
        removeAccessibilityClickAction(binding.descriptionText)
        // Only the three actions below are handled, and any other view action is ignored.
        viewModel.viewEvents.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { viewAction ->
                when (viewAction) {
                    is GmwViewAction.NavigateToAppointments -> navigateToLandingScreen()
                    is GmwViewAction.ShowTermsOfUse -> showFeatureNotAvailableDialog()
                    is GmwViewAction.ShowErrorDialog -> showNoInternetDialog(requireContext())
                    else -> {}
                }
            }
        }

        // The emitted state is not read; any emission only triggers showUpdatedProgress, and a
        // host that is not an UpdatedProgressView gets nothing.
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (activity) {
                is UpdatedProgressView -> {
                    (activity as UpdatedProgressView).showUpdatedProgress()
                }
            }
        }
    }

    private fun navigateToLandingScreen() {
        // Request code 303 pairs with the check in onActivityResult, and the route is flagged as
        // part of the GMW flow.
        navigator.performNavigation(requireActivity(), LandingScreenRoute(true, isGmwFlow = true), 303)
    }

    private fun showFeatureNotAvailableDialog() {
        val alertDialog = DialogUtils.createAlertDialog(
            requireContext(),
            R.string.feature_not_available_title,
            requireContext().getString(R.string.feature_not_available_message),
            org.kp.m.commons.R.string.ok,
            0,
            0
        ) { dialog: DialogInterface, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Only the positive button logs the OK click and dismisses the dialog.
                viewModel.recordPopupOkClickEvent()
                dialog.dismiss()
            }
        }
        // AlertDialog buttons exist only once the dialog is shown, so the color is applied after
        // show.
        alertDialog.show()
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(alertDialog.context, org.kp.m.commons.R.color.kp_interactive_blue))
    }

    private fun showNoInternetDialog(context: Context) {
        val alertDialog = DialogUtils.createAlertDialog(
            context,
            org.kp.m.network.R.string.http_no_internet_connection,
            context.getString(org.kp.m.commons.R.string.error_please_check_network),
            org.kp.mobile.core.R.string.OK,
            0,
            null
        )
        // As above, the button is colored after show, because getButton has nothing to return
        // before that.
        alertDialog.show()
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, org.kp.m.commons.R.color.kp_interactive_blue))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves the task not completed.
        if (requestCode == 303 && resultCode == Activity.RESULT_OK) {
            viewModel.makeRxTransferTaskAsCompleted()
            invokeAccessibilityTalkback(binding.cardView)
        }
    }
}
