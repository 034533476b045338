/*
 * Parses the submit-empanelment response into EmpanelmentAemContent. Convert reads the body as a
 * string via StringConverter and passes it to parseSubmitEmpanelment, which builds a JSONObject
 * and leaves field extraction to EmpanelmentContentParser. Read failures and JSON syntax failures
 * are logged as warnings and not propagated.
 */
package org.kp.m.finddoctor.http;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.commons.http.converter.StringConverter;
import org.kp.m.finddoctor.model.EmpanelmentAemContent;
import org.kp.m.finddoctor.model.EmpanelmentContentParser;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class SubmitEmpanelmentConverter implements ResponseConverter {

    public final KaiserDeviceLog logger;

    @Override
    public EmpanelmentAemContent convert(NetworkResponse response) throws JSONException {
        String responseString = null;
        try {
            responseString = StringConverter.INSTANCE.convert(response);
        } catch (IOException e) {
            // On a read failure responseString stays null and is still passed on to parsing.
            logger.w("FindDoctor:SubmitEmpanelmentConverter", e);
        }
        return parseSubmitEmpanelment(responseString);
    }

    public SubmitEmpanelmentConverter(KaiserDeviceLog logger) {
        this.logger = logger;
    }
    public final EmpanelmentAemContent parseSubmitEmpanelment(String responseString) throws JSONException {
        JSONObject jsonObject = null;
        try {
            // On malformed JSON, jsonObject stays null, the info log below is skipped and the
            // parser is handed null.
            jsonObject = new JSONObject(responseString);
        } catch (JSONException e) {
            // log error
            logger.w("FindDoctor:SubmitEmpanelmentConverter", e);
        }

        if (jsonObject != null) {
            logger.i("FindDoctor:SubmitEmpanelmentConverter", "SUBMIT-EMPANELMENT-DETAILS-JSON: " + jsonObject);
        }

        EmpanelmentAemContent empanelmentAemContent = new EmpanelmentContentParser().parseJSON(jsonObject);

        return empanelmentAemContent;
    }
}
