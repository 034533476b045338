/*
 * Fragment for the contact-info task that binds GMWContactInfoViewModel to its layout and reacts
 * to one-shot navigation events from it. A dashboard event opens the contact-info screen with
 * request code 103, and a notifications event shows a kill-switch error dialog. When that screen
 * returns RESULT_OK for 103, the task is marked complete and TalkBack focus moves to the info
 * card. Each resume logs a screen-load event carrying the isFromPEM flag that newInstance stores.
 */
package org.kp.m.gmw.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.util.DialogUtils
import org.kp.m.gmw.databinding.ContactInfoFragmentBinding
import org.kp.m.gmw.di.GmwComponentResolver
import org.kp.m.gmw.viewmodel.GMWContactInfoViewModel
import org.kp.m.gmw.viewmodel.GmwViewAction
import org.kp.app.navigation.NavigationDestination.ScreenAction.ContactInfo as ContactAction
import org.kp.m.navigation.di.Navigator
import org.kp.mobile.core.CoreMarker
import org.kp.mobile.core.R
import org.kp.m.core.di.ViewModelFactory2

class GmwEventActivity : GmwBaseFragment(), CoreMarker {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: ContactInfoFragmentBinding

    /**
     * Lazy so the factory is read only after onCreate has run injection; an earlier access would
     * hit an uninitialized lateinit.
     */
    private val viewModel: GMWContactInfoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            GMWContactInfoViewModel::class.java
        )
    }

    companion object {
        /**
         * onResume reads "isFromPEM" through requireArguments, so a fragment built without this
         * factory has no arguments and throws there.
         */
        fun newInstance(bundle: Boolean): GmwEventActivity {
            val fragment = GmwEventActivity()
            val bundleData = Bundle()
            bundleData.putBoolean("isFromPEM", bundle)
            fragment.arguments = bundleData
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GmwComponentResolver.provideGMWComponent(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactInfoFragmentBinding.inflate(inflater, container, false)
        // Tying bindings to the view lifecycle stops layout LiveData updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the contact-info screen, so the
        // load event can be logged more than once.
        viewModel.recordScreenLoadEvent(requireArguments().getBoolean("isFromPEM"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setGmwTaskViewModel(viewModel)
        removeAccessibilityClickAction(binding.descriptionText)

        // Only a non-null contentIfNotHandled is acted on, and actions other than the two below
        // are ignored.
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                when (it) {
                    is GmwViewAction.NavigateToDashboard -> navigateToContactAction()
                    is GmwViewAction.NavigateToNotifications -> showKillSwitchDialog()
                    else -> {}
                }
            }
        }
    }

    private fun navigateToContactAction() {
        // The request code 103 must match the check in onActivityResult, or completion is never
        // recorded.
        navigator.performNavigation(
            requireActivity(),
            ContactAction(),
            103
        )
    }

    private fun showKillSwitchDialog() {
        DialogUtils.showErrorDialog(
            requireContext(),
            getString(R.string.killswitch_title),
            getString(R.string.killswitch_message),
            getString(R.string.OK),
            null,
            ContextCompat.getColor(requireContext(), R.color.blue_mild_kp)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or a different request code leaves the task incomplete.
        if (Activity.RESULT_OK == resultCode && 103 == requestCode) {
            viewModel.completeGMWContactInfoTask()
            invokeAccessibilityTalkback(binding.infoCard)
        }
    }
}
