/*
 * Supplies DepartmentRepository instances for dependency injection from a provider of
 * FacilityLocationDatabase. Each get call asks the provider for a database and wraps it in a
 * brand-new repository, so nothing is cached here. The static newInstance builds a repository from
 * a database directly.
 */
package org.kp.m.locationsprovider.searchpharmacy.repository.local;

import org.kp.m.locationsprovider.locationdb.repository.local.FacilityLocationDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocalRepositoryFactory implements Factory<DepartmentRepository> {
    public final Provider<FacilityLocationDatabase> provider;

    public LocalRepositoryFactory(Provider<FacilityLocationDatabase> provider) {
        this.provider = provider;
    }

    public static LocalRepositoryFactory create(Provider<FacilityLocationDatabase> provider) {
        return new LocalRepositoryFactory(provider);
    }

    @Override
    public DepartmentRepository get() {
        // The provider is queried on every call, so whether the database is shared depends on how
        // that provider was bound.
        return newInstance(provider.get());
    }

    public static DepartmentRepository newInstance(FacilityLocationDatabase database) {
        return new DepartmentRepository(database);
    }
}
