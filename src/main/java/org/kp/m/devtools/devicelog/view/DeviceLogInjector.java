/*
 * Static setters that write a Navigator and a ViewModelFactory2 straight into a
 * DeviceLogActivity's fields; injectDeviceLogActivity in the component calls both, factory first.
 */
package org.kp.m.devtools.devicelog.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class DeviceLogInjector {
    public static void injectNavigator(DeviceLogActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(DeviceLogActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
