/*
 * Two static setters that fill SwitchDoctorActivity's kaiserDeviceLog and viewModelFactory.
 * onCreate builds its presenter and view model from these, so both must be set before that point.
 */
package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SwitchDoctorActivityMembersInjector {
    public static void injectMKaiserDeviceLog(SwitchDoctorActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectViewModelFactory(SwitchDoctorActivity instance, ViewModelFactory2 value){
        instance.viewModelFactory = value;
    }
}
