/*
 * Assembles an InterruptController from nine dependencies, each read from its own Provider, and
 * hands them to CoreModule.provideInterruptController. The constructor and create only store the
 * module and providers, so nothing is resolved until get() runs. get() then pulls each provider in
 * a fixed order, casts the raw results to their types and delegates to the static method, which
 * rejects a null controller with an exception.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController;
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.FragmentHelper;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideInterruptControllerFactory implements Factory {
  private final CoreModule module;

  /**
   * The nine provider fields follow the same order as the module method's parameters, from
   * executor through fragment helper; keeping the three lists aligned is what makes each value
   * land in the right argument.
   */
  private final Provider executorProvider;

  private final Provider errorBuilderProvider;

  private final Provider interruptRepositoryProvider;

  private final Provider preferenceControllerProvider;

  private final Provider refreshTokenControllerProvider;

  private final Provider sessionControllerProvider;

  private final Provider networkUtilsProvider;

  private final Provider deviceLogProvider;

  private final Provider fragmentHelperProvider;

  /**
   * Constructor parameters are positional and several share the raw Provider type, so swapping two
   * arguments compiles but later fails with ClassCastException in get().
   */
  public CoreModule_ProvideInterruptControllerFactory(CoreModule module,
      Provider executorProvider, Provider errorBuilderProvider,
      Provider interruptRepositoryProvider, Provider preferenceControllerProvider,
      Provider refreshTokenControllerProvider, Provider sessionControllerProvider,
      Provider networkUtilsProvider, Provider deviceLogProvider,
      Provider fragmentHelperProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.errorBuilderProvider = errorBuilderProvider;
    this.interruptRepositoryProvider = interruptRepositoryProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.refreshTokenControllerProvider = refreshTokenControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.fragmentHelperProvider = fragmentHelperProvider;
  }

  @Override
  public InterruptController get() {
    // Each provider is queried once per get(), left to right: executor, error builder, interrupt
    // repository, preference, refresh token and session controllers, network utils, device log,
    // fragment helper. Any miswired provider fails its cast before the module is called.
    return provideInterruptController(module, (Executor) executorProvider.get(), (NativeAuthErrorBuilder) errorBuilderProvider.get(), (OAuthInterruptRepository) interruptRepositoryProvider.get(), (PreferenceController) preferenceControllerProvider.get(), (RefreshTokenController) refreshTokenControllerProvider.get(), (SessionController) sessionControllerProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(), (FragmentHelper) fragmentHelperProvider.get());
  }

  /**
   * create mirrors the constructor argument for argument, so it carries the same ordering rule.
   */
  public static CoreModule_ProvideInterruptControllerFactory create(CoreModule module,
      Provider executorProvider, Provider errorBuilderProvider,
      Provider interruptRepositoryProvider, Provider preferenceControllerProvider,
      Provider refreshTokenControllerProvider, Provider sessionControllerProvider,
      Provider networkUtilsProvider, Provider deviceLogProvider,
      Provider fragmentHelperProvider) {
    return new CoreModule_ProvideInterruptControllerFactory(module, executorProvider, errorBuilderProvider, interruptRepositoryProvider, preferenceControllerProvider, refreshTokenControllerProvider, sessionControllerProvider, networkUtilsProvider, deviceLogProvider, fragmentHelperProvider);
  }

  public static InterruptController provideInterruptController(CoreModule instance,
      Executor executor, NativeAuthErrorBuilder errorBuilder,
      OAuthInterruptRepository interruptRepository,
      PreferenceController preferenceController,
      RefreshTokenController refreshTokenController,
      SessionController sessionController, NetworkUtils networkUtils, KaiserDeviceLog deviceLog,
      FragmentHelper fragmentHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection sites never receive a null controller.
    return Preconditions.checkNotNullFromProvides(instance.provideInterruptController(executor, errorBuilder, interruptRepository, preferenceController, refreshTokenController, sessionController, networkUtils, deviceLog, fragmentHelper));
  }
}
