/*
 * Converts a network response into a HealthSummary. The body is parsed as a JSON object and
 * unwrapped from a "healthSummary" member when one exists. It is then passed through
 * StringUtil2.replaceEncodedAmpersand as text, re-parsed, logged and handed to the HealthSummary
 * constructor. A body that yields no JSON object returns null.
 */
package org.kp.m.mmr.data.http.converter.bff;

import org.json.JSONObject;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.mmr.data.bff.HealthSummary;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public class HealthSummaryConverter implements ResponseConverter {
    public static final String LOG_TAG = "org.kp.m.mmr.data.http.converter.bff.a";
    public KaiserDeviceLog logger = KaiserLogComponentProvider.getKaiserDeviceLog();

    @Override
    public HealthSummary convert(NetworkResponse networkResponse) throws Exception {
        JSONObject jsonObject = JsonObjectConverter.INSTANCE.convert(networkResponse);

        if (jsonObject != null) {
            // For {"healthSummary":{...}} the inner object is used, and a body that is already
            // {"allergies":[...]} is used as is.
            jsonObject = jsonObject.optJSONObject("healthSummary") != null ? jsonObject.optJSONObject("healthSummary") : jsonObject;
            String objVal = jsonObject.toString();
            objVal = StringUtil2.replaceEncodedAmpersand(objVal);
            JSONObject healthSummaryJson = new JSONObject(objVal);
            logger.v(LOG_TAG, healthSummaryJson.toString(2));
            return new HealthSummary(healthSummaryJson);
        }
        return null;
    }
}
