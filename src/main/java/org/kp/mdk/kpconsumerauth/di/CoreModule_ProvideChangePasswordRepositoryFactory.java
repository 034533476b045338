/*
 * Creates a ChangePasswordRepository by handing a request decorator and a device log, each fetched
 * from its own provider, to CoreModule.provideChangePasswordRepository. get() resolves both
 * providers on each call, and the static method throws if the module returns null.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideChangePasswordRepositoryFactory implements Factory {
  private final CoreModule module;

  private final Provider decoratorProvider;

  private final Provider deviceLogProvider;

  public CoreModule_ProvideChangePasswordRepositoryFactory(CoreModule module,
      Provider decoratorProvider, Provider deviceLogProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    // Providers are resolved in argument order, decorator first, then device log; each cast from
    // the raw Provider must match, or a ClassCastException is thrown.
    return provideChangePasswordRepository(module, (KPRequestDecorator) decoratorProvider.get(), (KaiserDeviceLog) deviceLogProvider.get());
  }

  public static CoreModule_ProvideChangePasswordRepositoryFactory create(CoreModule module,
      Provider decoratorProvider, Provider deviceLogProvider) {
    // create and the constructor are interchangeable, and neither calls a provider, so
    // dependencies are resolved only when get() runs.
    return new CoreModule_ProvideChangePasswordRepositoryFactory(module, decoratorProvider, deviceLogProvider);
  }

  public static ChangePasswordRepository provideChangePasswordRepository(CoreModule instance,
      KPRequestDecorator decorator, KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangePasswordRepository(decorator, deviceLog));
  }
}
