/*
 * Each setter is one plain assignment. The device log lands in kaiserDeviceLog, not in the
 * deviceLog field that the base-activity injectors fill, while AppFlow and the view-model factory
 * keep their matching field names.
 */
package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Static setters for the injected fields of ProxyKanaSummaryActivity.
 */
public abstract class ProxyKanaSummaryActivityMembersInjector {
    public static void injectAppFlow(ProxyKanaSummaryActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectMViewModelFactory(ProxyKanaSummaryActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMKaiserDeviceLog(ProxyKanaSummaryActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }
}
