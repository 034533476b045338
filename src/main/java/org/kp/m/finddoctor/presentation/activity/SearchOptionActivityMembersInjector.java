package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Static setters for SearchOptionActivity. The device log is stored in FindDoctorBaseActivity's deviceLog.
 */
public abstract class SearchOptionActivityMembersInjector {
    public static void injectMViewModelFactory(SearchOptionActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMKaiserDeviceLog(SearchOptionActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.deviceLog = kaiserDeviceLog;
    }
}
