/*
 * Converts the reply to a reschedule request into an ExecutionResponse by parsing the body as
 * JSON, selecting the RescheduleAppointmentResponse object and logging it.
 */
package org.kp.m.appts.data.http.converter;

import org.json.JSONObject;
import org.kp.m.appts.model.appointments.ncal.ExecutionResponse;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class RescheduleAppointmentConverter implements ResponseConverter {

    public KaiserDeviceLog log;

    @Override
    public ExecutionResponse convert(NetworkResponse networkResponse) throws Exception {
        JSONObject json = JsonObjectConverter.INSTANCE.convert(networkResponse);
        // A missing RescheduleAppointmentResponse key makes getJSONObject throw; unlike the slots
        // and purpose-script converters, the model receives only the JSON object and not the log.
        JSONObject jsonExecutionResponse = json.getJSONObject("RescheduleAppointmentResponse");
        log.v("RescheduleAppointmentPostResponse", jsonExecutionResponse.toString());
        return new ExecutionResponse(jsonExecutionResponse);
    }

    public RescheduleAppointmentConverter(KaiserDeviceLog log) {
        this.log = log;
    }

}
