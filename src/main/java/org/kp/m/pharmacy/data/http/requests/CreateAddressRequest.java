/*
 * Configures a JSON POST of a new address to the user-addresses URL, whose reply
 * UserAddressResponseConverter parses.
 */
package org.kp.m.pharmacy.data.http.requests;

import androidx.annotation.NonNull;

import org.json.JSONObject;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.pharmacy.data.http.converter.UserAddressResponseConverter;
import org.kp.m.pharmacy.utils.StringUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

public class CreateAddressRequest extends TimeoutRequestConfig {

    public final void addJsonContentTypeHeader() {
        addHeader("Content-Type", "application/json");
    }

    public CreateAddressRequest(@NonNull JSONObject requestObject, EnvironmentUrls urls, KaiserDeviceLog log) {
        super(BaseRequestConfig.REQUEST_TYPE.POST, urls.getPharmacyCenterGetUserAddresses(), new UserAddressResponseConverter(log));
        addJsonContentTypeHeader();
        // The request JSON is serialized once and run through StringUtils2.convertUnicodeToASCII.
        // The resulting string, not the JSONObject, becomes the body, so later changes to
        // requestObject do not reach the request.
        String userAddressRequestString = StringUtils2.convertUnicodeToASCII(requestObject.toString(),log);
        setBody(userAddressRequestString);
    }

}
