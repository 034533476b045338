/*
 * Binds EntitlementRepository to the object returned by EntitlementStore.getInstance, so what is
 * shared depends on that call rather than on @Reusable caching.
 */
package org.kp.m.core.di

import dagger.Module
import dagger.Provides
import dagger.Reusable
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.entitlements.EntitlementStore

@Module
abstract class EntitlementModule {

    companion object {
        @Provides
        @Reusable
        fun providesEntitlementManager(): EntitlementRepository {
            return EntitlementStore.getInstance()
        }
    }
}
