/*
 * Static helpers that assign each of LocatorMapFragment's four injected fields on a given
 * instance. They write the fields directly, which works only because those fields are
 * package-private and these helpers are in the same package.
 */
package org.kp.m.locator.presentation.fragment;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class LocatorMapFragmentInjector {
    public static void injectMViewModelFactory(LocatorMapFragment instance, ViewModelFactory2 mViewModelFactory) {
        instance.viewModelFactory = mViewModelFactory;
    }

    public static void injectMBuildConfiguration(LocatorMapFragment instance, BuildConfiguration mBuildConfiguration){
        instance.buildConfiguration = mBuildConfiguration;
    }

    public static void injectMKaiserDeviceLog(LocatorMapFragment instance, KaiserDeviceLog mKaiserDeviceLog){
        instance.deviceLog = mKaiserDeviceLog;
    }

    public static void injectMNavigator(LocatorMapFragment instance, Navigator mNavigator){
        instance.navigator = mNavigator;
    }

}
