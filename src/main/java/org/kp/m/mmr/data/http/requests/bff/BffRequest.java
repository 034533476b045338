/*
 * Base request config for BFF endpoints. It passes type, URL and converter to
 * TimeoutRequestConfig, attaches the shared BFF headers and flags the request as needing data
 * validation. Subclasses such as the health-summary request supply only the URL, converter and
 * their own parameters.
 */
package org.kp.m.mmr.data.http.requests.bff;

import androidx.annotation.NonNull;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.network.KpNetworkConfig2;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.converter.ResponseConverter;

public class BffRequest extends TimeoutRequestConfig {
    public BffRequest(@NonNull BaseRequestConfig.REQUEST_TYPE requestType, @NonNull String url, @NonNull ResponseConverter responseConverter, EnvironmentUrls environmentUrls) {
        super(requestType, url, responseConverter);
        // addHeaders is final, so the constructor always runs this version, even for subclasses
        // whose own fields are not yet set.
        addHeaders(environmentUrls);
    }

    @Override
    public  boolean getRequiresDataValidation() {
        return true;
    }

    /**
     * Method to add headers for BFF
     *
     * @param environmentUrls environment used for the environment header
     */
    public final void addHeaders(EnvironmentUrls environmentUrls) {
        addHeader("X-sourceApplication", "KPMOBILE-BFF");
        addHeader("X-Correlationid", KpSessionManager.getInstance().getCorrelationID());

        // X-cacheId is sent only when a cache ID is known, while the other headers are always
        // added.
        if (KpNetworkConfig2.getInstance().getCacheID() != null) {
            addHeader("X-cacheId", KpNetworkConfig2.getInstance().getCacheID());
        }

        RequestExtKt.addEnvHeader(this, environmentUrls);
        RequestExtKt.addActiveActiveToken(this, KpNetworkConfig2.getInstance());
    }
}
