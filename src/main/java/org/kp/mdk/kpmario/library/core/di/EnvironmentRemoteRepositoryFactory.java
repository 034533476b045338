/*
 * Supplies the EnvironmentRepository for Dagger from three providers. get casts their values to
 * RequestExecutor, Gson and NetworkMonitor and passes them to
 * CoreModule.provideEnvironmentRemoteRepository, whose result is checked for null.
 */
package org.kp.mdk.kpmario.library.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpmario.library.core.remote.EnvironmentRepository;
import org.kp.mdk.kpmario.library.core.remote.NetworkMonitor;
import org.kp.mdk.kpmario.library.core.remote.RequestExecutor;

public final class EnvironmentRemoteRepositoryFactory implements Factory {
  public final CoreModule module;

  /**
   * This provider must yield a RequestExecutor; the component passes its remoteServiceProvider
   * here.
   */
  public final Provider remoteApiProvider;

  public final Provider gsonProvider;

  /**
   * This provider must yield a NetworkMonitor; the component passes the provider built from
   * NetworkMonitorFactory.
   */
  public final Provider remoteDataSourceProvider;

  public EnvironmentRemoteRepositoryFactory(CoreModule module,
      Provider remoteApiProvider, Provider gsonProvider,
      Provider remoteDataSourceProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.gsonProvider = gsonProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public EnvironmentRepository get() {
    // The argument order follows the constructor: request executor, then Gson, then network
    // monitor. A provider passed in the wrong slot makes a cast throw ClassCastException when get
    // runs.
    return provideEnvironmentRemoteRepository(module, (RequestExecutor) remoteApiProvider.get(), (Gson) gsonProvider.get(), (NetworkMonitor) remoteDataSourceProvider.get());
  }

  public static EnvironmentRemoteRepositoryFactory create(CoreModule module,
      Provider remoteApiProvider, Provider gsonProvider,
      Provider remoteDataSourceProvider) {
    return new EnvironmentRemoteRepositoryFactory(module, remoteApiProvider, gsonProvider, remoteDataSourceProvider);
  }

  public static EnvironmentRepository provideEnvironmentRemoteRepository(CoreModule instance,
      RequestExecutor requestExecutor, Gson gson, NetworkMonitor networkMonitor) {
    // A null from the module is turned into a NullPointerException here, rather than a null
    // repository reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentRemoteRepository(requestExecutor, gson, networkMonitor));
  }
}
