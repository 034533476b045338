/*
 * Static setters that assign the device log, session manager and trace manager fields of a
 * MyChartBillPayActivity by direct assignment.
 */
package org.kp.m.billpay.presentation.activity;

import org.kp.m.commons.SessionManager;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MyChartBillPayActivityInjector {
	public static void injectKaiserDeviceLog(MyChartBillPayActivity target, KaiserDeviceLog kaiserDeviceLog) {
		target.kaiserDeviceLog = kaiserDeviceLog;
	}

	public static void injectSessionManager(MyChartBillPayActivity target, SessionManager sessionManager) {
		target.sessionManager = sessionManager;
	}

	public static void injectTraceManager(MyChartBillPayActivity target, TraceManager traceManager) {
		target.traceManager = traceManager;
	}
}
