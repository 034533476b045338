/*
 * Builds the launch intent that opens CareCompanionActivity for a care companion push
 * notification.
 */
package org.kp.m.carecompanion

import android.content.Context
import android.content.Intent
import org.kp.m.carecompanion.usecase.model.CareCompanionPushNotification
import org.kp.m.carecompanion.view.CareCompanionActivity

object CareCompanionIntents {

    @JvmStatic
    fun buildIntentForCareCompanionActivity(context: Context, data: CareCompanionPushNotification): Intent {
        val careCompanionIntent = Intent(context, CareCompanionActivity::class.java)
        // Only the notification ID is passed on, under this fixed extra key.
        careCompanionIntent.putExtra(
            "kp.intent.extra.carecompanion.push.notification.id",
            data.notificationID
        )

        // NEW_TASK lets a non-activity context start it; CLEAR_TOP reuses an existing instance,
        // dropping activities above it.
        careCompanionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        return careCompanionIntent
    }
}
