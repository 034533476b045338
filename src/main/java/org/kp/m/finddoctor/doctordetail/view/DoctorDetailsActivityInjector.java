/*
 * Static setters that assign injected dependencies directly to DoctorDetailsActivity fields, one
 * field per method, without null checks.
 */
package org.kp.m.finddoctor.doctordetail.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DoctorDetailsActivityInjector {
    /**
     * The Navigator is stored in the activity's navigationComponent field, not in a field named
     * navigator.
     */
    public static void injectNavigator(DoctorDetailsActivity instance, Navigator navigator) {
        instance.navigationComponent = navigator;
    }

    public static void injectViewModelFactory(DoctorDetailsActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectKaiserDeviceLog(DoctorDetailsActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }
}
