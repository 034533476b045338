package org.kp.m.rxtransfer.rxconfirmation.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

/**
 * Writes the navigator and view-model factory into RxConfirmationActivity's fields. Each call
 * replaces the previous value.
 */
public abstract class RxConfirmationActivityInjector {
    public static void injectNavigator(RxConfirmationActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(RxConfirmationActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
