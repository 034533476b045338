/*
 * Shows a registration web page in a WebView and reacts to state pushed by SelfRegisterViewModel.
 * newInstance packs the environment and client info into the fragment arguments, and onCreateView
 * unpacks them and inflates the layout. onViewCreated then sets up the view model, toolbar,
 * WebView settings, state observers and back handling, and finally asks the view model to load.
 * Each WebViewState passed to handleState can load the page, show or hide the progress bar, show a
 * network error dialog, finish the host activity, hand off to sign-in, or open the dialer. The
 * signInAvailable flag lets the sign-in handoff run once, and it is cleared again only when the
 * back stack changes.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.agent.Dynatrace
import java.util.Locale
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaSelfRegisterFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.isLangCookieIncorrect
import org.kp.mdk.kpconsumerauth.util.setLanguageCookie
import org.kp.mdk.log.KaiserDeviceLog

class SelfRegisterFragment : Fragment(), FragmentManager.OnBackStackChangedListener {
    private lateinit var mEnvironment: EnvironmentConfig
    private lateinit var mClientInfo: ClientInfo
    private lateinit var mWebView: WebView
    internal lateinit var mViewModel: SelfRegisterViewModel
    internal lateinit var fragmentHelper: FragmentHelper
    internal var deviceLog: KaiserDeviceLog? = null
    private lateinit var mProgressBar: ProgressBar
    /**
     * Used as the tag for deviceLog error messages.
     */
    private val TAG = SelfRegisterFragment::class.java.simpleName

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var binding: KpcaSelfRegisterFragmentBinding? = null

    // An instance to protect against multiple taps on "Sign In."
    private var signInAvailable = true

    companion object {
        /**
         * The stored ClientInfo is a copy in which the eighth constructor property is set to null
         * and the first seven are passed through unchanged.
         */
        internal fun newInstance(
            environment: EnvironmentConfig,
            clientInfo: ClientInfo
        ): SelfRegisterFragment =
            SelfRegisterFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read back in onCreateView; a different key
                    // leaves the matching lateinit field uninitialized.
                    putSerializable("envConfig", environment)
                    putSerializable(
                        "clientInfo",
                        clientInfo.run {
                            // Copy with the eighth property cleared
                            copy(
                                component1(), component2(), component3(), component4(),
                                component5(), component6(), component7(), null
                            )
                        }
                    )
                }
            }
    }

    /**
     * Adds an OnBackPressedCallback to the OnBackPressedDispatcher managed by the given Activity.
     * The callback is tied to this Fragment through the viewLifecycleOwner.
     */
    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. This is
        // why it is registered from onViewCreated and not before the view exists.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The view model's URL counts as the first page, so back leaves the fragment
                    // there instead of moving through web history.
                    backPressedLogic(mWebView, mViewModel.getWebViewUrl())
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // If the argument is missing or has the wrong type, mEnvironment stays uninitialized and
        // loadWebView in onViewCreated throws. Create this fragment through newInstance.
        arguments?.let { bundle ->
            val environment: EnvironmentConfig? = if (SDK_INT >= TIRAMISU) {
                // API 33 and later use the typed overload. Older versions cast with as?, which
                // gives null for a wrong type, so the field is left unset.
                bundle.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                // Deprecated for API 33
                @Suppress("DEPRECATION")
                bundle.getSerializable("envConfig") as? EnvironmentConfig
            }
            environment?.let {
                mEnvironment = it
            }
        }

        arguments?.let { bundle ->
            val clientInfo: ClientInfo? = if (SDK_INT >= TIRAMISU) {
                bundle.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                // Deprecated for API 33
                @Suppress("DEPRECATION")
                bundle.getSerializable("clientInfo") as? ClientInfo
            }
            // mClientInfo is read later by setWebViewProperties for the user agent and by
            // handleState for the sign-in choice.
            clientInfo?.let {
                mClientInfo = it
            }
        }

        binding = KpcaSelfRegisterFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy. The
        // listener removal below pairs with the add in onViewCreated.
        binding = null

        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the fragment, so the same view model is kept if the view is recreated while
        // the fragment lives.
        mViewModel = ViewModelProvider(this)[SelfRegisterViewModel::class.java]
        binding?.selfRegisterWebView?.let { mWebView = it }
        binding?.selfRegisterProgressLoading?.let { mProgressBar = it }

        // Fetched before setting up the toolbar so that a failure there can be logged.
        deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()

        // Set up toolbar
        try {
            setUpToolbar(getString(R.string.kpca_help_register_button))
        } catch (e: Exception) {
            deviceLog?.e(TAG, "Unable to setup toolbar")
        }

        // Must run after mWebView and mViewModel are assigned, because it reads both and installs
        // the view model's webViewClient.
        setWebViewProperties()

        observeViewModel()

        handleOnBackPressed(SessionController.activity)

        // Called after the observers are attached, so the states this load produces reach
        // handleState.
        mViewModel.loadWebView(mEnvironment)

        requireActivity().supportFragmentManager.addOnBackStackChangedListener(this)

        deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()

        fragmentHelper = (DaggerWrapper.getComponent(requireContext()).getFragmentHelper())
    }

    /**
     * Any push or pop on the back stack allows the sign-in handoff in handleState to fire again.
     */
    override fun onBackStackChanged() {
        signInAvailable = true
    }

    /**
     * Example: on a later page with history, back calls goBack in the WebView. On the first page,
     * or with no history, back goes to the fragment helper even if the WebView could still go
     * back.
     */
    internal fun backPressedLogic(backPressedWebView: WebView, firstPageUrl: String) {
        val webViewUrl = backPressedWebView.url
        // A null WebView URL never equals the non-null firstPageUrl, so it counts as not the first
        // page.
        val isFirstPage = webViewUrl == firstPageUrl

        if (backPressedWebView.canGoBack() && !isFirstPage) {
            backPressedWebView.goBack()
        } else {
            fragmentHelper.fragmentOnBackPressedLogic()
        }
    }

    private fun observeViewModel() {
        mViewModel.getState().observe(viewLifecycleOwner) { webViewState -> handleState(webViewState) }

        mViewModel.refreshTitle.observe(viewLifecycleOwner) { refreshTitle: Boolean ->
            if (refreshTitle) {
                try {
                    // Only a true value changes the title, here to the forgot-password label;
                    // false leaves the title as it is.
                    setUpToolbar(getString(R.string.kpca_forgot_password_label))
                } catch (e: Exception) {
                    deviceLog?.e(TAG, "Unable to set title")
                }
            }
        }
    }

    private fun setUpToolbar(title: String) {
        // Change toolbar title based on which webview we're on
        binding?.kpcaSelfRegisterFragmentToolbar?.webviewToolbar?.let { toolbar: Toolbar? ->
            toolbar?.setTitle(title)
            // The toolbar's navigation button skips WebView history and always goes straight to
            // the fragment helper, unlike the system back path.
            toolbar?.setNavigationOnClickListener { v: View? ->
                fragmentHelper.fragmentOnBackPressedLogic()

            }
        }
    }

    private fun setWebViewProperties() {
        // Enable JS
        mWebView.settings.javaScriptEnabled = true

        // Ignore the cache
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //Modify and set the new user agent
        val finalUserAgent = mWebView.settings.userAgentString
        // Appends the app identity to the default agent, giving "<default agent>
        // <appName>/<appVersion>".
        val newUserAgent = String.format(
            "%s %s/%s",
            finalUserAgent,
            mClientInfo.appName,
            mClientInfo.appVersion
        )
        mWebView.settings.userAgentString = newUserAgent
        mWebView.settings.domStorageEnabled = true
        mWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        // Page events go to the view model's client, which is expected to emit the WebViewState
        // values handled below.
        mWebView.webViewClient = mViewModel.webViewClient

        mWebView.webChromeClient = WebChromeClient()
    }

    internal fun handleState(webViewState: WebViewState?) {
        // A null state is ignored.
        webViewState?.run {

            if (showWebView) {

                // The cookie is set before loadUrl, using the view model's envUrl as the domain
                // and the device's language code, so the request carries the corrected language.
                if(isLangCookieIncorrect(mViewModel.getWebViewUrl())){
                    val domain = mViewModel.envUrl
                    val language = Locale.getDefault().language
                    setLanguageCookie(domain, language)
                }

                val currentUrl = mViewModel.getWebViewUrl()

                // The WebView is instrumented before the load so the page load is included.
                Dynatrace.instrumentWebView(mWebView)
                mWebView.loadUrl(currentUrl)
            }

            if (showProgressIndicator) {
                mProgressBar.visibility = View.VISIBLE
            } else {
                mProgressBar.visibility = View.GONE
            }

            // Dialog Alert for Network Errors
            if (showNetworkError) {
                showDialog(
                    context,
                    R.string.kpca_error_no_internet_connection,
                    getString(R.string.kpca_error_please_check_network)
                )
                // Returning here skips the finish, sign-in and dial handling for this state.
                return
            }

            if (finish) {
                fragmentHelper.finishFragmentHostActivity()
            }

            if (showSignIn && signInAvailable) {
                val sessionController = DaggerWrapper
                    .getComponent(requireContext())
                    .getSessionController()

                if (mClientInfo.shouldOverrideDefaultRegistrationSignInBehavior) {
                    // This writes the state's own finish flag after the earlier finish check, so
                    // it has no effect in this call. The event handler then takes over the sign-in
                    // flow.
                    finish = true
                    sessionController.mEventHandler?.overrideRegistrationSignInFlowBehavior()
                } else {
                    // If the user was asked to register, back out of that fragment and connect with
                    // already-registered sign-in page
                    fragmentHelper.finishFragmentHostActivity()
                    // The host activity is finished first, and then a normal authentication is
                    // started.
                    sessionController.authenticate()
                }

                // Clearing the flag blocks repeat handoffs from later states until
                // onBackStackChanged sets it again.
                signInAvailable = false
            }

            dialDestination?.let {
                // ACTION_DIAL opens the dialer with the parsed URI filled in; it does not place
                // the call itself.
                val callIntent = Intent(ACTION_DIAL, Uri.parse(it))
                // Resolve the dial intent
                context?.let { flow -> IntentResolver.resolveCallIntents(flow, callIntent) }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the dismiss button is the normal
     * way out. Both the button and the cancel listener leave the fragment through the fragment
     * helper.
     */
    internal fun showDialog(context: Context?, title: Int, message: String) {
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(context?.getString(R.string.kpca_dismiss_button)) { _, _ ->
                fragmentHelper.fragmentOnBackPressedLogic()
            }
            .setOnCancelListener {
                fragmentHelper.fragmentOnBackPressedLogic()
            }
            .show()
    }
}
