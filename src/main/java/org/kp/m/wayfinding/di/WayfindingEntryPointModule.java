/*
 * Exposes one shared module instance whose provider method returns
 * WayfindingEntryActivity.Companion as the NavigationLauncher.
 */
package org.kp.m.wayfinding.di;

import org.kp.m.navigation.di.NavigationLauncher;
import org.kp.m.wayfinding.view.WayfindingEntryActivity;

public final class WayfindingEntryPointModule {
    public static final WayfindingEntryPointModule INSTANCE = new WayfindingEntryPointModule();

    public final NavigationLauncher providesNavigateToPointrEntryPointScreen() {
        return WayfindingEntryActivity.Companion;
    }
}
