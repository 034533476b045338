/*
 * Runs the sign-in steps that come after credentials are entered and turns each use-case result
 * into a one-shot CiamEvent on loginViewEvent, while loginViewState holds the paperless prompt
 * path. gatherUserDataForNewSignOn feeds onProcessUserEntitlementResponse, which hands off to
 * updateSignOnEvent to emit SignOnSuccess(true) or SignOnSuccess(false). makePostLoginCalls stores
 * a prompt path that shouldDisplayPaperlessPrompt later reads inside launchPromptOrDashBoard, so
 * the post-login calls must succeed before that choice sees the prompt. Each public method also
 * reports an action to traceManager, and most subscriptions are kept in the inherited disposables.
 */
package org.kp.m.login.signin.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.commons.termsandconditions.repository.remote.responsemodels.TermsAndConditions
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.dynatrace.TraceManager
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase
import org.kp.m.login.LoginModule
import org.kp.m.login.ciam.viewmodel.CiamEvent
import org.kp.m.login.ciam.viewmodel.FrontDoorViewModel2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.mobile.session.SessionButtonConfigProvider
import org.kp.mobile.session.SessionFacade
import org.kp.m.session.usecase.LoginUseCaseImpl
import org.kp.m.session.usecase.SessionUseCase
import org.kp.mdk.log.KaiserDeviceLog

@Suppress("LongParameterList")
class LoginViewModel(
    loginUseCase: SessionUseCase,
    private val commonsConfig: UserFeatureConfig,
    private val loginModule: LoginModule,
    private val kpSessionManager: SessionManager,
    loginWrapper: SessionFacade,
    loginButtonHandler: SessionButtonConfigProvider,
    navigator: Navigator,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    analyticsManager: AnalyticsManager2,
    appFlow: AppFlow,
    locationStatusUseCase: LocationProviderUseCase,
    myChartSessionManager: org.kp.m.epicmychart.session.SessionManager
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
    /**
     * Backing state for loginViewState; it is expected to be non-null because the copy calls below
     * use a safe call on its value.
     */
    private val viewStateData = MutableLiveData<LoginViewState>()
    /**
     * Every event emitted here is wrapped in a fresh SingleEvent, including repeated events of the
     * same kind.
     */
    private val _loginViewEvent = MutableLiveData<SingleEvent<CiamEvent>>()

    val loginViewEvent: LiveData<SingleEvent<CiamEvent>>
        get() = _loginViewEvent

    val loginViewState: LiveData<LoginViewState>
        get() = viewStateData

    init {
        // This seed is needed: with a null value, setPaperlessPromptPath would post null instead
        // of a state holding the path, and resetPaperlessPromptUrl would do nothing.
        viewStateData.value = LoginViewState(null)
    }
    /**
     * Called by handleTermsAndConditionsInterrupt when the terms fetch succeeds.
     */
    fun acceptTermsAndConditions(termsAndConditions: TermsAndConditions) {
        traceManager.reportAction("KPM - LoginViewModel - acceptTermsAndConditions")
    }
    /**
     * Success passes its Boolean straight to updateSignOnEvent, and Partial depends on the user
     * type. Every other result is treated as a failed sign-on. For example, Partial(false) for a
     * user outside the isFmOrPemOrCafhUser group emits SignOnSuccess(false) directly and leaves
     * the self-entitlement failure flag unchanged.
     */
    fun onProcessUserEntitlementResponse(result: DataResult<Boolean>) {
        traceManager.reportAction("KPM - LoginViewModel - onProcessUserEntitlementResponse")
        when (result) {
            is DataResult.Success -> {
                traceManager.reportAction("KPM - LoginViewModel - onProcessUserEntitlementResponse - Success")
                kaiserDeviceLog.d(LOGIN, "success")
                updateSignOnEvent(result.data)
            }
            is DataResult.Partial -> {
                traceManager.reportAction("KPM - LoginViewModel - onProcessUserEntitlementResponse - Partial")
                kaiserDeviceLog.d(LOGIN, "partial response")
                // For these users updateSignOnEvent always reports success, whatever result.data
                // holds.
                if (commonsConfig.isFmOrPemOrCafhUser(kpSessionManager.user)) {
                    updateSignOnEvent(result.data)
                } else {
                    _loginViewEvent.value = SingleEvent(CiamEvent.SignOnSuccess(result.data))
                }
            }
            else -> {
                traceManager.reportAction("KPM - LoginViewModel - onProcessUserEntitlementResponse - Failed")
                kaiserDeviceLog.d(LOGIN, "error")
                updateSignOnEvent(isSignOnSuccessful = false)
            }
        }.exhaustive
    }
    /**
     * Tells each non-null app module that the self entitlement task has finished, passing the
     * entitlements currently held by the EntitlementStore singleton.
     */
    fun setEntitlementForSelfCompleted() {
        traceManager.reportAction("KPM - LoginViewModel - setEntitlementForSelfCompleted")
        for (appmodule in kpSessionManager.appModules) {
            if (appmodule == null) continue
            appmodule.onEntitlementTaskFinished(true, 1, EntitlementStore.getInstance()
                .entitlements)
        }
    }
    /**
     * Branch order matters because the user-type check comes first. For example,
     * updateSignOnEvent(false) for an isFmOrPemOrCafhUser user still emits SignOnSuccess(true).
     */
    fun updateSignOnEvent(isSignOnSuccessful: Boolean) {
        traceManager.reportAction("KPM - LoginViewModel - updateSignOnEvent")
        when {
            commonsConfig.isFmOrPemOrCafhUser(kpSessionManager.user) -> {
                // Modules are notified only if the self entitlement task has not already finished,
                // which avoids a second notification.
                if (!loginModule.isEntitlementsTaskFinishedForSelf) setEntitlementForSelfCompleted()
                // Clears the failure flag before the success event goes out, so observers reacting
                // to the event see the flag already reset.
                kpSessionManager.setEntitlementForSelfRequestFailed(false)
                _loginViewEvent.value = SingleEvent(CiamEvent.SignOnSuccess(true))
                traceManager.reportAction("KPM - LoginViewModel - updateSignOnEvent - SignOnSuccess")

            }
            isSignOnSuccessful -> {
                kpSessionManager.setEntitlementForSelfRequestFailed(false)
                _loginViewEvent.value = SingleEvent(CiamEvent.SignOnSuccess(true))
                traceManager.reportAction("KPM - LoginViewModel - updateSignOnEvent - SignOnSuccess")
            }
            else -> {
                // The failure path leaves the entitlement failure flag as it was.
                _loginViewEvent.value = SingleEvent(CiamEvent.SignOnSuccess(false))
                traceManager.reportAction("KPM - LoginViewModel - updateSignOnEvent - SignOnFailed")

            }
        }
    }
    /**
     * The password is passed to the use case as a CharArray. An error in the stream is handled the
     * same way as a failed DataResult, emitting SignOnSuccess(false).
     */
    fun gatherUserDataForNewSignOn(userProfile: UserProfile2?, password: CharArray) {
        traceManager.reportAction("KPM - LoginViewModel - gatherUserDataForNewSignOn")
        disposables.add(loginUseCase.gatherUserDataForNewSignOn(userProfile, password).iOSubscribeMainThreadObserve()
            .subscribe({ result ->
                traceManager.reportAction("KPM - LoginViewModel - gatherUserDataForNewSignOn - onProcessUserEntitlementResponse")
                onProcessUserEntitlementResponse(result)
            }, {
                kaiserDeviceLog.d(LOGIN, "error")
                traceManager.reportAction("KPM - LoginViewModel - gatherUserDataForNewSignOn - SignOn failed")
                updateSignOnEvent(isSignOnSuccessful = false)
            }))
    }
    fun handleTermsAndConditionsInterrupt() {
        traceManager.reportAction("KPM - LoginViewModel - handleTermsAndConditionsInterrupt")
        // All handling happens in doOnSuccess and doOnError, placed after
        // iOSubscribeMainThreadObserve, so the lambdas passed to subscribe are left empty.
        disposables.add(loginUseCase.fetchTermsAndConditions().iOSubscribeMainThreadObserve().doOnSuccess { tncResult ->
            when (tncResult) {
                is DataResult.Success -> {
                    traceManager.reportAction("KPM - LoginViewModel - handleTermsAndConditionsInterrupt - Success")
                    acceptTermsAndConditions(tncResult.data)
                }
                is DataResult.AccessDenied -> {
                    traceManager.reportAction("KPM - LoginViewModel - handleTermsAndConditionsInterrupt - AccessDenied")
                    // AccessDenied asks the screen to retry, and any other non-success result
                    // restarts sign-in.
                    _loginViewEvent.value = SingleEvent(CiamEvent.Retry)
                }
                else -> {
                    traceManager.reportAction("KPM - LoginViewModel - handleTermsAndConditionsInterrupt - Error")
                    _loginViewEvent.value = SingleEvent(CiamEvent.StartSignIn)
                }
            }.exhaustive
        }.doOnError { exception ->
            traceManager.reportAction("KPM - LoginViewModel - handleTermsAndConditionsInterrupt - doOnError")
            // A stream error ends the same way as a non-success result. The empty error consumer
            // in subscribe keeps RxJava from routing the error to its global handler.
            _loginViewEvent.value = SingleEvent(CiamEvent.StartSignIn)
            kaiserDeviceLog.e(LOGIN, exception.message)
        }.subscribe({ }, { }))
    }
    fun isCAFHBlockerScreenKilled(): Boolean {
        return loginUseCase.isCAFHBlockerScreenKilled()
    }
    /**
     * Picks the first matching case in order: a pending paperless prompt emits ShowError, then any
     * global consent prompts emit LaunchGCPrompt, and otherwise the user is logged out.
     */
    fun launchPromptOrDashBoard(isFromNotification: Boolean, notificationContent: String?) {
        traceManager.reportAction("KPM - LoginViewModel - launchPromptOrDashBoard")
        when {
            shouldDisplayPaperlessPrompt() -> {
                traceManager.reportAction("KPM - LoginViewModel - launchPromptOrDashBoard - LaunchPaperLessPrompt")
                _loginViewEvent.value = SingleEvent(CiamEvent.ShowError)
            }
            loginUseCase.getGlobalConsentPrompts().isNotEmpty() -> {
                _loginViewEvent.value = SingleEvent(
                    CiamEvent.LaunchGCPrompt(
                        NavigationDestination.LaunchDestination.LaunchGlobalConsentPrompt(
                            loginUseCase.getGlobalConsentPrompts(),
                            loginModule.notificationData,
                            contactMismatchPhoneNumbers = LoginUseCaseImpl.contactMismatchPhoneNumbers.filterNotNull()
                        )
                    )
                )
                traceManager.reportAction("KPM - LoginViewModel - launchPromptOrDashBoard - LaunchGCPrompt")

            }
            else -> {
                traceManager.reportAction("KPM - LoginViewModel - launchPromptOrDashBoard - Error")
                _loginViewEvent.value = SingleEvent(CiamEvent.Logout)
            }
        }.exhaustive
    }
    /**
     * doOnSuccess sits before observeOn, so setPaperlessPromptPath runs on the IO scheduler, which
     * is why it uses postValue. Only the caller's observer receives the result, on the main
     * thread. This subscription is not added to disposables.
     */
    fun makePostLoginCalls(observer: SingleObserver<String>) {
        traceManager.reportAction("KPM - LoginViewModel - makePostLoginCalls")
        loginUseCase.makePostLoginCalls().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSuccess { zipSubscription -> traceManager.reportAction("KPM - LoginViewModel - doOnSuccess")
                setPaperlessPromptPath(zipSubscription) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun resetPaperlessPromptUrl() {
        traceManager.reportAction("KPM - LoginViewModel - resetPaperlessPromptUrl")
        // copy keeps any other state fields. If the state value is null, the value stays null.
        viewStateData.value = viewStateData.value?.copy(promptUrlPath = null)
    }

    @VisibleForTesting
    fun setPaperlessPromptPath(path: String) {
        traceManager.reportAction("KPM - LoginViewModel - setPaperlessPromptPath")
        // Blank paths are ignored, so a blank response never clears a path that was stored
        // earlier.
        if (path.isNotKpBlank()) {
            // The current value is read immediately, but the update reaches the main thread later,
            // so a read made straight after this call may still see the old path.
            viewStateData.postValue(viewStateData.value?.copy(promptUrlPath = path))
        }
    }
    fun shouldDisplayPaperlessPrompt(): Boolean {
        traceManager.reportAction("KPM - LoginViewModel - shouldDisplayPaperlessPrompt")
        // Both conditions are needed: a non-blank stored path, and the use case reporting that the
        // prompts API call is required.
        val hasPaperlessPrompt = viewStateData.value?.isPaperlessPromptPresent() ?: false
        return hasPaperlessPrompt && loginUseCase.isPromptsApiCallRequired()
    }
    fun updateContentConfigLogin(shouldForceUpdate: Boolean) {
        traceManager.reportAction("KPM - LoginViewModel - updateContentConfigLogin")
        // The result is not used here; the call only refreshes the content config.
        disposables.add(loginUseCase.updateContentConfig(shouldForceUpdate).iOSubscribeMainThreadObserve().subscribe())
    }

    companion object {
        /**
         * Tag used for every kaiserDeviceLog entry in this class.
         */
        const val LOGIN = "Login:LoginViewModel"
    }
}
