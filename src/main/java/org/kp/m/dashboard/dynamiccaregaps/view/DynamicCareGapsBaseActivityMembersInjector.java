/*
 * Sets an activity's view-model factory and navigator by writing straight to its fields. Those
 * fields must therefore stay reachable from this package and stay non-final.
 */
package org.kp.m.dashboard.dynamiccaregaps.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class DynamicCareGapsBaseActivityMembersInjector {
    public static void injectViewModelFactory(DynamicCareGapsBaseActivity instance, ViewModelFactory2 instanceiewModelFactory) {
        instance.viewModelFactory = instanceiewModelFactory;
    }

    public static void injectNavigator(DynamicCareGapsBaseActivity instance, Navigator instanceiewNavigator) {
        instance.navigator = instanceiewNavigator;
    }
}
