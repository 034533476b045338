/*
 * Builds a BillPayModule from the device log through the static
 * BillPayModule3.providesBillPayModule, so the factory holds no module instance; the log provider
 * is its only state.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.kp.m.billpay.BillPayModule;
import org.kp.mdk.log.KaiserDeviceLog;

public final class BillPayModuleFactory implements Factory<BillPayModule> {

    public final Provider<KaiserDeviceLog> deviceLogProvider;

    public BillPayModuleFactory(Provider<KaiserDeviceLog> deviceLogProvider) {
        this.deviceLogProvider = deviceLogProvider;
    }

    public static BillPayModuleFactory create(Provider<KaiserDeviceLog> deviceLogProvider) {
        return new BillPayModuleFactory(deviceLogProvider);
    }

    public static BillPayModule providesBillPayModule(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(BillPayModule3.providesBillPayModule(kaiserDeviceLog));
    }

    @Override
    public BillPayModule get() {
        // The log is taken from its provider on each get(), not at construction, so that
        // provider's scoping decides whether one log is shared.
        return providesBillPayModule(deviceLogProvider.get());
    }
}
