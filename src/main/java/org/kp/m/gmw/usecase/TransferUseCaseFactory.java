/*
 * Dagger factory for GmwTaskUseCaseImpl2, which takes the same GMWRemoteRepo, GmwTaskContentStore
 * and KaiserDeviceLog dependencies as the GmwTaskUseCaseImpl factory, plus a SessionManager. The
 * four providers are kept unresolved until get(), which resolves each one and builds a new use
 * case through newInstance(). create() is a static shortcut for the constructor and does no work
 * of its own.
 */
package org.kp.m.gmw.usecase;

import org.kp.m.commons.SessionManager;
import org.kp.m.gmw.repository.local.GmwTaskContentStore;
import org.kp.m.gmw.repository.remote.GMWRemoteRepo;
import org.kp.mdk.log.KaiserDeviceLog;

import dagger.internal.Factory;

@SuppressWarnings("JavaDoc")
public final class TransferUseCaseFactory implements Factory<GmwTaskUseCaseImpl2> {
  public final javax.inject.Provider<org.kp.m.gmw.repository.remote.GMWRemoteRepo> gmwRemoteRepoProvider;

  public final javax.inject.Provider<org.kp.m.gmw.repository.local.GmwTaskContentStore> gmwTaskContentStoreProvider;

  public final javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> kaiserDeviceLogProvider;

  /**
   * Supplies the SessionManager, the one dependency GmwTaskUseCaseImpl2 adds to the three it
   * shares with the task content use case.
   */
  public final javax.inject.Provider<org.kp.m.commons.SessionManager> sessionManagerProvider;

  public TransferUseCaseFactory(
      javax.inject.Provider<org.kp.m.gmw.repository.remote.GMWRemoteRepo> gmwRemoteRepoProvider,
      javax.inject.Provider<org.kp.m.gmw.repository.local.GmwTaskContentStore> gmwTaskContentStoreProvider,
      javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> kaiserDeviceLogProvider,
      javax.inject.Provider<org.kp.m.commons.SessionManager> sessionManagerProvider) {
    this.gmwRemoteRepoProvider = gmwRemoteRepoProvider;
    this.gmwTaskContentStoreProvider = gmwTaskContentStoreProvider;
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GmwTaskUseCaseImpl2 get() {
    // Arguments go in positional order remote repo, content store, log, session manager, matching
    // newInstance() and the GmwTaskUseCaseImpl2 constructor.
    return newInstance(gmwRemoteRepoProvider.get(), gmwTaskContentStoreProvider.get(), kaiserDeviceLogProvider.get(), sessionManagerProvider.get());
  }

  public static TransferUseCaseFactory create(
      javax.inject.Provider<org.kp.m.gmw.repository.remote.GMWRemoteRepo> gmwRemoteRepoProvider,
      javax.inject.Provider<org.kp.m.gmw.repository.local.GmwTaskContentStore> gmwTaskContentStoreProvider,
      javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> kaiserDeviceLogProvider,
      javax.inject.Provider<org.kp.m.commons.SessionManager> sessionManagerProvider) {
    return new TransferUseCaseFactory(gmwRemoteRepoProvider, gmwTaskContentStoreProvider, kaiserDeviceLogProvider, sessionManagerProvider);
  }

  /**
   * Builds directly from resolved values, and each call constructs a separate GmwTaskUseCaseImpl2.
   */
  public static GmwTaskUseCaseImpl2 newInstance(GMWRemoteRepo gmwRemoteRepoProvider, GmwTaskContentStore gmwTaskContentStoreProvider, KaiserDeviceLog kaiserDeviceLogProvider, SessionManager sessionManagerProvider) {
    return new GmwTaskUseCaseImpl2(gmwRemoteRepoProvider, gmwTaskContentStoreProvider, kaiserDeviceLogProvider, sessionManagerProvider);
  }
}
