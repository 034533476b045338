/*
 * Static setters that write an app flow, view model factory and logger into a
 * MemberIdCardFrontFragment's fields, one field per method, with no checks on the values passed.
 */
package org.kp.m.dmc.memberidcard.details.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MemberIdCardDetailsActivityInjector {
    public static void injectAppFlow(MemberIdCardFrontFragment instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectViewModelFactory(MemberIdCardFrontFragment instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLogger(MemberIdCardFrontFragment instance, KaiserDeviceLog logger) {
        instance.logger = logger;
    }
}
