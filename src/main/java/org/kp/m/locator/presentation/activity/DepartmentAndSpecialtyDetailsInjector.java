/*
 * Static setters that hand a DepartmentAndSpecialtyDetailsActivity its view model factory and
 * device log by writing its public fields directly. Each one only assigns, so it must run before
 * the activity reads those fields.
 */
package org.kp.m.locator.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DepartmentAndSpecialtyDetailsInjector {
	public static void injectMViewModelFactory(DepartmentAndSpecialtyDetailsActivity departmentAndSpecialtyDetailsActivity, ViewModelFactory2 mViewModelFactory) {
		departmentAndSpecialtyDetailsActivity.viewModelFactory = mViewModelFactory;
	}

	public static void injectLogger(DepartmentAndSpecialtyDetailsActivity departmentAndSpecialtyDetailsActivity, KaiserDeviceLog deviceLog) {
		departmentAndSpecialtyDetailsActivity.deviceLog = deviceLog;
	}
}
