package com.brivitra.patientengagement.core.mychartweb;

import androidx.annotation.Nullable;

/**
 * The web pages that the background web session opens: the page of each mode, the last path segments of
 * the page that show the mode succeeded, and the ones that are passed through on the way (redirects).
 * A mode keeps the direct URL that the server gave for it until the session is reset.
 */
public enum WebSessionModeEnum {
    INIT_MODE("init", new String[]{"home", "init"}, new String[]{"authenticate", "login"}),
    KEEP_ALIVE("keepalive", new String[]{"keepalive"}, null),
    KEEP_ALIVE_ASP("keepaliveasp", new String[]{"keepalive.asp", "keepaliveasp"}, null),
    LOGOUT("logout", new String[]{"logout", "logoutcomplete"}, null);

    private final String mode;
    @Nullable
    private final String[] lastPathSegments;
    @Nullable
    private final String[] ignorePathSegments;
    @Nullable
    private String cachedRedirectUrl;

    WebSessionModeEnum(String mode, @Nullable String[] lastPathSegments, @Nullable String[] ignorePathSegments) {
        this.mode = mode;
        this.lastPathSegments = lastPathSegments;
        this.ignorePathSegments = ignorePathSegments;
    }

    public String getMode() {
        return mode;
    }

    @Nullable
    public String[] getLastPathSegments() {
        return lastPathSegments;
    }

    @Nullable
    public String[] getIgnorePathSegments() {
        return ignorePathSegments;
    }

    public synchronized boolean hasCachedDirectUrl() {
        return cachedRedirectUrl != null && !cachedRedirectUrl.trim().isEmpty();
    }

    @Nullable
    public synchronized String getCachedRedirectURL() {
        return cachedRedirectUrl;
    }

    public synchronized void cacheDirectUrl(@Nullable String url) {
        cachedRedirectUrl = url;
    }

    public static void clearCachedDirectUrls() {
        for (WebSessionModeEnum value : values()) {
            value.cacheDirectUrl(null);
        }
    }
}
