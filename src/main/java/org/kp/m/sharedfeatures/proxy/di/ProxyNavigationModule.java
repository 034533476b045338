/*
 * Stateless module exposed as one shared INSTANCE; it supplies the ProxyPickerActivity companion
 * object as the NavigationLauncher that opens the picker.
 */
package org.kp.m.sharedfeatures.proxy.di;

import org.kp.m.navigation.di.NavigationLauncher;
import org.kp.m.sharedfeatures.proxy.view.ProxyPickerActivity;

public final class ProxyNavigationModule {
    public static final ProxyNavigationModule INSTANCE = new ProxyNavigationModule();

    public final NavigationLauncher providesNavigateProxyPickerScreen() {
        return ProxyPickerActivity.Companion;
    }
}
