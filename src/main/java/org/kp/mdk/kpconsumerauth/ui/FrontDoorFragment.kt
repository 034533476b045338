/*
 * Shows a sign-in screen driven by a FrontDoorConfig passed in the fragment arguments, and hands
 * authentication, biometric visibility and logo sizing to FrontDoorViewModel. newInstance stores
 * the config under the "frontDoorConfig" key, and onCreateView reads it back and inflates the
 * binding. onViewCreated then gets the view model and wires the sign-in and biometric buttons.
 * Biometric views are set up again in onStart, onResume and onPause. onResume also acts on a
 * pending retry flag in SessionController and logs analytics entries.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFrontDoorFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil
import org.kp.mdk.log.KaiserDeviceLog

internal class FrontDoorFragment : Fragment() {
    private val TAG = FrontDoorFragment::class.java.simpleName
    /**
     * Set in onCreateView and set to null only in onDestroy, so callbacks read it again and
     * null-check it before use.
     */
    internal var binding: KpcaFrontDoorFragmentBinding? = null
    private var deviceLog: KaiserDeviceLog? = null
    private var dynaTraceUtil: DynaTraceUtil? = null
    /**
     * Stays null when the arguments hold no FrontDoorConfig. In that case no button listeners are
     * attached and onSignInClicked does nothing.
     */
    internal var mFrontDoorConfig: FrontDoorConfig? = null
    internal var viewModel: FrontDoorViewModel? = null

    /**
     * Asks the view model to set biometric visibility, then adds a global layout listener that
     * runs after the label is measured. For example, a label laid out on 2 lines gets a fixed
     * width of 700 pixels, while a 1-line label is left unchanged. Each lifecycle call adds a new
     * listener.
     */
    private fun setUpBiometricViews(view: View) {
        val context = context
        if (context != null) {
            viewModel?.setBiometricViewVisibility(view, context)
            val biometricTV = binding?.biometricText
            val vto = biometricTV?.viewTreeObserver
            vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Re-read the binding, it may have been cleared since the listener was added
                    val biometricTV = binding?.biometricText
                    if (biometricTV != null) {
                        val lineCount = biometricTV.lineCount
                        if (1 < lineCount) {
                            val lp = biometricTV.layoutParams
                            lp.width = 700
                            biometricTV.setLayoutParams(lp)
                        }
                        // Removing the listener after the first check keeps later layout passes
                        // from resizing the label again.
                        biometricTV.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * Runs on every resume, so these entries are logged again each time the fragment comes back to
     * the foreground.
     */
    private fun triggerDynaTraceEvents() {

        val libUtil = DaggerWrapper.getComponent(requireContext()).libUtil
        // The version name is read from the package manager for the host package, passing 0 as the
        // flags argument.
        libUtil.createAnalyticsEntry(requireContext(), "KPConsumerAuth Version: ",
            requireContext().packageManager.getPackageInfo(
                requireContext().packageName,
                0
            )?.versionName, KPAnalytics.EventType.VIEW)
        // A second entry is logged only when TalkBack is on.
        if (AccessibilityUtil.isTalkbackEnabled(context)) {
            DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                requireContext(),
                "Spoken feedback is enabled", null, KPAnalytics.EventType.VIEW
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (arguments != null) {
            val config =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments!!.getSerializable(
                        "frontDoorConfig",
                        FrontDoorConfig::class.java
                    )
                } else {
                    arguments!!.getSerializable("frontDoorConfig") as? FrontDoorConfig
                } as FrontDoorConfig?
            if (null != config) {
                mFrontDoorConfig = config
            }
        }
        binding =
            KpcaFrontDoorFragmentBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        view?.let { setUpBiometricViews(it) }
    }

    override fun onResume() {
        super.onResume()
        if (SessionController.isLoginRetried) {
            // The flag is cleared before sign-in starts, so one retry request causes only one
            // sign-in attempt.
            SessionController.isLoginRetried = false
            onSignInClicked()
        }
        view?.let { setUpBiometricViews(it) }
        triggerDynaTraceEvents()
    }

    override fun onStart() {
        super.onStart()
        view?.let { setUpBiometricViews(it) }
    }

    internal fun onSignInClicked() {
        val frontDoorConfig = mFrontDoorConfig
        // Needs both a config and an attached context, and otherwise returns without doing
        // anything.
        if (null != frontDoorConfig && null != context) {
            viewModel?.handleAuth(frontDoorConfig)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val daggerNetComponent = DaggerWrapper.getComponent(requireContext())
        deviceLog = daggerNetComponent.kaiserDeviceLog
        try {
            // If the provider throws a RuntimeException, the DaggerWrapper initialization state is
            // logged and the host activity is finished. Execution still goes on with viewModel
            // left null, so the view model calls below are skipped by the safe calls.
            viewModel = ViewModelProvider(this).get(FrontDoorViewModel::class.java)
        } catch (e: RuntimeException) {
            val context = context
            if (context != null) {
                DaggerWrapper.getComponent(context).libUtil
                    .createAnalyticsEntry(
                        context, "DaggerWrapper.isInitialized() | SessionController.daggerInitRequirementsValid()"
                                + DaggerWrapper.isInitialized() + " | "
                                + SessionController.daggerInitRequirementsValid(),
                        null,
                        KPAnalytics.EventType.VIEW
                    )
            }
            activity?.finish()
        }
        viewModel?.handleFrontDoorCreated()
        val frontDoorConfig = mFrontDoorConfig
        if (frontDoorConfig != null) {
            viewModel?.evaluateFrontDoorConfig(
                requireView(), frontDoorConfig
            )
            val binding1 = binding
            if (binding1 != null) {
                // Network availability is checked on each click. Without a context, nothing
                // happens. Without a network, a dialog is shown instead of starting sign-in.
                binding1.signInButton?.setOnClickListener {
                    val networkUtils =
                        if (context != null) DaggerWrapper.getComponent(
                            context!!
                        ).networkUtils else null
                    if (networkUtils != null && networkUtils.isNetworkAvailable()) {
                        onSignInClicked()
                    } else {
                        networkUtils?.showNoNetworkDialog(requireContext())
                    }
                }
            }
            val binding2 = binding
            if (binding2 != null) {
                // The click listener captures frontDoorConfig from this call, so later changes to
                // mFrontDoorConfig do not reach biometric sign-in.
                binding2.biometricButton?.setOnClickListener {
                    val context = context
                    if (context != null) {
                        viewModel?.handleAuthWithBiometricsOrPromptEnrollment(
                            context,
                            frontDoorConfig
                        )
                    }
                }
            }
        }
        val ivLogo = binding?.kpLogoImageView
        // The logo is resized for the current font scale only when it is visible and a background
        // image view exists.
        if (ivLogo != null && ivLogo.visibility == View.VISIBLE) {
            val backGroundImageView = binding?.backgroundImageView
            backGroundImageView?.let {
                viewModel?.adjustLogoForAccessibility(
                    resources.configuration
                        .fontScale, ivLogo, backGroundImageView
                )
            }
        }
        setUpBiometricViews(requireView())
    }

    companion object {
        /**
         * Writes the config under the same key that onCreateView reads.
         */
        fun newInstance(frontDoorConfig: FrontDoorConfig): FrontDoorFragment {
            val fragment = FrontDoorFragment()
            val args = Bundle()
            args.putSerializable("frontDoorConfig", frontDoorConfig)
            fragment.arguments = args
            return fragment
        }
    }
}
