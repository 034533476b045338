/*
 * Static setters that write the view model factory and the logger into a
 * DepartmentAndSpecialtyListActivity's public fields. Nothing is checked, so a null argument
 * leaves that field null.
 */
package org.kp.m.locator.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DepartmentAndSpecialtyListInjector {
	public static void injectViewModelFactory(
			DepartmentAndSpecialtyListActivity departmentAndSpecialtyListActivity, ViewModelFactory2 viewModelFactory) {
		departmentAndSpecialtyListActivity.viewModelFactory = viewModelFactory;
	}

	public static void injectLogger(DepartmentAndSpecialtyListActivity departmentDetailActivity, KaiserDeviceLog logger) {
		departmentDetailActivity.logger = logger;
	}
}
