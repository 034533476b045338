/*
 * Static helpers assign WayfindingEntryActivity's viewModelFactory and logger fields directly.
 * Those fields must be visible to this package. No null check is made; whatever is passed is
 * stored.
 */
package org.kp.m.wayfinding.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class WayfindingEntryActivityMembersInjector {
    public static void injectViewModelFactory(WayfindingEntryActivity wayfindingEntryActivity, ViewModelFactory2 viewModelFactory) {
        wayfindingEntryActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectLogger(WayfindingEntryActivity wayfindingEntryActivity, KaiserDeviceLog logger) {
        wayfindingEntryActivity.logger = logger;
    }
}
