/*
 * Fills the buildConfiguration, kaiserDeviceLog and navigator fields of a SelectPharmacyFragment
 * by direct assignment. Each call stands alone, so their order does not matter.
 */
package org.kp.m.rxtransfer.presentation.fragment;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class RxPrescriptionFragmentInjector {
    public static void injectBuildConfiguration(SelectPharmacyFragment instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }

    public static void injectKaiserDeviceLog(SelectPharmacyFragment instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(SelectPharmacyFragment instance, Navigator navigator) {
        // Nothing is checked here, so a null Navigator is stored as given.
        instance.navigator = navigator;
    }
}
