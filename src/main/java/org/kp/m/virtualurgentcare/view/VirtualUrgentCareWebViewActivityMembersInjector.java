/*
 * Writes four dependencies straight into VirtualUrgentCareWebViewActivity fields, so those fields
 * must be visible from this package. Each method sets exactly one field and does nothing else.
 */
package org.kp.m.virtualurgentcare.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class VirtualUrgentCareWebViewActivityMembersInjector {

    /**
     * Named injectLogger, but it fills the deviceLog field.
     */
    public static void injectLogger(VirtualUrgentCareWebViewActivity instance, KaiserDeviceLog deviceLog) {
        instance.deviceLog = deviceLog;
    }

    public static void injectViewModelFactory(VirtualUrgentCareWebViewActivity instance, ViewModelFactory2 vmFactory) {
        instance.viewModelFactory = vmFactory;
    }

    public static void injectAppFlow(VirtualUrgentCareWebViewActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectNavigator(VirtualUrgentCareWebViewActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
