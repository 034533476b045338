/*
 * Sets the view model factory field of a CopayCalculationDetailsFragment directly, with no null
 * check.
 */
package org.kp.m.pharmacy.copay.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class CopayMembersInjector {
	public static void injectViewModelFactory(CopayCalculationDetailsFragment instance, ViewModelFactory2 viewModelFactory2) {
		instance.viewModelFactory = viewModelFactory2;
	}
}
