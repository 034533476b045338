/*
 * Stores an AccessLevelProvider into the activity's accessibilityHelper field, whatever the method
 * name suggests.
 */
package org.kp.m.dashboard.dynamiccaregaps.view;

import org.kp.m.core.access.AccessLevelProvider;

public abstract class DynamicCareGapsListActivityMembersInjector {
    public static void injectFeatureAccessManager(DynamicCareGapsListActivity instance, AccessLevelProvider instanceFeatureAccessManager) {
        instance.accessibilityHelper = instanceFeatureAccessManager;
    }
}
