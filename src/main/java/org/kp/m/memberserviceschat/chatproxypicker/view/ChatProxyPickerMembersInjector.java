/*
 * Static setters that write a view model factory and a navigator into ChatProxyPickerActivity's
 * fields; each sets one field, and that field stays null until its setter runs.
 */
package org.kp.m.memberserviceschat.chatproxypicker.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ChatProxyPickerMembersInjector {
    public static void injectViewModelFactory(ChatProxyPickerActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(ChatProxyPickerActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
