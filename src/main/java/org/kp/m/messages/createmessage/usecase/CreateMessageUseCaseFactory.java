/*
 * Builds CreateMessageUseCaseImpl objects for Dagger from nine raw providers. The constructor or
 * create stores them untouched. Each get call asks all nine for an object, casts each to its
 * expected type and hands them, in one fixed order, through newInstance to the use case
 * constructor. Nothing is cached, so every get returns a new use case, while whether its
 * dependencies are shared depends on the providers.
 */
package org.kp.m.messages.createmessage.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.app.messages.MessageStore;
import org.kp.m.messages.createmessage.repository.local.CreateMessageLocalDataSource;
import org.kp.m.messages.createmessage.repository.remote.CreateMessageRemoteDataSource;
import org.kp.m.messages.data.persistence.MessageDisclaimerStore;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Factory for use case usage.
 */

public final class CreateMessageUseCaseFactory implements Factory<CreateMessageUseCaseImpl> {

    /**
     * The provider fields have no type parameter, so the compiler cannot check what each supplies.
     * Field names do not match what get casts them to: commonsUtilsProvider must yield a
     * SessionManager, commonsRepositoryProvider an AemContentRepository and
     * messagePersistenceProvider a MessageDisclaimerStore.
     */
    public final Provider remoteDataSourceProvider;
    public final Provider localDataSourceProvider;
    public final Provider messagesProvider;
    public final Provider commonsUtilsProvider;
    public final Provider killSwitchUseCaseProvider;
    public final Provider entitlementsProvider;
    public final Provider deviceLogProvider;
    public final Provider commonsRepositoryProvider;
    public final Provider messagePersistenceProvider;

    /**
     * Keeps the providers without checking them, so a null one is accepted here and throws only
     * when get calls it.
     */
    public CreateMessageUseCaseFactory(
            Provider remoteDataSourceProvider,
            Provider localDataSourceProvider,
            Provider messagesProvider,
            Provider commonsUtilsProvider,
            Provider killSwitchUseCaseProvider,
            Provider entitlementsProvider,
            Provider deviceLogProvider,
            Provider commonsRepositoryProvider,
            Provider messagePersistenceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.messagesProvider = messagesProvider;
        this.commonsUtilsProvider = commonsUtilsProvider;
        this.killSwitchUseCaseProvider = killSwitchUseCaseProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.commonsRepositoryProvider = commonsRepositoryProvider;
        this.messagePersistenceProvider = messagePersistenceProvider;
    }

    @Override
    public CreateMessageUseCaseImpl get() {
        // The nine casts run in the parameter order of newInstance, remote source first and
        // disclaimer store last; swapping two providers of different types fails at runtime with a
        // ClassCastException, which the compiler cannot catch.
        return newInstance((CreateMessageRemoteDataSource) remoteDataSourceProvider.get(),
                (CreateMessageLocalDataSource) localDataSourceProvider.get(), (MessageStore) messagesProvider.get(),
                (SessionManager) commonsUtilsProvider.get(), (KillSwitch) killSwitchUseCaseProvider.get(),
                (EntitlementRepository) entitlementsProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(),
                (AemContentRepository) commonsRepositoryProvider.get(),
                (MessageDisclaimerStore) messagePersistenceProvider.get());
    }

    /**
     * Returns a new factory per call rather than a shared one, doing the same as the constructor.
     */
    public static CreateMessageUseCaseFactory create(Provider remoteDataSourceProvider,
                                                     Provider localDataSourceProvider,
                                                     Provider messagesProvider,
                                                     Provider commonsUtilsProvider,
                                                     Provider killSwitchUseCaseProvider,
                                                     Provider entitlementsProvider,
                                                     Provider deviceLogProvider,
                                                     Provider commonsRepositoryProvider,
                                                     Provider messagePersistenceProvider) {
        return new CreateMessageUseCaseFactory(remoteDataSourceProvider, localDataSourceProvider, messagesProvider, commonsUtilsProvider,
                killSwitchUseCaseProvider, entitlementsProvider, deviceLogProvider, commonsRepositoryProvider, messagePersistenceProvider);
    }

    /**
     * Forwards its nine arguments unchanged and in the same order to the use case constructor, so
     * callers holding ready objects can build a use case without any providers.
     */
    public static CreateMessageUseCaseImpl newInstance(CreateMessageRemoteDataSource remoteDataSource,
                                                       CreateMessageLocalDataSource localDataSource,
                                                       MessageStore messageStore,
                                                       SessionManager commonsUtils,
                                                       KillSwitch killSwitchUseCase,
                                                       EntitlementRepository entitlementRepository,
                                                       KaiserDeviceLog deviceLog,
                                                       AemContentRepository commonsRepository,
                                                       MessageDisclaimerStore messagePersistence) {
        return new CreateMessageUseCaseImpl(remoteDataSource, localDataSource, messageStore, commonsUtils, killSwitchUseCase,
                entitlementRepository, deviceLog, commonsRepository, messagePersistence);
    }
}
