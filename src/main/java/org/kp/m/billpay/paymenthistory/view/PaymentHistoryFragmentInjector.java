/*
 * Static setters that assign the view-model factory and the navigator to a
 * PaymentHistoryFragment's fields.
 */
package org.kp.m.billpay.paymenthistory.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class PaymentHistoryFragmentInjector {
	public static void injectViewModelFactory(PaymentHistoryFragment target, ViewModelFactory2 viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}

	public static void injectNavigator(PaymentHistoryFragment target, Navigator navigator) {
		target.navigator = navigator;
	}
}
