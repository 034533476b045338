/*
 * Hosts a web portal workflow inside a WebView and drives it from native code through injected
 * JavaScript and a bridge object registered as "Android". A launch goes through
 * launchLoginRequest: it waits for WebSessionManager, stores the request in pendingArgs, and then
 * either asks for a direct redirect URL for the existing session or falls back to fetchLoginToken.
 * Both paths end in navigateTo, which records baseUrl and the allowed hosts and then runs
 * prepareWebView and setUpWebView to install the bridge. Back and close presses run a chain of
 * check scripts whose answers come back through the bridge's element listener: mobile back
 * handler, then history, previous step, cancel workflow and finally logout. The flags
 * webPageLoaded, backHandled, onLogoutPage and finishOnClose are shared across these paths, and
 * finishOnClose also decides whether onDestroy clears the site's cookies or keeps the session.
 */
package epic.mychart.android.library.customactivities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dynatrace.android.agent.Dynatrace;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.mychartweb.DirectUrlArgs;
import com.brivitra.patientengagement.core.mychartweb.FileDownloadArgs;
import com.brivitra.patientengagement.core.mychartweb.GooglePayCheckListener;
import com.brivitra.patientengagement.core.mychartweb.MyChartRedirectInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebRequests;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.SystemUtils;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.UrlHelper;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.webapp.GetLoginTokenResponse;
import epic.mychart.android.library.webapp.WebSessionHelper;
import epic.mychart.android.library.webapp.Parameter;
import epic.mychart.android.library.webapp.WebLoginHelper;
import epic.mychart.android.library.webapp.WebViewBridge;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Activity for displaying the WebView including calls to the javascript bridge.
 */
public class JavaScriptWebViewActivity extends TitledWebViewActivity implements WebViewBridge.TitleListener {

    /**
     * Evaluates to 1 when any visible previous-step button is not styled display:none, and to 0
     * otherwise or on any script error. checkPreviousStep passes this value to
     * Android.findElement, and the element listener then decides between clicking and moving on to
     * the cancel check.
     */
    protected final String previousStepCheckScript = "(function(){try{var n=0;$('.button.previousstep').filter(':visible').each(function(){if($(this).css('display')!=='none'){n=1;return;}});return n;}catch(err){return 0;}})()";
    /**
     * Clicks only the first qualifying previous-step button, because returning false stops
     * jQuery's each loop. If the script throws, the bridge's closeWindow is called instead.
     */
    protected final String previousStepClickScript = "try{$('.button.previousstep').filter(':visible').each(function(){if($(this).css('display')==='none'){return;}$(this).click();return false;});}catch(err){Android.closeWindow();}";

    /**
     * Counts elements that carry both the "button" and "cancelworkflow" classes;
     * checkCancelWorkflow hands the count to Android.findElement.
     */
    protected final String cancelWorkflowCheckScript = "document.getElementsByClassName('button cancelworkflow').length";

    /**
     * Indexing [0] throws when no such button exists, so the catch branch asks the bridge to close
     * the window.
     */
    protected final String cancelWorkflowClickScript = "try{document.getElementsByClassName('button cancelworkflow')[0].click();}catch(err){Android.closeWindow();}";

    /**
     * Count of continue-later buttons, used by checkContinueLater and by updateBackEnabled to
     * decide whether back is offered.
     */
    protected final String continueLaterCheckScript = "document.getElementsByClassName('button continuelater').length";

    /**
     * Clicks the first continue-later button; with none present the [0] lookup throws and the
     * bridge closes the window.
     */
    protected final String continueLaterClickScript = "try{document.getElementsByClassName('button continuelater')[0].click();}catch(err){Android.closeWindow();}";

    /**
     * Count of elements with class "Popup"; checkPopup reports it through Android.findElement.
     */
    protected final String popupCheckScript = "document.getElementsByClassName('Popup').length";

    /**
     * Unlike the other click scripts, this clicks every visible lightbox overlay rather than only
     * the first one.
     */
    protected final String lightboxCloseScript = "try{$(\".lightbox_overlay:visible\").each(function(index){$(this).click();});}catch(err){Android.closeWindow();}";

    /**
     * Runs the page's makeLink with the logout path as a statement. logout2 places it in front of
     * the getUriPath call that reuses logoutCallScript.
     */
    protected final String logoutScript = "try{makeLink('Home/Logout?skipCommunityLogout=1');}catch(err){Android.closeWindow();}";

    /**
     * Bare expression form of the logout call, so logout2 can pass the value makeLink returns
     * straight to Android.getUriPath.
     */
    protected final String logoutCallScript = "makeLink('Home/Logout?skipCommunityLogout=1')";
    /**
     * Fires the page's custom jQuery "mobile_back" event on window. triggerMobileBack runs it only
     * after mobileBackCheckScript has confirmed that a handler is bound.
     */
    protected final String mobileBackTriggerScript = "$afe.jq(window).trigger(\"mobile_back\");";
    /**
     * Looks in jQuery's internal event data for a bound mobile_back handler. It returns the string
     * "true" when one is found and undefined otherwise.
     */
    protected final String mobileBackCheckScript = "(function(){if($._data(window, \"events\") && $._data(window, \"events\")['mobile_back']) {return \"true\"}})();";
    /**
     * Returns true only when the page exposes EpicPx.MobileIntegration.onMobileBack, and false
     * otherwise.
     */
    protected final String mobileBackAvailableScript = "(function(){if(window.EpicPx && window.EpicPx.MobileIntegration && window.EpicPx.MobileIntegration.onMobileBack) { return true } return false})();";
    protected final String mobileBackInvokeScript = "window.EpicPx.MobileIntegration.onMobileBack()";

    /**
     * Appends a wallet entry marked supported to the page's MobileSupportedDigitalWallets list,
     * but only when that list exists. The top-level return in the catch block is legal only
     * because enableDigitalWallet wraps the script in a function.
     */
    private final String enableWalletScript = "try {if ($$WP && $$WP.Payments && $$WP.Payments.MobileSupportedDigitalWallets != null) {$$WP.Payments.MobileSupportedDigitalWallets.push({digitalWallet: 2, isSupported: true});}} catch(err) { return String(err); }";
    /**
     * Same as the enable script except the appended entry has isSupported set to false; run by
     * disableDigitalWallet.
     */
    private final String disableWalletScript = "try {if ($$WP && $$WP.Payments && $$WP.Payments.MobileSupportedDigitalWallets != null) {$$WP.Payments.MobileSupportedDigitalWallets.push({digitalWallet: 2, isSupported: false});}} catch(err) { return String(err); }";

    /**
     * Header views for an external organization; updateOrgInfoView looks them up again on every
     * call before using them.
     */
    private ImageView orgIconImage;
    private TextView orgNameText;
    private LinearLayout orgInfoLayout;

    /**
     * Records the full URL of the last load that carried moworkflow=start; set in
     * handleWorkflowParam.
     */
    protected String workflowStartUrl;
    /**
     * Created in setUpWebView. checkPopup, checkCancelWorkflow, checkContinueLater,
     * checkPreviousStep and updateBackEnabled dereference it without a null check, so setUpWebView
     * must run before any of them.
     */
    protected WebViewBridge jsBridge;

    /**
     * Found in onFirstLoad and shown or hidden by onWebProgress once a load has taken longer than
     * one second.
     */
    protected View loadingContainer;

    /**
     * Set in setUpWebView; onOffsetChanged checks it for null because app bar offsets can arrive
     * before setup.
     */
    protected RelativeLayout webViewContainer;

    /**
     * Becomes true on the first finished page that is not a logout page. Until then back and close
     * simply finish the activity, and onWorkflowComplete sets it back to false.
     */
    protected boolean webPageLoaded = false;
    /**
     * Set before a back or close action starts, and cleared again when a navigable page finishes
     * loading.
     */
    protected boolean stepBackRequested = false;
    /**
     * Set from isLogoutUrl during handleUrlLoad. While true, onPageStart arms no timeout, and the
     * next finished page or unhandled URL load finishes the activity.
     */
    protected boolean onLogoutPage = false;
    /**
     * Tracks whether a continue-later button is on the page when buttonType is 2. It is returned
     * by isOptionsMenuEnabled, and invalidateMenu runs only when it changes.
     */
    protected boolean backEnabled = true;
    /**
     * True from the moment the download prompt opens until it is dismissed; onLoadError ignores
     * errors during that time.
     */
    protected boolean downloadInProgress = false;
    /**
     * Guards against overlapping back and close actions. shouldBlockBack and closeActivity proceed
     * only when getAndSet(true) finds it false, and evaluateScript or goBackOrExit set it back to
     * false.
     */
    protected final AtomicBoolean backHandled = new AtomicBoolean(false);

    /**
     * Per-load 20 second timeout started in onPageStart and cancelled in onPageLoaded and
     * onDestroy.
     */
    private Timer loadTimeoutTimer = null;

    /**
     * When set, closing the webview finishes without a web logout and the session is kept when the activity is destroyed.
     */
    private boolean finishOnClose = false;

    /**
     * information about the organization currently being accessed by the user via the WebView
     */
    protected OrganizationInfo organizationInfo = new OrganizationInfo();

    // origin (scheme and host) of the loaded site, used to clear its cookies
    private String originUrl;

    /**
     * stores the arguments for a launch request while we wait for a login token
     */
    public class LaunchArgs {
        private String url;
        private List<Parameter> parameters;
        /**
         * Receives the "logouts" argument of launchLoginRequest and is passed on as the
         * use-session flag of the login token task.
         */
        private boolean useSession;
        /**
         * User index the launch is for; canReuseSession compares it with the index of the current
         * web session.
         */
        private int organizationIndex;
        private boolean externalOrg;
        private String organizationId;

        // Constructor
        public LaunchArgs(String url, List<Parameter> parameters, boolean useSession, int organizationIndex,
                          boolean isExternalOrg, String organizationId) {
            this.url = url;
            this.parameters = parameters;
            this.useSession = useSession;
            this.organizationIndex = organizationIndex;
            this.externalOrg = isExternalOrg;
            this.organizationId = organizationId;
        }

        // Getters
        public boolean isUseSession() {
            return useSession;
        }

        public String getUrl() {
            return url;
        }

        public String getOrganizationId() { return organizationId; }

        public List<Parameter> getParameters() {
            return parameters;
        }

        public int getOrganizationIndex() {
            return organizationIndex;
        }

        public boolean isExternalOrg() {
            return externalOrg;
        }
    }

    /**
     * Set only inside the session-ready callback of launchLoginRequest and consumed by
     * fetchLoginToken. While it is null, fetchLoginToken shows an error and finishes;
     * canReuseSession falls back to getOrganizationIndex.
     */
    private LaunchArgs pendingArgs;

    /**
     * Callback handed to WebSessionManager by prepareWebView; it ignores the success flag and
     * always continues with setUpWebView.
     */
    private WebSessionManager.SessionCompleteCallback sessionListener;

    /**
     * Callback handed to WebSessionManager by launchLoginRequest; it carries the launch arguments
     * through to the direct URL or token path.
     */
    private WebSessionManager.SessionCompleteCallback jumpTokenListener;

    // set when a login token should be fetched on the next login redirect
    private boolean awaitingLoginToken;

    /**
     * Posts the title change to the UI thread, so the title is set there whichever thread the
     * bridge calls from.
     */
    @Override
    public void onTitleChanged(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitle(title);
            }
        });
    }

    /**
     * Starts the login token request for pendingArgs. On success it parses the XML response,
     * updates the organization header and print permission, and then calls navigateTo with the
     * returned login URL, hosts and SSO post data. Without pending arguments it shows a server
     * error toast and finishes.
     */
    private void fetchLoginToken() {
        if (pendingArgs == null) {
            Toast.makeText(this, getResources().getString(R.string
                    .wp_generic_servererror), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Clearing the flag means a login redirect that arrives after this point is treated as
            // an error rather than starting a second token fetch.
            awaitingLoginToken = false;
            try {
                WebLoginHelper.startLoginTokenTask(null, pendingArgs.getUrl(), pendingArgs.getParameters(),
                        pendingArgs.isUseSession(), pendingArgs.getOrganizationIndex(),
                        new WebLoginHelper.LoginTokenCallback() {
                            @Override
                            public void onLoginTokenReceived(String loginToken, boolean fromCache) {
                                GetLoginTokenResponse response = XmlParser.parseResponse(loginToken,
                                        "GetMyChartLoginTokenResponse", GetLoginTokenResponse.class);

                                // Starts from the app-wide print setting. An external organization
                                // whose response does not allow mobile printing turns printing
                                // off, but a non-external one keeps the app-wide value.
                                boolean canPrint = canPrint();
                                if (response.getOrganizationInfo() != null) {
                                    organizationInfo = response.getOrganizationInfo();
                                    updateOrgInfoView();

                                    // prevent opening of print options for external orgs that aren't cleared for print
                                    if (organizationInfo != null && organizationInfo.isExternal()) {
                                        if (!response.isSupportMobilePrinting()) {
                                            canPrint = false;
                                        }
                                    }
                                }

                                setPrintEnabled(canPrint);

                                // A null organization in the response leaves the current
                                // organizationInfo in place, because navigateTo only replaces it
                                // when one is given.
                                navigateTo(response.getLoginUrl(), response.getAllowedHosts(), response.isSsoPost(),
                                        response.getUriEncodedSsoPostData(),
                                        response.getOrganizationInfo());
                            }

                            @Override
                            public void onLoginTokenFailed(ServiceError error) {
                                onServiceError(error, true);
                            }
                        }, pendingArgs.isExternalOrg(), pendingArgs.getOrganizationId());

                // Reached only when startLoginTokenTask did not throw. After an IOException,
                // pendingArgs stays set and the error is reported instead.
                pendingArgs = null;
            } catch (IOException exc) {
                ServiceError err = new ServiceError();
                err.setException(exc);
                onServiceError(err, true);
            }
        }
    }

    /**
     * Makes the WebView visible if needed, then sets its alpha to 1 when the argument is true and
     * to 0.5 when it is false; the loading view fades it while a slow load is in progress.
     */
    @SuppressLint("NewApi")
    public void setWebViewFaded(boolean opaque) {
        if (webView.getVisibility() != View.VISIBLE)
            webView.setVisibility(View.VISIBLE);

        webView.setAlpha(opaque ? 1f : .5f);
    }

    /**
     * Only records the result through setResultCode with no intent; it does not finish the
     * activity.
     */
    public void finishWithResult(boolean result) {
        setResultCode(result, null);
    }

    /**
     * Runs on the UI thread, as evaluateJavascript requires. When the page has a mobile_back
     * handler the event is fired; otherwise control passes to goBackOrExit.
     */
    private void triggerMobileBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(JavaScriptWebViewActivity.this.mobileBackCheckScript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // evaluateJavascript returns a JSON encoding, so the script's string
                        // "true" arrives as "\"true\"" and undefined arrives as "null". Anything
                        // other than the quoted form falls back to history or step navigation.
                        if (TextHelper.isEmpty(value) || !value.equals("\"true\"")) {
                            goBackOrExit();
                        } else {
                            evaluateScript("javascript:(function(){" + JavaScriptWebViewActivity.this.mobileBackTriggerScript + "})()");
                        }
                    }
                });
            }
        });
    }

    /**
     * Resetting webPageLoaded makes the next back or close press finish directly, until another
     * page finishes loading.
     */
    public void onWorkflowComplete(Uri uri) {
        webPageLoaded = false;
    }

    /**
     * Looks the header views up on every call. The header is shown only for an external
     * organization and is never hidden again here.
     */
    private void updateOrgInfoView() {
        orgInfoLayout = (LinearLayout) findViewById(R.id.webview_orgInfoView);
        orgIconImage = (ImageView) findViewById(R.id.webview_orgIconView);
        orgNameText = (TextView) findViewById(R.id.webview_orgNameView);

        if (organizationInfo.isExternal()) {
            orgInfoLayout.setVisibility(View.VISIBLE);
            CommunityUtil.loadOrganizationIcon(this, organizationInfo, orgIconImage);
            orgNameText.setText(organizationInfo.getOrganizationName());
        }
    }

    /**
     * clears the cookies for the authenticated MyChart site
     */
    private void clearCookies() {
        // originUrl is recorded on the first navigable page load, so it is still unset if no such
        // page has finished loading.
        UrlHelper.clearCookiesFor(originUrl, true);
    }


    /**
     * Returns true when any "status" query value equals ErrorDuringLogin, ignoring case. For
     * example, ?status=ok&status=errorduringlogin gives true, while a URL with no status parameter
     * gives false.
     */
    private boolean hasLoginError(Uri uri) {
        List<String> statuses = uri.getQueryParameters("status");

        if (statuses == null)
            return false;

        for (String status : statuses) {
            if (!StringUtils2.isNullOrWhiteSpace(status) && "ErrorDuringLogin".equalsIgnoreCase(status))
                return true;
        }

        return false;
    }


    /**
     * @param launchForOtherOrganization indicates that the launch is for a different organization
     * @return true if the webview can reuse the current session
     */
    private boolean canReuseSession(boolean launchForOtherOrganization) {
        // All four conditions must pass: the launch is not for another organization, direct URLs
        // are supported, a web session is already set up, and that session's patient index matches
        // the launch.
        if (launchForOtherOrganization) {
            return false;
        }

        if (!WebSessionHelper.isDirectUrlSupported()) {
            return false;
        }

        if (!WebSessionManager.hasSessionSetUp()) {
            return false;
        }

        // Compares against pendingArgs when present. launchLoginRequest sets pendingArgs just
        // before calling this, so the launch's own orgIdx is normally what gets compared.
        if (WebSessionHelper.getCurrentPatientIndex() != (pendingArgs != null ? pendingArgs.getOrganizationIndex() : getOrganizationIndex())) {
            return false;
        }

        return true;
    }


    /**
     * Prepares for the WebView launch
     */
    public final void prepareWebView() {

        // setUpWebView runs once session preparation completes, whether or not it succeeded.
        sessionListener = new WebSessionManager.SessionCompleteCallback() {
            @Override
            public void onComplete(boolean success) {
                setUpWebView();
            }
        };

        WebSessionManager.prepareForWebViewLaunch(sessionListener);
    }


    /**
     * Sets up the bridge and host checking
     */
    @SuppressLint("AddJavascriptInterface")
    public void setUpWebView() {
        // Calls the parent's onFirstLoad directly, because this class's own override calls
        // prepareWebView, which leads back here.
        super.onFirstLoad();
        updateOrgInfoView();

        webViewContainer = (RelativeLayout) findViewById(R.id.wp_web_view_container);

        if (allowedHosts == null) {
            Uri baseUri = Uri.parse(baseUrl);

            if (baseUri != null) {
                String baseHost = baseUri.getHost();

                if (!TextHelper.isEmpty(baseHost)) {
                    allowedHosts = new ArrayList<>();
                    allowedHosts.add(baseHost);
                }
            }
        }

        // Every call creates a fresh bridge and registers it under the name "Android". The
        // injected scripts call it through findElement, closeWindow and getUriPath.
        jsBridge = new WebViewBridge(this);

        if (isDownloadEnabled()) {
            webView.setDownloadListener(createDownloadListener());
            jsBridge.setDownloadEnabled(true);
        }

        // The bridge reports whether the device supports the digital wallet, and the matching
        // script then appends a supported or unsupported entry to the page's wallet list.
        jsBridge.setDigitalWalletHost(new GooglePayCheckListener() {
            @Override
            public void onGooglePayCheckComplete(boolean supported) {
                if (supported) {
                    enableDigitalWallet();
                } else {
                    disableDigitalWallet();
                }
            }
        });

        jsBridge.setTitleListener(this);
        webView.addJavascriptInterface(jsBridge, "Android");
    }

    /**
     * Reads the organization to launch for from the "queryparameters" extra
     */
    @Override
    public void readIntentExtras(Intent intent) {
        // The first parameter named h2g_org_id, compared without case, makes organizationInfo an
        // external organization with that id and an empty name. launchForOrganization then
        // launches as external with that id.
        super.readIntentExtras(intent);
        if (intent.hasExtra("queryparameters")) {
            List<Parameter> parameters = intent.getParcelableArrayListExtra("queryparameters");
            if (parameters != null && !parameters.isEmpty()) {
                for (Parameter parameter : parameters) {
                    if ("h2g_org_id".equalsIgnoreCase(parameter.getName())) {
                        organizationInfo = new OrganizationInfo(parameter.getValue(), "", true);
                        return;
                    }
                }
            }
        }
    }

    //region Logout Actions

    /**
     * logs out the current workflow session
     */
    public void logoutFromWorkflow() {
        // Delegates to logout2; the cancel-workflow check uses this as its last step.
        logout2();
    }


    /**
     * logs out of MyChart on the web, or just closes when the session is kept
     */
    public void logout2() {
        if(jsBridge != null) {
            jsBridge.setUriListener(new WebViewBridge.UriPathListener() {
                @Override
                public void onUriPathCleared() {
                    finish();
                }

                @Override
                public void onUriPathChanged(String path) {
                    Uri uri = Uri.parse(baseUrl);
                    evaluateScript(uri.getScheme() + "://" + uri.getHost() + path);
                }
            });
        }

        // Sessions kept for reuse, as marked by finishOnClose, close without a web logout so that
        // onDestroy can maintain them.
        if (finishOnClose) {
            finish();
        }
        else {
            // The page builds the logout path with makeLink, and getUriPath sends it back to the
            // listener set above.
            evaluateScript("javascript:(function(){" + logoutScript + "Android.getUriPath(" + logoutCallScript + ");})()");
        }
    }

    /**
     * Wrapped in a function so the script's catch-block return is valid; it is loaded as a
     * javascript: URL through evaluateScript.
     */
    public void enableDigitalWallet() {
        evaluateScript("javascript:(function(){" + enableWalletScript +"})()");
    }

    public void disableDigitalWallet() {
        evaluateScript("javascript:(function(){" + disableWalletScript +"})()");
    }

    /**
     * Whether or not downloads are enabled in this WebView
     */
    public boolean isDownloadEnabled() {
        // Subclasses can override this to return false, in which case setUpWebView installs no
        // download listener and leaves the bridge's download flag unset.
        return true;
    }


    /**
     * goes back in the WebView history if possible, otherwise checks for a previous step
     */
    public void goBackOrExit() {
        // A history step reopens the back guard at once. Without history, the check chain starts:
        // previous step, then cancel workflow, then logout.
        if (webView.canGoBack()) {
            webView.goBack();
            backHandled.set(false);
        }
        else {
            checkPreviousStep();
        }
    }

    /**
     * Sets up the download listener for the primary WebView instance
     */
    public DownloadListener createDownloadListener() {
        // Prompts only for downloads from the same host as baseUrl, comparing without case. Null
        // or unparsable URLs, customer service mode and other hosts return without any prompt.
        return new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, final String userAgent, final
                String contentDisposition, final String mimetype, final long contentLength) {
                if (url == null) {
                    return;
                }

                Uri u = Uri.parse(url);
                if (u == null) {
                    return;
                }

                // no download prompt in customer service mode
                if (DeepLinkFeatureIdentifier.CUSTOMER_SERVICE.getFeatureString()
                        .equalsIgnoreCase(u.getQueryParameter("mode"))) {
                    return;
                }

                String host = u.getHost();
                if (!TextHelper.isEmpty(host) && host.equalsIgnoreCase(Uri.parse(baseUrl).getHost())) {
                    downloadInProgress = true;

                    AlertDialog.Builder builder = new AlertDialog.Builder(JavaScriptWebViewActivity.this);

                    final FileDownloadArgs fileArgs = new FileDownloadArgs(u, userAgent, contentDisposition,
                            mimetype, contentLength);

                    // The session context is captured when the prompt opens, and the download
                    // request is built from it when the user confirms.
                    final OrganizationContext orgContext = SessionManager.get().getContext();

                    builder.setMessage(
                            JavaScriptWebViewActivity.this.getString(R.string.wp_webview_download_prompt))
                            .setPositiveButton(JavaScriptWebViewActivity.this.getString(R.string.wp_generic_yes),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            DownloadManager.Request request = fileArgs.getDownloadRequest(JavaScriptWebViewActivity.this, orgContext);
                                            DownloadManager dm = (DownloadManager) JavaScriptWebViewActivity.this
                                                    .getSystemService(Context.DOWNLOAD_SERVICE);

                                            // The system DownloadManager takes over the transfer;
                                            // the toast only confirms that it was queued.
                                            dm.enqueue(request);

                                            Toast.makeText(JavaScriptWebViewActivity.this, JavaScriptWebViewActivity.this
                                                    .getString(R.string.wp_webview_downloading_toast), Toast.LENGTH_SHORT).show();
                                        }
                                    }).setNegativeButton(JavaScriptWebViewActivity.this.getString(R.string.wp_generic_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dismissProgressDialog();
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The dismiss listener runs after either button, so downloadInProgress
                            // is reset whichever choice the user makes.
                            downloadInProgress = false;
                        }
                    });

                    builder.show();
                }
            }
        };
    }

    //endregion

    /**
     * The JavaScript that will be evaluated to cancel the current workflow
     */
    public String getCancelWorkflowClickScript() {
        return cancelWorkflowClickScript;
    }


    /**
     * The JavaScript that will be evaluated to check whether the current page supports the cancel workflow action
     *
     * @return the script returning the number of cancel workflow buttons
     */
    public String getCancelWorkflowCheckScript() {
        return cancelWorkflowCheckScript;
    }


    /**
     * @return user index for the patient context used to launch the web view
     */
    public int getOrganizationIndex() {
        // Default index for launches, and also the index used for web session preparation in
        // onCreate and session upkeep in onDestroy.
        return SessionUtil.getLocalUserIndex();
    }

    /**
     * @return true if the current web context supports mobile printing
     */
    public boolean canPrint() {
        // Printing is reported as unsupported when no application component is registered.
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent == null) {
            return false;
        }
        return appComponent.isPrintingSupported();
    }

    /**
     * The JavaScript that will be evaluated to determine if the current page supports the continue later action
     */
    public String getContinueLaterCheckScript() {
        return continueLaterCheckScript;
    }


    /**
     * Only for buttonType 2: asks the page whether a continue-later button exists and enables or
     * disables back to match. The menu is invalidated only on an actual change, and the check runs
     * after each navigable page loads.
     */
    public void updateBackEnabled() {
        if (buttonType == 2) {
            jsBridge.setElementListener(new WebViewBridge.ElementListener() {
                @Override
                public void onElementFound() {
                    if (!backEnabled) {
                        backEnabled = true;
                        invalidateMenu();
                    }
                }

                @Override
                public void onElementNotFound() {
                    if (backEnabled) {
                        backEnabled = false;
                        invalidateMenu();
                    }
                }
            });

            evaluateScript("javascript:(function(){Android.findElement(" + getContinueLaterCheckScript() + ");})()");
        }
    }

    /**
     * The first load of the webview, prepares the WebView launch
     */
    @Override
    public void onFirstLoad() {
        // Stores the loading view first, because onWebProgress can use it as soon as loads begin
        // after prepareWebView.
        loadingContainer = findViewById(R.id.Loading_Container);
        prepareWebView();
    }

    public void invalidateMenu()
    {
        invalidateOptionsMenu();
    }

    /**
     * Always returns true, so back is never passed to the system. Before any page has loaded it
     * finishes. Otherwise only the first press starts triggerMobileBack, and further presses are
     * ignored until evaluateScript or goBackOrExit reopens the guard.
     */
    @Override
    public boolean shouldBlockBack()
    {
        if(!webPageLoaded) {
            finish();
        } else if (!backHandled.getAndSet(true)) {
            stepBackRequested = true;
            triggerMobileBack();
        }
        return true;
    }

    /**
     * When a popup is present, the visible lightbox overlays are clicked to close it; otherwise
     * the previous-step chain starts.
     */
    public void checkPopup() {
        jsBridge.setElementListener(new WebViewBridge.ElementListener() {
            @Override
            public void onElementFound() {
                evaluateScript("javascript:(function(){" + lightboxCloseScript + "})()");
            }

            @Override
            public void onElementNotFound() {
                checkPreviousStep();
            }
        });

        evaluateScript("javascript:(function(){Android.findElement(" + popupCheckScript + ");})()");
    }

    /**
     * Clicks cancel when that button exists. Otherwise it logs out, posted to the UI thread
     * because logout can finish the activity.
     */
    public void checkCancelWorkflow() {
        jsBridge.setElementListener(new WebViewBridge.ElementListener() {
            @Override
            public void onElementFound() {
                evaluateScript("javascript:(function(){" + getCancelWorkflowClickScript() + "})()");
            }

            @Override
            public void onElementNotFound() {
                JavaScriptWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logoutFromWorkflow();
                    }
                });
            }
        });

        evaluateScript("javascript:(function(){Android.findElement(" + getCancelWorkflowCheckScript() + ");})()");
    }


    /**
     * Close path used by closeActivity: it clicks continue later when present and otherwise logs
     * out through logout2 on the UI thread.
     */
    public void checkContinueLater() {
        jsBridge.setElementListener(new WebViewBridge.ElementListener() {
            @Override
            public void onElementFound() {
                evaluateScript("javascript:(function(){" + continueLaterClickScript + "})()");
            }

            @Override
            public void onElementNotFound() {
                JavaScriptWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logout2();
                    }
                });
            }
        });

        evaluateScript("javascript:(function(){Android.findElement(" + continueLaterCheckScript + ");})()");
    }

    /**
     * First step of the check chain when no history is left: it clicks previous step when present
     * and otherwise moves on to the cancel-workflow check.
     */
    public void checkPreviousStep() {
        jsBridge.setElementListener(new WebViewBridge.ElementListener() {
            @Override
            public void onElementFound() {
                evaluateScript("javascript:(function(){" + previousStepClickScript + "})()");
            }

            @Override
            public void onElementNotFound() {
                checkCancelWorkflow();
            }
        });

        evaluateScript("javascript:(function(){Android.findElement(" + previousStepCheckScript + ");})()");
    }

    /**
     * Reached for moworkflow=completeandclose and ends the session in the same way as a close.
     */
    public void onWorkflowCompleteAndClose(Uri uri) {
        logout2();
    }

    /**
     * Adds the host to the list of allowed hosts
     *
     * @param host The host to allow
     * @return If the host was successfully added
     */
    public boolean addAllowedHost(String host) {
        // Stores hosts lower-cased in the US locale without removing duplicates; for example,
        // "Example.ORG" is added as "example.org". Null or blank hosts are rejected with false.
        if (StringUtils2.isNullOrWhiteSpace(host)) {
            return false;
        }

        if (allowedHosts == null) {
            allowedHosts = new ArrayList<>();
        }

        allowedHosts.add(host.toLowerCase(Locale.US));
        return true;
    }

    /**
     * launches a new web view for details about a provider listed at the url
     *
     * @param url provider bio url
     * @return true if the url is a provider bio url that has been launched, false if not
     */
    public boolean launchProviderBio(String url) {
        // Only http or https URLs with providerbio=true qualify. Unless shouldOpenExternally
        // claims the URL, they open in a new component activity that reuses this view's allowed
        // hosts and base host.
        Uri uri = Uri.parse(url);

        if (uri != null) {
            String scheme = uri.getScheme();

            if (scheme != null && (scheme.equals("http") || scheme.equals("https"))) {
                boolean isProviderBio = "true".equals(uri.getQueryParameter("providerbio"));
                if (isProviderBio) {
                    // load this url up in a new web view
                    url = UrlHelper.replaceQueryParameter(uri, "providerbio", "true").toString();

                    if (shouldOpenExternally(url)) {
                        return false;
                    }
                    MyChartWebViewFragment webViewFragment = MyChartWebViewFragment.newInstance(
                            new DirectUrlArgs(url, allowedHosts, WebUtil.getHostFromUrl(baseUrl), null));
                    startActivity(ComponentActivity.createIntent(getBaseContext(), webViewFragment));

                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_web_view_with_loader;
    }

    /**
     * Records workflow status from the "moworkflow" query parameter
     *
     * @param urlString The url being loaded
     */
    public void handleWorkflowParam(String urlString) {
        // Case-insensitive moworkflow values: "start" records the URL, "complete" resets
        // webPageLoaded, and "completeandclose" logs out. Other values and URLs without the
        // parameter are ignored.
        Uri uri = Uri.parse(urlString);

        if (uri.getQueryParameterNames().contains("moworkflow")) {
            String moworkflowString = uri.getQueryParameter("moworkflow");
            if (moworkflowString.equalsIgnoreCase("complete")) {
                onWorkflowComplete(uri);
            } else if (moworkflowString.equalsIgnoreCase("completeandclose")) {
                onWorkflowCompleteAndClose(uri);
            } else if (moworkflowString.equalsIgnoreCase("start")) {
                workflowStartUrl = uri.toString();
            }
        }
    }


    /**
     * For an http or https login redirect, a direct URL attempt marked by awaitingLoginToken falls
     * back to a token fetch; otherwise a server error is shown and the activity finishes.
     * Returning true tells handleUrlLoad that the URL was dealt with here.
     */
    public boolean handleLoginRedirect(String urlString) {
        Uri uri = Uri.parse(urlString);

        if (uri != null) {
            String scheme = uri.getScheme();

            if (scheme != null && (scheme.equals("http") || scheme.equals("https"))) {
                if (isLoginRedirect(uri)) {
                    if (awaitingLoginToken) {
                        awaitingLoginToken = false;
                        fetchLoginToken();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string
                                .wp_generic_servererror), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    return true;
                }
            }
        }

        return false;
    }



    /**
     * Detects if we've been redirected to a login or 'default' page of the base host, or to a login error.
     * @return true if it's a redirect indicating that a new session should be generated
     */
    private boolean isLoginRedirect(Uri uri)
    {
        // Login and default pages count only on the base URL's host, compared without case, while
        // a login error status counts on any host.
        if (baseUrl != null) {
            Uri baseUri = Uri.parse(baseUrl);

            if (baseUri != null) {
                String baseHost = baseUri.getHost();
                String currentHost = uri.getHost();

                if (baseHost.equalsIgnoreCase(currentHost)) {

                    if (isLoginPage(uri)) {
                        return true;
                    }

                    if (isDefaultPage(uri)) {
                        return true;
                    }
                }
            }
        }

        if (hasLoginError(uri)) {
            return true;
        }

        return false;
    }

    /**
     * True for a last path segment of "login", ignoring case, with no logout action and a blank
     * token. For example, .../Login gives true, .../Login?token=abc gives false, and
     * .../Login?action=logout gives false.
     */
    private boolean isLoginPage(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();

        if (TextHelper.isEmpty(lastPathSegment)) {
            return false;
        }

        String token = uri.getQueryParameter("token");
        String action = uri.getQueryParameter("action");

        return (lastPathSegment.equalsIgnoreCase("login") && !"logout".equalsIgnoreCase(action) && StringUtils2.isNullOrWhiteSpace(token));
    }

    /**
     * The same test as isLoginPage, applied to a last segment of default.asp.
     */
    private boolean isDefaultPage(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();

        if (TextHelper.isEmpty(lastPathSegment)) {
            return false;
        }

        String token = uri.getQueryParameter("token");
        String action = uri.getQueryParameter("action");

        return (lastPathSegment.equalsIgnoreCase("default.asp") && !"logout".equalsIgnoreCase(action) && StringUtils2.isNullOrWhiteSpace(token));
    }

    @Override
    public void onPageStart(final WebView view, String url, Bitmap favicon) {
        // Each page start replaces the previous timeout with a fresh one, which calls the parent's
        // showServerError after 20 seconds unless onPageLoaded cancels it first. No timeout is
        // armed on a logout page.
        if (!onLogoutPage) {
            if (loadTimeoutTimer != null) {
                loadTimeoutTimer.cancel();
            }

            loadTimeoutTimer = new Timer();

            // shows the server error if the page hasn't finished loading in time
            loadTimeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the parent's error display rather than this class's override,
                            // which would also run a logout.
                            JavaScriptWebViewActivity.super.showServerError();
                        }
                    });
                }
            }, 20000);
        }
    }

    /**
     * Pending one-second timer for showing the loader; null means none is scheduled.
     */
    private Timer progressTimer = null;

    @Override
    public void onWebProgress(WebView view, int progress) {
        // At 100 percent, a pending loader is cancelled, a shown loader is hidden and the WebView
        // restored to full opacity. Below 100, only the first update disables clicks and schedules
        // the loader. For example, progress 10 at 0 s and 100 at 0.6 s means the loader never
        // appears.
        if (progress == 100) {
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }

            if (loadingContainer.getVisibility() == View.VISIBLE) {
                loadingContainer.setVisibility(View.GONE);
                setWebViewFaded(true);
            }

            view.setClickable(true);
        } else {
            if (progressTimer == null)
            {
                // show the loading view if the load takes longer than the delay
                view.setClickable(false);
                progressTimer = new Timer();
                progressTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setWebViewFaded(false);
                                loadingContainer.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }, 1000);
            }
        }
    }

    /**
     * Overrides the default onPageFinished behaviour with javascript interaction specific ui effects
     **/
    @Override
    public void onPageLoaded(WebView view, String url) {
        // Stops the load timeout first. A blank URL shows the parent's error, and a logout page
        // hides the view and finishes. Any other page marks the session loaded, then either
        // refreshes back state or, for an error page, shows the error and logs out.
        if (loadTimeoutTimer != null) {
            loadTimeoutTimer.cancel();
        }

        if (StringUtils2.isNullOrWhiteSpace(url)) {
            super.showServerError();
        } else {
            if (onLogoutPage) {
                webView.setVisibility(View.GONE);
                finish();
            } else {
                if (!webPageLoaded) {

                    webPageLoaded = true;
                }

                didLoadOnce = true;

                if (isNavigablePage(url)) {
                    stepBackRequested = false;

                    updateBackEnabled();

                    if (TextHelper.isEmpty(originUrl)) {
                        Uri baseUri = Uri.parse(url);
                        originUrl = baseUri.getScheme() + "://" + baseUri.getHost();
                    }
                } else {
                    showServerError();
                }
            }
        }
    }

    @Override
    public void onCloseRequested() {
        // Unlike closeActivity, this goes straight to logout2 without checking for a
        // continue-later button.
        if (!webPageLoaded) {
            finish();
        } else {
            stepBackRequested = true;
            logout2();
        }
    }

    @Override
    public void closeActivity() {
        // Before any page has loaded it finishes. Otherwise the guarded close runs the
        // continue-later check, which falls back to logout.
        if(!webPageLoaded) {
            finish();
        }
        else {
            if (!backHandled.getAndSet(true)) {
                stepBackRequested = true;
                checkContinueLater();
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Page titles may contain HTML markup, so they are converted to plain text before being
        // shown.
        super.setTitle(TextHelper.fromHtmlToText(title.toString()));
    }

    @Override
    public boolean isOptionsMenuEnabled()
    {
        return backEnabled;
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    @Override
    public void showServerError() {
        // Shows a toast and then logs out, which either finishes at once when finishOnClose is set
        // or runs the web logout first.
        Toast.makeText(this, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        logout2();
    }

    @Override
    public void onLoadError(WebView view, int errorCode, String description, String failingUrl) {
        // Errors during the download prompt are dropped. A failed host lookup shows the network
        // error display, and any other error shows the server error and logs out.
        if (downloadInProgress) {
            // errors received while a download is in progress are ignored
            return;
        } else if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            showNetworkOrServerError(true, new ServiceError(), false);
        }
        else {
            showServerError();
        }
    }

    @Override
    public void onHttpErrorReceived(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        showServerError();
    }

    /**
     * Set the result for the activity to send back to the caller; the result code and the Intent will be sent as activity results
     *
     * @param result If MyChart was successfully logged into
     */
    public void setResultCode(boolean result, Intent intent) {
        // hasPendingDialog mirrors the result. True maps to RESULT_OK and false to
        // RESULT_CANCELED, and the intent is attached only when it is non-null.
        hasPendingDialog = result;

        // Set the result codes as appropriate
        int resultCode = RESULT_CANCELED;
        if (result) {
            resultCode = RESULT_OK;
        }
        if (intent == null) {
            setResult(resultCode);
        }
        else {
            setResult(resultCode, intent);
        }
    }


    /**
     * For launching the container WebView-based activity with the given URL.
     *
     * @param url     The URL to be launched
     * @param params  The parameters to include with the URL
     * @param logouts passed on to the login token request
     */
    public void launch2(String url, List<Parameter> params, boolean logouts) {
        // Launches for the local user index.
        launchForOrganization(url, params, logouts, getOrganizationIndex());
    }

    /**
     * For launching the container WebView-based activity with the given URL.
     *
     * @param url
     * @param params
     * @param logouts
     */
    public void launchForOrganization(String url, List<Parameter> params, boolean logouts, int index) {
        // An organization id, for example one set from h2g_org_id in the intent extras, makes the
        // launch external for that id; without one it launches for the local organization with an
        // empty id.
        if (organizationInfo == null || TextHelper.isEmpty(organizationInfo.getOrganizationID())) {
            launchLoginRequest(url, params, logouts, index, false, "");
        }
        else {
            launchLoginRequest(url, params,logouts, index, true, organizationInfo.getOrganizationID());
        }
    }

    public void launchWithSso(String url, List<Parameter> params, boolean logouts, boolean isExternal, String organizationId) {
        // Launches for the local user index with the caller's external flag and organization id.
        launchLoginRequest(url, params,logouts, getOrganizationIndex(), isExternal, organizationId);
    }

    public void launchLoginRequest(final String url, final List<Parameter> params, final boolean logouts, final int orgIdx, final boolean isExternal, final String organizationId) {
        // Clears any stale arguments right away; the new ones are stored only once
        // WebSessionManager reports the session as ready.
        pendingArgs = null;

        jumpTokenListener = new WebSessionManager.SessionCompleteCallback() {

            @Override
            public void onComplete(boolean success) {
                pendingArgs = new LaunchArgs(url, params, logouts, orgIdx, isExternal, organizationId);

                // Sessions are kept, and closing skips the web logout, only for launches that are
                // not external when direct URLs are supported.
                finishOnClose = !isExternal && WebSessionHelper.isDirectUrlSupported();

                // try to reuse the existing session via a direct URL before getting a login token
                if (canReuseSession(isExternal) && finishOnClose) {

                    // convert the parameters to the core library's parameter class
                    List<com.brivitra.patientengagement.core.mychartweb.Parameter> coreParams = null;
                    if(params != null) {
                        coreParams = new ArrayList<>();
                        for (Parameter param : params) {
                            coreParams.add(new com.brivitra.patientengagement.core.mychartweb.Parameter(param.getName(), param.getValue()));
                        }
                    }

                    // The first context covers server and user; the second adds the patient access
                    // for orgIdx, so the redirect URL is issued for that patient.
                    MyChartWebArgs directUrlArgs = new MyChartWebArgs(
                            SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser()),
                            SessionManager.get().getContext(SessionUtil.getServer(),
                                    SessionUtil.getUser(), SessionUtil.getPatientAccess(orgIdx)),
                            url,
                            coreParams);
                    final WebServiceRequest request = MyChartWebRequests.requestMyChartUrl(directUrlArgs);

                    if (request != null) {
                        request.setCompleteListener(new CompleteListener<MyChartRedirectInfo>() {
                            @Override
                            public void onWebServiceComplete(MyChartRedirectInfo result) {
                                onRedirectInfoReceived(result);
                            }

                            public void onRedirectInfoReceived(MyChartRedirectInfo redirectInfo) {
                                // Printing is only switched on here, never off.
                                if (canPrint()) { setPrintEnabled(true);}

                                if (StringUtils2.isNullOrWhiteSpace(redirectInfo.getRedirectURL())) {
                                    fetchLoginToken();
                                }
                                else {
                                    // A login redirect after this navigation is taken to mean the
                                    // direct URL failed, so handleLoginRedirect falls back to
                                    // fetchLoginToken.
                                    awaitingLoginToken = true;
                                    navigateTo(redirectInfo.getRedirectURL(), redirectInfo.getAllowedHosts(), false, "", null);
                                }
                            }
                        }).setErrorListener(new ErrorListener() {
                            @Override
                            public void onWebServiceError(WebServiceException exception) {
                                // A failed redirect request, or a null request built below, falls
                                // back to the login token path.
                                fetchLoginToken();
                            }
                        }).run();
                    }
                    else {
                        fetchLoginToken();
                    }
                }
                else {
                    fetchLoginToken();
                }
            }
        };

        WebSessionManager.prepareForWebViewLaunch(jumpTokenListener);
    }

    public void navigateTo(String url, List<String> allowedHosts, boolean usePostData, String postData, OrganizationInfo organizationInfo) {
        // The organization is replaced only when one is given. The given hosts and the URL's own
        // host are added to the allowed list, and post data is stored only when usePostData is
        // true. A valid URL then prepares the WebView again; an invalid one shows the server
        // error.
        if (organizationInfo != null) {
            this.organizationInfo = organizationInfo;
        }

        if (allowedHosts != null) {
            for (String host : allowedHosts) {
                addAllowedHost(host);
            }
        }

        this.baseUrl = url;

        // Add the URL we are launching from to the allowed URL list
        Uri uri = Uri.parse(url);
        addAllowedHost(uri.getHost());

        if (usePostData) {
            this.postData = postData;
        }

        WebUtil.setMobileOptimizedCookie(uri);

        if (URLUtil.isValidUrl(baseUrl)) {
            prepareWebView();
        } else {
            showServerError();
        }
    }

    @Override
    public boolean handleUrlLoad(WebView view, String url) {
        // Login redirects are checked first, then the parent's handling. An unhandled URL finishes
        // the activity if the previous one was a logout page; otherwise it records whether this
        // one is a logout page and processes workflow parameters.
        boolean urlHandled = handleLoginRedirect(url);

        if(!urlHandled) {
            urlHandled = super.handleUrlLoad(view, url);
        }

        if (!urlHandled)
        {
            if(onLogoutPage) {
                finish();
            } else {
                onLogoutPage = isLogoutUrl(url);

                handleWorkflowParam(url);
            }
        }

        return urlHandled;
    }


    /**
     * Tells if a specified url is a page that is navigable or not.
     * @return false for error pages and default.asp without mode or action, otherwise true
     **/
    public boolean isNavigablePage(String url) {
        // Returns false for err.asp, for default.asp with neither mode nor action, and for
        // inside.asp whose mode starts with "error" before a comma. Every other URL, including one
        // with an empty path, counts as navigable.
        Uri uri = Uri.parse(url);
        String lastSegment = uri.getLastPathSegment();

        if (TextHelper.isEmpty(lastSegment)) {
            return true;
        }

        String mode = uri.getQueryParameter("mode");
        String action = uri.getQueryParameter("action");

        if (lastSegment.equalsIgnoreCase("err.asp")) {
            return false;
        }
        else if (lastSegment.equalsIgnoreCase("default.asp") && mode == null && action == null) {
            return false;
        }
        else if (lastSegment.equalsIgnoreCase("inside.asp") && mode != null) {
            // inside.asp with an error mode
            String errorSplit[] = mode.split(",");
            if (errorSplit.length > 0 && errorSplit[0].equalsIgnoreCase("error")) {
                return false;
            }
        }

        return true;
    }

    /**
     * Loads a URL or javascript in the WebView on the UI thread.
     *
     * @param script The url to load
     */
    public void evaluateScript(final String script) {
        // Scripts are loaded as javascript: URLs with loadUrl on the UI thread. Resetting
        // backHandled after every load reopens the back and close guard, even when the WebView is
        // null.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    Dynatrace.instrumentWebView(webView);
                    webView.loadUrl(script);
                }
                backHandled.set(false); // allow another action to be performed
            }
        });

    }

    /**
     * Returns if the URL is a logout URL
     */
    public boolean isLogoutUrl(String strUrl) {
        Uri uri = Uri.parse(strUrl);
        String lastSegment = uri.getLastPathSegment();
        if (TextHelper.isEmpty(lastSegment)) {
            return false;
        }
        if (lastSegment.equalsIgnoreCase("bye.asp")) {
            return true;
        }

        return TextHelper.toLowerCaseUs(strUrl).contains("action=logout");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The jump-token lock and web session preparation happen before the parent's creation;
        // onDestroy releases the lock.
        WebSessionManager.startJumpTokenLaunchLock();
        WebSessionHelper.prepareForWebSession(this, getOrganizationIndex());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cancels both timers so their callbacks do not touch a destroyed activity. It then
        // releases the launch lock and either clears the site's cookies or, when finishOnClose is
        // set, keeps the web session for reuse. Finally it tells the home page component that its
        // feed is out of date.
        super.onDestroy();

        if (loadTimeoutTimer != null)
            loadTimeoutTimer.cancel();

        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        WebSessionManager.endJumpTokenLaunchLock();

        if (!finishOnClose)
            clearCookies();
        else {
            WebSessionHelper.maintainSession(getApplicationContext(), getOrganizationIndex(), baseUrl);
        }

        IHomePageComponentAPI api = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        if (api != null) {
            api.notifyFeedInvalidated(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);

        // The container's bottom margin is the app bar's height plus its offset, which is 0 when
        // the bar is expanded and negative as it collapses. For example, a 168-pixel bar gives a
        // margin of 168 at offset 0 and 0 when fully collapsed.
        if (webViewContainer != null && appBarLayout != null) {
            ((ViewGroup.MarginLayoutParams) webViewContainer.getLayoutParams()).setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + verticalOffset);
            ((ViewGroup.MarginLayoutParams) webView.getLayoutParams()).setMargins(0,0,0,0);
            webViewContainer.requestLayout();
        }
    }

    @Override
    public void onResume() {
        // Clears the custom tabs opened flag before the parent's onResume runs.
        if (SystemUtils.getCustomTabsOpened()){
            SystemUtils.setCustomtabsOpened(false);
        }
        super.onResume();
    }
}
