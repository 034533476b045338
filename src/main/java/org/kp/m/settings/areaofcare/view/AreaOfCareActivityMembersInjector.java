/*
 * Static setters that place a navigator, view model factory, app flow and device log onto an
 * AreaOfCareActivity. Each setter writes one field with no null check, so a field stays unset
 * until its setter is called.
 */
package org.kp.m.settings.areaofcare.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AreaOfCareActivityMembersInjector {
    public static void injectNavigator(AreaOfCareActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(
            AreaOfCareActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppFlow(AreaOfCareActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(
            AreaOfCareActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }
}
