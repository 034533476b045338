/*
 * Builds an OAuthInterruptRepository by calling CoreModule.provideOAuthInterruptRepository with
 * seven dependencies taken from injected providers. The constructor, or the static create, only
 * stores the module and the providers. Each get() resolves every provider and passes the results
 * to the static provideOAuthInterruptRepository, which rejects a null result. Nothing is cached
 * here, so whether repeated get() calls share instances depends on the module method and on the
 * providers passed in.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler;
import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler;
import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.request.RequestFactory;

public final class CoreModule_ProvideOAuthInterruptRepositoryFactory implements Factory<OAuthInterruptRepository> {
  /**
   * Module whose provide method actually constructs the repository; get() calls it again on every
   * request.
   */
  private final CoreModule module;

  /**
   * The providers are resolved only inside get(), so constructing this factory builds no
   * dependency. They are declared in the same order as the module method's parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ClientInfo> clientInfoProvider;

  private final Provider<KPRequestDecorator> decoratorProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<InterruptSuccessHandler> successHandlerProvider;

  private final Provider<InterruptFailureHandler> failureHandlerProvider;

  private final Provider<RefreshTokenController> refreshTokenControllerProvider;

  public CoreModule_ProvideOAuthInterruptRepositoryFactory(CoreModule module,
      Provider<Context> contextProvider, Provider<ClientInfo> clientInfoProvider,
      Provider<KPRequestDecorator> decoratorProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<InterruptSuccessHandler> successHandlerProvider,
      Provider<InterruptFailureHandler> failureHandlerProvider,
      Provider<RefreshTokenController> refreshTokenControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientInfoProvider = clientInfoProvider;
    this.decoratorProvider = decoratorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.successHandlerProvider = successHandlerProvider;
    this.failureHandlerProvider = failureHandlerProvider;
    this.refreshTokenControllerProvider = refreshTokenControllerProvider;
  }

  @Override
  public OAuthInterruptRepository get() {
    // Java evaluates arguments left to right, so the providers are resolved from contextProvider
    // through refreshTokenControllerProvider. If one of them throws, the later ones are not called
    // and no repository is built.
    return provideOAuthInterruptRepository(module, contextProvider.get(), clientInfoProvider.get(), decoratorProvider.get(), requestFactoryProvider.get(), successHandlerProvider.get(), failureHandlerProvider.get(), refreshTokenControllerProvider.get());
  }

  /**
   * Does the same as the constructor and checks no provider, so a null provider fails only when
   * get() dereferences it.
   */
  public static CoreModule_ProvideOAuthInterruptRepositoryFactory create(CoreModule module,
      Provider<Context> contextProvider, Provider<ClientInfo> clientInfoProvider,
      Provider<KPRequestDecorator> decoratorProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<InterruptSuccessHandler> successHandlerProvider,
      Provider<InterruptFailureHandler> failureHandlerProvider,
      Provider<RefreshTokenController> refreshTokenControllerProvider) {
    return new CoreModule_ProvideOAuthInterruptRepositoryFactory(module, contextProvider, clientInfoProvider, decoratorProvider, requestFactoryProvider, successHandlerProvider, failureHandlerProvider, refreshTokenControllerProvider);
  }

  public static OAuthInterruptRepository provideOAuthInterruptRepository(CoreModule instance,
      Context context, ClientInfo clientInfo, KPRequestDecorator kpRequestDecorator,
      RequestFactory requestFactory, InterruptSuccessHandler interruptSuccessHandler,
      InterruptFailureHandler interruptFailureHandler,
      RefreshTokenController refreshTokenController) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands a null repository to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthInterruptRepository(context, clientInfo, kpRequestDecorator, requestFactory, interruptSuccessHandler, interruptFailureHandler, refreshTokenController));
  }
}
