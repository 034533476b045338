/*
 * Supplies the link-account local data source to Dagger without any dependencies, through one
 * shared factory instance kept in a nested holder. get and the static provide method both call
 * AppModule.Companion and null-check the result.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.linkaccount.repository.local.AocLocalDataSource;

public final class LinkAccountLocalRepositoryFactory implements Factory {
    @Override
    public AocLocalDataSource get() {
        return providesLinkAccountLocalRepository();
    }

    public static LinkAccountLocalRepositoryFactory create() {
        return LinkAccountLocalHolder.getInstance();
    }

    public static AocLocalDataSource providesLinkAccountLocalRepository() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesLinkAccountLocalRepository());
    }

    public abstract static class LinkAccountLocalHolder {
        /**
         * Created when the holder class is first initialized, so create returns the same factory
         * every time.
         */
        public static final LinkAccountLocalRepositoryFactory INSTANCE = new LinkAccountLocalRepositoryFactory();

        public static LinkAccountLocalRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
