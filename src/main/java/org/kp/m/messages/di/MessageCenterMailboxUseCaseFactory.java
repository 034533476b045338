/*
 * Supplies the MessageCenterMailboxUseCase that MessagesDiModule.MessagesProviders assembles from
 * eleven dependencies. They are the message store, kill switch, entitlements, access level and
 * messages module, a LocalAemContentPreferenceRepo, remote and local mailbox sources, a
 * SessionManager, an AemContentRepository and a log. The constructor and create() only store the
 * providers. Each get() resolves all eleven in declaration order and hands them to the static
 * provide method, which turns a null result into a NullPointerException. The provide method can
 * also be called directly with ready values.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.app.messages.MessageStore;
import org.kp.app.messages.MessagesModule;
import org.kp.m.messages.messagecentermailbox.repository.local.MailboxPreferences;
import org.kp.m.messages.messagecentermailbox.repository.remote.MailboxRemoteDataSource;
import org.kp.m.messages.messagecentermailbox.usecase.MessageCenterMailboxUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MessageCenterMailboxUseCaseFactory implements Factory<MessageCenterMailboxUseCase> {
  /**
   * Each provider field is final and is set once in the constructor; get() reads every one of them
   * on each call.
   */
  public final Provider<MessageStore> messagesProvider;

  public final Provider<KillSwitch> killswitchProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  public final Provider<AccessLevelProvider> accessProvider;

  public final Provider<MessagesModule> moduleProvider;

  public final Provider<LocalAemContentPreferenceRepo> aemProvider;

  /**
   * The remote source and the local MailboxPreferences come from separate providers and are both
   * handed to the use case. This factory does not choose between them.
   */
  public final Provider<MailboxRemoteDataSource> remoteRepositoryProvider;

  public final Provider<MailboxPreferences> localRepositoryProvider;

  /**
   * commonsProvider supplies a SessionManager and commonsRepositoryProvider an
   * AemContentRepository. Both are passed after the local mailbox source, in that order.
   */
  public final Provider<SessionManager> commonsProvider;

  public final Provider<AemContentRepository> commonsRepositoryProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public MessageCenterMailboxUseCaseFactory(Provider<MessageStore> messagesProvider,
      Provider<KillSwitch> killswitchProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<AccessLevelProvider> accessProvider, Provider<MessagesModule> moduleProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<MailboxRemoteDataSource> remoteRepositoryProvider,
      Provider<MailboxPreferences> localRepositoryProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AemContentRepository> commonsRepositoryProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.messagesProvider = messagesProvider;
    this.killswitchProvider = killswitchProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.accessProvider = accessProvider;
    this.moduleProvider = moduleProvider;
    this.aemProvider = aemProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.commonsProvider = commonsProvider;
    this.commonsRepositoryProvider = commonsRepositoryProvider;
    this.logProvider = logProvider;
  }

  @Override
  public MessageCenterMailboxUseCase get() {
    // All eleven providers are resolved on every call, left to right. If one throws, the ones
    // after it are not called and no use case is built. Whether repeated calls share instances
    // depends on how each provider is scoped.
    return provideMessageCenterMailboxUseCase(messagesProvider.get(), killswitchProvider.get(), entitlementsProvider.get(), accessProvider.get(), moduleProvider.get(), aemProvider.get(), remoteRepositoryProvider.get(), localRepositoryProvider.get(), commonsProvider.get(), commonsRepositoryProvider.get(), logProvider.get());
  }

  public static MessageCenterMailboxUseCaseFactory create(Provider<MessageStore> messagesProvider,
      Provider<KillSwitch> killswitchProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<AccessLevelProvider> accessProvider, Provider<MessagesModule> moduleProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<MailboxRemoteDataSource> remoteRepositoryProvider,
      Provider<MailboxPreferences> localRepositoryProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AemContentRepository> commonsRepositoryProvider,
      Provider<KaiserDeviceLog> logProvider) {
    // Argument order follows the constructor. All eleven provider types differ, and Provider
    // generics are invariant, so a misordered call fails to compile rather than swapping
    // dependencies.
    return new MessageCenterMailboxUseCaseFactory(messagesProvider, killswitchProvider, entitlementsProvider, accessProvider, moduleProvider, aemProvider, remoteRepositoryProvider, localRepositoryProvider, commonsProvider, commonsRepositoryProvider, logProvider);
  }

  public static MessageCenterMailboxUseCase provideMessageCenterMailboxUseCase(
      MessageStore messages, KillSwitch killswitch, EntitlementRepository entitlements,
      AccessLevelProvider access, MessagesModule module, LocalAemContentPreferenceRepo aem,
      MailboxRemoteDataSource remoteRepository, MailboxPreferences localRepository,
      SessionManager commons, AemContentRepository commonsRepository, KaiserDeviceLog log) {
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // use case.
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideMessageCenterMailboxUseCase(messages, killswitch, entitlements, access, module, aem, remoteRepository, localRepository, commons, commonsRepository, log));
  }
}
