/*
 * Drives MyChart login and logout through WPAPIAuthentication and tracks progress in a single
 * SessionState field. createSession gates on that state and validates the config, then either
 * short-circuits or hands off to loginWithMyChart. loginWithMyChart points the library at the
 * configured interconnect URL and organization and starts the login. Results arrive in the login
 * listener's onActivityResult, which updates the state, publishes an AppFlowEvent on the
 * initializer's appFlowPublisher and notifies the caller's SessionLoginListener. deleteSession
 * installs a logout listener before logging out on the UI thread.
 */
package org.kp.m.epicmychart.session

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIServer
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLogoutListener
import org.kp.m.epicmychart.AppFlowEvent
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.init.KPMyChartRegion
import org.kp.m.epicmychart.init.MyChartConfig
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.mdk.log.KaiserDeviceLog

class SessionManagerImpl private constructor(private val logger: KaiserDeviceLog) : SessionManager {
    /**
     * Starts as LoggedOut, and only LoggedOut and Failed allow a new attempt, so repeated
     * createSession calls are dropped while a login is running or a session exists.
     */
    private var state: SessionState = SessionState.LoggedOut

    override fun createSession(activity: FragmentActivity, sessionListener: SessionLoginListener, source: String) {
        when (state) {
            is SessionState.LoggedOut, is SessionState.Failed -> {
                // This is set first so the event published next carries InProgress as its action,
                // and further createSession calls are ignored until this attempt settles.
                state = SessionState.InProgress
                MyChartInitializer.instance.also { initializer ->
                    val config: MyChartConfig = initializer.getMyChartConfigProvider().myChartConfig
                    initializer.appFlowPublisher.onNext(AppFlowEvent(source = source, destination = source, action = state.toString()))

                    // A blank guid, token, instance URL or region code fails fast without calling
                    // the library; the state becomes Failed, so a later call can retry.
                    if (isConfigIncomplete(config)) {
                        val error = MyChartError.InvalidConfigError
                        logger.e(TAG, error.msg)
                        state = SessionState.Failed(error.msg)
                        initializer.appFlowPublisher.onNext(AppFlowEvent(source, source, action = error.msg))

                        sessionListener.onMyChartLoginFailed(error)
                        return
                    }

                    // A disabled login is reported as success with a null deep link, so the
                    // caller's action still runs. The state returns to LoggedOut, so the next call
                    // repeats these checks.
                    if (!config.isMyChartLoginEnabled) {
                        logger.w(TAG, "Skipping login. MyChart login is not enabled for this user")
                        state = SessionState.LoggedOut
                        initializer.appFlowPublisher.onNext(
                            AppFlowEvent(
                                source = source,
                                destination = source,
                                action = "Skipping login. MyChart login is not enabled for this user"
                            )
                        )

                        sessionListener.onMyChartLoginSuccessful(null)
                        return
                    }

                    loginWithMyChart(activity, config, sessionListener, source)
                }
            }

            is SessionState.InProgress -> logger.i(TAG, "Login is already in progress.")
            is SessionState.LoggedIn -> logger.i(TAG, "User is already logged in")
            else -> {
                logger.i(TAG, "Received event: $state")
            }
        }
    }

    fun loginWithMyChart(
        activity: FragmentActivity,
        config: MyChartConfig,
        sessionListener: SessionLoginListener,
        source: String
    ) {
        // The listener captures activity, source and sessionListener so that results delivered
        // later can update the state and notify the right caller.
        val loginListener = object : IWPOnLoginListener {
            override fun getFragment(): Fragment? {
                return null
            }

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, deepLink: IWPDeepLink?) {

                // Only results carrying request code 1022 are handled; results with any other
                // request code fall through every branch and are ignored.
                if (requestCode == MYCHART_LOGIN_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                    state = SessionState.LoggedIn
                    logger.d(TAG, "MyChart login succeeded")
                    MyChartInitializer.instance.appFlowPublisher.onNext(
                        AppFlowEvent(
                            source = source,
                            destination = source,
                            action = state.toString()
                        )
                    )
                    sessionListener.onMyChartLoginSuccessful(deepLink)
                } else if (requestCode == MYCHART_LOGIN_ACTIVITY_REQUEST_CODE && resultCode == WPAPIAuthentication.WP_RESULT_CONTINUE_LOGIN) {
                    logger.i(TAG, "MyChart login is in progress")
                } else if (requestCode == MYCHART_LOGIN_ACTIVITY_REQUEST_CODE) {
                    // Any other result code for the login request counts as failure. The library's
                    // login result is mapped to a MyChartError, the state stores the prefixed
                    // message, and the event and listener receive the bare error.
                    val loginResult = WPAPIAuthentication.getLoginResult(data)
                    val error = MyChartError.find(loginResult)
                    val exceptionMessage = "MyChart login failed. Reason: ${error.msg}"
                    state = SessionState.Failed(exceptionMessage)
                    logger.e(TAG, exceptionMessage)
                    MyChartInitializer.instance.appFlowPublisher.onNext(
                        AppFlowEvent(
                            source = source,
                            destination = source,
                            action = error.msg
                        )
                    )
                    sessionListener.onMyChartLoginFailed(error)
                }
            }

            override fun getFragmentActivity(): FragmentActivity {
                return activity
            }

            override fun startActivityForResult(intent: Intent?, requestCode: Int) {}
        }

        // configureInterconnect runs before login so the library targets the configured server; if
        // it throws MyChartError, login is never started and the attempt ends as Failed.
        try {
            configureInterconnect(config)
            WPAPIAuthentication.login(loginListener, config.guid, config.accessToken, MYCHART_LOGIN_ACTIVITY_REQUEST_CODE)
        } catch (error: MyChartError) {
            logger.e(TAG, "Invalid region or organizationId for- ${config.regionCode}")
            state = SessionState.Failed(error.msg)
            MyChartInitializer.instance.appFlowPublisher.onNext(
                AppFlowEvent(
                    source = source,
                    destination = source,
                    action = error.msg
                )
            )
            sessionListener.onMyChartLoginFailed(error)
        }
    }

    override fun deleteSession(activity: FragmentActivity, listener: SessionLogoutListener?) {
        // The listener is registered before logout starts so the library's callbacks reach it;
        // onLogoutFinished sets LoggedOut again and forwards to the optional caller listener.
        WPAPIAuthentication.setOnLogoutListener(object : IWPOnLogoutListener {
            override fun canDismissUI() {}
            override fun onLogoutFinished(activity: Activity?) {
                state = SessionState.LoggedOut
                logger.d(TAG, "onLogoutFinished")
                listener?.onLogoutFinished()
            }

            override fun onLogoutStarted(activity: Activity?) {
                logger.i(TAG, "onLogoutStarted")
                listener?.onLogoutStarted()
            }

            override fun shouldUseCustomUI(): Boolean {
                return true
            }
        })
        logger.i(TAG, "session logging out")
        // The state becomes LoggedOut immediately, before the library finishes, so a createSession
        // call made in between is not blocked.
        state = SessionState.LoggedOut
        // Logout is posted to the UI thread, so when called from another thread this method may
        // return before logout begins.
        activity.runOnUiThread {
            WPAPIAuthentication.logout(activity)
        }
    }

    /**
     * Any single blank field makes the config incomplete, and whitespace-only values count as
     * blank.
     */
    fun isConfigIncomplete(config: MyChartConfig): Boolean {
        return (config.guid.isBlank() || config.accessToken.isBlank() ||
                config.instanceUrl.isBlank()) || config.regionCode.isBlank()
    }

    @Throws(MyChartError::class)
    fun configureInterconnect(config: MyChartConfig) {
        logger.v(TAG, "interconnectUrl ${config.instanceUrl}")
        val organizationId = KPMyChartRegion.getOrganizationId(config.regionCode)
        logger.v(TAG, "organizationId $organizationId")
        WPAPIServer.setInterconnectTestingUrl(config.instanceUrl)
        WPAPIServer.setInterconnectTestingOrgId(organizationId)
    }

    // region companion object
    companion object {
        private const val TAG = "KPMyChart:MyChartSessionManager"
        /**
         * This code is passed to login and checked in onActivityResult to recognise this class's
         * own login results.
         */
        private const val MYCHART_LOGIN_ACTIVITY_REQUEST_CODE = 1022

        private var instance: SessionManager? = null
        /**
         * Only the first deviceLog is used, and the shared instance holds the one session state
         * for the whole process.
         */
        fun getInstance(deviceLog: KaiserDeviceLog): SessionManager = synchronized(this) {
            instance ?: SessionManagerImpl(deviceLog).also { instance = it }
        }
    }
    // endregion
}
