package epic.mychart.android.library.utilities;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

/**
 * Addresses of the organization's web server and of web pages the library opens.
 */
public final class UrlHelper {
    private UrlHelper() {
    }

    /**
     * The address with a scheme (https when none is given) and without a trailing slash.
     */
    public static String normalizeUrl(@Nullable String url) {
        if (url == null) {
            return "";
        }
        String result = url.trim();
        if (!result.isEmpty() && !result.contains("://")) {
            result = "https://" + result;
        }
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * A page address with a scheme (https when none is given).
     */
    public static String formatUrl(@Nullable String url) {
        if (url == null) {
            return "";
        }
        String result = url.trim();
        return result.isEmpty() || result.contains("://") ? result : "https://" + result;
    }

    public static String decodeUrl(@Nullable String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }

    /**
     * The address with the query parameter set to the value (added, or replacing its earlier values).
     */
    public static Uri replaceQueryParameter(Uri uri, String name, String value) {
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String parameter : uri.getQueryParameterNames()) {
            if (!parameter.equals(name)) {
                for (String old : uri.getQueryParameters(parameter)) {
                    builder.appendQueryParameter(parameter, old);
                }
            }
        }
        return builder.appendQueryParameter(name, value).build();
    }

    public static String appendQueryParam(String url, String name, String value) {
        return Uri.parse(url).buildUpon().appendQueryParameter(name, value).build().toString();
    }

    /**
     * Adds the address's host to the list of hosts a web view may show, once.
     */
    public static void addHostToList(@Nullable String url, List<String> hosts) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String host = Uri.parse(url).getHost();
        if (host != null && !hosts.contains(host.toLowerCase(Locale.US))) {
            hosts.add(host.toLowerCase(Locale.US));
        }
    }

    /**
     * Removes the cookies of the web server at the given address.
     */
    public static void clearCookiesFor(@Nullable String url, boolean flush) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookies = CookieManager.getInstance();
        String all = cookies.getCookie(url);
        if (all != null) {
            for (String cookie : all.split(";")) {
                String name = cookie.split("=", 2)[0].trim();
                cookies.setCookie(url, name + "=; Max-Age=0");
            }
        }
        if (flush) {
            cookies.flush();
        }
    }

    /**
     * Removes the cookies of the current organization's web server.
     */
    public static void clearCookies(@Nullable String orgId, boolean flush) {
        if (SessionUtil.getServer() != null && (orgId == null || orgId.equals(SessionUtil.getServer().getOrgId()))) {
            clearCookiesFor(SessionUtil.getServer().getUrl(), flush);
        }
    }
}
