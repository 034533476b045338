/*
 * Turns a create or delete address reply into a UserAddressResponse by reading the object under
 * personResponseKey and letting the response parse it. Any exception is logged and yields null.
 */
package org.kp.m.pharmacy.data.http.converter;

import android.content.Context;

import org.json.JSONObject;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.m.pharmacy.data.model.UserAddressResponse;
import org.kp.mdk.log.KaiserDeviceLog;

public class UserAddressResponseConverter implements ResponseConverter {
    /**
     * Public, static and non-final, so the key read from every reply can be changed for all
     * instances at once.
     */
    public static String personResponseKey = "personResponse";
    public Context context = null;
    public KaiserDeviceLog log;

    public UserAddressResponseConverter(KaiserDeviceLog log) {
        super();
        this.log = log;
    }

    @Override
    public UserAddressResponse convert(NetworkResponse respObj) throws Exception {
        JSONObject rxResponse = null;
        // respObj is not screened for null here and goes straight to JsonObjectConverter. An
        // exception from it, from a missing key or from parsing lands in the catches below, which
        // log the same message and return null.
        try {
            rxResponse = JsonObjectConverter.INSTANCE
                    .convert(respObj)
                    .getJSONObject(personResponseKey);
            UserAddressResponse userAddressResponse = new UserAddressResponse(log);
            userAddressResponse.parseJSON(rxResponse);
            log.v("Pharmacy:UserAddressResponseConverter", rxResponse.toString());
            return userAddressResponse;
        } catch (NullPointerException nullPointerException) {
            log.w("Pharmacy:UserAddressResponseConverter", "Could not parse rxResponse", nullPointerException);
            return null;
        }
        catch (Exception e) {
            log.w("Pharmacy:UserAddressResponseConverter", "Could not parse rxResponse", e);
            return null;
        }

    }
}
