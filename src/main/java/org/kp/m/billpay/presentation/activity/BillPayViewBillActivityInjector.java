/*
 * Static setter that assigns the device log to a BillPayViewBillActivity, which needs it in
 * setCookies.
 */
package org.kp.m.billpay.presentation.activity;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class BillPayViewBillActivityInjector {
	public static void injectMKaiserDeviceLog(BillPayViewBillActivity target, KaiserDeviceLog kaiserDeviceLog) {
		target.kaiserDeviceLog = kaiserDeviceLog;
	}
}
