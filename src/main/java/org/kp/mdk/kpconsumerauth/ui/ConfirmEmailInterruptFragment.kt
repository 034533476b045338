/*
 * Shows an email address taken from the fragment arguments and lets the user confirm it or go
 * back. newInstance stores the interrupt and the address in the arguments, onCreateView inflates
 * the binding, and onViewCreated puts the address into the text view and wires both clickable
 * views to onButtonClick. onButtonClick checks the network first. Confirming sends a JSON array
 * holding the address to interruptDoneCallback for authInterrupt. Tapping the address dispatches a
 * back press, which the registered callback turns into a back-stack pop.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaActivityConfirmEmailBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class ConfirmEmailInterruptFragment : InterruptFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onDestroy clears it a second time.
     */
    internal var binding: KpcaActivityConfirmEmailBinding? = null

    private lateinit var mEmailTextView: TextView
    private lateinit var mConfirmButton: Button

    companion object {
        fun newInstance(
            genericConfirmEmail: String,
            authInterrupt: AuthInterrupt
        ): ConfirmEmailInterruptFragment {
            val fragment = ConfirmEmailInterruptFragment()
            fragment.setAuthInterruptArg(authInterrupt)
            // setAuthInterruptArg runs first. The address is stored only if the arguments Bundle
            // exists, under the key that onViewCreated reads back.
            fragment.arguments?.putString(
                "kp.intent.generic.confirm.email",
                genericConfirmEmail
            )
            return fragment
        }
    }

    private fun handleOnBackPressed() {
        // This callback is enabled and registered against viewLifecycleOwner, so it is removed
        // together with the view. While it is active, a back press pops the activity's fragment
        // back stack.
        val callback = object : OnBackPressedCallback(
            true // default to enabled
        ) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KpcaActivityConfirmEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        handleOnBackPressed()

        // The lateinit views are assigned only inside this block, so the code below depends on
        // onCreateView having inflated the binding.
        binding?.let { emailBinding ->
            mEmailTextView = emailBinding.confirmEmailAddressTextview
            mConfirmButton = emailBinding.confirmEmailButton
        }

        // Set the email text from the fragment arguments
        arguments?.let { arguments ->
            mEmailTextView.text =
                arguments.getString("kp.intent.generic.confirm.email")
        }

        // Both listeners share one NetworkUtils instance from the Dagger component.
        val component = DaggerWrapper.getComponent(requireContext())
        val networkUtils = component.networkUtils
        mEmailTextView.setOnClickListener {
            onButtonClick(it, networkUtils)
        }
        mConfirmButton.setOnClickListener {
            onButtonClick(it, networkUtils)
        }
    }

    /**
     * Set up the toolbar for this fragment.
     */
    private fun setupToolbar() {
        binding?.toolbar?.let { toolbar ->
            toolbar.title = getString(R.string.kpca_confirm_email_title)
            // Make the back arrow white
            toolbar.navigationIcon?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE, BlendModeCompat.SRC_IN
                )
            // Make the back arrow pop the back stack
            toolbar.setNavigationOnClickListener {
                // Pops parentFragmentManager, while the back-press callback pops the activity's
                // supportFragmentManager.
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Handle clicks on the confirm button and the email text, or show the no-network dialog.
     *
     * @param v App view involved in the click
     */
    private fun onButtonClick(v: View, networkUtils: NetworkUtils) {
        // Without a network, neither branch runs and the dialog appears instead, for a tap on the
        // address as well as on confirm.
        if (networkUtils.isNetworkAvailable()) {
            when (v.id) {
                R.id.confirm_email_button -> {
                    // The button is disabled before sending and is not re-enabled in this class,
                    // so later taps on this view cannot submit again.
                    mConfirmButton.isEnabled = false
                    val array = arrayListOf<InterruptResponseArray>()
                    // The submitted value is whatever the text view shows, which is the argument
                    // set in onViewCreated.
                    val confirmEmailAddress = mEmailTextView.text.toString()
                    // Construct confirm email address
                    array.add(
                        InterruptResponseArray(
                            "newEmail",
                            arrayListOf(
                                InterruptResponseStringDetail(
                                    "emailAddress",
                                    confirmEmailAddress
                                )
                            )
                        )
                    )

                    // Runs on the main thread in a new scope that is not bound to the fragment
                    // lifecycle. Gson turns the list into a one-element JSON array with the
                    // newEmail entry and its single emailAddress detail. Nothing is sent when
                    // interruptDoneCallback is null.
                    CoroutineScope(Dispatchers.Main).launch {
                        val json = Gson().toJsonTree(array).asJsonArray
                        interruptDoneCallback?.processInterrupt(authInterrupt, json)
                    }
                }
                // Tapping the address acts like the back key, so the callback from
                // handleOnBackPressed pops the back stack.
                R.id.confirm_email_address_textview -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        } else {
            networkUtils.showNoNetworkDialog(requireContext())
        }
    }
}
