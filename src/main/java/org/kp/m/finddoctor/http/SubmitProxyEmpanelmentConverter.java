/*
 * Reads the submit-proxy-empanelment response body as text with StringConverter, turns it into a
 * JSONObject and lets MessageParser build a MessageInfo from it. Both steps log their failures as
 * warnings and carry on, so the parser may be called with a null object.
 */
package org.kp.m.finddoctor.http;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.commons.http.converter.StringConverter;
import org.kp.m.finddoctor.model.MessageInfo;
import org.kp.m.finddoctor.model.MessageParser;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class SubmitProxyEmpanelmentConverter implements ResponseConverter {

    public final KaiserDeviceLog logger;

    @Override
    public MessageInfo convert(NetworkResponse response) throws JSONException {
        String responseString = null;
        try {
            responseString = StringConverter.INSTANCE.convert(response);
        } catch (IOException e) {
            // A read failure leaves responseString null, and it is still handed to parsing below.
            logger.w("FindDoctor:SubmitProxyEmpanelmentConverter", e);
        }
        return parseSubmitProxyEmpanelment(responseString);
    }

    public SubmitProxyEmpanelmentConverter(KaiserDeviceLog logger) {
        this.logger = logger;
    }
    public final MessageInfo parseSubmitProxyEmpanelment(String responseString) throws JSONException {
        JSONObject jsonObject = null;
        try {
            // Malformed JSON is caught and leaves jsonObject null, which skips the info log below.
            jsonObject = new JSONObject(responseString);
        } catch (JSONException e) {
            // log error
            logger.w("FindDoctor:SubmitProxyEmpanelmentConverter", e);
        }

        if (jsonObject != null) {
            logger.i("FindDoctor:SubmitProxyEmpanelmentConverter", "SUBMIT-PROXY-EMPANELMENT-DETAILS-JSON: " + jsonObject.toString());
        }

        MessageInfo messageInfo = new MessageParser().parseJSON(jsonObject);

        return messageInfo;
    }
}
