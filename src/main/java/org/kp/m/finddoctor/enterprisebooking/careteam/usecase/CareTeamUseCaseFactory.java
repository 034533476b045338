/*
 * Dagger Factory that builds a CareTeamUseCase2 from three javax.inject Providers: a
 * CareTeamMembersRepository, a MyCareTeamUseCase and an EntitlementRepository. The providers are
 * only stored until get, which resolves each one, casts it, and passes the three values through
 * newInstance to the CareTeamUseCase2 constructor.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.usecase;

import dagger.internal.Factory;

import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.CareTeamMembersRepository;

/**
 * get and newInstance return CareTeamUseCase2, not the CareTeamUseCase interface of this package.
 */
public final class CareTeamUseCaseFactory implements Factory {
    /**
     * remoteApiProvider supplies the CareTeamMembersRepository, as the cast in get shows.
     */
    public final javax.inject.Provider remoteApiProvider;

    public final javax.inject.Provider myCareTeamUseCaseProvider;

    public final javax.inject.Provider entitlementsProvider;

    public CareTeamUseCaseFactory(
            javax.inject.Provider remoteApiProvider,
            javax.inject.Provider myCareTeamUseCaseProvider,
            javax.inject.Provider entitlementsProvider) {
        this.remoteApiProvider = remoteApiProvider;
        this.myCareTeamUseCaseProvider = myCareTeamUseCaseProvider;
        this.entitlementsProvider = entitlementsProvider;
    }

    public static CareTeamUseCaseFactory create(
            javax.inject.Provider remoteApiProvider,
            javax.inject.Provider myCareTeamUseCaseProvider,
            javax.inject.Provider entitlementsProvider) {
        return new CareTeamUseCaseFactory(
                remoteApiProvider, myCareTeamUseCaseProvider, entitlementsProvider);
    }

    public static CareTeamUseCase2 newInstance(
            CareTeamMembersRepository remoteApi,
            MyCareTeamUseCase myCareTeamUseCase,
            EntitlementRepository entitlementsRepository) {
        return new CareTeamUseCase2(
                remoteApi, myCareTeamUseCase, entitlementsRepository);
    }

    /**
     * Each call creates a new CareTeamUseCase2. A provider that holds the wrong type fails here
     * with a ClassCastException, not at create.
     */
    @Override
    public CareTeamUseCase2 get() {
        return newInstance(
                (CareTeamMembersRepository) remoteApiProvider.get(),
                (MyCareTeamUseCase) myCareTeamUseCaseProvider.get(),
                (EntitlementRepository) entitlementsProvider.get());
    }
}
