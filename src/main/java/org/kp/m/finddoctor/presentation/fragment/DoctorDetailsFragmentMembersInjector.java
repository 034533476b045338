/*
 * Static setters that each copy their second argument into one public field of the
 * DoctorDetailsFragment passed first: cache, build configuration, device logger, navigator and
 * view-model factory. The parameter names do not describe their roles. The fragment reads
 * viewModelFactory right after injection in onCreateView, so that field has to be set by then.
 */
package org.kp.m.finddoctor.presentation.fragment;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DoctorDetailsFragmentMembersInjector {
    public static void injectFindDoctorSingleton(DoctorDetailsFragment findDoctorSingleton, FindDoctorCache findDoctorCache) {
        findDoctorSingleton.findDoctorSession = findDoctorCache;
    }

    public static void injectMBuildConfiguration(DoctorDetailsFragment buildConfiguration, BuildConfiguration buildConfiguration2) {
        buildConfiguration.buildConfiguration = buildConfiguration2;
    }

    public static void injectMKaiserDeviceLog(DoctorDetailsFragment deviceLog, KaiserDeviceLog kaiserDeviceLog) {
        deviceLog.deviceLog = kaiserDeviceLog;
    }

    public static void injectMNavigator(DoctorDetailsFragment navigator, Navigator navigator2) {
        navigator.navigator = navigator2;
    }

    public static void injectMViewModelFactory(DoctorDetailsFragment viewModelFactory, ViewModelFactory2 viewModelFactory2) {
        viewModelFactory.viewModelFactory = viewModelFactory2;
    }
}
