/*
 * Static setters that assign a navigator, view model factory, app flow and device log onto an
 * EditEmailActivity, with the navigator going into the contactInfoNavigator field. Each setter
 * writes one field with no null check, so a field stays unset until its setter runs.
 */
package org.kp.m.settings.contactinfo.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class EditEmailActivityMembersInjector {
    public static void injectNavigator(EditEmailActivity instance, Navigator contactInfoNavigator) {
        instance.contactInfoNavigator = contactInfoNavigator;
    }

    public static void injectViewModelFactory(
            EditEmailActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppFlow(EditEmailActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(
            EditEmailActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }
}
