/*
 * Supplies a FacilityDataSource that the module's providesFavoriteFacilitiesUseCase builds from a
 * FavoriteFacilitiesRepository and a SessionManager. Both are read from providers on each get. A
 * null from the module is rejected with NullPointerException.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.locator.data.local.FavoriteFacilitiesRepository;
import org.kp.m.locator.domain.FacilityDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteFacilitiesUseCaseFactory implements Factory<FacilityDataSource> {
  public final LocatorDiModule component;

  // Source of the FavoriteFacilitiesRepository, the first module argument.
  public final Provider<FavoriteFacilitiesRepository> localStoreProvider;

  // Source of the SessionManager, the second module argument.
  public final Provider<SessionManager> sessionManagerProvider;

  public FavoriteFacilitiesUseCaseFactory(LocatorDiModule component,
      Provider<FavoriteFacilitiesRepository> localStoreProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.component = component;
    this.localStoreProvider = localStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FacilityDataSource get() {
    // Each call reads both providers and runs the module method again, so any sharing of the
    // result depends on the providers and the module.
    return providesFavoriteFacilitiesUseCase(component, localStoreProvider.get(), sessionManagerProvider.get());
  }

  public static FavoriteFacilitiesUseCaseFactory create(LocatorDiModule component,
      Provider<FavoriteFacilitiesRepository> localStoreProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FavoriteFacilitiesUseCaseFactory(component, localStoreProvider, sessionManagerProvider);
  }

  public static FacilityDataSource providesFavoriteFacilitiesUseCase(LocatorDiModule instance,
      FavoriteFacilitiesRepository localStore, SessionManager sessionManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesFavoriteFacilitiesUseCase(localStore, sessionManager));
  }
}
