package org.kp.m.mmr.data.http.requests.bff;

import android.text.TextUtils;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.mmr.data.http.converter.bff.HealthSummaryConverter;

/**
 * Request creation class for health summary
 */
public class HealthSummaryRequest2 extends BffRequest {
    /**
     * Always a GET to the health summary BFF URL. BffRequest sets the headers before the
     * parameters are added here.
     */
    public HealthSummaryRequest2(String requestedUserId, String accessToken, EnvironmentUrls environmentUrls) {

        super(BaseRequestConfig.REQUEST_TYPE.GET,
                environmentUrls.getHealthSummaryBffUrl(),
                new HealthSummaryConverter(),
                environmentUrls);
        addParams(requestedUserId, accessToken);
    }

    /**
     * Add parameters to health summary request
     *
     * @param requestedUserId member details to be passed to health summary request
     * @param accessToken     value passed as the "type" parameter of the health summary request
     */
    public final void addParams(String requestedUserId, String accessToken) {

        // Add member information; the signed-in user is sent as "self"
        if (requestedUserId != null) {
            // Only an exact match with the session GUID becomes "self". Any other ID is sent
            // unchanged. A null ID leaves out "member" entirely.
            requestedUserId = requestedUserId.equals(KpSessionManager.getInstance().getGuId()) ? "self" : requestedUserId;
            addParam("member", requestedUserId);
        }

        // A null or empty value leaves out "type" rather than sending it blank.
        if (!TextUtils.isEmpty(accessToken)) {
            addParam("type", accessToken);
        }

    }

}
