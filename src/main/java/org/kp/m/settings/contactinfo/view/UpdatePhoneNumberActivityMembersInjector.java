/*
 * Static setters that assign a navigator, view model factory, app flow and device log onto an
 * UpdatePhoneNumberActivity. Each setter writes exactly one field with no null check, so a field
 * stays unset until its setter is called.
 */
package org.kp.m.settings.contactinfo.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class UpdatePhoneNumberActivityMembersInjector {
    public static void injectNavigator(UpdatePhoneNumberActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(
            UpdatePhoneNumberActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppFlow(UpdatePhoneNumberActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(
            UpdatePhoneNumberActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }
}
