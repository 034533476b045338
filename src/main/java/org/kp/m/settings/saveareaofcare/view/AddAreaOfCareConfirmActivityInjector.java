/*
 * Static member injectors that write an AppFlow, a device log, a Navigator and a ViewModelFactory2
 * straight into the matching fields of an AddAreaOfCareConfirmActivity. Each method sets one field
 * and returns, so the calls are independent and the caller chooses their order. None checks its
 * argument, so passing null leaves that field null.
 */
package org.kp.m.settings.saveareaofcare.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AddAreaOfCareConfirmActivityInjector {
    public static void injectAppFlow(AddAreaOfCareConfirmActivity addAreaOfCareConfirmActivity, AppFlow appFlow) {
        addAreaOfCareConfirmActivity.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(AddAreaOfCareConfirmActivity addAreaOfCareConfirmActivity, KaiserDeviceLog kaiserDeviceLog) {
        addAreaOfCareConfirmActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(AddAreaOfCareConfirmActivity addAreaOfCareConfirmActivity, Navigator navigator) {
        addAreaOfCareConfirmActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(AddAreaOfCareConfirmActivity addAreaOfCareConfirmActivity, ViewModelFactory2 viewModelFactory2) {
        addAreaOfCareConfirmActivity.viewModelFactory = viewModelFactory2;
    }
}
