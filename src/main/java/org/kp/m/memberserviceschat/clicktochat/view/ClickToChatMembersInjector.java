/*
 * Static setters that write a logger, a navigator and a view model factory into
 * ClickToChatActivity's fields. Each assigns one field with no checks, so a null argument leaves
 * that field null, and call order does not matter.
 */
package org.kp.m.memberserviceschat.clicktochat.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ClickToChatMembersInjector {
    public static void injectKaiserDeviceLog(ClickToChatActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(ClickToChatActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(ClickToChatActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
