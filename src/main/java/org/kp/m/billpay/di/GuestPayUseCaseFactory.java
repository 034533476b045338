package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.kp.m.billpay.guestpay.usecase.FeatureKillChecker;
import org.kp.m.domain.killswitch.FeatureStore;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Supplies a FeatureKillChecker, which the module builds from the feature store and the device
 * log.
 */
public final class GuestPayUseCaseFactory implements Factory<FeatureKillChecker> {
    public final Provider<FeatureStore> killSwitchProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final BillPayDiModule module;

    public GuestPayUseCaseFactory(BillPayDiModule billPayDiModule, Provider<FeatureStore> killSwitchProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.module = billPayDiModule;
        this.killSwitchProvider = killSwitchProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public FeatureKillChecker get() {
        // The store is resolved before the log; if the store provider throws, the log provider is
        // never asked.
        return providesGuestPayUseCase(this.module, this.killSwitchProvider.get(), this.deviceLogProvider.get());
    }

    public static GuestPayUseCaseFactory create(BillPayDiModule billPayDiModule, Provider<FeatureStore> killSwitchProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new GuestPayUseCaseFactory(billPayDiModule, killSwitchProvider, deviceLogProvider);
    }

    /**
     * Fails with NullPointerException when the module returns null.
     */
    public static FeatureKillChecker providesGuestPayUseCase(BillPayDiModule billPayDiModule, FeatureStore featureStore, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(billPayDiModule.providesGuestPayUseCase(featureStore, kaiserDeviceLog));
    }
}
