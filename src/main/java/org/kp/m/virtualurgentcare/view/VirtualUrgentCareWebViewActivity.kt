/*
 * Shows a virtual urgent care web page in a WebView and links it to native navigation, runtime
 * permissions and warning dialogs. onCreate injects dependencies, reads the target URL from the
 * intent and asks the view model for alert data. It then observes view-model events that answer a
 * pending web permission request, show a warning dialog, route to a native feature or close the
 * screen. When the keep-alive call is in use, the keep-alive URL loads first; when it finishes,
 * cookies are set and synced and the target URL is loaded. The companion launcher writes the
 * intent extras that the getters here read back.
 */
package org.kp.m.virtualurgentcare.view

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dynatrace.android.agent.Dynatrace
import org.kp.app.AppComponentProvider
import org.kp.app.R
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.PermissionUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareNowAlert
import org.kp.m.domain.isNotKpBlank
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.network.HttpError
import org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareEvent
import org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareViewModel
import org.kp.mdk.log.KaiserDeviceLog
import java.util.HashMap
import javax.inject.Inject

class VirtualUrgentCareWebViewActivity : AEMBaseWebViewActivity() {

    override fun getActionBarBackground(): Nothing? {
        return null
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var deviceLog: KaiserDeviceLog

    private lateinit var viewModel: VirtualUrgentCareViewModel
    private lateinit var loadUrl: String

    /**
     * Holds the one web permission request still waiting for an answer. A newer request overwrites
     * it, and granting or denying clears it.
     */
    private var pendingPermissionRequest: PermissionRequest? = null

    @get:JvmName("getVucChatEntryPoint")
    private val chatEntryPoint: ChatWithKPEntryTypes
        get() {
            val extras = intent.extras
            // A missing extra yields NotDefined. Whatever is stored is cast to
            // ChatWithKPEntryTypes.
            return (extras?.get("chat.entrypoint")
                ?: ChatWithKPEntryTypes.NotDefined) as ChatWithKPEntryTypes
        }
    private val relationshipId: String
        get() {
            val extras = intent.extras
            // Yields an empty string when the extra is absent, which the proxy id below maps to
            // "subscriber".
            return extras?.getString("kp.intent.generic.mmr.item.relationship")
                ?: ""
        }

    // Falls back to the subscriber when no other member's relationship id is set.
    private val proxyRelationshipId: String
        get() {
            val relId = relationshipId
            // Example: an id of "R1" that passes isNotKpBlank and differs from the signed-in
            // user's GUID is returned as "R1". An id equal to the user's GUID becomes
            // "subscriber".
            return if (relId.isNotKpBlank() && relId != sessionManager.userGUID) relId
            else "subscriber"
        }

    /**
     * Read once on first use and then cached for the life of the activity.
     */
    private val flowFromViewAllCareOptionDashboard by lazy {
        intent.getBooleanExtra("isFlowFromViewAllCareOptionDashboard", false)
    }

    override fun getFeature(): WebViewFeature {
        return WebViewFeature.GetCareNow
    }

    override fun getWebViewUrl(): String? {
        // When the keep-alive call is still in use, the keep-alive URL loads first, and
        // handlePageFinishedLoading then loads loadUrl.
        return if (isKeepAliveCallDeprecated()) loadUrl else viewModel.sessionKeepAliveUrl
    }

    override fun onCreate(bundle: Bundle?) {
        // Must run first, because the lines below use the injected appFlow and viewModelFactory.
        AppComponentProvider.getAppComponent(applicationContext).inject(this)
        checkLoginOnCreate = true
        appFlow.recordFlow(
            "virtualurgentcare",
            "virtualurgentcare",
            "AppFlow - VirtualUrgentCareWebViewActivity - onCreate Called"
        )
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(VirtualUrgentCareViewModel::class.java)

        // A missing extra becomes an empty string, which fails the validity check on the next
        // line.
        loadUrl = intent.getStringExtra("screen.url") ?: ""

        // finish() does not return early, so the rest of onCreate, including super.onCreate, still
        // runs for an invalid URL.
        if (!URLUtil.isValidUrl(loadUrl)) finish()
        // Requested before super.onCreate, so the alert data fetch starts before the base setup
        // runs.
        viewModel.fetchAlertDialogData(chatEntryPoint)
        super.onCreate(bundle)
        // A null result from contentIfNotHandled skips the event, so each event is acted on at
        // most once.
        viewModel.viewEvent.observe(this, Observer { event ->
            event.contentIfNotHandled?.let { it ->
                when (it) {
                    is VirtualUrgentCareEvent.PermissionGranted -> {
                        grantPermissionRequest()
                    }

                    is VirtualUrgentCareEvent.PermissionDenied -> {
                        denyPermissionRequest()
                    }

                    is VirtualUrgentCareEvent.WarnMemberWithAlert -> showAlertDialog(
                        it.alertData,
                        it.requestCode,
                        it.moduleName,
                        it.shouldCurrentActivityFinish,
                        it.isEnterprisebookingEntitled,
                        it.isMyChartEnabled
                    )

                    is VirtualUrgentCareEvent.PerformRouteNativeNavigation -> redirectNativeFeatureFromCallback(
                        it.moduleName,
                        it.shouldCurrentActivityFinish,
                        it.relationShipID
                    )

                    is VirtualUrgentCareEvent.OnBackClicked -> {
                        // Web data is cleared before finishing, so nothing from this session is
                        // left in the WebView.
                        clearWebViewData(webView)
                        finish()
                    }
                }.exhaustive
            }
        })
    }

    private fun denyPermissionRequest() {
        // The field is cleared before deny(), so a request is answered at most once even if both
        // events arrive.
        pendingPermissionRequest?.apply {
            pendingPermissionRequest = null
            deny()
        }
    }

    private fun grantPermissionRequest() {
        pendingPermissionRequest?.apply {
            pendingPermissionRequest = null
            // Grants every resource the page asked for, not only camera and microphone.
            grant(resources)
        }
    }

    override fun setWebViewProperties() {
        super.setWebViewProperties()
        val statusChromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onJsBeforeUnload(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Confirms the page's leave prompt automatically. Returning true tells the WebView
                // the prompt was handled, so no dialog appears.
                result?.confirm()
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // Stored first, so the grant and deny helpers can answer it now or after the
                // runtime prompt.
                pendingPermissionRequest = request
                // Both camera and audio must already be granted. If either is missing, the runtime
                // prompt path is taken.
                if (PermissionUtils.isPermissionGranted(
                        this@VirtualUrgentCareWebViewActivity,
                        Manifest.permission.CAMERA
                    ) &&
                    PermissionUtils.isPermissionGranted(
                        this@VirtualUrgentCareWebViewActivity,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    grantPermissionRequest()
                } else {
                    requestCameraAndMicPermissions()
                }
            }
        }
        // Assigned after the super call, so this client replaces any chrome client the WebView
        // had.
        webView.webChromeClient = statusChromeClient
    }

    private fun navigateToDestination() {
        navigator.performNavigation(
            this,
            NavigationDestination.BalanceDestination.LaunchHowCanWeHelpYou
        )
        // The activity closes right after starting the help destination.
        finish()
    }

    private fun scheduleAppointmentAndFinish() {
        viewModel.scheduleAppointmentDeepLink()
        finish()
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.apply {
            // Falls back to an empty title when the extra is missing.
            title = intent.getStringExtra("screen.title") ?: ""
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue)
            setHomeActionContentDescription(getString(org.kp.m.commons.R.string.close))
        }
    }

    override fun redirectToNativeFeature(
        moduleName: String,
        shouldCurrentActivityFinish: Boolean,
        relationShipID: String
    ) {
        appFlow.recordFlow(
            "virtualurgentcare",
            "virtualurgentcare",
            "AppFlow - VirtualUrgentCareWebViewActivity - Interception - " + moduleName
        )
        // In the dashboard flow, the relationship id from the intent replaces the one the caller
        // passed.
        super.redirectToNativeFeature(
            moduleName,
            shouldCurrentActivityFinish,
            if (flowFromViewAllCareOptionDashboard) relationshipId else relationShipID
        )
    }

    private fun redirectNativeFeatureFromCallback(
        moduleName: String,
        shouldCurrentActivityFinish: Boolean,
        relationShipID: String
    ) {
        // Goes through the override, so the flow record and the relationship id substitution also
        // apply to view-model events.
        redirectToNativeFeature(moduleName, shouldCurrentActivityFinish, relationShipID)
    }

    override fun getDisplayTheme(): Int {
        return org.kp.mobile.core.R.style.RefreshToolbarTheme
    }

    override fun handleShouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        // Returning true stops the WebView from loading while offline; the error dialog is shown
        // instead.
        if (!isNetworkAvailable) {
            displayErrorDialog(HttpError.getHtpErrorWithNoConnection())
            return true
        }

        if (url != null && url.startsWith("http://")) {
            val secureUrl = url.replaceFirst("http://", "https://")
            if (webView != null) {
                Dynatrace.instrumentWebView(webView)
                webView.loadUrl(secureUrl)
            }
            // The original URL is consumed even when webView is null, so plain http is never
            // loaded.
            return true
        }
        return super.handleShouldOverrideUrlLoading(webView, url)
    }

    public override fun routeToNativeOnUrl(url: String?, excludeParams: HashMap<String, String>?) {
        // Any URL routed here just closes the screen; both arguments are ignored.
        finish()
    }

    override fun handleShouldRouteToNativeWithWarning(
        moduleName: String?,
        shouldCurrentActivityFinish: Boolean
    ): Boolean {
        // Passes 1102 as the request code and an empty module name when none is given. The view
        // model's answer is returned unchanged.
        return viewModel.shouldRedirectToAlertDialog(
            1102,
            moduleName ?: "",
            shouldCurrentActivityFinish,
            flowFromViewAllCareOptionDashboard
        )
    }

    private fun setRelationshipCookie() {
        // The relationship cookie is set only in the dashboard flow.
        if (!flowFromViewAllCareOptionDashboard) return
        cookieManager.setAcceptCookie(true)
        // Example: with proxy id "subscriber", the cookie is
        // "WPP_PROXY_RELATIONSHIP_ID=subscriber;path=/;secure;domain=.memberportal.example", set
        // for loadUrl.
        val cookieData = String.format(
            "%s=%s;path=/;secure;domain=.memberportal.example",
            "WPP_PROXY_RELATIONSHIP_ID",
            proxyRelationshipId
        )
        cookieManager.setCookie(loadUrl, cookieData)
    }

    override fun handlePageFinishedLoading(webView: WebView?, url: String) {
        super.handlePageFinishedLoading(webView, url)
        if (!isKeepAliveCallDeprecated()) {
            // The view model decides whether this page finish is the one to act on; otherwise
            // nothing more happens.
            if (!viewModel.shouldHandlePageFinishedLoading(url)) return
            // The cookie is set before syncCookies and before the target URL loads, so the target
            // request can carry it.
            setRelationshipCookie()
            syncCookies()
            loadUrl(loadUrl)
        }
    }

    private fun showAlertDialog(
        alertData: GetCareNowAlert?,
        requestCode: Int,
        moduleName: String,
        shouldCurrentActivityFinish: Boolean,
        isEnterpriseBookingEntitled: Boolean,
        isMyChartEnabled: Boolean
    ) {
        // Each dialog text falls back to a string resource when alertData or that field is null.
        val title = alertData?.title ?: getString(R.string.vuc_alert_dialog_title)
        val message = alertData?.description ?: getString(R.string.vuc_alert_dialog_description)
        val yesText = alertData?.primaryCTA ?: getString(org.kp.m.commons.R.string.yes)
        val noText = alertData?.secondaryCTA ?: getString(org.kp.m.commons.R.string.no)
        val dialogUtils = DialogUtils.createAlertDialog(
            this,
            title,
            message,
            yesText,
            noText,
            null,
            // One listener for both buttons: only the positive one continues the navigation.
            DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The positive button checks in a fixed order: enterprise booking entitlement
                    // first, then MyChart, and otherwise the view model handles navigation with
                    // the request code.
                    if (isEnterpriseBookingEntitled) {
                        navigateToDestination()
                    } else if (isMyChartEnabled) {
                        scheduleAppointmentAndFinish()
                    } else
                        viewModel.handleScreenNavigationWithRequestCode(
                            requestCode,
                            moduleName,
                            shouldCurrentActivityFinish,
                            flowFromViewAllCareOptionDashboard,
                            relationshipId
                        )
                } else {
                    dialog.dismiss()
                }
            },
            null
        )
        // A tap outside the dialog does not dismiss it, so the member must pick a button.
        dialogUtils.setCanceledOnTouchOutside(false)

        // Button colors are applied after show(), once the buttons have been created.
        dialogUtils.show()
        dialogUtils.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(
                this,
                org.kp.mobile.core.R.color.blue_mild_kp
            )
        )
        dialogUtils.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
            ContextCompat.getColor(
                this,
                org.kp.mobile.core.R.color.blue_mild_kp
            )
        )
    }

    override fun hasFeatureEntitled(featureName: String?, url: String): Boolean {
        // The url argument is unused. Entitlement depends only on the feature name and the
        // intent's relationship id.
        return viewModel.isMemberServiceChatIsEntitled(featureName, relationshipId)
    }

    override fun isKillSwitchEnabledForFeature(featureName: String?, url: String): Boolean {
        return viewModel.isMemberServiceChatEnabled(featureName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The close button asks the view model first, using request code 1101. Default
            // handling runs only when that call returns false.
            return viewModel.shouldRedirectToAlertDialog(1101) ||
                super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The WebView is destroyed and nulled before super.onDestroy, and nothing here touches it
        // afterwards.
        if (webView != null) {
            webView.removeAllViews()
            webView.destroy()
            webView = null
        }
        appFlow.recordFlow(
            "virtualurgentcare",
            "virtualurgentcare",
            "AppFlow - VirtualUrgentCareWebViewActivity - onDestroy Called"
        )
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // For the back key, a toast is shown and super.onKeyDown is skipped, so the default back
        // handling does not start from here.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(
                this@VirtualUrgentCareWebViewActivity,
                getString(org.kp.m.commons.R.string.kp_flagship_intro_welcome_toast_message),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun requestCameraAndMicPermissions() {
        // If a rationale should be shown for either permission, the web request is denied at once
        // and no prompt appears.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
        ) {
            denyPermissionRequest()
        } else {
            // Uses request code 777. The result returns through onRequestPermissionsResult below,
            // which hands it to the view model.
            PermissionUtils.request(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ),
                777
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The view model gets the request code and grant results, and its events then answer the
        // pending web request.
        viewModel.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Builds the launch intent using the same extra keys the getters above read.
     */
    companion object NavigationFactory :
        NavigationLauncher<NavigationDestination.WebViewCommand.LaunchVirtualUrgentCareWebView> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.WebViewCommand.LaunchVirtualUrgentCareWebView,
            requestCode: Int?
        ) {
            val intent = Intent(context, VirtualUrgentCareWebViewActivity::class.java)

            intent.putExtra("screen.title", key.title)
            intent.putExtra("screen.url", key.url)
            // Defaults to GCNCareOptions here, so NotDefined appears only when the activity is
            // started without this launcher.
            intent.putExtra(
                "chat.entrypoint",
                key.entryPoint ?: ChatWithKPEntryTypes.GCNCareOptions
            )
            // The relationship extra is added only when relId is non-null; otherwise
            // relationshipId reads as an empty string.
            key.relId?.let { relId ->
                intent.putExtra("kp.intent.generic.mmr.item.relationship", relId)
            }
            key.isFlowFromViewAllCareOptionDashboard.let {
                intent.putExtra("isFlowFromViewAllCareOptionDashboard", it)
            }
            // requestCode may be null and is handed to startForResultIfPossible as is.
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
