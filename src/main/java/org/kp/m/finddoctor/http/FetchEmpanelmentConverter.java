/*
 * Turns the fetch-empanelment response into EmpanelmentDetails in two steps. First, convert reads
 * the whole body as text through StringConverter. Then parseFetchEmpanelment builds a JSONObject
 * from that text and hands it to EmpanelmentParser. A read failure or malformed JSON is logged as
 * a warning and is not thrown, so parsing still goes on with whatever was obtained.
 */
package org.kp.m.finddoctor.http;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.commons.http.converter.StringConverter;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.finddoctor.model.EmpanelmentParser;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class FetchEmpanelmentConverter implements ResponseConverter {

    public final KaiserDeviceLog logger;

    @Override
    public EmpanelmentDetails convert(NetworkResponse response) throws JSONException {
        String responseString = null;
        try {
            responseString = StringConverter.INSTANCE.convert(response);
        } catch (IOException e) {
            // A read failure leaves responseString null, and that null is still passed on to
            // parsing below.
            logger.w("FindDoctor:FetchEmpanelmentConverter", e);
        }
        return parseFetchEmpanelment(responseString);
    }

    public FetchEmpanelmentConverter(KaiserDeviceLog logger) {
        this.logger = logger;
    }

    public final EmpanelmentDetails parseFetchEmpanelment(String responseString) throws JSONException {
        JSONObject jsonObject = null;
        try {
            // Malformed JSON is caught here and leaves jsonObject null, so the info log is skipped
            // and the parser receives null.
            jsonObject = new JSONObject(responseString);
        } catch (JSONException e) {
            // log error
            logger.w("FindDoctor:FetchEmpanelmentConverter", e);
        }

        if (jsonObject != null) {
            logger.i("FindDoctor:FetchEmpanelmentConverter", "FETCH-EMPANELMENT-DETAILS-JSON: " + jsonObject.toString());
        }

        EmpanelmentDetails EmpanelmentDetails = new EmpanelmentParser().parseJSON(jsonObject);

        return EmpanelmentDetails;
    }
}
