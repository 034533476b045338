/*
 * Factory methods that build the shared commons dependencies: the terms-and-conditions view model
 * and use case, the content repository, alerts, mobile config and the view-model factory. The
 * pieces chain together: the content repository and the CommonsUtil from provideHtmlResource go
 * into the use case, and the use case plus a logger go into the view model. Some providers
 * construct a new object on each call, while others obtain theirs through getInstance.
 */
package org.kp.m.commons.di

import android.app.Application
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.repository.AemContentRepositoryImpl
import org.kp.m.commons.repository.alerts.AlertRepositoryImpl
import org.kp.m.commons.repository.alerts.AlertsRepository
import org.kp.m.commons.termsandconditions.usecase.TermsAndConditionsUseCase
import org.kp.m.commons.termsandconditions.usecase.TermsAndConditionsUseCaseImpl
import org.kp.m.commons.termsandconditions.viewmodel.TermsAndConditionsViewModel
import org.kp.m.commons.util.CommonsUtil
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class CommonsModule {

    fun provideHtmlResource(): CommonsUtil {
        return CommonsUtil()
    }

    /**
     * Typed as plain ViewModel, which matches the value type of the map that
     * providesViewModelFactory accepts.
     */
    fun provideTermsAndConditionsInfoViewModel(termsAndConditionsUseCase: TermsAndConditionsUseCase, logger: KaiserDeviceLog): ViewModel =
        TermsAndConditionsViewModel.create(termsAndConditionsUseCase, logger)

    fun provideTermsAndConditionsUseCase(aemRepository: AemContentRepository, appContext: Application, htmlResource: CommonsUtil, logger: KaiserDeviceLog): TermsAndConditionsUseCase =
        TermsAndConditionsUseCaseImpl.create(aemRepository, appContext, htmlResource, logger)

    fun provideAemContentRepository(remoteApiExecutor: RequestExecutor, sessionManager: UserSessionManager, buildConfiguration: BuildConfiguration, mobileConfig: MobileConfig, kaiserDeviceLog: KaiserDeviceLog): AemContentRepository =
        AemContentRepositoryImpl.create(remoteApiExecutor, sessionManager, buildConfiguration, mobileConfig, kaiserDeviceLog)

    fun provideAlertManager(): AlertManager {
        return AlertManager.getInstance()
    }

    /**
     * The arguments are passed in a different order from the parameters: the session manager goes
     * before the build configuration.
     */
    fun providesAlertRepository(remoteApiExecutor: RequestExecutor, buildConfiguration: BuildConfiguration, sessionManager: UserSessionManager, mKaiserDeviceLog: KaiserDeviceLog): AlertsRepository {
        return AlertRepositoryImpl(remoteApiExecutor, sessionManager, buildConfiguration, mKaiserDeviceLog)
    }

    fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig {
        return MobileConfig.getInstance(kaiserDeviceLog)
    }

    /**
     * Wraps the map from class to provider, where each entry supplies the view model for its
     * class.
     */
    fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelFactory2 =
            ViewModelFactory2.create(viewModels)
}
