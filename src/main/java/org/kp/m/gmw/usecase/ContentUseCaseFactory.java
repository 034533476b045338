/*
 * Dagger factory for GmwTaskUseCaseImpl, built from a GMWRemoteRepo, a GmwTaskContentStore and a
 * KaiserDeviceLog. The three providers are kept until get(), which resolves each one and builds a
 * new use case through newInstance(). Because the factory depends on the GMWRemoteRepo and
 * GmwTaskContentStore interfaces rather than on concrete classes, the graph decides which
 * repository and store back the task content.
 */
package org.kp.m.gmw.usecase;

import org.kp.m.gmw.repository.local.GmwTaskContentStore;
import org.kp.m.gmw.repository.remote.GMWRemoteRepo;
import org.kp.mdk.log.KaiserDeviceLog;

import dagger.internal.Factory;

public final class ContentUseCaseFactory implements Factory<GmwTaskUseCaseImpl> {
  public final javax.inject.Provider<org.kp.m.gmw.repository.remote.GMWRemoteRepo> gmwRemoteRepoProvider;

  /**
   * The local task content store, typed by interface; its contract keys saved tasks by string in a
   * map.
   */
  public final javax.inject.Provider<org.kp.m.gmw.repository.local.GmwTaskContentStore> gmwTaskContentStoreProvider;

  public final javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> logProvider;

  public ContentUseCaseFactory(
      javax.inject.Provider<org.kp.m.gmw.repository.remote.GMWRemoteRepo> gmwRemoteRepoProvider,
      javax.inject.Provider<org.kp.m.gmw.repository.local.GmwTaskContentStore> gmwTaskContentStoreProvider,
      javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> logProvider) {
    this.gmwRemoteRepoProvider = gmwRemoteRepoProvider;
    this.gmwTaskContentStoreProvider = gmwTaskContentStoreProvider;
    this.logProvider = logProvider;
  }

  @Override
  public GmwTaskUseCaseImpl get() {
    return newInstance(gmwRemoteRepoProvider.get(), gmwTaskContentStoreProvider.get(), logProvider.get());
  }

  public static ContentUseCaseFactory create(
      javax.inject.Provider<org.kp.m.gmw.repository.remote.GMWRemoteRepo> gmwRemoteRepoProvider,
      javax.inject.Provider<org.kp.m.gmw.repository.local.GmwTaskContentStore> gmwTaskContentStoreProvider,
      javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> logProvider) {
    return new ContentUseCaseFactory(gmwRemoteRepoProvider, gmwTaskContentStoreProvider, logProvider);
  }

  /**
   * Takes ready values, so callers can build the use case without providers.
   */
  public static GmwTaskUseCaseImpl newInstance(GMWRemoteRepo remoteRepo, GmwTaskContentStore gmwTaskContentStore, KaiserDeviceLog log) {
    return new GmwTaskUseCaseImpl(remoteRepo, gmwTaskContentStore, log);
  }
}
