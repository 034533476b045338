/*
 * Acts as the feature module for member services chat. It declares no database tables or views,
 * clears its in-memory chat data during cache cleanup, and answers entitlement checks. On
 * initialize it registers itself with the module resolver for CHAT_WITH_KP push notifications, and
 * loadModule then handles the navigation requests. loadModule opens ChatActivity unless the chat
 * has ended with no chat entitlement held, or the request carries no push payload; in those cases
 * it broadcasts a dashboard delegate intent instead.
 */
package org.kp.m.memberserviceschat

import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.BaseFeatureModule
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.ModuleResolverFactory
import org.kp.m.commons.NavigationEntryImpl
import org.kp.m.commons.pushnotifications.PushNotificationInfo
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.memberchatprovider.MemberChatStore
import org.kp.m.memberserviceschat.chat.view.ChatActivity
import org.kp.m.memberserviceschat.repository.local.InMemoryChatDataStore
import org.kp.app.navigation.NavigationRequest
import org.kp.app.navigation.NavigationType
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

object MemberServiceChatModule : BaseFeatureModule() {
    private val logger: KaiserDeviceLog by lazy { KaiserLogComponentProvider.getKaiserDeviceLog() }

    override fun getCreateTableScripts(): List<String>? = null

    override fun getTableNames(): Array<String>? = null

    override fun getViewNames(): Array<String>? = null
    /**
     * Lets the base module clean up first, then drops the chat intent response cached in
     * InMemoryChatDataStore.
     */
    override fun cleanupCache(context: Context) {
        super.cleanupCache(context)
        InMemoryChatDataStore.clearChatIntentResponse()
    }

    fun hasMemberServiceChatEntitlement(): Boolean {
        return EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().guId, Entitlement.KP_MEMBER_SERVICE_CHAT)
    }

    fun hasChatWithMemberServicesEntitlement(): Boolean {
        return EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().guId, Entitlement.CHAT_WITH_MEMBER_SERVICES)
    }
    /**
     * Unlike the two checks above, which look up the session guId, this one asks
     * hasEntitlementForSelf.
     */
    fun hasChatWithPharmacyEntitlement(): Boolean {
        return EntitlementStore.getInstance().hasEntitlementForSelf(Entitlement.CHAT_WITH_PHARMACY)
    }

    /**
     * Sends a broadcast for this action and category that asks for delegation to the dashboard,
     * and serves as the fallback whenever chat is not opened.
     */
    fun sendDashboardDelegateBroadcast(context: Context) {
        val intent = Intent()
        intent.action = "org.kp.m.receiver.delegate.release"
        intent.addCategory("org.kp.m.receiver.main.release")
        intent.putExtra("delegate", "DASHBOARD")
        context.sendBroadcast(intent)
    }

    fun registerPushNotificationResolver() {
        val pushNotificationInfo =
            PushNotificationInfoImpl(PushNotificationType.CHAT_WITH_KP)

        val navigationEntryImpl =
            NavigationEntryImpl(pushNotificationInfo, NavigationType.NOTIFICATION)
        val resolver =
            ModuleResolverFactory.getInstance().getResolver(navigationEntryImpl)
        // If the factory has no resolver for this navigation entry, registration is skipped
        // without error.
        resolver?.register(pushNotificationInfo, this)
    }

    @VisibleForTesting
    fun hasPermissionForChat(): Boolean {
        // True when any one of the three entitlements is held, and evaluation stops at the first
        // true.
        return hasMemberServiceChatEntitlement() || hasChatWithMemberServicesEntitlement() || hasChatWithPharmacyEntitlement()
    }

    override fun initialize(): Int {
        registerPushNotificationResolver()
        return super.initialize()
    }

    override fun loadModule(ctx: Context, navigationRequest: NavigationRequest?, appFlow: AppFlow) {
        navigationRequest?.run {
            if (navigationRequest.data is PushNotificationInfo) {
                // Only a finished chat with no chat entitlement is redirected, so an ongoing chat
                // opens even without entitlement; because run is inline, the return exits
                // loadModule itself.
                if (MemberChatStore.hasChatEnded() && !hasPermissionForChat()) {
                    sendDashboardDelegateBroadcast(ctx)
                    return
                }
                val chatActivityComponent = Intent(ctx, ChatActivity::class.java)
                // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP
                // brings an existing ChatActivity forward by clearing the activities above it.
                chatActivityComponent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                chatActivityComponent.putExtra("NAVIGATE_VIA_NOTIFICATION_KEY_EXTRA", true)
                appFlow.recordFlow("NavigationCntrlr", "Chat", "PN -> Navigator to Chat")
                ctx.startActivity(chatActivityComponent)
            } else {
                logger.e("MemberServicesChat:MemberServiceChatModule", "Unable to load module")
                sendDashboardDelegateBroadcast(ctx)
            }
        }
    }
}
