package org.kp.m.appts.mobileweb;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MedReconWebActivityInjector {

    /**
     * Fills buildConfiguration2, not a field named buildConfiguration.
     */
    public static void injectBuildConfiguration(MedReconWebActivity instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration2 = buildConfiguration;
    }

    public static void injectKaiserDeviceLog(MedReconWebActivity instance, KaiserDeviceLog deviceLog) {
        instance.deviceLog = deviceLog;
    }

    public static void injectViewModelFactory(MedReconWebActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
