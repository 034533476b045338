/*
 * Hands dependencies to a SurgeryInstructionsWebViewActivity by writing them straight into its
 * fields: a view-model factory, a device log, and a build configuration stored in
 * buildConfiguration5. Each static method sets one field and keeps no state, so the calls can come
 * in any order.
 */
package org.kp.m.appts.mobileweb;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SurgeryInstructionsInjector {

    public static void injectViewModelFactory(SurgeryInstructionsWebViewActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectKaiserDeviceLog(SurgeryInstructionsWebViewActivity activity, KaiserDeviceLog deviceLog) {
        activity.deviceLog = deviceLog;
    }

    public static void injectBuildConfiguration(SurgeryInstructionsWebViewActivity activity, BuildConfiguration buildConfiguration) {
        activity.buildConfiguration5 = buildConfiguration;
    }
}
