/*
 * Static setters that give a MyChartBillPayWebActivity its navigator and session manager by
 * writing those fields directly.
 */
package org.kp.m.billpay.presentation.activity;

import org.kp.m.commons.SessionManager;
import org.kp.m.navigation.di.Navigator;

public abstract class MyChartBillPayWebActivityInjector {
	public static void injectNavigator(MyChartBillPayWebActivity target, Navigator navigator) {
		target.navigator = navigator;
	}

	public static void injectSessionManager(MyChartBillPayWebActivity target, SessionManager sessionManager) {
		target.sessionManager = sessionManager;
	}
}
