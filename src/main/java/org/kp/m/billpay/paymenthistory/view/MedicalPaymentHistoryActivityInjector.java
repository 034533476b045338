/*
 * Static setters that fill a MedicalPaymentHistoryActivity's view-model factory, navigator, trace
 * manager and app-flow fields by direct assignment. Each call overwrites the target field, and no
 * setter checks or depends on the others, so the four can run in any order before the activity
 * reads them.
 */
package org.kp.m.billpay.paymenthistory.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.navigation.di.Navigator;

public abstract class MedicalPaymentHistoryActivityInjector {
	public static void injectViewModelFactory(MedicalPaymentHistoryActivity target, ViewModelFactory2 viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}

	public static void injectNavigator(MedicalPaymentHistoryActivity target, Navigator navigator) {
		target.navigator = navigator;
	}

	public static void injectTraceManager(MedicalPaymentHistoryActivity target, TraceManager traceManager) {
		target.traceManager = traceManager;
	}

	public static void injectAppFlow(MedicalPaymentHistoryActivity target, AppFlow appFlow) {
		target.appFlow = appFlow;
	}
}
