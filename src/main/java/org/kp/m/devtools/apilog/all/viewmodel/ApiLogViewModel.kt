/*
 * Backs a developer screen that lists stored API log entries from a local repository and lets the
 * user filter them by status, search by keyword, share them or delete them. Each repository call
 * goes through iOSubscribeMainThreadObserve, is added to disposables, and on success replaces the
 * whole view state with a fresh ApiLogViewState built by buildLogItems. On failure the error is
 * only logged, so the previous state stays on screen. One-shot actions such as item selection,
 * sharing, opening the filter and the reset after delete are sent as SingleEvent view events.
 */
package org.kp.m.devtools.apilog.all.viewmodel

import android.content.Context
import io.reactivex.rxkotlin.plusAssign
import java.time.ZoneId
import java.time.ZonedDateTime
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.R
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.devtools.DevLogWriter
import org.kp.m.devtools.apilog.all.view.ApiFilterType
import org.kp.m.network.NetworkConnectivity
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepository
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo

class ApiLogViewModel(private val apiLogLocalRepository: ApiLogLocalRepository,
                      private val buildConfiguration: BuildConfiguration,
                      private val connectivityService: NetworkConnectivity,
                      private val logger: KaiserDeviceLog,
                      private val sessionManager: UserSessionManager) : BaseViewModel2<Any, Any>() {
    init {
        // The empty state is set before the first load starts, so observers have a state to render
        // before the repository answers.
        mutableViewState.value = ApiLogViewState(apiLogInfo = emptyList())
        loadAllApiLogs()
    }

    private fun loadAllApiLogs() {
        // No filterType is passed here, so reloading all logs leaves filterType at its default,
        // even after a filter was selected.
        disposables +=
            apiLogLocalRepository.getRequestUrlAndIdList().iOSubscribeMainThreadObserve()
                .subscribe({ logs ->
                    mutableViewState.value = ApiLogViewState(apiLogInfo = buildLogItems(logs))
                }, {
                    logger.e(DEFAULT_TAG, "failed to fetch")
                })
    }

    /**
     * applyFilter passes "5" for ERROR_5XX and "4" for ERROR_4XX. How that string is matched
     * against the logs is up to getLogsByQuery.
     */
    private fun fetchLogsByQuery(query: String, filterType: ApiFilterType) {
        disposables +=
            apiLogLocalRepository.getLogsByQuery(query).iOSubscribeMainThreadObserve()
                .subscribe({ logs ->
                    mutableViewState.value =
                        ApiLogViewState(apiLogInfo = buildLogItems(logs), filterType = filterType)
                }, {
                    logger.e(DEFAULT_TAG, "failed to fetch")
                })
    }

    /**
     * The query is passed on to buildLogItems so each item carries the search text. filterType is
     * not kept, so a search drops the selected filter.
     */
    private fun searchLogsByKeyword(query: String) {
        disposables +=
            apiLogLocalRepository.getLogsByKeywordQuery(query).iOSubscribeMainThreadObserve()
                .subscribe({ logs ->
                    mutableViewState.value = ApiLogViewState(apiLogInfo = buildLogItems(logs, query))
                }, {
                    logger.e(DEFAULT_TAG, "failed to fetch")
                })
    }

    private fun buildLogItems(
        logs: List<ApiLogInfo>,
        searchText: String = ""
    ): List<ApiLogItemState> {
        // Each log is copied with requestUrl replaced by its extractUrl result. Only a status of
        // exactly 200 is shown in black. For example, 201, 304 and 500 all get red_deep.
        return logs.map { log ->
            ApiLogItemState(
                apiLogInfo = log.copy(requestUrl = log.requestUrl.extractUrl()),
                statusCodeTextColor = if (log.responseStatus == OK)
                    R.color.black
                else R.color.red_deep,
                searchText = searchText
            )
        }
    }

    /**
     * Each filter value maps to exactly one repository call, and each call ends by replacing the
     * view state with the chosen filterType.
     */
    fun applyFilter(filterType: ApiFilterType) {
        when (filterType) {
            ApiFilterType.NONE -> loadAllApiLogs()
            ApiFilterType.ERROR_ALL -> fetchErrorLogs(filterType)
            ApiFilterType.ERROR_5XX -> fetchLogsByQuery("5", filterType)
            ApiFilterType.ERROR_4XX -> fetchLogsByQuery("4", filterType)
            ApiFilterType.ERROR_UNKNOWN -> fetchUnknownErrorLogs(filterType)
        }.exhaustive
    }

    private fun fetchErrorLogs(type: ApiFilterType) {
        disposables +=
            apiLogLocalRepository.getAllErrorApiLogs().iOSubscribeMainThreadObserve()
                .subscribe({ logs ->
                    mutableViewState.value =
                        ApiLogViewState(apiLogInfo = buildLogItems(logs), filterType = type)
                }, {
                    logger.e(DEFAULT_TAG, "failed to fetch")
                })
    }

    private fun fetchUnknownErrorLogs(type: ApiFilterType) {
        disposables +=
            apiLogLocalRepository.getUnknownErrorApiLogs().iOSubscribeMainThreadObserve()
                .subscribe({ logs ->
                    mutableViewState.value =
                        ApiLogViewState(apiLogInfo = buildLogItems(logs), filterType = type)
                }, {
                    logger.e(DEFAULT_TAG, "failed to fetch")
                })
    }

    /**
     * On completion the list is cleared locally rather than re-read from the repository, and the
     * Initial event is sent after the state is set.
     */
    fun deleteAllLogs() {
        disposables +=
            apiLogLocalRepository.deleteAllLogs().iOSubscribeMainThreadObserve()
                .subscribe({
                    mutableViewState.value = ApiLogViewState(apiLogInfo = listOf())
                    mutableViewEvents.value = SingleEvent(ApiLogViewEvents.Initial)
                }, {
                    logger.e(DEFAULT_TAG, "failed to deleteAll logs")
                })
    }

    fun handleItemClick(apiLogId: Long) {
        mutableViewEvents.value = SingleEvent(ApiLogViewEvents.SelectedItemId(apiLogId))
    }

    /**
     * Every stored log is read here, not only the filtered or searched list shown on screen.
     */
    fun handleShareAllIconClick(context: Context) {
        disposables +=
            apiLogLocalRepository.getAllApiLogs().iOSubscribeMainThreadObserve()
                .subscribe({ logs ->
                    val dateTime = ZonedDateTime.now(ZoneId.systemDefault())
                    val month = dateTime.month
                    val day = dateTime.dayOfMonth
                    val hour = dateTime.hour
                    val minute = dateTime.minute
                    // month is a Month enum, so it appears by its name, and the numbers are not
                    // zero-padded. For example, minute 5 gives "-5", not "-05".
                    val filename = "apiLogs-$month-$day-$hour-$minute.txt"
                    // The file is written before the share event is emitted, so by the time the
                    // view receives the filename, saveApiLog has already returned.
                    DevLogWriter.saveApiLog(
                        context,
                        logs,
                        sessionManager,
                        buildConfiguration,
                        connectivityService,
                        filename,
                        "apiLog"
                    )
                    mutableViewEvents.value = SingleEvent(
                        ApiLogViewEvents.ShareAllLogs("All API Logs", filename)
                    )
                }, {
                    logger.e(DEFAULT_TAG, "failed to fetch log details")
                })
    }

    fun handleShareIconClick(apiLogId: Long) {
        disposables +=
            apiLogLocalRepository.getLogById(apiLogId).iOSubscribeMainThreadObserve()
                .subscribe({
                    val subject = it.formatEmailSubject()
                    // region here holds the connectivity type name. The user's region is passed
                    // separately as kpRegions, in that argument order, to formatEmailBody.
                    val region = connectivityService.connectivityTypeName()
                    val userGuid = sessionManager.userGUID
                    val kpRegions = sessionManager.user.region
                    val body = it.formatEmailBody(
                        buildConfiguration, region, userGuid, kpRegions
                    )
                    mutableViewEvents.value = SingleEvent(ApiLogViewEvents.ShareLog(subject, body))
                }, {
                    logger.e(DEFAULT_TAG, "failed to fetch log details")
                })
    }

    fun showFilter() {
        // If the state is not an ApiLogViewState or has no filterType, NONE is preselected in the
        // filter dialog.
        val selectedFilter = (viewState.value as? ApiLogViewState)?.filterType ?: ApiFilterType.NONE
        mutableViewEvents.value = SingleEvent(ApiLogViewEvents.FilterLogs(selectedFilter))
    }

    fun searchApiLogs(query: String) {
        // A query that is empty or only whitespace reloads all logs instead of running a keyword
        // search.
        if (query.isBlank()) {
            loadAllApiLogs()
        } else {
            searchLogsByKeyword(query)
        }
    }

    companion object {
        private const val DEFAULT_TAG = "ApiLogViewModel"

        // HTTP status shown in the default text color; any other status is highlighted
        private const val OK = 200
    }
}
