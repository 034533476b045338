package com.brivitra.patientengagement.core.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Utility methods for URLs, cookies and browsers
 */
abstract public class WebUtil {

    /**
     * Lifecycle listener that clears the custom tabs opened flag upon resume.
     */
    public static class CustomTabsListener implements LifecycleObserver {
        private CustomTabsListener() {}

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // The flag is set just before a Custom Tab launches. Resuming the observed activity
            // clears it.
            if (SystemUtils.getCustomTabsOpened()) {
                SystemUtils.setCustomtabsOpened(false);
            }
        }
    }

    /**
     * A list of schemes supported for embedded browser that are safe to open in their respective native Android apps.
     */
    public static final String[] TRUSTED_APP_SCHEMES = {
            "sms:",
            "tel:",
            "mailto:"
    };

    /**
     *
     * Adds a query parameter to a URL
     * @param url String representation of initial URL
     * @param key Query parameter name
     * @param value Query parameter value
     * @return Url string with query param key and value added
     */
    public static String addQueryParamToUrl(String url, String key, String value) {
        return addQueryParamToUrl(url, key, value, false);
    }

    /**
     * Adds a query parameter to a URL
     * @param url String representation of initial URL
     * @param key Query parameter name
     * @param value Query parameter value
     * @param encodedForm Whether or not key and value should be URI encoded
     * @return Url string with query param key and value added
     */
    public static String addQueryParamToUrl(String url, String key, String value, boolean encodedForm) {
        // Without encodedForm, key and value go in raw, so the caller must already have escaped
        // '&', '=', '#' and spaces.
        if (encodedForm) {
            key = Uri.encode(key);
            value = Uri.encode(value);
        }

        // Any '?' in the string counts, and the pair is appended at the very end. "a.com/p" gives
        // "a.com/p?k=v", and "a.com/p?x=1" gives "a.com/p?x=1&k=v". An existing parameter with the
        // same key is not replaced; a second one is added.
        if (url.contains("?")) {
            url = url + "&" + key + "=" + value;
        } else {
            url = url + "?" + key + "=" + value;
        }

        return url;
    }



    /**
     * Joins the labels of a host name, leaving out the first one.
     * @param hostLabels The labels of a host name
     * @return The joined labels, or null if there are fewer than two
     */
    @Nullable
    public static String joinHostLabels(String[] hostLabels) {
        if (hostLabels == null || hostLabels.length < 2) {
            return null;
        }
        StringBuilder ret = new StringBuilder();
        // Skip first section of the domain
        // eg: _x_.foo.bar.com - > foo.bar.com
        for (int i = 1; i < hostLabels.length; i++) {
            ret.append(hostLabels[i]);
            if (i < hostLabels.length - 1) {
                ret.append(".");
            }
        }
        return ret.toString();
    }

    /**
     * Adds the command locale code as the "lang" query parameter, if there is one.
     */
    @Nullable
    public static String addLocaleQueryParamToUrl(@NonNull Context c, String urlString) {
        // With no Application component, or a blank command code, the URL comes back unchanged.
        // The code is appended without encoding.
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent != null) {

            String locale = appComponent.getCommandLocale().getCommandCode();
            if (!StringUtils2.isNullOrWhiteSpace(locale)) {
                urlString = addQueryParamToUrl(urlString, "lang", locale);
            }
        }

        return urlString;
    }

    /**
     * Should the app handle the URL (launch directly in the Browser) without prompting?
     *
     * @param url The url to check
     * @return true if we should handle the URL inside our default browser without further processing.
     */
    public static boolean applicationShouldHandleUrlWithAllowedHosts(String url, List<String> trustedHosts) {
        // Returns false for YouTube embeds, the video player host, and trusted hosts with their
        // subdomains. When the list is non-empty, it also returns false for URLs with no parseable
        // host. Everything else gives true, including every URL when the list is empty.
        if (url == null) {
            return false;
        }

        if (isEmbeddedYoutube(url)) {
            // Video and audio from YouTube's embedded player are allowed without prompting.
            return false;
        }

        if (isMyChartAzureVideo(url)) {
            // The patient experience video player is not considered an external host.
            return false;
        }

        if (trustedHosts == null || trustedHosts.size() == 0) {
            // If no trusted hosts are specified, the app should handle everything
            return true;
        }

        String urlHost = getHostFromUrl(url);
        if (StringUtils2.isNullOrWhiteSpace(urlHost)) {
            // The app shouldn't handle requests that can't be parsed
            return false;
        }

        for (String trustedHost : trustedHosts) {
            trustedHost = getHostFromUrl(trustedHost);

            if (StringUtils2.isNullOrWhiteSpace(trustedHost)) {
                continue;
            }

            if (urlHost.equalsIgnoreCase(trustedHost)) {
                // Host matches one of the trusted hosts
                return false;
            }

            String[] urlHostParts = urlHost.split("\\.");
            String[] trustedHostParts = trustedHost.split("\\.");
            // Matching is by whole labels, so "evilworld.com" does not match "world.com". The
            // recursion drops one leading label per level until the label counts are equal:
            // "a.b.world.com" tries "b.world.com", then "world.com", which matches. Only a false
            // result is taken from the recursive call; true means the other trusted hosts are
            // still checked.
            if (urlHostParts.length > trustedHostParts.length) {
                // urlHost contains one or more subdomains, so we join the rest of the URL host to determine if we should handle the URL.
                // URL host name: hello.world.com
                // trusted host names: world.com
                // joined host name: world.com
                String joinedHost = joinHostLabels(urlHostParts);
                List<String> hostList = new ArrayList<>();
                hostList.add(trustedHost);
                if (!applicationShouldHandleUrlWithAllowedHosts(joinedHost, hostList)) {
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean doesURLStringContainHost(String urlString, String host) {
        return host.equalsIgnoreCase(getHostFromUrl(urlString));
    }


    public static String getCookiesForDomain(@Nullable String domain) {
        // A null domain gives an empty string. A non-null domain with no stored cookies can still
        // give null from CookieManager.
        if (domain == null) {
            return "";
        }
        return CookieManager.getInstance().getCookie(domain);
    }

    @Nullable
    public static String getDomainFromUrl(String urlString) {
        if (!StringUtils2.isNullOrEmpty(urlString)) {
            Uri uri = Uri.parse(urlString);
            return uri.getScheme() + "://" + uri.getHost();
        }
        return null;
    }

    @Nullable
    public static String getHostFromUrl(String urlString) {
        if (StringUtils2.isNullOrWhiteSpace(urlString)) {
            return null;
        }

        URI uri;
        try {
            uri = URI.create(urlString);
        } catch (Exception e) {
            return null;
        }

        if (uri == null) {
            return null;
        }

        String host;

        if (StringUtils2.isNullOrWhiteSpace(uri.getScheme())) {
            String fakeUrl = "http://" + urlString;
            URI fakeUri = URI.create(fakeUrl);
            if (fakeUri != null) {
                host = fakeUri.getHost();
            } else {
                host = null;
            }
        } else {
            host = uri.getHost();
        }

        if(StringUtils2.isNullOrWhiteSpace(host)) {
            return null;
        }

        if (host.startsWith("www.")) {
            host = host.substring(4);
        }

        return host;
    }

    @Nullable
    public static String getPathFromUrl(String urlString) {
        if (StringUtils2.isNullOrWhiteSpace(urlString)) {
            return null;
        }

        URI uri;
        try {
            uri = URI.create(urlString);
        } catch (Exception e) {
            return null;
        }

        if (uri == null) {
            return null;
        }

        return uri.getPath();
    }

    public static boolean hasInternetConnection(@NonNull Context c) {
        // Checks the active network only. No service, no active network, or a network not yet
        // connected all give false.
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    /**
     * Is the URL for an embedded YouTube video within a web component?
     *
     * @param urlString The URL to check
     * @return true if the URL matches the YouTube embedded URL pattern, false otherwise
     */
    public static boolean isEmbeddedYoutube(String urlString) {
        if (urlString == null) {
            return false;
        }
        String host = getHostFromUrl(urlString);
        if (host == null) {
            return false;
        }
        if (host.equalsIgnoreCase("youtube.com") || host.equalsIgnoreCase("youtube-nocookie.com")) {
            String path = getPathFromUrl(urlString);
            if (path == null) {
                return false;
            }
            return path.startsWith("/embed");
        }
        return false;
    }

    public static boolean isMyChartAzureVideo(String urlString) {
        if (urlString == null) {
            return false;
        }
        String host = getHostFromUrl(urlString);
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase("videoplayer.vendor.example");
    }

    /**
     * Tells whether the given URL is a supported scheme for native app
     *
     * @param url The url to check against supported schemes
     * @return Whether the URL starts with one of the trusted schemes.
     */

    public static boolean isTrustedExternalApp(String url) {
        // The prefix match is case-sensitive, so "TEL:" is not trusted. A null url throws
        // NullPointerException.
        for (String scheme : TRUSTED_APP_SCHEMES) {
            if (url.startsWith(scheme)) {
                return true;
            }
        }

        return false;
    }

    public static void launchBrowser(Activity activity, String urlString) {
        if (!StringUtils2.isNullOrWhiteSpace(urlString)) {
            Intent intent = BrowserIntents.getBrowserIntent(urlString);
            // A null intent from BrowserIntents means nothing happens. NEW_TASK lets the browser
            // start as its own task.
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    // If no app can take the intent, startActivity throws and a toast is shown
                    // instead.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, R.string.wp_generic_missingapplicationbrowser, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public static void launchInternalBrowser(@NonNull Context c, @NonNull String urlString, @Nullable IPETheme defaultTheme) {
        Lifecycle lifecycle = null;
        // Only an AppCompatActivity provides the lifecycle; any other Context makes this call a
        // no-op.
        if (c instanceof AppCompatActivity) {
            lifecycle = ((AppCompatActivity) c).getLifecycle();
        }

        // if we don't have the lifecycle we can't safely track if the tabs closed, so don't open the browser
        if (lifecycle == null) {
            return;
        }
        // The observer is added before the flag is set, so the next resume of this activity clears
        // it.
        lifecycle.addObserver(new CustomTabsListener());

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        IPETheme tm = SessionManager.getThemeForCurrentOrganization();
        if (tm == null) {
            tm = defaultTheme;
        }

        // With neither an organization theme nor defaultTheme, the toolbar keeps the browser's
        // default colour.
        if (tm != null) {
            builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(tm.getBrandedColor(c, IPETheme.BrandedColor.BAR_TINT_COLOR)).build());
        }

        builder.setShowTitle(false);

        //  Disable Instant Apps
        builder.setInstantAppsEnabled(false);

        builder.setUrlBarHidingEnabled(true);

        CustomTabsIntent customTabsIntent = builder.build();
        Uri uri = Uri.parse(urlString);

        // Set just before launch, so the flag stays true while the tab is open until the activity
        // resumes.
        SystemUtils.setCustomtabsOpened(true);

        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // These extras are read by Chrome's Custom Tabs; other browsers ignore them.
        customTabsIntent.intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true);
        customTabsIntent.intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON", true);

        customTabsIntent.launchUrl(c, uri);
    }

    /**
     * Returns a HashMap of query parameter keys, value pairs
     */
    public static HashMap<String, String> queryParametersAsDictionary(@NonNull Uri uri) {
        // Values are decoded. A name repeated in the query keeps only its first value.
        HashMap<String, String> paramsMap = new HashMap<>();

        // Decode and iterate over query parameters
        for (String qryKey : uri.getQueryParameterNames()) {
            paramsMap.put(qryKey, uri.getQueryParameter(qryKey));
        }

        return paramsMap;
    }

    /**
     * Returns a URL string with the specified query parameter removed
     *
     * @return urlString: Existing URL with specified query parameter removed
     */
    public static String removeQueryParamFromUrl(String urlString, String qryParamToRemove) {
        // Parameter names are compared without case. All other parameters are re-encoded by
        // Uri.Builder, and a repeated name keeps only its first value: removing "b" from
        // "?a=1&a=2&b=3" gives "?a=1".
        Uri origUri = Uri.parse(urlString);
        Uri.Builder newUriBuilder = origUri.buildUpon();

        newUriBuilder.clearQuery();

        // Iterate over query parameters and exclude target query parameter
        for (String qryKey : origUri.getQueryParameterNames()) {
            if (!StringUtils2.isEqualIgnoreCase(qryKey, qryParamToRemove)) {
                newUriBuilder.appendQueryParameter(qryKey, origUri.getQueryParameter(qryKey));
            }
        }

        return newUriBuilder.build().toString();
    }

    public static String safeEncode(String url) {
        // Null or blank gives an empty string. "a#b" becomes "a%23b", so a fragment becomes part
        // of the path or query.
        if (StringUtils2.isNullOrWhiteSpace(url)) {
            return "";
        }
        // Only '#' is escaped
        return url.replaceAll("#", "%23");
    }

    public static void setMobileOptimizedCookie(Uri uri) {
        // The cookie is scoped to scheme and host only, so it covers every path on that host.
        setMobileOptimizedCookieInDomain(uri.getScheme() + "://" + uri.getHost());
    }

    public static void setMobileOptimizedCookieInDomain(String domain) {
        // There is no Expires or Max-Age, so it is a session cookie.
        CookieManager.getInstance().setCookie(domain, "MobileOptimizedMode=True;");
    }
}
