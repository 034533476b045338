package org.kp.m.commons.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.AEMBaseWebViewActivity;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.config.WebURLInterceptRule;
import org.kp.m.commons.content.WebLinkingNativeFeatures;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.commons.util.WebUtils;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.models.user.UserAccessKt;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Presenter class for AEMBaseWebViewActivity.
 */
public class AEMBaseWebViewPresenter {

    /**
     * Replaced on every processUrlParameters call, so it holds the decoded query parameters of the
     * last URL passed in; null until then.
     */
    public HashMap urlParameters;

    public AEMBaseWebViewActivity activity;

    public BuildConfiguration configuration;

    public KaiserDeviceLog log;

    public final String urlKey = "url";
    public final String browserPath = "/exittomobilenative/browser";
    public final String googleMapsHost = "maps.google.com";
    public final String pathSeparator = "/";
    public final String stopMobiKey = "stop_mobi";

    /**
     * Constructor method
     *
     * @param activity      actitiy to host view
     * @param configuration build configuration
     * @param log           log mechanism
     */
    public AEMBaseWebViewPresenter(AEMBaseWebViewActivity activity, BuildConfiguration configuration, KaiserDeviceLog log) {
        this.activity = activity;
        this.configuration = configuration;
        this.log = log;
    }

    /**
     * This method prepends the web base URL to an absolute path
     *
     * @param pathWithExtension : Path with extension
     * @return : the full URL, or the input unchanged if it is not an absolute path
     */
    public String resolveUrl(String pathWithExtension) {
        //if it is an absolute path, prepend the web base url for the current locale
        if (!StringUtil2.isKpNull(pathWithExtension) && pathWithExtension.startsWith("/")) {
            // Only input starting with "/" is prefixed, so "/a/b.html" becomes the locale base URL
            // followed by "/a/b.html". Full URLs and other input come back as given.
            return configuration.getEnvironmentConfiguration().getWebBaseUrlForCurrentLocale() + (pathWithExtension);
        }
        return pathWithExtension;
    }

    /**
     * Routes to the native feature, showing a warning first if the activity handles one.
     *
     * @param featureName feature route through NativeRouting Path
     */
    public final void routeToNative(String featureName) {
        // A true result means the activity has already taken over with its warning flow, so
        // redirecting here as well would route twice.
        if (!activity.handleShouldRouteToNativeWithWarning(featureName, true)) {
            activity.redirectToNativeFeature(featureName, true);
        }
    }

    /**
     * This method is used to route to a given feature, checking the kill switch
     * and entitlements first
     *
     * @param featureName The name of the feature
     * @param featurePath the intercepted url
     * @param withWarning If set to true, will show a warning before routing to the native feature
     */
    public final void routeToNativeWithEntitlement(String featureName, String featurePath, final Boolean withWarning) {
        // The order matters: a false kill switch result shows the kill switch dialog and stops,
        // entitlement is checked only after that passes, and routing happens last.
        if (!activity.isKillSwitchEnabledForFeature(featureName, featurePath)) {
            activity.createAndShowKillswitchDialog();
        } else if (!activity.hasFeatureEntitled(featureName, featurePath)) {
            DialogUtils.showEntitlementDeniedDialog(activity);
        } else {
            // withWarning is a boxed Boolean, so passing null throws NullPointerException on
            // unboxing.
            if (withWarning) {
                routeToNative(featureName);
            } else {
                activity.redirectToNativeFeature(featureName, true);
            }
        }
    }

    /**
     * This method is used to determine whether the url has a google maps host
     *
     * @param url url to check
     * @return whether the given url has a Google maps host
     */
    public final boolean isGoogleMapsUrl(URL url) {
        return url.getHost() != null && url.getHost().equalsIgnoreCase(googleMapsHost);
    }

    /**
     * This method is used to determine if the current user can access PEM
     *
     * @return whether the current user can access PEM
     */
    public boolean canAccessPem() {
        return UserAccessKt.isCanUserAccessPEM(KpSessionManager.getInstance().getUser());
    }

    /**
     * Appends the stop_mobi=yes parameter to input url
     *
     * @param clinicalViewUrl input url
     * @return modified url with query param (stop_mobi=yes) appended, or null if the url is not valid.
     */
    public String getUrl(String clinicalViewUrl) {
        String url;
        try {
            if (!StringUtil2.isKpNull(clinicalViewUrl) && URLUtil.isValidUrl(clinicalViewUrl)) {
                url = Uri.parse(clinicalViewUrl).buildUpon().
                        appendQueryParameter(stopMobiKey, "yes").build().toString();
            } else {
                return null;
            }
        } catch (Exception ex) {
            url = null;
            log.d("Commons:AEMBaseWebViewPresenter", "Exception in appending params" + ex.getMessage());
        }
        return url;
    }


    /**
     * @return the hash map containing the query parameters from your redirect source url
     */
    public HashMap<String, String> getUrlParameters() {
        return urlParameters;
    }

    /**
     * @param url       the url that we want to evaluate for mobile
     * @param showAlert specifies if we want it to show an error for a specific rule
     * @return true if we have intercepted a URL and therefore, we should not allow it to load
     * in our webview and display a native screen instead. Return false otherwise.
     */
    public boolean handleShouldOverrideUrlLoading(String url, boolean showAlert) {
        // parse query params
        processUrlParameters(url);

        // urlParameters is parsed before the URL check, so it reflects this url even when the URL
        // constructor throws and false is returned.
        try {
            log.d("Commons:AEMBaseWebViewPresenter", "handleShouldOverrideUrlLoading() entry URL = " + url);
            // An unparsable URL or unknown protocol throws MalformedURLException and ends in
            // false, leaving the load to the webview.
            URL u = new URL(url);
            // Maps links are handled before any intercept rule is consulted.
            if (isGoogleMapsUrl(u)) {
                Uri mapsURI = Uri.parse(url);
                activity.launchGoogleMaps(mapsURI);
                return true;
            }

            // fetching path from clicked url
            String urlPath;
            if (u.getPath() != null) {
                // The path is lowercased so that the path checks ignore case, while the original
                // url is still what gets passed on.
                urlPath = u.getPath().toLowerCase();
            } else {
                return false;
            }

            // This uses contains rather than startsWith, so the exit marker matches anywhere in
            // the path.
            if (!urlPath.contains("/exittomobilenative")) {
                String featurePath = null;
                boolean canAccessPEM = canAccessPem();

                // For users who can access PEM, any rule returned by fetchBlockingRule denies
                // navigation before the regular rules are checked.
                if (canAccessPEM) {
                    WebURLInterceptRule blockingRule = MobileConfig.getInstance(log).fetchBlockingRule(u, activity.getFeature() != null ? activity.getFeature().getPath() : null);
                    if (blockingRule != null) {
                        activity.showNavigationDeniedDialog();
                        return true;
                    }
                }

                if (activity.getFeature() != null) {
                    featurePath = activity.getFeature().getPath();
                }
                WebURLInterceptRule rule;
                rule = MobileConfig.getInstance(log).fetchRuleForURL(u, featurePath);
                // If there is no rule, or an action not listed here, the url is loaded through the
                // activity and true is still returned.
                if (rule != null) {
                    switch (rule.getAction()) {
                        case ROUTE_TO_NATIVE_WITH_WARNING:
                            routeToNativeWithEntitlement(WebLinkingNativeFeatures.getFeatureNameFromPath(rule.getDestination()), url, true);
                            break;
                        case ROUTE_TO_NATIVE:
                            routeToNativeWithEntitlement(WebLinkingNativeFeatures.getFeatureNameFromPath(rule.getDestination()), url, false);
                            break;
                        case OPEN_IN_APP_BROWSER:
                            activity.navigateToInAppBrowser(url);
                            break;
                        case OPEN_IN_APP_BROWSER_WITH_WARNING:
                            activity.navigateToInAppBrowserWithWarning(url);
                            break;
                        case CLOSE_WEBVIEW:
                            // Webview data is cleared before the activity finishes.
                            activity.clearWebViewData();
                            activity.finishThisActivity();
                            break;
                        case OPEN_GENERIC_WEB_VIEW:
                            Context context = activity.getBaseContext();
                            Intent i = IntentFactory.buildIntentForGenericWebView(context, url,
                                    WebUtils.getTitleFromUrl(activity.getBaseContext(), url),
                                    true,
                                    true,
                                    true,
                                    false,
                                    false);
                            activity.startActivity(i);
                            break;
                        case CUSTOM:
                            activity.executeCustomAction(url, rule, showAlert);
                            break;
                        default:
                            activity.loadUrlInWebView(url);
                            break;
                    }
                } else {
                    activity.loadUrlInWebView(url);
                }
            } else {
                // native routing is hit, so clear webview data
                activity.clearWebViewData();

                String path = urlPath;
                if (path.contains(browserPath)) {
                    // url through which user wants to exit to device's external browser
                    String navigationUrl = (String) urlParameters.get(urlKey);
                    navigationUrl = resolveUrl(navigationUrl);

                    activity.navigateToExternalBrowser(navigationUrl);
                } else {
                    // The activity receives the same map of parameters that was parsed at the
                    // start.
                    activity.routeToNativeOnUrl(url, urlParameters);
                }
            }
            // Every handled branch reports an override, so the webview does not load the url
            // itself.
            return true;
        } catch (MalformedURLException e) {
            log.d("Commons:AEMBaseWebViewPresenter", "malformed url: " + e.getMessage());
        }
        return false;
    }

    /**
     * @param message The URL
     */
    public HashMap<String, String> processUrlParameters(String message) {
        // parse query params
        urlParameters = new HashMap<>();
        // The map was replaced before parsing, so a failure leaves it empty or partly filled,
        // never holding values from an earlier URL.
        try {
            Uri uri = Uri.parse(message);

            for (String keyName : uri.getQueryParameterNames()) {
                // getQueryParameter already decodes once, so values are decoded twice: "a%2520b"
                // becomes "a%20b" and then "a b", and "+" turns into a space.
                String keyValue = URLDecoder.decode(uri.getQueryParameter(keyName), "UTF-8");
                urlParameters.put(keyName, keyValue);
            }
        } catch (UnsupportedEncodingException | UnsupportedOperationException ex) {
            log.d("Commons:AEMBaseWebViewPresenter", ex.getMessage());
        }
        return urlParameters;
    }
}
