/*
 * HTTP request configuration for BFF calls, built on the timeout-aware base request. Both
 * constructors add the same BFF headers right after the base constructor runs. They differ only in
 * whether a timeout in seconds is passed. Every request of this type reports that its response
 * needs data validation.
 */
package org.kp.m.pharmacy.data.bff.http.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.configuration.LocaleUtil;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.m.network.KpNetworkConfig2;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.converter.ResponseConverter;

public class BffHttpRequest extends TimeoutRequestConfig {


	public BffHttpRequest(@NonNull BaseRequestConfig.REQUEST_TYPE requestType, @NonNull String pUrl,
						  @NonNull ResponseConverter responseConverter,
						  @NonNull EnvironmentUrls environmentUrls, @NonNull UserProfile2 userProfile) {
		super(requestType, pUrl, responseConverter);
		addBffHeaders(environmentUrls, userProfile);
	}

	public BffHttpRequest(@NonNull BaseRequestConfig.REQUEST_TYPE requestType, @NonNull String pUrl,
						  @NonNull ResponseConverter responseConverter,
						  @Nullable Integer timeoutSeconds, @NonNull EnvironmentUrls environmentUrls, @NonNull UserProfile2 userProfile) {
		super(requestType, pUrl, responseConverter, timeoutSeconds);
		addBffHeaders(environmentUrls, userProfile);
	}

	@Override
	public boolean getRequiresDataValidation() {
		return true;
	}

	/**
	 * Adds the user GUID, a fixed source-application value, the session correlation ID, an
	 * environment header and the current locale as Accept-Language. The cache ID is added only
	 * when it is non-null. Values are read from the KpSessionManager and KpNetworkConfig2
	 * singletons, so their state at construction time is what goes into the headers.
	 */
	public final void addBffHeaders(EnvironmentUrls environmentUrls, UserProfile2 userProfile) {
		addHeader("X-guid", userProfile.getGuid());
		addHeader("X-sourceApplication", "KPMOBILE-BFF");
		addHeader("X-Correlationid", KpSessionManager.getInstance().getCorrelationID());
		if (KpNetworkConfig2.getInstance().getCacheID() != null) {
			addHeader("X-cacheId", KpNetworkConfig2.getInstance().getCacheID());
		}
		RequestExtKt.addEnvHeader(this, environmentUrls);
		addHeader("Accept-Language", LocaleUtil.getCurrentLocaleOrDefaultString());
	}
}
