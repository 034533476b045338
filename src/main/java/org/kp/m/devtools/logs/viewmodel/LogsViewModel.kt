/*
 * Drives a developer logs screen. On creation it publishes two rows, API logs and device logs,
 * whose destinations depend on the environment title, and turns row clicks into navigation events.
 * It also applies a new log level, saving the chosen selector, and wipes both local log stores.
 * Its export path fetches API and device entries together, merges them newest first, hands the
 * result to DevLogWriter under a time-based file name and then emits a share event. Async work
 * runs through Rx with iOSubscribeMainThreadObserve, and subscriptions are kept in disposables.
 */
package org.kp.m.devtools.logs.viewmodel

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.devtools.DevLogWriter
import org.kp.m.devtools.logs.ApiAndDeviceLogsProvider
import org.kp.m.devtools.logs.viewmodel.model.AllLogs
import org.kp.app.navigation.NavigationDestination
import org.kp.m.network.NetworkConnectivity
import org.kp.mdk.log.EnabledLogLevel
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepository
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.config.LogConfiguration
import org.kp.mdk.log.device.repository.local.DeviceLogLocalRepository
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

class LogsViewModel private constructor(
    private val buildConfiguration: BuildConfiguration,
    private val deviceLogLocalRepository: DeviceLogLocalRepository,
    private val apiLogLocalRepository: ApiLogLocalRepository,
    private val preferences: SharedPreferences,
    private val connectivityService: NetworkConnectivity,
    private val sessionManager: UserSessionManager,
    private val allLogsUseCase: ApiAndDeviceLogsProvider,
    private val logger: KaiserDeviceLog
) : BaseViewModel2<Any, Any>() {
    /**
     * Parses the stored timestamp strings of both API and device entries into sort keys, using the
     * device's default locale.
     */
    private val dateFormat = SimpleDateFormat("hh:mm:ss:mmm a M/dd/yy", Locale.getDefault())

    /**
     * Returns the selector id saved by changeLogLevel, or 0 when none has been saved yet.
     */
    fun getLogLevelSelectorId(): Int = preferences.getInt(PREF_LOG_LEVEL_SELECTOR_ID, 0)

    init {
        // Publishes the rows at once: API logs first, then device logs, each with a destination
        // built from the current environment title.
        mutableViewState.value = LogsViewState(
            listOf(AllLogs.ALL_API_LOGS, AllLogs.ALL_DEVICE_LOGS).map {
                LogsItemState(it.title, it.getNavigationKey(buildConfiguration.environmentConfiguration.environmentTitle))
            }
        )
    }

    /**
     * Applies the new log configuration through the shared provider, saves the selector id so
     * getLogLevelSelectorId can restore it, and then clears all stored API and device logs.
     */
    fun changeLogLevel(logLevel: EnabledLogLevel, canAddApiLogs: Boolean, selectorId: Int) {
        KaiserLogComponentProvider.changeLogConfiguration(LogConfiguration(deviceLogLevel = logLevel, canAddApiLogs = canAddApiLogs))
        // apply() writes to disk in the background, but the new value is readable from preferences
        // right away.
        preferences.edit().putInt(PREF_LOG_LEVEL_SELECTOR_ID, selectorId).apply()
        deleteAllLogs()
    }

    /**
     * Starts deletion in both local repositories; the screen is told neither when it finishes nor
     * when it fails.
     */
    fun deleteAllLogs() {
        deviceLogLocalRepository.deleteAllLogs()
            .iOSubscribeMainThreadObserve()
            .subscribe()
        disposables.add(apiLogLocalRepository.deleteAllLogs()
            .iOSubscribeMainThreadObserve()
            .subscribe())
    }

    fun downloadAllLogs(context: Context) {
        disposables.add(
            allLogsUseCase.getApiAndDeviceLogs().iOSubscribeMainThreadObserve().subscribe(
                { apiDeviceLogs ->
                    val zdt: ZonedDateTime = ZonedDateTime.now(ZoneId.systemDefault())
                    // Builds the name from local time with no zero padding: the month as its enum
                    // name, then the day, the 24-hour hour and the minute, so minute 5 gives a
                    // name ending in -5.txt.
                    val fname = "allLogs-" + zdt.month + "-" + zdt.dayOfMonth + "-" + zdt.hour + "-" + zdt.minute + ".txt"
                    val logs = mutableListOf<Any>()
                    logs.addAll(apiDeviceLogs.deviceLogs)
                    logs.addAll(apiDeviceLogs.apiLogs)

                    // Interleave device and API entries by timestamp, newest first
                    if (logs.size > 1) {
                        // Sorts ascending by epoch millis; sortBy is stable, so entries with equal
                        // times stay device first, then API.
                        logs.sortBy { log ->
                            val dateString = if (log is ApiLogEntity) {
                                log.timestamp
                            } else {
                                (log as DeviceLogEntity).timeStamp
                            }
                            parseTimestampMillis(dateString)
                        }
                    }
                    // Reversing the ascending order puts the newest first: entries at 10:00 and
                    // 10:05 become 10:05, then 10:00.
                    logs.reverse()
                    DevLogWriter.persistInterleavedLogs(context, fname, "allLog", logs, sessionManager, buildConfiguration, connectivityService)
                    // The share event carries the file name as its message, not the log text,
                    // under a fixed subject.
                    mutableViewEvents.value = SingleEvent(LogsEvent.ShareAllLogs("All Device Logs", fname))
                },
                {
                    // On failure only a log line is written: no file is made and no event reaches
                    // the screen.
                    logger.e("LogsViewModel", "failed to fetch")
                }
            )
        )
    }

    fun parseTimestampMillis(timestamp: String): Long {
        // Turns the parsed Date into epoch milliseconds, a number that compares the same way for
        // both entry types.
        return dateFormat.parse(timestamp).toInstant().toEpochMilli()
    }

    fun handleItemClick(navigationKey: NavigationDestination) {
        // Wraps the destination in a SingleEvent so the screen handles each click once.
        mutableViewEvents.value = SingleEvent(LogsEvent.NavigateToTool(navigationKey))
    }

    companion object {
        private const val PREF_LOG_LEVEL_SELECTOR_ID = "pref-log-level-selector-id"

        /**
         * Builds the view model by passing each dependency unchanged to the private constructor.
         */
        fun create(
            buildConfiguration: BuildConfiguration,
            deviceLogLocalRepository: DeviceLogLocalRepository,
            apiLogLocalRepository: ApiLogLocalRepository,
            preferences: SharedPreferences,
            connectivityService: NetworkConnectivity,
            sessionManager: UserSessionManager,
            allLogsUseCaseImpl: ApiAndDeviceLogsProvider,
            logger: KaiserDeviceLog
        ): LogsViewModel {
            return LogsViewModel(
                buildConfiguration,
                deviceLogLocalRepository,
                apiLogLocalRepository,
                preferences,
                connectivityService,
                sessionManager,
                allLogsUseCaseImpl,
                logger
            )
        }
    }
}
