/*
 * Tells Hilt how to build the coverage-and-costs contract, the local store and the remote
 * repositories for the app-wide singleton component. Each remote provider takes the request
 * executor, session manager, build configuration, device log and app flow from the graph. It
 * passes them into a repository implementation and returns that under its API interface, so
 * callers depend only on the interface. None of the providers carries a scope annotation, so Hilt
 * calls them again for each injection. The contract and local store providers hand back an
 * existing object rather than constructing one.
 */
package org.kp.m.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.coverageandcosts.CoverageAndCostsContract
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsApi
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsRepositoryImpl
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStore
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStoreImpl
import org.kp.m.coverageandcosts.repository.remote.AccumulatorApi
import org.kp.m.coverageandcosts.repository.remote.BillDetailsRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.CoverageBillingApi
import org.kp.m.coverageandcosts.repository.remote.HealthPaymentAccountRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.HealthPaymentApi
import org.kp.m.coverageandcosts.repository.remote.HowYourPlanWorksRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.MemberTransitionApi
import org.kp.m.coverageandcosts.repository.remote.MemberTransitionRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.PaperlessDocumentsApi
import org.kp.m.coverageandcosts.repository.remote.PaperlessRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.YourPlanInformationApi
import org.kp.m.coverageandcosts.repository.remote.YourPlanInformationRepositoryImpl
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The class is abstract and all providers live in its companion object, so Dagger calls them
 * without creating a module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CoverageAndCostsModule {

    companion object {

        @Provides
        fun providesCoverageAndCostsModuleImpl(): CoverageAndCostsContract {
            // The name is fully qualified because this module class has the same simple name; the
            // value returned is the CoverageAndCostsModule in the coverageandcosts package.
            return org.kp.m.coverageandcosts.CoverageAndCostsModule
        }

        @Provides
        fun provideYourPlanInformationRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow,
        ): YourPlanInformationApi {
            return YourPlanInformationRepositoryImpl(
                remoteApiExecutor,
                kpSessionManager,
                buildConfiguration,
                kaiserDeviceLog,
                appFlow
            )
        }

        /**
         * Takes the same five dependencies in the same order as the plan-information provider, and
         * binds the result to PaperlessDocumentsApi.
         */
        @Provides
        fun providePaperlessRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow,
        ): PaperlessDocumentsApi {
            return PaperlessRepositoryImpl(
                remoteApiExecutor,
                kpSessionManager,
                buildConfiguration,
                kaiserDeviceLog,
                appFlow
            )
        }

        @Provides
        fun providesCoverageAndCostLocalRepository(): CoverageLocalStore {
            // Returns the existing CoverageLocalStoreImpl instead of a new instance, so every
            // injection shares that one store.
            return CoverageLocalStoreImpl
        }

        /**
         * Unlike the other remote providers, this one also takes the graph's Gson and passes it to
         * the repository between the build configuration and the log.
         */
        @Provides
        fun providePendingClaimsRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow,
        ): PendingClaimsApi = PendingClaimsRepositoryImpl(
            remoteApiExecutor,
            kpSessionManager,
            buildConfiguration,
            gson,
            kaiserDeviceLog,
            appFlow
        )

        /**
         * Callers ask for AccumulatorApi, and this binds it to HowYourPlanWorksRepositoryImpl with
         * the usual five dependencies.
         */
        @Provides
        fun provideHowYourPlanWorksRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow,
        ): AccumulatorApi = HowYourPlanWorksRepositoryImpl(
            remoteApiExecutor, kpSessionManager, buildConfiguration, kaiserDeviceLog, appFlow
        )

        /**
         * Binds MemberTransitionApi to a new MemberTransitionRepositoryImpl built from the same
         * five dependencies.
         */
        @Provides
        fun provideMemberTransitionRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow,
        ): MemberTransitionApi {
            return MemberTransitionRepositoryImpl(
                remoteApiExecutor,
                kpSessionManager,
                buildConfiguration,
                kaiserDeviceLog,
                appFlow
            )
        }

        /**
         * Binds CoverageBillingApi to BillDetailsRepositoryImpl, built with the same five
         * dependencies.
         */
        @Provides
        fun provideBillDetailsRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow,
        ): CoverageBillingApi {
            return BillDetailsRepositoryImpl(
                remoteApiExecutor,
                kpSessionManager,
                buildConfiguration,
                kaiserDeviceLog,
                appFlow
            )
        }

        /**
         * Here the session manager comes before the executor, and that order is passed unchanged
         * to the constructor. Dagger matches parameters by type, so the order only has to agree
         * with HealthPaymentAccountRepositoryImpl's constructor.
         */
        @Provides
        fun provideHealthPaymentAccountRepository(
            kpSessionManager: SessionManager,
            remoteApiExecutor: RequestExecutor,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow,
        ): HealthPaymentApi = HealthPaymentAccountRepositoryImpl(
            kpSessionManager,
            remoteApiExecutor,
            buildConfiguration,
            kaiserDeviceLog,
            appFlow
        )
    }
}
