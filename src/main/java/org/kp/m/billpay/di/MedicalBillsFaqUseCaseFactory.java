/*
 * Produces the MedicalBillsHelpUseCase from a content repository, the FAQ local store, a device
 * log and app flow, all pulled from providers when get() runs. The store type it consumes is the
 * one MedicalBillFaqLocalRepositoryFactory supplies. The use case it returns is the type
 * MedicalBillsHelpCategoryViewModelFactory consumes. Together these three factories can form a
 * chain from local store to screen ViewModel, with the held BillPayModule2 building each link.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.medicalbillshelp.usecase.MedicalBillsHelpUseCase;
import org.kp.m.billpay.repository.local.MedicalBillFaqLocalStore;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicalBillsFaqUseCaseFactory implements Factory<MedicalBillsHelpUseCase> {
  public final BillPayModule2 module;

  public final Provider<AemContentRepository> commonsRepositoryProvider;

  public final Provider<MedicalBillFaqLocalStore> faqLocalRepositoryProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<AppFlow> appFlowProvider;

  public MedicalBillsFaqUseCaseFactory(
      BillPayModule2 module,
      Provider<AemContentRepository> commonsRepositoryProvider,
      Provider<MedicalBillFaqLocalStore> faqLocalRepositoryProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    this.module = module;
    this.commonsRepositoryProvider = commonsRepositoryProvider;
    this.faqLocalRepositoryProvider = faqLocalRepositoryProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public MedicalBillsHelpUseCase get() {
    // Providers are queried left to right on every call, starting with the content repository, and
    // no result is kept between calls.
    return providesMedicalBillsFaqUseCase(module, commonsRepositoryProvider.get(), faqLocalRepositoryProvider.get(), deviceLogProvider.get(), appFlowProvider.get());
  }

  public static MedicalBillsFaqUseCaseFactory create(
      BillPayModule2 module,
      Provider<AemContentRepository> commonsRepositoryProvider,
      Provider<MedicalBillFaqLocalStore> faqLocalRepositoryProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    return new MedicalBillsFaqUseCaseFactory(module, commonsRepositoryProvider, faqLocalRepositoryProvider, deviceLogProvider, appFlowProvider);
  }

  public static MedicalBillsHelpUseCase providesMedicalBillsFaqUseCase(BillPayModule2 instance,
      AemContentRepository aemContentRepository, MedicalBillFaqLocalStore medicalBillFaqLocalStore,
      KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
    // The return type is MedicalBillsHelpUseCase even though the method names mention a FAQ use
    // case. The null check throws a NullPointerException if the module yields null.
    return checkNotNullFromProvides(instance.providesMedicalBillsFaqUseCase(aemContentRepository, medicalBillFaqLocalStore, kaiserDeviceLog, appFlow));
  }
}
