/*
 * Configures a DELETE to the same user-addresses URL used for creation. Instead of a body, it
 * carries the address to remove in X- headers, with label and sourceSystem read from the nested
 * request JSON.
 */
package org.kp.m.pharmacy.data.http.requests;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.pharmacy.data.http.converter.UserAddressResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class DeleteAddressRequest2 extends TimeoutRequestConfig {

    private final String KP_LOG_TAG = "Pharmacy:DeleteAddressRequest";
    private KaiserDeviceLog mKaiserDeviceLog;

    public DeleteAddressRequest2(@NonNull JSONObject personRequestObject, @NonNull EnvironmentUrls urls,
                                 KaiserDeviceLog kaiserDeviceLog) {
        super(BaseRequestConfig.REQUEST_TYPE.DELETE, urls.getPharmacyCenterGetUserAddresses(),
                new UserAddressResponseConverter(kaiserDeviceLog));
        // Assigned before addDeleteHeaders runs, because that method's catch block logs through
        // it.
        mKaiserDeviceLog = kaiserDeviceLog;
        addDeleteHeaders(personRequestObject);
    }

    public final void addDeleteHeaders(JSONObject personRequestObject) {
        String sourceSystem = null;
        String label = null;
        // The path personRequest, person, contactInfo, addressInfos must exist in full.
        // optJSONObject returns null for a missing key, and the next call on that null throws
        // NullPointerException, which is not caught here.
        if (personRequestObject != null) {
            //get AddressInfoJSONObject
            JSONObject addressInfoJSONObject = personRequestObject.optJSONObject("personRequest").optJSONObject("person")
                    .optJSONObject("contactInfo").optJSONObject("addressInfos");
            try {
                //here we get source system and label
                label = addressInfoJSONObject.getString("label");
                sourceSystem = addressInfoJSONObject.getString("sourceSystem");
            } catch (JSONException exception) {
                mKaiserDeviceLog.e(KP_LOG_TAG, exception.getLocalizedMessage());
            }
        }

        /* Set headers */
        addHeader("X-crudType", "Delete");
        addHeader("X-addressType", "SHIPPING");
        addHeader("X-sourceSystem", sourceSystem);
        addHeader("X-isUpdatePartial", "true");
        addHeader("X-label", label);
        addHeader("Content-Type", "application/json");
    }

}
