/*
 * Base for find-doctor requests: a timeout request config that attaches language, correlation-id
 * and environment headers on construction, before any subclass adds its own, and answers true to
 * the data-validation hook.
 */
package org.kp.m.finddoctor.http.requests;

import androidx.annotation.NonNull;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.configuration.LocaleUtil;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.kpnetworking.request.BaseRequestConfig;

public class FindDoctorRequest extends TimeoutRequestConfig {
    public FindDoctorRequest(@NonNull BaseRequestConfig.REQUEST_TYPE type,
                             @NonNull String url,
                             ResponseConverter responseConverter,
                             EnvironmentUrls environmentUrls) {

        super(type, url, responseConverter);
        // Because these headers are added here, subclass constructors find them already in place
        // when they add theirs.
        addCommonHeaders(environmentUrls);
    }

    public final void addCommonHeaders(EnvironmentUrls environmentUrls) {
        addHeader("Accept-Language", LocaleUtil.getAppLanguageOrDefault());
        // The correlation id is read from the session singleton when the request object is
        // constructed.
        addHeader("X-Correlationid", KpSessionManager.getInstance().getCorrelationID());
        RequestExtKt.addEnvHeader(this, environmentUrls);
    }
    /**
     * Every subclass inherits true here unless it overrides this again.
     */
    @Override
    public boolean getRequiresDataValidation() {
        return true;
    }
}
