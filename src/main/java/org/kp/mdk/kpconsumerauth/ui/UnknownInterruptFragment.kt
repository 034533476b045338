/*
 * Shows the screen for an interrupt type with no dedicated handling: a message with an inline
 * link, a done button and an up-navigation button. The link and the done button both call
 * goToKPOrg. That method reports the interrupt as canceled, then opens a website in a new task and
 * finishes the host activity, but only when the network is available and some app can handle the
 * link. Up navigation pops the back stack and finishes the activity without reporting
 * cancellation.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaUnknownInterruptFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.util.StringUtils.makeLinks
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Fragment shown for an unknown interrupt. It links to the website and lets the user leave the flow.
 */
class UnknownInterruptFragment : InterruptFragment() {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var binding: KpcaUnknownInterruptFragmentBinding? = null
    internal var deviceLog: KaiserDeviceLog? = null
    private var viewModel: UnknownInterruptViewModel? = null

    /**
     * Does nothing if the fragment is not attached to an activity.
     */
    internal fun goToKPOrg() {
        activity?.let {
            // The cancel report is launched on the main dispatcher rather than run inline. When
            // this is called from a click on the main thread, it runs after the rest of this
            // method, including the website launch and finish.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    interruptDoneCallback?.canceled()
                } catch (e: UninitializedPropertyAccessException) {
                    // deviceLog is only set in onViewCreated, so before that this failure is
                    // dropped silently.
                    deviceLog?.e("Interrupt Failure", "InterruptHandler not initialized.")
                }
            }
            val networkUtils =
                DaggerWrapper.getComponent(it).getNetworkUtils()
            // Without network, or if no activity resolves the intent, nothing opens and the
            // activity stays up, yet the cancel report above has already been queued.
            if (networkUtils.isNetworkAvailable()) {
                val websiteUri = Uri.parse("https://www.provider.example")
                val intent = Intent(Intent.ACTION_VIEW, websiteUri)
                // NEW_TASK lets the intent be started from a context that is not itself an
                // activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val packageManager = it.packageManager
                if (packageManager != null) {
                    if (intent.resolveActivity(packageManager) != null) {
                        context?.startActivity(intent, null)
                        activity?.finish()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        binding = KpcaUnknownInterruptFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()
        viewModel = ViewModelProvider(this).get(UnknownInterruptViewModel::class.java)

        // Pairs the link string with a click listener that routes to onLinkClick.
        binding?.kpcaInterruptMessage?.makeLinks(
            Pair(
                getString(R.string.kpca_unknown_interrupt_link),
                View.OnClickListener { onLinkClick() }
            )
        )

        binding?.doneButton?.setOnClickListener { onDoneClick() }

        binding?.unknownInterruptAppbar?.setNavigationOnClickListener { onNavigateUpClick() }
    }

    private fun onLinkClick() {
        goToKPOrg()
    }

    private fun onDoneClick() {
        goToKPOrg()
    }

    private fun onNavigateUpClick() {
        // Unlike the other buttons, this exit never calls the cancel callback.
        parentFragmentManager.popBackStack()
        activity?.finish()
    }

    companion object {
        /**
         * Generate a new instance of the fragment.
         *
         * @param authInterrupt  The AuthInterrupt to pass to the fragment.
         * @return A new instance of fragment UnknownInterruptFragment.
         */
        fun newInstance(authInterrupt: AuthInterrupt): UnknownInterruptFragment {
            // The interrupt is handed over through the base class setter rather than a constructor
            // argument, so the fragment keeps a no-argument constructor.
            val fragment = UnknownInterruptFragment()
            fragment.setAuthInterruptArg(authInterrupt)
            return fragment
        }
    }
}
