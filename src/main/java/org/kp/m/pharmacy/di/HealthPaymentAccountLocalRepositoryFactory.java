/*
 * Provides a ReviewOrderLocalDataSource through
 * PharmacyModule.Companion.provideHealthPaymentAccountLocalRepository, which takes no inputs, so
 * one shared factory object can serve every request. That object lives in a nested holder class,
 * which the JVM initialises on first access, and create() hands it out.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.pharmacy.revieworder.repository.local.ReviewOrderLocalDataSource;

public final class HealthPaymentAccountLocalRepositoryFactory implements Factory {

    public static abstract class HealthPaymentAccountLocalRepositoryHolder {
        public static final HealthPaymentAccountLocalRepositoryFactory INSTANCE = new HealthPaymentAccountLocalRepositoryFactory();

        public static HealthPaymentAccountLocalRepositoryFactory instance() {
            return INSTANCE;
        }
    }

    public static HealthPaymentAccountLocalRepositoryFactory create() {
        return HealthPaymentAccountLocalRepositoryHolder.instance();
    }

    public static ReviewOrderLocalDataSource provideHealthPaymentAccountLocalRepository() {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideHealthPaymentAccountLocalRepository());
    }

    /**
     * Goes through the static method so that the null check applies here too.
     */
    @Override
    public ReviewOrderLocalDataSource get() {
        return provideHealthPaymentAccountLocalRepository();
    }
}
