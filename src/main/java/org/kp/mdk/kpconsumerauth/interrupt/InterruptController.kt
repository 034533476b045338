package org.kp.mdk.kpconsumerauth.interrupt

import android.content.Context
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.analytics.core.KPAnalytics
import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.ui.InterruptFragment
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Presents interrupts (interruptFragments) for execution, decides on next interrupt.
 * @see InterruptHandler
 * @see SessionController
 */
class InterruptController constructor(context: Context,
                                      val executor: Executor,
                                      val errorBuilder: NativeAuthErrorBuilder,
                                      val interruptRepository: OAuthInterruptRepository,
                                      val preferenceController: PreferenceController,
                                      val refreshTokenController: RefreshTokenController,
                                      val sessionController: SessionController,
                                      val networkUtils: NetworkUtils,
                                      val deviceLog: KaiserDeviceLog?,
                                      val fragmentHelper: FragmentHelper) {

    internal var interruptFragment: InterruptFragment? = null

    var mContext: Context = context

    internal var accessToken: String? = null
    internal var tokenResponseAccessToken: String? = null
    internal var tokenResponseIDToken: String? = null

    /***************************
     * Wrappers.
     *
     * These wrappers of the OAuth request objects can be replaced through their setters.
     */

    /** See [OauthRequestBuilders]  */
    internal var oauthRequestBuilders: OauthRequestBuilders = OauthRequestBuilders

    /** See [OauthRequests]  */
    internal var oauthRequests: OauthRequests = OauthRequests

    /**
     * Dispatchers for main-thread and background work.
     */
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    data class MockTokenResponse(val accessToken: String, val idToken: String)


    /**
     * Runs before the interrupt list is fetched, so that request goes out without this cookie left
     * over from an earlier interrupt session.
     */
    private fun deleteInterruptCookieIfPresent() {
        OkHttpCookieJar.getInstance().removeCookie("InteruptSession", "/")
    }


    /**
     * Filter interrupts to remove unwanted interrupts specified by the consumer application.
     *
     * @param authInterruptList - List of interrupts returned the auth API.
     * @return An updated list of interrupts with unwanted interrupts removed.
     */
    @VisibleForTesting
    internal fun filterUnwantedInterrupts(authInterruptList: MutableList<AuthInterrupt>?): MutableList<AuthInterrupt>? {
        // The list is filtered in place and the same reference is returned. A null list comes back
        // as null, and with no ignored interrupts configured it comes back untouched.
        if (!sessionController.mClientInfo.ignoredInterrupts.isNullOrEmpty()) {
            if (authInterruptList != null) {
                sessionController.mClientInfo.ignoredInterrupts?.let {
                    removeSkippedInterrupts(authInterruptList as MutableList<AuthInterrupt>, SkippedInterrupt.convertToInterruptTypeList(it))
                }
            }
        }

        return authInterruptList
    }

    /**
     * See [InterruptHandler]. Notifies the user (clients of the API) when interrupts have been fully processed.
     * @see InterruptHandler
     */
    @VisibleForTesting
    internal val interruptHandler: InterruptHandler = object : InterruptHandler {
        /**
         * See [InterruptHandler].
         *
         *
         * This is invoked when the interrupt process is canceled.
         */
        override suspend fun canceled() {

            // log the cancellation
            if (deviceLog != null) {
                deviceLog.d("Session", "Interrupt canceled")
            }

            // The UI work and the activity finish run on the main thread, because canceled() may
            // be called from another dispatcher.
            executor.launchMain {

                ProgressHandler.hideProgressBar()
                /**
                 * Notify the OAuth handler that the authentication was canceled.
                 */

                sessionController.oAuthHandler.canceled()


                // A biometric sign-on keeps its refresh token. Any other cancel revokes it.
                if (!sessionController.userAuthenticatingWithBiometrics) {
                    // revoke refresh token when user cancels sign-on
                    refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilders, oauthRequests)

                }

                // Finish the activity thereby killing sign-on flow.
                sessionController.activity.finish();
            }


        }

        /**
         * See [InterruptHandler]. This is invoked when an interrupt was successfully processed.
         */
        override suspend fun processInterrupt(authInterrupt: AuthInterrupt, userResponse: Any?) {
            // Show a progress indicator.
            ProgressHandler.showProgressBar(sessionController.activity)
            // The repository call runs on IO, and its result is handled on Main because the
            // handlers touch fragments and the activity.
            withContext(ioDispatcher) {
                // Sends the token saved by the last showInterrupt call.
                val result = interruptRepository.processInterrupt(userResponse, accessToken)
                withContext(Dispatchers.Main) {
                    try {
                        result.mapSuspending { session ->
                            /**
                             * Notify user interrupt display is complete.
                             */
                            sessionController.mEventHandler?.willFinishDisplayingInterrupt()
                            // The response holds the remaining interrupts. This either shows the
                            // next one or returns the session.
                            handleIgnoredInterrupts(session, result)
                        }.mapFailureSuspending {
                            if (!sessionController.userAuthenticatingWithBiometrics) {
                                // revoke refresh token when user interrupt processing encounter failure.
                                refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilders, oauthRequests)
                            }
                            // Interrupt fragments are popped before the error reaches the OAuth
                            // handler.
                            fragmentHelper.popFragments(mContext)
                            sessionController.returnSession(Err(it), sessionController.oAuthHandler, null)
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while handling the result ends the flow. The token
                        // is revoked the same way as on failure, and the activity is finished.
                        if (!sessionController.userAuthenticatingWithBiometrics) {
                            // revoke refresh token when user interrupt processing encounter failure.
                            refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilders, oauthRequests)
                        }
                        ProgressHandler.hideProgressBar()
                        deviceLog?.e(javaClass.name, "SESSION_CONTROLLER_ERROR_MSG $e")
                        sessionController.activity.finish();

                    }

                }
            }

        }
    }

    /**
     * This method handles the ignored interrupt scenario.
     * @param session
     * @param result
     */
    @VisibleForTesting
    internal suspend fun handleIgnoredInterrupts(session: Session, result: Result<Session, AuthError>) {

        // Filter unwanted interrupts (such as force update) from interrupt list.
        session.authInterruptList?.let { authInterruptList ->
            val ignoredInterrupts = sessionController.mClientInfo.ignoredInterrupts
            // Mutates session.authInterruptList, so the emptiness check below sees the filtered
            // list.
            if (ignoredInterrupts != null && ignoredInterrupts.isNotEmpty()) {
                removeSkippedInterrupts(authInterruptList as MutableList<AuthInterrupt>,
                        SkippedInterrupt.convertToInterruptTypeList(ignoredInterrupts))
            }
        }

        // Only the first interrupt is shown. Each later one arrives in the session returned after
        // the user responds to the current one.
        if (session.authInterruptList?.isNotEmpty() == true) {
            // there are interrupts to process
            session.authInterruptList?.let { showInterrupt(it[0], accessToken) };
        } else {
            // there aren't any more interrupts, so
            // clean up and return
            sessionController.returnSession(result, sessionController.oAuthHandler, null)
            // The session is handed back before the activity is finished.
            sessionController.activity.finish();
        }
    }

    /**
     * This method will be called from Native app's webview to initiate interrupt handling.
     * The id and access tokens are taken from the mock token response if present, otherwise from the tokens.
     *
     * @param mockTokenResponse - Mock token response, used in tests.
     */
    @VisibleForTesting
    internal suspend fun initiateInterruptHandlingFromNative(tokens: Tokens?, mockTokenResponse: MockTokenResponse? = null) {
        deleteInterruptCookieIfPresent()
        // Get tokens from widget
        tokenResponseAccessToken =
                if (mockTokenResponse?.accessToken != null) mockTokenResponse.accessToken
                else tokens?.accessToken
        // A mock value wins whenever its field is non-null. Otherwise the token comes from tokens,
        // and is null when tokens is null.
        tokenResponseIDToken =
                if (mockTokenResponse?.idToken != null) mockTokenResponse.idToken
                else tokens?.idToken

        withContext(Dispatchers.IO) {
            val result = interruptRepository.getOAuthInterrupts(
                    tokenResponseAccessToken,
                    "false",
                    sessionController.mOAuthClientInfo.clientID)
            /**
             * Update UI from from main thread.
             */
            withContext(Dispatchers.Main) {
                // The stored session takes its user from the interrupt response, but its access
                // and ID tokens from the token response.
                result.mapSuspending { session ->
                    sessionController.session = (Session(
                            session.user,
                            tokenResponseAccessToken,
                            null, networkUtils.populateCookies(sessionController.cookies),
                            tokenResponseIDToken))

                    // Filter unwanted interrupts
                    filterUnwantedInterrupts(session.authInterruptList as MutableList<AuthInterrupt>?)

                    // initiate processing of the first interrupt, if any. if no interrupt found then returns the session.
                    if (session.authInterruptList?.isNotEmpty() == true) {
                        // showInterrupt keeps this token in accessToken for processInterrupt.
                        session.authInterruptList?.let { showInterrupt(it[0], tokenResponseAccessToken) }

                    } else {
                        /**
                         * Handle LastPasswordResetDate
                         */
                        tokenResponseAccessToken?.let { processAccessTokenForDenyAccessKey(it) }

                        // Reached only when no interrupts remain after filtering.
                        sessionController.returnSession(result, sessionController.oAuthHandler, null)
                    }

                }.mapFailureSuspending {
                    // log in failure occurred, call the on failure callback
                    // call KPANALYTICS here
                    DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(
                            mContext,
                            "mobileapp:consumer-sign-on:login-failure",
                            null,
                            KPAnalytics.EventType.VIEW
                    )
                    // As on cancel, the refresh token is kept for biometric sign-on and revoked
                    // otherwise.
                    if (!sessionController.userAuthenticatingWithBiometrics) {
                        // revoke refresh token when sign on encouters failure.
                        refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilders, oauthRequests)
                    }
                    fragmentHelper.popFragments(mContext)
                    sessionController.returnSession(Err(it), sessionController.oAuthHandler, null)
                }

            }
        }
    }

    /**
     * Takes the second dot-separated part of the JWT. For example, "aaa.bbb.ccc" gives "bbb". A
     * token with no dot throws IndexOutOfBoundsException. The preference is written only when the
     * decoded date is non-null.
     */
    @VisibleForTesting
    internal fun processAccessTokenForDenyAccessKey(accessToken: String) {
        // get last password reset datetime and update source of truth store
        val jwtEncodedBody = accessToken.split(".")[1]
        sessionController.decodeAccessToken(jwtEncodedBody)
                .kpLastPasswordResetDateTime?.let {
                    preferenceController.setKPLastPasswordResetDateTime(it)
                }
    }

    /**
     * Remove any skipped interrupts found in the interrupt list.
     *
     * @param authInterruptList The entire list of interrupts.
     * @param skippedInterruptList A list of interrupt types. Each interrupt type in this list will be removed (skipped)
     */
    @VisibleForTesting
    internal fun removeSkippedInterrupts(authInterruptList: MutableList<AuthInterrupt>, skippedInterruptList: List<InterruptType>) {
        // Removes through the iterator so the list can shrink during the walk without a
        // ConcurrentModificationException. Every entry whose type is in the skipped list is
        // removed, including duplicates.
        val iterator = authInterruptList.iterator()
        while (iterator.hasNext()) {
            if (skippedInterruptList.contains(iterator.next().interruptType)) {
                iterator.remove()
            }

        }
    }

    @VisibleForTesting
    internal fun showInterrupt(authInterrupt: AuthInterrupt, accessToken: String?) {

        // Stored so that processInterrupt can send the same token with the user's response.
        this.accessToken = accessToken
        /**
         * Notify user that Interrupt is being displayed.
         */
        sessionController.mEventHandler?.willDisplayInterrupt(authInterrupt);

        when (authInterrupt.interruptType) {
            InterruptType.FIRST_TIME_SIGNON -> {
            }
            else -> {
                //Create and set the interrupt handler to handle the requested interrupt.
                sessionController.interruptHandler = interruptHandler

                // show the interruptFragment
                try {
                    // If InterruptFactory or the fragment transaction throws
                    // IllegalStateException, it is only logged and no fragment is shown.
                    interruptFragment = InterruptFactory.getInterrupt(authInterrupt, sessionController.mEnvironmentConfig, sessionController.mClientInfo)
                    // The cancel callback is attached before the fragment is shown, so a cancel
                    // from the displayed fragment reaches the activity.
                    interruptFragment?.addCancelCallBack(sessionController.activity)
                    interruptFragment?.let { sessionController.fragmentHelper.showAndAddToBackStackFragment(it) }

                } catch (e: IllegalStateException) {
                    deviceLog?.e(InterruptController::class.java.simpleName, "Illegal state exception: ${e.localizedMessage}")
                }
            }

        }

    }


}
