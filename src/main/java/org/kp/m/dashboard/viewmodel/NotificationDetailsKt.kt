/*
 * Builds analytics detail strings for notification badges and counts the notifications that earn a
 * badge. Notifications are first narrowed to those the person is entitled to and whose category
 * was asked for. getNotificationDetails formats one AnalyticsManager2 entry per remaining
 * notification, joins the entries with a bar, and can add Profile & Settings badge entries. The
 * counting function applies the same two filters to the first person only.
 */
package org.kp.m.dashboard.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.alerts.Notification
import org.kp.m.commons.model.alerts.NotificationType
import org.kp.m.commons.model.alerts.NotificationsForPerson
import org.kp.m.dashboard.usecase.DashboardUseCase

private const val BADGE_TYPE = "badge"
private const val PROFILE_AND_SETTINGS_PAGE_NAME = "Profile & Settings"
private const val BADGE_COUNT_START_VALUE = 0

fun getNotificationDetailStringForProfileAndSettings(
    profileAndSettingsBadgeCount: Int,
    badgeAction: String,
    analyticsManager: AnalyticsManager2,
    proxyRelation: String?
): String {
    // The page name fills the slot that a notification entry uses for its category, and "NA" fills
    // the type slot, so both kinds of entry share one field layout.
    return analyticsManager.getDisplayedDetails(
        BADGE_TYPE,
        badgeAction,
        proxyRelation,
        PROFILE_AND_SETTINGS_PAGE_NAME,
        "NA",
        "",
        profileAndSettingsBadgeCount
    )
}

fun getNumberOfMessageAndMedicalRecordNotificationType(
    notificationsList: List<NotificationsForPerson>?,
    categoryTypes: List<NotificationType.CategoryType>,
    alertManagerUseCase: DashboardUseCase
): Int {
    // A null or empty list gives 0, and only the first person is counted. For example, three
    // matching notifications for the first person and five for a second person give 3.
    return notificationsList?.firstOrNull()?.let { first ->
        val notifications = first.notifications
        val filteredNotifications = notifications.filter {
            alertManagerUseCase.hasEntitlements(
                first.relationshipId, it.type
            )
        }.filter {
            // A notification counts only if its type maps to one of the requested categories.
            categoryTypes.contains(NotificationType.getCategoryType(it.type))
        }
        filteredNotifications.size
    } ?: 0
}

/**
 * Keeps, in their original order, the notifications that pass the entitlement check for this
 * person's relationship id and whose type maps to a requested category.
 */
fun getEntitledNotifications(
    notificationsForPerson: NotificationsForPerson,
    categoryTypes: List<NotificationType.CategoryType>,
    alertManagerUseCase: DashboardUseCase
): List<Notification> {
    val notifications = notificationsForPerson.notifications
    return notifications.filter {
        alertManagerUseCase.hasEntitlements(
            notificationsForPerson.relationshipId, it.type
        )
    }.filter {
        categoryTypes.contains(NotificationType.getCategoryType(it.type))
    }
}

fun getNotificationDetails(
    badgeAction: String,
    notificationsList: List<NotificationsForPerson>?,
    categoryTypes: List<NotificationType.CategoryType>,
    kpSessionManager: SessionManager,
    analyticsManager: AnalyticsManager2,
    alertManagerUseCase: DashboardUseCase,
    profileAndSettingsBadgeCount: Int = BADGE_COUNT_START_VALUE
): String {
    var details = StringBuilder()
    // A null list gives an empty string. A person with no matching proxy in the session adds no
    // notification entries.
    notificationsList?.forEach { notificationsForPerson ->
        val proxy =
            kpSessionManager.userSession.getProxyByRelId(notificationsForPerson.relationshipId)
        proxy?.let {
            val filteredNotifications =
                getEntitledNotifications(notificationsForPerson, categoryTypes, alertManagerUseCase)
            filteredNotifications.forEach { notification ->
                if (details.isNotEmpty()) {
                    details.append("|")
                }
                val detailString = analyticsManager.getDisplayedDetails(
                    BADGE_TYPE,
                    badgeAction,
                    proxy.relation,
                    notification.category,
                    notification.type,
                    "", notification.count
                )
                details.append(detailString)
            }
        }
        // This check runs inside the loop over people, whether or not a proxy was found. A count
        // above zero adds a bar and one Profile & Settings entry for each person in the list.
        if (profileAndSettingsBadgeCount > BADGE_COUNT_START_VALUE) {
            details.append("|")
            // The entry uses the self proxy's relation, not the current person's. A missing self
            // proxy passes null as the relation.
            val selfProxy = kpSessionManager.userSession.getSelfProxy()
            val detailString = getNotificationDetailStringForProfileAndSettings(
                profileAndSettingsBadgeCount,
                badgeAction,
                analyticsManager,
                selfProxy?.relation
            )
            details.append(detailString)
        }
    }
    return details.toString()
}
