/*
 * Static helpers that assign the navigator and the view model factory straight into a
 * DeliveryAddressListActivity, so those fields must stay reachable from this package.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class DeliveryAddressListActivityInjector {
	public static void injectNavigator(DeliveryAddressListActivity instance,
			Navigator object) {
		instance.navigator = object;
	}

	public static void injectViewModelFactory(DeliveryAddressListActivity instance,
			ViewModelFactory2 object) {
		instance.viewModelFactory = object;
	}
}
