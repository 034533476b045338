/*
 * Shows terms and conditions in a web view and closes the screen in a way that depends on how it
 * was opened. newInstance packs the environment, client info and sign-in flag into arguments,
 * which onCreateView unpacks into fields. onViewCreated then sets up the toolbar, hands those
 * fields to the view model, subscribes to its content, loading and error streams, and only then
 * requests the terms, or shows a no-network dialog instead. Dismissal, from the toolbar, the
 * no-network dialog or the error dialog, either finishes the activity or pops back to the sign-in
 * screen.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.analytics.util.ErrorInfo
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaTncWebviewBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.EventObserver
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

/**
 * Bundle key shared by newInstance, which writes the flag, and onCreateView, which reads it back.
 */
private const val NATIVE_SIGN_IN = "native"

/**
 * Shows the terms and conditions in a web view.
 *
 * Call the factory method [TNCFragment.newInstance] to create an instance of this fragment.
 *
 */
class TNCFragment : Fragment() {

    /**
     * Both config fields below stay uninitialized if the arguments lack a value of the right type,
     * and observeViewModel would then throw on reading them.
     */
    private lateinit var mViewModel: TNCViewModel
    private lateinit var mEnvironmentConfig: EnvironmentConfig
    private lateinit var mClientInfo: ClientInfo
    private lateinit var fragmentHelper: FragmentHelper

    /**
     * Non-null from onCreateView until the view is destroyed, so every use goes through a safe
     * call.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var binding: KpcaTncWebviewBinding? = null

    /**
     * Tells whether this fragment is opened as part of sign in (true) or Not.
     */
    internal var fromNativeSignIn: Boolean = false

    /**
     * Unpacks the arguments into fields before inflating, because onViewCreated and
     * observeViewModel read them next.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            // On API 33 and later the typed lookup is used; older releases use the untyped lookup
            // with a safe cast, so a missing or mismatched value gives null and leaves the field
            // unset.
            val envConfig =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "envConfig",
                        EnvironmentConfig::class.java
                    )
                } else {
                    it.getSerializable("envConfig") as? EnvironmentConfig
                }
            envConfig?.let { mEnvironmentConfig = envConfig }
        }
        arguments?.let {
            val clientInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "clientInfo",
                        ClientInfo::class.java
                    )
                } else {
                    it.getSerializable("clientInfo") as? ClientInfo
                }
            clientInfo?.let { mClientInfo = clientInfo }
        }
        arguments?.let {
            // If newInstance was given a null flag the key is absent, and getBoolean falls back to
            // false.
            fromNativeSignIn = it.getBoolean(NATIVE_SIGN_IN)
        }
        context?.let {
            DaggerWrapper.getComponent(it).kpAnalytics
                .recordEvent("Terms and Condition")
        }
        return KpcaTncWebviewBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireContext cannot fail here, because the fragment is attached while its view exists.
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).fragmentHelper

        // Works because onCreateView has already inflated the binding.
        setupToolbar()
        // Scoped to this fragment, so the view model survives configuration changes.
        mViewModel = ViewModelProvider(this).get(TNCViewModel::class.java)
        observeViewModel()

        val networkUtils = context?.let { DaggerWrapper.getComponent(it).networkUtils }
        // If the context is gone, networkUtils is null, so this takes the else branch; no dialog
        // is shown there and only the progress bar is hidden.
        if (networkUtils?.isNetworkAvailable() == true) {
            mViewModel.getTermsAndConditions()
        } else {
            networkUtils?.showNoNetworkDialog(activity, null, null) {
                onDismissButtonClicked()
            }
            ProgressHandler.hideProgressBar()
        }
        activity?.let {
            fragmentHelper.handleLegalDocsViewsOnBackPressed(it, this, fromNativeSignIn)
        }
    }

    private fun observeViewModel() {
        // These must be set before getTermsAndConditions runs in onViewCreated, since that call
        // comes after this method.
        mViewModel.environmentConfig = mEnvironmentConfig
        mViewModel.clientInfo = mClientInfo

        // The terms HTML is Base64-encoded so the web view doesn't read characters such as '#' or
        // '%' in it as URL syntax. For example, 10 UTF-8 bytes become 14 characters, since padding
        // is off.
        mViewModel.termsAndConditions.observe(viewLifecycleOwner) { tnC ->
            binding?.tncContentWebView?.loadData(
                Base64.encodeToString(tnC.toByteArray(), Base64.NO_PADDING),
                "text/html",
                "base64"
            )
        }

        mViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            setProgressBar(isLoading)
        }

        // The dialog can't be cancelled, so the only way out is the button, which unwinds the back
        // stack and finishes the activity; the error is recorded to analytics right after the
        // dialog is shown.
        mViewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
                    .setTitle(it.title)
                    .setMessage(it.description)
                    .setCancelable(false)
                    .setPositiveButton(
                        context?.getString(R.string.kpca_dismiss_button)
                    ) { _, _ ->
                        activity?.supportFragmentManager?.popBackStackImmediate()
                        ProgressHandler.hideProgressBar()
                        activity?.finish()
                    }
                    .show()
                DaggerWrapper.getComponent(requireContext()).kpAnalytics.recordError(
                    ErrorInfo(
                        it.code,
                        it.title,
                        it.description
                    )
                )
            }
        )
    }

    /**
     * A null value leaves the current visibility unchanged.
     */
    private fun setProgressBar(isVisible: Boolean?) {
        if (isVisible == true) {
            binding?.tncProgressBar?.visibility = View.VISIBLE
        } else if (isVisible == false) {
            binding?.tncProgressBar?.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        binding?.kpcaToolbar?.title = getString(R.string.kpca_conditions_title)
        binding?.kpcaToolbar?.setNavigationOnClickListener {
            onDismissButtonClicked()
        }
    }

    /**
     * Dismissing the current fragment
     */
    internal fun onDismissButtonClicked() {
        ProgressHandler.hideProgressBar()
        // Opened from outside sign-in, the whole activity closes; opened from sign-in, only this
        // fragment is popped, so the user goes back to the sign-in screen.
        if (!fromNativeSignIn) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * A [NATIVE_SIGN_IN] of type Boolean tells whether calling activity is from native sign in page.
         * @return A new instance of fragment [TNCFragment].
         */
        fun newInstance(
            environment: EnvironmentConfig,
            clientInfo: ClientInfo,
            nativeSignIn: Boolean? = false
        ): TNCFragment =
            TNCFragment().apply {
                // The keys must match the ones read in onCreateView.
                arguments = Bundle().apply {
                    putSerializable("envConfig", environment)
                    // the copy passed on keeps everything but the eighth property, which is cleared
                    putSerializable(
                        "clientInfo",
                        clientInfo.copy(
                            clientInfo.component1(),
                            clientInfo.component2(),
                            clientInfo.component3(),
                            clientInfo.component4(),
                            clientInfo.component5(),
                            clientInfo.component6(),
                            clientInfo.component7(),
                            null
                        )
                    )
                    nativeSignIn?.let { putBoolean(NATIVE_SIGN_IN, it) }
                }
            }
    }
}
