/*
 * Builds a new LinkedAreaOfCareDataChangeUseCase on each get() from an AccountLinkingUseCase and
 * an AocLocalDataSource. Despite its name, the factory produces the data-change class and takes
 * the AccountLinkingUseCase in as one of its dependencies.
 */
package org.kp.m.linkaccount.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.linkaccount.repository.local.AocLocalDataSource;

    public final class AccountLinkingUseCaseFactory implements Factory {
        public final Provider dataSourceProvider;

        public final Provider localDataSourceProvider;

        public AccountLinkingUseCaseFactory(Provider dataSourceProvider, Provider localDataSourceProvider) {
            this.dataSourceProvider = dataSourceProvider;
            this.localDataSourceProvider = localDataSourceProvider;
        }

        @Override
        public LinkedAreaOfCareDataChangeUseCase get() {
            // dataSourceProvider must yield an AccountLinkingUseCase, not a data source, or the
            // cast throws ClassCastException. Both providers are resolved again on every call.
            return newInstance((AccountLinkingUseCase) dataSourceProvider.get(), (AocLocalDataSource) localDataSourceProvider.get());
        }

        public static AccountLinkingUseCaseFactory create(Provider dataSourceProvider, Provider localDataSourceProvider) {
            return new AccountLinkingUseCaseFactory(dataSourceProvider, localDataSourceProvider);
        }

        public static LinkedAreaOfCareDataChangeUseCase newInstance(AccountLinkingUseCase dataSource, AocLocalDataSource localDataSource) {
            return new LinkedAreaOfCareDataChangeUseCase(dataSource, localDataSource);
        }
    }
