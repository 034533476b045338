/*
 * Builds the intent that opens the what's-new screen after an app update.
 */
package org.kp.app

import android.content.Context
import android.content.Intent
import org.kp.m.whatsnew.view.WhatsNewActivity

object IntentFactory {

    @JvmStatic
    fun buildIntentForAppUpdate(context: Context): Intent {
        val updateIntent = Intent(context, WhatsNewActivity::class.java)
        // Needed to start an activity from a non-activity context.
        updateIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return updateIntent
    }
}
