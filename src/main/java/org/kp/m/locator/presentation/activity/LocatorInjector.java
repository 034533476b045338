/*
 * Static setters that write six dependencies into a LocatorActivity's fields: the device log, the
 * app flow, the session manager, the build configuration, the view model factory and the AEM
 * content repo. Each one only assigns its argument. This class shares its simple name with
 * org.kp.m.locator.di.LocatorInjector, which LocatorBaseActivity imports, so an import must name
 * the intended package.
 */
package org.kp.m.locator.presentation.activity;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class LocatorInjector {
	public static void injectLogger(LocatorActivity locatorActivity, KaiserDeviceLog deviceLog) {
		locatorActivity.deviceLog = deviceLog;
	}

	/**
	 * The AppFlow is stored in the field named appFlowRecorder.
	 */
	public static void injectAppFlow(LocatorActivity locatorActivity, AppFlow appFlow) {
		locatorActivity.appFlowRecorder = appFlow;
	}

	public static void injectSessionManager(LocatorActivity locatorActivity, UserSessionManager sessionManager) {
		locatorActivity.userSessionUseCase = sessionManager;
	}

	/**
	 * The build configuration is stored as appConfig.
	 */
	public static void injectBuildConfiguration(LocatorActivity locatorActivity, BuildConfiguration mAppConfig) {
		locatorActivity.appConfig = mAppConfig;
	}

	public static void injectViewModelFactory(LocatorActivity activity, ViewModelFactory2 viewModelFactory) {
		activity.viewModelFactory = viewModelFactory;
	}

	public static void injectMLocalAemContentPreferenceRepo(LocatorActivity activity, LocalAemContentPreferenceRepo aemContent) {
		activity.aemContent = aemContent;
	}
}
