/*
 * Supplies ReplyToMessageActivity with its view-model factory, device logger and navigator through
 * three static setters. Note that injectMNavigator writes the navigator into the field named
 * navigationComponent.
 */
package org.kp.m.messages.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

abstract public class ReplyToMessageActivityInjector {

    public static void injectViewModelFactory(ReplyToMessageActivity instance, ViewModelFactory2 factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectMKaiserDeviceLog(ReplyToMessageActivity instance, KaiserDeviceLog mKaiserDeviceLog) {
        instance.deviceLog = mKaiserDeviceLog;
    }

    public static void injectMNavigator(ReplyToMessageActivity instance, Navigator mNavigator) {
        instance.navigationComponent = mNavigator;
    }
}
