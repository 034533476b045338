/*
 * Static setters that write injected dependencies straight into DoctorDetailFragment's fields.
 * Each method sets one field and none checks for null, so a field holds its value only after its
 * setter has run.
 */
package org.kp.m.finddoctor.doctordetail.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DoctorDetailMembersInjector{
    /**
     * Direct field access means each target field must be visible within this package, so it
     * cannot be private.
     */
    public static void injectViewModelFactory(DoctorDetailFragment doctorDetailFragment, ViewModelFactory2 viewModelFactory) {
        doctorDetailFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAppFlow(DoctorDetailFragment instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectNavigator(DoctorDetailFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectKaiserDeviceLog(DoctorDetailFragment instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }
}
