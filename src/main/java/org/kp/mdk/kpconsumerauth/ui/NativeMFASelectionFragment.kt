/*
 * Shows a screen where the user picks an SMS or e-mail target for an MFA passcode, then requests
 * the code and opens the passcode confirmation screen. Configs, a flow id and an MfaFlowHandler
 * arrive in the arguments bundle built by newInstance. onCreateView reads them and keeps the
 * handler in NativeMFAViewModel, and onViewCreated pulls dependencies from DaggerWrapper before
 * wiring observers, radios and buttons. Radio changes and view-model LiveData updates both write
 * the selected-target fields, which requestPassCode reads when Continue is tapped. On success the
 * caller's handler is wrapped so this screen is popped before acceptance is reported; failures are
 * logged to analytics and passed to the handler.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.ErrorInfo
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.Kpca2faDeviceSelectionFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

/**
 * Lets the user choose the SMS or e-mail target to which the MFA passcode is sent.
 * Create it with [newInstance].
 */
class NativeMFASelectionFragment : Fragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView and onDestroy, so every use goes through a
     * safe call and does nothing while no view exists.
     */
    internal var binding: Kpca2faDeviceSelectionFragmentBinding? = null
    /**
     * Read from arguments in onCreateView; onViewCreated turns an empty list into null, and null
     * leaves the radios without listeners and unchecked.
     */
    internal var mfaConfigs: List<MFAConfig>? = null
    /**
     * Falls back to the empty string when the arguments have no "flowId"; it is sent unchanged
     * with the passcode request and to the confirmation screen.
     */
    internal lateinit var flowId: String

    /**
     * These four are only assigned in onViewCreated, so requestPassCode must not run before the
     * view has been created or the lateinit access throws.
     */
    internal lateinit var repository: AuthRepository
    internal lateinit var executorImpl: Executor
    internal lateinit var networkUtils: NetworkUtils
    internal lateinit var errorBuilder: NativeAuthErrorBuilder
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment and keeps
     * mfaFlowHandler even after the handler key has been removed from the arguments.
     */
    internal lateinit var viewModel: NativeMFAViewModel

    /**
     * An empty id means no target has been picked yet; if nothing sets it, requestPassCode sends
     * the empty string.
     */
    internal var selectedTargetId: String = ""
    internal var selectedTarget: String = ""
    /**
     * Defaults to SMS, which lets the smsConfig observer fill in the target until the user chooses
     * e-mail.
     */
    internal var selectedTargetType: MFAConfig.MFAType = MFAConfig.MFAType.SMS

    override fun onPause() {
        super.onPause()
        // The handler entry is dropped from the arguments here, in onStop and in onDestroy; a
        // later onCreateView then skips reading it, and the view model still holds the handler
        // read earlier.
        arguments?.remove("mfa_flow_handler_serializable")
    }

    override fun onStop() {
        super.onStop()
        arguments?.remove("mfa_flow_handler_serializable")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        arguments?.remove("mfa_flow_handler_serializable")
    }

    companion object {
        fun newInstance(
            config: List<MFAConfig>?,
            handler: MfaFlowHandler,
            flowId: String
        ): NativeMFASelectionFragment {
            return NativeMFASelectionFragment().apply {
                arguments = Bundle().apply {
                    // A non-null list whose class is not Serializable makes this cast throw
                    // ClassCastException; a null list is stored as null.
                    putSerializable("mfa_config", config as Serializable?)
                    putString("flowId", flowId)
                    putSerializable("mfa_flow_handler_serializable", handler)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Retrieve config from arguments
        mfaConfigs = arguments?.let {
            // Both branches read the raw Serializable, and the cast to List<MFAConfig>? below does
            // not check the element type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("mfa_config", Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("mfa_config")
            }
        } as List<MFAConfig>?

        flowId = arguments?.getString("flowId") ?: ""

        // Apply the non-transparent theme
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true)
        // The style is applied to the context theme before inflation so that the inflated views
        // pick it up.
        binding =
            Kpca2faDeviceSelectionFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[NativeMFAViewModel::class.java]

        // The key check skips the read once the entry has been removed by onPause, onStop or
        // onDestroy, so a recreated view keeps the handler already stored in the view model.
        if (arguments?.containsKey("mfa_flow_handler_serializable") == true) {
            arguments?.let {
                // Before API 33 a safe cast is used, so a value of another type yields null and
                // the view model's handler is left unchanged.
                val handler: MfaFlowHandler? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("mfa_flow_handler_serializable", MfaFlowHandler::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("mfa_flow_handler_serializable") as? MfaFlowHandler
                }
                handler?.let { mfaHandler ->
                    viewModel.mfaFlowHandler = mfaHandler
                }
            }
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        setFocusEntryPoint()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning true consumes every touch on the root view.
        requireView().setOnTouchListener { _, _ ->
            // Do nothing. This is to make touch events not be passed on to views behind the dialog
            true
        }
        networkUtils = DaggerWrapper.getComponent(requireContext()).networkUtils
        executorImpl = DaggerWrapper.getComponent(requireContext()).executor
        repository = DaggerWrapper.getComponent(requireContext()).authRepository
        errorBuilder = DaggerWrapper.getComponent(requireContext()).nativeAuthErrorBuilder
        DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
            requireContext(),
            "mobileapp:2fa-interrupt:getpasscode",
            null,
            KPAnalytics.EventType.VIEW
        )

        // An empty list is treated like a missing one, so no radio is wired or checked and no
        // target is chosen.
        if (mfaConfigs?.isEmpty() == true) {
            mfaConfigs = null
        }

        // setObservers runs before configureInitalViewsBasedOnMFAConfig, so the LiveData observers
        // are attached before the configs are handed to the view model.
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        configureInitalViewsBasedOnMFAConfig()
        configureButtonBehaviors()
    }

    private fun setFocusEntryPoint() {
        // Runs once, 1000 ms after each resume. If the fragment has been detached by then,
        // requireContext throws IllegalStateException, which the catch below swallows.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (AccessibilityUtil.isTalkbackEnabled(requireContext())) {
                    // The app bar is made non-clickable and focus is announced twice: once from
                    // the view itself and once through the accessibility manager with the app bar
                    // as source.
                    binding?.kpca2faAppbarLayout?.isClickable = false
                    binding?.kpca2faAppbarLayout?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    // From API 30 the event is built with its constructor; older versions use the
                    // pooled obtain method.
                    val accessibilityEvent: AccessibilityEvent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    } else {
                        @Suppress("DEPRECATION")
                        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                    accessibilityEvent.setSource(binding?.kpca2faAppbarLayout)
                    AccessibilityUtil.getAccessibilityManager(requireContext())
                        .sendAccessibilityEvent(accessibilityEvent)
                }
            } catch (ex: NullPointerException) {
                // No Custom Handling necessary
            } catch (ex: IllegalStateException) {
                // No Custom Handling necessary
            }
        }, 1000)
    }

    internal fun setObservers() {
        // The observer ignores the emitted value and rereads smsConfig.value. It updates the label
        // and, while SMS is still the chosen type, the target id and formatted target. This covers
        // the case where the SMS config arrives after the radio was checked.
        viewModel.smsConfig.observe(viewLifecycleOwner) {
            viewModel.smsConfig.value?.let {
                binding?.kpca2faSmsRadio?.text =
                    viewModel.getFormattedTargetWithLabel(it.target, requireContext())
                if (selectedTargetType == MFAConfig.MFAType.SMS) {
                    selectedTargetId = it.id // MUST set 2FA SMS target initially
                    selectedTarget = viewModel.getFormattedTarget(it.target)
                }
            }
        }

        viewModel.emailConfig.observe(viewLifecycleOwner) {
            // Only the label is updated here; the e-mail target becomes selected only when its
            // radio is checked.
            viewModel.emailConfig.value?.let {
                binding?.kpca2faEmailRadio?.text =
                    viewModel.getFormattedTargetWithLabel(it.target, requireContext())
            }
        }
    }

    internal fun configureInitalViewsBasedOnMFAConfig() {
        mfaConfigs?.let { configs ->
            viewModel.setMfaTargetText(configs)
            // Checked-change listeners are set before the SMS radio is checked at the end of this
            // block, so that check runs configureTargetId(SMS). The SMS target is chosen then only
            // if smsConfig already holds a value.
            binding?.kpca2faSmsRadio?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) configureTargetId(MFAConfig.MFAType.SMS)
            }
            binding?.kpca2faEmailRadio?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) configureTargetId(MFAConfig.MFAType.EMAIL)
            }
            // Click listeners only log a tap event, using the type name in lower case, for example
            // "sms" or "email".
            binding?.kpca2faSmsRadio?.setOnClickListener {
                DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                    requireContext(),
                    "mobileapp:2fa-interrupt:getpasscode:",
                    MFAConfig.MFAType.SMS.name.lowercase(Locale.ROOT),
                    KPAnalytics.EventType.TAP
                )
            }
            binding?.kpca2faEmailRadio?.setOnClickListener {
                DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                    requireContext(),
                    "mobileapp:2fa-interrupt:getpasscode:",
                    MFAConfig.MFAType.EMAIL.name.lowercase(Locale.ROOT),
                    KPAnalytics.EventType.TAP
                )
            }
            binding?.kpca2faSmsRadio?.isChecked = true
        }
    }

    internal fun configureButtonBehaviors() {
        binding?.kpca2faAppbarSelection?.setNavigationOnClickListener {
            // popBackStack is asynchronous, so the fragment is still attached and requireContext
            // works for the analytics call that follows.
            parentFragmentManager.popBackStack()
            DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                requireContext(),
                "mobileapp:2fa-interrupt:getpasscode:back",
                null,
                KPAnalytics.EventType.TAP
            )
        }
        binding?.kpca2faContinueButton?.setOnClickListener {
            handleContinueClicked()
        }
    }

    /**
     * A type whose config value is null, or any type other than SMS or EMAIL, leaves the current
     * selection unchanged.
     */
    internal fun configureTargetId(type: MFAConfig.MFAType) {
        when (type) {
            MFAConfig.MFAType.SMS -> {
                viewModel.smsConfig.value?.let {
                    setChosenTargets(it)
                }
            }

            MFAConfig.MFAType.EMAIL -> {
                viewModel.emailConfig.value?.let {
                    setChosenTargets(it)
                }
            }

            else -> {}
        }
    }

    internal fun handleContinueClicked() {
        // The progress bar is shown here, before requestPassCode checks the network.
        ProgressHandler.showProgressBar(requireContext())
        DaggerWrapper.getComponent(requireContext())
            .libUtil
            .createAnalyticsEntry(
                requireContext(),
                "mobileapp:2fa-interrupt:getpasscode:continue",
                null,
                KPAnalytics.EventType.TAP
            )
        requestPassCode()
    }

    internal fun requestPassCode() {
        with(networkUtils) {
            // Without a network, only the no-network dialog is shown and no request is made.
            if (isNetworkAvailable().not()) {
                showNoNetworkDialog(requireContext(), null)
            } else {
                // If the view model has no mfaFlowHandler, nothing is requested.
                executorImpl.launchIO {
                    val baseHandler = viewModel.mfaFlowHandler
                    baseHandler?.let { mfaFlowHandler ->
                        val wrappedHandler = object : MfaFlowHandler {
                            override suspend fun onCodeAccepted() {
                                parentFragmentManager.popBackStack()
                                mfaFlowHandler.onCodeAccepted()
                            }

                            override suspend fun onOtpFailure(error: AuthError) {
                                DaggerWrapper.getComponent(
                                    requireContext()
                                ).kpAnalytics.recordError(
                                    ErrorInfo(error.code, "MFA", error.description)
                                )
                                DaggerWrapper.getComponent(
                                    requireContext()
                                ).kpAnalytics.recordError(
                                    ErrorInfo(error.code, error.title, error.description)
                                )
                                DaggerWrapper.getComponent(requireContext())
                                    .libUtil.createAnalyticsEntry(
                                        requireContext(),
                                        "mobileapp:2fa-interrupt:verify-identity:failure",
                                        null,
                                        KPAnalytics.EventType.VIEW
                                    )
                                mfaFlowHandler.onOtpFailure(error)
                            }
                        }
                        // The selected id, target and type are read at request time, so they
                        // reflect the radio state when Continue was tapped.
                        val response =
                            viewModel.requestPassCode(flowId, selectedTargetId, repository)
                        if (response.wasSuccessful()) {
                            // Building and showing the confirmation fragment is moved to the main
                            // dispatcher because it touches the fragment manager.
                            withContext(Dispatchers.Main) {
                                val fragment =
                                    NativeMFAPasscodeConfirmationFragment.newInstance(
                                        wrappedHandler,
                                        selectedTarget,
                                        selectedTargetId,
                                        selectedTargetType,
                                        flowId
                                    )
                                DaggerWrapper.getComponent(requireContext())
                                    .sessionController.fragmentHelper
                                    .showAndAddToBackStackFragment(fragment)
                            }
                        } else {
                            // The failure path repeats the wrapper's analytics but calls the
                            // unwrapped handler, so this screen stays on the back stack.
                            val error = errorBuilder.mFaRequestErrorFactory(response)
                            DaggerWrapper.getComponent(
                                requireContext()
                            ).kpAnalytics.recordError(
                                ErrorInfo(error.code, "MFA", error.description)
                            )
                            DaggerWrapper.getComponent(
                                requireContext()
                            ).kpAnalytics.recordError(
                                ErrorInfo(error.code, error.title, error.description)
                            )
                            DaggerWrapper.getComponent(requireContext())
                                .libUtil.createAnalyticsEntry(
                                    requireContext(),
                                    "mobileapp:2fa-interrupt:verify-identity:failure",
                                    null,
                                    KPAnalytics.EventType.VIEW
                                )
                            baseHandler.onOtpFailure(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from radio checks; it sets all three selection fields together, so a later smsConfig
     * update no longer overrides a chosen e-mail target.
     */
    internal fun setChosenTargets(target: MFAConfig) {
        selectedTargetId = target.id
        selectedTarget = viewModel.getFormattedTarget(target.target)
        selectedTargetType = target.type
    }
}
