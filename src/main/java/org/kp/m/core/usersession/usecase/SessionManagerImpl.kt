/*
 * Fronts session state for the rest of the app. Reads go straight to the local repository and
 * cookie operations to the cookie store. It adds a cached screenshot setting, a keep-alive timer
 * and an app-flow event subscription. While logged in, the keep-alive fires one call at once and
 * then one every five minutes, all tracked in one CompositeDisposable so stopping clears them
 * together. resetSession here only disposes the app-flow subscription and the timer; it leaves the
 * local repository's data in place.
 */
package org.kp.m.core.usersession.usecase

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.HttpCookie
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.kp.m.appflow.AppFlow
import org.kp.m.domain.models.user.CoverageInfo
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.m.network.SessionCookieStore
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.usersession.repository.local.UserSessionLocalRepository
import org.kp.m.core.usersession.repository.remote.UserSessionRemoteRepository
import org.kp.m.core.usersession.usecase.model.UserActivitySessionState

class SessionManagerImpl(
    private val cookieJarWrapper: SessionCookieStore,
    private val sessionDataLocalRepository: UserSessionLocalRepository,
    private val sharedPreferences: SharedPreferences,
    private val sessionDataRemoteRepository: UserSessionRemoteRepository,
    private val logger: KaiserDeviceLog,
    private val appFlow: AppFlow
) : UserSessionManager {
    /**
     * Null means the preference has not been loaded yet. It is filled on the first logged-in read
     * or by setScreenShotEnabled.
     */
    private var screenShotsEnabled: Boolean? = null
    private var appFlowSubscriber: Disposable? = null
    /**
     * Holds only keep-alive subscriptions. stopServerKeepAlive calls clear rather than dispose, so
     * the container stays usable for the next start.
     */
    private val disposables = CompositeDisposable()

    // Session Data local repository functions
    override val userSession: ProxyManager
        get() = sessionDataLocalRepository.userSession

    override val userAccount: CoverageInfo?
        get() = sessionDataLocalRepository.userAccount

    override val loggedInUserRegion: Region
        get() = sessionDataLocalRepository.loggedInUserRegion

    override val userActivitySessionState: UserActivitySessionState
        get() = sessionDataLocalRepository.userActivitySessionState

    override val isLoggedIn: Boolean
        get() = sessionDataLocalRepository.isLoggedIn

    override val user: UserProfile2
        get() = sessionDataLocalRepository.user

    override val userGUID: String
        get() = sessionDataLocalRepository.userGUID

    // Session Data local repository functions end

    // Cookie Data functions
    override var accessToken: String
        get() = cookieJarWrapper.getAccessToken()
        set(token) {
            cookieJarWrapper.addAccessTokenCookie(token)
        }

    override val emptyToken: String
        get() = ""

    override val currentSessionLocale: Locale?
        get() = sessionDataLocalRepository.currentSessionLocale

    override fun addCookies(cookies: String) {
        cookieJarWrapper.addCookies(cookies)
    }

    override fun clearAllCookies() {
        cookieJarWrapper.clearAllCookies()
    }

    override fun addCookie(cookie: HttpCookie?) {
        cookieJarWrapper.addCookie(cookie)
    }
    // Cookie Data functions end

    override fun setUserActivitySessionStateChange(newSessionState: UserActivitySessionState) {
        sessionDataLocalRepository.setUserActivitySessionStateChange(newSessionState)
    }

    /**
     * Forwards each emitted event's source, destination and action to appFlow until resetSession
     * disposes the subscription.
     */
    override fun startListeningToMyChartAppFlow() {
        appFlowSubscriber =
            MyChartInitializer.myChartAppFlowEventsEmitter().subscribe { event ->
                appFlow.recordFlow(event.source, event.destination, event.action)
            }
    }

    /**
     * Always returns true when logged out, whatever is stored. When logged in, it uses the cached
     * value or loads it, which gives false if the key was never written.
     */
    override fun areScreenShotsEnabled(): Boolean {
        return if (isLoggedIn) {
            screenShotsEnabled ?: loadScreenShotsEnabled()
        } else true
    }

    /**
     * The cache is updated before the asynchronous apply, so a read right after sees the new value
     * even before the write lands.
     */
    override fun setScreenShotEnabled(enabled: Boolean) {
        screenShotsEnabled = enabled
        sharedPreferences.edit().putBoolean(SCREENSHOTS_ENABLED, enabled).apply()
    }

    /**
     * Stops any running keep-alive first so timers do not stack. Calling this twice while logged
     * in still leaves one immediate call plus one five-minute interval.
     */
    override fun startServerKeepAlive() {
        if (isLoggedIn) {
            stopServerKeepAlive()
            logger.d(MY_LOG_TAG, "Keep Alive sync started")
            disposables.add(getKeepAliveCall()
                .iOSubscribeMainThreadObserve()
                .subscribe())
            // The interval's first tick arrives after five minutes, hence the separate immediate
            // call above. flatMap lets a slow call overlap with the next tick.
            disposables.add(Observable.interval(5, TimeUnit.MINUTES)
                .flatMap {
                    logger.d(MY_LOG_TAG, "Keep Alive API call on next")
                    getKeepAliveCall().toObservable()
                }
                .iOSubscribeMainThreadObserve()
                .subscribe())
        } else {
            stopServerKeepAlive()
        }
    }

    override fun stopServerKeepAlive() {
        disposables.clear()
        logger.d(MY_LOG_TAG, "Keep Alive sync stopped")
    }

    /**
     * The GUID is read each time this is called, so every timer tick uses the GUID stored at that
     * moment. An empty string is sent as the cookie.
     */
    private fun getKeepAliveCall(): Single<DataResult<Boolean>> {
        return sessionDataRemoteRepository.makeKeepAliveCall(sessionDataLocalRepository.userGUID, "")
            .doOnSubscribe {
                logger.d(MY_LOG_TAG, "Keep Alive API call subscribed")
            }
    }

    override fun resetSession() {
        appFlowSubscriber?.dispose()
        stopServerKeepAlive()
    }

    /**
     * Defaults to false when the preference is absent and caches the result for later reads.
     */
    private fun loadScreenShotsEnabled(): Boolean {
        val enabled = sharedPreferences.getBoolean(SCREENSHOTS_ENABLED, false)
        screenShotsEnabled = enabled
        return enabled
    }

    companion object {
        private const val MY_LOG_TAG = "Core:SessionManagerImpl"
        private const val SCREENSHOTS_ENABLED = "settings.screenshots.enabled"
    }
}
