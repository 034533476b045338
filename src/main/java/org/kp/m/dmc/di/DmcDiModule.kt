/*
 * Wires the DMC feature into Dagger: a private preferences file, an AEM content repository, a
 * shared bitmap cache and local data source, and one view model binding per screen. Each view
 * model provider is added with @IntoMap under its @ViewModelKey class. Dagger gathers these into
 * the Map of Provider values that providesViewModelFactory hands to ViewModelFactory2. None of
 * these provider methods carries a scope, so each Provider.get() on a view model entry builds a
 * new view model from the dependencies listed in its signature.
 */
package org.kp.m.dmc.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.repository.AemContentRepositoryImpl
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.ViewModelKey
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dmc.emailcard.usecase.EmailCardUseCase
import org.kp.m.dmc.emailcard.viewmodel.BitmapCache
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel
import org.kp.m.dmc.memberidcard.details.usecase.MemberIdCardDetailsUseCase
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel
import org.kp.m.dmc.memberidcard.tooltip.viewmodel.ToolTipBottomSheetViewModel
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardDataSource
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel
import org.kp.m.dmc.membercheckin.usecase.MemberCheckInUseCase
import org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel
import org.kp.m.dmc.memberphoto.usecase.MemberPhotoUseCase
import org.kp.m.dmc.repository.local.DmcLocalDataSource
import org.kp.m.dmc.repository.local.DmcLocalDataSourceImpl
import org.kp.m.dmc.usecase.DmcUseCase
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

@Module
class DmcDiModule {

    @Provides
    @DmcSharedPref
    fun providesSharedPreference(application: Application): SharedPreferences {
        return application.getSharedPreferences(
            "org.kp.m.dmc.cardlist",
            Context.MODE_PRIVATE
        )
    }

    /**
     * The MobileConfig argument is satisfied by provideKPMobileConfig below. The factory receives
     * its arguments in a different order than this method declares them, so the order matters when
     * editing the call.
     */
    @Provides
    fun provideAemContentRepository(
        mobileConfig: MobileConfig,
        sessionManager: UserSessionManager,
        remoteApiExecutor: RequestExecutor,
        buildConfiguration: BuildConfiguration,
        kaiserDeviceLog: KaiserDeviceLog
    ): AemContentRepository {
        return AemContentRepositoryImpl.create(
            remoteApiExecutor,
            sessionManager,
            buildConfiguration,
            mobileConfig,
            kaiserDeviceLog
        )
    }

    /**
     * Takes the instance from MobileConfig.getInstance instead of constructing one, passing the
     * device logger through.
     */
    @Provides
    fun provideKPMobileConfig(kaiserLog: KaiserDeviceLog): MobileConfig {
        return MobileConfig.getInstance(kaiserLog)
    }

    @Provides
    fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelFactory2 {
        return ViewModelFactory2.create(viewModels)
    }

    /**
     * BitmapCache is a Kotlin object, so every injection point, such as EmailCardViewModel,
     * receives the same cache.
     */
    @Provides
    fun provideDmcCardCache(): BitmapCache = BitmapCache

    /**
     * DmcUseCase arrives here as dmcUtilityUseCase, next to the card-details and member-photo use
     * cases used to build the front of the card.
     */
    @Provides
    @ViewModelKey(DmcFrontCardViewModel::class)
    @IntoMap
    fun provideDmcFrontCardViewModel(
        useCase: MemberIdCardDetailsUseCase,
        sessionManager: UserSessionManager,
        dmcUtilityUseCase: DmcUseCase,
        memberPhotoUseCase: MemberPhotoUseCase,
        analyticsManager: AnalyticsManager2,
        logger: KaiserDeviceLog,
        appFlow: AppFlow
    ):
            ViewModel = DmcFrontCardViewModel(
        useCase,
        sessionManager,
        dmcUtilityUseCase,
        memberPhotoUseCase,
        analyticsManager,
        logger,
        appFlow
    )

    /**
     * The dmcCardCache comes from provideDmcCardCache, so this view model shares bitmaps with
     * anything else injected with BitmapCache.
     */
    @Provides
    @ViewModelKey(EmailCardViewModel::class)
    @IntoMap
    fun provideEmailCardViewModel(useCase: EmailCardUseCase, dmcCardCache: BitmapCache, logger: KaiserDeviceLog, appFlow: AppFlow): ViewModel {
        return EmailCardViewModel(useCase, dmcCardCache, logger, appFlow)
    }

    /**
     * The repository is the DmcLocalDataSourceImpl.INSTANCE from
     * providesMemberIdCardLocalRepository. The build configuration is passed in alongside the
     * session manager.
     */
    @Provides
    @ViewModelKey(BackCardViewModel::class)
    @IntoMap
    fun provideDmcBackCardViewModel(
        analyticsManager: AnalyticsManager2,
        sessionManager: UserSessionManager,
        buildConfiguration: BuildConfiguration,
        repository: DmcLocalDataSource,
        kaiserLog: KaiserDeviceLog
    ): ViewModel {
        return BackCardViewModel(
            analyticsManager,
            sessionManager,
            buildConfiguration,
            repository,
            kaiserLog
        )
    }

    @Provides
    @ViewModelKey(MemberCheckInViewModel::class)
    @IntoMap
    fun provideMemberCheckInViewModel(
        analyticsManager: AnalyticsManager2,
        useCase: MemberCheckInUseCase,
        logger: KaiserDeviceLog,
        appFlow: AppFlow
    ): ViewModel {
        return MemberCheckInViewModel(analyticsManager, useCase, logger, appFlow)
    }

    /**
     * MemberIdCardDataSource is passed under the name useCase, in the third constructor position.
     */
    @Provides
    @ViewModelKey(MemberIdCardViewModel::class)
    @IntoMap
    fun provideMemberCardIDViewModel(
        analyticsManager: AnalyticsManager2,
        dmcUtilityUseCase: DmcUseCase,
        useCase: MemberIdCardDataSource,
        logger: KaiserDeviceLog,
        appFlow: AppFlow
    ):
            ViewModel = MemberIdCardViewModel(
        analyticsManager,
        dmcUtilityUseCase,
        useCase,
        logger,
        appFlow
    )

    /**
     * Needs only analytics and logging, unlike the other view models here.
     */
    @Provides
    @ViewModelKey(ToolTipBottomSheetViewModel::class)
    @IntoMap
    fun provideToolTipBottomSheetViewModel(
        analyticsManager: AnalyticsManager2,
        logger: KaiserDeviceLog
    ): ViewModel {
        return ToolTipBottomSheetViewModel(analyticsManager, logger)
    }

    /**
     * Every consumer gets the same INSTANCE object, so data held by the local source is shared
     * across screens.
     */
    @Provides
    fun providesMemberIdCardLocalRepository(): DmcLocalDataSource = DmcLocalDataSourceImpl.INSTANCE
}
