/*
 * Keeps one in-memory list of OkHttp cookies that an OkHttp client uses to store cookies from
 * responses and to attach matching cookies to requests. Cookies arrive from responses, from
 * java.net HttpCookie objects or from a raw Cookie header string. Each of these paths ends in
 * saveCookie, which replaces any stored cookie that has the same name and path. The list is
 * static, but the methods lock on the instance, so sharing the lock depends on sharing the
 * instance returned by getInstance. Expired cookies are left out when loading and dropped when
 * saving, but otherwise stay stored.
 */
package org.kp.kpnetworking.httpclients.okhttp;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import org.kp.kpnetworking.NetworkLog;
import org.kp.kpnetworking.utils.TextUtils2;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class OkHttpCookieJar implements CookieJar {

    public static final String TAG = "b";

    /**
     * Lazily created shared instance; getInstance synchronizes on the class while creating it.
     */
    public static OkHttpCookieJar instance;
    /**
     * Raw list shared by all instances; every element added here is an okhttp3.Cookie, which the
     * casts below rely on.
     */
    public static List cookies;

    /**
     * Each construction replaces the static list, which drops every cookie stored so far.
     */
    public OkHttpCookieJar() {
        cookies = new ArrayList();
    }

    public synchronized static OkHttpCookieJar getInstance() {
        if (instance == null) {
            instance = new OkHttpCookieJar();
        }
        return instance;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> responseCookies) {
        for (Cookie cookie : responseCookies) {
            saveCookie(cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        NetworkLog.i("KPNetworking", "Host: " + url.host());
        // Builds a fresh list under the lock, so OkHttp can use it after the lock is released even
        // while other threads change the store. A cookie is returned only when Cookie.matches
        // accepts it for this url and it is unexpired. Expired cookies are skipped here but not
        // removed.
        List<Cookie> matchingCookies = new ArrayList<>();
        synchronized (this) {
            if (cookies != null) {
                for (Cookie cookie : (List<Cookie>) cookies) {
                    if (cookie.matches(url) && !isExpired(cookie)) {
                        matchingCookies.add(cookie);
                    }
                }
            }
        }

        return matchingCookies;
    }

    public final synchronized void saveCookie(Cookie cookie) {
        // Removing first means a cookie with the same name and path is replaced rather than
        // duplicated, so an already expired cookie acts as a delete. Domain is not compared, so
        // cookies with the same name and path on two domains overwrite each other.
        removeCookie(cookie.name(), cookie.path());

        if (!isExpired(cookie)) {
            cookies.add(cookie);
        }
    }

    public synchronized void addCookie(HttpCookie cookie) {
        if (cookie == null) {
            return;
        }

        // The conversion returns null when a required field is missing, and such cookies are
        // dropped.
        Cookie okhttpcookie = toOkHttpCookie(cookie);
        if (okhttpcookie != null) {
            saveCookie(okhttpcookie);
        }
    }

    public synchronized void addCookies(List<HttpCookie> cookies) {
        if (cookies == null) {
            return;
        }

        for (HttpCookie cookie : cookies) {
            addCookie(cookie);
        }
    }

    public synchronized void addCookies(@Nullable String cookieHeader, @NonNull String domain,
                                        @Nullable String path, boolean isSecure) {
        //Guard Clauses
        if (cookieHeader == null || domain == null) {
            return;
        }

        List<HttpCookie> httpCookies = parseCookies(cookieHeader, domain, path, isSecure);
        addCookies(httpCookies);
    }

    public final Cookie toOkHttpCookie(HttpCookie httpCookie) {
        Cookie okhttpcookie = null;
        try {
            Cookie.Builder cookieBuilder = new Cookie.Builder();
            cookieBuilder.domain(httpCookie.getDomain());
            long maxAge = httpCookie.getMaxAge();
            // A positive max-age counts seconds from now. It is clamped to Long.MAX_VALUE / 2000
            // seconds so the millisecond sum cannot overflow; for example, maxAge 3600 gives now +
            // 3,600,000 ms. A zero or negative max-age is passed through unchanged as the expiry
            // time.
            cookieBuilder.expiresAt(maxAge > 0
                    ? System.currentTimeMillis() + Math.min(maxAge, Long.MAX_VALUE / 2000) * 1000L
                    : maxAge);
            cookieBuilder.name(httpCookie.getName());
            cookieBuilder.path(httpCookie.getPath());
            cookieBuilder.value(httpCookie.getValue());

            if (httpCookie.getSecure()) {
                cookieBuilder.secure();
            }

            okhttpcookie = cookieBuilder.build();
        } catch (NullPointerException e) {
            NetworkLog.e(OkHttpCookieJar.TAG, "Unable to convert cookie to okhttpcookie");
        }

        return okhttpcookie;
    }

    public final HttpCookie toHttpCookie(Cookie okhttpcookie) {
        HttpCookie httpCookie = new HttpCookie(okhttpcookie.name(), okhttpcookie.value());
        httpCookie.setDomain(okhttpcookie.domain());
        httpCookie.setMaxAge(okhttpcookie.expiresAt());
        httpCookie.setPath(okhttpcookie.path());
        httpCookie.setSecure(okhttpcookie.secure());
        return httpCookie;
    }

    public synchronized void clearCookies() {
        if (cookies != null && !cookies.isEmpty()) {
            cookies.clear();
        }
    }

    public final boolean isExpired(Cookie cookie) {
        boolean isExpired = false;
        // Long.MIN_VALUE is treated as never expiring; any other expiry earlier than the current
        // time counts as expired.
        if (cookie.expiresAt() == Long.MIN_VALUE) {
            return isExpired;
        }

        if (cookie.expiresAt() < System.currentTimeMillis()) {
            isExpired = true;
        }
        return isExpired;
    }

    public synchronized HttpCookie getCookie(String key) {
        // Returns the first cookie with this name, whatever its domain, path or expiry; returns
        // null when none matches.
        for (Cookie cookie : (List<Cookie>) cookies) {
            if (cookie.name().equals(key)) {
                return toHttpCookie(cookie);
            }
        }

        return null;
    }

    public synchronized boolean removeCookie(String key, String path) {
        // A blank name or path matches nothing, so saveCookie then adds the cookie without
        // replacing an existing one.
        if (TextUtils2.isNullOrBlank(key) || TextUtils2.isNullOrBlank(path)) {
            return false;
        }

        Cookie tempCookie = null;
        // Only the first match is removed, and the loop ends before the removal so the list is not
        // changed while it is being iterated.
        for (Cookie cookie : (List<Cookie>) cookies) {
            if (cookie.name().equals(key) && cookie.path().equals(path)) {
                tempCookie = cookie;
                break;
            }
        }

        boolean success = false;
        if (tempCookie != null){
            cookies.remove(tempCookie);
            success = true;
        }
        return success;
    }

    @NonNull
    @VisibleForTesting
     public static List<HttpCookie> parseCookies(@Nullable String cookieHeader,
                                                 @NonNull String domain,
                                                 @Nullable String path, boolean isSecure) {
        List<HttpCookie> cookies = new ArrayList<>();
        if (cookieHeader == null) {
            return cookies;
        }

        String[] keyValuePairs = cookieHeader.split(";");
        if (keyValuePairs == null) {
            return cookies;
        }

        for (String keyValuePair : keyValuePairs) {
            // Splitting on the first '=' only keeps any '=' inside values: "a=1; b=x=y; c" yields
            // two pairs with values 1 and x=y, while "c" has no '=' and is skipped.
            String[] splitPair = keyValuePair.split("=", 2);
            if (splitPair.length == 2) {
                String key = splitPair[0];
                String value = splitPair[1];
                try {
                    // Every cookie gets the same domain, path and secure flag. HttpCookie rejects
                    // an invalid name with IllegalArgumentException; that pair is logged and
                    // skipped while parsing continues.
                    HttpCookie httpCookie = new HttpCookie(key, value);
                    httpCookie.setDomain(domain);
                    httpCookie.setPath(path);
                    httpCookie.setSecure(isSecure);
                    cookies.add(httpCookie);
                } catch (IllegalArgumentException e) {
                    NetworkLog.e(TAG, "Unable to add cookie. Key = " + key
                            + "Value = " + value + Log.getStackTraceString(e));
                }
            }
        }

        return cookies;
    }
}
