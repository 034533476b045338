/*
 * Supplies an AppointmentAemSource to the injector by collecting seven dependencies from providers
 * and passing them, in a fixed order, to AppointmentsDiModule.providesAppointmentAEMRepository.
 * The factory only holds providers: create() wraps them, get() resolves them, and the static
 * method makes the module call and applies a non-null check. Callers that already hold the
 * dependencies can call the static method directly and skip the providers.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.data.local.AppointmentOptionsCache;
import org.kp.m.appts.data.remote.AppointmentAemSource;
import org.kp.m.commons.presenter.AEMContentDelegate;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.commons.util.aem.AemConfigurationTask;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AppointmentAemRepositoryFactory implements Factory<AppointmentAemSource> {
  public final AppointmentsDiModule module;

  public final Provider<AEMContentDelegate> presenterProvider;

  public final Provider<AppointmentsModule> appointmentsModuleProvider;

  public final Provider<AemConfigurationTask> aemUtilProvider;

  public final Provider<LocalAemContentPreferenceRepo> aemN2Provider;

  public final Provider<AemContentRepository> repositoryProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * The providers are final and set once in the constructor; a null provider is not rejected here
   * and would surface only as a NullPointerException inside get().
   */
  public final Provider<AppointmentOptionsCache> localRepositoryProvider;

  public AppointmentAemRepositoryFactory(AppointmentsDiModule module,
      Provider<AEMContentDelegate> presenterProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<AemConfigurationTask> aemUtilProvider,
      Provider<LocalAemContentPreferenceRepo> aemN2Provider,
      Provider<AemContentRepository> repositoryProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppointmentOptionsCache> localRepositoryProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.appointmentsModuleProvider = appointmentsModuleProvider;
    this.aemUtilProvider = aemUtilProvider;
    this.aemN2Provider = aemN2Provider;
    this.repositoryProvider = repositoryProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AppointmentAemSource get() {
    // Resolution follows the argument order, presenter first and local repository last; each call
    // resolves all seven again rather than caching a result.
    return providesAppointmentAEMRepository(module, presenterProvider.get(), appointmentsModuleProvider.get(), aemUtilProvider.get(), aemN2Provider.get(), repositoryProvider.get(), deviceLogProvider.get(), localRepositoryProvider.get());
  }

  /**
   * Returns a fresh factory on every call; unlike the no-argument navigation factories, it shares
   * no instance.
   */
  public static AppointmentAemRepositoryFactory create(AppointmentsDiModule module,
      Provider<AEMContentDelegate> presenterProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<AemConfigurationTask> aemUtilProvider,
      Provider<LocalAemContentPreferenceRepo> aemN2Provider,
      Provider<AemContentRepository> repositoryProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppointmentOptionsCache> localRepositoryProvider) {
    return new AppointmentAemRepositoryFactory(module, presenterProvider, appointmentsModuleProvider, aemUtilProvider, aemN2Provider, repositoryProvider, deviceLogProvider, localRepositoryProvider);
  }

  public static AppointmentAemSource providesAppointmentAEMRepository(AppointmentsDiModule module,
      AEMContentDelegate presenter, AppointmentsModule appointmentsModule,
      AemConfigurationTask aemUtil, LocalAemContentPreferenceRepo aemN2,
      AemContentRepository repository, KaiserDeviceLog logger, AppointmentOptionsCache localRepository) {
    // The module's parameter order must match this call; a null result from the module makes
    // checkNotNullFromProvides throw a NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(module.providesAppointmentAEMRepository(presenter, appointmentsModule, aemUtil, aemN2, repository, logger, localRepository));
  }
}
