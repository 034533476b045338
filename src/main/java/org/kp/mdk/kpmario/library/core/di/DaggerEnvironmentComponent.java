/*
 * Wires the environment object graph. initialize builds one provider per dependency, and each
 * provider wraps a factory that takes its inputs from providers created on earlier lines. Most of
 * these providers are wrapped in DoubleCheck, so each one yields a single shared instance per
 * component. The two provide methods expose the EnvironmentInteractor and the SchedulerProvider at
 * the end of that graph. Callers obtain a component through builder(), which needs an Application
 * before build is called.
 */
package org.kp.mdk.kpmario.library.core.di;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor;
import org.kp.mdk.kpmario.library.core.remote.NetworkMonitorFactory;
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider;

public final class DaggerEnvironmentComponent implements EnvironmentComponent {
  public final DaggerEnvironmentComponent self = this;

  public Provider applicationProvider;

  public Provider sharedPreferencesProvider;

  public Provider gsonProvider;

  public Provider localRepositoryProvider;

  public Provider requestHandlerProvider;

  public Provider remoteServiceFactory;

  public Provider remoteServiceProvider;

  public Provider remoteDataSourceFactory;

  public Provider remoteDataSourceProvider;

  public Provider remoteRepositoryProvider;

  public Provider environmentInteractorProvider;

  public Provider schedulersProviderProvider;

  public DaggerEnvironmentComponent(CoreModule coreModuleParam, Application applicationParam,
      RequestModuleBase requestModuleBaseParam) {
    // The RequestModuleBase argument is ignored; build passes null for it, and the call goes
    // straight to the two-argument constructor.
    this(coreModuleParam, applicationParam);
  }

  public DaggerEnvironmentComponent(CoreModule coreModuleParam, Application applicationParam) {
    initialize(coreModuleParam, applicationParam);
  }

  public static EnvironmentComponentBuilder builder() {
    // The builder starts empty, and build throws until application has been set.
    return new EnvironmentComponentBuilderImpl(null);
  }

  public final void initialize(final CoreModule coreModuleParam, final Application applicationParam) {
    // InstanceFactory returns the given Application on every get, so it needs no DoubleCheck
    // wrapper.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Order matters here. Each factory stores the provider references it is given, so a provider
    // must be assigned before a later line passes it on; a field still unassigned at that point
    // would be stored as null.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(coreModuleParam, applicationProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(coreModuleParam));
    this.localRepositoryProvider = DoubleCheck.provider(EnvironmentLocalRepositoryFactory.create(coreModuleParam, sharedPreferencesProvider, gsonProvider));
    this.requestHandlerProvider = DoubleCheck.provider(RequestHandlerFactory.create());
    // This is the RequestHandlerFactory from the remote package, not the di one used on the line
    // above. Through remoteServiceProvider, its output reaches EnvironmentRemoteRepositoryFactory,
    // which casts it to RequestExecutor.
    this.remoteServiceFactory = org.kp.mdk.kpmario.library.core.remote.RequestHandlerFactory.create(requestHandlerProvider);
    this.remoteServiceProvider = DoubleCheck.provider(remoteServiceFactory);
    // NetworkMonitorFactory's output feeds the remote repository, which casts it to
    // NetworkMonitor.
    this.remoteDataSourceFactory = NetworkMonitorFactory.create(applicationProvider);
    this.remoteDataSourceProvider = DoubleCheck.provider(remoteDataSourceFactory);
    this.remoteRepositoryProvider = DoubleCheck.provider(EnvironmentRemoteRepositoryFactory.create(coreModuleParam, remoteServiceProvider, gsonProvider, remoteDataSourceProvider));
    // The first call to provideEnvironmentInteractor triggers lazy creation of both repositories
    // and everything beneath them. Later calls reuse the cached interactor.
    this.environmentInteractorProvider = DoubleCheck.provider(EnvironmentInteractorFactory.create(coreModuleParam, localRepositoryProvider, remoteRepositoryProvider));
    this.schedulersProviderProvider = DoubleCheck.provider(SchedulersProviderFactory.create(coreModuleParam));
  }

  @Override
  public EnvironmentInteractor provideEnvironmentInteractor() {
    return (EnvironmentInteractor) environmentInteractorProvider.get();
  }

  @Override
  public SchedulerProvider provideSchedulersProvider() {
    return (SchedulerProvider) schedulersProviderProvider.get();
  }

  public static final class EnvironmentComponentBuilderImpl implements EnvironmentComponentBuilder {
    public Application application;

    // The parameter only marks this constructor; it is never read.
    public EnvironmentComponentBuilderImpl(EnvironmentModuleBase marker) {
      this();
    }

    public EnvironmentComponentBuilderImpl() {
    }

    @Override
    public EnvironmentComponentBuilderImpl application(Application application) {
      // A null Application fails here at once with NullPointerException instead of failing later
      // in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public EnvironmentComponent build() {
      // Throws IllegalStateException if application was never called on this builder.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build returns a new component with its own CoreModule and providers, so objects
      // cached by DoubleCheck are not shared across components.
      return new DaggerEnvironmentComponent(new CoreModule(), application, null);
    }
  }
}
