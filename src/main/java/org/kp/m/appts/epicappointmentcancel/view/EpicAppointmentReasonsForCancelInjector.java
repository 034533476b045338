/*
 * Static helpers that assign the cancel screen's three injected fields: the cancelled-appointment
 * store, the appointment API and the device log. Each one copies its argument into the field as
 * is, with no null check, so a field set here replaces any earlier value.
 */
package org.kp.m.appts.epicappointmentcancel.view;

import org.kp.m.appts.data.local.CancelledAppointmentStore;
import org.kp.m.appts.data.remote.AppointmentApi;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class EpicAppointmentReasonsForCancelInjector {

	public static void injectEpicAppointmentBffLocalRepository(EpicAppointmentReasonsForCancelActivity instance, CancelledAppointmentStore epicAppointmentBffLocalRepository) {		
		instance.localRepository = epicAppointmentBffLocalRepository;
	}

	public static void injectEpicAppointmentBffRemoteRepository(EpicAppointmentReasonsForCancelActivity instance, AppointmentApi epicAppointmentBffRemoteRepository) {
		instance.remoteRepository = epicAppointmentBffRemoteRepository;
	}
	public static void injectMKaiserDeviceLog(EpicAppointmentReasonsForCancelActivity instance, KaiserDeviceLog deviceLog) {
		instance.deviceLog = deviceLog;
	}
}
