/*
 * Static setters that give a LocatorFavoritesActivity its view model factory and logger; that
 * activity's onCreate uses both, so they must be set before then.
 */
package org.kp.m.locator.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class LocatorFavoritesInjector {
	public static void injectMViewModelFactory(LocatorFavoritesActivity facilityDetailsActivity, ViewModelFactory2 mViewModelFactory) {
		facilityDetailsActivity.viewModelFactory = mViewModelFactory;
	}

	public static void injectLogger(LocatorFavoritesActivity facilityDetailsActivity, KaiserDeviceLog logger) {
		facilityDetailsActivity.logger = logger;
	}
}
