/*
 * Parses the available-slots response into its flags and a list of AvailableSlot objects, built
 * one per element of the "slots" array. A parse failure is logged and leaves whatever slots were
 * built before it.
 */
package org.kp.m.appts.model.appointments.ncal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kp.mdk.log.KaiserDeviceLog;

public class AvailableSlotsResponse {

    public String executionContext = null;
	public boolean newSlots = false;
	public boolean pcpSearchFailed = false;
	public boolean moreSlotsAvailable = false;
	public ArrayList slots = null;

	public AvailableSlotsResponse(JSONObject jo, KaiserDeviceLog deviceLog) {
		executionContext = jo.optString("executionContext");
		newSlots = jo.optBoolean("newSlots");
		pcpSearchFailed = jo.optBoolean("pcpSearchFailed");
		// The source key is "areThereMoreslots", spelled differently from the field name.
		moreSlotsAvailable = jo.optBoolean("areThereMoreslots");
		// The list exists before parsing starts, so getSlots returns an empty list, not null, when
		// the array is missing or broken.
		slots = new ArrayList<>();

		try {
			// A missing "slots" key makes optJSONArray return null. Calling length on it then
			// throws NullPointerException, which the catch below turns into a warning.
			JSONArray jArray = jo.optJSONArray("slots");

			for (int i = 0; i < jArray.length(); ++i) {
				slots.add(new AvailableSlot(jArray.getJSONObject(i), deviceLog));
			}

		} catch (Exception e) {
			deviceLog.w("GetAvailableAppointmentSlotsResponse", "Error parsing GetAvailableAppointmentSlotsResponse JSON");
		}
	}

	public ArrayList<AvailableSlot> getSlots() {
		return slots;
	}
}
