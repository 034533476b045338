/*
 * Supplies a FeatureKillChecker, which answers whether a feature is killed for a region.
 * BillPayModule2 builds it from a FeatureStore and the device log. get() reads both providers on
 * every call and passes them to the static providesGuestPayUseCase, which callers can also use
 * directly.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.kp.m.billpay.guestpay.usecase.FeatureKillChecker;
import org.kp.m.domain.killswitch.FeatureStore;
import org.kp.mdk.log.KaiserDeviceLog;

public final class GuestPayUseCaseFactory implements Factory<FeatureKillChecker> {
    public final Provider<FeatureStore> killSwitchProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final BillPayModule2 module;

    public GuestPayUseCaseFactory(BillPayModule2 billPayModule2, Provider<FeatureStore> killSwitchProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.module = billPayModule2;
        this.killSwitchProvider = killSwitchProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public FeatureKillChecker get() {
        return providesGuestPayUseCase(this.module, this.killSwitchProvider.get(), this.deviceLogProvider.get());
    }

    public static GuestPayUseCaseFactory create(BillPayModule2 billPayModule2, Provider<FeatureStore> killSwitchProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new GuestPayUseCaseFactory(billPayModule2, killSwitchProvider, deviceLogProvider);
    }

    public static FeatureKillChecker providesGuestPayUseCase(BillPayModule2 billPayModule2, FeatureStore featureStore, KaiserDeviceLog kaiserDeviceLog) {
        // Callers see only the FeatureKillChecker interface, so they depend on
        // isFeatureKilled(regionCode, featureKey) and not on the module's concrete type. A null
        // from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(billPayModule2.providesGuestPayUseCase(featureStore, kaiserDeviceLog));
    }
}
