/*
 * Dagger factory that wraps the DAO from its provider in a new OnPremCareGapsRepositoryImpl on
 * each get call.
 */
package org.kp.m.dashboard.caregaps.onprem.repository.local;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnPremCareGapsLocalFactory implements Factory<OnPremCareGapsRepositoryImpl> {
    public final Provider<OnPremCareGapsDao> daoProvider;

    public OnPremCareGapsLocalFactory(Provider<OnPremCareGapsDao> aVar) {
        this.daoProvider = aVar;
    }

    @Override
    public OnPremCareGapsRepositoryImpl get() {
        return newInstance(this.daoProvider.get());
    }

    public static OnPremCareGapsLocalFactory create(Provider<OnPremCareGapsDao> aVar) {
        return new OnPremCareGapsLocalFactory(aVar);
    }

    /**
     * Resolves nothing itself; the caller supplies the DAO that the repository is built around.
     */
    public static OnPremCareGapsRepositoryImpl newInstance(OnPremCareGapsDao onPremCareGapsDao) {
        return new OnPremCareGapsRepositoryImpl(onPremCareGapsDao);
    }
}
