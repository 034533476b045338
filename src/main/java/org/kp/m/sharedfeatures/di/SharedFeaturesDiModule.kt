/*
 * A Dagger module that provides ActiveChatLocalRepository as a singleton backed by
 * ActiveChatLocalStore.
 */
package org.kp.m.sharedfeatures.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalStore

@Module
abstract class SharedFeaturesDiModule {
    /**
     * The provider sits in a companion object, so Dagger calls it statically without instantiating
     * the abstract module.
     */
    companion object {
        @Provides
        @Singleton
        fun providesActiveChatLocalRepository(): ActiveChatLocalRepository {
            // ActiveChatLocalStore.INSTANCE is its one shared instance, so every injection gets it.
            return ActiveChatLocalStore.INSTANCE
        }
    }
}
