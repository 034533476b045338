/*
 * A static helper that stores the given device log in an NCalTimeSlotListFragment's deviceLog
 * field.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class NCalFragmentLogInjector {
	public static void injectMKaiserDeviceLog(NCalTimeSlotListFragment injectee,
			KaiserDeviceLog deviceLog) {
		injectee.deviceLog = deviceLog;
	}
}
