/*
 * Static setters for a MedReconWebActivity's build configuration, device log and view model
 * factory, each a direct assignment with no checks.
 */
package org.kp.m.appts.mobileweb;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MedReconWebActivityInjector {

    /**
     * Fills the activity's buildConfiguration field.
     */
    public static void injectBuildConfiguration(MedReconWebActivity instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }

    /**
     * The log is stored in the field named kaiserDeviceLog, replacing any earlier value.
     */
    public static void injectKaiserDeviceLog(MedReconWebActivity instance, KaiserDeviceLog deviceLog) {
        instance.kaiserDeviceLog = deviceLog;
    }

    public static void injectViewModelFactory(MedReconWebActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
