/*
 * Builds the PaymentHistoryUseCase from a PaymentHistoryRemoteService, a BillPayRemoteSource, the
 * PaymentHistoryLocalStore and a device log, all fetched from providers when get() runs, then has
 * the held module construct it. Its local store input matches what
 * PaymentHistoryLocalRepositoryFactory supplies. Its output is the use case type that
 * GetMoreInfoBottomSheetViewModelFactory consumes. The static provide method makes the module call
 * and the null check, so callers that already hold the values can skip the factory.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.billpay.paymenthistory.usecase.PaymentHistoryUseCase;
import org.kp.m.billpay.repository.remote.BillPayRemoteSource;
import org.kp.m.billpay.repository.remote.PaymentHistoryRemoteService;
import org.kp.m.billpay.repository.local.PaymentHistoryLocalStore;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PaymentHistoryUseCaseFactory implements Factory<PaymentHistoryUseCase> {
  public final BillPayModule2 module;

  public final Provider<PaymentHistoryRemoteService> remoteRepositoryProvider;

  /**
   * The two remote inputs arrive through separate providers, this one typed BillPayRemoteSource
   * and the one above PaymentHistoryRemoteService, and both are passed to the module side by side.
   */
  public final Provider<BillPayRemoteSource> remoteInterfaceProvider;

  public final Provider<PaymentHistoryLocalStore> localRepositoryProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public PaymentHistoryUseCaseFactory(
      BillPayModule2 module,
      Provider<PaymentHistoryRemoteService> remoteRepositoryProvider,
      Provider<BillPayRemoteSource> remoteInterfaceProvider,
      Provider<PaymentHistoryLocalStore> localRepositoryProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.remoteInterfaceProvider = remoteInterfaceProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public PaymentHistoryUseCase get() {
    // On every call the remote service, remote source, local store and log are resolved in that
    // order.
    return providesPaymentHistoryUseCase(module, remoteRepositoryProvider.get(), remoteInterfaceProvider.get(), localRepositoryProvider.get(), deviceLogProvider.get());
  }

  public static PaymentHistoryUseCaseFactory create(
      BillPayModule2 module,
      Provider<PaymentHistoryRemoteService> remoteRepositoryProvider,
      Provider<BillPayRemoteSource> remoteInterfaceProvider,
      Provider<PaymentHistoryLocalStore> localRepositoryProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new PaymentHistoryUseCaseFactory(module, remoteRepositoryProvider, remoteInterfaceProvider, localRepositoryProvider, deviceLogProvider);
  }

  public static PaymentHistoryUseCase providesPaymentHistoryUseCase(BillPayModule2 instance,
      PaymentHistoryRemoteService remoteRepository, BillPayRemoteSource remoteDataSource,
      PaymentHistoryLocalStore paymentHistoryLocalStore, KaiserDeviceLog kaiserDeviceLog) {
    return checkNotNullFromProvides(instance.providesPaymentHistoryUseCase(remoteRepository, remoteDataSource, paymentHistoryLocalStore, kaiserDeviceLog));
  }
}
