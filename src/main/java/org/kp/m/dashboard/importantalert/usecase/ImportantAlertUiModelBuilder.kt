/*
 * Provides extension functions that validate P1 and P2 alerts and prepare their text for display.
 * Each builder returns null when the alert should not appear, and the mapper uses that null to
 * leave the alert out.
 */
package org.kp.m.dashboard.importantalert.usecase

import org.kp.m.commons.model.urgentalert.P1Alert
import org.kp.m.commons.model.urgentalert.P2AlertMessage
import org.kp.m.commons.model.urgentalert.UrgentAlertChecker
import org.kp.m.commons.model.urgentalert.UrgentAlertUtils
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.dynatrace.TraceManager
import java.util.Locale

/**
 * Validity comes from UrgentAlertUtils; the text keeps its casing and only loses bold tags.
 */
fun P1Alert.buildP1UiModel(): DashboardUiModel.P1AlertUiModel? {
    return if (UrgentAlertUtils.isValidAlert(this))
        DashboardUiModel.P1AlertUiModel(alertText.removeBoldTag(), this)
    else null
}

fun P2AlertMessage.buildP2UiModel(
    entitlementsManager: EntitlementRepository,
    traceManager: TraceManager
): DashboardUiModel.P2AlertUiModel? {
    // Starts as true so that an alert with no entitlementID is shown whenever it is otherwise
    // valid.
    var isProxyEntitled = true

    // A non-numeric id is passed to fromId as 0; if fromId returns null the alert is hidden. The
    // trace is reported whenever an id is present, whatever the entitlement outcome.
    entitlementID?.let { entitlementID ->
        val entitlement: Entitlement? = Entitlement.fromId(entitlementID.toIntOrNull() ?: 0)

        isProxyEntitled =
            entitlement?.let { entitlementsManager.hasEntitlementForSelf(it) } ?: false
        traceManager.reportValuesForAction(
            "HomeP2AlertDisplay", mapOf("EntitlementID" to entitlementID)
        )
    }

    // For example, "<b>Flu-Shot: Now</b>" becomes "Flu-Shot: Now", then "FluShot Now", then
    // "flushot now". Lowercasing uses the device's default locale.
    return if (UrgentAlertChecker.isValidAlert(this) && isProxyEntitled) {
        val alertText =
            alertText!!.removeBoldTag()
                .replace("-", "")
                .replace(":", "")
                .lowercase(Locale.getDefault())

        DashboardUiModel.P2AlertUiModel(alertText, this)
    } else
        null
}

/**
 * Matches only lowercase <b> and </b>; tags such as <B> or <strong> are left in the text.
 */
fun String.removeBoldTag() = replace("</?[b]>".toRegex(), "")
