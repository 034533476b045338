/*
 * Dagger factory that wraps the DAO from its provider in a new FluShotDismissLocalRepository each
 * time get is called. create only stores the provider.
 */
package org.kp.m.dashboard.caregaps.repository.local;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FluShotDismissedUserRepositoryFactory implements Factory<FluShotDismissLocalRepository> {
    public final Provider<FluShotDismissedUserDao> daoProvider;

    public FluShotDismissedUserRepositoryFactory(Provider<FluShotDismissedUserDao> aVar) {
        this.daoProvider = aVar;
    }

    @Override
    public FluShotDismissLocalRepository get() {
        return newInstance(this.daoProvider.get());
    }

    public static FluShotDismissedUserRepositoryFactory create(Provider<FluShotDismissedUserDao> aVar) {
        return new FluShotDismissedUserRepositoryFactory(aVar);
    }

    /**
     * Builds the repository from a DAO the caller already holds, without going through a provider.
     */
    public static FluShotDismissLocalRepository newInstance(FluShotDismissedUserDao fluShotDismissedUserDao) {
        return new FluShotDismissLocalRepository(fluShotDismissedUserDao);
    }
}
