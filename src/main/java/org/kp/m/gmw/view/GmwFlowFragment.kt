/*
 * Shows a schedule-appointment task card bound to GmwScheduleAppointmentViewModel and turns the
 * view model's one-off actions into navigation or alert dialogs. onCreate injects the factory and
 * navigator, and the lazy viewModel needs that factory, so injection must come before any view
 * model access. onCreateView sets binding, and onViewCreated, onResume and onActivityResult all
 * read it. navigateToScheduleAppointment launches the flow with request code 701, and
 * onActivityResult watches for that same code to mark the task complete and move talkback focus to
 * the card. Dialogs are built with DialogUtils, and the positive button is recoloured after
 * show().
 */
package org.kp.m.gmw.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.R
import org.kp.m.commons.util.DialogUtils
import org.kp.m.gmw.databinding.ScheduleAppointmentBinding
import org.kp.m.gmw.di.GmwComponentResolver
import org.kp.m.gmw.viewmodel.GmwScheduleAppointmentViewModel
import org.kp.m.gmw.viewmodel.GmwViewAction
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.mobile.core.CoreMarker
import org.kp.m.core.di.ViewModelFactory2

class GmwFlowFragment : GmwBaseFragment(), CoreMarker {
    /**
     * Set by inject() in onCreate; the lazy viewModel reads it, so the view model cannot be
     * created before onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScheduleAppointmentBinding
    @Inject
    lateinit var navigator: Navigator
    /**
     * Built on first access. ViewModelProvider(this, …) returns the instance already stored for
     * this fragment if there is one, so every later access shares it.
     */
    private val viewModel: GmwScheduleAppointmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[GmwScheduleAppointmentViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 701 is the request code used when launching the appointment scheduling flow
        if (requestCode == 701) {
            // This runs for any resultCode, including a cancelled flow. GmwNavigationFragment, by
            // contrast, also requires RESULT_OK.
            viewModel.makeScheduleAppointmentTaskAsCompleted()
            invokeAccessibilityTalkback(binding.cardView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before anything touches viewModel, because the factory is only set here.
        GmwComponentResolver.provideGMWComponent(activity).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScheduleAppointmentBinding.inflate(inflater, container, false)
        // Ties LiveData bound in the layout to the view's lifecycle, so a destroyed view gets no
        // updates.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.recordScreenLoadEvent()

        // Sets the height back to WRAP_CONTENT and requests layout on every resume, so the card is
        // measured again to fit its content whenever the screen returns.
        binding.cardView?.apply {
            layoutParams?.apply {
                height = WRAP_CONTENT
                requestLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        removeAccessibilityClickAction(binding.descriptionText)

        // The view model is bound to the layout before the observers below start reacting to it.
        binding.setGmwTaskViewModel(viewModel)

        viewModel.viewEvents.observe(viewLifecycleOwner) {
            // Only a non-null result from getContentIfNotHandled is acted on. Actions with no
            // branch fall into the empty else.
            it.getContentIfNotHandled()?.let { action ->
                when (action) {
                    is GmwViewAction.ShowContactUs -> {
                        navigateToScheduleAppointment()
                    }

                    is GmwViewAction.ShowErrorDialog -> {
                        showErrorDialog(
                            org.kp.m.network.R.string.http_no_internet_connection,
                            requireContext().getString(R.string.error_please_check_network)
                        )
                    }

                    is GmwViewAction.NavigateToProfile -> {
                        // Passes true, which reaches recordPopupOkClickEvent when OK is pressed.
                        // The doctor popup below passes false, so the two dialogs are told apart.
                        showPopupErrorDialog(
                            org.kp.m.gmw.R.string.feature_not_available_title,
                            requireContext().getString(org.kp.m.gmw.R.string.feature_not_available_message),
                            true
                        )
                    }

                    is GmwViewAction.NavigateToNotifications -> {
                        // Uses the plain dialog, so OK records no click event.
                        showErrorDialog(
                            org.kp.mobile.core.R.string.killswitch_title,
                            getString(org.kp.mobile.core.R.string.killswitch_message)
                        )
                    }

                    is GmwViewAction.NavigateToVisits -> {
                        showPopupErrorDialog(
                            org.kp.m.gmw.R.string.choose_your_primary_doctor_title,
                            requireContext().getString(org.kp.m.gmw.R.string.choose_your_primary_doctor_message),
                            false
                        )
                    }

                    else -> {}
                }
            }
        }

        // The emitted state is ignored. Each emission only asks the host activity to refresh
        // progress, and nothing happens if the host is not an UpdatedProgressView.
        viewModel.viewState.observe(viewLifecycleOwner) {
            (activity as? UpdatedProgressView)?.showUpdatedProgress()
        }
    }

    private fun navigateToScheduleAppointment() {
        // 701 must match the code checked in onActivityResult, or completion is never recorded.
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BillingCommand.LaunchAppointmentsList(false, true),
            701
        )
    }

    private fun showErrorDialog(
        title: Int,
        message: String?
    ) {
        // The null listener means OK just closes the dialog and records nothing.
        DialogUtils.createAlertDialog(
            requireContext(),
            title,
            message,
            R.string.ok,
            0,
            null
        ).apply {
            show()
            // AlertDialog creates its buttons during show(), so getButton must come after it.
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(context, R.color.kp_interactive_blue)
            )
        }
    }

    private fun showPopupErrorDialog(title: Int, message: String?, isPopupFlag: Boolean) {
        // The listener only acts on the positive button: it records the click with isPopupFlag,
        // then dismisses.
        DialogUtils.createAlertDialog(
            requireContext(),
            title,
            message,
            R.string.ok,
            0,
        ) { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                viewModel.recordPopupOkClickEvent(isPopupFlag)
                dialog.dismiss()
            }
        }.apply {
            show()
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(context, R.color.kp_interactive_blue)
            )
        }
    }

    companion object {
        /**
         * Takes no arguments; all state comes from injection and the view model.
         */
        fun newInstance(): GmwFlowFragment {
            return GmwFlowFragment()
        }
    }
}
