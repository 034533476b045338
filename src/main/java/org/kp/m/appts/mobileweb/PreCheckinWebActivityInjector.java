/*
 * Static setters for a PreCheckinWebActivity's build configuration, device log and view model
 * factory, each a direct assignment with no checks.
 */
package org.kp.m.appts.mobileweb;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PreCheckinWebActivityInjector {

    /**
     * Fills the activity's buildConfiguration field.
     */
    public static void injectBuildConfiguration(PreCheckinWebActivity instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }

    /**
     * The log is stored in the field named kaiserDeviceLog, replacing any earlier value.
     */
    public static void injectKaiserDeviceLog(PreCheckinWebActivity instance, KaiserDeviceLog deviceLog) {
        instance.kaiserDeviceLog = deviceLog;
    }

    public static void injectViewModelFactory(PreCheckinWebActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
