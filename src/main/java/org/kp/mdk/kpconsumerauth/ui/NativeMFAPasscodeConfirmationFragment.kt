/*
 * Shows the screen where the user types the passcode sent to a chosen contact and verifies it
 * through the auth repository. newInstance packs the arguments, onCreateView reads them into
 * fields and the view model, and onViewCreated pulls dependencies from the DI component and wires
 * the back, continue and resend buttons. Network calls run through the executor's IO side, and
 * their UI results are switched back to the main thread before the binding is touched. A verify
 * attempt ends in one of four handlers (success, false success, failed response or exception), and
 * the flow handler held by the view model is told of acceptance or failure.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.ErrorInfo
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.Kpca2faConfirmPasscodeFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.handler.InternetFailureHandler
import org.kp.mdk.kpconsumerauth.model.Instruction
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

class NativeMFAPasscodeConfirmationFragment : Fragment() {

    /**
     * Read from the "mfa_type" argument and left null when that entry is missing or is not an
     * MFAType.
     */
    internal var selectedTargetType: MFAConfig.MFAType? = null
    /**
     * Sent with both requestOTP and sendOTP, so resend and verify act on the same flow; it is an
     * empty string when the argument is absent.
     */
    internal lateinit var flowId: String
    /**
     * Identifies the contact that handleResendPasscode asks the repository to send a new code to.
     */
    internal lateinit var selectedTargetId: String
    internal lateinit var executorImpl: Executor
    internal lateinit var authRepository: AuthRepository
    internal lateinit var errorBuilder: NativeAuthErrorBuilder
    internal lateinit var networkUtils: NetworkUtils
    /**
     * Display text for the chosen contact, written into the contact text view in onViewCreated.
     */
    internal lateinit var codeTarget: String
    /**
     * Nullable so onDestroy can drop it, and every use goes through safe calls, so callbacks that
     * arrive after destruction skip their UI work.
     */
    internal var binding: Kpca2faConfirmPasscodeFragmentBinding? = null
    private var deviceLog: KaiserDeviceLog? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this), and it carries the flow handler,
     * errorFrom200Response and the alert dialog builders.
     */
    internal lateinit var nativeMfaViewModel: NativeMFAViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments fall back to empty strings, so the lateinit fields are always set
        // before any click handler reads them.
        flowId = arguments?.getString("flowId") ?: ""
        codeTarget = arguments?.getString("passcode_target") ?: ""
        selectedTargetId = arguments?.getString("passcode_target_id") ?: ""
        arguments?.let {
            // API 33 added the typed getSerializable overload; older releases use the untyped call
            // with a safe cast, so a value of the wrong type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                val selectedTarget = it.getSerializable(
                    "mfa_type",
                    MFAConfig.MFAType::class.java
                )
                if (selectedTarget != null) selectedTargetType = selectedTarget
            } else {
                val selectedTarget = it.getSerializable("mfa_type") as? MFAConfig.MFAType
                if (selectedTarget != null) selectedTargetType = selectedTarget
            }
        }
        // The style is applied to the theme before inflation so the inflated layout uses it.
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true)
        binding = Kpca2faConfirmPasscodeFragmentBinding.inflate(inflater, container, false)
        nativeMfaViewModel = ViewModelProvider(this).get(NativeMFAViewModel::class.java)
        // The handler is copied only while the key is still present, and onPause, onStop and
        // onDestroy remove it, so a later view recreation keeps whatever handler the view model
        // already holds.
        if (arguments?.containsKey("mfa_flow_handler_serializable") == true) {
            nativeMfaViewModel.mfaFlowHandler = (arguments?.getSerializable("mfa_flow_handler_serializable")) as MfaFlowHandler
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the inflated view tree is not held after destruction.
        binding = null
        //To remove mfa flow handler from the pop back
        arguments?.remove("mfa_flow_handler_serializable")
    }

    /**
     * Removing a key that is already gone does nothing, so repeating this in onPause, onStop and
     * onDestroy is harmless; the key disappears as soon as the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        //To remove mfa flow handler from the pop back
        arguments?.remove("mfa_flow_handler_serializable")
    }

    override fun onStop() {
        super.onStop()
        //To remove mfa flow handler from the pop back
        arguments?.remove("mfa_flow_handler_serializable")
    }

    override fun onViewCreated(
        view: View, bundle: Bundle?
    ) {
        // Dependencies are fetched here, and the click handlers that need them can only fire after
        // this method has returned.
        networkUtils = DaggerWrapper.getComponent(requireContext()).networkUtils
        executorImpl = DaggerWrapper.getComponent(requireContext()).executor
        authRepository = DaggerWrapper.getComponent(requireContext()).authRepository
        DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
            requireContext(),
            "mobileapp:2fa-interrupt:verify-identity",
            null,
            KPAnalytics.EventType.VIEW
        )
        errorBuilder = DaggerWrapper.getComponent(requireContext()).nativeAuthErrorBuilder
        deviceLog = DaggerWrapper.getComponent(requireContext()).kaiserDeviceLog
        super.onViewCreated(view, bundle)
        // codeTarget was set in onCreateView, which runs before this method.
        binding?.kpca2faUserChosenContactValueTextview?.setText(codeTarget)
        // Focus is only moved when accessibility is on, and the move is posted one second later.
        setFocusEntryPoint()
        binding?.kpca2faAppbarConfirmation?.setNavigationOnClickListener {
            // popBackStack is asynchronous, so requireContext still works for the analytics call
            // that follows.
            parentFragmentManager.popBackStack()
            DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                requireContext(),
                "mobileapp:2fa-interrupt:verify-identity:back",
                null,
                KPAnalytics.EventType.TAP
            )
        }
        binding?.kpca2faSendPasscodeButton?.setOnClickListener {
            DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                requireContext(),
                "mobileapp:2fa-interrupt:verify-identity:continue",
                null,
                KPAnalytics.EventType.TAP
            )
            handleContinueClicked()
        }
        binding?.kpca2faResendButton?.setOnClickListener {
            handleResendPasscode()
        }
        // Hides any progress indicator that is still showing when this screen appears.
        ProgressHandler.hideProgressBar()
    }

    /**
     * When accessibility is enabled, waits 1000 ms on the main looper and then sends a focused
     * event both from the app bar view and through the accessibility manager, so screen readers
     * start at the app bar; a NullPointerException in that block is swallowed.
     */
    private fun setFocusEntryPoint() {
        if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    try {
                        binding?.kpca2faPasscodeAppbarLayout?.apply {
                            // The app bar is made non-clickable before the focus event is sent.
                            isClickable = false
                            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED).apply {
                                setSource(binding?.kpca2faPasscodeAppbarLayout)
                            }
                            val am = AccessibilityUtil.getAccessibilityManager(requireContext())
                            am.sendAccessibilityEvent(event)
                        }
                    } catch (e: NullPointerException) {
                    }
                },
                1000
            )
        }
    }

    /**
     * Offline users get the no-network dialog and no request is made; otherwise the entry is
     * cleared and a new code is requested on IO, and the result is shown as a snackbar or as an
     * alert built with Instruction.OTP_REQUIRED.
     */
    internal fun handleResendPasscode() {
        val context = requireContext()
        if (!networkUtils.isNetworkAvailable()) {
            networkUtils.showNoNetworkDialog(context, null)
        } else {
            // Clearing the field first means an earlier code cannot be submitted alongside the new
            // one.
            binding?.kpca2faPasscodeTextEdittext?.text?.clear()
            executorImpl.launchIO {
                // with makes the response the receiver, so wasSuccessful() and this in both
                // branches refer to it.
                with(authRepository.requestOTP(flowId, selectedTargetId)) {
                    when (wasSuccessful()) {
                        true -> {
                            // The analytics entry is recorded on the IO side, before the switch to
                            // the main thread.
                            DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                                requireContext(),
                                "mobileapp:2fa-interrupt:verify-identity:resend-passcode",
                                null,
                                KPAnalytics.EventType.TAP
                            )
                            withContext(Dispatchers.Main) {
                                binding?.kpca2faConfirmationContainer?.let {
                                    Snackbar.make(
                                        it,
                                        requireContext().getString(R.string.kpca_2fa_passcode_sent_sb),
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                        false -> {
                            val error = errorBuilder.getAuthError(
                                this,
                                Instruction.OTP_REQUIRED
                            )
                            withContext(Dispatchers.Main) {
                                // The outer let only checks that the binding still exists; the
                                // inner one needs the edit text as the dialog's anchor.
                                binding?.let {
                                    binding?.kpca2faPasscodeTextEdittext?.let {
                                        nativeMfaViewModel.generateAlertDialog(requireContext(), error, it).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the successful verification, notifies the flow handler and dismisses this screen.
     */
    internal fun processSuccessResponse() {
        try {
            DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                requireContext(),
                "MFA Succeeded",
                null,
                KPAnalytics.EventType.VIEW
            )
            // The handler is notified on IO without waiting for it, and the fragment is popped
            // right after.
            executorImpl.launchIO {
                nativeMfaViewModel.mfaFlowHandler?.onCodeAccepted()
            }
            parentFragmentManager.popBackStack() //To dismiss the current fragment
        }catch (ex: Exception) {
            // Any exception, for example requireContext once the fragment is detached, still pops
            // the screen so the user is not left on it.
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Runs on the main thread for a transport-level success that evaluateResultForUserMessage
     * rejected, and builds the alert from the view model's errorFrom200Response.
     */
    internal fun processFalseSuccessCase() {
        ProgressHandler.hideProgressBar()
        val errorObject = errorBuilder.mFaRequestErrorFactory(nativeMfaViewModel.errorFrom200Response)
        binding?.kpca2faPasscodeTextEdittext?.let {
            nativeMfaViewModel.generateAlertDialog(requireContext(), errorObject, it).show()
        }
    }

    /**
     * Offline attempts record analytics and show the no-network dialog. Otherwise the keyboard is
     * hidden, the progress bar is shown and the entry length is checked before sendOTP runs on IO.
     */
    internal fun handleContinueClicked() {
        val context = requireContext()
        // Only the offline branch below invokes this handler; it records the no-internet error and
        // a failure view event.
        val networkHandler = object : InternetFailureHandler {
            override fun handleNoInternetLogic() {
                DaggerWrapper.getComponent(requireContext()).kpAnalytics.recordError(
                    ErrorInfo(
                        "-1", "MFA",
                        requireContext().getString(R.string.kpca_error_no_internet_connection)
                    )
                )
                DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                    requireContext(),
                    "mobileapp:2fa-interrupt:verify-identity:failure",
                    null,
                    KPAnalytics.EventType.VIEW
                )
            }
        }
        if (!networkUtils.isNetworkAvailable()) {
            networkHandler.handleNoInternetLogic()
            networkUtils.showNoNetworkDialog(context, null)
        } else {
            hideKeyboard()
            // The progress bar is shown before the length check, and the short-entry branch hides
            // it again.
            ProgressHandler.showProgressBar(requireContext())
            // A missing binding or missing text counts as an empty entry, which fails the length
            // check.
            val otpValue: CharSequence = binding?.kpca2faPasscodeTextEdittext?.text ?: ""
            // Example: "12345" has length 5, not 6, so the progress bar is hidden and the view
            // model's length alert is shown; "123456" is sent to sendOTP.
            if (otpValue.length == PASSCODE_REQUIRED_LENGTH) {
                executorImpl.launchIO {
                    try {
                        with(
                            authRepository.sendOTP(
                                flowId,
                                otpValue.toString()
                            )
                        ) {
                            // Success is judged in two stages: first the transport result here,
                            // then the view model's check of the response content on the main
                            // thread.
                            if (wasSuccessful()) {
                                executorImpl.launchMain {
                                    // this@with names the response rather than the launchMain
                                    // lambda's receiver.
                                    if (nativeMfaViewModel.evaluateResultForUserMessage(this@with)) {
                                        processSuccessResponse()
                                    } else {
                                        processFalseSuccessCase()
                                    }
                                }
                            } else {
                                // processFailedResponse switches to the main thread on its own, so
                                // it can be called from the IO side.
                                processFailedResponse(this)
                            }
                        }
                    } catch (ex: Exception) {
                        // Any exception thrown on the IO side, from the request or its handling,
                        // leads to the generic system error.
                        processExceptionInProcessingOTP()
                    }
                }
            } else {
                ProgressHandler.hideProgressBar()
                binding?.kpca2faPasscodeTextEdittext?.let {
                    nativeMfaViewModel.generateAlertDialog(requireContext(), it).show()
                }
            }
        }
    }

    /**
     * Records the generic error twice, once with "MFA" and once with the error's own title, then
     * passes it to the flow handler's onOtpFailure; no dialog is shown on this path.
     */
    internal fun processExceptionInProcessingOTP() {
        executorImpl.launchMain {
            ProgressHandler.hideProgressBar()
            val errorObject = errorBuilder.generateGenericSystemError()
            try {
                DaggerWrapper.getComponent(requireContext()).kpAnalytics.recordError(
                    ErrorInfo(
                        errorObject.code,
                        "MFA",
                        errorObject.description
                    )
                )
                DaggerWrapper.getComponent(requireContext()).kpAnalytics.recordError(
                    ErrorInfo(errorObject.code, errorObject.title, errorObject.description)
                )
                DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                    requireContext(),
                    "mobileapp:2fa-interrupt:verify-identity:failure",
                    null,
                    KPAnalytics.EventType.VIEW
                )
            } catch (ex: Exception) {
                deviceLog?.e("ChangePasswordActivity", "Unable to report event to Dynatrace")
            }
            nativeMfaViewModel.mfaFlowHandler?.onOtpFailure(errorObject)
        }
    }

    /**
     * Builds the error from the failed response and fills missing text from resources; for
     * example, an error with a null title gets kpca_error_invalid_entry while a present
     * description is kept.
     */
    private fun processFailedResponse(networkResponse: NetworkResponse) {
        executorImpl.launchMain {
            ProgressHandler.hideProgressBar()
            val errorObject =
                errorBuilder.mFaRequestErrorFactory(networkResponse)
            errorObject.title =
                errorObject.title ?: requireContext().getString(
                    R.string.kpca_error_invalid_entry
                )
            errorObject.description =
                errorObject.description ?: requireContext().getString(
                    R.string.kpca_general_service_error_body
                )
            binding?.kpca2faPasscodeTextEdittext?.let {
                nativeMfaViewModel.generateAlertDialog(requireContext(), errorObject, it).show()
            }
        }
    }

    private fun showKeyBoard(view: View) {
        // The keyboard is only requested while the activity exists and is not finishing;
        // SHOW_FORCED asks the input method to show even when no explicit request was made.
        if (activity != null && !requireActivity().isFinishing) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }

    companion object {
        /**
         * Exact character count an entry must have before handleContinueClicked sends it.
         */
        const val PASSCODE_REQUIRED_LENGTH = 6
        /**
         * Stores every value under the keys that onCreateView reads back; the handler goes in as a
         * Serializable and is moved into the view model when the view is created.
         */
        fun newInstance(handler: MfaFlowHandler, codeTarget: String, selectedTargetId: String,
                        mfaType: MFAConfig.MFAType, flowId: String): NativeMFAPasscodeConfirmationFragment {
            return NativeMFAPasscodeConfirmationFragment().also {
                val bundle = Bundle().also { bundle ->
                    bundle.putString("passcode_target_id", selectedTargetId)
                    bundle.putString("flowId", flowId)
                    bundle.putString("passcode_target", codeTarget)
                    bundle.putSerializable("mfa_flow_handler_serializable", handler)
                    bundle.putSerializable("mfa_type", mfaType)
                }
                it.arguments = bundle
            }
        }
    }
}
