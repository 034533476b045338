package org.kp.m.coverageandcosts.pendingclaims.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class BestPracticesInfoActivityInjector {

    /**
     * The target field here is navigationComponent, not navigator as in most sibling activities.
     */
    public static void injectNavigator(BestPracticesInfoActivity instance, Navigator navigator) {
        instance.navigationComponent = navigator;
    }

    public static void injectViewModelFactory(BestPracticesInfoActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
