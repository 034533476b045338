/*
 * Supplies an UrgentAlertRemoteSource built from an AEMContentDelegate, the type
 * AemContentDelegateFactory produces, and a device log. get() resolves both providers and passes
 * them, delegate first, to the static providesImportantAlertRepository, which forwards to
 * SessionModule.SessionProviders and throws NullPointerException if that returns null.
 */
package org.kp.m.session.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.presenter.AEMContentDelegate;
import org.kp.m.session.repository.remote.UrgentAlertRemoteSource;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ImportantAlertRepositoryFactory implements Factory<UrgentAlertRemoteSource> {
  /**
   * Named for a presenter, but it holds the AEMContentDelegate; it is resolved on every get(), not
   * once at construction.
   */
  public final Provider<AEMContentDelegate> presenterProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public ImportantAlertRepositoryFactory(Provider<AEMContentDelegate> presenterProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public UrgentAlertRemoteSource get() {
    return providesImportantAlertRepository(presenterProvider.get(), deviceLogProvider.get());
  }

  public static ImportantAlertRepositoryFactory create(
      Provider<AEMContentDelegate> presenterProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new ImportantAlertRepositoryFactory(presenterProvider, deviceLogProvider);
  }

  public static UrgentAlertRemoteSource providesImportantAlertRepository(
      AEMContentDelegate presenter, KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.providesImportantAlertRepository(presenter, deviceLog));
  }
}
