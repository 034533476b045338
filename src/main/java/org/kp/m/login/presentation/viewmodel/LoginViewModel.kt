/*
 * Extends the front-door view model with web-view routing and one-shot view events for the login
 * screen. Events are wrapped in SingleEvent and posted to a LiveData; they come from the session
 * facade's front-door observer and from getSignInNavigation. getRouteForNativeOnUrl maps exit URLs
 * from a web view to a LoginState.
 */
package org.kp.m.login.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.dynatrace.TraceManager
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase
import org.kp.m.login.LoginModule
import org.kp.m.login.LoginState
import org.kp.m.login.ciam.viewmodel.FrontDoorEvent
import org.kp.m.login.ciam.viewmodel.FrontDoorViewModel2
import org.kp.m.navigation.di.Navigator
import org.kp.mobile.session.SessionButtonConfigProvider
import org.kp.mobile.session.SessionFacade
import org.kp.m.session.usecase.SessionUseCase
import org.kp.mdk.log.KaiserDeviceLog
import java.util.Locale

class LoginViewModel(
    private val buildConfiguration: BuildConfiguration,
    loginWrapper: SessionFacade,
    loginButtonHandler: SessionButtonConfigProvider,
    loginUseCase: SessionUseCase,
    navigator: Navigator,
    kpSessionManager: SessionManager,
    loginModule: LoginModule,
    kaiserDeviceLog: KaiserDeviceLog,
    traceManager: TraceManager,
    analyticsManager: AnalyticsManager2,
    appFlow: AppFlow,
    locationStatusUseCase: LocationProviderUseCase,
    myChartSessionManager: org.kp.m.epicmychart.session.SessionManager
) :
    FrontDoorViewModel2(
        loginWrapper,
        loginButtonHandler,
        loginUseCase,
        navigator,
        kpSessionManager,
        loginModule,
        kaiserDeviceLog,
        traceManager,
        analyticsManager,
        appFlow,
        locationStatusUseCase,
        myChartSessionManager
    ) {

    private val _viewEvents = MutableLiveData<SingleEvent<FrontDoorEvent>>()
    val viewEvents: LiveData<SingleEvent<FrontDoorEvent>> = _viewEvents

    init {
        // Every emission from the front-door observer becomes a LoadingEvent, whatever the emitted
        // value; an error is only logged. The subscription is added to the inherited disposables.
        disposables.add(loginWrapper.frontDoorObserver.subscribe(
            { _viewEvents.postValue(SingleEvent(FrontDoorEvent.LoadingEvent)) },
            { kaiserDeviceLog.e("Login:CareAwayActivity", it.toString()) }
        )
        )
    }

    fun getRouteForNativeOnUrl(url: String, params: HashMap<String, String>): LoginState {
        // The URL is lowercased before matching, so the paths match in any case. The branches are
        // checked in order, so a URL containing both signinhelp and signon resolves to Cancelled.
        return when {
            url.lowercase(Locale.getDefault()).contains("/exittomobilenative/signinhelp") -> LoginState.Cancelled
            url.lowercase(Locale.getDefault()).contains("/exittomobilenative/signon") -> {
                // The flag comes from params, not from the URL. For example, a signon URL with
                // fpsuccess "TRUE" gives Loading, while a missing flag or "false" gives Success2.
                if (params.containsKey("fpsuccess") && params["fpsuccess"].equals("true", ignoreCase = true)) {
                    LoginState.Loading
                } else {
                    LoginState.Success2
                }
            }
            url.lowercase(Locale.getDefault()).contains("/exittomobilenative/contact-us") -> LoginState.Error
            else -> LoginState.Initial
        }
    }

    fun getSelfRegistrationWebViewUrl(): String {
        return buildConfiguration.environmentConfiguration.selfRegistrationUrl
    }

    fun getSignInNavigation() {
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, only the last is delivered.
        _viewEvents.postValue(SingleEvent(FrontDoorEvent.ErrorEvent))
    }

    fun getWebViewFeatureType(): WebViewFeature {
        return WebViewFeature.Registration
    }
}
