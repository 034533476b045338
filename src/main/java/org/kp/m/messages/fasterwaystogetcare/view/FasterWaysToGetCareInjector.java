/*
 * Static setters that hand a FasterWaysToGetCareActivity its view model factory and navigator by
 * writing its fields directly; each call overwrites one field, checks nothing, and stores null as
 * given.
 */
package org.kp.m.messages.fasterwaystogetcare.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class FasterWaysToGetCareInjector {

    public static void injectViewModelFactory(FasterWaysToGetCareActivity injectedView,
                                              ViewModelFactory2 viewModelFactory) {
        injectedView.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(FasterWaysToGetCareActivity injectedView,
                                       Navigator navigator) {
        injectedView.navigator = navigator;
    }
}
