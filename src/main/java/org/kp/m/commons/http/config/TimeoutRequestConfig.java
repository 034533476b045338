/*
 * Configures a request with default headers, a response converter and an optional error converter,
 * and chooses its timeout from either a per-request value or the global override.
 * addDefaultHeaders runs in the constructors and reads requestSpecificTimeout, so that field has
 * to be set before it runs. The error slot from ErrorRequestConfig is plain state that callers set
 * and read.
 */
package org.kp.m.commons.http.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpNetworkConfig2;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.converter.ResponseConverter;

public abstract class TimeoutRequestConfig extends BaseRequestConfig implements ErrorRequestConfig {
    private HttpError error;
    private ResponseConverter converter;
    private ResponseConverter errorConverter;
    private Integer requestSpecificTimeout;

    public TimeoutRequestConfig(@NonNull REQUEST_TYPE requestType, @NonNull String url,
                                @NonNull ResponseConverter converter, @Nullable Integer requestSpecificTimeout){
        super(requestType, url);
        // Assigned before addDefaultHeaders, which reads it; in the reverse order the per-request
        // timeout would still be null and would be ignored.
        this.requestSpecificTimeout = requestSpecificTimeout;
        this.converter = converter;
        addDefaultHeaders();
    }

    public TimeoutRequestConfig(@NonNull REQUEST_TYPE requestType, @NonNull String url,
                                @NonNull ResponseConverter converter){
        super(requestType, url);
        // This constructor leaves requestSpecificTimeout null, so only the global override can set
        // the timeouts.
        this.converter = converter;
        addDefaultHeaders();
    }

    public TimeoutRequestConfig(@NonNull REQUEST_TYPE requestType, @NonNull String url,
                                @NonNull ResponseConverter converter, @Nullable ResponseConverter errorConverter){
        // The error converter is assigned after the headers and timeouts are set up, which does
        // not matter because addDefaultHeaders does not use it.
        this(requestType, url, converter);
        this.errorConverter = errorConverter;
    }

    /**
     * Final, so the constructor's call runs this code and not a subclass override that would run
     * before subclass fields exist.
     */
    public final void addDefaultHeaders()
    {
        addHeader("X-useragentcategory",
                KpNetworkConfig2.getInstance()
                        .getUserAgentCategory());
        addHeader("X-osversion",
                KpNetworkConfig2.getInstance()
                        .getOsVersion());
        addHeader("X-useragenttype",
                KpNetworkConfig2.getInstance()
                        .getUserAgentType());
        addHeader("X-apiKey", KpNetworkConfig2.getInstance()
                .getApiKey());
        addHeader("X-appName", KpNetworkConfig2.getInstance()
                .getAppName());
        addHeader("ssosession", KpSessionManager.getInstance()
                .getEmptyToken());
        RequestExtKt.addActiveActiveToken(this, KpNetworkConfig2.getInstance());
        addHeader("User-Agent", KpNetworkConfig2.getInstance()
                .getUserAgent());

        Integer timeout = KpNetworkConfig2.getInstance()
                .getHttpTimeoutOverride();
        // A per-request value replaces the global override. For example, an override of 30 and a
        // request value of 10 set all three timeouts to 10. With no request value the 30 applies,
        // and with neither value the base defaults stay.
        if (requestSpecificTimeout != null) timeout = requestSpecificTimeout;

        if (timeout != null){
            setWriteTimeout(timeout);
            setReadTimeout(timeout);
            setConnectTimeout(timeout);
        }
    }

    @Override
    public ResponseConverter getConverter() {
        return converter;
    }

    @Override
    public void setError(HttpError error) {
        this.error = error;
    }

    @Override
    public HttpError getError() {
        return error;
    }


    @Override
    public ResponseConverter getErrorConverter() {
        return errorConverter;
    }

    @Override
    public BaseRequestConfig getRequest() {
        return this;
    }

    @Override
    public Integer getRequestSpecificTimeout() {
        // Returns the constructor's value, or null for the constructors that do not take one.
        return requestSpecificTimeout;
    }

    @Override
    public boolean getRequiresDataValidation() {
        return false;
    }

    @VisibleForTesting
    public void removeCorrelationId(){
        // Drops the X-Correlationid entry from the inherited header map mHeaders.
        mHeaders.remove("X-Correlationid");
    }
}
