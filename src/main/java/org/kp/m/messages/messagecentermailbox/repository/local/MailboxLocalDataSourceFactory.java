/*
 * Dependency-injection factory that builds a MessageCenterRepository from a device log, a session
 * manager and a message store. Each of the three comes from its own provider.
 */
package org.kp.m.messages.messagecentermailbox.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.app.messages.MessageStore;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MailboxLocalDataSourceFactory implements Factory<MessageCenterRepository> {
  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<SessionManager> utilsProvider;

  public final Provider<MessageStore> messagesProvider;

  public MailboxLocalDataSourceFactory(
      Provider<KaiserDeviceLog> logProvider,
      Provider<SessionManager> utilsProvider,
      Provider<MessageStore> messagesProvider) {
    this.logProvider = logProvider;
    this.utilsProvider = utilsProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public MessageCenterRepository get() {
    // Each call asks every provider again and constructs a new repository. Whether the three
    // dependencies are shared between repositories depends on how the providers are bound.
    return newInstance(logProvider.get(), utilsProvider.get(), messagesProvider.get());
  }

  /**
   * Wraps the providers only; no dependency is fetched until get() runs.
   */
  public static MailboxLocalDataSourceFactory create(
      Provider<KaiserDeviceLog> logProvider,
      Provider<SessionManager> utilsProvider,
      Provider<MessageStore> messagesProvider) {
    return new MailboxLocalDataSourceFactory(logProvider, utilsProvider, messagesProvider);
  }

  /**
   * Builds the repository from ready instances without any provider, and get() routes through
   * here.
   */
  public static MessageCenterRepository newInstance(
      KaiserDeviceLog log, SessionManager utils, MessageStore messages) {
    return new MessageCenterRepository(log, utils, messages);
  }
}
