/*
 * Supplies the MessageListUseCase that MessagesDiModule.MessagesProviders builds from six
 * dependencies. They are a KillSwitch, an EntitlementRepository, an AccessLevelProvider, a
 * MessagesModule, a LocalAemContentPreferenceRepo and a MessageStore. The constructor and create()
 * only keep the providers. Each get() resolves all six in that order and passes them to the static
 * provide method, which rejects a null result. The inbox and list ViewModel factories in this
 * package both take this use case type.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.app.messages.MessageStore;
import org.kp.app.messages.MessagesModule;
import org.kp.m.messages.messagelist.usecase.MessageListUseCase;

public final class MessageListUseCaseFactory implements Factory<MessageListUseCase> {
  /**
   * Providers are resolved only inside get(), so constructing this factory never touches the kill
   * switch or entitlement data.
   */
  public final Provider<KillSwitch> killswitchProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  public final Provider<AccessLevelProvider> accessProvider;

  public final Provider<MessagesModule> moduleProvider;

  public final Provider<LocalAemContentPreferenceRepo> aemProvider;

  /**
   * The MessageStore provider comes last here, while MessageCenterMailboxUseCaseFactory takes it
   * first. Each factory's argument order must match its own module method.
   */
  public final Provider<MessageStore> messagesProvider;

  public MessageListUseCaseFactory(Provider<KillSwitch> killswitchProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<AccessLevelProvider> accessProvider, Provider<MessagesModule> moduleProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<MessageStore> messagesProvider) {
    this.killswitchProvider = killswitchProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.accessProvider = accessProvider;
    this.moduleProvider = moduleProvider;
    this.aemProvider = aemProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public MessageListUseCase get() {
    // Six provider calls run per invocation, left to right; an exception in one skips the rest.
    return provideMessageListUseCase(killswitchProvider.get(), entitlementsProvider.get(), accessProvider.get(), moduleProvider.get(), aemProvider.get(), messagesProvider.get());
  }

  public static MessageListUseCaseFactory create(Provider<KillSwitch> killswitchProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<AccessLevelProvider> accessProvider, Provider<MessagesModule> moduleProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<MessageStore> messagesProvider) {
    return new MessageListUseCaseFactory(killswitchProvider, entitlementsProvider, accessProvider, moduleProvider, aemProvider, messagesProvider);
  }

  public static MessageListUseCase provideMessageListUseCase(KillSwitch killswitch,
      EntitlementRepository entitlements, AccessLevelProvider access, MessagesModule module,
      LocalAemContentPreferenceRepo aem, MessageStore messages) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideMessageListUseCase(killswitch, entitlements, access, module, aem, messages));
  }
}
