/*
 * Shows a primary-care-doctor task card bound to PrimaryCareDoctorViewModel and routes its one-off
 * actions to a location search, a doctor detail screen, a talkback announcement or a no-internet
 * dialog. The search is launched with request code 106, and onActivityResult completes the task
 * only when that code returns with RESULT_OK. A second observer watches the task view state and
 * adds or removes the accessibility click action on the included task layout. On each emission it
 * also asks the host to refresh progress.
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
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.R
import org.kp.m.commons.util.DialogUtils
import org.kp.m.gmw.databinding.PrimaryCareDoctorBinding
import org.kp.m.gmw.di.GmwComponentResolver
import org.kp.m.gmw.viewmodel.GmwViewAction
import org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.network.R as NetworkR
import org.kp.mobile.core.CoreMarker
import org.kp.m.core.di.ViewModelFactory2

class GmwNavigationFragment : GmwBaseFragment(), CoreMarker {
    /**
     * Set by inject() in onCreate; the lazy viewModel needs it before first use.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var navigator: Navigator
    private val viewModel: PrimaryCareDoctorViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PrimaryCareDoctorViewModel::class.java]
    }

    /**
     * Assigned in onCreateView and used by onViewCreated, the observers and onActivityResult.
     */
    lateinit var binding: PrimaryCareDoctorBinding
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed search leaves the task incomplete.
        if (resultCode == Activity.RESULT_OK) {
            // 106 is the request code used when launching the doctor search
            if (requestCode == 106) {
                // Moves talkback focus to the doctor card after the task is marked complete.
                viewModel.completeGMWPCDTask(true)
                invokeAccessibilityTalkback(binding.doctorCard)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first touched, since the factory is only available after
        // this call.
        GmwComponentResolver.provideGMWComponent(activity).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrimaryCareDoctorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a load event is recorded each time the screen returns, not once
        // per view.
        viewModel.recordScreenLoadEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is bound before the observers below are registered.
        binding.setGmwViewModel(viewModel)
        removeAccessibilityClickAction(binding.detailText)

        viewModel.getNavigationLiveData().observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { action ->
                when (action) {
                    is GmwViewAction.ShowLoginScreen -> {
                        navigateToPcp()
                    }

                    is GmwViewAction.LaunchDoctorDetailScreen -> {
                        // The action's cpmResourceId is passed to the detail screen as
                        // careTeamResourceId.
                        navigateToUrl(action.cpmResourceId)
                    }

                    is GmwViewAction.NavigateToSettings -> {
                        // This branch only moves talkback focus to the doctor card; no navigation
                        // happens.
                        invokeAccessibilityTalkback(binding.doctorCard)
                    }

                    is GmwViewAction.ShowErrorDialog -> {
                        showNoInternetDialog(requireContext())
                    }

                    else -> {}
                }
            }
        }

        viewModel.getTaskViewStateLiveData().observe(viewLifecycleOwner) {
            // Keeps the click action on the included task root in step with the arrow: removed
            // while the arrow is hidden, added while it is shown.
            if (!it.taskAutoEmpaneledArrowVisibility) {
                removeAccessibilityClickAction(binding.includedTaskBinding.root)
            } else {
                addAccessibilityClickAction(binding.includedTaskBinding.root)
            }
            (activity as? UpdatedProgressView)?.showUpdatedProgress()
        }
    }

    private fun navigateToPcp() {
        // 106 must match the code checked in onActivityResult. The boolean flags are passed
        // through unchanged.
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BalanceDestination
                .LaunchLocationSearch(false, true, false, false, false),
            106
        )
    }

    private fun navigateToUrl(careTeamResourceId: String) {
        // No request code is given, so returning from the detail screen triggers nothing in
        // onActivityResult.
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination
                .BalanceDestination.LaunchDoctorDetail(
                    careTeamResourceId = careTeamResourceId,
                    isShowOneDoctor = true,
                    userShouldBeLoggedIn = true
                )
        )
    }

    /**
     * Uses the context handed in rather than requireContext(). The OK label comes from the core
     * module, while GmwFlowFragment uses the commons one.
     */
    private fun showNoInternetDialog(context: Context) {
        val alertDialog: AlertDialog = DialogUtils.createAlertDialog(
            context,
            NetworkR.string.http_no_internet_connection,
            context.getString(R.string.error_please_check_network),
            org.kp.mobile.core.R.string.OK, 0, null
        )
        alertDialog.show()
        // AlertDialog buttons exist only after show(), so the recolour must follow it.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.kp_interactive_blue))
    }

    companion object {
        fun newInstance(): GmwNavigationFragment {
            return GmwNavigationFragment()
        }
    }
}
