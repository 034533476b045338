/*
 * ViewModel for a device log screen that reads stored device log entries, filtered by level or
 * keyword, and publishes them as item states with level colours and any request URL found in each
 * entry. It also deletes logs, exports and shares them, and finds matching API log entries. Each
 * repository call goes through iOSubscribeMainThreadObserve and is added to disposables. The
 * result callbacks write mutableViewState or emit one-shot SingleEvent values on
 * mutableViewEvents. Errors are only logged, so the previous view state stays in place.
 */
package org.kp.m.devtools.devicelog.viewmodel

import android.content.Context
import java.time.ZoneId
import java.time.ZonedDateTime
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.devtools.DevLogWriter
import org.kp.m.devtools.devicelog.view.DeviceLogFilterType
import org.kp.m.network.NetworkConnectivity
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepository
import org.kp.mdk.log.device.repository.local.DeviceLogLocalRepository
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

class DeviceLogViewModel(
    val deviceLogLocalRepository: DeviceLogLocalRepository,
    val apiLogLocalRepository: ApiLogLocalRepository,
    val buildConfiguration: BuildConfiguration,
    val connectivityService: NetworkConnectivity,
    val logger: KaiserDeviceLog,
    val sessionManager: UserSessionManager
) : BaseViewModel2<Any, Any>() {

    /**
     * Loads every log with the NONE filter as soon as the ViewModel is built, so the screen has an
     * unfiltered list before any user action.
     */
    init {
        loadAllLogs(DeviceLogFilterType.NONE)
    }

    /**
     * Sends each filter to its matching loader, which stores the filter type in the new view state
     * so showFilter can reopen the dialog on it. Any enum value not listed leaves the state as it
     * is.
     */
    fun applyFilter(filterType: DeviceLogFilterType) {
        when (filterType) {
            DeviceLogFilterType.NONE -> loadAllLogs(filterType)
            DeviceLogFilterType.INFO_AND_HIGHER -> loadInfoAndHigherLogs(filterType)
            DeviceLogFilterType.DEBUG_AND_HIGHER -> loadDebugAndHigherLogs(filterType)
            DeviceLogFilterType.LIFECYCLE_AND_HIGHER -> loadLifecycleAndHigherLogs(filterType)
            DeviceLogFilterType.WARN_AND_HIGHER -> loadWarnAndHigherLogs(filterType)
            DeviceLogFilterType.ERROR -> loadErrorLogs(filterType)
            else -> {}
        }
    }

    /**
     * Every level loader follows the same pattern and writes the same mutableViewState. If two
     * loads overlap, whichever result arrives last replaces the list, whatever order they were
     * started in.
     */
    fun loadDebugAndHigherLogs(type: DeviceLogFilterType) {
        disposables.add(
            deviceLogLocalRepository.getDebugAndHigherDeviceLogs()
                .iOSubscribeMainThreadObserve()
                .subscribe({ entities ->
                    mutableViewState.value = DeviceLogViewState(toDeviceLogItems(entities), type)
                }, { error ->
                    logger.e("DeviceLogViewModel", "failed to load Logs of type debug and higher")
                })
        )
    }

    fun loadErrorLogs(type: DeviceLogFilterType) {
        disposables.add(
            deviceLogLocalRepository.getErrorDeviceLogs()
                .iOSubscribeMainThreadObserve()
                .subscribe({ entities ->
                    mutableViewState.value = DeviceLogViewState(toDeviceLogItems(entities), type)
                }, { error ->
                    logger.e("DeviceLogViewModel", "failed to load Logs of type error")
                })
        )
    }

    fun loadInfoAndHigherLogs(type: DeviceLogFilterType) {
        disposables.add(
            deviceLogLocalRepository.getInfoAndHigherDeviceLogs()
                .iOSubscribeMainThreadObserve()
                .subscribe({ entities ->
                    mutableViewState.value = DeviceLogViewState(toDeviceLogItems(entities), type)
                }, { error ->
                    logger.e("DeviceLogViewModel", "failed to load Logs of type info and higher")
                })
        )
    }

    fun loadLifecycleAndHigherLogs(type: DeviceLogFilterType) {
        disposables.add(
            deviceLogLocalRepository.getLifecycleAndHigherDeviceLogs()
                .iOSubscribeMainThreadObserve()
                .subscribe({ entities ->
                    mutableViewState.value = DeviceLogViewState(toDeviceLogItems(entities), type)
                }, { error ->
                    logger.e("DeviceLogViewModel", "failed to load Logs of type lifecycle and higher")
                })
        )
    }

    fun loadWarnAndHigherLogs(type: DeviceLogFilterType) {
        disposables.add(
            deviceLogLocalRepository.getWarnAndHigherDeviceLogs()
                .iOSubscribeMainThreadObserve()
                .subscribe({ entities ->
                    mutableViewState.value = DeviceLogViewState(toDeviceLogItems(entities), type)
                }, { error ->
                    logger.e("DeviceLogViewModel", "failed to load Logs of type warn and higher")
                })
        )
    }

    /**
     * On success the list is cleared first and ClearLogs is emitted after it, so an observer of
     * the event already sees an empty state. If the delete fails, only a log line is written.
     */
    fun deleteAllLogs() {
        disposables.add(
            deviceLogLocalRepository.deleteAllLogs()
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    mutableViewState.value = DeviceLogViewState(emptyList())
                    mutableViewEvents.value = SingleEvent(DeviceLogEvent.ClearLogs)
                }, { error ->
                    logger.e("DeviceLogViewModel", "failed to deleteAll logs")
                })
        )
    }

    fun loadAllLogs(type: DeviceLogFilterType) {
        disposables.add(
            deviceLogLocalRepository.getAllDeviceLogs()
                .iOSubscribeMainThreadObserve()
                .subscribe({ entities ->
                    mutableViewState.value = DeviceLogViewState(toDeviceLogItems(entities), type)
                }, { error ->
                    logger.e("DeviceLogViewModel", "failed to load Logs")
                })
        )
    }

    /**
     * The keyword goes into each item state so the view can use the query. No filter type is
     * passed here, so the resulting state does not record the last chosen filter.
     */
    fun loadLogsByKeyword(keyword: String) {
        disposables.add(
            deviceLogLocalRepository.getDeviceLogsByKeywordQuery(keyword)
                .iOSubscribeMainThreadObserve()
                .subscribe({ entities ->
                    mutableViewState.value =
                        DeviceLogViewState(toDeviceLogItems(entities, keyword))
                }, { error ->
                    logger.e("DeviceLogViewModel", "failed to fetch")
                })
        )
    }

    fun showFilter() {
        // Falls back to NONE when no state has been published yet or the current state is not a
        // DeviceLogViewState.
        val filterType = (viewState.value as? DeviceLogViewState)?.filterType ?: DeviceLogFilterType.NONE
        mutableViewEvents.value = SingleEvent(DeviceLogEvent.FilterLogs(filterType))
    }

    /**
     * Only entries whose message yielded a request URL start a lookup. Clicking any other entry
     * does nothing.
     */
    fun handleItemClick(itemState: DeviceLogItemState) {
        val deviceLogInfo = itemState.deviceLogInfo
        val requestUrl = itemState.requestUrl
        if (requestUrl != null) {
            mapToApiLogEntry(requestUrl, deviceLogInfo.timeStamp)
        }
    }

    /**
     * Matches the API log by URL and timestamp, then emits its id for navigation. When no matching
     * row is found, only the error is logged and no event is sent.
     */
    fun mapToApiLogEntry(url: String, timeStamp: String) {
        disposables.add(
            apiLogLocalRepository.getApiLogId(url, timeStamp)
                .iOSubscribeMainThreadObserve()
                .subscribe({ response ->
                    mutableViewEvents.value = SingleEvent(DeviceLogEvent.SelectedItemId(response.id))
                }, {
                    logger.e("DeviceLogViewModel", "There was no corresponding log entry in ApiLog table")
                })
        )
    }

    /**
     * Reads all logs and writes them to a file whose name comes from the device's local time. For
     * example, 14:05 on 7 March gives "deviceLogs-MARCH-7-14-5.txt", because Month prints its enum
     * name and minutes are not zero-padded. Two exports in the same minute therefore reuse one
     * name.
     */
    fun shareAllDeviceLogs(context: Context) {
        disposables.add(
            deviceLogLocalRepository.getAllDeviceLogs()
                .iOSubscribeMainThreadObserve()
                .subscribe({ entities ->
                    val now = ZonedDateTime.now(ZoneId.systemDefault())
                    val month = now.month
                    val date = now.dayOfMonth
                    val hour = now.hour
                    val minute = now.minute
                    val fileName = "deviceLogs-$month-$date-$hour-$minute.txt"
                    // Runs inside the result callback, so the file is written on the thread the
                    // result is observed on, before the share event is sent.
                    DevLogWriter.saveDeviceLog(
                        context,
                        fileName,
                        "deviceLog",
                        entities,
                        sessionManager,
                        buildConfiguration,
                        connectivityService
                    )
                    // Emitted only after saveDeviceLog returns, passing the same file name so the
                    // receiver can find the file just written.
                    mutableViewEvents.value = SingleEvent(
                        DeviceLogEvent.ShareAllLogs(
                            "All Device Logs",
                            fileName
                        )
                    )
                }, { error ->
                    logger.e("DeviceLogViewModel", "failed to load Logs")
                }))
    }

    fun handleShareIconClick(deviceLogInfo: DeviceLogEntity) {
        // Builds a title from timestamp, level and tag joined by " | "; the body comes from
        // DevLogWriter with session, build and connectivity details.
        val title = "Device Log | ${deviceLogInfo.timeStamp} | ${deviceLogInfo.logLevel} | ${deviceLogInfo.tag}"
        val message = DevLogWriter.constructMessage(
            deviceLogInfo,
            sessionManager,
            buildConfiguration,
            connectivityService
        )
        mutableViewEvents.value = SingleEvent(DeviceLogEvent.ShareLog(title, message))
    }

    /**
     * Keeps the repository order and builds one item per entity, with the list sized up front.
     */
    fun toDeviceLogItems(
        deviceLogs: List<DeviceLogEntity>,
        queryString: String? = ""
    ): List<DeviceLogItemState> {
        val items = ArrayList<DeviceLogItemState>(deviceLogs.size)
        for (log in deviceLogs) {
            // Looks up the colour pair by exact match of the entity's logLevel against each
            // logLevelName. first throws NoSuchElementException when no DeviceLogLevelColor
            // matches.
            val bgColor =
                DeviceLogLevelColor.values().first {
                    log.logLevel == it.logLevelName
                }.colorBgRes

            val textColor =
                DeviceLogLevelColor.values().first {
                    log.logLevel == it.logLevelName
                }.colorTextRes
            val requestUrl = log.fetchRequestUrlFromMessage()

            items.add(
                DeviceLogItemState(
                    log.copy(tag = log.tag),
                    textColor,
                    bgColor,
                    requestUrl, queryString ?: ""
                )
            )
        }
        return items
    }

    fun searchApiLogs(query: String) {
        // An empty or whitespace-only query resets to all logs with the NONE filter. Any other
        // query is passed on untrimmed to the keyword search.
        if (query.isBlank()) {
            loadAllLogs(DeviceLogFilterType.NONE)
        } else {
            loadLogsByKeyword(query)
        }
    }

    companion object
}
