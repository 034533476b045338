/*
 * Builds a ReplyMessageUseCase from a ReplyRecipientsRepository, a MessageStore and a
 * SessionManager, by delegating to MessagesDiModule.MessagesProviders.provideReplyMessageUseCase.
 * The constructor or create stores the three providers. Each get() call reads them in order and
 * passes the values to the static provideReplyMessageUseCase, which rejects null. The repository
 * input has the type that ReplyMessageRemoteRepositoryFactory produces.
 */
package org.kp.m.messages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.app.messages.MessageStore;
import org.kp.m.messages.replymessage.repository.ReplyRecipientsRepository;
import org.kp.m.messages.replymessage.usecase.ReplyMessageUseCase;

public final class ReplyMessageUseCaseFactory implements Factory<ReplyMessageUseCase> {
  /**
   * Final provider fields consulted only in get().
   */
  public final Provider<ReplyRecipientsRepository> replyRepositoryProvider;

  /**
   * Provides a MessageStore.
   */
  public final Provider<MessageStore> messagesRepositoryProvider;

  public final Provider<SessionManager> commonsProvider;

  public ReplyMessageUseCaseFactory(Provider<ReplyRecipientsRepository> replyRepositoryProvider,
                                    Provider<MessageStore> messagesRepositoryProvider,
                                    Provider<SessionManager> commonsProvider) {
    this.replyRepositoryProvider = replyRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.commonsProvider = commonsProvider;
  }

  @Override
  public ReplyMessageUseCase get() {
    // All three providers are queried on each call, repository first. An exception from any of
    // them stops the use case from being built.
    return provideReplyMessageUseCase(replyRepositoryProvider.get(), messagesRepositoryProvider.get(), commonsProvider.get());
  }

  public static ReplyMessageUseCaseFactory create(
      Provider<ReplyRecipientsRepository> replyRepositoryProvider,
      Provider<MessageStore> messagesRepositoryProvider, Provider<SessionManager> commonsProvider) {
    // Equivalent to the constructor, with no null checks.
    return new ReplyMessageUseCaseFactory(replyRepositoryProvider, messagesRepositoryProvider, commonsProvider);
  }

  public static ReplyMessageUseCase provideReplyMessageUseCase(
      ReplyRecipientsRepository replyRepositoryProvider, MessageStore messagesRepositoryProvider,
      SessionManager commonsProvider) {
    // Throws a NullPointerException if the module method returns null, so callers never receive a
    // null use case.
    return Preconditions.checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideReplyMessageUseCase(replyRepositoryProvider, messagesRepositoryProvider, commonsProvider));
  }
}
