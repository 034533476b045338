/*
 * Declares the three activities this graph can fill. Each inject overload sets the dependency
 * fields of the activity it is given.
 */
package org.kp.m.carecompanion.di;

import org.kp.m.carecompanion.bedsideproxypicker.view.BedsideProxyPickerActivity;
import org.kp.m.carecompanion.view.CareCompanionActivity;
import org.kp.m.carecompanion.view.MyChartNowActivity;

/**
 * This is the entry point in to dependency graph
 */
public interface CareCompanionComponent {

	void inject(CareCompanionActivity careCompanionActivity);

	void inject(MyChartNowActivity myChartNowActivity);

	/**
	 * Overload resolution uses the argument's static type, so callers must pass a variable typed
	 * as this activity.
	 */
	void inject(BedsideProxyPickerActivity bedsideProxyPickerActivity);
}
