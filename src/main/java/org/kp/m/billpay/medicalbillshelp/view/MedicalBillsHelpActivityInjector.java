/*
 * Static setters that write a view-model factory, a navigator and an app-flow object straight into
 * the fields of a MedicalBillsHelpActivity. Each setter replaces whatever the field held before,
 * and the activity needs them all set before it reads those fields.
 */
package org.kp.m.billpay.medicalbillshelp.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class MedicalBillsHelpActivityInjector {
	public static void injectViewModelFactory(MedicalBillsHelpActivity target, ViewModelFactory2 viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}

	public static void injectNavigator(MedicalBillsHelpActivity target, Navigator navigator) {
		target.navigator = navigator;
	}

	public static void injectAppFlow(MedicalBillsHelpActivity target, AppFlow appFlow) {
		target.appFlow = appFlow;
	}
}
