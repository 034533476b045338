/*
 * Starts a sign-in attempt and reports its outcome as a one-time AuthResult event.
 * navigateToInterimSignIn asks the session facade to authenticate and passes the callback's
 * session/error pair, along with the interim provider id, to handleAuthenticateResponse. That
 * method sorts the pair into cancel, success or failure and posts the result on viewEvent. A
 * cancel first goes through handleLoginCancel, which may set a flag that every later LoginCancel
 * carries.
 */
package org.kp.m.login.ciam.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.dynatrace.TraceManager
import org.kp.m.epicmychart.session.SessionManager as MyChartSessionManager
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase
import org.kp.m.login.LoginModule
import org.kp.m.navigation.di.Navigator
import org.kp.mobile.session.SessionButtonConfigProvider
import org.kp.mobile.session.SessionFacade
import org.kp.m.session.usecase.SessionUseCase
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.log.KaiserDeviceLog

class FrontDoorTransparentViewModel(
    loginWrapper: SessionFacade,
    loginButtonHandler: SessionButtonConfigProvider,
    loginUseCase: SessionUseCase,
    navigator: Navigator,
    kpSessionManager: SessionManager,
    private val loginModule: LoginModule,
    val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    analyticsManager: AnalyticsManager2,
    appFlow: AppFlow,
    locationStatusUseCase: LocationProviderUseCase,
    private val myChartSessionManager: MyChartSessionManager
) : FrontDoorViewModel2(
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

    // Set once a cancel arrives for a user enrolled for fingerprint login
    private var isAuthenticateCalledOnCancel: Boolean = false

    /**
     * postValue writes to this backing LiveData, so results that arrive on a callback thread reach
     * observers on the main thread. viewEvent exposes it read-only.
     */
    private val _viewEvent = MutableLiveData<SingleEvent<AuthResult>>()
    val viewEvent: LiveData<SingleEvent<AuthResult>>
        get() = _viewEvent

    fun navigateToInterimSignIn(interimProviderId: String?) {
        traceManager.reportAction("KPM - FrontDoorTransparentViewModel - navigateToInterimSignIn")
        // Results are posted only from this callback. It captures interimProviderId so the
        // response handler receives the same id given here.
        loginWrapper.authenticate(false, { oAuthSession, authError ->
            traceManager.reportAction("KPM - FrontDoorTransparentViewModel - navigateToInterimSignIn - callback")
            handleAuthenticateResponse(oAuthSession, authError, interimProviderId)
        })
    }

    @VisibleForTesting
    fun handleAuthenticateResponse(
        oAuthSession: OAuthSession?,
        authError: AuthError?,
        interimProviderId: String?
    ) {
        traceManager.reportAction("KPM - FrontDoorTransparentViewModel - handleAuthenticateResponse")
        // Branch order matters: a non-null session wins even when an error is also present, so an
        // error counts as a failure only when the session is null.
        val authResultEvent = when {
            oAuthSession == null && authError == null -> {
                traceManager.reportAction("KPM - FrontDoorTransparentViewModel - handleAuthenticateResponse - LoginCancel")
                // This runs before LoginCancel is built, so any flag it sets already shows in this
                // same event. For example, the first cancel by a fingerprint-enrolled user yields
                // LoginCancel(true).
                handleLoginCancel(interimProviderId)
                AuthResult.LoginCancel(isAuthenticateCalledOnCancel)
            }
            oAuthSession != null -> {
                traceManager.reportAction("KPM - FrontDoorTransparentViewModel - handleAuthenticateResponse - LoginSuccess")
                // The interim provider id goes to the login module only on success, before the
                // event is posted.
                loginModule.setNotificationData(null, null, null, interimProviderId, true, null)
                AuthResult.LoginSuccess(oAuthSession)
            }
            authError != null -> {
                traceManager.reportAction("KPM - FrontDoorTransparentViewModel - handleAuthenticateResponse - authError")
                AuthResult.LoginFailure(authError)
            }
            else -> {
                traceManager.reportAction("KPM - FrontDoorTransparentViewModel - handleAuthenticateResponse - else")
                AuthResult.LoginCancel(isAuthenticateCalledOnCancel)
            }
        }
        val exhaustive = authResultEvent.exhaustive
        // postValue hands delivery to the main thread. If two results are posted before dispatch,
        // observers see only the later one.
        _viewEvent.postValue(SingleEvent(exhaustive)
        )
    }

    fun handleLoginCancel(interimProviderId: String?) {
        traceManager.reportAction("KPM - FrontDoorTransparentViewModel - onLoginCancel")
        // The flag is set only here and never cleared in this class, so once it is true every
        // later cancel also reports true. Without fingerprint enrollment it stays false.
        if (loginWrapper.hasUserEnrolledForFingerprint() && !isAuthenticateCalledOnCancel) {
            isAuthenticateCalledOnCancel = true
        }
    }
}
