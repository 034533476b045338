package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Static setters for ProxyKanaSummaryActivity. AppFlow is stored in appFlowRecorder and the device
 * log in deviceLog11.
 */
public abstract class ProxyKanaSummaryActivityMembersInjector {
    public static void injectAppFlow(ProxyKanaSummaryActivity instance, AppFlow appFlow) {
        instance.t2 = appFlow;
    }

    public static void injectMViewModelFactory(ProxyKanaSummaryActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.v2 = viewModelFactory;
    }

    public static void injectMKaiserDeviceLog(ProxyKanaSummaryActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.s2 = kaiserDeviceLog;
    }
}
