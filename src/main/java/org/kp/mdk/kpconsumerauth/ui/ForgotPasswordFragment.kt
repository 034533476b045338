/*
 * Shows a forgot-password web page in a WebView and reacts to each state the view model emits.
 * onCreateView reads the environment and client info from the arguments and inflates the binding.
 * onViewCreated then gets the view model, sets up the toolbar, back handling and WebView, observes
 * state, and finally asks the view model to load. handleState handles each WebViewState in turn.
 * It may load a URL, toggle the progress bar, open the browser or dialer, show dialogs, start the
 * forgot-user-ID flow or pop the back stack.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotPasswordFragmentBinding
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.isLangCookieIncorrect
import org.kp.mdk.kpconsumerauth.util.isValidUrl
import org.kp.mdk.kpconsumerauth.util.setLanguageCookie

class ForgotPasswordFragment : Fragment() {
        /**
         * Assigned in onViewCreated; setWebViewProperties and handleState read it, so neither may
         * run before that assignment.
         */
        internal lateinit var mViewModel: ForgotPasswordViewModel
    /**
     * Assigned only when binding is non-null in onViewCreated; otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWebView: WebView
    private lateinit var mProgressBar: ProgressBar
    /**
     * Filled from the arguments in onCreateView; if the argument is missing or of another type it
     * stays uninitialized and loadWebView or setWebViewProperties would throw.
     */
    internal lateinit var mEnvironment: EnvironmentConfig
    internal lateinit var mClientInfo: ClientInfo
    /**
     * Set by a caller through setShowForgotUserID, or lazily with a default by
     * showForgotUserIDIfApplicable.
     */
    internal lateinit var forgotIDCallback: ShowForgotUserIDListener
    /**
     * Guards showSuccessDialogIfApplicable so a repeated showSuccess emission shows the dialog
     * only once per fragment instance.
     */
    internal var successDialogNotShown: Boolean = true
    internal var binding: KpcaForgotPasswordFragmentBinding? = null

    // Back press closes the fragment
    private fun handleOnBackPressed(fragmentHostActivity: FragmentHostActivity) {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Constructed
        // enabled, it takes every back press while the view exists. It is registered on
        // SessionController.activity rather than on this fragment's own activity.
        fragmentHostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner , object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                closeFragment()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy, so code that reads binding uses null-safe access.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its state survive configuration changes
        // of the fragment.
        mViewModel = ViewModelProvider(this)[ForgotPasswordViewModel::class.java]
        binding?.let {
            mWebView = it.kpWebView
            mProgressBar = it.kpProgressLoading
        }
        setUpToolbar()
        //handle back press
        handleOnBackPressed(SessionController.activity)
        // The WebView client and settings must be in place before the observer below can trigger
        // loadUrl.
        setWebViewProperties()

        // The observer is registered before loadWebView, so the states produced by loading reach
        // handleState.
        mViewModel.getState().observe(viewLifecycleOwner, Observer { state -> handleState(state) })

        mViewModel.loadWebView(mEnvironment)
    }

    /**
     * Sets up the toolbar and the click listener handling the close
     */
    private fun setUpToolbar() {
        val  toolbar  =    binding?.kpcaForgotpasswordToolbar?.webviewToolbar

       toolbar?.apply{

           this.title = getString(R.string.kpca_forgot_password_label)
           setNavigationOnClickListener {
               // closeFragment uses the fragment managers, so it is only called while attached to
               // an activity.
               if (activity != null) {
                   closeFragment()
               }
           }
       }
    }

    /**
     * Sets all the properties for the WebView and other UI elements
     */
    private fun setWebViewProperties() {

        val mSettings = mWebView.settings
        mSettings.javaScriptEnabled = true
        mSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Appends " appName/appVersion" to the default agent. For example, default "UA" with app
        // "App" and version "3.1" gives "UA App/3.1".
        mSettings.userAgentString = String.format(
            "%s %s/%s",
            mWebView.settings.userAgentString,
            mClientInfo.appName,
            mClientInfo.appVersion
        )
        mSettings.domStorageEnabled = true
        mWebView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        // The client comes from the view model, which is presumably how page events become
        // WebViewState emissions.
        mWebView.webViewClient = mViewModel.getWebViewClient()
        mWebView.webChromeClient = WebChromeClient()
    }

    internal fun handleState(state: WebViewState?) {
        state?.let { webViewState ->

            if (webViewState.showSystemError)
                // Blanks the page with empty HTML; the system error dialog is shown further down
                // in the same call.
                mWebView.loadData("", "text/html", "UTF-8")

            if (webViewState.showWebView) {
                //Set the Language Cookie if incorrect (here  using Locale Language set on device)
                if (isLangCookieIncorrect(mViewModel.getWebViewUrl())) {
                    setLanguageCookie(mViewModel.getEnvUrl(), Locale.getDefault().language)
                }
                mWebView.loadUrl(mViewModel.getWebViewUrl())
            }

            // Visibility is recomputed on every emission, so a state without the flag hides the
            // bar.
            if (webViewState.showProgressIndicator)
                mProgressBar.visibility = View.VISIBLE
            else
                mProgressBar.visibility = View.GONE

            webViewState.browserDestination?.let {

                // isValidUrl returns a nullable Boolean; both null and false fall back to opening
                // the environment URL.
                if (isValidUrl(it) == true) {
                    createAndResolveBrowserIntent(it)
                } else {
                    createAndResolveBrowserIntent(mViewModel.getEnvUrl())
                }
            }
            // These checks run one after another, so a single state can, for example, show an
            // error dialog and also pop the back stack.
            showNetworkErrorIfApplicable(webViewState)
            showSystemErrorIfApplicable(webViewState)
            showSuccessDialogIfApplicable(webViewState)
            showForgotUserIDIfApplicable(webViewState)
            popBackStackImmediateIfApplicable(webViewState)

            webViewState.dialDestination?.let { uri ->

                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
                // The dial intent is handed over only while a context exists, meaning the fragment
                // is still attached.
                context?.let {
                    IntentResolver.resolveCallIntents(it, intent)
                }
            }
        }
    }


    internal fun createAndResolveBrowserIntent(url: String) {
        //This block of code handles the link from webview to be opened in the device browser
        val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // requireContext throws IllegalStateException if the fragment is detached when a browser
        // destination arrives.
        requireContext().startActivity(myIntent, null)
    }

    private fun popBackStackImmediateIfApplicable(webViewState: WebViewState) {
        if (webViewState.finish) {
            // Pops synchronously on the activity's fragment manager, so the pop is done when this
            // returns.
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    private fun showSuccessDialogIfApplicable(webViewState: WebViewState) {
        // successDialogNotShown is set to false before the dialog is built, so a re-emission
        // during display cannot open a second one.
        if (webViewState.showSuccess && successDialogNotShown) {
            // Show the success dialog only once
            successDialogNotShown = false

            showDialog(R.string.kpca_forgot_password_recovered_title,
                resources.getString(R.string.kpca_forgot_password_recovered_message), webViewState)

        }
    }

    internal fun closeFragment() {
        parentFragmentManager.popBackStack()
        // popBackStack is asynchronous, so the count read right after it still includes the
        // pending pop. A count of 1 therefore means this was the last entry, and the host activity
        // is then asked to finish.
        if (activity?.supportFragmentManager?.backStackEntryCount == 1)
            SessionController.makeSureFragmentHostActivityIsFinished()
    }

    internal fun showDialog(title: Int, message: String, webViewState: WebViewState? = null) {
        // Non-cancelable, so the dialog only goes away through the dismiss button and its handler
        // always runs.
        val alertDialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
        alertDialog.setPositiveButton(
            context?.getString(R.string.kpca_dismiss_button)
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            activity?.apply {
                // A success state makes the button start authentication. Any other state, or none,
                // pops the back stack immediately instead.
                if ((webViewState != null) && webViewState.showSuccess) {
                    SessionController.authenticate()
                } else {
                    this.supportFragmentManager.popBackStackImmediate()
                }
            }
        }
            .show()
    }

    /**
     * Handed to ForgotUserIDFragment; when it reports a user ID, the ID is remembered and the host
     * activity is asked to finish.
     */
    private var userIDCallback: OnUserIDFoundListener = object : OnUserIDFoundListener {

        override fun onUserFound(userId: String) {

            with(SessionController) {
                rememberMe(userId)
                makeSureFragmentHostActivityIsFinished()
            }
        }
    }

    companion object {
        /**
         * @param environment - represents server environment configuration
         * @param clientInfo  - represents client application configuration
         * @return a new instance of ForgotPasswordFragment
         */
         fun newInstance(
            environment: EnvironmentConfig,
            clientInfo: ClientInfo
        ): ForgotPasswordFragment {

            with(ForgotPasswordFragment()) {

                val args = Bundle()
                // The keys "envConfig" and "clientInfo" must match the ones read back in
                // onCreateView.
                args.putSerializable("envConfig", environment)
                // The copy put into the arguments has its eighth property cleared
                args.putSerializable(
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
                arguments = args
                return this
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val arguments = arguments
        arguments?.let { args ->
            val environment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                args.getSerializable("envConfig") as? EnvironmentConfig
            }
            environment?.let { mEnvironment = it }
        }
        arguments?.let { args ->
            val clientInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                args.getSerializable("clientInfo") as? ClientInfo
            }
            clientInfo?.let { mClientInfo = it }
        }
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = KpcaForgotPasswordFragmentBinding.inflate(inflater, container,false)
        return binding?.root
    }

    /**
     * Declared as a fun interface so callers can supply a lambda.
     */
    fun interface ShowForgotUserIDListener {

        fun requestShowForgotUserID()
    }

    fun setShowForgotUserID(showForgotUserIDListener: ShowForgotUserIDListener) {
        this.forgotIDCallback = showForgotUserIDListener
    }

    internal fun showForgotUserIDIfApplicable(webViewState: WebViewState) {
        if (webViewState.showForgotUserID) {
            // This fragment is popped before the forgot-user-ID flow starts, so that flow replaces
            // it on the back stack.
            activity?.supportFragmentManager?.popBackStackImmediate()
            // A default listener is built only when no caller supplied one. It shows a
            // ForgotUserIDFragment wired to userIDCallback and adds it to the back stack.
            if (!this::forgotIDCallback.isInitialized) {
                setShowForgotUserID(object : ShowForgotUserIDListener {
                    override fun requestShowForgotUserID() {
                        with(SessionController) {
                            val forgotUserIDFragment =
                                ForgotUserIDFragment.newInstance(mEnvironmentConfig, mClientInfo)
                            forgotUserIDFragment.setOnUserIDFoundListener(userIDCallback)
                            fragmentHelper.showAndAddToBackStackFragment(forgotUserIDFragment)
                        }
                    }
                })
            }
            forgotIDCallback.requestShowForgotUserID()
        }
    }

    internal fun showNetworkErrorIfApplicable(webViewState: WebViewState) {
        if (webViewState.showNetworkError) {
            // The state is passed along, so dismissing pops the back stack unless showSuccess is
            // also set.
            showDialog(R.string.kpca_error_no_internet_connection,
                getString(R.string.kpca_error_please_check_network), webViewState)
        }
    }

    internal fun showSystemErrorIfApplicable(webViewState: WebViewState) {
        if (webViewState.showSystemError) {
            // As with the network error, dismissing pops the back stack unless the same state also
            // reports success.
            showDialog(R.string.kpca_error_general_service,
                getString(R.string.kpca_error_general_service_msg),webViewState)
        }
    }
}
