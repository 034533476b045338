/*
 * Builds a MessagesUseCaseImpl for Dagger from eight providers. These supply entitlements, feature
 * overrides, the inbox count and message remote sources, the message config provider, the message
 * store, the session manager and the device log. The constructor only stores the providers. get()
 * reads every provider anew and passes the values to newInstance, which calls the
 * MessagesUseCaseImpl constructor. create wraps the constructor, and newInstance can be called
 * directly with ready dependencies. No instance is cached, so each get() returns a new use case.
 */
package org.kp.m.messages.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.FeatureOverrides;
import org.kp.m.dataprovider.data.persistence.MessageConfigProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.app.messages.MessageStore;
import org.kp.m.messages.repository.remote.InboxCountRemoteSource;
import org.kp.m.messages.repository.remote.MessageRemoteSource;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MessagesUseCaseFactory implements Factory<MessagesUseCaseImpl> {
    /**
     * Field names do not all match their types. configurationProvider supplies a SessionManager,
     * persistenceProvider a MessageConfigProvider, inboxRepositoryProvider an
     * InboxCountRemoteSource and messagesProvider the MessageStore.
     */
    public final Provider<EntitlementRepository> entitlementsProvider;
    public final Provider<FeatureOverrides> accessProvider;
    public final Provider<InboxCountRemoteSource> inboxRepositoryProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final Provider<MessageRemoteSource> remoteProvider;
    public final Provider<MessageConfigProvider> persistenceProvider;
    public final Provider<MessageStore> messagesProvider;
    public final Provider<SessionManager> configurationProvider;


    public MessagesUseCaseFactory(Provider<EntitlementRepository> entitlementsProvider, Provider<FeatureOverrides> accessProvider, Provider<InboxCountRemoteSource> inboxRepositoryProvider,
                                  Provider<KaiserDeviceLog> deviceLogProvider, Provider<MessageRemoteSource> remoteProvider, Provider<MessageConfigProvider> persistenceProvider,
                                  Provider<MessageStore> messagesProvider, Provider<SessionManager> configurationProvider) {
        this.entitlementsProvider = entitlementsProvider;
        this.accessProvider = accessProvider;
        this.inboxRepositoryProvider = inboxRepositoryProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.remoteProvider = remoteProvider;
        this.persistenceProvider = persistenceProvider;
        this.messagesProvider = messagesProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public MessagesUseCaseImpl get() {
        // Values are passed by position in newInstance's order: entitlements, feature overrides,
        // inbox source, log, message source, config provider, store, then session.
        return newInstance(entitlementsProvider.get(), accessProvider.get(), inboxRepositoryProvider.get(), deviceLogProvider.get(),
                remoteProvider.get(), persistenceProvider.get(), messagesProvider.get(), configurationProvider.get());
    }

    /**
     * Static entry point that mirrors the constructor's parameter order and adds nothing else.
     */
    public static MessagesUseCaseFactory create(Provider<EntitlementRepository> entitlementsProvider, Provider<FeatureOverrides> accessProvider, Provider<InboxCountRemoteSource> inboxRepositoryProvider,
                                                Provider<KaiserDeviceLog> deviceLogProvider, Provider<MessageRemoteSource> remoteProvider, Provider<MessageConfigProvider> persistenceProvider,
                                                Provider<MessageStore> messagesProvider, Provider<SessionManager> configurationProvider) {
        return new MessagesUseCaseFactory(entitlementsProvider, accessProvider, inboxRepositoryProvider, deviceLogProvider,
                remoteProvider, persistenceProvider, messagesProvider, configurationProvider);
    }

    /**
     * Performs no checks; whatever it receives goes straight into the MessagesUseCaseImpl
     * constructor.
     */
    public static MessagesUseCaseImpl newInstance(EntitlementRepository entitlementsRepository, FeatureOverrides featureOverrides, InboxCountRemoteSource inboxCountRemoteSource,
                                                  KaiserDeviceLog deviceLog, MessageRemoteSource messageRemoteSource, MessageConfigProvider messageConfigProvider,
                                                  MessageStore messageStore, SessionManager sessionManager) {
        return new MessagesUseCaseImpl(entitlementsRepository, featureOverrides, inboxCountRemoteSource, deviceLog,
                messageRemoteSource, messageConfigProvider, messageStore, sessionManager);
    }
}
