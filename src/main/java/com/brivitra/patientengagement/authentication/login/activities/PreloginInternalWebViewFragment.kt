/*
 * Shows a web page inside the app before login and decides, link by link, whether each navigation
 * stays in the web view, moves to a new web view activity, goes to an outside app or browser, or
 * becomes a login broadcast. The fragment's arguments, read in onCreate, give the URL, allowed
 * hosts, org id, theme and extensibility flag, and onCreateView configures and loads the web view.
 * The web view client sends each navigation to shouldOverrideUrlLoading, which picks the route and
 * can finish the host activity. The chrome client handles page icon, title, web permission prompts
 * and file upload, with the permission result and file pick returned through launchers and the
 * FileChooserListener callbacks.
 */
package com.brivitra.patientengagement.authentication.login.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dynatrace.android.agent.Dynatrace
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.authentication.login.fragments.OrgFragment
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.mychartweb.FragmentWebChromeClient
import com.brivitra.patientengagement.core.permissions.PermissionUtils
import com.brivitra.patientengagement.core.permissions.WebkitPermissionHandler
import com.brivitra.patientengagement.core.utilities.AlertFragments
import com.brivitra.patientengagement.core.utilities.BrowserIntents
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.utilities.ToastUtils
import com.brivitra.patientengagement.core.utilities.WebUtil
import com.brivitra.patientengagement.core.utilities.file.FileChooserType
import com.brivitra.patientengagement.core.utilities.file.FileUtil

/**
 * Fragment for displaying URLS within the app
 * @constructor creates a new instance of PreloginInternalWebViewFragment
 */
class PreloginInternalWebViewFragment : Fragment(), FileUtil.FileChooserListener {
    /**
     * Covers the page until its first load finishes; onCreateView shows it and onPageFinished
     * hides it.
     */
    private lateinit var loadingView: View
    private lateinit var webView: WebView
    private lateinit var resultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Page to load, read from arguments in onCreate; onCreateView finishes the activity when it is
     * blank.
     */
    private var url: String? = null
    /**
     * When true, ordinary http links open in a new web view activity and login-style hosts become
     * broadcasts instead of loading here.
     */
    private var isPreloginExtensibility = false
    /**
     * Set by the download listener once a PDF download is seen, so either answer in the browser
     * prompt then finishes the activity.
     */
    private var isUrlPdf = false
    private var actionBar: ActionBar? = null
    private var orgId: String? = null
    private var loginTheme: LoginTheme = LoginTheme()
    /**
     * Passed to WebUtil to decide which http links leave the app, and passed on to any new web
     * view activity.
     */
    private var allowedHosts: Array<String> = arrayOf()

    //The permission instance used to deny or grant permissions to an outside request
    private var webkitPermissionInstance: WebkitPermissionHandler? = null

    /**
     * Built on first use, which is normally the assignment in onCreateView; the file-pick callback
     * and the chooser listener methods use the same instance.
     */
    private val webChromeClient: FragmentWebChromeClient by lazy {
        makeWebChromeClient()
    }

    private val webViewClient: WebViewClient by lazy {
        makeWebViewClient()
    }

    //-------For file upload support-------//
    private var uploadFileChooserType: FileChooserType? = null
    /** Launches an activity when a file has been selected to pass in results back to [[WebView]]  */
    private val fileSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            webChromeClient.onFileUploadActivityFinished(
                activityResult,
                uploadFileChooserType
            )
            uploadFileChooserType = null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here, before any web page can ask for camera or microphone access, because
        // onPermissionRequest passes this launcher on and its result goes back to the stored
        // handler.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                webkitPermissionInstance?.handleResult()
            }
        // A non-null guard result means there are no arguments, so onCreate stops before reading
        // them and every field keeps its default.
        val preconditionResult = ConditionGuard.guard(
            arguments != null
        )
        if (preconditionResult != null) return
        url = requireArguments().getString(URL_KEY)
        orgId = requireArguments().getString(ORG_ID_KEY)
        val loginTheme = requireArguments().getSerializable(LOGIN_THEME_KEY)
        // A missing or wrongly typed theme falls back to a default LoginTheme, so loginTheme is
        // never null.
        this.loginTheme = loginTheme as? LoginTheme ?: LoginTheme()
        isPreloginExtensibility = requireArguments().getBoolean(IS_PRELOGIN_EXTENSIBILITY)
        allowedHosts = requireArguments().getStringArray(ALLOWED_HOSTS_KEY) ?: emptyArray()
        // The callback starts disabled, so back presses reach the normal handling until a loaded
        // page has history.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null or blank URL ends the host activity and returns no view, so the web view setup
        // below is skipped.
        if (ConditionGuard.guard(!StringUtils2.isNullOrWhiteSpace(url)) != null) {
            activity?.finish()
            return null
        }
        val view = inflater.inflate(R.layout.wp_login_prelogin_webview_fragment, container, false)
        webView = view.findViewById(R.id.wp_webview)
        loadingView = view.findViewById(R.id.wp_loading_view)
        this.actionBar = (activity as? AppCompatActivity)?.supportActionBar
        val webSettings = webView.settings
        // JavaScript and DOM storage are turned on for the loaded pages, and LOAD_NO_CACHE makes
        // every load fetch from the network instead of the cache.
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webChromeClient = webChromeClient
        webView.webViewClient = webViewClient
        // Only downloads whose URL ends in .pdf, in any letter case, are acted on; the user is
        // asked to open them in a browser, and other downloads are ignored.
        webView.setDownloadListener { url: String, _: String, _: String, _: String, _: Long ->
            if (url.endsWith(".pdf", true)) {
                isUrlPdf = true
                launchOutsideUrl(url)
            }
        }
        loadingView.visibility = View.VISIBLE
        Dynatrace.instrumentWebView(webView)
        // Getting here means the guard on url above gave null, which the non-null assertion
        // depends on.
        webView.loadUrl(url!!)
        return view
    }

    /**
     * Create backPressedCallback to override back button-press functionality, so we can instead go back in the webview
     * See: [OnBackPressedDispatcher]
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(
        false
    ) {
        override fun handleOnBackPressed() {
            webView.goBack()
        }
    }

    /**
     * Shows a generic error toast and closes the host activity.
     */
    private fun finishOnServerError() {
        ToastUtils.makeText(requireContext(), R.string.wp_generic_error, Toast.LENGTH_SHORT).show()
        activity?.finish()
    }

    /**
     * Asks the user whether to open the URL in a browser. For a PDF download both answers end the
     * activity; for a regular link, No leaves the current page in place.
     */
    private fun launchOutsideUrl(url: String) {
        val alertFragment = AlertFragments.makeAlertFragment(
            requireContext(),
            null as IPETheme?,
            null,
            resources.getString(R.string.wp_login_web_gotobrowser, url),
            false
        )
        alertFragment.addNegativeButton(
            resources.getString(R.string.wp_login_web_no),
        ) { _: DialogInterface?, _: Int ->
            //If the user has declined to open the url and the url is a pdf, close the activity.
            if (isUrlPdf) {
                activity?.finish()
            }
        }
        alertFragment.addPositiveButton(resources.getString(R.string.wp_login_web_yes)) { _: DialogInterface?, _: Int ->
            val intent = BrowserIntents.getBrowserIntent(url)
            // FLAG_ACTIVITY_NEW_TASK starts the browser in its own task instead of on top of this
            // one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            //If the url is a pdf, close the activity once it has been opened in the browser.
            if (isUrlPdf) {
                activity?.finish()
            }
        }
        alertFragment.show(childFragmentManager, null)
    }

    /**
     * A .txt link, in any letter case, always goes outside; any other link is decided by WebUtil
     * from the allowed hosts.
     */
    private fun shouldLaunchExternalPage(url: String): Boolean {
        return if (url.endsWith(".txt", true)) {
            true
        } else {
            WebUtil.applicationShouldHandleUrlWithAllowedHosts(url, allowedHosts.toList())
        }
    }

    /**
     * Method that determines if the URL should be intercepted by the application.
     * @param url url that was intercepted
     * @return true if the method has taken over URL loading, false otherwise
     */
    private fun shouldOverrideUrlLoading(url: String): Boolean {
        val uri = Uri.parse(url)
        // A URL with no scheme is left to the web view.
        val scheme = uri?.scheme?.lowercase() ?: return false
        //This if statement is for http/https links. If we should launch outside the app we will prompt the user to leave the app
        if (scheme.startsWith("http", true)) {
            if (shouldLaunchExternalPage(url)) {
                launchOutsideUrl(url)
                return true
            } else if(isPreloginExtensibility) {
                // Each internal http link in extensibility mode opens another web view activity
                // with the same hosts, org and theme, rather than loading in this one.
                startActivity(PreloginInternalWebViewActivity.getWebViewIntent(context, url, arrayOf<String?>(*allowedHosts), false, orgId, loginTheme))
                return true
            }
            return false
        }
        //if the scheme matches epicmychart or epichttp, check if this url is handled elsewhere
        if (scheme == "epicmychart" || scheme == "epichttp") {
            val praseHost = uri.host?.lowercase()
            //Org select deep links are handled in app.
            if (praseHost == DeepLinkFeatureIdentifier.ORG_SELECT.featureString) {
                PreloginDeeplinkManager.handleDeeplink(context, null, url)
                activity?.finish()
                return true
            }
        }
        //Handle prelogin extensibility URIs
        if (isPreloginExtensibility) {
            val preloginExtensibilityIntent =
                Intent(OrgFragment.PRELOGIN_EXTENSIBILITY_BROADCAST)
            preloginExtensibilityIntent.putExtra(ORG_ID_KEY, orgId)
            // Set to false only when none of the known login hosts match; then the URL falls
            // through to the generic ACTION_VIEW launch.
            var shouldStartLogin = true
            if (WebUtil.doesURLStringContainHost(url, "openlogin")) {
                //No extra is needed; only the broadcast is sent
            } else if (WebUtil.doesURLStringContainHost(
                    url,
                    "biologin"
                )
            ) {
                preloginExtensibilityIntent.putExtra(START_BIOMETRIC_KEY, true)
            } else if (WebUtil.doesURLStringContainHost(
                    url,
                    "passcode"
                )
            ) {
                preloginExtensibilityIntent.putExtra(START_PASSCODE_KEY, true)
            } else if (WebUtil.doesURLStringContainHost(
                    url,
                    "customloginmethod"
                )
            ) {
                preloginExtensibilityIntent.putExtra(START_CUSTOM_LOGIN_KEY, true)
                //Try to parse out the methodURI
                val parsedUri = Uri.parse(url)
                val urlParts = parsedUri.queryParameterNames
                // Query names are matched in lowercase, so "MethodURI" or "methoduri" both count,
                // while the value is read with the name as written in the URL; if several names
                // match, the last one read sets the extra.
                urlParts.forEach { queryName ->
                    val nameLowerCase = queryName.lowercase()
                    if (StringUtils2.isEqual(
                            nameLowerCase,
                            "methoduri"
                        )
                    ) { //parse value from query parameter
                        val value = parsedUri.getQueryParameter(queryName)
                        preloginExtensibilityIntent.putExtra(START_CUSTOM_LOGIN_URI_KEY, value)
                    }
                }
            } else if (WebUtil.doesURLStringContainHost(
                    url,
                    "userpasslogin"
                )
            ) {
                preloginExtensibilityIntent.putExtra(START_USERNAME_PASSWORD_KEY, true)
            } else {
                shouldStartLogin = false
            }
            // Sending needs a context; the activity is finished after the broadcast, so the
            // listener of PRELOGIN_EXTENSIBILITY_BROADCAST starts the chosen login method.
            if (shouldStartLogin && context != null) {
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(preloginExtensibilityIntent)
                activity?.finish()
                return true
            }
        }
        // Any remaining scheme is handed to whatever app can view it, and true is returned even if
        // no app starts, so the web view never tries to load it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        try {
            startActivity(intent)
        } catch (this_should_never_happen_on_android_4_0_or_higher: Exception) {
            //Check to see if there is something we can do to handle the failed start activity
            if (!StringUtils2.isNullOrWhiteSpace(intent.getPackage())) {
                launchUnknownPlayStore(intent.getPackage())
            } else {
                ToastUtils.makeText(
                    requireContext(),
                    resources.getString(R.string.wp_login_failed_to_open_uri, url),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return true
    }

    /**
     * Asks whether to look for the missing app; Yes opens the Play Store page for packageId, and
     * No just closes the dialog.
     */
    private fun launchUnknownPlayStore(packageId: String?) {
        val alertFragment = AlertFragments.makeAlertFragment(
            requireContext(),
            null as IPETheme?,
            resources.getString(R.string.wp_login_generic_missingapplicationtitle_noname),
            resources.getString(R.string.wp_login_generic_missingapplication_noname),
            false
        )
        alertFragment.addNegativeButton(resources.getString(R.string.wp_login_generic_missingapplication_no),
            null)
        alertFragment.addPositiveButton(resources.getString(R.string.wp_login_generic_missingapplication_yes)) { _: DialogInterface?, _: Int ->
            val playStoreUri =
                "market://details?id=$packageId"
            val intent = Intent(
                Intent.ACTION_VIEW,
                playStoreUri.toUri()
            )
            // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED together with NEW_TASK brings the store up in its
            // own task, reset to its root if that task already exists.
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            )
            startActivity(intent)
        }
        alertFragment.show(childFragmentManager, null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, such as a canceled request, or any denied permission stops the upload
        // flow here.
        if (grantResults.isEmpty() ||
            grantResults.any { it != PackageManager.PERMISSION_GRANTED }
        ) {
            return
        }
        // The request code is read as a FileChooserType; codes that map to none are ignored, and a
        // match restarts the choice as if the user had just picked it.
        val fileChooserType = FileChooserType.fromValue(requestCode) ?: return
        onUserChoseType(fileChooserType)
    }

    override fun onUserCanceledTypeSelection() {
        webChromeClient.cancelUpload()
    }

    override fun onUserChoseType(type: FileChooserType) {
        // When the chrome client gives no intent for this type, nothing is launched and
        // uploadFileChooserType is left as it was.
        val intent = webChromeClient.getUploadIntent(type) ?: return
        uploadFileChooserType = type
        fileSelectionLauncher.launch(intent)
    }

    //------------------------CLIENT & CHROME CLIENT CREATION------------------------//
    private fun makeWebChromeClient(): FragmentWebChromeClient {
        return object : FragmentWebChromeClient(this) {
            /**
             * A page closing its window also closes the host activity.
             */
            override fun onCloseWindow(window: WebView) {
                super.onCloseWindow(window)
                activity?.finish()
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // The returned handler is kept so the resultLauncher callback can report the
                // user's answer back to the page's request.
                webkitPermissionInstance = PermissionUtils
                    .handleWebkitPermissionRequest(requireActivity() as AppCompatActivity, request, resultLauncher)
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                // Context is null when the fragment is detached; resources are not available then
                if(context == null) return
                super.onReceivedIcon(view, icon)
                // The page icon becomes the action bar logo only when the host activity has a
                // support action bar.
                if (this@PreloginInternalWebViewFragment.actionBar != null) {
                    this@PreloginInternalWebViewFragment.actionBar?.setLogo(
                        BitmapDrawable(
                            resources,
                            icon
                        )
                    )
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // The page title replaces the host activity's title.
                activity?.title = title
            }
        }
    }

    private fun makeWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                loadingView.visibility = View.GONE
                // Updated after every finished load, so the back callback tracks whether the page
                // history has anything to go back to.
                backPressedCallback.isEnabled = webView.canGoBack()
            }

            override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {
                // Enter keys the page did not use hide the soft keyboard and move focus within the
                // web view.
                if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    val imManager =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
                    if (imManager != null) {
                        imManager.hideSoftInputFromWindow(
                            (activity?.window?.decorView?.windowToken),
                            0
                        )
                    }
                    webView.requestFocus(View.FOCUS_DOWN)
                }
                super.onUnhandledKeyEvent(view, event)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Loading stops at once whenever the fragment's routing takes the URL, so no part
                // of the page starts in this web view.
                if (shouldOverrideUrlLoading(request.url.toString())) {
                    view.stopLoading()
                    return true
                }
                return false
            }
        }
    }

    companion object {
        //------------------------KEYS FOR ARGUMENTS------------------------//
        private const val ALLOWED_HOSTS_KEY = "ALLOWED_HOSTS_KEY"
        private const val URL_KEY = "URL_KEY"
        private const val IS_PRELOGIN_EXTENSIBILITY = "IS_PRELOGIN_EXTENSIBILITY_KEY"

        //These determine which sections the org select feature should start on or retrieved from the intent
        @JvmField
        var ORG_ID_KEY = "ORG_ID_KEY"
        @JvmField
        var LOGIN_THEME_KEY = "LOGIN_THEME_KEY"
        @JvmField
        var START_PASSCODE_KEY = "START_PASSCODE_KEY"
        @JvmField
        var START_BIOMETRIC_KEY = "START_BIOMETRIC_KEY"
        @JvmField
        var START_CUSTOM_LOGIN_KEY = "START_CUSTOM_LOGIN_KEY"
        /**
         * Extra holding the methoduri query value taken from a customloginmethod URL.
         */
        @JvmField
        var START_CUSTOM_LOGIN_URI_KEY = "START_CUSTOM_LOGIN_URI_KEY"
        @JvmField
        var START_USERNAME_PASSWORD_KEY = "START_USERNAME_PASSWORD_KEY"

        //------------------------PUBLIC CREATION METHOD------------------------//
        /**
         * Creates a new instance of the Fragment
         * @param url the url the webview will open to
         * @param allowedHosts list of allowed to be used to determine what URLs should be launched externally
         * @param isPreloginExtensibility true if loading from prelogin extensibility, false otherwise - used for starting new prelogin webview activities
         * @param orgId the organization id that is currently set - only non-null during prelogin extensibility
         * @param loginTheme theme information on the website 
         * @return a new instance of PreloginInternalWebViewFragment
         */
        @JvmStatic
        fun newInstance(
            url: String?,
            allowedHosts: Array<String>?,
            isPreloginExtensibility: Boolean?,
            orgId: String?,
            loginTheme: LoginTheme
        ): PreloginInternalWebViewFragment {
            val fragment = PreloginInternalWebViewFragment()
            val args = Bundle()
            args.putString(URL_KEY, url)
            args.putStringArray(ALLOWED_HOSTS_KEY, allowedHosts)
            args.putBoolean(IS_PRELOGIN_EXTENSIBILITY, isPreloginExtensibility!!)
            args.putString(ORG_ID_KEY, orgId)
            args.putSerializable(LOGIN_THEME_KEY, loginTheme)
            fragment.arguments = args
            return fragment
        }
    }
}
