/*
 * Turns a ChatDataDao into the ChatDataSource the chat code reads through, delegating to
 * MemberServicesChatModule.providesMemberServicesChatLocalRepository. A null result is rejected
 * with NullPointerException. get() fetches the DAO on every call, and create() builds a new
 * factory each time.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.memberserviceschat.repository.local.ChatDataDao;
import org.kp.m.memberserviceschat.repository.local.ChatDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalRepositoryFactory implements Factory<ChatDataSource> {
  /**
   * Despite its name, this field supplies the DAO, not the repository.
   */
  public final Provider<ChatDataDao> localRepositoryProvider;

  public LocalRepositoryFactory(Provider<ChatDataDao> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ChatDataSource get() {
    return providesMemberServicesChatLocalRepository(localRepositoryProvider.get());
  }

  public static LocalRepositoryFactory create(Provider<ChatDataDao> localRepositoryProvider) {
    return new LocalRepositoryFactory(localRepositoryProvider);
  }

  public static ChatDataSource providesMemberServicesChatLocalRepository(
      ChatDataDao localRepository) {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesMemberServicesChatLocalRepository(localRepository));
  }
}
