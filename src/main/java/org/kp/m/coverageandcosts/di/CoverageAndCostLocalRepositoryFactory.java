/*
 * Supplies a CoverageLocalStore to Dagger by calling CoverageAndCostsModule.Companion and
 * rejecting a null result. The factory takes no dependencies, so one shared factory object serves
 * every caller.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.coverageandcosts.repository.local.CoverageLocalStore;

public final class CoverageAndCostLocalRepositoryFactory implements dagger.internal.Factory {

    public static abstract class SingletonHolder {
        /**
         * Built once when SingletonHolder is initialized, so every create() returns this same
         * object.
         */
        public static final CoverageAndCostLocalRepositoryFactory INSTANCE = new CoverageAndCostLocalRepositoryFactory();

        public static CoverageAndCostLocalRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CoverageAndCostLocalRepositoryFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CoverageLocalStore providesCoverageAndCostLocalRepository() {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providesCoverageAndCostLocalRepository());
    }

    @Override // javax.inject.Provider
    public CoverageLocalStore get() {
        return providesCoverageAndCostLocalRepository();
    }
}
