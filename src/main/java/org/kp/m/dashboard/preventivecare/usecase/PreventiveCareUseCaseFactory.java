/*
 * Builds PreventiveCareUseCaseImpl objects for dependency injection. The constructor stores eight
 * providers. get() reads each one, casts the value to the type the implementation's constructor
 * expects, and passes them through newInstance, which creates a new implementation on every call.
 * create is a static alias for the constructor. newInstance can also be called directly with ready
 * values, bypassing the providers.
 */
package org.kp.m.dashboard.preventivecare.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.Transformer2;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dashboard.preventivecare.repository.remote.request.PreventiveCareGapRemoteApi;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PreventiveCareUseCaseFactory implements Factory {
  /**
   * Supplies the Transformer2 that becomes the first constructor argument.
   */
  public final Provider commonsProvider;

  public final Provider repositoryProvider;

  public final Provider accessProvider;

  public final Provider deviceLogProvider;

  public final Provider localRepositoryProvider;

  /**
   * Supplies the PreventiveCareGapRemoteApi the use case receives for remote gap fetches.
   */
  public final Provider remoteRequestProvider;

  public final Provider aemProvider;

  public final Provider userSessionProvider;

  public PreventiveCareUseCaseFactory(Provider commonsProvider, Provider repositoryProvider,
      Provider accessProvider, Provider deviceLogProvider, Provider localRepositoryProvider,
      Provider remoteRequestProvider, Provider aemProvider, Provider userSessionProvider) {
    this.commonsProvider = commonsProvider;
    this.repositoryProvider = repositoryProvider;
    this.accessProvider = accessProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRequestProvider = remoteRequestProvider;
    this.aemProvider = aemProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static PreventiveCareUseCaseFactory create(
      Provider commonsProvider,
      Provider repositoryProvider,
      Provider accessProvider,
      Provider deviceLogProvider,
      Provider localRepositoryProvider,
      Provider remoteRequestProvider,
      Provider aemProvider,
      Provider userSessionProvider) {
    return new PreventiveCareUseCaseFactory(commonsProvider, repositoryProvider, accessProvider, deviceLogProvider, localRepositoryProvider, remoteRequestProvider, aemProvider, userSessionProvider);
  }

  /**
   * Each of the eight parameters has a distinct type, so passing them to the constructor in the
   * wrong order would fail to compile rather than silently swap dependencies.
   */
  public static PreventiveCareUseCaseImpl newInstance(Transformer2 commons,
      AemContentRepository repository, AccessLevelProvider access, KaiserDeviceLog deviceLog,
      EntitlementChecker localRepository, PreventiveCareGapRemoteApi remoteRequest,
      LocalAemContentPreferenceRepo aem, UserSessionManager userSession) {
    return new PreventiveCareUseCaseImpl(commons, repository, access, deviceLog, localRepository, remoteRequest, aem, userSession);
  }

  @Override
  public PreventiveCareUseCaseImpl get() {
    // The providers are raw, so these casts go unchecked at compile time; a provider holding the
    // wrong type throws ClassCastException here on get(), not when the providers are wired.
    return newInstance((Transformer2) commonsProvider.get(), (AemContentRepository) repositoryProvider.get(), (AccessLevelProvider) accessProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(), (EntitlementChecker) localRepositoryProvider.get(), (PreventiveCareGapRemoteApi) remoteRequestProvider.get(), (LocalAemContentPreferenceRepo) aemProvider.get(), (UserSessionManager) userSessionProvider.get());
  }
}
