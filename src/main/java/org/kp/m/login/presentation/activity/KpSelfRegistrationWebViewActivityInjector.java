/*
 * Offers static setters that place a view model factory, a navigator and an app flow into a
 * KpSelfRegistrationWebViewActivity's fields. Each call overwrites one field, and none of them
 * checks for null.
 */
package org.kp.m.login.presentation.activity;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class KpSelfRegistrationWebViewActivityInjector {

    public static void injectViewModelFactory(KpSelfRegistrationWebViewActivity kpSelfRegistrationWebViewActivity, ViewModelFactory2 viewModelFactory) {
        kpSelfRegistrationWebViewActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(KpSelfRegistrationWebViewActivity kpSelfRegistrationWebViewActivity, Navigator navigationComponent) {
        kpSelfRegistrationWebViewActivity.navigationComponent = navigationComponent;
    }

    public static void injectAppFlow(KpSelfRegistrationWebViewActivity kpSelfRegistrationWebViewActivity, AppFlow appFlow) {
        kpSelfRegistrationWebViewActivity.appFlow = appFlow;
    }
}
