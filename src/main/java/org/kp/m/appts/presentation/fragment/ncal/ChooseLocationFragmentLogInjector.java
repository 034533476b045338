/*
 * A static helper that stores the given device log in a ChooseLocationFragment's deviceLog field.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ChooseLocationFragmentLogInjector {
	public static void injectMKaiserDeviceLog(ChooseLocationFragment injectee,
			KaiserDeviceLog deviceLog) {
		injectee.deviceLog = deviceLog;
	}
}
