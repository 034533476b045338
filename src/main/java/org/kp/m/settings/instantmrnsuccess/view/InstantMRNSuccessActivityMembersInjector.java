/*
 * Static setters that write five dependencies straight into fields of an
 * InstantMRNSuccessActivity: a KaiserDeviceLog, a Navigator, a BuildConfiguration, a
 * ViewModelFactory2 and an AppFlow. Each method sets exactly one field, does not check for null
 * and is independent of the others, so call order does not matter.
 */
package org.kp.m.settings.instantmrnsuccess.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class InstantMRNSuccessActivityMembersInjector {
    public static void injectKaiserDeviceLog(InstantMRNSuccessActivity instantMRNSuccessActivity, KaiserDeviceLog kaiserDeviceLog) {
        instantMRNSuccessActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(InstantMRNSuccessActivity instantMRNSuccessActivity, Navigator navigator) {
        instantMRNSuccessActivity.navigator = navigator;
    }

    public static void injectBuildConfiguration(InstantMRNSuccessActivity instantMRNSuccessActivity, BuildConfiguration buildConfiguration) {
        // The BuildConfiguration is stored in the field named configuration.
        instantMRNSuccessActivity.configuration = buildConfiguration;
    }

    public static void injectViewModelFactory(InstantMRNSuccessActivity instantMRNSuccessActivity, ViewModelFactory2 viewModelFactory2) {
        instantMRNSuccessActivity.viewModelFactory = viewModelFactory2;
    }

    public static void injectAppFlow(InstantMRNSuccessActivity instantMRNSuccessActivity, AppFlow appFlow) {
        instantMRNSuccessActivity.appFlow = appFlow;
    }
}
