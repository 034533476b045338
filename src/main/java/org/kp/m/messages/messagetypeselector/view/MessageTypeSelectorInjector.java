/*
 * Static setters that give a MessageTypeSelectorActivity its view model factory and navigator by
 * writing its fields directly; each call overwrites one field and stores null unchecked.
 */
package org.kp.m.messages.messagetypeselector.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class MessageTypeSelectorInjector {

    public static void injectViewModelFactory(MessageTypeSelectorActivity injectedView,
                                              ViewModelFactory2 viewModelFactory) {
        injectedView.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(MessageTypeSelectorActivity injectedView,
                                       Navigator navigator) {
        injectedView.navigator = navigator;
    }
}
