/*
 * Dependency-injection factory that builds a MessageDraftUseCaseImpl from a draft remote data
 * source and a device log. It takes each from its own provider whenever an instance is requested.
 */
package org.kp.m.messages.newDraftMessageFlow.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.messages.newDraftMessageFlow.repository.remote.DraftMessageRemoteDataSource;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MessageDraftUseCaseFactory implements Factory<MessageDraftUseCaseImpl> {
  public final Provider<DraftMessageRemoteDataSource> remoteDataSourceProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public MessageDraftUseCaseFactory(
      Provider<DraftMessageRemoteDataSource> remoteDataSourceProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.logProvider = logProvider;
  }

  /**
   * Each call resolves both providers again and constructs a new use case, so no instance is
   * cached here.
   */
  @Override
  public MessageDraftUseCaseImpl get() {
    return newInstance(remoteDataSourceProvider.get(), logProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static MessageDraftUseCaseFactory create(
      Provider<DraftMessageRemoteDataSource> remoteDataSourceProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new MessageDraftUseCaseFactory(remoteDataSourceProvider, logProvider);
  }

  /**
   * Builds from ready instances without providers, and get() routes through here.
   */
  public static MessageDraftUseCaseImpl newInstance(
      DraftMessageRemoteDataSource remoteDataSource, KaiserDeviceLog log) {
    return new MessageDraftUseCaseImpl(remoteDataSource, log);
  }
}
