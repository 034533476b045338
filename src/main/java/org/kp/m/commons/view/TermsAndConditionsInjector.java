/*
 * Static setters that assign an AppFlow, a ViewModelFactory2 and a KaiserDeviceLog straight into
 * fields of a TermsAndConditionsInfoActivity, letting a dependency injector fill the activity
 * after it is created without any constructor involvement.
 */
package org.kp.m.commons.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class TermsAndConditionsInjector {

    public static void injectAppFlow(TermsAndConditionsInfoActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectViewModelFactory(TermsAndConditionsInfoActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectKaiserDeviceLog(TermsAndConditionsInfoActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }


}
