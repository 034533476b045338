/*
 * Builds a GET request for the message configuration and parses the reply with a message-config
 * converter that logs through the given logger. The user's content region code goes both into the
 * URL template and into a "region" query parameter.
 */
package org.kp.m.messages.data.http.bff.requests;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.domain.models.user.Region;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.KpNetworkConfig2;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.messages.data.http.bff.converter.MessageConfigResponseBFFConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageConfigBffRequest extends TimeoutRequestConfig {

    public MessageConfigBffRequest(EnvironmentUrls environmentUrls, KaiserDeviceLog kaiserLog) {
        // getRegionCode is static so that it can run inside the super() argument, before the
        // object exists.
        super(BaseRequestConfig.REQUEST_TYPE.GET, String.format(environmentUrls.getMessageCenterBffUrlGetMessageConfig(),
                getRegionCode()), new MessageConfigResponseBFFConverter(kaiserLog));
        addHeader("X-Correlationid", KpSessionManager.getInstance().getCorrelationID());
        RequestExtKt.addActiveActiveToken(this, KpNetworkConfig2.getInstance());
        RequestExtKt.addEnvHeader(this, environmentUrls);
        addParam("region", getRegionCode());
    }

    /**
     * The region param is the KPContentRegion id, not the std kp region id
     *
     * @return region code, or an empty string if the region is unknown
     */
    public static String getRegionCode() {
        // If the user's region has no matching Region entry, the lookup returns null, so an empty
        // string ends up in both the URL and the parameter.
        String regionCode = KpSessionManager.getInstance().getUser().getRegion();
        Region reg = Region.lookupByKpRegionCode(regionCode);
        return reg != null ? reg.getKpContentRegion() : "";
    }

}
