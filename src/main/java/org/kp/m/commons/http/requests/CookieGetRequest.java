package org.kp.m.commons.http.requests;

import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.converter.ResponseConverter;

/**
 * GET request that passes the WebView cookies stored for its URL
 * on to the user session.
 */
public class CookieGetRequest extends TimeoutRequestConfig {

    /**
     * Cookies are read once, at construction. The string may be null when the WebView holds none
     * for this url.
     */
    public CookieGetRequest(UserSessionManager userSessionManager, @NonNull  String url, ResponseConverter responseConverter) {
        super(BaseRequestConfig.REQUEST_TYPE.GET, url, responseConverter);
        String kaiserCookieString = CookieManager.getInstance().getCookie(url);
        userSessionManager.addCookies(kaiserCookieString);
    }
}
