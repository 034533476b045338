/*
 * Assigns an AppFlow, a device log, a Navigator and a ViewModelFactory2 straight into fields of a
 * BusinessErrorActivity. Each method sets one field with no checks, so a null argument is stored
 * as is.
 */
package org.kp.m.settings.regionerrorscreen.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class BusinessErrorMembersInjector {

    public static void injectAppFlow(BusinessErrorActivity businessErrorActivity, AppFlow appFlow) {
        businessErrorActivity.appFlow = appFlow;
    }

    /**
     * The receiving field is kaiserDeviceLog, the same name used by the other activities that take
     * a device log.
     */
    public static void injectKaiserDeviceLog(BusinessErrorActivity businessErrorActivity, KaiserDeviceLog kaiserDeviceLog) {
        businessErrorActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(BusinessErrorActivity businessErrorActivity, Navigator navigator) {
        businessErrorActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(BusinessErrorActivity businessErrorActivity, ViewModelFactory2 viewModelFactory2) {
        businessErrorActivity.viewModelFactory = viewModelFactory2;
    }
}
