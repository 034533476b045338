/*
 * A static helper that stores the given device log in a ReasonForVisitFragment2's deviceLog field.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ReasonForVisitFragmentLogInjector {
	public static void injectMKaiserDeviceLog(ReasonForVisitFragment2 injectee,
			KaiserDeviceLog deviceLog) {
		injectee.deviceLog = deviceLog;
	}
}
