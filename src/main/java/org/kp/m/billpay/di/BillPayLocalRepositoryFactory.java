package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.billpay.repository.local.CurrentBalanceLocalStore;

/**
 * Each get() calls the module again, so whether callers share one store is up to the module.
 */
public final class BillPayLocalRepositoryFactory implements Factory<CurrentBalanceLocalStore> {
    public final BillPayDiModule module;

    public BillPayLocalRepositoryFactory(BillPayDiModule billPayDiModule) {
        this.module = billPayDiModule;
    }

    @Override
    public CurrentBalanceLocalStore get() {
        return providesBillPayLocalRepository(this.module);
    }

    public static BillPayLocalRepositoryFactory create(BillPayDiModule billPayDiModule) {
        return new BillPayLocalRepositoryFactory(billPayDiModule);
    }

    /**
     * Fails with NullPointerException when the module yields null.
     */
    public static CurrentBalanceLocalStore providesBillPayLocalRepository(BillPayDiModule billPayDiModule) {
        return Preconditions.checkNotNullFromProvides(billPayDiModule.providesBillPayLocalRepository());
    }
}
