/*
 * Static setters that give a MedicalBillsHelpCategoryActivity its view-model factory, navigator
 * and app-flow object by direct field assignment. There is no ordering between the setters, but
 * all three should run before the activity uses the fields.
 */
package org.kp.m.billpay.medicalbillshelp.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class MedicalBillsHelpCategoryActivityInjector {
	public static void injectViewModelFactory(MedicalBillsHelpCategoryActivity target, ViewModelFactory2 viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}

	public static void injectNavigator(MedicalBillsHelpCategoryActivity target, Navigator navigator) {
		target.navigator = navigator;
	}

	public static void injectAppFlow(MedicalBillsHelpCategoryActivity target, AppFlow appFlow) {
		target.appFlow = appFlow;
	}
}
