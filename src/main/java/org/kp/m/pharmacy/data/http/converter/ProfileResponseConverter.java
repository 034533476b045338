/*
 * Turns a network response into a ProfileDetailsItem by reading the "profile" object of the JSON
 * body and letting the item parse itself.
 */
package org.kp.m.pharmacy.data.http.converter;

import org.json.JSONObject;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.m.pharmacy.data.model.ProfileDetailsItem;
import org.kp.mdk.log.KaiserDeviceLog;

public class ProfileResponseConverter implements ResponseConverter {

    public KaiserDeviceLog log;

    public ProfileResponseConverter(KaiserDeviceLog log) {
        this.log = log;
    }

    @Override
    public ProfileDetailsItem  convert(NetworkResponse respObj) throws Exception {
        JSONObject rxResponse = null;
        // A null response, a body without a "profile" object, or any exception while parsing all
        // produce null rather than a throw. The calling task treats that null as a result-less
        // outcome.
        if (respObj != null) {
            try {
                rxResponse = JsonObjectConverter.INSTANCE
                        .convert(respObj)
                        .getJSONObject("profile");
                ProfileDetailsItem profileResponse = new ProfileDetailsItem(log);
                profileResponse.parseJson(rxResponse, log);
                // The raw profile JSON is logged verbosely only after parsing succeeded.
                log.v("Pharmacy:ProfileResponseConverter", rxResponse.toString());
                return profileResponse;
            } catch (Exception e) {
                log.w("Pharmacy:ProfileResponseConverter", "Could not user profile data", e);
                return null;
            }
        }
        return null;
    }
}
