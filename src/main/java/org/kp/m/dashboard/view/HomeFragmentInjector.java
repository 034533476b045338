/*
 * Static setters that each store one dependency into a field of a HomeFragment. Nothing is checked
 * or copied: null is stored as given, and a later call replaces the earlier value. They must run
 * before the fragment reads those fields.
 */
package org.kp.m.dashboard.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.navigation.di.Navigator;
import org.kp.mcoe.kplocationawareness.AwarenessManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class HomeFragmentInjector {

	public static void injectAppFlow(
			HomeFragment instance,
			AppFlow appFlow) {
		instance.appFlow = appFlow;
	}

	public static void injectAwarenessManager(
			HomeFragment instance,
			AwarenessManager awarenessManager) {
		instance.awarenessManager = awarenessManager;
	}

	public static void injectBuildConfiguration(
			HomeFragment instance,
			BuildConfiguration buildConfiguration) {
		// The BuildConfiguration is kept in the field named configuration.
		instance.configuration = buildConfiguration;
	}

	public static void injectFeatureAccessManager(
			HomeFragment instance,
			AccessLevelProvider accessManager) {
		// The method name says FeatureAccessManager, but it stores an AccessLevelProvider in
		// accessManager.
		instance.accessManager = accessManager;
	}

	public static void injectKpMyChartFeatureManager(
			HomeFragment instance,
			FeatureLoader kpMyChartFeatureManager) {
		// A FeatureLoader is stored under the name kpMyChartFeatureManager.
		instance.kpMyChartFeatureManager = kpMyChartFeatureManager;
	}

	public static void injectLogger(
			HomeFragment instance,
			KaiserDeviceLog logger) {
		instance.logger = logger;
	}

	public static void injectNavigator(
			HomeFragment instance,
			Navigator navigator) {
		instance.navigator = navigator;
	}

	public static void injectViewModelFactory(
			HomeFragment instance,
			ViewModelFactory2 viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
