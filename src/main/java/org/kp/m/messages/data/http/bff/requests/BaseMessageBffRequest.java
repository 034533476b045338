/*
 * Provides the common base for message BFF requests. The constructor stores the response converter
 * and a per-request timeout, then applies the shared device, app and session headers along with
 * the timeouts. The class also acts as its own ErrorRequestConfig: it holds the last HttpError set
 * on it and returns itself as the request.
 */
package org.kp.m.messages.data.http.bff.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpNetworkConfig2;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.m.commons.http.config.ErrorRequestConfig;

public class BaseMessageBffRequest extends MultipartBffRequest implements ErrorRequestConfig {

    private ResponseConverter mDataConverter;
    private HttpError mError;
    private Integer mRequestSpecificTimeout;
    private String mActiveActivationToken;

    /**
     * The timeout field must be assigned before applyDefaultHeaders runs, because that method
     * reads it. Since the parameter is an int, the field is never null at that point.
     */
    public BaseMessageBffRequest(@NonNull BaseRequestConfig.REQUEST_TYPE requestType, @NonNull String url, ResponseConverter converter, int requestSpecificTimeout) {
        super(requestType, url);
        this.mDataConverter = converter;
        mActiveActivationToken = KpNetworkConfig2.getInstance().getActiveActiveToken();
        this.mRequestSpecificTimeout = requestSpecificTimeout;
        applyDefaultHeaders();
    }

    public final void applyDefaultHeaders() {
        addHeader("X-useragentcategory", KpNetworkConfig2.getInstance().
                getUserAgentCategory());
        addHeader("X-osversion", KpNetworkConfig2.getInstance().getOsVersion());
        addHeader("X-useragenttype", KpNetworkConfig2.getInstance().getUserAgentType());
        addHeader("X-apiKey", KpNetworkConfig2.getInstance().getApiKey());
        addHeader("X-appName", KpNetworkConfig2.getInstance().getAppName());
        addHeader("ssosession", KpSessionManager.getInstance().getEmptyToken());
        RequestExtKt.addActiveActiveToken(this, KpNetworkConfig2.getInstance());
        addHeader("User-Agent", KpNetworkConfig2.getInstance().getUserAgent());

        // A per-request timeout takes priority over the global override. For example, passing
        // 60000 to the constructor sets the write, read and connect timeouts all to 60000,
        // whatever the override is. When both values are null, no timeout setter is called.
        Integer timeout = KpNetworkConfig2.getInstance().getHttpTimeoutOverride();
        timeout = (mRequestSpecificTimeout != null) ? mRequestSpecificTimeout : timeout;
        if (timeout != null) {
            setWriteTimeout(timeout);
            setReadTimeout(timeout);
            setConnectTimeout(timeout);
        }

    }
    @Override
    public HttpError getError() {
        return mError;
    }

    @Override
    public void setError(HttpError error) {
        mError = error;
    }

    @Override
    public BaseRequestConfig getRequest() {
        return this;
    }

    @Override
    public @Nullable
    Integer getRequestSpecificTimeout() {
        return null;
    }

    /**
     * Removes the correlation header by its exact key, so it only affects a header that was added
     * under "X-Correlationid".
     */
    @VisibleForTesting
    public void removeCorrelationId() {
        mHeaders.remove("X-Correlationid");
    }

    @Override
    public boolean getRequiresDataValidation() {
        return false;
    }

    @Override
    public ResponseConverter getConverter() {
        return mDataConverter;
    }

    @Override
    public ResponseConverter getErrorConverter() {
        return null;
    }

}
