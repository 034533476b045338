/*
 * Registers two deep-link URLs with the module resolver during initialize, then routes matching
 * navigation requests to video-visit screens. loadModule acts only when the request data is a URL:
 * a path containing /joinvv opens the launch activity with the URL as an extra, and /adhocvv opens
 * the video visit activity only when a data query parameter is present. The object also keeps an
 * AEM configuration in process-wide state, which cleanupCache clears before it broadcasts a local
 * session cleanup intent.
 */
package org.kp.m.appts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.net.URL
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity
import org.kp.m.appts.epicvideovisit.view.VideoVisitActivity
import org.kp.m.appts.model.AemConfiguration
import org.kp.m.commons.BaseFeatureModule
import org.kp.m.commons.ModuleResolverFactory
import org.kp.m.commons.NavigationEntryImpl
import org.kp.app.navigation.NavigationRequest
import org.kp.app.navigation.NavigationType

/**
 * Description:  Handles launching VVSR and VV flow through navigation
 */
object VideoVisitNavigationHandler : BaseFeatureModule() {
    var vvToken = ""
    private var aemConfiguration: AemConfiguration? = null

    fun getAEMConfigurationContent(): AemConfiguration? {
        return aemConfiguration
    }

    fun setAEMConfigurationContent(vvConfigurationContent: AemConfiguration) {
        aemConfiguration = vvConfigurationContent
    }

    /**
     * Deep links are registered before the base initialization runs, and the base result is
     * returned unchanged.
     */
    override fun initialize(): Int {
        registerDeepLinks()
        return super.initialize()
    }

    /**
     * Returning null from these three methods declares no tables, views or creation scripts for
     * this module.
     */
    override fun getTableNames(): Array<String>? = null

    override fun getViewNames(): Array<String>? = null

    override fun getCreateTableScripts(): List<String>? = null

    override fun loadModule(ctx: Context, navigationData: NavigationRequest, appFlow: AppFlow) {
        when (navigationData.data) {
            is URL -> {
                val urlPath = navigationData.data.toString()
                // The tests are case-insensitive substring checks on the full URL text and run in
                // order, so joinvv wins when both match. Any other URL is ignored.
                when {
                    urlPath.contains("/joinvv", ignoreCase = true) -> {
                        appFlow.recordFlow(
                            "NavigationCntrlr",
                            "AppointmentDetails", "Navigator to AppointmentDetails for video visit"
                        )
                        val uri = navigationData.data as URL
                        val intent = Intent(
                            ctx,
                            getLaunchActivity()
                        )
                        // java.net.URL is Serializable, so the URL goes into the intent as a
                        // serializable extra.
                        intent.putExtra("vv-url", uri)
                        ctx.startActivity(intent)
                    }
                    urlPath.contains("/adhocvv", ignoreCase = true) -> {
                        val pathSegment = parseToken(urlPath)
                        // Without a data parameter the request is dropped and nothing is launched.
                        if (pathSegment != null) {
                            appFlow.recordFlow(
                                "NavigationCntrlr",
                                "VideoVisit", "PN -> Navigator to VideoVisit"
                            )
                            val intent = VideoVisitActivity.buildIntentForVideoVisit(pathSegment, false, true)
                            // Assigning flags replaces any flags the built intent already had with
                            // CLEAR_TOP alone.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
        }

    }

    fun getLaunchActivity(): Class<*> {
        return EpicAppointmentDetailsActivity::class.java
    }

    fun registerDeepLinks() {
        val vvUrl =
            URL("https://apptcenter/joinvv")
        val vvNavigationHandler = NavigationEntryImpl(vvUrl, NavigationType.URL)
        // If no resolver is found for the joinvv entry, neither URL is registered. The adhocvv URL
        // reuses the same resolver.
        val resolver = ModuleResolverFactory.getInstance().getResolver(vvNavigationHandler)
        resolver?.register(vvUrl, this)
        val adhocVVUrl =
            URL("https://apptcenter/adhocvv")
        resolver?.register(adhocVVUrl, this)
    }

    override fun cleanupCache(context: Context) {
        super.cleanupCache(context)
        aemConfiguration = null
        // Only receivers registered with LocalBroadcastManager for this action in the same process
        // get the cleanup signal.
        val vvIntent = Intent("kp.intent.action.vv.session.clean.up")
        vvIntent.putExtra("kp.intent.extra.vv.session.clean.up", "vv_cleanup_session")
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        broadcastManager.sendBroadcast(vvIntent)
    }

    fun parseToken(url: String): String? {
        val uri = Uri.parse(url)
        return uri.getQueryParameter("data")
    }
}
