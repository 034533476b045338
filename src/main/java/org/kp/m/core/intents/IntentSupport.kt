package org.kp.m.core.intents

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Checks whether an intent can be handled on this device, and opens this app's store page.
 */
object IntentSupport {

    /** True when at least one installed activity resolves [intent]. */
    @JvmStatic
    fun isIntentSupported(context: Context, intent: Intent): Boolean =
        intent.resolveActivity(context.packageManager) != null

    /**
     * Opens this app's page in the store app, or in the browser when no store app is installed.
     */
    @JvmStatic
    fun launchPlayStore(context: Context) {
        val packageName = context.packageName
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(storeIntent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
