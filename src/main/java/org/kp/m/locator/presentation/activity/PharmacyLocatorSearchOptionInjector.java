/*
 * Static setters that write a navigator, an entitlement repository, an access level provider and a
 * device log into a PharmacyLocatorSearchOptionActivity. Each stores its argument unchanged in its
 * field, and the field names differ from the parameters: the navigator goes to mNavigator and the
 * repository to entitlementsManager.
 */
package org.kp.m.locator.presentation.activity;

import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PharmacyLocatorSearchOptionInjector {
	public static void injectMNavigator(PharmacyLocatorSearchOptionActivity pharmacyLocatorSearchOptionActivity, Navigator navigator) {
		pharmacyLocatorSearchOptionActivity.mNavigator = navigator;
	}

	public static void injectEntitlementsManager(PharmacyLocatorSearchOptionActivity pharmacyLocatorSearchOptionActivity, EntitlementRepository entitlementsManager) {
		pharmacyLocatorSearchOptionActivity.entitlementsManager = entitlementsManager;
	}

	/**
	 * The access level provider is stored as featureAccessManager.
	 */
	public static void injectFeatureAccessManager(PharmacyLocatorSearchOptionActivity pharmacyLocatorSearchOptionActivity, AccessLevelProvider featureAccessManager) {
		pharmacyLocatorSearchOptionActivity.featureAccessManager = featureAccessManager;
	}

	public static void injectKaiserDeviceLog(PharmacyLocatorSearchOptionActivity pharmacyLocatorSearchOptionActivity, KaiserDeviceLog kaiserDeviceLog) {
		pharmacyLocatorSearchOptionActivity.kaiserDeviceLog = kaiserDeviceLog;
	}
}
