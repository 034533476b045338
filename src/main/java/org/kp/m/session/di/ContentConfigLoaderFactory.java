/*
 * Supplies an AemConfigurationTask from a local content preference repo, an AemContentRepository,
 * a Gson instance and a device log. get() resolves the four providers in field order and passes
 * the values to the static providesContentConfigLoader, which can also be called directly when the
 * caller already has the objects. create() does the same as the constructor. Only providers are
 * stored, so every get() resolves its inputs again.
 */
package org.kp.m.session.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.commons.util.aem.AemConfigurationTask;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ContentConfigLoaderFactory implements Factory<AemConfigurationTask> {
  /**
   * Supplies the LocalAemContentPreferenceRepo, the first argument; the AemContentRepository, the
   * second, comes from commonsRepositoryProvider.
   */
  public final Provider<LocalAemContentPreferenceRepo> contentRepositoryProvider;

  public final Provider<AemContentRepository> commonsRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public ContentConfigLoaderFactory(
      Provider<LocalAemContentPreferenceRepo> contentRepositoryProvider,
      Provider<AemContentRepository> commonsRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.commonsRepositoryProvider = commonsRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AemConfigurationTask get() {
    // Providers are read left to right, so if one throws, the later ones are never asked and no
    // task is built.
    return providesContentConfigLoader(contentRepositoryProvider.get(), commonsRepositoryProvider.get(), gsonProvider.get(), deviceLogProvider.get());
  }

  public static ContentConfigLoaderFactory create(
      Provider<LocalAemContentPreferenceRepo> contentRepositoryProvider,
      Provider<AemContentRepository> commonsRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new ContentConfigLoaderFactory(contentRepositoryProvider, commonsRepositoryProvider, gsonProvider, deviceLogProvider);
  }

  /**
   * Parameter order must match SessionModule.SessionProviders.providesContentConfigLoader. A null result
   * throws NullPointerException rather than reaching callers.
   */
  public static AemConfigurationTask providesContentConfigLoader(
      LocalAemContentPreferenceRepo contentRepository, AemContentRepository commonsRepository,
      Gson gson, KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.providesContentConfigLoader(contentRepository, commonsRepository, gson, deviceLog));
  }
}
