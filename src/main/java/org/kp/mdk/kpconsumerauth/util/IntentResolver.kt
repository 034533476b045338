package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts intents only where some app on the device can take them.
 */
internal object IntentResolver {

    /**
     * Starts the call (or view) intent when an app resolves it; otherwise nothing happens.
     */
    fun resolveCallIntents(context: Context, intent: Intent) {
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * True when some app can open a web page.
     */
    fun checkForBrowserAvailable(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("http://")).resolveActivity(context.packageManager) != null
}
