/*
 * Supplies a Transformer2 action data mapper that AppModule.Companion.provideGetActionDataMapper
 * builds from an EntitlementRepository; a null result is turned into NullPointerException.
 */
package org.kp.m.di;

import org.kp.m.commons.Transformer2;
import org.kp.m.domain.entitlements.EntitlementRepository;

public final class GetActionDataMapperFactory implements dagger.internal.Factory {
    /**
     * Raw provider; get() casts its value to EntitlementRepository, so a wrongly typed binding
     * fails at that cast.
     */
    public final javax.inject.Provider entitlementRepositoryProvider;

    public GetActionDataMapperFactory(javax.inject.Provider entitlementRepositoryProvider) {
        this.entitlementRepositoryProvider = entitlementRepositoryProvider;
    }

    public static GetActionDataMapperFactory create(javax.inject.Provider entitlementRepositoryProvider) {
        return new GetActionDataMapperFactory(entitlementRepositoryProvider);
    }

    public static Transformer2 provideGetActionDataMapper(EntitlementRepository entitlementRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGetActionDataMapper(entitlementRepository));
    }

    @Override // javax.inject.Provider
    public Transformer2 get() {
        // The repository is requested from the provider on every call, before the mapper is built.
        return provideGetActionDataMapper((EntitlementRepository) this.entitlementRepositoryProvider.get());
    }
}
