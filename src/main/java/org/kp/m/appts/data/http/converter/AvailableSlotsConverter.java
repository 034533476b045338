/*
 * Turns a network response into an AvailableSlotsResponse. The body is parsed as a JSON object,
 * and its GetAvailableAppointmentSlotsResponse child is extracted and logged. That child and the
 * log are then passed to the response model's constructor.
 */
package org.kp.m.appts.data.http.converter;

import org.json.JSONObject;
import org.kp.m.appts.model.appointments.ncal.AvailableSlotsResponse;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Converts the available appointment slots response into an AvailableSlotsResponse
 */
public class AvailableSlotsConverter implements ResponseConverter {

    public KaiserDeviceLog log;

    @Override
    public AvailableSlotsResponse convert(NetworkResponse networkResponse) throws Exception {
        JSONObject json = JsonObjectConverter.INSTANCE.convert(networkResponse);
        // getJSONObject throws JSONException when the key is missing or is not an object, so a
        // reply without this wrapper fails the conversion instead of yielding an empty result.
        JSONObject jsonSlots = json.getJSONObject("GetAvailableAppointmentSlotsResponse");
        log.v("GetAvailableAppointmentSlotsResponse", "Successfully received appointment slots: " + jsonSlots.toString());
        return new AvailableSlotsResponse(jsonSlots, log);
    }

    public AvailableSlotsConverter(KaiserDeviceLog log) {
        this.log = log;
    }

}
