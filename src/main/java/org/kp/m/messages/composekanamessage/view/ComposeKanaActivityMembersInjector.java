/*
 * Static helpers that assign a view model factory and a navigator straight into fields of a
 * ComposeKanaActivity; neither checks for null, and a repeated call overwrites the field.
 */
package org.kp.m.messages.composekanamessage.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ComposeKanaActivityMembersInjector {

    public static void injectViewModelFactory(ComposeKanaActivity instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigator(ComposeKanaActivity instance, Navigator navigatorImpl) {
        instance.navigator = navigatorImpl;
    }
}
