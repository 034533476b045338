package org.kp.m.coverageandcosts.pendingclaims.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class BestPracticesInfoActivityInjector {

    /**
     * The target field is the screen's navigator, as in its sibling activities.
     */
    public static void injectNavigator(BestPracticesInfoActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(BestPracticesInfoActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
