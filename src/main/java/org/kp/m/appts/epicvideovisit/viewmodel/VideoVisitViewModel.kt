/*
 * Connects the video visit library's session controller to the UI. It builds an environment config
 * and client info, then initializes the controller with this class as its event handler. It then
 * starts, renews or ends a visit on a coroutine scope that runs on the main thread. Controller
 * callbacks are logged and forwarded to the analytics manager, and errors and visit end become a
 * one-shot VideoVisitEnded event on LiveData. initializeAndStartVideoVisit must run before
 * requestNewVisit or endVideoVisit, because both read the lateinit sessionController.
 */
package org.kp.m.appts.epicvideovisit.viewmodel

import android.app.Notification
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase
import org.kp.m.analytics.BlueTriangleManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.getEnvString
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.consumer.android.ivvsharedlibrary.controller.VVSessionController
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.model.VVClientInfo
import org.kp.consumer.android.ivvsharedlibrary.model.VVEnvironmentConfig
import org.kp.consumer.android.ivvsharedlibrary.model.VVEventHandler
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.util.getAppName

/**
 * Built through Factory.create, which hands it back typed only as ViewModel.
 */
class VideoVisitViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase,
    private val blueTriangleManager: BlueTriangleManager,
    private val logger: KaiserDeviceLog
) : ViewModel(),
    VVEventHandler {
    private val TAG = "Appointments:VideoVisitViewModel"

    /**
     * These three are assigned only in initializeAndStartVideoVisit; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var envConfig: VVEnvironmentConfig
    private lateinit var tenantInfo: VVClientInfo
    private lateinit var sessionController: VVSessionController
    private val job = Job()
    /**
     * Every launch runs on the main dispatcher under job, so cancelling in onCleared drops work
     * that has not run yet.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Written with postValue so callbacks from any thread can deliver it; several posts before the
     * main thread runs leave only the last value.
     */
    private val videoViewEvents = MutableLiveData<SingleEvent<VideoVisitEvent>>()
    /**
     * Holds isZoomEnabled from the last start call. It picks the "Zoom" or "Pexip" log suffix and
     * decides whether endVideoVisit posts the end event itself or asks the controller.
     */
    private var currentlyInHCAVisit = false
    fun getVideoViewEvent(): LiveData<SingleEvent<VideoVisitEvent>> = videoViewEvents

    /**
     * The error is treated like a finished visit, so the UI gets the same VideoVisitEnded event as
     * from didEndVV.
     */
    override fun onError() {
        logger.d(TAG, "event : onError : Pexip")
        videoViewEvents.postValue(SingleEvent(VideoVisitEvent.VideoVisitEnded))
    }

    override fun onSessionStarted() {
        logger.d(TAG,withPlatformSuffix("event : onSessionStarted"))
    }

    override fun didJoinVV() {
        logger.d(TAG,withPlatformSuffix("event : didJoinVV"))
    }

    override fun willJoinVV() {
        logger.d(TAG,withPlatformSuffix("event : willJoinVV"))
    }

    override fun didEndVV() {
        logger.d(TAG, withPlatformSuffix("event : didEndVV"))
        videoViewEvents.postValue(SingleEvent(VideoVisitEvent.VideoVisitEnded))
    }

    override fun willEndVV() {
        logger.d(TAG,withPlatformSuffix( "event : willEndVV"))
    }

    override fun lowBandwidth() {
        logger.d(TAG, withPlatformSuffix("event : lowBandwidth"))
    }

    /**
     * IllegalStateException from analytics is logged and swallowed here and in the two track
     * methods, so a library callback does not throw; trackPageName has no such guard.
     */
    override fun submitLogEvents() {
        logger.d(TAG, withPlatformSuffix( "event : BTSubmit"))
        try {
            blueTriangleManager.submitBlueTriangleEvent()
        } catch (e: IllegalStateException) {
            logger.e(TAG, e.message)
        }
    }

    override fun trackEventsWithInt(key: String, value: Int) {
        logger.d(TAG, withPlatformSuffix("event : Key: $key Val: $value"))
        try {
            blueTriangleManager.trackBlueTriangleEventWithInt(key, value)
        } catch (e: IllegalStateException) {
            logger.e(TAG, e.message)
        }
    }

    override fun trackEventsWithString(key: String, strVal: String) {
        logger.d(TAG,withPlatformSuffix( "event : Key: $key Val: $strVal"))
        try {
            blueTriangleManager.trackBlueTriangleEventWithString(key, strVal)
        } catch (e: IllegalStateException) {
            logger.e(TAG, e.message)
        }
    }

    override fun trackPageName(pageName: String, traffic: String) {
        logger.d(TAG,"event : PageName: $pageName Traffic: $traffic")
        blueTriangleManager.initializeBlueTriangleEvent(pageName, traffic)
    }

    /**
     * Initializes the session controller and starts an HCA, Zoom or regular video visit.
     */
    fun initializeAndStartVideoVisit(
        context: Context,
        layoutId: Int,
        registrationToken: String,
        notification: Notification,
        isHcaVisit: Boolean,
        isZoomEnabled:Boolean,
        zoomUri:String
    ) {
        // Set first so that log suffixes from callbacks fired during initialize already reflect
        // this call's settings.
        currentlyInHCAVisit = isZoomEnabled
        envConfig = prepareVideoVisitClientInfo(buildConfiguration.environmentConfiguration)
        tenantInfo =
            VVClientInfo(context.getAppName(logger), buildConfiguration.buildVersion)
        sessionController = VideoVisitSessionController.initialize(
            context, envConfig, tenantInfo, this@VideoVisitViewModel
        )
        // Kept so that requestNewVisit can compare later tokens against the one this visit started
        // with.
        VideoVisitNavigationHandler.vvToken = registrationToken
        logger.d(TAG, "Starting video visit ")
        // The start call runs after this method returns, not inline.
        scope.launch {
            when {
                // Branch example: isHcaVisit=true calls startAdhocVideoVisit whatever the zoom
                // flag is. isHcaVisit=false with zoom only logs the URI, and isHcaVisit=false
                // without zoom calls startVV.
                !isHcaVisit -> {
                    if (isZoomEnabled){
                        logger.d(TAG, "Starting zoom video visit. Uri : $zoomUri")
                    } else {
                        logger.d(TAG, "Starting regular video visit")
                        sessionController.startVV(layoutId, registrationToken, true, notification)
                    }
                }
                else -> {
                    sessionController.startAdhocVideoVisit(layoutId, registrationToken, notification)
                    logger.d(TAG, "Starting HCA video visit ")
                }
            }
        }
    }

    /**
     * Requests a new video visit from the session controller when the token has changed.
     */
    fun requestNewVisit(newToken: String) {
        // Only request a new video visit when the token differs from the current one
        if (VideoVisitNavigationHandler.vvToken != newToken) {
            // vvToken is not updated here, so it keeps the token from the last start, and each
            // call with any other token triggers another request.
            scope.launch {
                logger.d(TAG,"Request new video visit ")
                sessionController.userHasRequestedNewVideoVisit()
            }
        }
    }

    /**
     * Ends the current video visit
     */
    fun endVideoVisit() {
        scope.launch {
            logger.d(TAG,withPlatformSuffix( "Ending video visit"))
            // With the flag set, the UI is told the visit ended directly, and the controller's
            // endVV is not called.
            if (currentlyInHCAVisit) {
                videoViewEvents.postValue(SingleEvent(VideoVisitEvent.VideoVisitEnded))
            } else {
                sessionController.endVV()
            }
        }
    }

    /**
     * Builds the video visit environment config from the environment URLs and the selected
     * Pexip environment. For release builds the Pexip environment title is left empty.
     */
    internal fun prepareVideoVisitClientInfo(envConfig: EnvironmentUrls): VVEnvironmentConfig {
        // A null or default option leads to an empty Pexip title in the returned config.
        val pexipEnvironment: EnvironmentOption? =
            pexipNonProdEnvironmentUseCase.fetchPexipEnvironmentValueOrDefault()
        val pexipEnv = envConfig.getEnvString(
            pexipEnvironment
        )
        logger.d(
            TAG,
            "Environment String= $pexipEnv EnvironmentConfig title = ${envConfig.environmentTitle} Pexip url = ${envConfig.pexipConfiguration.getPexipConferenceUrl()} env label = ${envConfig.environmentHeaderValue} ibmclientid = ${envConfig.ibmClientId}" + "esb Env label = $pexipEnv"
        )
        // The URL constructor throws MalformedURLException if the conference URL string cannot be
        // parsed. A null header value becomes an empty string.
        return VVEnvironmentConfig(
            envConfig.environmentTitle,
            URL(envConfig.pexipConfiguration.getPexipConferenceUrl()),
            envConfig.environmentHeaderValue ?: "",
            if (buildConfiguration.isRunningReleaseVariant || pexipEnvironment == null || pexipEnvironment.isDefault) "" else pexipEnvironment.title
                ?: "",
            pexipEnv
        )
    }

    /**
     * Cancels pending coroutines so that no controller call runs after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
        scope.cancel()
    }

    companion object Factory {
        fun create(
            buildConfiguration: BuildConfiguration,
            pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase,
            blueTriangleManager: BlueTriangleManager,
            logger: KaiserDeviceLog
        ): ViewModel {
            return VideoVisitViewModel(buildConfiguration, pexipNonProdEnvironmentUseCase, blueTriangleManager,logger)
        }
    }

    /**
     * Example: "event : didEndVV" becomes "event : didEndVV : Pexip" while currentlyInHCAVisit is
     * false, and "… : Zoom" while it is true.
     */
    private fun withPlatformSuffix(value:String):String{
        // append PlatformSuffix
        return "$value : ${if (currentlyInHCAVisit)  "Zoom" else  "Pexip"}"
    }
}
