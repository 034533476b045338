/*
 * Shows an interrupt screen that puts the member's email of record, in bold, inside a localized
 * message, and lets them confirm it or open a change-email screen. Creating the view logs an
 * analytics event. onViewCreated then gets helpers from the Dagger component and wires up the
 * text, the toolbar, back handling and both buttons. Confirming needs a network: it sends the
 * email through the interrupt callback, locks the change button and pops this fragment. Toolbar
 * navigation and system back both go to the shared fragment helper logic.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentActivity
import com.dynatrace.android.callback.Callback
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentStayInTouchBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

/*

 ***  This class provides the experience for the member to confirm or change their email of record ***

 */
class StayInTouchInterruptFragment : InterruptFragment(){
    /**
     * Both buttons are assigned from the binding in onViewCreated. If the binding is null there,
     * the first setOnClickListener call throws UninitializedPropertyAccessException.
     */
    internal lateinit var mConfirmButton: Button
    internal lateinit var mChangeEmailButton: Button
    private lateinit var fragmentHelper : FragmentHelper
    /**
     * Stays null until onViewCreated runs, and while it is null a confirm click does nothing.
     */
    internal var networkUtils: NetworkUtils? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var binding: KpcaFragmentStayInTouchBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {

        // The event is recorded only when the fragment is attached to a context, with the single
        // parameter interrupt = "Stay in Touch".
        context?.let { context ->
            val kpAnalytics = DaggerWrapper.getComponent(context).getKPAnalytics()
            val parameters = mutableMapOf<String, String>()
            parameters.put("interrupt", "Stay in Touch")
            kpAnalytics.recordEvent(
                "interrupt",
                parameters
            )
        }
        binding = KpcaFragmentStayInTouchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding when the fragment is destroyed. Every later use goes through safe
        // calls, so those calls then do nothing.
        binding = null
    }

    companion object {
        /**
         * Stores the interrupt through setAuthInterruptArg, which is how authInterrupt becomes
         * available in onViewCreated and in the click handlers.
         */
        fun newInstance(authInterrupt: AuthInterrupt): StayInTouchInterruptFragment {
            val fragment = StayInTouchInterruptFragment()
            fragment.setAuthInterruptArg(authInterrupt)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()
        // The tags make Html.fromHtml render the address in bold. A missing user or email leaves
        // an empty <b></b> pair.
        val email = "<b>" + authInterrupt.user?.email.orEmpty() + "</b>"

        binding?.stayInTouchTextview?.text =
            Html.fromHtml(getString(R.string.kpca_confirm_email, email), Html.FROM_HTML_MODE_LEGACY)

        setupToolbar()

        // The callback is registered against viewLifecycleOwner, so it is removed when this view
        // is destroyed.
        activity?.let { handleOnBackPressed(it) }

        binding?.confirmEmailButton?.let { mConfirmButton = it }
        binding?.stayInTouchChangeEmailButton?.let { mChangeEmailButton = it }

        mConfirmButton.setOnClickListener { clickedView ->
            onConfirmClick(clickedView)
        }
        mChangeEmailButton.setOnClickListener { clickedView ->
            onChangeEmailClick(clickedView)
        }
    }

    private fun onConfirmClick(view: View) {
        // Each click handler pairs onClick_enter with onClick_exit inside finally, so the exit is
        // recorded even if the handler throws.
        Callback.onClick_enter(view)
        try {
            // When offline, only the no-network dialog is shown, and nothing is sent or popped.
            networkUtils?.let { netUtils ->
                if (netUtils.isNetworkAvailable()) {
                    updateEmailAddress()
                    // From here on the change-email button ignores taps and long presses.
                    mChangeEmailButton.isClickable = false
                    mChangeEmailButton.isLongClickable = false
                    // processInterrupt was launched on Dispatchers.Main, which posts rather than
                    // running inline, so this synchronous pop finishes before the callback runs.
                    activity?.supportFragmentManager?.popBackStackImmediate()
                } else {
                    networkUtils?.showNoNetworkDialog(activity)
                }
            }
        } finally {
            Callback.onClick_exit()
        }
    }

    private fun onChangeEmailClick(view: View) {
        Callback.onClick_enter(view)
        try {
            // Adds the update screen on top of this one and records a back stack entry, so going
            // back returns here.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, UpdateEmailInterruptFragment.newInstance(
                    authInterrupt)).addToBackStack(null)
                .commit()
        } finally {
            Callback.onClick_exit()
        }
    }

    private fun setupToolbar() {
        binding?.apply {
            toolbar.title = (getString(R.string.kpca_stay_in_touch_verify_email_toolbar_label))
            // SRC_IN tints the navigation icon white. If the toolbar has no icon, this step is
            // skipped.
            toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.WHITE, BlendModeCompat.SRC_IN)
            toolbar.setNavigationOnClickListener { clickedView -> onNavigationClick(clickedView) }
        }
    }

    private fun onNavigationClick(view: View) {
        Callback.onClick_enter(view)
        try {
            fragmentHelper.interruptFragmentOnBackPressedLogic()
        } finally {
            Callback.onClick_exit()
        }
    }

    private fun handleOnBackPressed(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    fragmentHelper.interruptFragmentOnBackPressedLogic()
                }
            })
    }

    /**
     * Builds a one-element list: an InterruptResponseArray named "newEmail" that holds one detail
     * ("emailAddress", current email). Gson turns it into a JsonArray. The confirm button is
     * disabled first and is never re-enabled here.
     */
    fun updateEmailAddress() {
        mConfirmButton.isEnabled = false

        val email = authInterrupt.user?.email.orEmpty()
        val updateMessageMap = ArrayList<InterruptResponseArray>()

        val emailAddress = InterruptResponseStringDetail(
            "emailAddress", email
        )
        val newEmail = InterruptResponseArray(
            "newEmail",
            arrayListOf<InterruptResponseStringDetail>().apply {
                add(emailAddress)
            }
        )
        updateMessageMap.add(newEmail)
        // The scope is created fresh and is not tied to the fragment lifecycle. If
        // interruptDoneCallback is null, the payload is dropped.
        CoroutineScope(Dispatchers.Main).launch {
            interruptDoneCallback?.processInterrupt(
                authInterrupt,
                Gson().toJsonTree(updateMessageMap).asJsonArray
            )
        }
    }
}
