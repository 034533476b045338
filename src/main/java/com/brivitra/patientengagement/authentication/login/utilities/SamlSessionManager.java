/*
 * Keeps one process-wide SAML session record in a static instance and uses it to log the user out
 * of the identity provider. After login, cacheSamlCookies snapshots the WebView cookies for the
 * login domains, writes an organization-configured subset to SharedPreferences and records the
 * logout domain; setLogoutDomainAndSkipCache instead starts a record that restores no cookies.
 * logoutOfSamlSession later replays the cached cookies into the CookieManager and loads a logout
 * page in a hidden WebView, reporting back through ISamlLogoutListener. A successful logout drops
 * the instance and with it the token and cookies, while the static identity-provider name,
 * tried-login domains and external logout URL persist on their own.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.agent.Dynatrace;
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SamlSessionManager {
    /**
     * Suffix appended to an organization identifier to form the SharedPreferences key under which
     * that organization's persisted cookie set is stored.
     */
    public static final String SAML_LOGIN_PERSISTED_COOKIES_KEY = "PERSISTEDCOOKIESKEY";

    /**
     * Kept outside the instance so the identity-provider name survives setInstance(null) and
     * instance replacement; getIdpNameForSAMLSession reads it only when no instance exists.
     */
    private static String cachedIdpName;

    /**
     * The current session record; it becomes null after a successful logout, which makes
     * getSamlToken return null and makes logout calls complete at once.
     */
    private static SamlSessionManager _instance = new SamlSessionManager();

    /**
     * Domains where a login was tried; being static, the set outlives every session record and is
     * emptied only one domain at a time by removeDomainTriedLogin.
     */
    private static final Set<String> domainTriedLogin = new HashSet<>();
    private static String _externalJumpLogoutUrl = null;

    private static final String HOME_LOGOUT_PATH = "/Home/Logout";
    private static final String SAML_LOGOUT_PATH = "/Authentication/SAML/Logout";
    private static final String DEFAULT_PAGE = "default.asp";
    private static final String ACTION_LOGOUT_VALUE = "logout";
    private static final String SAML_SHARED_PREFS = "SAMLSession";

    /**
     * Maps each cached URL to its raw cookie header string as read from CookieManager, for example
     * "a=1; b=2"; a value may be null when that URL had no cookies.
     */
    private final Map<String, String> _domainCookies = new HashMap<>();
    private WebView _webViewReference;
    private String cachedSamlToken;
    private String _logoutDomain;
    /**
     * Weak reference to the caller's listener; it is used only by fireListener, on the early
     * return where there is no logout domain.
     */
    private WeakReference<ISamlLogoutListener> _listener;
    private String _idpName;
    /**
     * Set by logoutOfSamlSession before a logout starts, so overlapping requests complete
     * immediately instead of loading a second WebView; it is reset only when a logout fails.
     */
    private boolean _isCurrentlyLoggingOut = false;
    /**
     * When true, cookies are neither cached into _domainCookies nor restored before logout, and
     * hasSessionToClear needs only the logout domain.
     */
    private boolean canSkipCache = false;

    private SamlSessionManager() {
    }

    public static void setInstance(SamlSessionManager instance) {
        _instance = instance;
    }

    public static void addDomainTriedLogin(String domain) {
        domainTriedLogin.add(domain);
    }

    public static void cacheExternalLogoutUrl(String externalJumpUrl) {
        externalJumpUrl = externalJumpUrl.toLowerCase();
        // Precondition: the lowercased URL contains "/authentication/saml/login", otherwise
        // indexOf gives -1 and substring throws. Everything before that path is kept lowercased
        // and the logout path is appended, so "Host/App/Authentication/SAML/Login?x=1" becomes
        // "host/app/Authentication/Saml/Logout".
        _externalJumpLogoutUrl = externalJumpUrl.substring(0,externalJumpUrl.indexOf("/authentication/saml/login")) + "/Authentication/Saml/Logout";
    }

    public static void cacheSamlCookies(Context context, @NonNull List<String> orderedDomains, @NonNull String initialUrl, @NonNull String domain, @NonNull IPEOrganization organization) {
        // Starts a fresh record, discarding any earlier token, identity-provider name and
        // skip-cache flag; the store call below reads _instance, so it must be set first.
        _instance = new SamlSessionManager();

        CookieManager cookieManager = CookieManager.getInstance();
        _instance._domainCookies.clear();
        // Fills _domainCookies with the cookies of each ordered domain and rewrites this
        // organization's persisted subset.
        SamlSessionManager.storeCookiesForDomainsToPersistentStorage(context, orderedDomains, organization);

        String cookieString = cookieManager.getCookie(initialUrl);
        // Stored even when getCookie returns null; logoutOfSaml skips null entries when restoring.
        _instance._domainCookies.put(initialUrl, cookieString);
        _instance._logoutDomain = domain;
    }

    public static void clearExternalLogoutUrl(){
        _externalJumpLogoutUrl = null;
    }

    /**
     * Returns whether an identity provider login was already tried against the given domain.
     * @param domain The domain of the login page
     */
    public static boolean domainDidTryLogin(String domain) {
        return domainTriedLogin.contains(domain);
    }

    private void fireListener() {
        // Reached only through the early return in logoutOfSaml; the WebView path calls the
        // callback directly instead.
        if(_listener != null) {
            ISamlLogoutListener listener = _listener.get();
            if(listener != null)
                listener.onComplete();
        }
    }

    /**
     * Returns null when the organization configures no cookie domain, when the samlDomain host
     * differs from it ignoring case, or when no cookie names are configured; otherwise it returns
     * the matching cookies, which may be an empty list.
     */
    @Nullable
    public static ArrayList<String> getCookiesToPersist(IPEOrganization organization, String samlDomain, String cookies) {
        String cookieDomainToPickUp = organization.getSamlLoginDomainToUseForCookiesToPersist();

        if(StringUtils2.isNullOrWhiteSpace(cookieDomainToPickUp))
            return null;

        // URI.create throws IllegalArgumentException if samlDomain is not a valid URI string.
        URI uri = URI.create(samlDomain);
        if (!StringUtils2.isEqualIgnoreCase(uri.getHost(), cookieDomainToPickUp))
            return null;

        ArrayList<String> cookiesToStoreInPrefs = organization.getSamlLoginCookiesToPersist();
        if(cookiesToStoreInPrefs == null || cookiesToStoreInPrefs.isEmpty())
            return null;

        ArrayList<String> cookiesToReturn = new ArrayList<>();

        String[] cookiePartsSplitBySemiColon = cookies.split(";");
        for (String cookie : cookiePartsSplitBySemiColon) {
            // Matches on the trimmed text before the first '=': for "a=1; b=2; c" with names [b]
            // the result is ["b=2"], and a part with no '=' is compared as a whole.
            if (cookiesToStoreInPrefs.contains(cookie.split("=")[0].trim())) {
                cookiesToReturn.add(cookie.trim());
            }
        }

        return cookiesToReturn;
    }

    @Nullable
    public static String getExternalLogoutUrl() {
        return _externalJumpLogoutUrl;
    }

    private String getIdpName(){
        return _idpName;
    }

    public static String getIdpNameForSAMLSession(){
        // Falls back to the static copy only when no instance exists; a fresh instance from
        // cacheSamlCookies or setLogoutDomainAndSkipCache returns null here until
        // setIdpNameForSAMLSession runs again.
        return _instance == null ? cachedIdpName : _instance.getIdpName();
    }

    public static String getSamlToken(){
        return _instance == null ? null : _instance.cachedSamlToken;
    }

    public static Set<String> getStoredCookiesForSAML(Context context, String organizationId) {
        SharedPreferences prefs = context.getSharedPreferences(
                SAML_SHARED_PREFS,
                Context.MODE_PRIVATE);

        // Defaults to an empty set when nothing is stored under this organization's key.
        Set<String> returnSet = prefs.getStringSet(organizationId + SAML_LOGIN_PERSISTED_COOKIES_KEY, new HashSet<String>());

        // Returns a new HashSet so callers can change the result freely; a stored set of any other
        // Set type yields an empty set.
        if(returnSet instanceof HashSet) {
            return new HashSet<>(returnSet);
        } else {
            return new HashSet<>();
        }
    }

    public static boolean hasSessionToClear() {
        // True only with a non-blank logout domain plus either skip-cache mode or at least one
        // cached URL; false when there is no instance.
        return _instance != null && !StringUtils2.isNullOrWhiteSpace(_instance._logoutDomain) && (_instance.canSkipCache || _instance._domainCookies.size() > 0);
    }

    /**
     * Restores the session cookies, then loads the logout page in a new hidden WebView and ends
     * the attempt from that WebView's navigation and error callbacks.
     */
    private void logoutOfSaml(Context context, final ISamlLogoutListener callback, final boolean isSamlOnlySession) {
        if(callback != null)
            _listener = new WeakReference<>(callback);

        // With no logout domain there is no page to load, so the listener is fired right away.
        if (StringUtils2.isNullOrWhiteSpace(_logoutDomain)) {
            fireListener();
            return;
        }

        // Writes each cached cookie back into the CookieManager so the logout request carries the
        // session being ended; each header string is split on ';' and set one pair at a time,
        // because setCookie takes one cookie per call.
        if (!canSkipCache) {
            CookieManager cookieManager = CookieManager.getInstance();
            for (String domain : _domainCookies.keySet()) {
                String cookies = _domainCookies.get(domain);
                if (cookies == null)
                    continue;
                String[] cookieParts = cookies.split(";");
                for (String cookiePart : cookieParts) {
                    cookieManager.setCookie(domain, cookiePart);
                }
            }
        }

        // JavaScript is enabled and caching disabled, so the logout pages load fresh from the
        // network and can run their scripts.
        _webViewReference = new WebView(context);
        WebSettings ws = _webViewReference.getSettings();

        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(false);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        _webViewReference.setWebChromeClient(new WebChromeClient());
        _webViewReference.setWebViewClient(new WebViewClient() {

            // Guard per WebView client: several main-frame errors or matching redirects can each
            // reach completeLogout, but only the first one counts.
            private boolean _completed = false;

            // Fires the callback once. A failed logout keeps the session and allows a later retry.
            private void completeLogout(boolean loggedOut){
                if(_completed)
                    return;
                _completed = true;
                if(callback != null)
                    callback.onComplete();
                // Success sets the instance to null, so hasSessionToClear becomes false and
                // getSamlToken returns null; failure only clears the in-progress flag.
                if(loggedOut)
                    SamlSessionManager.setInstance(null);
                else
                    _isCurrentlyLoggingOut = false;
            }

            private boolean isFullyLoggedOut(Uri currentUrl){
                // Recognizes the final page: last path segment default.asp and query
                // action=logout, both compared ignoring case. For example
                // ".../Default.ASP?action=Logout" gives true, while ".../default.asp?action=login"
                // or a URL with no path gives false.
                String lastPathSegment = currentUrl.getLastPathSegment();
                if(StringUtils2.isNullOrWhiteSpace(lastPathSegment))
                    return false;

                String actionParam = currentUrl.getQueryParameter("action");

                return lastPathSegment.equalsIgnoreCase(DEFAULT_PAGE) && ACTION_LOGOUT_VALUE.equalsIgnoreCase(actionParam);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request){
                if(isFullyLoggedOut(request.getUrl())){
                    completeLogout(true);
                }

                // The super result is returned unchanged, so the WebView still follows the URL
                // after completion.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only main-frame failures end the logout; a failed image or script load inside
                // the page is ignored.
                if(request.isForMainFrame())
                    completeLogout(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Network-level failures of the main page are handled the same way as HTTP error
                // responses.
                if(request.isForMainFrame())
                    completeLogout(false);
            }
        });

        // Example: a logout domain "host/app" gives "host/app/Home/Logout" for a SAML-only session
        // and "host/app/Authentication/SAML/Logout" otherwise; a trailing '/' on the domain would
        // produce a doubled slash.
        String url = isSamlOnlySession ? this._logoutDomain + HOME_LOGOUT_PATH : this._logoutDomain + SAML_LOGOUT_PATH;
        // Registers the WebView with the Dynatrace agent before its first load.
        Dynatrace.instrumentWebView(_webViewReference);
        _webViewReference.loadUrl(url);
    }

    public static void logoutOfSamlSession(Context context, ISamlLogoutListener callback, boolean isSamlOnly) {
        // Calls back at once when there is no session or a logout is already running, so such
        // callers are not left waiting; only the first caller's listener is tied to the WebView.
        if (_instance == null || _instance._isCurrentlyLoggingOut) {
            if (callback != null) {
                callback.onComplete();
            }
        } else {
            _instance._isCurrentlyLoggingOut = true;
            _instance.logoutOfSaml(context, callback, isSamlOnly);
        }
    }

    public static void removeDomainTriedLogin(String samlPlaceholderPageDomain) {
        domainTriedLogin.remove(samlPlaceholderPageDomain);
    }

    private void setIdpName(String idpName){
        _idpName = idpName;
    }

    public static void setIdpNameForSAMLSession(String idpName){
        // The static copy is written first, so the name is kept even when no instance exists.
        cachedIdpName = idpName;

        if(_instance == null)
            return;

        _instance.setIdpName(idpName);
    }

    /**
     * Starts a new session that logs out against the given domain only,
     * without restoring any cached cookies.
     *
     * @param domain - the domain URL to be used to construct the logoutUrl
     */
    public static void setLogoutDomainAndSkipCache(String domain) {
        // Replaces any existing record, so cookies cached by cacheSamlCookies are dropped.
        _instance = new SamlSessionManager();
        _instance._logoutDomain = domain;
        _instance.canSkipCache = true;
    }

    public static void setSamlToken(String token){
        // Ignored when there is no instance, for example after a successful logout; the token is
        // also lost whenever cacheSamlCookies or setLogoutDomainAndSkipCache replaces the
        // instance.
        if(_instance == null)
            return;

        _instance.cachedSamlToken = token;
    }

    private static void storeCookiesForDomainToPersistentStorage(Context context, IPEOrganization organization, String samlDomain, String cookies) {
        ArrayList<String> cookiesToStoreInPrefs = getCookiesToPersist(organization, samlDomain, cookies);

        if((cookiesToStoreInPrefs == null || cookiesToStoreInPrefs.size() <= 0))
            return;

        SharedPreferences prefs = context.getSharedPreferences(
                SAML_SHARED_PREFS,
                Context.MODE_PRIVATE);
        // Each call that finds matching cookies overwrites the organization's whole stored set, so
        // with several matching domains the last one wins; commit writes synchronously.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putStringSet(organization.getIdentifier() + SAML_LOGIN_PERSISTED_COOKIES_KEY, new HashSet<>(cookiesToStoreInPrefs));
        edit.commit();
    }

    public static void storeCookiesForDomainsToPersistentStorage(Context context, List<String> samlDomains, @NonNull IPEOrganization organization) {
        CookieManager cookieManager = CookieManager.getInstance();

        SharedPreferences prefs = context.getSharedPreferences(
                SAML_SHARED_PREFS,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();
        // Clears the previous set first, so when no domain yields matching cookies nothing stays
        // persisted.
        edit.remove(organization.getIdentifier() + SAML_LOGIN_PERSISTED_COOKIES_KEY);
        edit.commit();


        for(String samlDomain : samlDomains) {
            // getCookie returns null for a URL without cookies, and such domains are skipped
            // entirely.
            String cookieString = cookieManager.getCookie(samlDomain);

            if(cookieString == null)
                continue;

            // Needs a non-null _instance; in skip-cache mode cookies are still persisted but are
            // not kept for replay at logout.
            if (!_instance.canSkipCache)
                _instance._domainCookies.put(samlDomain, cookieString);

            IAuthenticationComponentHostingApplication componentHostingApplication = IAuthenticationComponentHostingApplication.getInstance();
            storeCookiesForDomainToPersistentStorage(context, organization, samlDomain, cookieString);
        }



    }

    /**
     * Signals the end of a logout attempt, whether it succeeded, failed, had no logout domain or
     * found no session.
     */
    public interface ISamlLogoutListener{
        void onComplete();
    }

}
