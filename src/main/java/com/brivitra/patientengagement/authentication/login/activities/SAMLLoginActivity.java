/*
 * Runs a SAML login inside a WebView and reports the outcome to the rest of the app through a
 * local broadcast. The static helpers classify login-method URIs: a URI whose host is "saml"
 * carries the real target in a samlurl query parameter, and that target's path decides whether it
 * is a login or a logout. The target's idp parameter is compared with the IDP name held by
 * SamlSessionManager to tell whether a session already exists. An instance is started with the
 * Intent from getSamlIntent, and onCreate builds the WebView. launchUrl then resets or reuses
 * cookies and loads the target, and the WebViewClient inspects every navigation: the mobile login
 * page broadcasts a token and finishes, error and logout pages show a dialog and finish, other web
 * pages are recorded in _domainsToClearForSaml, and non-web links go to other apps.
 */
package com.brivitra.patientengagement.authentication.login.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dynatrace.android.agent.Dynatrace;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod;
import com.brivitra.patientengagement.authentication.login.utilities.SamlError;
import com.brivitra.patientengagement.authentication.login.utilities.SamlSessionManager;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.permissions.PermissionUtils;
import com.brivitra.patientengagement.core.permissions.WebkitPermissionHandler;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * An Activity that handles serving and managing the SAML login flow.
 * Includes helper methods for determining if SAML related URLs (login, logout, etc.) need this Activity and for retrieving properties from those URLs (IDP, SAML URL, etc.).
 */
public class SAMLLoginActivity extends PreloginActivity {
    /**
     * Intent extra keys: getSamlIntent writes them, and onCreate, launchUrl and getSAMLServer read
     * them back.
     */
    private static final String SAMLURL_KEY = "SAMLURL_KEY";
    private static final String ORG_KEY = "ORG_KEY";
    private static final String STATUS_BAR_KEY = "STATUS_BAR_KEY";

    /**
     * Organization read lazily from the ORG_KEY extra by getSAMLServer; it stays null when the
     * extra is absent or is not an IPEOrganization, so it is re-checked on every call.
     */
    private IPEOrganization _samlServer;
    private WebView _webView;
    private View _loadingView;

    /**
     * Action and extra keys of the local broadcast sent by performLogin; a receiver finds the org
     * id, the username (never null, possibly empty) and the SAML token under these keys.
     */
    public static String ON_SAML_BROADCAST = "SAML_LOGIN_REQUEST";
    public static String ON_SAML_BROADCAST_USERNAME_KEY = "Username";
    public static String ON_SAML_BROADCAST_TOKEN_KEY = "Token";
    public static String ON_SAML_BROADCAST_ORG_ID_KEY = "OrgId";
    /**
     * Query parameter of the SAML target URL that names the identity provider; it is matched
     * case-insensitively against the IDP stored for the current session.
     */
    private static final String IDP_KEY = "idp";

    /**
     * Registered in onCreate to request runtime permissions on behalf of a web page; its callback
     * forwards the result to webkitPermissionInstance, which onPermissionRequest replaces on each
     * page request.
     */
    private ActivityResultLauncher<String[]> resultLauncher;
    private WebkitPermissionHandler webkitPermissionInstance;

    /**
     * The organization is attached only when its implementation is Parcelable; otherwise
     * getSAMLServer later returns null, and the first checked navigation shows the default SAML
     * error and closes.
     */
    public static Intent getSamlIntent(Context context, String uri, IPEOrganization samlServer, int statusBarColor) {
        Intent intent = new Intent(context, SAMLLoginActivity.class);
        intent.putExtra(SAMLURL_KEY, uri);
        intent.putExtra(STATUS_BAR_KEY, statusBarColor);

        if (samlServer instanceof Parcelable) {
            intent.putExtra(ORG_KEY, (Parcelable) samlServer);
        }

        return intent;
    }

    /**
     * Only the host is examined: a null URI or a blank host gives false, a URI with host
     * oidcexternal in any case gives true, and one with host saml gives false.
     */
    private static boolean isUriForOIDC(Uri uri) {
        if (uri == null) {
            return false;
        }
        String host = uri.getHost();
        if (StringUtils2.isNullOrWhiteSpace(host)) {
            return false;
        }

        return host.toLowerCase().equalsIgnoreCase("oidcexternal");
    }

    /**
     * Same host test as isUriForOIDC, but for the host saml; the path and query play no part here.
     */
    private static boolean isUriForSaml(Uri uri) {
        if (uri == null) {
            return false;
        }

        String host = uri.getHost();
        if (StringUtils2.isNullOrWhiteSpace(host)) {
            return false;
        }

        return host.toLowerCase().equalsIgnoreCase("saml");
    }

    /**
     * @param uriString A string that potentially represents a SAML login URI. Must be a valid URI.
     * @return True if the uriString is a SAML login URI, false otherwise.
     */
    private static boolean uriIsForInternalSAMLLogin(String uriString) {
        // Uri.parse does not validate its input, so a string that is not a URI yields a Uri whose
        // host check simply fails.
        Uri uri = Uri.parse(uriString);
        if (isUriForSaml(uri)) {
            String samlpath = getSAMLUrlFromUri(uri);
            if (StringUtils2.isNullOrWhiteSpace(samlpath)) {
                return false;
            } else {
                return samlpath.toLowerCase().contains("/authentication/saml/login");
            }
        }

        return false;
    }

    /**
     * Same shape as the SAML login check: the host must be oidcexternal, and the oidcurl
     * parameter, lowercased, must contain /openid.
     */
    public static boolean uriIsForOIDCLogin(String uriString) {
        Uri uri = Uri.parse(uriString);
        if (isUriForOIDC(uri)) {
            String oidcPath = getOIDCUrlFromUri(uri);
            if (StringUtils2.isNullOrWhiteSpace(oidcPath)) {
                return false;
            } else {
                return oidcPath.toLowerCase().contains("/openid");
            }
        }

        return false;
    }

    /**
     * @param uriString A string that potentially represents a SAML logout URI. Must be a valid URI.
     * @return True if the uriString is a SAML logout URI, false otherwise.
     */
    private static boolean uriIsForSAMLLogout(String uriString) {
        Uri uri = Uri.parse(uriString);
        if (isUriForSaml(uri)) {
            String samlPath = getSAMLUrlFromUri(uri);
            if (StringUtils2.isNullOrWhiteSpace(samlPath)) {
                return false;
            } else {
                samlPath = samlPath.toLowerCase();
                // Any one of the three logout paths qualifies; for example, a samlurl ending in
                // /Home/Logout lowercases to /home/logout and matches the second test.
                return samlPath.contains("/authentication/saml/logout") ||
                        samlPath.contains("/home/logout") ||
                        samlPath.contains("/logout.ashx");
            }
        }
        return false;
    }

    /**
     * Parameter names are compared ignoring case; if several match, the value of the last one
     * iterated wins, and null is returned when none matches.
     */
    private static String getSAMLUrlFromUri(Uri uri) {
        String samlUrl = null;
        for (String key : uri.getQueryParameterNames()) {
            if (key.equalsIgnoreCase("samlurl")) {
                samlUrl = uri.getQueryParameter(key);
            }
        }

        return samlUrl;
    }

    private static String getOIDCUrlFromUri(Uri uri) {
        String oidcUrl = null;
        for (String key : uri.getQueryParameterNames()) {
            if (key.equalsIgnoreCase("oidcurl")) {
                oidcUrl = uri.getQueryParameter(key);
            }
        }
        return oidcUrl;
    }

    /**
     * @param loginMethod A login method.
     * @return True if the login method requires the SAMLLoginActivity to handle it, false otherwise. Is true if and only if the login method is for a SAML login or logout.
     */
    public static boolean isSamlLoginMethod(LoginMethod loginMethod) {
        // A URI that is neither a login nor a logout, including any whose host is not saml, gives
        // false.
        return uriIsForInternalSAMLLogin(loginMethod.getUri()) || uriIsForSAMLLogout(loginMethod.getUri());
    }

    /**
     * Receives the nested SAML URL, not the outer saml URI. Returns true only when a session IDP
     * is stored and some idp parameter of the URL equals it ignoring case; for example, a stored
     * "corp" with ?IDP=Corp gives true. No stored IDP, or no idp parameter, gives false.
     */
    private static boolean isSAMLLoginURLAlreadyLoggedIn(String loginUri) {
        String currentIDP = SamlSessionManager.getIdpNameForSAMLSession();

        if (!StringUtils2.isNullOrWhiteSpace(currentIDP)) {
            Uri parsedURI = Uri.parse(loginUri);
            for (String key : parsedURI.getQueryParameterNames()) {
                if (IDP_KEY.equalsIgnoreCase(key)) {
                    String idpQueryParameterName = parsedURI.getQueryParameter(key);
                    if (currentIDP.equalsIgnoreCase(idpQueryParameterName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * @param loginMethod A login method.
     * @return True if the login method should be hidden, false if the login method should be shown. Is true if the user is already logged in with a valid SAML session
     */
    public static boolean shouldHideSamlLoginMethod(LoginMethod loginMethod) {
        // If the login method is for SAML, hide it if we're logged in
        boolean shouldHide = SAMLLoginActivity.uriIsForInternalSAMLLogin(loginMethod.getUri()) &&
                isSAMLLoginURLAlreadyLoggedIn(getSAMLUrlFromUri(Uri.parse(loginMethod.getUri())));
        // If the login method is for logout, hide it if we're not logged in
        shouldHide = shouldHide || (SAMLLoginActivity.uriIsForSAMLLogout(loginMethod.getUri()) &&
                !isSAMLLoginURLAlreadyLoggedIn(getSAMLUrlFromUri(Uri.parse(loginMethod.getUri()))));

        // A login entry is hidden while its IDP session is live, and a logout entry is hidden
        // while it is not; an entry that is neither is always shown.
        return shouldHide;
    }

    /**
     * Wipes the whole WebView cookie store, restores the Dynatrace agent's cookies, then
     * re-injects the cookies SamlSessionManager stored for this org under the server's persist
     * domain. Injection is skipped when no cookies are stored or no organization is available,
     * leaving only the restored agent cookies.
     */
    private void clearAndInjectSAMLLoginCookies() {
        // Clear out all the stored cookies to reset our cookie data
        CookieManager.getInstance().removeAllCookies(null);
        Dynatrace.restoreCookies(); //add back DT cookies
        CookieManager.getInstance().flush();

        Set<String> cookiesToPersist = SamlSessionManager.getStoredCookiesForSAML(this, getOrgId());
        IPEOrganization samlServer = getSAMLServer();

        if (cookiesToPersist != null && cookiesToPersist.size() > 0 && samlServer != null) {
            // Inject cookies back into the cookie store
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String domainName = samlServer.getSamlLoginDomainToUseForCookiesToPersist();
            for (String cookie : cookiesToPersist) {
                cookieManager.setCookie(domainName, cookie);
            }
            cookieManager.flush();
        }
    }

    /**
     * Returns an empty string, not null, when there is no organization; this value keys the stored
     * cookies and goes into the login broadcast.
     */
    private String getOrgId() {
        if (getSAMLServer() != null) {
            return getSAMLServer().getIdentifier();
        }

        return "";
    }

    /**
     * Configures the WebView before anything is loaded; launchUrl comes last so that the settings,
     * permission handler and client are all in place for the first request.
     */
    private void setUpWebView() {
        if (isHardwareAccelerationProblematic()) {
            _webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        WebSettings webSettings = _webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        // Turn off caching
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // A wide viewport with overview mode fits wide pages to the screen; pinch zoom stays
        // available while the on-screen zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setDisplayZoomControls(false);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webSettings.setDomStorageEnabled(true);

        // Each page permission request goes through PermissionUtils, and the returned handler is
        // kept so the resultLauncher callback can complete it.
        _webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
               webkitPermissionInstance =  PermissionUtils.handleWebkitPermissionRequest(SAMLLoginActivity.this, request, resultLauncher);
            }
        });

        _webView.setWebViewClient(_webViewClient);

        launchUrl();
    }

    /**
     * Reads the target URL from the SAMLURL_KEY extra. With no live session for its IDP, the
     * cookie store is reset and the target's scheme and host are recorded as a domain that tried
     * login; that record later lets a /bye.asp page on the domain be recognised as a logout. With
     * a live session, the stored token is appended as samlToken instead and the cookies are left
     * untouched.
     */
    private void launchUrl() {
        String saml = getIntent().getStringExtra(SAMLURL_KEY);
        String token = SamlSessionManager.getSamlToken();

        if (!isSAMLLoginURLAlreadyLoggedIn(saml)) {

            Uri uri = Uri.parse(saml);
            // Start with a clean set of SAML login cookies for a fresh login experience or switch user
            clearAndInjectSAMLLoginCookies();

            SamlSessionManager.addDomainTriedLogin(uri.getScheme() + "://" + uri.getHost());
        } else {
            // Use the samlToken from a previous login if at all possible
            if (!StringUtils2.isNullOrWhiteSpace(token)) {
                saml = WebUtil.addQueryParamToUrl(saml, "samlToken", token);
            }
        }

        // Shown here and hidden again by onPageFinished.
        _loadingView.setVisibility(View.VISIBLE);
        Dynatrace.instrumentWebView(_webView);
        _webView.loadUrl(saml);
    }

    /**
     * Expects the lowercased URL. Picks the query parameter that holds the error text on each of
     * the two known error pages, or returns null for any other page.
     */
    private String getKeyForSamlError(String url) {
        if (url.contains("/default.asp")) {
            return "msg";
        } else if (url.contains("/authentication/saml/showmobileerrorpage?")) {
            return "message";
        } else {
            return null;
        }
    }

    /**
     * Returns "" when the page is not an error page, and null when its message parameter is
     * missing. With a status parameter, the text comes from the SamlError constant of that exact
     * name, falling back to UNKNOWN_ERROR, with samlLoggedIn passed along. Without one, the page's
     * own message value is used.
     */
    private String getMessageForSamlError(String fullUrl, String lowercaseUrl) {
        String errorMessage = "";
        String errorKey = getKeyForSamlError(lowercaseUrl);
        if (!StringUtils2.isNullOrWhiteSpace(errorKey)) {
            //use a URL querry sanitizer to read the message
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
            // The message key is registered with a space-legal character set; allowing
            // unregistered parameters is what lets status be read below.
            sanitizer.setAllowUnregisteredParamaters(true);
            sanitizer.registerParameter(errorKey, UrlQuerySanitizer.getSpaceLegal());
            sanitizer.parseUrl(fullUrl);

            String statusKey = sanitizer.getValue("status");

            if (StringUtils2.isNullOrWhiteSpace(statusKey)) {
                // No status code, just return the message
                errorMessage = sanitizer.getValue(errorKey);
            } else {
                // We have a status code, retrieve the error message associated with that status code
                SamlError error;
                try {
                    // valueOf needs the exact constant name, so a status that differs in case or
                    // is unknown falls back to UNKNOWN_ERROR.
                    error = SamlError.valueOf(statusKey);
                } catch (Exception ex) {
                    error = SamlError.UNKNOWN_ERROR;
                }
                Uri uri = Uri.parse(fullUrl);
                String samlLoggedIn = uri.getQueryParameter("samlLoggedIn");
                errorMessage = error.getErrorMessageWithCode(SAMLLoginActivity.this, samlLoggedIn);
            }
        }

        return errorMessage;
    }

    /**
     * Sends the org id, username and token to local receivers, then closes the activity; a null
     * username becomes "", while the token is passed as given.
     */
    private void performLogin(String username, String samlToken) {
        if (username == null) {
            username = "";
        }
        Intent intent = new Intent(SAMLLoginActivity.ON_SAML_BROADCAST);

        intent.putExtra(ON_SAML_BROADCAST_ORG_ID_KEY, getOrgId());
        intent.putExtra(ON_SAML_BROADCAST_USERNAME_KEY, username);
        intent.putExtra(ON_SAML_BROADCAST_TOKEN_KEY, samlToken);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Nullable
    private IPEOrganization getSAMLServer() {
        if (_samlServer != null) {
            return _samlServer;
        } else if (!getIntent().hasExtra(ORG_KEY)) {
            // Couldn't get an org
            return null;
        }

        Object parcelled = getIntent().getParcelableExtra(ORG_KEY);
        if (!(parcelled instanceof IPEOrganization)) {
            return null;
        }

        _samlServer = (IPEOrganization) parcelled;
        return _samlServer;
    }

    /**
     * Hides the web content and shows a one-button alert; the activity finishes only when OK is
     * pressed.
     */
    private void showMessageAndExit(String message) {
        _webView.setVisibility(View.GONE);
        AlertFragments.AlertFragment fragment = AlertFragments.makeAlertFragment(getBaseContext(), (IPETheme) null, null, message, false);
        fragment.addOKButton(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        fragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Matches a single device by its device, product and model build strings; only for that device
     * does setUpWebView switch to software rendering.
     */
    private boolean isHardwareAccelerationProblematic() {
        if ("flo".equals(Build.DEVICE) && "razor".equals(Build.PRODUCT)) {
            return "Nexus 7".equals(Build.MODEL);
        }
        return false;
    }

    /**
     * Decides for every navigation whether the WebView loads it (false) or the activity handles it
     * (true). The checks run in this order: missing organization, logout on a domain that tried
     * login, the mobile login page, http(s) error pages, other http(s) pages, and finally any
     * other scheme.
     */
    private final WebViewClient _webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            _loadingView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String dirtyUrl) {
            // Matching works on a US-locale lowercased copy so path and parameter tests ignore
            // case; dirtyUrl is kept for reading parameter values, whose case is preserved.
            String lowercaseUrl = dirtyUrl.toLowerCase(Locale.US);
            Uri uri = Uri.parse(lowercaseUrl);
            if (uri == null) {
                return false;
            }

            String scheme = uri.getScheme();
            String host = uri.getHost();

            // URLs without a scheme or host, such as about:blank, load normally.
            if (scheme == null || host == null) {
                return false;
            }

            IPEOrganization samlServer = getSAMLServer();
            // Without an organization, the navigation is cancelled and the default SAML error is
            // shown before any other check runs.
            if (samlServer == null) {
                showMessageAndExit(getResources().getString(R.string.wp_login_saml_error_default));
                return true;
            }

            boolean performedLogin = false;

            // Before we start messing with this URL at all, check to see if we are being directed to logout
            String hostWithProtocol = scheme + "://" + host;
            // A /bye.asp page counts as a logout only on a domain that launchUrl recorded. The
            // record is removed and the stored IDP name is cleared, so shouldHideSamlLoginMethod
            // shows login entries again.
            if (SamlSessionManager.domainDidTryLogin(hostWithProtocol) &&
                    lowercaseUrl.contains("/bye.asp")) {
                // We're logging out, clear out the domain information
                SamlSessionManager.removeDomainTriedLogin(hostWithProtocol);

                // Display logout prompt
                SamlSessionManager.getIdpNameForSAMLSession();
                String logoutPrompt = getResources().getString(R.string.wp_saml_logout_popup_message);
                showMessageAndExit(logoutPrompt);

                SamlSessionManager.setIdpNameForSAMLSession(null);

                return true;
            }

            // The successful-login landing page. A non-blank token triggers cookie saving and the
            // broadcast. Either way, the cookies of every recorded domain are cleared, and true is
            // returned only if a login was performed, so a page without a token still loads.
            if (lowercaseUrl.contains("/authentication/saml/showmobileloginpage")) {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
                sanitizer.setAllowUnregisteredParamaters(true);
                sanitizer.parseUrl(dirtyUrl);
                String token = sanitizer.getValue("token");
                String username = sanitizer.getValue("username");

                if (!StringUtils2.isNullOrWhiteSpace(token)) {
                    String skipCache = sanitizer.getValue("skipCache");
                    if (StringUtils2.isNullOrWhiteSpace(skipCache) || !"1".equals(skipCache)) {
                        // Cache the cookies we've received on the device now that they include the SAML token and we have a redirect URL
                        SamlSessionManager.cacheSamlCookies(
                                SAMLLoginActivity.this,
                                _domainsToClearForSaml,
                                hostWithProtocol,
                                lowercaseUrl.substring(0, lowercaseUrl.indexOf("/authentication/saml/showmobileloginpage")),
                                samlServer);
                    } else {
                        SamlSessionManager.setLogoutDomainAndSkipCache(lowercaseUrl.substring(0, lowercaseUrl.indexOf("/authentication/saml/showmobileloginpage")));
                        // Save all the cookies to persistent storage
                        SamlSessionManager.storeCookiesForDomainsToPersistentStorage(
                                SAMLLoginActivity.this,
                                _domainsToClearForSaml,
                                samlServer);
                    }

                    // performLogin calls finish, yet the loop below still runs within this call,
                    // so touched domains are cleared before the activity goes away.
                    performLogin(username, token);
                    performedLogin = true;
                }

                // Now clear all the cookies for all the domains we've touched during SAML
                for(String domainsToClear : _domainsToClearForSaml){
                    // Each recorded entry (scheme, host and path) is handed to the component
                    // registered under ComponentAPIKey.MyChartRef for cookie clearing; the list is
                    // then emptied so no entry is cleared twice.
                    IMyChartRefComponentAPI myChartRefComponentAPI = (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
                    myChartRefComponentAPI.clearCookiesInDomain(domainsToClear, true);
                }
                _domainsToClearForSaml.clear();
                return performedLogin;
            }

            // Other web pages: those carrying a SAML error message end the flow, and the rest load
            // and are recorded for later cookie clearing.
            if (lowercaseUrl.startsWith("http://") || lowercaseUrl.startsWith("https://")) {

                String samlMessage = getMessageForSamlError(dirtyUrl, lowercaseUrl);

                if (!StringUtils2.isNullOrWhiteSpace(samlMessage)) {

                    Uri dirtyUri = Uri.parse(dirtyUrl);
                    String loggedIn = dirtyUri.getQueryParameter("samlLoggedIn");
                    // samlLoggedIn marks an error reached while a session exists; its value is
                    // also what exitSamlWorkflow stores as the session IDP name.
                    if (!StringUtils2.isNullOrWhiteSpace(loggedIn)) {
                        String samlToken = dirtyUri.getQueryParameter("samlToken");
                        String logoutDomain = hostWithProtocol;

                        // On the mobile error page, the logout domain is everything before that
                        // path, as with the login page; other error pages use the scheme and host
                        // only.
                        if (lowercaseUrl.contains("/authentication/saml/showmobileerrorpage")) {
                            logoutDomain = lowercaseUrl.substring(0, lowercaseUrl.indexOf("/authentication/saml/showmobileerrorpage"));
                        }

                        //If we are currently logged in - save the session before deleting the cookies
                        if (!StringUtils2.isNullOrWhiteSpace(samlToken)) {

                            // Pull out logout domain and samlToken to save in memory
                            SamlSessionManager.setLogoutDomainAndSkipCache(logoutDomain);
                            // This is the token that launchUrl appends as samlToken on a later
                            // launch whose IDP session is still live.
                            SamlSessionManager.setSamlToken(samlToken);

                            // Now, perform the actual token storage
                            SamlSessionManager.storeCookiesForDomainsToPersistentStorage(
                                    SAMLLoginActivity.this,
                                    _domainsToClearForSaml,
                                    samlServer);
                        } else {
                            // Cache the cookies we've received on the device now that they include the SAML token and we have a redirect URL
                            SamlSessionManager.cacheSamlCookies(
                                    SAMLLoginActivity.this,
                                    _domainsToClearForSaml,
                                    hostWithProtocol,
                                    logoutDomain,
                                    samlServer);
                        }
                    }

                    // Clears touched domains, rewinds history and records the IDP before the
                    // dialog appears; pressing OK in the dialog then finishes the activity.
                    exitSamlWorkflow(webView, loggedIn);
                    showMessageAndExit(samlMessage);
                    return true;
                } else {
                    _domainsToClearForSaml.add(hostWithProtocol + uri.getPath());

                    return false;
                }
            }

            // Non-web URLs are handed to whatever app can open them
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dirtyUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                // Any failure to start, such as no app for the scheme, shows a toast instead; true
                // is returned either way, so the WebView never loads the link itself.
                startActivity(intent);
            } catch (Exception e) {
                int errorMessageResID = com.brivitra.patientengagement.core.R.string.wp_generic_missingapplicationbrowser;
                Toast.makeText(SAMLLoginActivity.this.getBaseContext(), errorMessageResID, Toast.LENGTH_LONG).show();
            }
            return true;

        }

    };

    /**
     * Clears the cookies of every recorded domain, then steps back by the current index to the
     * first history entry, so back navigation cannot return to the flow's pages; at index 3, for
     * example, it calls goBackOrForward(-3). A blank idpName leaves the stored session IDP
     * unchanged.
     */
    private void exitSamlWorkflow(WebView view, String idpName) {
        // Get rid of the page stack pointing back to login
        for(String domain: _domainsToClearForSaml){
            IMyChartRefComponentAPI myChartRefComponentAPI = (IMyChartRefComponentAPI)ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            myChartRefComponentAPI.clearCookiesInDomain(domain, true);
        }
        _domainsToClearForSaml.clear();
        int currentIndex = view.copyBackForwardList().getCurrentIndex();
        view.goBackOrForward(-currentIndex);

        if(!StringUtils2.isNullOrWhiteSpace(idpName)) {
            SamlSessionManager.setIdpNameForSAMLSession(idpName);
        }
    }

    // Domains touched during the SAML flow whose cookies are cleared afterwards
    private final List<String> _domainsToClearForSaml = new ArrayList<>(1);

    /**
     * The permission launcher is registered here, before the activity starts, as
     * registerForActivityResult requires. The status bar colour defaults to the login tint unless
     * the caller passed STATUS_BAR_KEY. setUpWebView runs last because it needs both views to have
     * been found.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            if(webkitPermissionInstance !=null){
                webkitPermissionInstance.handleResult();
            }
        });

        setContentView(R.layout.wp_saml_login_activity);

        _webView = findViewById(R.id.wp_webview);
        _loadingView = findViewById(R.id.wp_loading_view);

        int statusBarColor = getResources().getColor(R.color.wp_DefaultLoginStatusBarTint);

        if (getIntent() != null && getIntent().hasExtra(STATUS_BAR_KEY)) {
            statusBarColor = getIntent().getIntExtra(STATUS_BAR_KEY, getResources().getColor(R.color.wp_DefaultLoginStatusBarTint));
        }
        setStatusBarColor(statusBarColor);
        setUpWebView();
    }

}
