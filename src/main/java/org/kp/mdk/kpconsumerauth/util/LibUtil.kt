/*
 * Shared helpers that reach analytics and logging through DaggerWrapper.getComponent(context),
 * count granted permissions and delay an accessibility focus event. Errors are absorbed: analytics
 * recording logs an uninitialized property, the permission count keeps what it gathered, and the
 * tag lookup returns a pair of nulls.
 */
package org.kp.mdk.kpconsumerauth.util

import com.dynatrace.android.agent.WebRequestTiming
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

object LibUtil {
    private val TAG = LibUtil::class.java.simpleName
    internal var timeTokenReceived: Long? = null

    internal fun createAnalyticsEntry(
        context: Context,
        event: String,
        additionalInfo: String? = null,
        type: KPAnalytics.EventType
    ) {
        try {
            val diMap: Map<String, String?> = mapOf("additionalInfo" to additionalInfo)

            // The map is passed only when additionalInfo is non-null; otherwise takeIf yields
            // null, and the cast only narrows the value type.
            DaggerWrapper.getComponent(context).kpAnalytics.recordEvent(
                event,
                @Suppress("UNCHECKED_CAST")
                (diMap.takeIf { it["additionalInfo"] != null } as Map<String, String>?),
                type,
                null,
                null
            )
        } catch (e: UninitializedPropertyAccessException) {
            DaggerWrapper.getComponent(context).kaiserDeviceLog?.e(TAG, "Unable to create analytics event")
        }
    }

    fun getGrantedPermissionsCount(context: Context): Int {
        val permissions = mutableListOf<String>()
        try {
            // Reads the package of SessionController.mContext; the passed context only supplies
            // the package manager and logger.
            val info = context.packageManager.getPackageInfo(
                SessionController.mContext.packageName, PackageManager.GET_PERMISSIONS
            )
            // A null array or any other exception is caught below, leaving the count at what was
            // added so far.
            val len = info.requestedPermissions!!.size
            for (i in 0 until len) {
                // A permission counts only when its flag word has the REQUESTED_PERMISSION_GRANTED
                // bit set.
                val isGranted = info.requestedPermissionsFlags!![i] and
                        PackageInfo.REQUESTED_PERMISSION_GRANTED != 0
                if (isGranted) {
                    val element = info.requestedPermissions!![i]
                    permissions.add(element)
                }
            }
        } catch (e: Exception) {
            DaggerWrapper.getComponent(context).kaiserDeviceLog?.e(TAG, "Unable to get permissions count")
        }
        return permissions.size
    }

    internal fun getTagAndTiming(context: Context): Pair<String?, WebRequestTiming?> {
        return try {
            val tagAndTiming = DaggerWrapper.getComponent(context).kpAnalytics.getDynatraceTagAndTiming()
            // A null result from analytics maps to a pair of nulls, the same as a failure.
            if (tagAndTiming == null)
                null to null
            else
                tagAndTiming.first as String? to tagAndTiming.second as WebRequestTiming?
        } catch (e: Exception) {
            null to null
        }
    }

    /**
     * A helper function to send focus to a view after a delay.
     */
    fun sendFocusAfterDelay(view: View?, delayMillis: Long) {
        if (view == null) return

        // Posting to the main looper sends the focus event on the UI thread after delayMillis,
        // from any calling thread.
        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed({
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, delayMillis)
    }
}
