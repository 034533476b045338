/*
 * Feature module that routes care companion push notifications to their screen. initialize
 * registers the module with a resolver for CARE_COMPANION notifications, so the navigation system
 * can later call loadModule with that notification. loadModule parses the notification's JSON
 * payload and starts CareCompanionActivity when the feature is allowed, or broadcasts a dashboard
 * redirect otherwise. The feature is allowed only when the "ECC" KillSwitch flag is on and the
 * signed-in user holds the EPIC_CARE_COMPANION entitlement. The module creates no database tables
 * or views.
 */
package org.kp.m.carecompanion

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import org.kp.m.appflow.AppFlow
import org.kp.m.carecompanion.usecase.model.CareCompanionPushNotification
import org.kp.m.commons.BaseFeatureModule
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.ModuleResolverFactory
import org.kp.m.commons.NavigationEntryImpl
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl
import org.kp.m.commons.pushnotifications.PushNotificationInfo2
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.app.navigation.NavigationRequest
import org.kp.app.navigation.NavigationType

object CareCompanionModule : BaseFeatureModule() {

    override fun getCreateTableScripts(): List<String>? {
        return null
    }

    override fun getTableNames(): Array<String>? {
        return null
    }

    override fun getViewNames(): Array<String>? {
        return null
    }

    override fun initialize(): Int {
        // Registration runs before the base initialization and its result is returned.
        registerForPushNotifications()
        return super.initialize()
    }

    override fun loadModule(context: Context, navigationRequest: NavigationRequest?, appFlow: AppFlow) {
        // Requests with any other data type, or a null request, are ignored without navigating
        // anywhere.
        if (navigationRequest?.data is PushNotificationInfo2) {
            if (isEnabled()) {
                appFlow.recordFlow("NavigationCntrlr", "CareCompanion", "PN -> Navigator to CareCompanion")
                val careCompanionNotificationData: String =
                    (navigationRequest.data as PushNotificationInfo2).careCompanionNotificationData
                // The JSON string carried by the notification is turned into the payload whose
                // notificationID the intent forwards.
                val data: CareCompanionPushNotification =
                    Gson().fromJson(careCompanionNotificationData, CareCompanionPushNotification::class.java)
                val intent = CareCompanionIntents.buildIntentForCareCompanionActivity(context, data)
                context.startActivity(intent)
            } else {
                navigateToDashboard(context)
            }
        }
    }

    /**
     * Both checks must pass; the kill switch is read first.
     */
    fun isEnabled() = isKillSwitchEnabled() && hasEntitlement()

    fun isKillSwitchEnabled() =
        KillSwitch.getFeatureEnabled("ECC")

    /**
     * The entitlement is checked against the current session's guId.
     */
    fun hasEntitlement() =
        EntitlementStore.getInstance().hasEntitlementForUser(
            KpSessionManager.getInstance().guId,
            Entitlement.EPIC_CARE_COMPANION
        )

    /**
     * Navigate to dashboard
     * @param context
     */
    fun navigateToDashboard(context: Context) {
        // Redirects to the dashboard
        val MODULE_INFO = "delegate"
        val AFTER_RESUME_NAVIGATION = "DASHBOARD"
        // The broadcast carries the delegate action and main category, with the extra "delegate"
        // set to "DASHBOARD".
        val navigationReceiverIntent = Intent()
        navigationReceiverIntent.action = "org.kp.m.receiver.delegate.release"
        navigationReceiverIntent.addCategory("org.kp.m.receiver.main.release")
        navigationReceiverIntent.putExtra(MODULE_INFO, AFTER_RESUME_NAVIGATION)
        context.sendBroadcast(navigationReceiverIntent)
    }

    fun registerForPushNotifications() {
        val pushNotificationInfo = PushNotificationInfoImpl(PushNotificationType.CARE_COMPANION)
        val navigationEntry = NavigationEntryImpl(pushNotificationInfo, NavigationType.NOTIFICATION)
        val moduleResolver = ModuleResolverFactory.getInstance().getResolver(navigationEntry)
        // When no resolver matches the entry, the module is not registered and the failure is
        // silent.
        if (moduleResolver != null) {
            moduleResolver.register(pushNotificationInfo, this)
        }
    }
}
