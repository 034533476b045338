/*
 * Static setters that store an AppFlow, a KaiserDeviceLog, a Navigator and a ViewModelFactory2
 * directly into fields of a DoctorSearchResultActivity, for a dependency injector to call. Each
 * setter writes one field and keeps whatever value it is given, null included.
 */
package org.kp.m.finddoctor.doctorsearch.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * DoctorSearchResultActivity is used here without an import, so it is in this package, and the
 * fields these setters write must be visible to this class.
 */
public abstract class DoctorSearchResultActivityMembersInjector {
    public static void injectAppflow(DoctorSearchResultActivity instance, AppFlow appFlow) {
        instance.appflow = appFlow;
    }

    public static void injectKaiserDeviceLog(
            DoctorSearchResultActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(
            DoctorSearchResultActivity instance, Navigator navigator) {
        // The Navigator is stored in the field named navigator, so renaming that field means
        // changing this setter too.
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(
            DoctorSearchResultActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
