/*
 * Configures a multipart request with a fixed set of default headers, an optional global timeout,
 * and a caller-supplied response converter. It also provides the ErrorRequestConfig error slot
 * that callers set and read. There is no error converter, no per-request timeout, and data
 * validation is turned off.
 */
package org.kp.m.commons.http.config;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.kpnetworking.request.MultiPartRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpNetworkConfig2;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.converter.ResponseConverter;

public abstract class DataRequestConfig extends MultiPartRequestConfig implements ErrorRequestConfig
{
    private HttpError error;
    private ResponseConverter dataConverter;

    public DataRequestConfig(@NonNull REQUEST_TYPE requestType, @NonNull String url,
                             @NonNull ResponseConverter dataConverter)
    {
        super(requestType, url);
        this.dataConverter = dataConverter;
        // Header values are read from KpNetworkConfig2 and KpSessionManager at construction, so
        // later changes to them do not reach this request.
        addDefaultHeaders();
    }

    /**
     * Declared final, so the constructor's call cannot dispatch to a subclass override that would
     * run before the subclass's fields are assigned.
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
        // The ssosession header is filled with KpSessionManager's empty token at construction
        // time.
        addHeader("ssosession", KpSessionManager.getInstance()
                .getEmptyToken());
        // RequestExtKt.addActiveActiveToken adds its header through this config and the shared
        // KpNetworkConfig2 instance, between the fixed headers and User-Agent.
        RequestExtKt.addActiveActiveToken(this, KpNetworkConfig2.getInstance());
        addHeader("User-Agent", KpNetworkConfig2.getInstance()
                .getUserAgent());

        // A non-null override is applied to the write, read and connect timeouts alike; for
        // example, an override of 30 sets all three to 30. When the override is null, the timeouts
        // keep the base config's values.
        Integer timeout = KpNetworkConfig2.getInstance()
                .getHttpTimeoutOverride();
        if (timeout != null){
            setWriteTimeout(timeout);
            setReadTimeout(timeout);
            setConnectTimeout(timeout);
        }
    }

    @Override
    public ResponseConverter getConverter()
    {
        return dataConverter;
    }


    @Override
    public void setError(HttpError error)
    {
        this.error = error;
    }

    @Override
    public HttpError getError()
    {
        return error;
    }


    @Override
    public ResponseConverter getErrorConverter()
    {
        // A null error converter means error bodies of this request have no converter of their
        // own.
        return null;
    }

    @Override
    public BaseRequestConfig getRequest()
    {
        return this;
    }

    @Override
    public Integer getRequestSpecificTimeout()
    {
        // There is never a per-request timeout here; only the global override set in
        // addDefaultHeaders can change the timeouts.
        return null;
    }

    @Override
    public boolean getRequiresDataValidation()
    {
        return false;
    }

    @VisibleForTesting
    public void removeCorrelationId(){
        // Drops the X-Correlationid entry from the inherited header map mHeaders.
        mHeaders.remove("X-Correlationid");
    }
}
