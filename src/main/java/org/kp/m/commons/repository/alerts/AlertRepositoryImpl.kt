/*
 * Fetches and clears alerts through the request executor and turns every outcome into a DataResult
 * instead of a stream error. getAlerts flattens the inbox response into one NotificationsForPerson
 * per list item and stores that list in the shared AlertManager singleton. When the fetch fails,
 * it stores null there instead. clearAlerts reports Success only when the response flags success.
 * Both chains end in onErrorReturn, so subscribers get a logged DataResult.Error with SYSTEM_ERROR
 * rather than a thrown exception.
 */
package org.kp.m.commons.repository.alerts

import io.reactivex.Single
import org.json.JSONException
import org.kp.m.commons.http.requests.AlertRequest
import org.kp.m.commons.http.requests.ClearAlertRequest
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.model.alerts.ClearAlertsResponseData
import org.kp.m.commons.model.alerts.InBoxCountResponse
import org.kp.m.commons.model.alerts.Notification
import org.kp.m.commons.model.alerts.NotificationListItem
import org.kp.m.commons.model.alerts.NotificationsForPerson
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.isKpBlank
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Each call is tagged with TAG and the signed-in user's GUID, and the mapping also uses that GUID
 * for items without a relationship id.
 */
class AlertRepositoryImpl constructor(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog
) : AlertsRepository {

    override fun getAlerts(): Single<DataResult<List<NotificationsForPerson>>> {
        return remoteApiExecutor.execute<InBoxCountResponse>(
            AlertRequest(sessionManager, buildConfiguration.environmentConfiguration),
            TAG,
            sessionManager.userGUID
        )
            .map {
                // Null entries in the notification list are dropped before mapping. A null list
                // yields an empty list, so an empty inbox still ends as Success with no entries.
                val notificationsForPerson = mapNotificationsForPersons(it.alerts.notificationList?.filterNotNull())
                // Every successful response replaces whatever list AlertManager held before.
                AlertManager.getInstance().apply { setAlerts(notificationsForPerson) }
                if (notificationsForPerson != null) {
                    DataResult.Success(notificationsForPerson)
                } else {
                    DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
                }
            }
            .onErrorReturn { it.onGetAlertsError() }
    }

    @Throws(JSONException::class)
    override fun clearAlerts(notification: Notification?): Single<DataResult<ClearAlertsResponseData>> {
        return remoteApiExecutor.execute<ClearAlertsResponseData>(
            ClearAlertRequest(
                notification,
                sessionManager,
                buildConfiguration.environmentConfiguration
            ),
            TAG,
            sessionManager.userGUID
        )
            .map {
                // The success flag is a string. Anything other than exactly "true", including
                // null, is logged and reported as SYSTEM_ERROR.
                if (it.success == "true") {
                    DataResult.Success(it)
                } else {
                    kaiserDeviceLog.e(TAG, "clear alerts call failed, getting empty msg")
                    DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
                }
            }.onErrorReturn { it.onClearAlertsError() }
    }

    private fun Throwable.onClearAlertsError(): DataResult<ClearAlertsResponseData> {
        kaiserDeviceLog.e(TAG, "clear alerts call failed  with error: $message")
        return DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
    }

    private fun Throwable.onGetAlertsError(): DataResult<List<NotificationsForPerson>> {
        // A failed fetch wipes the alerts held by AlertManager, so readers don't keep seeing the
        // previous list after an error.
        AlertManager.getInstance().setAlerts(null)
        kaiserDeviceLog.d(TAG, "alerts call failedRemoved  with error: $message")
        return DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
    }

    /**
     * Builds one NotificationsForPerson per item, in input order. Duplicate items are kept as
     * separate entries.
     */
    private fun mapNotificationsForPersons(list: List<NotificationListItem>?): List<NotificationsForPerson> {
        val items = ArrayList<NotificationsForPerson>()
        if (list != null) {
            for (alertItem in list) {
                val newNotificationsForPerson = NotificationsForPerson()
                // Items without a relationship id belong to the signed-in user
                if (alertItem.relationshipID.isKpBlank()) {
                    newNotificationsForPerson.relationshipId = sessionManager.userGUID
                } else {
                    newNotificationsForPerson.relationshipId = alertItem.relationshipID
                }

                newNotificationsForPerson.fullName = alertItem.fullName
                // A null notifications field and any null entries inside it are skipped, so a
                // person with no notifications gets an empty list rather than null.
                val notifications: List<Notification> =
                    (alertItem.notifications ?: listOf()).filterNotNull().map {
                        Notification().apply {
                            src = it.src
                            // A null count is stored as 0, while the other fields are copied
                            // across unchanged.
                            count = it.count ?: 0
                            type = it.type
                            category = it.category
                            alertIds = it.alertIds
                        }
                    }
                newNotificationsForPerson.notifications = notifications
                items.add(newNotificationsForPerson)
            }
        }
        return items
    }

    companion object {
        private const val TAG = "Commons:AlertRepositoryImpl"
    }
}
