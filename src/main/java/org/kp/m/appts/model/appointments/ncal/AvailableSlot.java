/*
 * Parses one bookable slot from a JSON object. It reads the flat string and boolean fields first,
 * then three nested parts: appointment details, request codes and confirmation info. The schedule
 * and reschedule request builders read those nested parts to fill their payloads.
 */
package org.kp.m.appts.model.appointments.ncal;

import org.json.JSONObject;
import org.kp.mdk.log.KaiserDeviceLog;

public class AvailableSlot {

	public String lockDateTime = null;
	public String sourceSystem = null;
	public String locksHeld = null;
	public boolean doesSlotMatchPreferences = false;
	public AppointmentDetails appointmentDetails = null;
	public RequestCodes requestCode = null;
	public ConfirmationInfo confirmationInfo = null;

	/**
	 * optString yields an empty string for a missing key, so the flat fields are never null after
	 * parsing.
	 */
	public AvailableSlot(JSONObject jo, KaiserDeviceLog deviceLog) {
		lockDateTime = jo.optString("lockDateTime");
		sourceSystem = jo.optString("sourceSystem");
		locksHeld = jo.optString("locksHeld");
		doesSlotMatchPreferences = jo.optBoolean("doesSlotMatchPreferences");
		// The nested parts are built in order. If one throws, a warning is logged and the parts
		// after it stay null, so getRequestCode or getConfirmationInfo can then return null.
		try {
			appointmentDetails = new AppointmentDetails(jo.optJSONObject("appointmentDetails"));
			requestCode = new RequestCodes(jo.optJSONObject("requestCodes"));
			confirmationInfo = new ConfirmationInfo(jo.optJSONObject("confirmationInfo"));
		} catch (Exception e) {
			deviceLog.w("Slots", "Error parsing Slots in GetAvailableAppointmentSlotsResponse");
		}
	}

	public AppointmentDetails getAppointmentDetails() {
		return appointmentDetails;
	}

	public ConfirmationInfo getConfirmationInfo() {
		return confirmationInfo;
	}

	public RequestCodes getRequestCode() {
		return requestCode;
	}
}
