/*
 * Dagger members-injector helpers that set the app flow, device log, navigator and view model
 * factory fields on an AddAreaOfCareActivity. Each static method assigns one field directly, so
 * those fields must be visible to this package. They remain unset until the matching method runs.
 */
package org.kp.m.settings.addareaofcare.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AddAreaOfCareActivityInjector {
    public static void injectAppFlow(AddAreaOfCareActivity addAreaOfCareActivity, AppFlow appFlow) {
        addAreaOfCareActivity.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(AddAreaOfCareActivity addAreaOfCareActivity, KaiserDeviceLog kaiserDeviceLog) {
        addAreaOfCareActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(AddAreaOfCareActivity addAreaOfCareActivity, Navigator navigator) {
        addAreaOfCareActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(AddAreaOfCareActivity addAreaOfCareActivity, ViewModelFactory2 viewModelFactory2) {
        addAreaOfCareActivity.viewModelFactory = viewModelFactory2;
    }
}
