/*
 * Static setters that assign a logger and a navigator to a LocatorSearchOptionActivity's public
 * fields and do nothing else.
 */
package org.kp.m.locator.presentation.activity;

import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class LocatorSearchOptionInjector {
	public static void injectLogger(LocatorSearchOptionActivity locatorSearchOptionActivityTablet, KaiserDeviceLog logger) {
		locatorSearchOptionActivityTablet.logger = logger;
	}

	public static void injectNavigator(LocatorSearchOptionActivity locatorSearchOptionActivityTablet, Navigator navigator) {
		locatorSearchOptionActivityTablet.navigator = navigator;
	}
}
