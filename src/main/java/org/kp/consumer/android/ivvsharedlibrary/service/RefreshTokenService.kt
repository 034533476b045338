/*
 * Keeps a video-visit session's tokens alive in the background and relays custom chat events for
 * the clients that bind to it. A START intent posts a notification and sets the connected state.
 * It then clears any pending schedules, sets a retry budget from the "expires" extra, and
 * schedules a token refresh 30 seconds later; if the config has a renew interval, it also
 * schedules a conference-token renew. A successful refresh stores the new token, resets the budget
 * and schedules the next refresh, and a successful renew schedules the next renew, so both run as
 * self-rescheduling loops. The scheduling runs on two main-looper handlers, the network calls run
 * as coroutines on `job` with the IO dispatcher, and `removeHandlers` ends both loops when the
 * service is stopped or unbound.
 */
package org.kp.consumer.android.ivvsharedlibrary.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import org.kp.consumer.android.ivvsharedlibrary.TasksRepositoryProvider
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.api.response.RefreshTokenResponse
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.data.source.AppConfigHolder
import org.kp.consumer.android.ivvsharedlibrary.data.source.ResponseCallback
import org.kp.consumer.android.ivvsharedlibrary.data.source.TasksRepository
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

/**
 * Acting as its own CoroutineScope means every `launch` below is a child of `job`, so cancelling
 * `job` in onDestroy cancels any call still in flight.
 */
class RefreshTokenService : Service(), CoroutineScope, CallServiceControl {
    companion object {
        object ActionConstants {
            val ACTION_MAIN = "action.main"
            val START_ACTION = "action.start"
            val STOP_ACTION = "action.stop"
        }
        var userPreferredNameKey = "USER_PREFERRED_NAME"
    }

    /**
     * Holds 0 after create or destroy and 10 after `connect`; it is exposed through
     * CallServiceControl.
     */
    override var state: Int = 0
    /**
     * Caps how many times a refresh retries after an ApiResult.Failure. `reset` sets it to expires
     * / 30 and starts `retryCount` at 1, so for expires 120 the limit is 4 and retries happen
     * while retryCount is 1, 2 and 3: three retries in all.
     */
    private var renewCountLimit: Long = 0L
    var job: CompletableJob = Job()
    private val logTag = RefreshTokenService::class.java.simpleName
    /**
     * `stopSelfWithId` passes this to stopSelf(int), which only stops the service if no newer
     * start command has arrived since.
     */
    private var lastStartId = -1

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO
    /**
     * Each loop has its own handler. Both post to the main thread, so the actions run there and
     * only the network calls move to IO.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val renewHandler = Handler(Looper.getMainLooper())
    private var repository: TasksRepository = TasksRepositoryProvider.provideTasksRepository(this)
    private var retryCount = 1
    private val binder = LocalBinder()
    /**
     * Reads the `repository` field each time it runs, so a replaced repository is used by later
     * refreshes.
     */
    private val refreshAction = {
        Logger2.info({ RefreshingLogMessage() })
        refreshCall(repository)
    }
    private val renewAction = {
        Logger2.info({ RenewingLogMessage() })
        renewTokenCall()
    }

    override fun onBind(intent: Intent): IBinder = binder
    override fun onCreate() {
        super.onCreate()
        state = 0
    }

    override fun onDestroy() {
        state = 0
        launch {
            job.cancelAndJoin()
        }
        super.onDestroy()
    }

    /**
     * A null intent stops the service at once. START_NOT_STICKY means the system will not recreate
     * the service after killing it, so a new START intent is needed to resume the loops.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId;
        if (intent == null) {
            stopForeground(true);
            stopSelf();
        } else {
            when (intent.action) {
                ActionConstants.START_ACTION -> {
                    Logger2.info({ StartIntentLogMessage() })
                    sendForegroundNotification()
                    connect()
                    // The value is in seconds and defaults to 120 when the extra is absent.
                    val expires = intent.getLongExtra("expires", 120)
                    Logger2.info(ExpiresLogMessage(expires))
                    // Clearing the handlers first keeps a repeated START from stacking a second
                    // refresh or renew loop on top of the first.
                    removeHandlers()
                    reset(expires)
                    refresh();
                    val renewTokenTime =
                        AppConfigHolder.getInstance().setupConferenceResponse?.webConfig?.httpConfig?.renewToken?.internval;
                    Logger2.info(RenewTimeLogMessage(renewTokenTime))
                    // With no renew interval in the config, only the refresh loop runs.
                    renewTokenTime?.let {
                        ivvRenewToken(it)
                    }
                }
                ActionConstants.STOP_ACTION -> {
                    Logger2.info({ ServiceStoppedLogMessage() })
                    cancelForegroundNotification()
                    stopSelf();
                    removeHandlers();
                }
                else -> {
                    cancelForegroundNotification();
                    stopForeground(true);
                    stopSelf();
                    removeHandlers();
                }
            }

        }
        return START_NOT_STICKY;
    }

    /**
     * cancelAll removes every notification this app has posted, not only the one posted by
     * `sendForegroundNotification`.
     */
    fun cancelForegroundNotification() {
        val notificationManager = notificationManager
        notificationManager.cancelAll()
    }

    override fun stopSelfWithId() {
        cancelForegroundNotification()
        removeHandlers()
        stopForeground(true)
        stopSelf(lastStartId)
    }

    /**
     * Once the binding ends, the service stops itself and its schedules are cleared, so the loops
     * live only while a client is bound or has just started it.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        cancelForegroundNotification()
        stopForeground(true)
        stopSelf()
        removeHandlers()
        return super.onUnbind(intent)
    }

    private val notificationManager: NotificationManager
        get() {
            return getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
        }

    /**
     * Posts the notification under a fixed id through the NotificationManager. It does not call
     * startForeground.
     */
    fun sendForegroundNotification() {
       val notificationManager = notificationManager
        notificationManager.notify(8466503, VideoVisitSessionController.mVVNotification)
    }

    override fun sendPrivateChatMessage(receiver: String, msg: String) {
        // The receiver is wrapped between "[@" and "@]" ahead of the message text, e.g. receiver
        // "bob" and msg "hi" give "KPCustomMessage:PRIVATE_CHAT[@bob@]:hi".
        val message = "KPCustomMessage:PRIVATE_CHAT[@$receiver@]:$msg"
        sendMessage(message)
    }

    override fun sendMuteMessage() {
        sendMessage("KPCustomMessage:EVENT_MUTE_AUDIO:false")
    }

    override fun sendUnMuteMessage() {
        sendMessage("KPCustomMessage:EVENT_MUTE_AUDIO:true")
    }

    override fun sendPauseMessage(name: String) {
        sendMessage("KPCustomMessage:EVENT_ON_HOLD:$name")
    }


    override fun sendBandwidthMessage(name: String) {
        sendMessage("KPCustomMessage:EVENT_PACKET_LOSS:$name")
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun sendMessage(eventName: String) {
        Logger2.info(SendMessageLogMessage(eventName))
        launch {
            repository.sendChatMessage(
                eventName,
                object : ResponseCallback<ApiResponse> {
                    override fun onFailure(errrorCode: ApiResult.Failure) {
                        super.onFailure(errrorCode)
                    }

                    override fun onSuccess() {
                        Logger2.info({ SendSuccessLogMessage() })
                    }

                    override fun onFailure(value: ApiResult.ServiceError) {
                        super.onFailure(value)
                    }

                    override fun onSuccess(value: ApiResponse) {
                        Logger2.info({ SendSuccessBroadcastLogMessage() })
                    }
                })
        }
    }

    /**
     * If the room or the pexip token is missing, the method logs and returns without scheduling
     * another refresh, so the refresh loop ends until the next START.
     */
    fun refreshCall(repository: TasksRepository) {
        val room = repository.dataSource.setupConferenceResponse?.room
        if (room == null) {
            Logger2.error(RoomNullLogMessage("setupConferenceResponse room is null"))
            return
        }
        val pexipToken = repository.dataSource._pexipToken
        if (pexipToken == null) {
            Logger2.error(PexipTokenNullLogMessage("pexipToken is null"))
            return
        }

        launch {
            repository.refreshToken(
                room,
                pexipToken,
                object : ResponseCallback<RefreshTokenResponse> {
                    override fun onFailure(errrorCode: ApiResult.Failure) {
                        super.onFailure(errrorCode)
                        // A transport failure retries through `refresh()` after the usual 30 s
                        // delay. `retryCount` is only reset by a success or a new START, so the
                        // budget is shared across consecutive failures.
                        if (retryCount < renewCountLimit) {
                            refresh()
                            retryCount += 1
                        }
                        Logger2.error(RefreshErrorCodeLogMessage(errrorCode))
                    }

                    // A service error does not retry. It broadcasts "refresh_error" with the error
                    // description in-process through LocalBroadcastManager, and the refresh loop
                    // stops.
                    override fun onFailure(value: ApiResult.ServiceError) {
                        super.onFailure(value)
                        Logger2.error(RefreshFailureLogMessage(value))
                        val intent = Intent("refresh_error")
                        intent.putExtra(
                            "error_desc",
                            value.error.errorDescription as String
                        )
                        LocalBroadcastManager.getInstance(this@RefreshTokenService)
                            .sendBroadcast(intent)
                    }

                    override fun onSuccess() {
                        Logger2.majorInfo({ RefreshSuccessLogMessage() })
                    }

                    override fun onSuccess(value: RefreshTokenResponse) {
                        Logger2.majorInfo(RefreshTokenLogMessage(value))
                        // The new token goes into AppConfigHolder, and the retry budget is rebuilt
                        // from the new expiry before the next refresh is scheduled.
                        AppConfigHolder.getInstance()._pexipToken = value.token
                        reset(value.get_expires())
                        refresh()
                    }
                }
            )
        }
    }

    /**
     * Without a conference token, the renew loop stops here.
     */
    fun renewTokenCall() {
        val conToken = AppConfigHolder.vvConferenceToken
        if (conToken == null) {
            Logger2.error(RenewNullLogMessage("pexipToken is null"))
            return
        }

        launch {
            repository.ivvRenewToken(
                conToken, object : ResponseCallback<ApiResponse> {
                    override fun onFailure(errrorCode: ApiResult.Failure) {
                        super.onFailure(errrorCode)
                    }

                    // Only this no-argument success schedules the next renew; the valued success
                    // only logs, and failures end the renew loop.
                    override fun onSuccess() {
                        val renewTokenTime =
                            AppConfigHolder.getInstance().setupConferenceResponse?.webConfig?.httpConfig?.renewToken?.internval;
                        renewTokenTime?.let {
                            ivvRenewToken(it)
                        }
                    }

                    override fun onFailure(value: ApiResult.ServiceError) {
                        super.onFailure(value)
                    }

                    override fun onSuccess(value: ApiResponse) {
                        Logger2.info({ RenewSuccessLogMessage() })
                    }

                })
        }
    }


    /**
     * The refresh delay is a fixed 30 s whatever the token's expiry; the expiry only sizes the
     * retry budget.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun refresh() {
        refreshHandler.postDelayed(refreshAction, 30 * 1000L)
    }

    /**
     * The renew fires 20 s before the configured interval ends, e.g. an interval of 300 gives a
     * delay of 280,000 ms. An interval of 20 or less gives a delay of zero or below, so the renew
     * runs as soon as the main looper is free.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun ivvRenewToken(interval: Long) {
        renewHandler.postDelayed(renewAction, ((interval - 20) * 1000))
    }

    /**
     * Integer division: expires 90 gives a limit of 3, and any expiry under 30 gives 0, which
     * allows no retries.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun reset(expires: Long) {
        retryCount = 1
        renewCountLimit = expires / 30
    }

    /**
     * A null token removes every pending callback and message on each handler. A call already in
     * flight can still reschedule its loop when it succeeds.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun removeHandlers() {
        renewHandler.removeCallbacksAndMessages(null)
        refreshHandler.removeCallbacksAndMessages(null)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun connect() {
        state = 10
    }

    /**
     * Only valid for clients in the same process, which get the service instance itself and call
     * its public and CallServiceControl methods directly.
     */
    inner class LocalBinder : Binder() {
        val service: RefreshTokenService
            get() =// Return this instance of the service so clients can call public methods
                this@RefreshTokenService
    }



    /**
     * The log messages are function objects that build their text only when invoked, so the text
     * is not produced unless Logger2 calls them.
     */
    private object RefreshingLogMessage : () -> String {
        override fun invoke(): String = "Refreshing User tokens..."
    }

    private object RenewingLogMessage : () -> String {
        override fun invoke(): String = "Renew token tokens..."
    }

    private object StartIntentLogMessage : () -> String {
        override fun invoke(): String = "Received user starts foreground intent"
    }

    private class ExpiresLogMessage(private val expires: Long) : () -> String {
        override fun invoke(): String = expires.toString()
    }

    private class RenewTimeLogMessage(private val renewTokenTime: Long?) : () -> String {
        override fun invoke(): String = "renewToken time :" + renewTokenTime
    }

    private object ServiceStoppedLogMessage : () -> String {
        override fun invoke(): String = "refresh token service stopped"
    }

    private class RoomNullLogMessage(private val errorMsg: String) : () -> String {
        override fun invoke(): String = errorMsg
    }

    private class PexipTokenNullLogMessage(private val errorMsg: String) : () -> String {
        override fun invoke(): String = errorMsg
    }

    private class RefreshErrorCodeLogMessage(private val error: ApiResult.Failure) : () -> String {
        override fun invoke(): String = "refreshToken errorCode : " + error.responseFailure
    }

    private class RefreshFailureLogMessage(private val error: ApiResult.ServiceError) : () -> String {
        override fun invoke(): String = "refreshToken error : " + error.error.errorDescription
    }

    private object RefreshSuccessLogMessage : () -> String {
        override fun invoke(): String = "refreshCall onSuccess with no params"
    }

    private class RefreshTokenLogMessage(private val data: RefreshTokenResponse) : () -> String {
        override fun invoke(): String = "refreshCall onSuccess"
    }

    private class RenewNullLogMessage(private val errorMsg: String) : () -> String {
        override fun invoke(): String = errorMsg
    }

    private object RenewSuccessLogMessage : () -> String {
        override fun invoke(): String = "renewTokenCall on success"
    }

    private class SendMessageLogMessage(private val eventName: String) : () -> String {
        override fun invoke(): String = "sendMessage: " + eventName
    }

    private object SendSuccessLogMessage : () -> String {
        override fun invoke(): String = "sendMessage success"
    }

    private object SendSuccessBroadcastLogMessage : () -> String {
        override fun invoke(): String = "sendMessage success"
    }

}
