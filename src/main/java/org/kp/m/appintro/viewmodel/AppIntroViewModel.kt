/*
 * Lets the intro screen reuse the front-door login view model and receive a LoginInitial.Idle
 * event, wrapped in SingleEvent, each time the session facade's front-door observer emits. The
 * subscription is made once in init and added to the inherited disposables, so it lasts as long as
 * that container keeps it. Errors are only logged under the class tag and never reach viewEvents.
 */
package org.kp.m.appintro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.m.dynatrace.TraceManager
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase
import org.kp.m.login.LoginModule
import org.kp.m.login.ciam.viewmodel.FrontDoorViewModel2
import org.kp.m.login.ciam.viewmodel.LoginInitial
import org.kp.m.navigation.di.Navigator
import org.kp.mobile.session.SessionButtonConfigProvider
import org.kp.mobile.session.SessionFacade
import org.kp.m.session.usecase.SessionUseCase
import org.kp.mdk.log.KaiserDeviceLog

class AppIntroViewModel(
    loginWrapper: SessionFacade,
    loginButtonHandler: SessionButtonConfigProvider,
    loginUseCase: SessionUseCase,
    navigator: Navigator,
    kpSessionManger: SessionManager,
    loginModule: LoginModule,
    private val logger: KaiserDeviceLog,
    traceManager: TraceManager,
    analyticsManager: AnalyticsManager2,
    appFlow: AppFlow,
    locationStatusUseCase: LocationProviderUseCase,
    myChartSessionManager: org.kp.m.epicmychart.session.SessionManager
) : FrontDoorViewModel2(
    loginWrapper, loginButtonHandler, loginUseCase, navigator, kpSessionManger, loginModule,
    logger, traceManager, analyticsManager, appFlow, locationStatusUseCase, myChartSessionManager
) {

    private val _viewEvents = MutableLiveData<SingleEvent<LoginInitial>>()
    val viewEvents: LiveData<SingleEvent<LoginInitial>> = _viewEvents

    init {
        // The emitted value is ignored, so every emission maps to the same Idle event.
        disposables.add(loginWrapper.getFrontDoorObserver().subscribe({
            // postValue may be called from any thread; if several emissions arrive before the main
            // thread runs, observers see only the latest.
            _viewEvents.postValue(SingleEvent(LoginInitial.Idle))
        }, { error ->
            logger.e(TAG, error.toString())
        }))
    }

    companion object {
        private const val TAG = "App:AppIntroViewModel"
    }
}
