package org.kp.m.dashboard.view;

import org.kp.m.wayfinding.PointrManager;

/**
 * Writes the single PointrManager dependency into DashboardBaseActivity.
 */
public abstract class DashboardBaseActivityInjector {

	/*****
	 * Method to inject dependencies for field {@link DashboardBaseActivity#pointrWrapper}.
	 */
	public static void injectPointrWrapper(
			DashboardBaseActivity instance,
			PointrManager pointrManager) {
		// Stored under the field name pointrWrapper.
		instance.pointrWrapper = pointrManager;
	}
}
