/*
 * Dagger module that supplies the link-account feature's dependencies. Shared Kotlin objects are
 * bound to their interfaces, and the session manager singleton is bound to SessionManager. Two
 * view models are built from their use cases plus analytics. ViewModelFactory2 is built from
 * whatever class-to-provider map Dagger assembles.
 */
package org.kp.m.linkaccount.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.linkaccount.linkedaoc.usecase.LinkAccountUseCase
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel
import org.kp.m.linkaccount.repository.local.AocLocalDataSource
import org.kp.m.linkaccount.repository.local.LinkAccountCache
import org.kp.m.linkaccount.usecase.AccountLinkingDataNotifier
import org.kp.m.linkaccount.usecase.AccountLinkingUseCase
import org.kp.m.linkaccount.usecase.LinkedAreaOfCareUseCase
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel
import org.kp.m.session.usecase.RoleMappingUseCase

@Module
abstract class LinkAccountModule {
    companion object {

        @Provides
        fun providesLinkAccountLocalRepository(): AocLocalDataSource {
            // Returns the LinkAccountCache object itself, so every consumer of AocLocalDataSource
            // shares the same cache state instead of getting a new instance.
            return LinkAccountCache
        }

        @Provides
        fun providesLinkedAccountViewModel(accountLinkingLocalCacheUseCase: LinkedAreaOfCareUseCase, linkedAccountUseCase: LinkAccountUseCase, roleMappingUseCase: RoleMappingUseCase, buildConfiguration: BuildConfiguration, analyticsManager: AnalyticsManager2): ViewModel {
            return LinkAccountViewModel(accountLinkingLocalCacheUseCase, linkedAccountUseCase, roleMappingUseCase, buildConfiguration, analyticsManager)
        }

        @Provides
        fun providesAccountLinkingDataChangeNotifier(): AccountLinkingUseCase {
            // Like the cache, the notifier is a single object, so anyone injecting
            // AccountLinkingUseCase reaches the same instance.
            return AccountLinkingDataNotifier
        }

        @Provides
        fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
            // The map keys are view-model classes and each value is a Provider, so a view model is
            // only constructed when its provider is invoked.
            return ViewModelFactory2.create(viewModels)
        }

        @Provides
        fun providesKpSessionManager(): SessionManager {
            // Delegates to the process-wide KpSessionManager instance; the module does not create
            // its own session manager.
            return KpSessionManager.getInstance()
        }

        @Provides
        fun providesLinkedAccountSuccessViewModel(accountLinkingLocalCacheUseCase: LinkedAreaOfCareUseCase, analyticsManager: AnalyticsManager2): ViewModel {
            return LinkedAccountSuccessViewModel(accountLinkingLocalCacheUseCase, analyticsManager)
        }
    }
}
