/*
 * Connects the bedside hospital stay push notification to the dashboard and reads the
 * BEDSIDE_MOBILE kill switch flag. initialize registers this object with the resolver found for a
 * BEDSIDE_HOSPITAL_STAY notification entry, then defers to the base class. loadModule turns each
 * navigation request into one broadcast: a dashboard intent carrying the notification info, or a
 * delegate release intent. onKillSwitchTaskFinished reads the BEDSIDE_MOBILE flag from the fetched
 * feature map and stores it through KillSwitch.
 */
package org.kp.m.carecompanion.hospitalstay

import android.content.Context
import android.content.Intent
import org.json.JSONObject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.BaseFeatureModule
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.ModuleResolverFactory
import org.kp.m.commons.NavigationEntryImpl
import org.kp.m.commons.pushnotifications.PushNotificationInfo
import org.kp.m.commons.pushnotifications.PushNotificationInfo2
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.app.navigation.NavigationRequest
import org.kp.app.navigation.NavigationType
import org.kp.mdk.log.KaiserLogComponentProvider
import java.util.HashMap

object HospitalStayModule : BaseFeatureModule() {
    private const val ACTION_DELEGATE_RELEASE = "org.kp.m.receiver.delegate.release"
    private const val CATEGORY_MAIN_RELEASE = "org.kp.m.receiver.main.release"
    private const val KEY_DELEGATE = "delegate"
    private const val DELEGATE_DASHBOARD = "DASHBOARD"
    private const val FLOW_NAME_CONTROLLER = "NavigationCntrlr"
    private const val FLOW_NAME_DASHBOARD = "Dashboard"
    private const val FEATURE_BEDSIDE_MOBILE = "BEDSIDE_MOBILE"

    /**
     * Wraps relId, navigation type and push type in a PushNotificationInfo and attaches it to the
     * dashboard intent. Receivers must read the extra under the exact key string used here.
     */
    fun sendPushNotificationToDashboard(
        context: Context,
        relId: String,
        navigationType: NavigationType,
        type: PushNotificationType
    ) {
        val myCareDashboardIntent = IntentFactory.buildIntentForDashboard()
        val pushNotificationInfo = PushNotificationInfo(relId, navigationType, type)
        myCareDashboardIntent.putExtra("kp.intent.extra.push.notification.info", pushNotificationInfo)
        context.sendBroadcast(myCareDashboardIntent)
    }

    /**
     * Sends an intent with the release action and main category, marking the delegate as
     * DASHBOARD. It carries no notification data, unlike the dashboard broadcast.
     */
    fun sendDelegateReleaseBroadcast(context: Context) {
        Intent().apply {
            action = ACTION_DELEGATE_RELEASE
            addCategory(CATEGORY_MAIN_RELEASE)
            putExtra(KEY_DELEGATE, DELEGATE_DASHBOARD)
        }.also {
            context.sendBroadcast(it)
        }
    }

    /**
     * Builds one info object for BEDSIDE_HOSPITAL_STAY and wraps it as a NOTIFICATION entry only
     * to look up the resolver. The same info object is then registered against this module. If
     * getResolver returns null, nothing is registered and no error is raised.
     */
    private fun registerPushNotificationResolver() {
        PushNotificationInfoImpl(
            PushNotificationType.BEDSIDE_HOSPITAL_STAY
        ).let {
            NavigationEntryImpl(
                it,
                NavigationType.NOTIFICATION
            ).let { entry ->
                ModuleResolverFactory.getInstance().getResolver(entry)?.register(it, this)
            }
        }
    }

    /**
     * The three schema hooks all return null, so the module declares no tables, table names or
     * views.
     */
    override fun getCreateTableScripts(): List<String>? = null

    override fun getTableNames(): Array<String>? = null

    override fun getViewNames(): Array<String>? = null

    /**
     * The resolver is registered before the base initialization runs, and the base result is
     * returned unchanged.
     */
    override fun initialize(): Int {
        registerPushNotificationResolver()
        return super.initialize()
    }

    /**
     * Only a PushNotificationInfo2 of type BEDSIDE_HOSPITAL_STAY reaches the dashboard. A null
     * request, non-push data or any other push type always gets the release broadcast, so every
     * load ends in exactly one broadcast.
     */
    override fun loadModule(context: Context, navigationRequest: NavigationRequest?, appFlow: AppFlow) {
        val notificationInfo = navigationRequest?.data
        if (navigationRequest != null && notificationInfo is PushNotificationInfo2) {
            when (notificationInfo.type) {
                PushNotificationType.BEDSIDE_HOSPITAL_STAY -> {
                    val relId = notificationInfo.relId
                    val navigationType = navigationRequest.type
                    appFlow.recordFlow(FLOW_NAME_CONTROLLER, FLOW_NAME_DASHBOARD, "PN -> Navigate to Dashboard")
                    // A null relId is sent on as an empty string, so the dashboard extra never
                    // holds a null id.
                    sendPushNotificationToDashboard(context, relId ?: "", navigationType, notificationInfo.type)
                }

                else -> sendDelegateReleaseBroadcast(context)
            }
        } else {
            sendDelegateReleaseBroadcast(context)
        }
    }

    override fun onKillSwitchTaskFinished(featureMap: HashMap<String, JSONObject>) {
        // The base handling runs first. The flag is then read from featureMap, with the device log
        // passed for logging, and the result is stored under the same feature name.
        super.onKillSwitchTaskFinished(featureMap)
        val isDeviceBedsideFeatureAvailable = KillSwitch.isFeaturedEnabled(
            FEATURE_BEDSIDE_MOBILE,
            featureMap,
            KaiserLogComponentProvider.getKaiserDeviceLog()
        )
        KillSwitch.setFeatureEnabled(FEATURE_BEDSIDE_MOBILE, isDeviceBedsideFeatureAvailable)
    }
}
