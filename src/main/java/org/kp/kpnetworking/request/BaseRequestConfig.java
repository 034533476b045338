/*
 * Holds the settings for one request: type, URL, headers, query params, string body, call tag,
 * cache flags, timeouts and a retry policy. Most setters simply store a value, but the caching
 * setters also keep a max-age header in the header map in step with the flag and the interval.
 * Both constructors reject the attachment request types unless the object is an
 * AttachmentRequestConfig. The getters hand back the live header and param maps, so changes made
 * through them alter this config.
 */
package org.kp.kpnetworking.request;

import androidx.annotation.NonNull;

import org.kp.kpnetworking.request.retry.RetryConfig;
import org.kp.kpnetworking.request.retry.RetryPolicy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseRequestConfig implements Serializable {

    /**
     * Starting value for all three timeouts; hasDefaultTimeout compares each one against it.
     */
    public static final int DEFAULT_TIMEOUT = 10000;
    /**
     * Used as a header name in mHeaders. Its value is the expiration interval as a decimal string,
     * so an interval of 3600 is stored as "3600".
     */
    public static final String OK_HTTP_CACHE_MAX_AGE_KEY = "Cache-Control: max-age";

    public enum REQUEST_TYPE {
        GET,
        POST,
        PUT,
        DELETE,
        DEFAULT,
        /**
         * Accepted by the constructors only when the instance is an AttachmentRequestConfig or a
         * subclass of it.
         */
        POST_ATTATCHMENT,
        PUT_ATTATCHMENT
    }

    protected REQUEST_TYPE mRequestType;

    /**
     * The same map is returned by getHeaders, so edits made by a caller change this config
     * directly.
     */
    protected Map<String, String> mHeaders = new HashMap<>();

    protected Map<String, String> mParams = new HashMap<>();

    protected String mUrl;

    private String mBody;

    private String callTag;

    /**
     * Changed through setCaching, which also adds or removes the max-age header.
     */
    protected boolean mShouldCacheRequest = false;

    protected boolean mCanBeRetrievedViaCache = true;

    /**
     * Copied into the max-age header only while caching is on.
     */
    protected long mCacheExpirationInterval = 3600;

    protected int mReadTimeout = DEFAULT_TIMEOUT;

    protected int mWriteTimeout = DEFAULT_TIMEOUT;

    protected int mConnectTimeout = DEFAULT_TIMEOUT;

    /**
     * Final. The two-argument constructor creates a new RetryConfig, and the three-argument one
     * keeps the policy it is given.
     */
    private final RetryPolicy mRetryConfig;

    public BaseRequestConfig(@NonNull REQUEST_TYPE requestType, @NonNull String url) {
        mRequestType = requestType;
        mUrl = url;
        // The instanceof test works here because `this` already has the runtime type of the
        // subclass being built.
        mRetryConfig = new RetryConfig();
        // Attachment uploads require an AttachmentRequestConfig subclass
        if ((requestType == REQUEST_TYPE.POST_ATTATCHMENT || requestType == REQUEST_TYPE.PUT_ATTATCHMENT)
                && !(this instanceof AttachmentRequestConfig)) {
            // Thrown after the fields are set, so the half-built object is never returned to the
            // caller.
            throw new IllegalArgumentException(
                    "If you wish to upload an attachment you must extend " +
                            "AttachmentRequestConfig, not BaseRequestConfig"
            );
        }
    }

    /**
     * Takes the caller's retry policy and applies the same attachment type check.
     */
    public BaseRequestConfig(@NonNull REQUEST_TYPE requestType, @NonNull String url, @NonNull RetryPolicy retryPolicy) {
        mRequestType = requestType;
        mUrl = url;
        mRetryConfig = retryPolicy;
        if ((requestType == REQUEST_TYPE.POST_ATTATCHMENT || requestType == REQUEST_TYPE.PUT_ATTATCHMENT)
                && !(this instanceof AttachmentRequestConfig)) {
            throw new IllegalArgumentException("If you wish to upload an attachment you must extend AttachmentRequestConfig, not BaseRequestConfig");
        }
    }

    public void addHeader(String key, String value) {
        // Replaces any earlier value stored under the same key.
        mHeaders.put(key, value);
    }

    public void addParam(String key, String value) {
        mParams.put(key, value);
    }

    public boolean canBeRetrievedViaCache() {
        return mCanBeRetrievedViaCache;
    }

    public void deleteHeader(String key) {
        mHeaders.remove(key);
    }

    public String getBody() {
        return mBody;
    }

    public long getCacheExpirationInterval() {
        return mCacheExpirationInterval;
    }

    public String getCallTag() {
        return callTag;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public REQUEST_TYPE getRequestType() {
        return mRequestType;
    }

    @NonNull
    public RetryPolicy getRetryConfig() {
        return mRetryConfig;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getWriteTimeout() {
        return mWriteTimeout;
    }

    /**
     * Check if the user has the default timeout configuration
     */
    public boolean hasDefaultTimeout() {
        // True only when all three timeouts equal DEFAULT_TIMEOUT. For example, calling
        // setReadTimeout(5000) makes it false.
        return mConnectTimeout == DEFAULT_TIMEOUT && mWriteTimeout == DEFAULT_TIMEOUT && mReadTimeout == DEFAULT_TIMEOUT;
    }

    public boolean isCaching() {
        return mShouldCacheRequest;
    }

    public void setBody(String body) {
        mBody = body;
    }

    /**
     * The header is written only if caching is already on. Otherwise setCaching reads the stored
     * interval later: calling setCacheExpirationInterval(60) and then setCaching(true) stores
     * "60".
     */
    public void setCacheExpirationInterval(long expirationInterval) {
        mCacheExpirationInterval = expirationInterval;
        if (isCaching()) {
            updateHeader(OK_HTTP_CACHE_MAX_AGE_KEY, String.valueOf(mCacheExpirationInterval));
        }
    }

    public void setCaching(boolean shouldCache) {
        mShouldCacheRequest = shouldCache;
        // Turning caching on writes the current interval, and turning it off deletes the header.
        // The header therefore follows the flag unless the map is edited directly.
        if (mShouldCacheRequest) {
            addHeader(OK_HTTP_CACHE_MAX_AGE_KEY, String.valueOf(mCacheExpirationInterval));
        } else {
            deleteHeader(OK_HTTP_CACHE_MAX_AGE_KEY);
        }
    }

    public void setCallTag(String callTag) {
        this.callTag = callTag;
    }

    public void setCanBeRetrievedViaCache(boolean canBeRetrievedViaCache) {
        mCanBeRetrievedViaCache = canBeRetrievedViaCache;
    }


    public void setConnectTimeout(int connectTimeout) {
        mConnectTimeout = connectTimeout;
    }


    public void setReadTimeout(int readTimeout) {
        mReadTimeout = readTimeout;
    }


    public void setUrl(String url) {
        mUrl = url;
    }

    public void setWriteTimeout(int writeTimeout) {
        mWriteTimeout = writeTimeout;
    }

    /**
     * Drops any existing value for the key before storing the new one.
     */
    public void updateHeader(String key, String value) {
        mHeaders.remove(key);
        mHeaders.put(key, value);
    }
}
