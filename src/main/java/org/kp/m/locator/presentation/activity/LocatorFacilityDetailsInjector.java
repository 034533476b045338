/*
 * Static setters that write a view model factory and a logger into a
 * LocatorFacilityDetailsActivity's public fields, with no checks on the values passed.
 */
package org.kp.m.locator.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class LocatorFacilityDetailsInjector {
	public static void injectMViewModelFactory(LocatorFacilityDetailsActivity facilityDetailsActivity, ViewModelFactory2 mViewModelFactory) {
		facilityDetailsActivity.viewModelFactory = mViewModelFactory;
	}

	public static void injectLogger(LocatorFacilityDetailsActivity facilityDetailsActivity, KaiserDeviceLog logger) {
		facilityDetailsActivity.logger = logger;
	}
}
