/*
 * Builds a BedsideProxyContentUseCase for injection by reading a SessionManager, an
 * EntitlementRepository and a LocalAemContentPreferenceRepo from three providers and passing them
 * to CareCompanionModule.Companion. The component makes one instance through create() with its
 * providers. Each get() reads all three providers again and reruns the module method, and nothing
 * here keeps the result. The static provide method can also be called with ready objects, and it
 * rejects a null result.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.carecompanion.bedsideproxypicker.usecase.BedsideProxyContentUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.domain.entitlements.EntitlementRepository;

public final class BedsideProxyPickerUseCaseFactory implements Factory<BedsideProxyContentUseCase> {
  /**
   * Read on every get(). In the component this is the shared KpSessionManagerFactory, so the
   * SessionManager comes from CareCompanionModule and not from the core component.
   */
  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<EntitlementRepository> entitlementManagerProvider;

  public final Provider<LocalAemContentPreferenceRepo> aemContentPreferenceProvider;

  public BedsideProxyPickerUseCaseFactory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<EntitlementRepository> entitlementManagerProvider,
      Provider<LocalAemContentPreferenceRepo> aemContentPreferenceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.entitlementManagerProvider = entitlementManagerProvider;
    this.aemContentPreferenceProvider = aemContentPreferenceProvider;
  }

  @Override
  public BedsideProxyContentUseCase get() {
    // Java evaluates the arguments left to right: session manager, then entitlements, then content
    // preferences. A provider that throws stops the build before the module is reached.
    return provideBedsideProxyPickerUseCase$carecompanion_release(
        sessionManagerProvider.get(),
        entitlementManagerProvider.get(),
        aemContentPreferenceProvider.get());
  }

  public static BedsideProxyPickerUseCaseFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<EntitlementRepository> entitlementManagerProvider,
      Provider<LocalAemContentPreferenceRepo> aemContentPreferenceProvider) {
    return new BedsideProxyPickerUseCaseFactory(
        sessionManagerProvider, entitlementManagerProvider, aemContentPreferenceProvider);
  }

  public static BedsideProxyContentUseCase provideBedsideProxyPickerUseCase$carecompanion_release(
      SessionManager sessionManager,
      EntitlementRepository entitlementRepository,
      LocalAemContentPreferenceRepo localAemContentPreferenceRepo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // use case never reaches a caller.
    return Preconditions.checkNotNullFromProvides(
        CareCompanionModule.Companion.provideBedsideProxyPickerUseCase(
            sessionManager, entitlementRepository, localAemContentPreferenceRepo));
  }
}
