/*
 * Static helpers that set the navigator, view-model factory and AppFlow fields on an
 * EditImageActivity, one field per call, with no checks, so a null is stored as given.
 */
package org.kp.m.coverageandcosts.pendingclaims.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class EditImageActivityInjector {

    public static void injectNavigator(EditImageActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(EditImageActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppFlow(EditImageActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }
}
