/*
 * Builds an AemConfigurationTask through AppointmentsDiModule.providesContentConfigLoader, feeding
 * it the local AEM preference repo, the AEM content repository, a Gson instance and a device log.
 * The factory stores only the module and the providers: the constructor and create() resolve
 * nothing, and every get() resolves all four providers afresh before invoking the module.
 */
package org.kp.m.appts.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.commons.util.aem.AemConfigurationTask;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.mdk.log.KaiserDeviceLog;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ContentConfigLoaderFactory implements Factory<AemConfigurationTask> {
  public final AppointmentsDiModule appointmentComponent;

  public final Provider<LocalAemContentPreferenceRepo> aemProvider;

  public final Provider<AemContentRepository> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public ContentConfigLoaderFactory(AppointmentsDiModule appointmentComponent,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<AemContentRepository> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.appointmentComponent = appointmentComponent;
    this.aemProvider = aemProvider;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.logProvider = logProvider;
  }

  @Override
  public AemConfigurationTask get() {
    // Java evaluates these provider calls left to right, so the AEM preference repo is obtained
    // first and the log last; the factory keeps no result, so a second get() yields whatever a
    // fresh module call returns.
    return providesContentConfigLoader(appointmentComponent, aemProvider.get(), repositoryProvider.get(), gsonProvider.get(), logProvider.get());
  }

  public static ContentConfigLoaderFactory create(AppointmentsDiModule appointmentComponent,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<AemContentRepository> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new ContentConfigLoaderFactory(appointmentComponent, aemProvider, repositoryProvider, gsonProvider, logProvider);
  }

  public static AemConfigurationTask providesContentConfigLoader(
      AppointmentsDiModule appointmentComponent, LocalAemContentPreferenceRepo aemPreferences,
      AemContentRepository repository, Gson gson, KaiserDeviceLog log) {
    // A null task from the module raises NullPointerException here rather than reaching injection
    // sites.
    return checkNotNullFromProvides(appointmentComponent.providesContentConfigLoader(aemPreferences, repository, gson, log));
  }
}
