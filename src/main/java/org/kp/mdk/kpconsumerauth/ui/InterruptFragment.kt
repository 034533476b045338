/*
 * A base fragment for an authentication interrupt screen. It reads an AuthInterrupt back from its
 * arguments bundle and hides the progress bar on resume. It can also hook the host activity's back
 * button so that back reports a cancel to the session's interrupt handler and closes the activity.
 * setAuthInterruptArg has to run before onCreate, because onCreate is where the argument is read.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.interrupt.InterruptHandler

open class InterruptFragment : Fragment() {

    /**
     * Assigned only in onCreate when the "authInterrupt" argument is present; if it was never
     * assigned, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var authInterrupt: AuthInterrupt

    // On back press, notify the interrupt handler of the cancellation and finish the activity
    fun addCancelCallBack(activity: FragmentActivity) {
        // Passing the fragment as LifecycleOwner ties the callback to the fragment's lifecycle, so
        // the dispatcher drops it once the fragment is destroyed.
        activity.onBackPressedDispatcher.addCallback(
            // LifecycleOwner
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    CoroutineScope(Dispatchers.Main).launch {
                        interruptDoneCallback?.canceled()
                        // Disabling the callback before finishing means a later back press is no
                        // longer routed here.
                        isEnabled = false
                        activity.finish()
                    }
                }
            }
        )
    }

    private val callBackKey = "callbackKey"

    /**
     * The getter reads SessionController.interruptHandler on every access, so the cancel goes to
     * whichever handler is current when back is pressed.
     */
    internal var interruptDoneCallback: InterruptHandler? = null
        get() = SessionController.interruptHandler
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val interrupt: AuthInterrupt? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("authInterrupt", AuthInterrupt::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("authInterrupt") as? AuthInterrupt
            }

            if (interrupt != null) {
                authInterrupt = interrupt
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ProgressHandler.hideProgressBar()
    }

    fun setAuthInterruptArg(authInterrupt: AuthInterrupt) {
        val args = arguments ?: Bundle()
        args.putSerializable("authInterrupt", authInterrupt)
        arguments = args
    }
}
