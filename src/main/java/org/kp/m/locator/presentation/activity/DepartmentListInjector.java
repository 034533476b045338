/*
 * Static setters that inject eight dependencies into a DepartmentListActivity by assigning its
 * fields directly, one argument per field, with no checks. Several target fields are named
 * differently from the method or parameter, so anyone renaming fields must follow the assignment,
 * not the method name.
 */
package org.kp.m.locator.presentation.activity;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DepartmentListInjector {
	/**
	 * The content preference repo lands in the field called contentProvider.
	 */
	public static void injectMLocalAemContentPreferenceRepo(DepartmentListActivity departmentListActivity, LocalAemContentPreferenceRepo contentProvider) {
		departmentListActivity.contentProvider = contentProvider;
	}

	public static void injectMAnalyticsManager(DepartmentListActivity departmentListActivity, AnalyticsManager2 analytics) {
		departmentListActivity.analytics = analytics;
	}

	public static void injectBuildConfiguration(DepartmentListActivity departmentListActivity, BuildConfiguration configuration) {
		departmentListActivity.configuration = configuration;
	}

	/**
	 * Here the device log is stored as deviceLog, while DepartmentAndSpecialtyListInjector writes
	 * its log into a field called logger.
	 */
	public static void injectLogger(DepartmentListActivity departmentListActivity, KaiserDeviceLog deviceLog) {
		departmentListActivity.deviceLog = deviceLog;
	}

	/**
	 * The session manager is stored as userSessionUseCase.
	 */
	public static void injectSessionManager(DepartmentListActivity departmentListActivity, UserSessionManager sessionManager) {
		departmentListActivity.userSessionUseCase = sessionManager;
	}

	/**
	 * The access level provider is stored as featureAccess.
	 */
	public static void injectFeatureAccessManager(DepartmentListActivity departmentListActivity, AccessLevelProvider featureAccessManager) {
		departmentListActivity.featureAccess = featureAccessManager;
	}

	/**
	 * The entitlement repository is stored in entitlementRepository.
	 */
	public static void injectEntitlementsManager(DepartmentListActivity departmentListActivity, EntitlementRepository entitlementsManager) {
		departmentListActivity.entitlementRepository = entitlementsManager;
	}

	public static void injectMNavigator(DepartmentListActivity departmentListActivity, Navigator navigator) {
		departmentListActivity.navigator = navigator;
	}
}
