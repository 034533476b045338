/*
 * Supplies an AccountLinkingUseCase by delegating to
 * AppModule.Companion.providesAccountLinkingDataChangeNotifier and rejecting a null result. The
 * factory holds no state, so one shared instance serves every caller.
 */
package org.kp.m.di;

import org.kp.m.linkaccount.usecase.AccountLinkingUseCase;

public final class AccountLinkingDataChangeNotifierFactory implements dagger.internal.Factory {

    public static abstract class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialised; create() returns this same object
         * on every call.
         */
        public static final AccountLinkingDataChangeNotifierFactory INSTANCE = new AccountLinkingDataChangeNotifierFactory();

        public static AccountLinkingDataChangeNotifierFactory getInstance() {
            return INSTANCE;
        }
    }

    public static AccountLinkingDataChangeNotifierFactory create() {
        return InstanceHolder.getInstance();
    }

    public static AccountLinkingUseCase providesAccountLinkingDataChangeNotifier() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providesAccountLinkingDataChangeNotifier());
    }

    @Override // javax.inject.Provider
    public AccountLinkingUseCase get() {
        return providesAccountLinkingDataChangeNotifier();
    }
}
