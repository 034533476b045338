/*
 * Supplies a GetCareLocalRepository from GetCareModule.providesGetCareLocalRepo, which takes no
 * inputs. The factory therefore has no providers, and create() hands out one shared instance.
 */
package org.kp.m.di;

import org.kp.m.dashboard.getcare.repository.local.GetCareLocalRepository;

public final class GetCareLocalRepoFactory implements dagger.internal.Factory {

    public static abstract class InstanceHolder {
        public static final GetCareLocalRepoFactory INSTANCE = new GetCareLocalRepoFactory();

        public static GetCareLocalRepoFactory getInstance() {
            return INSTANCE;
        }
    }

    public static GetCareLocalRepoFactory create() {
        return InstanceHolder.getInstance();
    }

    public static GetCareLocalRepository providesGetCareLocalRepo() {
        // A null repository from the module throws NullPointerException here, so get() never
        // returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(GetCareModule.providesGetCareLocalRepo());
    }

    @Override // javax.inject.Provider
    public GetCareLocalRepository get() {
        return providesGetCareLocalRepo();
    }
}
