/*
 * Carries the mrn, context id and flow header needed to end a scheduling session. Null inputs are
 * not rejected: a null mrn or context id is only logged, and a null flow header falls back to
 * CANCEL.
 */
package org.kp.m.appts.model.appointments.ncal;

import org.kp.m.appts.AppointmentsModule;
import org.kp.mdk.log.KaiserDeviceLog;

public class EndSessionRequest {

	public String mrn = null;
	public String contextId = null;
	public AppointmentsModule.NcalApptFlowHeader appointmentFlow = null;

	public EndSessionRequest(String mrn, String contextId, AppointmentsModule.NcalApptFlowHeader appointmentFlow, KaiserDeviceLog deviceLog) {
		// If either value is null, both fields stay null and the request is still built; only a
		// warning records it.
		if (contextId == null || mrn == null) {
			deviceLog.w("EndAppointmentSession", "CANNOT END NCAL SESSION, MRN AND CONTEXTID IS NULL!!!");
		} else {
			this.mrn = mrn;
			this.contextId = contextId;
		}

		// A missing flow header defaults to CANCEL.
		if (appointmentFlow == null) {
			this.appointmentFlow = AppointmentsModule.NcalApptFlowHeader.CANCEL;
		} else {
			this.appointmentFlow = appointmentFlow;
		}
	}

    public AppointmentsModule.NcalApptFlowHeader getAppointmentFlow() {
        return appointmentFlow;
    }

	public String getMRN() {
		return mrn;
	}
}
