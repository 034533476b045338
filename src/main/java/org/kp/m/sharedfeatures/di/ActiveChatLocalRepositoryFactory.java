/*
 * Dagger factory for the active chat local repository. It needs no inputs. Its single factory
 * instance sits in a nested holder, and each get() asks the module's provides method for the
 * repository.
 */
package org.kp.m.sharedfeatures.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository;

public final class ActiveChatLocalRepositoryFactory implements Factory {
    @Override // javax.inject.Provider
    public ActiveChatLocalRepository get() {
        return providesActiveChatLocalRepository();
    }

    public static ActiveChatLocalRepositoryFactory create() {
        return ActiveChatLocalRepositoryHolder.instance();
    }

    public static ActiveChatLocalRepository providesActiveChatLocalRepository() {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null repository.
        return (ActiveChatLocalRepository) Preconditions.checkNotNullFromProvides(SharedFeaturesDiModule.Companion.providesActiveChatLocalRepository());
    }

    public abstract static class ActiveChatLocalRepositoryHolder {
        /**
         * Created once when the holder class is first used. After that, create() always returns
         * this same factory.
         */
        public static final ActiveChatLocalRepositoryFactory INSTANCE = new ActiveChatLocalRepositoryFactory();

        public static ActiveChatLocalRepositoryFactory instance() {
            return INSTANCE;
        }
    }
}
