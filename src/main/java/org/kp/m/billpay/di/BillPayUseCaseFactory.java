/*
 * Produces the BillingUseCase. It takes a remote balance service, a local balance store, an
 * AemContentRepository and the device log from their providers and hands them to
 * BillPayModule2.providesBillPayUseCase. The factory caches nothing, so every get() queries each
 * provider and calls the module again. Code that already holds the four dependencies can call the
 * static providesBillPayUseCase directly and skip the providers.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.kp.m.billpay.repository.local.CurrentBalanceLocalStore;
import org.kp.m.billpay.repository.remote.CurrentBalanceRemoteService;
import org.kp.m.billpay.usecase.BillingUseCase;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.mdk.log.KaiserDeviceLog;

public final class BillPayUseCaseFactory implements Factory<BillingUseCase> {
    public final Provider<AemContentRepository> commonsRepositoryProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final Provider<CurrentBalanceLocalStore> localRepositoryProvider;
    /**
     * The fields are declared alphabetically, but the constructor, create and the module call all
     * take the remote service, local store, content repository and log in that order. Keep that
     * order when adding a dependency.
     */
    public final BillPayModule2 module;
    public final Provider<CurrentBalanceRemoteService> remoteRepositoryProvider;

    public BillPayUseCaseFactory(BillPayModule2 billPayModule2, Provider<CurrentBalanceRemoteService> remoteRepositoryProvider, Provider<CurrentBalanceLocalStore> localRepositoryProvider, Provider<AemContentRepository> commonsRepositoryProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.module = billPayModule2;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.commonsRepositoryProvider = commonsRepositoryProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public BillingUseCase get() {
        // Java evaluates these arguments left to right, so the remote provider is queried first
        // and the log provider last. An exception from one provider means the later ones are never
        // queried.
        return providesBillPayUseCase(this.module, this.remoteRepositoryProvider.get(), this.localRepositoryProvider.get(), this.commonsRepositoryProvider.get(), this.deviceLogProvider.get());
    }

    public static BillPayUseCaseFactory create(BillPayModule2 billPayModule2, Provider<CurrentBalanceRemoteService> remoteRepositoryProvider, Provider<CurrentBalanceLocalStore> localRepositoryProvider, Provider<AemContentRepository> commonsRepositoryProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new BillPayUseCaseFactory(billPayModule2, remoteRepositoryProvider, localRepositoryProvider, commonsRepositoryProvider, deviceLogProvider);
    }

    public static BillingUseCase providesBillPayUseCase(BillPayModule2 billPayModule2, CurrentBalanceRemoteService currentBalanceRemoteService, CurrentBalanceLocalStore currentBalanceLocalStore, AemContentRepository aemContentRepository, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(billPayModule2.providesBillPayUseCase(currentBalanceRemoteService, currentBalanceLocalStore, aemContentRepository, kaiserDeviceLog));
    }
}
