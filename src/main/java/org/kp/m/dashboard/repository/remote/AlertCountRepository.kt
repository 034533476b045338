/*
 * Builds dashboard alert totals from one remote inbox count request. getAlertCount sends an
 * AlertRequest and turns the notification list into per-person records with
 * toNotificationsForPersons. It then strips notifications whose features are switched off with
 * filterKillSwitchEnabledAlerts. Finally it sums counts per category with countNewNotifications,
 * which also checks entitlements for each relationship id. The filtered list is handed to
 * alertManager before the success result. Request or mapping failures surface as a SYSTEM_ERROR
 * result, never as a Single error.
 */
package org.kp.m.dashboard.repository.remote

import androidx.annotation.VisibleForTesting
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.http.requests.AlertRequest
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.model.alerts.InBoxCountResponse
import org.kp.m.commons.model.alerts.Notification
import org.kp.m.commons.model.alerts.NotificationListItem
import org.kp.m.commons.model.alerts.NotificationType
import org.kp.m.commons.model.alerts.NotificationsForPerson
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dashboard.view.AlertCountModel
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor

/**
 * Loads the alert counts, keeping only alerts the user is entitled to and whose features are enabled.
 */
class AlertCountRepository(
    private val entitlementsManager: EntitlementRepository,
    private val alertManager: AlertManager,
    private val killSwitch: KillSwitch,
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val envConfig: EnvironmentUrls,
    private val sessionManager: UserSessionManager
    ) : DashboardRemoteService {

    /**
     * When the name resolves to no category type, the answer is false and no entitlement is
     * queried.
     */
    override fun hasEntitlements(relationshipId: String, categoryName: String?): Boolean {
        val categoryType = NotificationType.getCategoryType(categoryName)
        return if (categoryType != null) hasEntitlements(relationshipId, categoryType) else false
    }

    @VisibleForTesting
    fun hasEntitlements(relationshipId: String, categoryType: NotificationType.CategoryType): Boolean {
        // Every entitlement listed for the category must be held; an empty list yields true.
        val entitlements = NotificationType.getCategoryTypeEntitlements(categoryType)
        entitlements.forEach {
            // Stops at the first missing entitlement, so later ones are not queried.
            if (!entitlementsManager.hasEntitlement(relationshipId, it)) return false
        }
        return true
    }

    /**
     * A null list gives an empty result. A null item or null notification inside it throws through
     * the !! operators, which getAlertCount turns into an error result.
     */
    fun toNotificationsForPersons(alerts: List<NotificationListItem?>?): List<NotificationsForPerson> {
        val notificationArray = ArrayList<NotificationsForPerson>()
        alerts?.forEach { nullableAlert ->
            val alert = nullableAlert!!
            val notifications = alert.notifications.orEmpty().map { it!! }
            val notificationList = ArrayList<Notification>()
            notifications.forEach { item ->
                val notification = Notification()
                notification.alertIds = item.alertIds
                notification.src = item.src
                // A missing count becomes 0, so countNewNotifications excludes it through its
                // count > 0 check.
                notification.count = item.count ?: 0
                notification.type = item.type
                notification.category = item.category
                notificationList.add(notification)
            }
            val notificationsForPerson = NotificationsForPerson()
            // A blank relationship id falls back to the signed-in user's guid, so entitlement
            // checks and kill switch proxy lookups run against that user.
            if (alert.relationshipID.isKpBlank()) {
                notificationsForPerson.relationshipId = kpSessionManager.user.guid
            } else {
                notificationsForPerson.relationshipId = alert.relationshipID
            }
            notificationsForPerson.fullName = alert.fullName
            notificationsForPerson.notifications = notificationList
            notificationArray.add(notificationsForPerson)
        }
        return notificationArray
    }

    /**
     * Sums counts of notifications that match the category's notification type and have a positive
     * count, for people entitled to the category. Example: one person entitled with a matching
     * count of 3, and another not entitled with a count of 2, gives 3.
     */
    fun countNewNotifications(alertCategoryType: NotificationType.CategoryType, alerts: List<NotificationsForPerson>): Int {
        var count = 0
        alerts.forEach { notificationForPerson ->
            val notifications = notificationForPerson.notifications
            notifications.forEach { notification ->
                val shouldAddToCount = notification.type == NotificationType.getNotificationType(alertCategoryType) && hasEntitlements(notificationForPerson.relationshipId, alertCategoryType) && notification.count > 0
                count = if (shouldAddToCount) count + notification.count else count
            }
        }
        return count
    }

    /**
     * Returns null only for null input; otherwise it returns new per-person copies in the same
     * order, each holding only enabled notifications. People left with none stay in the list with
     * an empty list, and the input objects are not modified.
     */
    @VisibleForTesting
    fun filterKillSwitchEnabledAlerts(alerts: List<NotificationsForPerson>?): List<NotificationsForPerson>? {
        var filteredList: ArrayList<NotificationsForPerson>? = null
        alerts?.run {
            filteredList = ArrayList(this.size)
            alerts.forEach { notificationForPerson ->
                val notifications = notificationForPerson.notifications
                val enabledNotifications = ArrayList<Notification>()
                notifications.forEach { notification ->
                    // Message alerts only need HCO; other alerts without a kill switch key are always kept
                    val featureEnabled = when (NotificationType.getCategoryType(notification.type)) {
                        NotificationType.CategoryType.NewMessages,
                        NotificationType.CategoryType.EmailFromProvider -> {
                            killSwitch.getFeatureEnabled("HCO")
                        }
                        else -> {
                            // With no proxy for the relationship id, status is null, and the
                            // null-safe equals returns false. Such a notification is then dropped
                            // whenever it has a kill switch key.
                            val hpMemberSession = kpSessionManager.userSession
                                    .getProxyByRelId(notificationForPerson.relationshipId)
                            val status = hpMemberSession?.status
                            val killSwitchKey = getKillSwitchKeyByNotificationType(notification.type)
                            // Example: a HealthReminders alert maps to "REM" and is kept only if
                            // HCO, MMR and REM are enabled and the proxy status is ACTIVE in any
                            // letter case.
                            killSwitchKey == null || (
                                    killSwitch.getFeatureEnabled("HCO") &&
                                    killSwitch.getFeatureEnabled("MMR") &&
                                    status.equals("ACTIVE", ignoreCase = true) &&
                                    killSwitch.getFeatureEnabled(killSwitchKey))
                        }
                    }
                    if (featureEnabled) enabledNotifications.add(notification)
                }
                val clone = NotificationsForPerson()
                clone.fullName = notificationForPerson.fullName
                clone.relationshipId = notificationForPerson.relationshipId
                clone.notifications = enabledNotifications
                // Each copy gets its own new notification list, so the caller's objects keep their
                // original notifications.
                filteredList?.add(clone)
            }
        }
        return filteredList
    }

    override fun getAlertCount(): Single<DataResult<AlertCountModel>> {
        val alertRequest = AlertRequest(sessionManager, envConfig)
        return remoteApiExecutor.execute<InBoxCountResponse>(
            alertRequest,
            "sharedfeatures:AlertRepositoryImpl",
            kpSessionManager.guId
        ).map { response: InBoxCountResponse ->
            val filteredAlerts = filterKillSwitchEnabledAlerts(toNotificationsForPersons(response.alerts.notificationList))
            if (filteredAlerts != null) {
                    // The messages total combines the NewMessages and EmailFromProvider
                    // categories.
                    val newMessages = countNewNotifications(NotificationType.CategoryType.NewMessages, filteredAlerts) +
                            countNewNotifications(NotificationType.CategoryType.EmailFromProvider, filteredAlerts)
                    // Upcoming activities add four categories. For instance, reminder 2,
                    // questionnaire 1, test results 0 and action plan 4 give 7.
                    val upcomingActivities = countNewNotifications(NotificationType.CategoryType.HealthReminders, filteredAlerts) +
                            countNewNotifications(NotificationType.CategoryType.QuestionaireSeries, filteredAlerts) +
                            countNewNotifications(NotificationType.CategoryType.NewTestResults, filteredAlerts) +
                            countNewNotifications(NotificationType.CategoryType.PersonalActionPlan, filteredAlerts)
                    val appointmentTickets = countNewNotifications(NotificationType.CategoryType.SchedulingTickets, filteredAlerts)
                    // Stored before the result is emitted, so alertManager holds the same filtered
                    // list that produced the counts.
                    alertManager.setAlerts(filteredAlerts)
                    DataResult.Success(AlertCountModel(newMessages, upcomingActivities, appointmentTickets, filteredAlerts))
            } else
                DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
        }.onErrorReturn {
            // Catches failures from the request and from the mapping above, including the !! null
            // checks, and reports them as SYSTEM_ERROR.
            DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
        }
    }

    /**
     * Maps four category types to kill switch keys. Every other type gets null, which
     * filterKillSwitchEnabledAlerts treats as always enabled, as with SchedulingTickets.
     */
    @VisibleForTesting
    fun getKillSwitchKeyByNotificationType(notificationType: String): String? {
        return when (NotificationType.getCategoryType(notificationType)) {
            NotificationType.CategoryType.HealthReminders -> "REM"
            NotificationType.CategoryType.QuestionaireSeries -> "EQUE"
            NotificationType.CategoryType.PersonalActionPlan -> "PAP"
            NotificationType.CategoryType.NewTestResults -> "TRES"
            else -> null
        }
    }

    companion object
}
