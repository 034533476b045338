/*
 * Static setters that each store one dependency into a field of a DashboardActivity. No value is
 * created, checked or copied: a null argument is stored as null, and a second call replaces the
 * earlier value. The caller has to run them before the activity reads those fields. Several fields
 * are named differently from the injected type or parameter, noted below.
 */
package org.kp.m.dashboard.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.notification.NotificationProcessor;
import org.kp.m.fcm.mychartdeeplink.MyChartDeepLinkActionHandler;
import org.kp.m.fcm.mychartuniversallink.usecase.MyChartDeepLinkConverter;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Abstract and holding only static methods, so it is used through those methods and is not
 * instantiated directly.
 */
public abstract class DashboardActivityInjector {

	public static void injectAppFlow(
			DashboardActivity instance,
			AppFlow appFlow) {
		instance.appFlow = appFlow;
	}

	public static void injectConfig(
			DashboardActivity instance,
			UserFeatureConfig config) {
		// The UserFeatureConfig lands in the field named configManager, not config.
		instance.configManager = config;
	}

	public static void injectKaiserDeviceLog(
			DashboardActivity instance,
			KaiserDeviceLog kaiserDeviceLog) {
		instance.kaiserDeviceLog = kaiserDeviceLog;
	}

	public static void injectKpSessionManager(
			DashboardActivity instance,
			SessionManager kpSessionManager) {
		instance.kpSessionManager = kpSessionManager;
	}

	public static void injectMyChartDeepLinkActionHandler(
			DashboardActivity instance,
			MyChartDeepLinkActionHandler myChartDeepLinkActionHandler) {
		instance.myChartDeepLinkActionHandler = myChartDeepLinkActionHandler;
	}

	public static void injectMyChartNotificationManager(
			DashboardActivity instance,
			NotificationProcessor notificationProcessor) {
		// A NotificationProcessor is stored under the name myChartNotificationManager.
		instance.myChartNotificationManager = notificationProcessor;
	}

	public static void injectMyChartUniversalLinkHandler(
			DashboardActivity instance,
			MyChartDeepLinkConverter myChartUniversalLinkHandler) {
		// A MyChartDeepLinkConverter is stored in the field named myChartUniversalLinkHandler,
		// although its type is a converter, not a handler.
		instance.myChartUniversalLinkHandler = myChartUniversalLinkHandler;
	}

	/*****
	 * Method to inject dependencies for field {@link DashboardActivity#navigator}.
	 */
	public static void injectNavigator(
			DashboardActivity instance,
			Navigator navigator) {
		instance.navigator = navigator;
	}

	/*****
	 * Method to inject dependencies for field {@link DashboardActivity#qualtricsProvider}.
	 */
	public static void injectQualtricsProvider(
			DashboardActivity instance,
			QualtricsManager qualtricsManager) {
		// The field is named qualtricsProvider, but the value stored is a QualtricsManager.
		instance.qualtricsProvider = qualtricsManager;
	}

	public static void injectSettingsManager(
			DashboardActivity instance,
			AppSettingsStore settingsManager) {
		// An AppSettingsStore is kept in the field named settingsManager.
		instance.settingsManager = settingsManager;
	}

	/*****
	 * Method to inject dependencies for field {@link DashboardActivity#traceManager}.
	 */
	public static void injectTraceManager(
			DashboardActivity instance,
			TraceManager traceManager) {
		instance.traceManager = traceManager;
	}

	public static void injectViewModelFactory(
			DashboardActivity instance,
			ViewModelFactory2 viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
