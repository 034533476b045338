/*
 * Configures a GET for the user's pharmacy profile, parsed by ProfileResponseConverter, with a
 * regionId header and a clientType query parameter.
 */
package org.kp.m.pharmacy.data.http.requests;

import android.content.Context;

import androidx.annotation.NonNull;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.pharmacy.data.http.converter.ProfileResponseConverter;
import org.kp.m.pharmacy.utils.RegionIdUtil;
import org.kp.mdk.log.KaiserDeviceLog;

public class UserProfileRequest extends TimeoutRequestConfig {

    public UserProfileRequest(@NonNull Context context, EnvironmentUrls urls, KaiserDeviceLog kaiserDeviceLog) {
        super(BaseRequestConfig.REQUEST_TYPE.GET, urls.getPharmacyCenterUserProfile(), new ProfileResponseConverter(kaiserDeviceLog));
        addRegionHeader(context, kaiserDeviceLog);
        addClientTypeParam();
    }

    public final void addRegionHeader(Context context, KaiserDeviceLog kaiserDeviceLog) {
        // The region comes from the user held by the KpSessionManager singleton, so a user must be
        // present in the session when the request is built. RegionIdUtil turns that region into
        // the header value.
        String regionId = RegionIdUtil.getRegionId(context, KpSessionManager.getInstance().getUser().getRegion(), kaiserDeviceLog);
        addHeader("regionId", regionId);
    }

    public final void addClientTypeParam() {
        addParam("clientType", "1");
    }

}
