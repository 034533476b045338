/*
 * Runs a video visit for a host app through one shared object. initialize stores the host context,
 * environment and client info, fills AppConfigHolder, and sets up logging and networking. Starting
 * a visit puts a fragment into the host's container and suspends the caller on pendingContinuation
 * until a MainActivity is handed back; startVV then returns a Success session for the token. The
 * adhoc path first shows the welcome fragment and then runs startVV, so its caller suspends twice.
 * Later calls find the shown fragment by tag through the stored context, so initialize must run
 * before any of them.
 */
package org.kp.consumer.android.ivvsharedlibrary.controller

import android.app.Notification
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.kp.consumer.android.ivvsharedlibrary.MainActivity
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.data.source.AppConfigHolder
import org.kp.consumer.android.ivvsharedlibrary.features.VideoFragment
import org.kp.consumer.android.ivvsharedlibrary.features.hcaInvite.WelcomeFragment
import org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom.WaitingRoomFragment
import org.kp.consumer.android.ivvsharedlibrary.model.Success
import org.kp.consumer.android.ivvsharedlibrary.model.VVClientInfo
import org.kp.consumer.android.ivvsharedlibrary.model.VVCrashReportingLogHandler
import org.kp.consumer.android.ivvsharedlibrary.model.VVEnvironmentConfig
import org.kp.consumer.android.ivvsharedlibrary.model.VVEventHandler
import org.kp.consumer.android.ivvsharedlibrary.model.VVResult
import org.kp.consumer.android.ivvsharedlibrary.model.VVSession
import org.kp.consumer.android.ivvsharedlibrary.util.LogVolume
import org.kp.consumer.android.ivvsharedlibrary.util.Logger
import org.kp.consumer.android.ivvsharedlibrary.util.VVLogLevel
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.dispatcher.DispatcherRegistry

object VideoVisitSessionController : VVSessionController {

    const val TAG = "VVSessionController"

    /**
     * Set by initialize and replaced by the resumed activity inside startVV; every fragment lookup
     * casts it to FragmentActivity.
     */
    private lateinit var mContext: Context
    /**
     * Filled only by startFragment; endVV does nothing while it is still null.
     */
    private var conferenceToken: String? = null
    private lateinit var mVVEnvironment: VVEnvironmentConfig
    private var isAdhocVisit: Boolean = false
    private lateinit var mVVTenantInfo: VVClientInfo
    var vvEventHandler: VVEventHandler? = null
        private set
    var vvCrashReportingLogHandler: VVCrashReportingLogHandler? = null
        private set
    private lateinit var activity: MainActivity
    /**
     * Public and lateinit, so reading it before either start call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mVVNotification: Notification

    /**
     * Stays 0 until startAdhocVideoVisit records the container it was given.
     */
    var containerId: Int = 0

    // Resumed with the hosting activity once the started fragment is ready
    private var pendingContinuation: Continuation<MainActivity>? = null


    /**
     * Reads the lateinit environment, so it throws if initialize has not run.
     */
    val environmentString: String
        get() = mVVEnvironment.environment

    fun getVVTenantInfo(): VVClientInfo {
        return mVVTenantInfo
    }

    var appName: String? = null
    var appVersion: String? = null
    var releaseVersion: String? = null
    var versionName: String? = null



    override suspend fun getVVBandwidth(): Int {
        TODO("not implemented")
    }

    override suspend fun startAdhocVideoVisit(
        containerId: Int,
        token: String,
        unForwardedNotification: Notification
    ): VVResult<VVSession, Any> {


        mVVNotification = unForwardedNotification

        // The adhoc entry point stores false here, and startVV then overwrites the flag with the
        // false it is passed below.
        isAdhocVisit = false

        // The block runs at once, before the coroutine suspends, so the continuation is stored and
        // the welcome fragment committed before the caller waits.
        activity = suspendCoroutine<MainActivity> { cont ->
            pendingContinuation = cont

            showHcaInviteFragment(containerId, token)

            this.containerId = containerId

        }

        // A second suspension follows: startVV shows VideoFragment and waits again for the
        // activity.
        return startVV(containerId, token, false, unForwardedNotification)
    }

    /**
     * Replaces whatever is in the container with a WelcomeFragment under WelcomeFragment.TAG,
     * which userHasRequestedNewVideoVisit later looks up.
     */
    private fun showHcaInviteFragment(containerId: Int, token: String) {

        val fragment = WelcomeFragment.newInstance(
            token,
            containerId
        )
        (mContext as FragmentActivity)
           .supportFragmentManager.beginTransaction()
           .replace(containerId, fragment, WelcomeFragment.TAG)
           .commit()
    }

    /**
     * Saves the token for endVV and puts a VideoFragment, tagged VideoFragment.TAG, into the given
     * container.
     */
    fun startFragment(containerId: Int, vvConferenceToken: String, isAdhoc: Boolean) {
        conferenceToken = vvConferenceToken
        val fragment = VideoFragment.newInstance(
            vvConferenceToken,
            containerId
        )
        (mContext as FragmentActivity)
            .supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, VideoFragment.TAG)
            .commit()
    }

    override suspend fun startVV(
        containerId: Int,
        token: String,
        isAdhoc: Boolean,
        unForwardedNotification: Notification
    ): VVResult<VVSession, Any> {

        // Stored globally before the fragment is created.
        AppConfigHolder.vvConferenceToken = token

        isAdhocVisit = isAdhoc

        mVVNotification = unForwardedNotification
        activity = suspendCoroutine<MainActivity> { cont ->

            pendingContinuation = cont
            startFragment(containerId, token, isAdhoc)

        }

        // From here on, lookups go through the resumed activity rather than the context passed to
        // initialize.
        mContext = activity
        // resumeWithSession resumes inside the block, so this second suspendCoroutine returns
        // Success(VVSession(token)) without waiting.
        return suspendCoroutine<VVResult<VVSession, Any>> { cont ->
            resumeWithSession(token, isAdhoc, cont)
        }

    }

    /**
     * Passes the request to the first fragment found, checked in the order welcome, waiting room,
     * video; if none of the three tags is present, nothing happens.
     */
    override suspend fun userHasRequestedNewVideoVisit() {

        var fragment = (mContext as FragmentActivity).supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)

        if(fragment != null &&  (fragment as WelcomeFragment != null)){
            (fragment as WelcomeFragment).userRequestedNewVideoVisit()
            return
        }

        fragment = (mContext as FragmentActivity).supportFragmentManager.findFragmentByTag(WaitingRoomFragment.TAG)

        if(fragment != null &&  (fragment as WaitingRoomFragment != null)){
            (fragment as WaitingRoomFragment).userRequestedNewVideoVisit()
            return
        }

        fragment = (mContext as FragmentActivity).supportFragmentManager.findFragmentByTag(VideoFragment.TAG)

        if(fragment != null &&  (fragment as VideoFragment != null)){
            (fragment as VideoFragment).userRequestedNewVideoVisit()
            return
        }

        return
    }

    override suspend fun sendMessage(message: Any?): Int {
        TODO("not implemented")
    }


    override suspend fun endVV() {

        // Only acts after startFragment has stored a token.
        conferenceToken?.let { token ->
            Logger.info({ "endvv ran" })
            var fragment =
                (mContext as FragmentActivity).supportFragmentManager.findFragmentByTag(VideoFragment.TAG) as VideoFragment
            // If the work layout is not visible and no survey is running, the call is stopped with
            // the token; otherwise the fragment leaves the conference.
            if(fragment.requireView().findViewById<FrameLayout>(R.id.work_fragment_layout).visibility != View.VISIBLE && !fragment.isInSurvey) {
                fragment.stopVideoCall(token)
            } else {
                fragment.leaveConference()
            }
        }
    }

    /**
     * Maps each VVLogLevel to the LogVolume of the same name on the shared Logger instance.
     */
    override suspend fun setLogLevel(logLevel: VVLogLevel) {
        when (logLevel) {
            VVLogLevel.debug -> Logger.instance.currentVolume = LogVolume.Debug
            VVLogLevel.error -> Logger.instance.currentVolume = LogVolume.Error
            VVLogLevel.warning -> Logger.instance.currentVolume = LogVolume.Warning
            VVLogLevel.task -> Logger.instance.currentVolume = LogVolume.Task
            VVLogLevel.majorInfo -> Logger.instance.currentVolume = LogVolume.MajorInfo
            VVLogLevel.info -> Logger.instance.currentVolume = LogVolume.Info
        }
    }

    /**
     * Must run before any other member that touches the context, environment or client info;
     * returns this object so calls can be chained.
     */
    fun initialize(
        context: Context,
        vvEnvironmentConfig: VVEnvironmentConfig,
        vvClientInfo: VVClientInfo,
        eventHandler: VVEventHandler?,
        crashReportingLogHandler: VVCrashReportingLogHandler? = null
    ): VVSessionController {

        this.mContext = context
        this.mVVEnvironment = vvEnvironmentConfig

        this.mVVTenantInfo = vvClientInfo

        this.vvEventHandler = eventHandler

        this.vvCrashReportingLogHandler = crashReportingLogHandler

        appName = vvClientInfo.appName
        appVersion = mVVTenantInfo.appVersion
        // The device's Android release string, not the host app's version.
        releaseVersion = Build.VERSION.RELEASE
        // A fixed library version, also sent below as the "VideoVisit_version" crash-report value.
        versionName = "10.7.0"

        crashReportingLogHandler?.crashReportingCustomValue("VideoVisit_version", "10.7.0")


        // Routes Logger's crash messages to the handler; with no handler, messages are dropped.
        Logger.setCrashlyticsMessage { message ->
            crashReportingLogHandler?.crashReportingLog(message)
        }

        Logger.info({ "envLable  ${mVVEnvironment.envLabel}" })
        Logger.info({ "esbEnvLabel  ${mVVEnvironment.esbEnvLabel}" })
        Logger.info({ "environment  ${mVVEnvironment.environment}" })

        AppConfigHolder.baseurl = mVVEnvironment.baseURL
        AppConfigHolder.envlbl = mVVEnvironment.envLabel

        // The label is read back from AppConfigHolder, and the crash-report value is only sent
        // when it is non-null.
        val environmentLabel: String? = AppConfigHolder.envlbl
        if (environmentLabel != null) {
            crashReportingLogHandler?.crashReportingCustomValue("VideoVisit_env", environmentLabel)
        }

        AppConfigHolder.esbEnvlbl = mVVEnvironment.esbEnvLabel

        // Runs after the base URL and both labels have been stored.
        AppConfigHolder.setGusetAndTacFlowUrl()

        // Registers the networking dispatcher with cookie support enabled.
        val dispatcherBuilder = DefaultDispatcher.DefaultDispatcherBuilder()
        dispatcherBuilder.supportCookies(true)
        DispatcherRegistry.init(dispatcherBuilder)

        return this

    }

    /**
     * Completes the session request with a successful session for the given token.
     */
    private fun resumeWithSession(
        token: String,
        isAdhoc: Boolean,
        continuation: Continuation<VVResult<VVSession, Any>>
    ) {
        // Builds the session from the token alone; this method never yields a failure result.
        continuation.resume(Success(VVSession(token)))
    }
}
