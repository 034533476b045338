/*
 * Static setters that give a DepartmentDetailActivity its device log and its content source. The
 * PharmacyLocatorContentProvider argument is stored in the field named contentSource.
 */
package org.kp.m.locator.presentation.activity;

import org.kp.m.locator.PharmacyLocatorContentProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DepartmentDetailInjector {
	public static void injectLogger(DepartmentDetailActivity departmentDetailActivity, KaiserDeviceLog deviceLog) {
		departmentDetailActivity.deviceLog = deviceLog;
	}

	public static void injectMAemLocatorContentFactory(DepartmentDetailActivity departmentDetailActivity, PharmacyLocatorContentProvider aemLocatorContentFactory) {
		departmentDetailActivity.contentSource = aemLocatorContentFactory;
	}
}
