/*
 * Parses a network response as JSON, takes the GetPurposeScriptsResponse object, logs it verbosely
 * and wraps it, together with the log, in a PurposeScriptsResponse. A missing or non-object
 * GetPurposeScriptsResponse makes getJSONObject throw, and that exception propagates out of
 * convert.
 */
package org.kp.m.appts.data.http.converter;

import org.json.JSONObject;
import org.kp.m.appts.model.appointments.ncal.PurposeScriptsResponse;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Converts the purpose scripts response into a PurposeScriptsResponse
 */
public class PurposeScriptsConverter implements ResponseConverter {

    public KaiserDeviceLog log;

    @Override
    public PurposeScriptsResponse convert(NetworkResponse networkResponse) throws Exception {
        JSONObject json = JsonObjectConverter.INSTANCE.convert(networkResponse);
        JSONObject jsonPurposeScripts = json.getJSONObject("GetPurposeScriptsResponse");

        log.v("GetPurposeScriptsResponseConverter", jsonPurposeScripts.toString());

        return new PurposeScriptsResponse(jsonPurposeScripts, log);
    }

    public PurposeScriptsConverter(KaiserDeviceLog log) {
        this.log = log;
    }

}
