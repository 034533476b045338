/*
 * Static setters that assign a navigator, view model factory, app flow and device log onto a
 * ContactInfoActivity. Each setter writes exactly one field with no null check, so a field stays
 * unset until its setter is called.
 */
package org.kp.m.settings.contactinfo.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ContactInfoActivityMembersInjector {
    public static void injectNavigator(ContactInfoActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(
            ContactInfoActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppFlow(ContactInfoActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(
            ContactInfoActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }
}
